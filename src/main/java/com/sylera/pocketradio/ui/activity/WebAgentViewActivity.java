/*
 * Shows a web page in an AgentWeb view set up from launch extras and links it to native code.
 * setIntentData runs from initView and again from onNewIntent. It reads the title, the
 * right-button text, the URL and a numeric type string kept in extendData, builds a fresh AgentWeb
 * and exposes HybridNativeApi to the page as "hybrid". The type string picks the first-measurement
 * notification, the history page opened by the right button, and which Bluetooth connection state
 * EventBus events push into the page through callJs.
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
import com.sylera.pocketradio.databinding.ActivityWebagentViewBinding;
import com.sylera.pocketradio.event.DeviceBleConnectStatusEvent;
import com.sylera.pocketradio.event.HealthDataChangeEvent;
import com.sylera.pocketradio.model.bean.YuwellCustomDataBean;
import com.sylera.pocketradio.ui.view.AppNotificationUtils;
import com.sylera.pocketradio.yuwell.YuwellScanFastManager;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.WebChromeClient;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.bean.ActivityInfoBean;
import com.ixrotec.common.hybrid.HybridConfig;
import com.ixrotec.common.logger.QLogUtil;
import com.ixrotec.common.manager.MyActivityManager;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.mvp.IPresent;
import com.ixrotec.common.util.CommonUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import java.lang.reflect.Method;

public class WebAgentViewActivity extends BaseActivity {
    public static final String INTENT_TITLE = "intent_title";
    public static final String INTENT_RIGHT_TV = "intent_right_tv";
    public static final String INTENT_URL = "intent_url";
    /**
     * Holds the measurement type as a decimal string such as "1" or "10"; other code compares it
     * as text and also parses it with Integer.parseInt.
     */
    public static final String INTENT_EXTEND_DATA = "intent_extend_data";

    ActivityWebagentViewBinding binding;
    AgentWeb mAgentWeb;
    String mTitleStr;
    String mRightStr;
    private String extendData;

    /**
     * Any of the strings may be null; setIntentData reads them back, so a null title lets the
     * page's own title show.
     */
    public static void actionStart(Context context, String title, String rightTvStr, String url, String extendData) {
        Intent intent = new Intent(context, WebAgentViewActivity.class);
        intent.putExtra(INTENT_TITLE, title);
        intent.putExtra(INTENT_RIGHT_TV, rightTvStr);
        intent.putExtra(INTENT_URL, url);
        intent.putExtra(INTENT_EXTEND_DATA, extendData);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webagent_view;
    }

    @Override
    public void initBinding() {
        // The base-class field and the typed field share one binding instance, so initView and
        // setIntentData can use binding directly.
        baseBinding = binding = ActivityWebagentViewBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public IPresent createPresenter() {
        return null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntentData(intent);
    }

    public void setIntentData(Intent intent) {
        // A null intent leaves every field and the web view as they were.
        if (null != intent) {
            mTitleStr = intent.getStringExtra(INTENT_TITLE);
            mRightStr = intent.getStringExtra(INTENT_RIGHT_TV);
            extendData = intent.getStringExtra(INTENT_EXTEND_DATA);
            // With text, the right button is shown and labelled; with none, only its text is
            // cleared and its visibility stays as the layout set it.
            if (!TextUtils.isEmpty(mRightStr)) {
                binding.rightTv.setVisibility(View.VISIBLE);
                binding.rightTv.setText(mRightStr);
            } else {
                binding.rightTv.setText("");
            }

            String urlStr = intent.getStringExtra(INTENT_URL);
            QLogUtil.logD(TAG, urlStr);

            // This runs on every setIntentData call, so each new intent clears the AgentWeb disk
            // cache before its page loads.
            AgentWebConfig.clearDiskCache(mActivity);
            // The -1 sizes are MATCH_PARENT, so the web view fills webviewContainer; the progress
            // indicator is turned off.
            mAgentWeb = AgentWeb.with(mActivity)
                    .setAgentWebParent(binding.webviewContainer, new RelativeLayout.LayoutParams(-1, -1))
                    .closeIndicator()
                    .setWebChromeClient(new WebChromeClient() {
                        @Override
                        public void onReceivedTitle(WebView view, String title) {
                            super.onReceivedTitle(view, title);

                            // A title from the intent always wins. The page's own title is used
                            // only when the intent gave none and the page title is non-empty: with
                            // intent title "我的血压", any page title is ignored.
                            if (TextUtils.isEmpty(mTitleStr)) {
                                if (!TextUtils.isEmpty(title)) {
                                    binding.tvWebTitle.setText(title);
                                }
                            } else {
                                binding.tvWebTitle.setText(mTitleStr);
                            }
                        }
                    })
                    .createAgentWeb()
                    .ready()
                    .get();

//                  addJavaObject第二个参数：要公开给网页使用的java接口
            mAgentWeb.getJsInterfaceHolder().addJavaObject("hybrid", new HybridNativeApi());
            // The "hybrid" object is added just before this load, and WebView exposes such objects
            // only to pages loaded after they are registered.
            mAgentWeb.getUrlLoader().loadUrl(urlStr.toString());
            WebView webView = mAgentWeb.getWebCreator().getWebView();
            WebSettings webSettings = webView.getSettings();
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            // JavaScript and DOM storage are turned on for the page's scripts and for the window
            // functions that callJs invokes.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setBlockNetworkImage(false);
            webSettings.setLoadsImagesAutomatically(true);
            // The white background is overwritten at once by setViewTransparent on the next line,
            // so the view ends up transparent.
            webView.setBackgroundColor(Color.WHITE);
            setViewTransparent(webView);  // 设置透明背景色
            View webRootView = mAgentWeb.getWebCreator().getWebParentLayout();
            setViewTransparent(webRootView);  // 设置透明背景色
        }
    }

    /**
     * Clears the view's background and gives it a hardware layer; it is applied to the WebView and
     * to its parent layout.
     */
    private void setViewTransparent(View view) {
        view.setBackgroundColor(Color.TRANSPARENT);
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    public void initView() {
        // onDestroy unregisters, so the two @Subscribe methods get events only between initView
        // and onDestroy.
        EventBus.getDefault().register(this);
        binding.tvWebBack.setOnClickListener(this::onClick);
        binding.rightTv.setOnClickListener(this::onClick);

        // This must come before the checks below, because it is what fills extendData. For
        // example, "5" leads to showNoticationUi(22, ...) with the temperature text, while "6",
        // "9" and "10" all pass 17.
        setIntentData(getIntent());
        if (!StringUtils.isEmpty(extendData)) {
            if (StringUtils.equals(extendData, String.valueOf(1))) {
                showNoticationUi(14, "今日首次测量血压");
            } else if (StringUtils.equals(extendData, String.valueOf(5))) {
                showNoticationUi(22, "今日首次测量体温");
            } else if (StringUtils.equals(extendData, String.valueOf(2))) {
                showNoticationUi(15, "今日首次测量血糖");
            } else if (StringUtils.equals(extendData, String.valueOf(4))) {
                showNoticationUi(16, "今日首次测量血氧");
            } else if (StringUtils.equals(extendData, String.valueOf(6))) {
                showNoticationUi(17, "今日首次测量心率");
            } else if (StringUtils.equals(extendData, String.valueOf(9))) {
                showNoticationUi(17, "今日首次测量心电");
            } else if (StringUtils.equals(extendData, String.valueOf(10))) {
                showNoticationUi(17, "今日首次测量心电");
            }
        }
    }

    /**
     * The check is asked for with the code isFirst. The notification appears only when the
     * callback's code is 0 and the task's used duration is still below its target. It reads as
     * deviceStr + "，可领取" + the coin count + "金币".
     */
    private void showNoticationUi(int isFirst, String deviceStr) {
        MyActivityManager.getInstance().checkActivity3ToTask(new MyActivityManager.ActivityTaskListener() {
            @Override
            public void onTaskState(Integer code, ActivityInfoBean.TaskListDTO taskListDTO, ActivityInfoBean activityInfoBean) {
                if ((code != null && code == 0) && taskListDTO.getUseDuration() < taskListDTO.getTargetDuration()) {
                    AppNotificationUtils.showPointNotification(deviceStr + "，可领取" + activityInfoBean.getCheckInCoin() + "金币", isFirst);
                }
            }
        }, isFirst);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        // Clicks that CommonUtils.checkClick rejects are dropped before any branch runs.
        if (!CommonUtils.checkClick()) {
            return;
        }
        if (view.getId() == R.id.tv_web_back) {
            finish();
        } else if (view.getId() == R.id.right_tv) {
            String uid = String.valueOf(UserManager.getInstance().getUserInfo().uid);
            // The history page opens only when the button's visible label is exactly "历史记录".
            // extendData then picks the page title, for example "2" gives "我的血糖".
            if (TextUtils.equals(binding.rightTv.getText().toString(), "历史记录")) {
                if (Integer.parseInt(extendData) == 1) {
                    toDeviceRecord(extendData, "我的血压", "", uid);
                } else if (Integer.parseInt(extendData) == 5) {
                    toDeviceRecord(extendData, "我的体温", "", uid);
                } else if (Integer.parseInt(extendData) == 2) {
                    toDeviceRecord(extendData, "我的血糖", "", uid);
                } else if (Integer.parseInt(extendData) == 4) {
                    toDeviceRecord(extendData, "我的血氧", "", uid);
                } else if (Integer.parseInt(extendData) == 6) {
                    toDeviceRecord(extendData, "我的心率", "", uid);
                } else if (Integer.parseInt(extendData) == 9) {
                    toDeviceRecord(extendData, "我的心电", "", uid);
                } else if (Integer.parseInt(extendData) == 10) {
                    toDeviceRecord(extendData, "我的心电", "", uid);
                }
            }

        }
    }

    /**
     * Builds the history URL from the device id, the access token, the type and the user id, and
     * opens it in a new instance of this activity from the top activity. The empty right text
     * means the history page shows no right button.
     */
    public static void toDeviceRecord(String extendData, String title, String rightTv, String userId) {
        String deviceId = CommonUtils.getDeviceUnStr();
        String token = UserManager.getInstance().getAccessToken();

        String urlStr = "https://h5.example/app/#/yybloodpressrecord?deviceId="
                + deviceId + "&token=" + token + "&type=" + extendData + "&userId=" + userId;

        WebAgentViewActivity.actionStart(ActivityUtils.getTopActivity(), "" + title, "" + rightTv, urlStr, extendData);
    }

    //调用 js方法进行数据交互
    @Subscribe
    public void onBpmConnectStatusEvent(DeviceBleConnectStatusEvent event) {
        // Only events whose type equals this page's parsed type get through. The page then
        // receives "1" if that type is connected and "0" if not.
        if (event != null && event.type == Integer.parseInt(extendData)) {
            callJs("setBuleToothConnectStatus", "" + (YuwellScanFastManager.getInstance().detailConnState(event.type) ? 1 : 0));
        }

    }

    /**
     * Every health-data event, whatever its source, makes the page call reloadData with the
     * connection state ("1" or "0") of this page's type.
     */
    @Subscribe
    public void onHealthDataChangeEvent(HealthDataChangeEvent event) {
        //数据重新刷新
        callJs("reloadData", "" + (YuwellScanFastManager.getInstance().detailConnState(Integer.parseInt(extendData)) ? 1 : 0));
    }

    /**
     * An empty function name does nothing, and an empty json becomes ''. For example,
     * callJs("reloadData", "1") runs javascript:(function(){window.reloadData('1')})(). The script
     * is posted to the WebView so it runs on the UI thread whichever thread delivered the event.
     */
    private void callJs(final String function, final String json) {
        if (TextUtils.isEmpty(function)) return;
        final String jsMethod = "javascript:(function(){" + "window." + function + "(" + "'" + (TextUtils.isEmpty(json) ? "" : json) + "')" + "})()";
        mAgentWeb.getWebCreator().getWebView().post(new Runnable() {
            @Override
            public void run() {
                WebView webView = mAgentWeb.getWebCreator().getWebView();
                webView.evaluateJavascript(jsMethod, null);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page-view timing is paired with onPageEnd in onPause, and both use the class's simple
        // name as the key.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    // 以 "hybrid" 名称公开给网页调用的原生接口
    class HybridNativeApi {
        // 接收所有Native方法调用请求
        @JavascriptInterface
        public void callNative(String data) {
            // Parses data as JSON and reads the method name stored under
            // HybridConfig.PARAM_KEY_METHOD. It then looks up a public method of this activity
            // that takes one JSONObject and invokes it with the whole object. Bad JSON, an unknown
            // name or an exception thrown by the target is logged and dropped, so the page gets no
            // error back.
            try {
                JSONObject json = new JSONObject(data);
                String methodName = json.optString(HybridConfig.PARAM_KEY_METHOD);

                if (!TextUtils.isEmpty(methodName)) {
                    Method method = WebAgentViewActivity.class.getMethod(methodName, JSONObject.class);
                    method.invoke(mActivity, json);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d(TAG, "Hybrid.callNative--error:" + e.getMessage());
            }
        }

        @JavascriptInterface
        public void connectBuleTooth() {
        }

        @JavascriptInterface
        public void aiotRecordDate(String date) {
            if (TextUtils.isEmpty(date)) {
                return;
            }

        }

        @JavascriptInterface
        public void gotoBuyBlueTooth() {
        }

        @JavascriptInterface
        public void goBack() {
            // Closes the screen hosting this page.
            WebAgentViewActivity.this.finish();
        }

        @JavascriptInterface
        public void evaluationSuggest(String json) {
            Log.e(TAG, "evaluationSuggest = " + json);
            // Passes the type from the parsed bean, together with 2, to
            // YuwellMeasureResultActivity.jumpToType; when the parse yields null, nothing opens.
            YuwellCustomDataBean customDataBean = GsonUtils.fromJson(json, YuwellCustomDataBean.class);
            if (null != customDataBean) {
                YuwellMeasureResultActivity.jumpToType(WebAgentViewActivity.this, customDataBean.type, 2);
            }
        }

        @JavascriptInterface
        public void goToEcgReport(String json) {
            // Nothing happens without a type. The URL carries the live connection state as 1 or 0,
            // the device id, the raw json as ecgData, the token and the type. For example, type 4
            // while connected gives "...connectstatus=1&deviceId=...&ecgData=...&token=...&type=4"
            // with the title "我的血氧".
            if (!StringUtils.isEmpty(extendData)) {
                Integer type = Integer.parseInt(extendData);
                StringBuilder urlStr = new StringBuilder();
                urlStr.append("https://h5.example/");
                urlStr.append("app/#/yybloodpress?");
//蓝牙连接状态 connectstatus 1 0
                boolean conn = YuwellScanFastManager.getInstance().detailConnState(Integer.parseInt(extendData));
                urlStr.append("connectstatus=" + (conn ? 1 : 0));
                urlStr.append("&deviceId=" + CommonUtils.getDeviceUnStr());
                urlStr.append("&ecgData=" + json);
                urlStr.append("&token=" + UserManager.getInstance().getAccessToken());
                urlStr.append("&type=" + type);


                // Type 3 gets a title here as well. A type not listed opens nothing, even though
                // the URL has been built.
                if (type == 1) {
                    actionStart(WebAgentViewActivity.this, "我的血压", "", urlStr.toString(), "" + type);
                } else if (type == 5) {
                    actionStart(WebAgentViewActivity.this, "我的体温", "", urlStr.toString(), "" + type);
                } else if (type == 2) {
                    actionStart(WebAgentViewActivity.this, "我的血糖", "", urlStr.toString(), "" + type);
                } else if (type == 4) {
                    actionStart(WebAgentViewActivity.this, "我的血氧", "", urlStr.toString(), "" + type);
                } else if (type == 6) {
                    actionStart(WebAgentViewActivity.this, "我的心率", "", urlStr.toString(), "" + type);
                } else if (type == 3) {
                    actionStart(WebAgentViewActivity.this, "我的尿酸", "", urlStr.toString(), "" + type);
                } else if (type == 9) {
                    actionStart(WebAgentViewActivity.this, "我的心电", "", urlStr.toString(), "" + type);
                } else if (type == 10) {
                    actionStart(WebAgentViewActivity.this, "我的心电", "", urlStr.toString(), "" + type);
                }
            }
        }

        @JavascriptInterface
        public void hiddenLoading() {
            // Only logs the call; the screen changes nothing.
            Log.e(TAG, "hiddenLoading = ");
        }


    }

}
