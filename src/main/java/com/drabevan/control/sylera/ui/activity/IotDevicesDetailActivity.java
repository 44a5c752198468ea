/*
 * Shows the live status of one device, given by its did, and hosts an embedded web page of its
 * status records. Each onResume asks the presenter for device info. onGetDeviceInfoResult keeps
 * the model, sets the self-check and mute flags, sets up the title, works out normal, warning or
 * offline through startDeviceWarningCheck and refreshStatusUI, and loads or reloads the record
 * page. The page calls native code through the HybridNativeApi object registered as "hybrid", and
 * native code answers by running window functions through callJs. Instant-message events
 * registered in initData can switch the status UI or trigger a fresh device-info request.
 */
package com.drabevan.control.sylera.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.model.LottieCompositionCache;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.WebViewClient;
import com.drabevan.control.sylera.R;
import com.drabevan.control.sylera.databinding.ActivityLumiIotDevicesDetailBinding;
import com.drabevan.control.sylera.http.bean.DeviceInfoDataChildBean;
import com.drabevan.control.sylera.http.result.QueryResourceHistoryResult;
import com.drabevan.control.sylera.http.result.WriteResourceResult;
import com.drabevan.control.sylera.manager.LumiHelper;
import com.drabevan.control.sylera.model.WarningResult;
import com.drabevan.control.sylera.presenter.IotContract;
import com.drabevan.control.sylera.presenter.IotPresenter;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.ixrotec.common.ApplicationUtils;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.LumiConfig;
import com.ixrotec.common.hybrid.HybridConfig;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.logger.QLogUtil;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.tencent.tim.TIMEventListener;
import com.ixrotec.tencent.tim.TIMKit;
import com.ixrotec.tencent.tim.message.elem.lumi.IotMsgData;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class IotDevicesDetailActivity extends BaseActivity<IotContract.Presenter> implements IotContract.View {


    ActivityLumiIotDevicesDetailBinding binding;
    /**
     * These three values are the only cases refreshStatusUI handles; any other string leaves the
     * status views unchanged.
     */
    public static final String IOT_STATUS_NORMAL = "normal";
    public static final String IOT_STATUS_WARNING = "warning"; //报警ui
    public static final String IOT_STATUS_OFFLINE = "offline";
    /**
     * Device id taken from the "did" extra; used for every info, history and event request made by
     * this screen.
     */
    String did;

    /**
     * Null until the first successful info result. The click handlers, refreshStatusUI and the web
     * callbacks read its fields.
     */
    DeviceInfoDataChildBean deviceInfoModel;
    AgentWeb mAgentWeb;
    /**
     * This flag and hasMute are only ever set to true, based on whether the model is in
     * LumiConfig's self-check and mute lists, and are never reset.
     */
    boolean hasAutoCheck = false; // 有无自检功能
    boolean hasMute = false; // 有无消音功能
    /**
     * Empty until the record page is first loaded; after that refreshLogUI reloads this same URL,
     * so its time parameter stays at the first build time.
     */
    private String logUrl;
    /**
     * Each asset path also serves as its key in LottieCompositionCache.
     */
    private String animationNormalName = "iot/iot_normal.json";
    private String animationWarningName = "iot/iot_warning.json";

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be started from a context that is not an Activity.
     */
    public static void actionStart(Context context, String did) {
        Intent intent = new Intent(context, IotDevicesDetailActivity.class);
        intent.putExtra("did", did);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initBinding() {
        binding = ActivityLumiIotDevicesDetailBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public IotPresenter createPresenter() {
        return new IotPresenter();
    }

    @Override
    public void initView() {
        // Builds mAgentWeb before any device data can arrive, since refreshLogUI and callJs depend
        // on it.
        initWebview();
        // The right title button stays hidden until refreshDeviceUI has device info to show.
        binding.title.tvRight.setVisibility(View.GONE);
        binding.title.tvRight.setOnClickListener(this::onClick);
        binding.title.tvLeft.setOnClickListener(this::onClick);
        binding.tvAutocheck.setOnClickListener(this::onClick);
        binding.tvMute.setOnClickListener(this::onClick);
        binding.llLog.setOnClickListener(this::onClick);
        ClickUtils.applyPressedBgDark(binding.tvAutocheck);
        ClickUtils.applyPressedBgDark(binding.tvMute);

        // Each animation is parsed synchronously from assets once and stored in the shared cache,
        // so refreshStatusUI can take it from the cache by key without reparsing.
        if (LottieCompositionCache.getInstance().get(animationNormalName) == null) {
            LottieResult<LottieComposition> lottieComposition = LottieCompositionFactory.fromAssetSync(ApplicationUtils.getApplication(), animationNormalName);
            LottieCompositionCache.getInstance().put(animationNormalName, lottieComposition.getValue());
        }
        if (LottieCompositionCache.getInstance().get(animationWarningName) == null) {
            LottieResult<LottieComposition> lottieComposition = LottieCompositionFactory.fromAssetSync(ApplicationUtils.getApplication(), animationWarningName);
            LottieCompositionCache.getInstance().put(animationWarningName, lottieComposition.getValue());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lumi_iot_devices_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        did = getIntent().getStringExtra("did");
        // Paired with removeIMEventListener in onDestroy, so the listener does not outlive the
        // screen.
        TIMKit.addIMEventListener(timEventListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume keeps the status and record page current after returning from
        // the detail or log screens.
        getPresenter().getDeviceInfo(did);
    }

    @Override
    protected void onDestroy() {
        TIMKit.removeIMEventListener(timEventListener);
        AgentWebConfig.clearDiskCache(this);
        super.onDestroy();
    }

    /**
     * Every incoming message goes through two independent checks: a warning check that can switch
     * the status UI, and an event-type check that triggers a new info request.
     */
    private TIMEventListener timEventListener = new TIMEventListener() {
        @Override
        public void onNewMessages(V2TIMMessage v2TIMMessage) {
            LumiHelper.getInstance().startDeviceWarningCheck(v2TIMMessage, new CommonCallBack<WarningResult>() {
                @Override
                public void onSuccess(WarningResult data) {
                    // The callback can arrive after the screen has started finishing, so nothing
                    // is drawn then.
                    if (mActivity.isFinishing() || mActivity.isDestroyed()) {
                        return;
                    }
                    // Messages are ignored until device info has loaded, and also when they
                    // concern a different did.
                    if (data != null && deviceInfoModel != null) {
                        if (TextUtils.equals(data.did, deviceInfoModel.did)) {
                            if (data.isWarning) {
                                refreshStatusUI(IOT_STATUS_WARNING);
                            } else {
                                refreshStatusUI(IOT_STATUS_NORMAL);
                            }
                        }
                    }
                }
            });
            LumiHelper.getInstance().deviceEventTypeCallBack(v2TIMMessage, new CommonCallBack<IotMsgData>() {
                @Override
                public void onSuccess(IotMsgData data) {
                    // A full info request reruns refreshDeviceUI and refreshLogUI, so both status
                    // and records refresh.
                    getPresenter().getDeviceInfo(did);
                }
            });
        }
    };

    /**
     * Only the first call builds and loads the URL, e.g. time=T on the first info result. Later
     * calls from info results or successful writes reload that same page with time=T.
     */
    private void refreshLogUI() {
        if (deviceInfoModel != null) {
            StringBuilder urlBuilder = new StringBuilder("https://h5.app.example/");
            urlBuilder.append("app/#/");
            urlBuilder.append("aiotstatusrecord?");
            urlBuilder.append("recordnumber=1");
            urlBuilder.append("&time=");
            urlBuilder.append(System.currentTimeMillis());
            if (TextUtils.isEmpty(logUrl)) {
                logUrl = urlBuilder.toString();
                mAgentWeb.getUrlLoader().loadUrl(logUrl);
            } else {
                mAgentWeb.getUrlLoader().reload();
            }
        }
    }

    /**
     * The status check is started from here so it always runs with the freshly stored model.
     */
    private void refreshDeviceUI() {
        if (deviceInfoModel != null) {
            binding.title.tvRight.setText("详情");
            binding.title.tvRight.setVisibility(View.VISIBLE);
            binding.title.tvTitle.setText(deviceInfoModel.deviceName);
            startDeviceWarningCheck();
        }
    }

    /**
     * deviceInfoModel must be set, since each case uses deviceName. Normal shows the self-check
     * button only when hasAutoCheck is set; warning shows the mute button only when hasMute is
     * set; offline stops and hides the animation and hides both buttons.
     */
    private void refreshStatusUI(String iotStatus) {
        switch (iotStatus) {
            case IOT_STATUS_NORMAL:
                binding.ivStatus.setImageResource(R.mipmap.ic_iot_status_normal);
                binding.iotAnim.setComposition(LottieCompositionCache.getInstance().get(animationNormalName));
                binding.iotAnim.playAnimation();
                binding.iotAnim.setVisibility(View.VISIBLE);
                binding.tvStatus1.setText(deviceInfoModel.deviceName + "工作中");
                binding.tvStatus2.setText("暂无风险");
                binding.tvAutocheck.setVisibility(hasAutoCheck ? View.VISIBLE : View.GONE);
                binding.tvMute.setVisibility(View.GONE);
                break;
            case IOT_STATUS_WARNING:
                binding.ivStatus.setImageResource(R.mipmap.ic_iot_status_warning);
                binding.iotAnim.setComposition(LottieCompositionCache.getInstance().get(animationWarningName));
                binding.iotAnim.playAnimation();
                binding.iotAnim.setVisibility(View.VISIBLE);
                binding.tvStatus1.setText(deviceInfoModel.deviceName + "报警中…");
                binding.tvStatus2.setText("请及时检查家中情况");
                binding.tvAutocheck.setVisibility(View.GONE);
                binding.tvMute.setVisibility(hasMute ? View.VISIBLE : View.GONE);
                break;
            case IOT_STATUS_OFFLINE:
                binding.ivStatus.setImageResource(R.mipmap.ic_iot_status_offline);
                binding.iotAnim.cancelAnimation();
                binding.iotAnim.setVisibility(View.GONE);
                binding.tvStatus1.setText(deviceInfoModel.deviceName + "已离线");
                binding.tvStatus2.setText("");
                binding.tvAutocheck.setVisibility(View.GONE);
                binding.tvMute.setVisibility(View.GONE);
                break;

        }
    }

    @Override
    public void onGetDeviceInfoResult(DeviceInfoDataChildBean deviceInfoModel) {
        // With no info, the screen shows a toast and closes after 500 ms instead of at once.
        if (deviceInfoModel == null) {
            ToastUtils.showShortToast("未获取到该设备信息");
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 500);
            return;
        }
        this.deviceInfoModel = deviceInfoModel;
        // The record area, which also contains the web page, is hidden for this one model and
        // shown for all others.
        binding.llLog.setVisibility(StringUtils.equals(deviceInfoModel.model, "lumi.lunar.acn01") ? View.GONE : View.VISIBLE);
        if (LumiConfig.AUTOCHECK_DATA_LIST.contains(this.deviceInfoModel.model)) {
            hasAutoCheck = true;
        }
        if (LumiConfig.MUTE_DATA_LIST.contains(this.deviceInfoModel.model)) {
            hasMute = true;
        }
        // The title and status are set before the record page is loaded or reloaded.
        refreshDeviceUI();
        refreshLogUI();
    }

    private void startDeviceWarningCheck() {
        // Models missing from LumiConfig.WARNING_DATA are not supported here: a toast is shown and
        // the screen closes.
        if (LumiConfig.WARNING_DATA.containsKey(deviceInfoModel.model)) {
            // State 0 shows offline. State 1 with modelType 3 asks LumiHelper for the warning
            // status. State 1 with any other modelType shows normal. Any other state leaves the
            // status views as they were.
            switch (deviceInfoModel.state) {
                case 0:
                    refreshStatusUI(IOT_STATUS_OFFLINE);
                    break;
                case 1:
                    if (deviceInfoModel.modelType == 3) {
                        LumiHelper.getInstance().startDeviceWarningCheck(deviceInfoModel.model, deviceInfoModel.did, new CommonCallBack<WarningResult>() {
                            @Override
                            public void onSuccess(WarningResult warningResult) {
                                if (mActivity.isFinishing() || mActivity.isDestroyed()) {
                                    return;
                                }
                                if (warningResult != null && warningResult.isWarning) {
                                    refreshStatusUI(IOT_STATUS_WARNING);
                                } else {
                                    refreshStatusUI(IOT_STATUS_NORMAL);
                                }
                            }

                            // If the warning query fails, the screen falls back to the normal
                            // status.
                            @Override
                            public void onError(int errorCode, String errorMsg) {
                                refreshStatusUI(IOT_STATUS_NORMAL);
                            }
                        });
                    } else {
                        refreshStatusUI(IOT_STATUS_NORMAL);
                    }
                    break;
            }

        } else {
            ToastUtils.showShortToast("当前版本不支持该设备");
            finish();
        }
    }

    @Override
    public void onWriteResourceDeviceResult(List<WriteResourceResult> writeResourceResults) {
        // Only the first result's errorCode is checked; a null or empty list changes nothing.
        if (CollectionUtils.isNotEmpty(writeResourceResults)) {
            WriteResourceResult writeResourceResult = writeResourceResults.get(0);
            if (writeResourceResult.errorCode == 0) {
                // Code 0 reloads the record page so it shows the effect of the command just sent.
                refreshLogUI(); // 刷新h5日志ui
            }
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvLeft) {
            finish();
        } else if (v.getId() == R.id.tvRight) {
            // The detail button is ignored until device info has loaded.
            if (deviceInfoModel == null) {
                return;
            }
            IotDevicesDetailDataActivity.actionStart(this, deviceInfoModel);
        } else if (v.getId() == R.id.tv_autocheck) {
            ToastUtils.showShortToast("开始执行自检");
            // Self-check and mute each write "1" to their own fixed resource id. The outcome comes
            // back through onWriteResourceDeviceResult.
            getPresenter().writeResourceDevice(deviceInfoModel.did, "4.15.85", "1");
        } else if (v.getId() == R.id.tv_mute) {
            ToastUtils.showShortToast("开始执行消音");
            getPresenter().writeResourceDevice(deviceInfoModel.did, "4.12.85", "1");
        } else if (v.getId() == R.id.ll_log) {
            IotDevicesLogActivity.actionStart(mActivity, deviceInfoModel.model, deviceInfoModel.did);
        }
    }

    /**
     * The disk cache is cleared here and in onDestroy, and LOAD_NO_CACHE is set, so the record
     * page is always fetched fresh.
     */
    private void initWebview() {
        AgentWebConfig.clearDiskCache(this);
        // The web view is placed inside llLog and fills it, so hiding llLog for a model also hides
        // the page.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.llLog, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
                .closeIndicator()//关闭AgentWeb自带加载进度条
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        QLogUtil.logD(TAG, "onPageFinished");
                        // The loading indicator is dismissed on both finish and error, so a failed
                        // load does not leave it showing.
                        dismissLoading();
                        super.onPageFinished(view, url);
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        QLogUtil.logD(TAG, "onPageStarted");
                        super.onPageStarted(view, url, favicon);
                    }

                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                        QLogUtil.logD(TAG, "onReceivedError");
                        dismissLoading(); //加载失败时去掉loading
                        super.onReceivedError(view, request, error);
                    }

                })
                .createAgentWeb()
                .ready()
                .get();
        // Registering under "hybrid" lets the page's script call the @JavascriptInterface methods
        // of HybridNativeApi.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("hybrid", new HybridNativeApi());
        mAgentWeb.getAgentWebSettings().getWebSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Both the web view and its parent layout get a transparent background and a software
        // layer.
        setViewTouMing(mAgentWeb.getWebCreator().getWebView());
        setViewTouMing(mAgentWeb.getWebCreator().getWebParentLayout());
    }

    /**
     * Sets the background colour twice, both times to a fully transparent value, and turns off
     * hardware acceleration for this view.
     */
    private void setViewTouMing(View view) {
        view.setBackgroundColor(0);//透明背景
        view.setBackgroundColor(Color.TRANSPARENT);// 背景色透明
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);// 关闭硬件加速
    }

    /**
     * An empty function name does nothing, and null params become "". JSONObject.quote turns the
     * params into a JS string literal; U+2028 and U+2029 are escaped as well because older
     * JavaScript treats them as line breaks inside string literals. For example, function f with
     * params {"a":1} runs window.f("{\"a\":1}"). The call is posted to the web view, because
     * JavascriptInterface methods run off the UI thread.
     */
    private void callJs(String functionName, String params) {
        if (TextUtils.isEmpty(functionName)) {
            return;
        }
        params = TextUtils.isEmpty(params) ? "" : params;
        String quotedParams = JSONObject.quote(params)
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
        String js = "javascript:(function(){window." +
                functionName + "(" + quotedParams + ")})()";
        mAgentWeb.getWebCreator().getWebView().post(new Runnable() {
            @Override
            public void run() {
                mAgentWeb.getWebCreator().getWebView().evaluateJavascript(js, null);
            }
        });
    }

    class HybridNativeApi {

        /**
         * Reads a method name from the JSON under HybridConfig.PARAM_KEY_METHOD, finds a public
         * method of this activity with that name that takes one JSONObject, and calls it with the
         * whole object. Any parse, lookup or invoke exception is only logged.
         */
        @JavascriptInterface
        public void callNative(String strParam) {
            try {
                LogUtils.d(TAG, "Hybrid.callNative--params:" + strParam);
                JSONObject objParam = new JSONObject(strParam);
                String methodName = objParam.optString(HybridConfig.PARAM_KEY_METHOD);
                if (!TextUtils.isEmpty(methodName)) {
                    Method method = IotDevicesDetailActivity.class.getMethod(methodName, JSONObject.class);
                    method.invoke(mActivity, objParam);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e(TAG, "Hybrid.callNative--error:" + e.getMessage());
            }
        }

        @JavascriptInterface
        public void aiotRecordDate(String jsonParam) {
            if (!TextUtils.isEmpty(jsonParam)) {
                // Parses into IotDevicesLogActivity's IotHistoryParam type, not the nested class
                // below.
                IotDevicesLogActivity.IotHistoryParam iotHistoryParam = GsonUtils.fromJson(jsonParam, IotDevicesLogActivity.IotHistoryParam.class);
                System.out.println(iotHistoryParam);


                getPresenter().getResourceHistory(did, iotHistoryParam.resourceIds, iotHistoryParam.startTimeStamp, iotHistoryParam.endTimeStamp, new CommonCallBack<QueryResourceHistoryResult>() {
                    @Override
                    public void onSuccess(QueryResourceHistoryResult data) {
                        if (data != null) {
                            if (CollectionUtils.isNotEmpty(data.data)) {
                                // Only the first history entry is passed to the page, e.g. three
                                // entries become [first]. A null or empty list is sent as an empty
                                // JSON array, and a null result sends nothing.
                                data.data = CollectionUtils.newArrayList(data.data.get(0));
                            } else {
                                data.data = new ArrayList<>();
                            }

                            callJs("aiotRecordList", GsonUtils.toJson(data.data));
                        }
                    }
                });
            }
        }

        @JavascriptInterface
        public void webviewLoadFinished() {
            // The page signals that it has loaded, and the native side answers with the device
            // model through window.getAIotModel.
            callJs("getAIotModel", deviceInfoModel.model);
        }

        @JavascriptInterface
        public void gotoMoreRecord() {
            // Opens the same log screen as tapping the record area.
            IotDevicesLogActivity.actionStart(mActivity, deviceInfoModel.model, deviceInfoModel.did);
        }
    }

    /**
     * Fields match the history query's inputs: start and end time stamps as strings, plus the
     * resource ids.
     */
    class IotHistoryParam {
        public String startTimeStamp;
        public String endTimeStamp;
        public List<String> resourceIds;
    }
}
