/*
 * Hosts, inside an AgentWeb view, a web page taken from a RealEquityResult fetched through
 * VipInfoManager, and trims the page with injected script. initView requests the result, and
 * onHiddenChanged does too when the fragment becomes visible before a page loaded; both pass it to
 * setIntentData. setIntentData tears down any previous web instance and builds a new one. Page
 * callbacks reinject the script and show the back and right buttons only while the web history can
 * go back, and the right button rebuilds the page from the stored result. Pages can close the
 * activity through the "hybrid" JavaScript object.
 */
package com.sylera.pocketradio.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.FragmentMiguBinding;
import com.sylera.pocketradio.presenter.UniversityContract;
import com.sylera.pocketradio.presenter.UniversityPresenter;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.bean.RealEquityResult;
import com.ixrotec.common.manager.VipInfoManager;
import com.ixrotec.common.mvp.BaseFragment;

public class MiguWebFragment extends BaseFragment<UniversityPresenter> implements UniversityContract.View {
    FragmentMiguBinding binding;
    AgentWeb mAgentWeb;
    /**
     * Last result loaded. setMiGuNoneTitle reads it for its script, and the right button uses it
     * to reload.
     */
    RealEquityResult equityData;
    /**
     * True once a page was set up for the current view. onDestroyView resets it, and
     * onHiddenChanged reloads while it is false.
     */
    boolean isLoadWeb = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_migu;
    }

    @Override
    public UniversityPresenter createPresenter() {
        return new UniversityPresenter();
    }

    @Override
    public void initView() {
        // The result goes straight to setIntentData, which ignores a null result or an empty URL.
        VipInfoManager.getInstance().getMiguUrl(new CommonCallBack<RealEquityResult>() {
            @Override
            public void onSuccess(RealEquityResult realEquityResult) {
                setIntentData(realEquityResult);
            }
        });
        // Back is debounced to one tap per 1000 ms and only steps back within web history.
        ClickUtils.applySingleDebouncing(binding.tvWebBack, 1000, (view) -> {
            if (null != mAgentWeb && mAgentWeb.getWebCreator().getWebView().canGoBack()) {
                mAgentWeb.getWebCreator().getWebView().goBack();
            }
        });
        // Rebuilds the page from the stored result, destroying the current web view.
        ClickUtils.applySingleDebouncing(binding.tvRight, 1000, (view) -> {
            setIntentData(equityData);
        });
    }

    @Override
    public void onViewCreated(View mRootView, Bundle savedInstanceState) {
        super.onViewCreated(mRootView, savedInstanceState);
        binding = FragmentMiguBinding.bind(mRootView);
        // Also handed to the base class's baseBinding field.
        baseBinding = binding;
    }

    /**
     * Rejects a null result or an empty URL without touching the current page. Otherwise it
     * destroys the previous AgentWeb and removes its views, so the container holds one web view.
     * equityData is stored before the build because the page callbacks and setMiGuNoneTitle read
     * it, and the new page loads with the JavaScript bridge registered.
     */
    public void setIntentData(RealEquityResult intent) {
        if (null == intent || StringUtils.isEmpty(intent.equityUrl)) {
            return;
        }
        if (null != mAgentWeb) {
            if (null != mAgentWeb.getWebLifeCycle()) {
                mAgentWeb.getWebLifeCycle().onDestroy();
            }
            binding.webviewContainer.removeAllViews();
        }
        showLoading("请稍后");
        this.equityData = intent;
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.webviewContainer, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
                .closeIndicator()
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                    }
                })
                .setWebViewClient(new WebViewClient() {
                    // Each finished page reinjects the script and drops the loading indicator.
                    // Both top buttons show only when the history can go back, so the first page
                    // hides them.
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        setMiGuNoneTitle();
                        dismissLoading();
                        if (!mAgentWeb.getWebCreator().getWebView().canGoBack()) {
                            binding.tvWebBack.setVisibility(View.INVISIBLE);
                            binding.tvRight.setVisibility(View.INVISIBLE);
                        } else {
                            binding.tvWebBack.setVisibility(View.VISIBLE);
                            binding.tvRight.setVisibility(View.VISIBLE);
                        }
                        super.onPageFinished(view, url);
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        setMiGuNoneTitle();
                        super.onPageStarted(view, url, favicon);
                    }

                    // Errors only dismiss the loading indicator.
                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                        dismissLoading();
                        super.onReceivedError(view, request, error);
                    }
                }).createAgentWeb().ready().get();
        // Exposes HybridNativeApi to page scripts as window.hybrid.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("hybrid", new HybridNativeApi());
        mAgentWeb.getUrlLoader().loadUrl(equityData.equityUrl.toString());
        WebView webView = mAgentWeb.getWebCreator().getWebView();
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT); // 设置缓存模式
        webView.getSettings().setJavaScriptEnabled(true);
        // 开启 DOM storage API 功能
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        // setViewTransparent below sets color 0, so the view ends up fully transparent rather than
        // white.
        webView.setBackgroundColor(Color.WHITE);
        setViewTransparent(webView);
        setViewTransparent(mAgentWeb.getWebCreator().getWebParentLayout());
        setMiGuNoneTitle();
        isLoadWeb = true;
    }

    /**
     * Injects the result's own jsStr when it is non-empty, otherwise the built-in script, which on
     * DOMContentLoaded removes the first element of each listed class name. The evaluation is
     * posted to the web view's queue, so it runs after the current call returns.
     */
    private void setMiGuNoneTitle() {
        String jsStr = "var script = document.createElement('script');script.type = 'text/javascript';script.innerHTML = window.addEventListener('DOMContentLoaded', function() {const classNames = ['showS_sy_Home', 'Book_copyright', 'Icp_record_number', 'version_box', 'swiper-container-main', 'Wap_navbar'];classNames.forEach(function(item) {const nodes = document.getElementsByClassName(item);if (nodes.length) {nodes[0].remove();}});});document.head.appendChild(script);";
        if (null != equityData && !StringUtils.isEmpty(equityData.jsStr)) {
            jsStr = equityData.jsStr;
        }
        if (StringUtils.isEmpty(jsStr)) {
            return;
        }
        String finalJsCode = jsStr;
        mAgentWeb.getWebCreator().getWebView().post(new Runnable() {
            @Override
            public void run() {
                mAgentWeb.getWebCreator().getWebView().evaluateJavascript(finalJsCode, null);
            }
        });
    }

    /**
     * Color 0 is fully transparent, and the hardware layer draws the view through a GPU texture.
     */
    private void setViewTransparent(View view) {
        view.setBackgroundColor(0);
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    public void initImmersionBar() {
        // Dark status bar icons, with rel_title pushed below the status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBarMarginTop(R.id.rel_title)
                .init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Log.e("", "");
    }

    /**
     * Resetting isLoadWeb makes onHiddenChanged request a page again on the next show.
     */
    @Override
    public void onDestroyView() {
        isLoadWeb = false;
        super.onDestroyView();
        if (null != mAgentWeb && null != mAgentWeb.getWebLifeCycle()) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only on becoming visible while no page is loaded for this view.
        if (!hidden && !isLoadWeb) {
            VipInfoManager.getInstance().getMiguUrl(new CommonCallBack<RealEquityResult>() {
                @Override
                public void onSuccess(RealEquityResult realEquityResult) {
                    setIntentData(realEquityResult);
                }
            });
        }
    }

    /**
     * Page JavaScript calls these methods on a WebView background thread, not the main thread.
     */
    class HybridNativeApi {

        @JavascriptInterface
        public void closePage() {
            getActivity().finish();
        }

        @JavascriptInterface
        public void callNative(String strdata) {
        }
    }

    /**
     * Builds a javascript: URL that calls window[methodName] with data as one single-quoted string
     * and posts its evaluation to the web view. An empty methodName does nothing, and null data
     * becomes empty. For example, methodName "update" with data "ok" gives
     * javascript:(function(){window.update('ok')})().
     */
    private void callJs(String methodName, String data) {
        if (TextUtils.isEmpty(methodName)) return;
        String argument = data != null ? data : "";
        String jsStr = "javascript:(function(){window." + methodName + "('" + (TextUtils.isEmpty(argument) ? "" : argument) + "')})()";
        mAgentWeb.getWebCreator().getWebView().post(new Runnable() {
            @Override
            public void run() {
                mAgentWeb.getWebCreator().getWebView().evaluateJavascript(jsStr, null);
            }
        });
    }
}
