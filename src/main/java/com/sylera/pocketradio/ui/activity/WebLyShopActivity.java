/*
 * Hosts a web page in an AgentWeb view inside this screen and lets the page call back into the
 * activity through a JavaScript object registered as hybrid. A caller starts it with actionStart,
 * which puts the address in the intent. initView and onNewIntent both pass the intent to
 * setIntentData. setIntentData clears the disk cache, builds a new AgentWeb in webviewContainer,
 * registers HybridNativeApi, loads the address and then adjusts the WebView settings. Page calls
 * arrive on HybridNativeApi and can close the screen, post an event or open the gold screen, while
 * callJs goes the other way and runs a window function in the page.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityWeLyshopBinding;
import com.sylera.pocketradio.event.ActivityTaskTypeEvent;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.WebChromeClient;
import com.ixrotec.common.hybrid.HybridConfig;
import com.ixrotec.common.logger.QLogUtil;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.mvp.IPresent;
import com.ixrotec.common.util.CommonUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.lang.reflect.Method;

public class WebLyShopActivity extends BaseActivity {
    public static final String INTENT_URL = "intent_url";
    AgentWeb mAgentWeb;
    ActivityWeLyshopBinding binding;

    /**
     * Only the URL extra is set; the title shown is fixed in initView whatever the caller passes.
     */
    public static void actionStart(Context mActivity, String Url) {
        Intent mIntent = new Intent(mActivity, WebLyShopActivity.class);
        mIntent.putExtra(INTENT_URL, Url);
        mActivity.startActivity(mIntent);
    }


    @Override
    public void initBinding() {
        binding = ActivityWeLyshopBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    protected void initImmersionBar() {
        // Dark status-bar icons, and the view with id rel_title is pushed down by the status-bar
        // height so the title bar is not drawn under it.
        ImmersionBar.with(this).statusBarDarkFont(true).titleBarMarginTop(R.id.rel_title).init();
    }

    @Override
    protected void onNewIntent(Intent mIntent) {
        // A relaunch that reaches an existing instance rebuilds the web view for the new intent's
        // URL instead of keeping the old page.
        super.onNewIntent(mIntent);
        setIntentData(mIntent);
    }

    /**
     * Each call creates a new AgentWeb and overwrites mAgentWeb, so callJs and onDestroy act only
     * on the most recent one; a null intent leaves everything untouched.
     */
    public void setIntentData(Intent intent) {
        if (intent != null) {
            String mUrl = intent.getStringExtra(INTENT_URL);


            QLogUtil.logD(TAG, mUrl);
            // The disk cache is cleared before each build so the page is fetched again rather than
            // served from an earlier visit.
            AgentWebConfig.clearDiskCache(mActivity);
            mAgentWeb = AgentWeb.with(mActivity)//传入Activity or Fragment
                    .setAgentWebParent(binding.webviewContainer, new RelativeLayout.LayoutParams(-1, -1))//设置 AgentWeb 的父控件。
                    .closeIndicator()
                    .setWebChromeClient(new WebChromeClient() {
                        @Override
                        public void onReceivedTitle(WebView view, String title) {
                            super.onReceivedTitle(view, title);
                        }
                    })
                    .createAgentWeb()
                    .ready()

                    .get();
            // Registered under the name hybrid, so page scripts reach the methods below as
            // window.hybrid.closePage() and so on; only methods marked with JavascriptInterface
            // are exposed.
            mAgentWeb.getJsInterfaceHolder().addJavaObject("hybrid", new HybridNativeApi());
            mAgentWeb.getUrlLoader().loadUrl(mUrl.toString());

            WebView webView = mAgentWeb.getWebCreator().getWebView();
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);//自适应 Cache 模式。
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);// 增加DOM storage权限，
            webView.getSettings().setBlockNetworkImage(false);
            webView.getSettings().setLoadsImagesAutomatically(true);
            // setViewTransparent runs right after and sets a transparent background, so the white
            // set here does not remain.
            webView.setBackgroundColor(Color.WHITE);
            setViewTransparent(webView);
            setViewTransparent(mAgentWeb.getWebCreator().getWebParentLayout());

        }
    }

    /**
     * Used on both the WebView and its AgentWeb parent layout; both must be cleared for the
     * container behind them to show through.
     */
    private void setViewTransparent(View mView) {
        mView.setBackgroundColor(Color.TRANSPARENT);
        mView.setLayerType(View.LAYER_TYPE_HARDWARE, null);//实现Webview背景透明
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        // setIntentData reads binding.webviewContainer, so initBinding must have run before
        // initView.
        setIntentData(getIntent());
        binding.relTitle.tvLeft.setOnClickListener(v -> finish());
        binding.relTitle.tvTitle.setText("乐养商城");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mAgentWeb stays null if setIntentData never ran with an intent, hence the check.
        if (mAgentWeb != null && mAgentWeb.getWebLifeCycle() != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
    }

    @Override
    public IPresent createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_we_lyshop;
    }

    @Override
    public void onClick(View v) {
        CommonUtils.checkClick();
    }


    /**
     * Runs window.<method>(params) in the page; an empty method name does nothing, and empty
     * params become an empty string argument.
     */
    private void callJs(String method, String jsonParams) {
        if (TextUtils.isEmpty(method)) return;
        // Example: method reloadData with empty params gives
        // javascript:(function(){window.reloadData('')})(); the params sit inside single quotes,
        // so the page receives them as one string.
        final String url = "javascript:(function(){" +
                "window." + method + "('" + (TextUtils.isEmpty(jsonParams) ? "" : jsonParams) + "'" + ")" +
                "})()";
        // evaluateJavascript must run on the WebView's UI thread; posting to the view lets callJs
        // be called from any thread, including the JavaScript bridge thread.
        mAgentWeb.getWebCreator().getWebView().post(new Runnable() {
            @Override
            public void run() {
                mAgentWeb.getWebCreator().getWebView().evaluateJavascript(url, null);
            }
        });
    }


    /**
     * Object exposed to page JavaScript; Android calls its annotated methods on a background
     * thread, not the main thread.
     */
    class HybridNativeApi {
        /**
         * H5 调用 Native代码
         */
        @JavascriptInterface
        public void callNative(String json) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String methond = jsonObject.optString(HybridConfig.PARAM_KEY_METHOD);
                if (!TextUtils.isEmpty(methond)) {
                    // Looks up a public method of this activity, its own or inherited, whose name
                    // is the value under HybridConfig.PARAM_KEY_METHOD and whose only parameter is
                    // a JSONObject, then calls it with the whole parsed object. Malformed JSON, an
                    // unknown name or a failure inside the target all land in the catch below and
                    // are only logged.
                    Method declaredMethods = WebLyShopActivity.class.getMethod(methond, JSONObject.class);
                    declaredMethods.invoke(mActivity, jsonObject);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d(TAG, "Hybrid.callNative--error:" + e.getMessage());
            }
        }


        @JavascriptInterface
        public void closePage() {
            finish();


        }

        @JavascriptInterface
        public void gotoFineshedActivity(int typeCode) {
            // Closes the page first, then posts ActivityTaskTypeEvent carrying typeCode on the
            // default EventBus for any registered subscriber.
            finish();

            EventBus.getDefault().post(new ActivityTaskTypeEvent(typeCode));
        }


        @JavascriptInterface
        public void useGlodCoins() {
            // Opens the gold screen, then closes this one so Back does not return to the web page.
            MyGoldActivity.jumpToMyGold(WebLyShopActivity.this);
            finish();


        }


        @JavascriptInterface
        public void hiddenLoading() {
            // Only logs; no loading indicator is changed here.
            Log.e(TAG, "hiddenLoading = ");

        }


    }


}
