/*
 * Shows a web page full screen with an optional title bar and back button, driven entirely by
 * intent extras. The static actionStart helpers pack the title, URL and two display flags into an
 * intent. initData reads them back into fields, and initView, which relies on those fields,
 * applies them and loads the URL through the wrapped web view. A page title reported by the web
 * view fills the header only when the caller passed none. Page script can close the screen through
 * the bridge object registered as hybrid.
 */
package com.ixrotec.common.view.web;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.ixrotec.common.R;
import com.ixrotec.common.databinding.ActivityCommonWebViewBinding;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.mvp.IPresent;

public class CommonWebActivity extends BaseActivity {

    public static final String INTENT_TITLE = "intent_title";
    public static final String INTENT_URL = "intent_url";
    public static final String INTENT_HIDE_TITLE_BAR = "intent_hide_title_bar";
    public static final String INTENT_LANDSCAPE = "intent_landscape";



    /**
     * Leaves the title-bar and landscape extras unset, so initData falls back to false for both
     * and the page opens with a title bar in the default orientation.
     */
    public static void actionStart(Context context, String title, String url) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra(INTENT_TITLE, title);
        intent.putExtra(INTENT_URL, url);
        context.startActivity(intent);
    }

    public static void actionStart(
            Context context,
            String title,
            String url,
            boolean hideTitleBar,
            boolean landscape
    ) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra(INTENT_TITLE, title);
        intent.putExtra(INTENT_URL, url);
        intent.putExtra(INTENT_HIDE_TITLE_BAR, hideTitleBar);
        intent.putExtra(INTENT_LANDSCAPE, landscape);
        context.startActivity(intent);
    }

    private String mTitle;
    private String webUrl;
    private boolean hideTitleBar;
    private boolean landscape;

    ActivityCommonWebViewBinding binding;

    @Override
    public void initBinding() {
        // The same inflated binding goes into the inherited baseBinding and into the typed field
        // that the rest of this class reads.
        baseBinding = binding = ActivityCommonWebViewBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        binding.tvWebBack.setOnClickListener(this::onClick);

        // Hiding removes the whole title row, so neither a passed-in title nor one reported by the
        // page is seen.
        if (hideTitleBar) {
            binding.relTitle.setVisibility(View.GONE);
        } else {
            if (!StringUtils.isEmpty(mTitle)) {
                binding.tvWebTitle.setText(mTitle);
            }
        }

        if (landscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        binding.webView.loadUrl(webUrl, new ProgressWebViewWrap.OnListner() {
            @Override
            public void titleCallBack(String title) {
                // A caller-supplied title wins: with mTitle "Help", a page title "Home" is
                // ignored; with mTitle null or empty, "Home" is shown.
                if (TextUtils.isEmpty(mTitle) && !TextUtils.isEmpty(title)) {
                    binding.tvWebTitle.setText(title);
                }
            }
        });

        // 添加H5可调用的方法  需要加注解 @JavascriptInterface
        binding.webView.getWebView().addJavascriptInterface(new HybridNativeApi(), "hybrid");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_web_view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitle = getIntent().getStringExtra(INTENT_TITLE);
        webUrl = getIntent().getStringExtra(INTENT_URL);
        hideTitleBar = getIntent().getBooleanExtra(INTENT_HIDE_TITLE_BAR, false);
        landscape = getIntent().getBooleanExtra(INTENT_LANDSCAPE, false);
    }

    @Override
    public void onClick(View v) {
        // Only the back text view is wired to this handler, and it simply closes the screen.
        if (v.getId() == R.id.tv_web_back) {
            finish();
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar
                .with(this)
                .statusBarDarkFont(true)
                .titleBarMarginTop(R.id.rel_title)
                .init();
    }

    /**
     * Returns no presenter; this screen keeps its logic in the activity.
     */
    @Override
    public IPresent createPresenter() {
        return null;
    }

    /**
     * Its methods are invoked by page script, which the platform runs on a background thread
     * rather than the main thread.
     */
    class HybridNativeApi {

        /**
         * h5可以调用的方法 一定要加注解 @JavascriptInterface
         */
        @JavascriptInterface
        public void goBack() {
            try {
                finish();
            } catch (Exception e) {
                e.printStackTrace();
                Log.d(TAG, "Hybrid.callNative--error:" + e.getMessage());
            }
        }
    }

}
