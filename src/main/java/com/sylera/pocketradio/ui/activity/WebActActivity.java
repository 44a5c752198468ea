/*
 * Hosts a web page in a progress-showing WebView wrapper, opened with a URL and a flag that can
 * hide the back button. Back taps, whether on the button or the hardware key, step back through
 * the page history before closing the activity. When the page asks to share, the share details are
 * fetched once from the server, cached in shareMsgBean, and handed to ShareManager for a WeChat
 * link share. Later share requests reuse the cache, and no presenter is involved.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityActWebViewBinding;
import com.sylera.pocketradio.http.ApiUtil;
import com.sylera.pocketradio.model.bean.ShareMsgBean;
import com.sylera.pocketradio.share.entity.ShareBundle;
import com.sylera.pocketradio.share.manager.ShareManager;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.mvp.IPresent;
import com.ixrotec.common.view.web.ProgressWebViewWrap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WebActActivity extends BaseActivity {

    ActivityActWebViewBinding binding;

    String webUrl = "";

    /**
     * Opens the page with the back button visible.
     */
    public static void actionStart(Context context, String url) {
        Intent starter = new Intent(context, WebActActivity.class);
        starter.putExtra("url", url);
        starter.putExtra("isHideBar", false);
        context.startActivity(starter);
    }

    /**
     * Same as actionStart but hides the back button; the page can still close itself through
     * onClose.
     */
    public static void actionStartNoBar(Context context, String url) {
        Intent starter = new Intent(context, WebActActivity.class);
        starter.putExtra("url", url);
        starter.putExtra("isHideBar", true);
        context.startActivity(starter);
    }


    @Override
    public void initBinding() {
        binding = ActivityActWebViewBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public IPresent createPresenter() {
        // No presenter; all work happens in this activity.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_act_web_view;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // binding is used right after this call, so it must already be inflated by the time
        // super.onCreate returns.
        super.onCreate(savedInstanceState);


        binding.tvWebBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back in the page history first and finishes the activity only when there is
                // nothing left to go back to.
                if (binding.webView.getWebView().canGoBack()) {
                    binding.webView.getWebView().goBack();
                } else {
                    finish();

                }
            }
        });
        if (getIntent() != null) {
            webUrl = getIntent().getStringExtra("url");
            // Defaults to false, so an intent without the flag shows the back button.
            boolean isHideBar = getIntent().getBooleanExtra("isHideBar", false);
            binding.tvWebBack.setVisibility(isHideBar ? View.GONE : View.VISIBLE);
            binding.webView.loadUrl(webUrl, new ProgressWebViewWrap.OnListner() {
                @Override
                public void titleCallBack(String title) {

                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onClose() {
                    finish();
                }

                @Override
                public void share(String url) {
                    // The first share request triggers a network fetch. Once that succeeds, the
                    // cached bean is shown directly, so the same details are reused even if a
                    // later request passes another url.
                    if (shareMsgBean == null) {
                        getShareAppData(url);
                    } else {
                        showShare(shareMsgBean);
                    }
                }
            });
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBarMarginTop(R.id.tv_web_back).init();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key only while the WebView has history; otherwise the default handling
        // closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && binding.webView.getWebView().canGoBack()) {
            binding.webView.getWebView().goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stays null until the first successful fetch in getShareAppData.
     */
    public ShareMsgBean shareMsgBean;

    private void getShareAppData(String jsonObject) {
        ApiUtil.getApiInstance()
                .getShareHeHuanData(4, jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResult -> {
                    // A code of 0 means success; any other code shows the server message as a
                    // toast.
                    if (baseResult.getC() == 0) {
                        // A success without data leaves shareMsgBean null, and so does a request
                        // error, so the next share request fetches again.
                        if (baseResult.getD() != null && baseResult.getD().data != null) {
                            shareMsgBean = baseResult.getD().data;
                            showShare(shareMsgBean);
                        }

                    } else {
                        ToastUtils.showShort(baseResult.getM());
                    }

                }, throwable -> {
                });
    }

    private void showShare(ShareMsgBean bean) {

        ShareBundle shareBundle = new ShareBundle();

        // Builds a WeChat link share from the bean's avatar, header text, header image, URL, title
        // and description.
        ShareManager.with(WebActActivity.this)
                .shareType(1)
                .shareImage(bean.friendAvatar)
                .setTitleContent(bean.headContent)
                .setHeadImgUrl(bean.headImgUrl)
                .shareUrl(bean.shareUrl)
                .shareTitle(bean.title)
                .setDescribtion(bean.content)
                .shareBundle(shareBundle)
                .goWechatShareUrl();

    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
}
