/*
 * Hosts an AgentWeb-managed WebView that shows a device status record page and connects it to
 * native data. The page calls the Java object registered as "hybrid". webviewLoadFinished sends
 * the model back through callJs, and aiotRecordDate asks the presenter for resource history of the
 * intent's did, then passes the result to the page as JSON through callJs. model and did are read
 * in initData and shared by both bridge methods. The disk cache is cleared before loading and
 * again on destroy.
 */
package com.drabevan.control.sylera.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.WebViewClient;
import com.drabevan.control.sylera.R;
import com.drabevan.control.sylera.databinding.ActivityLumiIotDevicesLogBinding;
import com.drabevan.control.sylera.http.result.QueryResourceHistoryResult;
import com.drabevan.control.sylera.presenter.IotContract;
import com.drabevan.control.sylera.presenter.IotPresenter;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.hybrid.HybridConfig;
import com.ixrotec.common.logger.QLogUtil;
import com.ixrotec.common.mvp.BaseActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class IotDevicesLogActivity extends BaseActivity<IotContract.Presenter> implements IotContract.View {

    ActivityLumiIotDevicesLogBinding binding;
    /**
     * Read from the intent in initData and passed to the page by webviewLoadFinished.
     */
    String model;
    /**
     * Device id used for every history request the page makes.
     */
    String did;
    /**
     * Built in initWebview; callJs reaches the WebView through it.
     */
    AgentWeb mAgentWeb;

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK so a non-activity context can start it; initData reads both
     * extras back by the same keys.
     */
    public static void actionStart(Context context, String model, String did) {
        Intent intent = new Intent(context, IotDevicesLogActivity.class);
        intent.putExtra("model", model);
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
        binding = ActivityLumiIotDevicesLogBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public IotPresenter createPresenter() {
        return new IotPresenter();
    }

    @Override
    public void initView() {
        initWebview();
        binding.title.tvTitle.setText("日志");
        binding.title.tvLeft.setOnClickListener(this::onClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lumi_iot_devices_log;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        model = getIntent().getStringExtra("model");
        did = getIntent().getStringExtra("did");
    }

    @Override
    protected void onDestroy() {
        // Clears AgentWeb's disk cache before the base class tears the activity down.
        AgentWebConfig.clearDiskCache(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvLeft) {
            finish();
        }
    }

    /**
     * Builds the WebView inside webviewContainer, registers the bridge object, disables caching
     * and makes both views transparent. Only then does it load the page, with the current time
     * appended to the URL.
     */
    private void initWebview() {
        //清除之前的缓存
        AgentWebConfig.clearDiskCache(this);
        //创建 AgentWeb 容器
        mAgentWeb = AgentWeb.with(this)
                //设置 WebView 的父容器
                .setAgentWebParent(binding.webviewContainer, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
                //不开启默认的指示器
                .closeIndicator()
                //设置 WebViewClient
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // Both finish and error dismiss the loading indicator, so it is cleared
                        // whether or not the page loads.
                        QLogUtil.logD(TAG, "onPageFinished");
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
                        dismissLoading();
                        super.onReceivedError(view, request, error);
                    }
                })
                // 创建完毕
                .createAgentWeb()
                // 开始准备
                .ready()
                .get();
        //设置js交互接口
        mAgentWeb.getJsInterfaceHolder().addJavaObject("hybrid", new HybridNativeApi());
        //禁用缓存
        mAgentWeb.getAgentWebSettings().getWebSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        setViewTouMing(mAgentWeb.getWebCreator().getWebView());
        setViewTouMing(mAgentWeb.getWebCreator().getWebParentLayout());
        //加载相关路径
        long time = System.currentTimeMillis();
        mAgentWeb.getUrlLoader().loadUrl("https://h5.app.example/app/#/aiotstatusrecord?time=" + time);
    }

    /**
     * Background color 0 is fully transparent; software layering is applied together with it to
     * both the WebView and its parent layout.
     */
    private void setViewTouMing(View view) {
        view.setBackgroundColor(0);
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Calls window.<methodName> with params as one single-quoted string argument. It does nothing
     * when methodName is empty and passes an empty string when params is null or empty.
     */
    private void callJs(String methodName, String params) {
        if (TextUtils.isEmpty(methodName)) {
            return;
        }
        String jsStr = "";
        if (TextUtils.isEmpty(params)) {
            //如果参数为空 , 则传空字符串
            params = "";
        }
        //转义参数，使其在单引号字符串中原样传给 JS
        params = params.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
        // For example, methodName aiotRecordList with params it's becomes
        // javascript:(function(){window.aiotRecordList('it\'s')})().
        jsStr = "javascript:(function(){window." + methodName + "('" + params + "')})()";
        final String finalJsStr = jsStr;
        // Bridge methods run off the UI thread, so the script is posted to the WebView, which
        // calls evaluateJavascript on its own thread.
        mAgentWeb.getWebCreator().getWebView().post(new Runnable() {
            @Override
            public void run() {
                mAgentWeb.getWebCreator().getWebView().evaluateJavascript(finalJsStr, null);
            }
        });
    }

    /**
     * Gson fills this from the page's aiotRecordDate JSON; the timestamps stay strings and reach
     * the presenter unchanged.
     */
    class IotHistoryParam{
        public List<String> resourceIds;
        public String startTimeStamp;
        public String endTimeStamp;
    }

    //与h5交互调用逻辑
    class HybridNativeApi {

        /**
         * 页面通用方法，H5通过hybrid.callNative('{"method":"nativeMethod"，"params":"" }‘）来调用，
         * 通过反射执行当前页面中参数为 JSONObject 的同名公共方法
         */
        @JavascriptInterface
        public void callNative(String jsonStr){

            // Looks up a public method of this activity named by the JSON method field that takes
            // one JSONObject, then invokes it on mActivity with the whole object. Bad JSON, a
            // missing method or an exception inside it is only logged.
            try {
                LogUtils.d(TAG, "Hybrid.callNative--params:"+jsonStr);
                JSONObject jsonObject = new JSONObject(jsonStr);
                String method;
                method = jsonObject.optString(HybridConfig.PARAM_KEY_METHOD);
                if(!TextUtils.isEmpty(method)){
                    Method m = IotDevicesLogActivity.class.getMethod(method, JSONObject.class);
                    m.invoke(mActivity, jsonObject);
                }
            }catch (Exception e){
                e.printStackTrace();
                LogUtils.e(TAG, "Hybrid.callNative--error:"+e.getMessage());
            }
        }

        /**
         * 获取某个日期的记录
         * @param paramsJs
         */
        @JavascriptInterface
        public void aiotRecordDate(String paramsJs){
            // An empty string sends no request. Only a non-null result reaches the page, and a
            // null or empty data list is sent as [].
            if (!TextUtils.isEmpty(paramsJs)) {
                IotHistoryParam param = GsonUtils.fromJson(paramsJs,IotHistoryParam.class);
                System.out.println(param);
                getPresenter().getResourceHistory(did , param.resourceIds , param.startTimeStamp ,param.endTimeStamp, new CommonCallBack<QueryResourceHistoryResult>() {
                    @Override
                    public void onSuccess(QueryResourceHistoryResult queryResourceHistoryResult) {
                        if (queryResourceHistoryResult != null) {
                            if (CollectionUtils.isEmpty(queryResourceHistoryResult.data)) {
                                queryResourceHistoryResult.data = new ArrayList<>();
                            }
                            callJs("aiotRecordList", GsonUtils.toJson(queryResourceHistoryResult.data));
                        }
                    }
                });
            }
        }

        /**
         * 网页加载完毕之后调用当前方法
         */
        @JavascriptInterface
        public void webviewLoadFinished(){
            // Sent once the page reports it has loaded, so window.getAIotModel exists when called;
            // callJs sends a null model as an empty string.
            callJs("getAIotModel" ,model);
        }

    }
}
