/*
 * Lists the user's gold coin records. initData sets the title and attaches GoldRecordAdapter to a
 * one-column grid. It then shows a loading dialog and asks the presenter for the list, which comes
 * back in getUserGoldRecordListResult. Alongside that, MyGoldManager fetches the asset summary
 * that shows or hides the soon-to-expire notice. The title-bar back button finishes the page.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityGoldrecordBinding;
import com.sylera.pocketradio.model.bean.GoldRecordBean;
import com.sylera.pocketradio.presenter.GoldContract;
import com.sylera.pocketradio.presenter.GoldPresenter;
import com.sylera.pocketradio.ui.adapter.GoldRecordAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.ixrotec.common.manager.MyGoldManager;
import com.ixrotec.common.mvp.BaseActivity;

import java.util.List;

/**
 * @desc 金币记录列表
 */
public class GoldRecordActivity extends BaseActivity<GoldContract.Presenter> implements GoldContract.View {

    ActivityGoldrecordBinding binding;
    GoldRecordAdapter adapter;
    private int tid;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, GoldRecordActivity.class));
    }


    @Override
    public GoldContract.Presenter createPresenter() {
        return new GoldPresenter();
    }

    @Override
    public void initBinding() {
        binding = ActivityGoldrecordBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public void initView() {
        binding.relTitle.tvLeft.setOnClickListener(this::onClick);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.relTitle.tvTitle.setText("金币记录");
        initRecy();
        showLoading("加载中...");
        getPresenter().getUserGoldRecordList();
        MyGoldManager.getInstance().getUserAssetGold(bean -> {
            if (bean != null) {
                // The expiry row is hidden when either the expiry time or the expiring amount is
                // zero. The text below is set in both cases; it reads as the date, then 过期, the
                // coin count, and 个养老金币.
                if (bean.getSoonExpireTime() == 0 || bean.getSoonExpireGold() == 0) {
                    binding.linExpireTime.setVisibility(View.GONE);
                } else {
                    binding.linExpireTime.setVisibility(View.VISIBLE);
                }
                binding.tvMyglodDes.setText(TimeUtils.millis2String(bean.getSoonExpireTime(), "yyyy年MM月dd日") + "过期" + bean.getSoonExpireGold() + "个养老金币");
            }
        });

    }

    private void initRecy() {
        adapter = new GoldRecordAdapter();
        // A span count of 1 makes the grid lay out as a plain vertical list.
        GridLayoutManager layout = new GridLayoutManager(this, 1);
        binding.recyclerview.setLayoutManager(layout);
        binding.recyclerview.setAdapter(adapter);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_goldrecord;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvLeft) {
            finish();
        }
    }

    @Override
    public void getUserGoldRecordListResult(boolean success, List<GoldRecordBean> result) {
        // The loading dialog closes on both success and failure. The list is replaced only by a
        // successful non-empty result. The empty layout is attached every time, so the adapter has
        // it ready for the case where it holds no items.
        dismissLoading();
        if (success && result != null && !CollectionUtils.isEmpty(result)) {
            adapter.setList(result);
        }
        adapter.setEmptyView(R.layout.layout_goldrecord_empty);

    }


}
