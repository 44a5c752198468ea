/*
 * Shows a web page inside an embedded AgentWeb view, with a title and a URL taken from intent
 * extras. actionStart packs both extras. initView wires the buttons and loads the launch intent,
 * and onNewIntent repeats the load when an existing instance receives a new intent. The only
 * action handled is the back button, which closes the screen.
 */
package com.drabevan.control.sylera.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.drabevan.control.sylera.R;
import com.drabevan.control.sylera.databinding.ActivityLumiwebagentViewBinding;
import com.ixrotec.common.logger.QLogUtil;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.mvp.IPresent;
import com.ixrotec.common.util.CommonUtils;

public class LumiWebAgentViewActivity extends BaseActivity {
    /**
     * Extra keys shared by actionStart and setIntentData.
     */
    public static final String INTENT_TITLE = "intent_title";
    public static final String INTENT_URL = "intent_url";
    ActivityLumiwebagentViewBinding binding;
    String mTitleStr;
    /**
     * Replaced each time setIntentData loads a page.
     */
    AgentWeb mAgentWeb;


    public static void actionStart(Context context, String title, String url) {
        Intent intent = new Intent(context, LumiWebAgentViewActivity.class);
        intent.putExtra(INTENT_TITLE, title);
        intent.putExtra(INTENT_URL, url);
        context.startActivity(intent);
    }

    @Override
    public void initBinding() {
        binding = ActivityLumiwebagentViewBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntentData(intent);
    }

    public void setIntentData(Intent intent) {
        // A null intent leaves the current title and page as they are.
        if (intent != null) {
            mTitleStr = intent.getStringExtra(INTENT_TITLE);
            binding.tvWebTitle.setText(mTitleStr);

            String urlStr = intent.getStringExtra(INTENT_URL);
            QLogUtil.logD(TAG, urlStr);

            // The AgentWeb disk cache is cleared before every load, so the page is not served from
            // an earlier cached copy.
            AgentWebConfig.clearDiskCache(this);
            // A new AgentWeb is built for each call, filling the container and showing a progress
            // indicator of the given colour and height; it then loads urlStr.
            mAgentWeb = AgentWeb.with(this)
                    .setAgentWebParent(binding.webviewContainer, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
                    .useDefaultIndicator(Color.parseColor("#FFB300"), SizeUtils.px2dp(5))
                    .createAgentWeb()
                    .ready()
                    .go(urlStr);
        }
    }

    @Override
    public void initView() {
        binding.tvWebBack.setOnClickListener(this::onClick);
        // rightTv is routed to onClick, but onClick only acts on the back button, so taps on
        // rightTv do nothing.
        binding.rightTv.setOnClickListener(this::onClick);
        setIntentData(getIntent());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lumiwebagent_view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // When CommonUtils.checkClick returns false, the tap is ignored, whichever view was
        // pressed.
        if (!CommonUtils.checkClick()) {
            return;
        }
        if (v.getId() == R.id.tv_web_back) {
            finish();
        }

    }

    @Override
    public IPresent createPresenter() {
        return null;
    }

}
