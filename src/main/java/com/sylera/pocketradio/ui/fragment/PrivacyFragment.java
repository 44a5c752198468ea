/*
 * Shows the privacy agreement as a full-screen dialog. onCreateView inflates the layout and keeps
 * the WebView and title view, then onViewCreated styles the system bars and loads the agreement
 * page built from WebViewActivity's base and path strings. The back, confirm and cancel buttons
 * share one click handler, which forwards the tap to a listener set by the caller and then closes
 * the dialog. The WebView keeps every link in place, refuses pages with SSL errors and replaces
 * the page title with a fixed heading. show adds the dialog with an immediate commit, so a second
 * call sees isAdded and does nothing.
 */
package com.sylera.pocketradio.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.ui.activity.WebViewActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.ixrotec.common.util.LogUtil;

/**
 *  隐私政策 webView 弹框
 */

public class PrivacyFragment extends DialogFragment implements View.OnClickListener {

    private WebView webview;
    /**
     * Set on the first onPageStarted and never cleared, so the extra load there happens at most
     * once per instance.
     */
    private boolean isLoadUrl = false;
    private TextView titleTv;
    /**
     * Caller-supplied handler that receives every button tap; while it is null, taps only dismiss
     * the dialog.
     */
    private View.OnClickListener onClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run in onCreate, before the dialog is built; the style resource decides
        // the window's look.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_operate_message);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent) //指定状态栏颜色
                .statusBarDarkFont(true) //指定状态栏字体黑色
                .navigationBarColor(R.color.transparent) //指定导航栏颜色
                .navigationBarDarkIcon(true) //指定底部导航栏图标颜色
                .init();
        // Runs here and not in onCreateView because it needs the webview field that onCreateView
        // assigns.
        initWebView();
    }

    private void initWebView() {
        // PrivacyThreeFragment builds its link from the same concatenation, so both open the same
        // page.
        String url = WebViewActivity.webBaseUrl + WebViewActivity.aggreementUrl;
        //WebClient
        webViewSetWebViewClient();
        //ChromeClient
        webViewSetWebChromeClient();

        //允许混合内容加载
        if (Build.VERSION.SDK_INT >= 21) {
            // 0 is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, so an HTTPS page may pull HTTP
            // resources; the setting only exists from API 21, hence the version check.
            webview.getSettings().setMixedContentMode(0);
        }

        //设置WebView属性
        WebSettings settings = webview.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setBlockNetworkImage(false);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setJavaScriptEnabled(true); //开启JavaScript支持
        settings.setMediaPlaybackRequiresUserGesture(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Clearing the cache, disk files included, makes each opening of the dialog fetch a fresh
        // copy of the agreement.
        webview.clearCache(true);
        LogUtil.e("webActivity", "protocolWeb url:" + url);
        // Both clients are attached above, before this call, so the very first navigation already
        // goes through them.
        webview.loadUrl(url);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog is non-null here because DialogFragment builds its dialog before inflating the
        // view; the transparent window background lets the layout's own shape show at its edges.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.fragment_privacy, container, false);
        webview = (WebView) view.findViewById(R.id.webview);
        titleTv = (TextView) view.findViewById(R.id.privacy_title_tv);
        // All three buttons share this fragment as listener; the caller's listener tells them
        // apart by view id.
        view.findViewById(R.id.web_back_tv).setOnClickListener(this);
        view.findViewById(R.id.login_privacy_confirm).setOnClickListener(this);
        view.findViewById(R.id.login_privacy_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (onClickListener != null) {
            onClickListener.onClick(v);
        }
        // Closes after any button, whichever it was, and uses the state-loss variant so a tap
        // after onSaveInstanceState does not throw.
        dismissAllowingStateLoss();
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private void webViewSetWebChromeClient() {
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!TextUtils.isEmpty(title)) {
                    // The page's own title is never shown; a non-empty title only triggers the
                    // fixed heading, and an empty one leaves the layout's default text.
                    titleTv.setText("用户隐私政策");
                }
            }

        });
    }

    private void webViewSetWebViewClient() {
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //拦截url 可以进行自己的处理
                LogUtil.p("url:" + url);
                // Loading the link in this view and returning true keeps every navigation inside
                // the dialog instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            /**
             * SSL请求出错时取消加载
             */
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling leaves the page unloaded rather than showing content after a failed
                // certificate check.
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LogUtil.e("webActivity", "onPageStarted");
                //页面开始请求时调用
                if (!isLoadUrl) {
                    // On the first page start the same URL is requested again; isLoadUrl stops the
                    // second start, which that request causes, from repeating it.
                    isLoadUrl = true;
                    view.loadUrl(url);
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                //页面结束时调用
                LogUtil.e("webActivity", "onPageFinished");
                super.onPageFinished(view, url);
            }
        });
    }

    public void show(FragmentActivity activity) {
        if (!isAdded()) {
            // Uses the class name as tag; the isAdded check stops the same instance from being
            // added twice.
            show(activity.getSupportFragmentManager(), getClass().getName());
        }
    }

    /**
     * commitNowAllowingStateLoss avoids the exception when showing after state is saved, but the
     * dialog may not come back after re-creation. The add runs at once, so isAdded guards a second
     * show.
     */
    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitNowAllowingStateLoss();
    }
}
