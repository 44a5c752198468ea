/*
 * Wraps a web view and a horizontal progress bar into one layout, configures the web view for
 * script-heavy pages, and routes page events back to a single listener. The constructor enables
 * JavaScript, DOM storage and mixed content, installs the private client classes, and registers
 * itself as the hybrid script bridge. It also starts a one-second animation that moves the bar
 * toward 90 before real progress arrives. loadUrl stores the OnListner that the chrome client and
 * the bridge methods later notify about titles, completion, closing and sharing. Certain app URL
 * schemes are handed to other apps through intents instead of being loaded in the page.
 */
package com.ixrotec.common.view.web;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixrotec.common.R;
import com.ixrotec.common.logger.QLogUtil;

import java.util.concurrent.TimeUnit;

public class ProgressWebViewWrap extends FrameLayout {
    private static final String TAG = "ProgressWebViewWrap";

    /**
     * Upper bound of the simulated progress; real progress only adds up to ten more points above
     * this value.
     */
    private static final int FAKE_PROGRESS_VALUE = 90;

    /**
     * progressbar 模拟进度
     */
    HorizontalProgressView mProgressBar;
    /**
     * webview
     */
    NewWebView mWebView;

    private final Context context;

    public ProgressWebViewWrap(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.progress_webview, this);
        mProgressBar = findViewById(R.id.progress);
        mWebView = findViewById(R.id.webview);

        this.context = context;

        WebSettings settings = mWebView.getSettings();
        // 支持js
        settings.setJavaScriptEnabled(true);
        // 设置字体默认缩放大小
        settings.setTextZoom(100);
        // Every load goes to the network instead of the HTTP cache, so pages show current content.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //支持缩放
        settings.setSupportZoom(true);
        //启用内置的缩放控件
        settings.setBuiltInZoomControls(true);
        // 设置网页布局类型：
        // 1、LayoutAlgorithm.NARROW_COLUMNS ：适应内容大小
        // 2、LayoutAlgorithm.SINGLE_COLUMN:适应屏幕，内容将自动缩放
        //设置布局方式
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //将图片调整到适合webview的大小
        settings.setUseWideViewPort(true);
        //缩放至占满整个webview
        settings.setLoadWithOverviewMode(true);
        //开启DOM Storage API
        settings.setDomStorageEnabled(true);

        // 允许加载混合内容
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // Lets page audio and video start playing without a tap.
        settings.setMediaPlaybackRequiresUserGesture(false);

        // Exposes this view's @JavascriptInterface methods closePage, cashCodeShare and
        // saveImgToAlbum to page script under the name hybrid.
        mWebView.addJavascriptInterface(this, "hybrid");

        // 设置setWebChromeClient对象
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient());
        // 动画效果:从 0 到 FAKE_PROGRESS_VALUE
        final ValueAnimator animator = ValueAnimator.ofFloat(0, FAKE_PROGRESS_VALUE).setDuration(1000);
        // Eases in and out, so the bar speeds up and then slows as it approaches 90.
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progressValue = (float) animation.getAnimatedValue();
                mProgressBar.setProgress(progressValue);
            }
        });

    }

    public boolean canGoBackOfWebView() {
        return mWebView.canGoBack();
    }

    public NewWebView getWebView() {
        return mWebView;
    }

    /**
     * The callbacks that read onListner arrive asynchronously after this call returns, so storing
     * it after starting the load still lets them see it.
     */
    public void loadUrl(String url, OnListner l) {
        mWebView.loadUrl(url);
        QLogUtil.logD(TAG, "===" + url);
        onListner = l;
    }

    /**
     * Decides which URLs leave the web view; returning true stops the web view from loading them
     * itself, while any other URL gets the default handling.
     */
    private class WebViewClient extends android.webkit.WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("weixin://wap/pay?")) {// 判断是否是微信支付
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                view.getContext().startActivity(intent);
                return true;
            } else if (url.startsWith("weixin://dl/")) {// 判断是否是微信支付
                // Steps the web view back one history entry before handing the link to another
                // app.
                mWebView.goBack();//返回上一页
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                view.getContext().startActivity(intent);
                return true;
            } else if (url.contains("platformapi/startApp")) {
                try {
                    // Parses the URL as an intent: URI; adding the BROWSABLE category and clearing
                    // the component limits resolution to activities that accept browser links,
                    // rather than a component named in the URL. Any parse or launch failure is
                    // dropped, and the URL is still consumed.
                    Intent intent2 = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent2.addCategory("android.intent.category.BROWSABLE");
                    intent2.setComponent(null);
                    view.getContext().startActivity(intent2);
                } catch (Exception e) {

                }
                return true;
            }else if (url.startsWith("alipays://")) {//跳转支付宝
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    context.startActivity(intent);
                    // Runs only after startActivity succeeds, so if no app handles the link the
                    // page stays where it is and the toast is shown instead.
                    mWebView.goBack();//返回上一页
                } catch (ActivityNotFoundException anf) {
                    ToastUtils.showShort( "请安装支付宝客户端");
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }
    }

    private class WebChromeClient extends android.webkit.WebChromeClient {

        /**
         * 经用户确认后授予网页请求的权限
         * @param request PermissionRequest
         */
        @Override
        public void onPermissionRequest(PermissionRequest request) {
            // Each button and cancelling the dialog answer the request; OK grants all the
            // resources the page asked for in one step.
            new AlertDialog.Builder(getContext())
                    .setMessage(request.getOrigin() + " 请求使用设备权限，是否允许？")
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> request.grant(request.getResources()))
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> request.deny())
                    .setOnCancelListener(dialog -> request.deny())
                    .show();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            // At 100 the bar is dismissed and the listener, if any, gets onFinish.
            if (newProgress == 100) { // 页面加载完成，隐藏进度条
                mProgressBar.dismiss();
                if (onListner != null) {
                    // 页面加载完毕
                    onListner.onFinish();
                }
            } else { // 显示进度条及更新进度
                // A bar hidden earlier is made visible again when a new load reports progress
                // below 100.
                if (mProgressBar.getVisibility() == GONE) {
                    mProgressBar.setVisibility(VISIBLE);
                }
                // Maps real progress onto the range above the fake animation: 30 gives (int)(3.0)
                // + 90 = 93, and 99 gives (int)(9.9) + 90 = 99.
                mProgressBar.setProgress((int) (newProgress * 0.1f) + FAKE_PROGRESS_VALUE);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

            // Empty titles and titles containing the current page URL are not passed on, so only a
            // title the page names itself reaches the listener.
            if (onListner != null && !TextUtils.isEmpty(title) && !title.contains(view.getUrl())) {
                onListner.titleCallBack(title);
            }
        }
    }

    @JavascriptInterface
    public void closePage() {
        // Script bridge methods are called on a background thread, so the listener call is posted
        // to the main thread; it expects a listener already set by loadUrl.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onListner.onClose();
            }
        });
    }

    @JavascriptInterface
    public void cashCodeShare(String cashCode) {
        // Uses the same thread hop as closePage; the code string from the page is handed unchanged
        // to the listener's share.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onListner.share(cashCode);
            }
        });
    }

    @JavascriptInterface
    public void saveImgToAlbum(String imgUrl) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Waits 500 ms on a single background thread, then starts a Glide load of the
                // page-supplied URL. The bitmap arrives in onResourceReady, which saves it to the
                // album as PNG and shows a toast only when save2Album returns a non-null result.
                ThreadUtils.executeBySingleWithDelay(new ThreadUtils.SimpleTask<String>() {
                    @Override
                    public String doInBackground() throws Throwable {
                        Glide.with(context).asBitmap().load(imgUrl).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                //资源就绪后回调
                                if (ImageUtils.save2Album(resource, Bitmap.CompressFormat.PNG) != null) {
                                    ToastUtils.showShort("保存成功");
                                }
                            }
                        });
                        // The task's result is unused: onSuccess does nothing, and saving happens
                        // in the Glide callback, not here.
                        return "";
                    }

                    @Override
                    public void onSuccess(String result) {
                    }
                },500, TimeUnit.MILLISECONDS);

            }
        });
    }

    /**
     * Set by loadUrl and read by the chrome client and the bridge methods; it is null until
     * loadUrl runs.
     */
    private OnListner onListner;

    /**
     * Every method has an empty default, so a caller implements only the events it needs, as
     * CommonWebActivity does with titleCallBack alone.
     */
    public interface OnListner {
        default void titleCallBack(String title) {
        }

        default void onFinish() {
        }

        /**
         * 关闭当前webview
         */
        default void onClose() {
        }

        default void share(String cashCode) {

        }
    }
}
