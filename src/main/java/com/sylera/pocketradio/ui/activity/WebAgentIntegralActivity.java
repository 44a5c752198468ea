/*
 * Hosts a web page through AgentWeb and exposes a JavaScript bridge named hybrid. Through it the
 * page can close itself, report a finished activity task, open the gold-coin page, or call
 * activity methods by name. setIntentData clears the AgentWeb disk cache, builds a new AgentWeb in
 * webviewContainer, registers the bridge, loads the intent's url and tunes the WebView settings.
 * It runs from initView for the first intent and again from onNewIntent when the activity is
 * reused.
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
import com.sylera.pocketradio.databinding.ActivityWebagentIntgralBinding;
import com.sylera.pocketradio.event.ActivityTaskTypeEvent;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.JsInterfaceHolder;
import com.just.agentweb.WebChromeClient;
import com.ixrotec.common.hybrid.HybridConfig;
import com.ixrotec.common.logger.QLogUtil;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.mvp.IPresent;
import com.ixrotec.common.util.CommonUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.lang.reflect.Method;

public class WebAgentIntegralActivity extends BaseActivity {

    ActivityWebagentIntgralBinding binding;


    AgentWeb mAgentWeb;

    /**
     * Extra key shared by actionStart and setIntentData.
     */
    public static final String INTENT_URL = "intent_url";

    public static void actionStart(Context context, String url) {
        Intent starter = new Intent(context, WebAgentIntegralActivity.class);
        starter.putExtra(INTENT_URL, url);
        context.startActivity(starter);
    }

    @Override
    public void initBinding() {
        binding = ActivityWebagentIntgralBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true)
                .titleBarMarginTop(R.id.tv_web_back)
                .init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntentData(intent);
    }

    public void setIntentData(Intent intent) {
        if (intent != null) {
            final String url = intent.getStringExtra(INTENT_URL);

            QLogUtil.logD(TAG, url);
            // Clears cached pages and files on every setup, so the page is fetched fresh.
            AgentWebConfig.clearDiskCache(mActivity);
            mAgentWeb = AgentWeb.with(mActivity)
                    .setAgentWebParent(binding.webviewContainer, new RelativeLayout.LayoutParams(-1, -1))
                    .closeIndicator()
                    .setWebChromeClient(new WebChromeClient() {
                        @Override
                        public void onReceivedTitle(WebView view, String title) {
                            super.onReceivedTitle(view, title);
                        }
                    })
                    .createAgentWeb()
                    .ready().get();

            // The bridge is added before loadUrl so it is in place when the page's scripts first
            // run.
            JsInterfaceHolder jsInterfaceHolder = mAgentWeb.getJsInterfaceHolder();
            jsInterfaceHolder.addJavaObject("hybrid", new HybridNativeApi());

            mAgentWeb.getUrlLoader().loadUrl(url.toString());

            WebView mWebView = mAgentWeb.getWebCreator().getWebView();
            // JavaScript must stay enabled for the hybrid bridge to be callable from the page.
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);//设置缓存模式
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setDomStorageEnabled(true);
            mWebView.getSettings().setBlockNetworkImage(false);    //显示网络图片
            mWebView.getSettings().setLoadsImagesAutomatically(true);  //设置自动加载图片
            mWebView.setBackgroundColor(Color.WHITE);
            // Applied after the white background above, so the WebView ends up transparent; its
            // parent layout is cleared the same way on the next line.
            setViewTransparent(mWebView);

            setViewTransparent(mAgentWeb.getWebCreator().getWebParentLayout());
        }
    }

    private void setViewTransparent(View view) {
        view.setBackgroundColor(Color.TRANSPARENT);
        // Gives the view a hardware layer; passing null keeps the default layer paint.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }


    @Override
    public void initView() {
        setIntentData(getIntent());
    }


    @Override
    public IPresent createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webagent_intgral;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mAgentWeb is null if setIntentData never ran with an intent, so teardown is skipped
        // then.
        if (mAgentWeb != null && mAgentWeb.getWebLifeCycle() != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
    }

    @Override
    public void onClick(View view) {
        CommonUtils.checkClick();
    }


    /**
     * 统一调用JS中的方法
     *
     * @param functionName 方法名
     * @param param        参数
     */
    private void callJs(String functionName, String param) {
        // A blank function name means no call is made; a null or empty param is passed as an empty
        // string.
        if (TextUtils.isEmpty(functionName)) {
            return;
        }

        // For functionName "refresh" and param "1", this builds
        // javascript:(function(){window.refresh('1')})(), which calls a global function with the
        // param as one string argument.
        String js = "javascript:(function(){window." + functionName + "('" + (TextUtils.isEmpty(param) ? "" : param) + "')})()";
        // Posted to the WebView so evaluateJavascript runs on its UI thread, whatever thread
        // callJs is called from.
        mAgentWeb.getWebCreator().getWebView().post(new Runnable() {
            @Override
            public void run() {
                mAgentWeb.getWebCreator().getWebView().evaluateJavascript(js, null);
            }
        });
    }

    class HybridNativeApi {

        public HybridNativeApi() {
        }

        @JavascriptInterface
        public void callNative(String jsonStr) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                // Expects a JSON object whose method key names a public method of this activity
                // that takes one JSONObject; that method is then invoked on mActivity with the
                // whole object.
                String method = jsonObject.optString(HybridConfig.PARAM_KEY_METHOD);
                if (!TextUtils.isEmpty(method)) {
                    Method realMethod = WebAgentIntegralActivity.class.getMethod(method, JSONObject.class);
                    realMethod.invoke(mActivity, jsonObject);
                }

            } catch (Exception e) {
                // Bad JSON, an unknown method name, or a failure inside the invoked method are all
                // caught here and only logged.
                e.printStackTrace();
                Log.d(TAG, "Hybrid.callNative--error:" + e.getMessage());
            }
        }

        @JavascriptInterface
        public void closePage() {
            finish();
        }

        @JavascriptInterface
        public void gotoFineshedActivity(int activityType) {
            // Closes the page, then posts the activity type on EventBus for any subscriber to
            // ActivityTaskTypeEvent.
            finish();
            EventBus.getDefault().post(new ActivityTaskTypeEvent(activityType));
        }


        @JavascriptInterface
        public void useGlodCoins() {
            // Opens the gold-coin page before closing this one.
            MyGoldActivity.jumpToMyGold(WebAgentIntegralActivity.this);
            finish();
        }

        //隐藏加载缓冲
        @JavascriptInterface
        public void hiddenLoading() {
            Log.e(TAG, "hiddenLoading = ");


        }
    }
}
