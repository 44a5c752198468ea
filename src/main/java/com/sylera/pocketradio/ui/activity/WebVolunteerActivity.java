/*
 * Shows a volunteer-account web page in an AgentWeb view and lets the page drive native screens
 * through a JavaScript object named hybrid. setIntentData builds the page address from a fixed
 * base plus query parameters carrying the device id, the user's access token, a status height of 0
 * and the app version code. initView and onNewIntent both route through setIntentData, which
 * rebuilds the web view each time. On every resume after the first, onResume asks the page to
 * refresh by calling its window.reloadData function through callJs. HybridNativeApi receives page
 * calls that close the screen, open a share-image screen, or open service and shop screens.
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
import com.sylera.pocketradio.databinding.ActivityVolunteerBinding;
import com.sylera.pocketradio.model.bean.VolunteerBean;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.WebChromeClient;
import com.ixrotec.common.hybrid.HybridConfig;
import com.ixrotec.common.logger.QLogUtil;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.mvp.IPresent;
import com.ixrotec.common.util.CommonUtils;

import org.json.JSONObject;

import java.lang.reflect.Method;

public class WebVolunteerActivity extends BaseActivity {

    AgentWeb mAgentWeb;
    ActivityVolunteerBinding binding;
    /**
     * False until the first onResume finishes, so the resume that follows creation does not reload
     * a page that has only just loaded.
     */
    boolean isCanReLoad = false;


    public static void actionStart(Context mActivity) {
        Intent mIntent = new Intent(mActivity, WebVolunteerActivity.class);
        mActivity.startActivity(mIntent);
    }


    @Override
    public void initBinding() {
        binding = ActivityVolunteerBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    protected void initImmersionBar() {
        // Unlike the other web screens, the content is laid out inside the system windows rather
        // than offset by a title-bar margin.
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    @Override
    protected void onNewIntent(Intent mIntent) {
        super.onNewIntent(mIntent);
        // A new intent rebuilds the page from scratch; no intent data is used, so the address is
        // the same apart from any change in the token or device values.
        setIntentData(mIntent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: open the screen (no reload), go to a service screen and come back; isCanReLoad
        // is now true, so window.reloadData('') runs in the page.
        if (isCanReLoad && mAgentWeb != null) {
            callJs("reloadData","");
        }
        isCanReLoad = true;
    }

    public void setIntentData(Intent intent) {
        if (intent != null) {
            // Example result: the base, then
            // app/#/volAccount?deviceId=<id>&token=<token>&statusHeight=0&appversion=<code>; the
            // values are appended as they are, without URL encoding.
            StringBuilder builder = new StringBuilder();
            builder.append("https://h5.webapp.example/");
           builder.append("app/#/volAccount");
            builder.append("?deviceId=");
            builder.append(CommonUtils.getDeviceUnStr());
            builder.append("&token=");
            builder.append(UserManager.getInstance().getAccessToken());
            builder.append("&statusHeight=");
            builder.append("0");
            builder.append("&appversion=");
            builder.append(AppUtils.getAppVersionCode());

            // the access token is masked in the log
            QLogUtil.logD(TAG, builder.toString().replace("&token=" + UserManager.getInstance().getAccessToken(), "&token=***"));
            // The disk cache is cleared before each build so the page is fetched fresh.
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
            // Registered under hybrid so page scripts can call window.hybrid methods; only
            // JavascriptInterface methods are reachable.
            mAgentWeb.getJsInterfaceHolder().addJavaObject("hybrid", new HybridNativeApi());
            mAgentWeb.getUrlLoader().loadUrl(builder.toString().toString());

            WebView webView = mAgentWeb.getWebCreator().getWebView();
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);//自适应 Cache 模式。
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);// 增加DOM storage权限，
            webView.getSettings().setBlockNetworkImage(false);
            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.setBackgroundColor(Color.WHITE);
            // This replaces the white background just set, leaving the final background
            // transparent.
            setViewTransparent(webView);
            setViewTransparent(mAgentWeb.getWebCreator().getWebParentLayout());

        }
    }

    private void setViewTransparent(View mView) {
        mView.setBackgroundColor(Color.TRANSPARENT);
        mView.setLayerType(View.LAYER_TYPE_HARDWARE, null);//实现Webview背景透明
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        setIntentData(getIntent());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mAgentWeb is null only if setIntentData never got an intent.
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
        return R.layout.activity_volunteer;
    }

    @Override
    public void onClick(View v) {
        CommonUtils.checkClick();
    }


    /**
     * Runs window.<method>('<params>') in the page; with an empty method it does nothing. onResume
     * uses it with reloadData and empty params.
     */
    private void callJs(String method, String jsonParams) {
        if (TextUtils.isEmpty(method)) return;
        final String url = "javascript:(function(){" +
                "window." + method + "('" + (TextUtils.isEmpty(jsonParams) ? "" : jsonParams) + "'" + ")" +
                "})()";
        // evaluateJavascript must be called on the WebView's UI thread; posting to the view lets
        // callJs be called from any thread.
        mAgentWeb.getWebCreator().getWebView().post(new Runnable() {
            @Override
            public void run() {
                mAgentWeb.getWebCreator().getWebView().evaluateJavascript(url, null);
            }
        });
    }


    /**
     * Page-facing bridge; Android invokes these annotated methods on a background thread.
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
                    // Finds a public method of this activity, its own or inherited, named by the
                    // PARAM_KEY_METHOD value and taking one JSONObject, then calls it with the
                    // full parsed object. Bad JSON, an unknown name or a failing target is caught
                    // and only logged.
                    Method declaredMethods = WebVolunteerActivity.class.getMethod(methond, JSONObject.class);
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
        public void volunteerGetHeart(String str) {
            // Null or empty input is ignored; otherwise the string is parsed as JSON into a
            // VolunteerBean and handed to the share-image screen, while this page stays open.
            if(StringUtils.isEmpty(str)){
                return;
            }

            VolunteerBean bean = GsonUtils.fromJson(str, VolunteerBean.class);
            VolunteerShareImgActivity.jumoTo(WebVolunteerActivity.this, bean);


        }

        @JavascriptInterface
        public void volunteerClick(String typeStr) {
            // Codes 1, 2, 3 and 5 open LoveExServicesActivity with the same number; 4 opens the
            // shop screen with an empty URL; anything else, including null, does nothing. Unlike
            // closePage, none of these finish this screen, so coming back triggers the onResume
            // reload.
            if (StringUtils.equals(typeStr, "1")) {
                LoveExServicesActivity.jumpToMyGold(WebVolunteerActivity.this, 1);
            } else if(StringUtils.equals(typeStr, "2")){

                LoveExServicesActivity.jumpToMyGold(WebVolunteerActivity.this, 2);

            } else if(StringUtils.equals(typeStr, "3")){

                LoveExServicesActivity.jumpToMyGold(WebVolunteerActivity.this, 3);

            } else if(StringUtils.equals(typeStr, "4")){

                WebLyShopActivity.actionStart(WebVolunteerActivity.this, "");

            } else if(StringUtils.equals(typeStr, "5")){
                LoveExServicesActivity.jumpToMyGold(WebVolunteerActivity.this, 5);

            }
        }


        @JavascriptInterface
        public void hiddenLoading() {
            // Only logs; nothing is hidden here.
            Log.e(TAG, "hiddenLoading = ");

        }


    }


}
