/*
 * Weather screen whose content comes from its layout alone. The code only styles the status bar,
 * turns the title bar's left text into a white back button, and reports page visits to Umeng
 * analytics.
 */
package com.sylera.pocketradio.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityWeatherBinding;
import com.sylera.pocketradio.presenter.WeatherContract;
import com.sylera.pocketradio.presenter.WeatherPresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.mvp.BaseActivity;

/**
 * 天气页
 */
public class WeatherActivity extends BaseActivity<WeatherContract.Presenter> implements WeatherContract.View {
    ActivityWeatherBinding binding;

    public WeatherActivity() {
    }

    @Override
    public void initBinding() {
        binding = ActivityWeatherBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public WeatherContract.Presenter createPresenter() {
        return new WeatherPresenter();
    }

    @Override
    public void initView() {
        // Colors the back label white; tapping it closes the page through onClick.
        binding.relTitle.tvLeft.setTextColor(Color.parseColor("#ffffff"));
        binding.relTitle.tvLeft.setOnClickListener(this::onClick);
    }

    @Override
    protected void initImmersionBar() {
        // Pushes the title bar down by the status bar height and uses dark status-bar icons.
        ImmersionBar.with(this).statusBarDarkFont(true).titleBarMarginTop(R.id.rel_title).init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvLeft) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same class name, so each visible period
        // counts as one page visit.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_weather;
    }
}
