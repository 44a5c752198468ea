/*
 * Shows a URL in a ProgressWebViewWrap and lets the page trigger a share. actionStart and
 * actionStartNoBar pass the URL and an isHideBar flag. onCreate wires the back button, applies the
 * flag and loads the URL with a listener whose onClose and share callbacks act. The first share
 * request fetches share content from the API and caches it in shareMsgBean, and later requests
 * reuse it. Both the back button and the back key step back through the web history before
 * leaving.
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

public class WebEquityActivity extends BaseActivity {
    String webUrl = "";
    /**
     * This stays null until the first successful fetch. After that, every share shows this same
     * content.
     */
    public ShareMsgBean shareMsgBean;
    ActivityActWebViewBinding binding;

    public static void actionStart(Context context, String url) {
        Intent intent = new Intent(context, WebEquityActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("isHideBar", false);
        context.startActivity(intent);
    }

    /**
     * Same as actionStart, except the page opens with the back button hidden.
     */
    public static void actionStartNoBar(Context context, String url) {
        Intent intent = new Intent(context, WebEquityActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("isHideBar", true);
        context.startActivity(intent);
    }

    @Override
    public void initBinding() {
        baseBinding = binding = ActivityActWebViewBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_act_web_view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {

    }

    /**
     * All setup happens here after super.onCreate rather than in initView, which is empty.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.tvWebBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back one page in the web history while there is one; otherwise it closes
                // the screen.
                if (binding.webView.getWebView().canGoBack()) {
                    binding.webView.getWebView().goBack();
                } else {
                    finish();
                }

            }
        });


        if (getIntent() != null) {
            webUrl = getIntent().getStringExtra("url");
            // A missing flag counts as false, so the back button is shown.
            boolean isHide = getIntent().getBooleanExtra("isHideBar", false);

            if (isHide) {
                binding.tvWebBack.setVisibility(View.GONE);
            } else {
                binding.tvWebBack.setVisibility(View.VISIBLE);
            }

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
                public void share(String shareId) {
                    // Only the first request fetches. Once the bean is cached, the shareId of
                    // later requests is not used.
                    if (shareMsgBean == null) {
                        getShareAppData(shareId);
                    } else {
                        showShare(shareMsgBean);
                    }
                }
            });

        }
    }

    @Override
    protected void initImmersionBar() {
        // Uses a dark status-bar font and adds a top margin to web_view so the page starts below
        // the status bar.
        ImmersionBar.with(this).statusBarDarkFont(true)
                .titleBarMarginTop(R.id.web_view)
                .init();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only while the web history can go back; otherwise the default
        // back handling applies.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (binding.webView.getWebView().canGoBack()) {
                binding.webView.getWebView().goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    private void getShareAppData(String id) {
        // The request runs on the io scheduler and its result arrives on the main thread. Code 0
        // caches and shares the bean only when both d and d.data are non-null. Any other code
        // shows the message m as a toast, and a failed request is ignored.
        ApiUtil.getApiInstance().getShareHeHuanData(4, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiModel -> {
                    if (0L == apiModel.getC()) {
                        if (apiModel.getD() != null) {
                            if (apiModel.getD().data != null) {
                                shareMsgBean = apiModel.getD().data;
                                showShare(shareMsgBean);
                            }
                        }
                    } else {
                        ToastUtils.showShort(apiModel.getM());
                    }
                }, throwable -> {
                });
    }

    private void showShare(ShareMsgBean infoBean) {
        // Copies the bean's avatar, head text, head image, URL, title and description into the
        // ShareManager builder with share type 1 and an empty ShareBundle, then starts the URL
        // share.
        ShareBundle bundle = new ShareBundle();
        ShareManager.with(this)
                .shareType(1)
                .shareImage(infoBean.friendAvatar)
                .setTitleContent(infoBean.headContent)
                .setHeadImgUrl(infoBean.headImgUrl)
                .shareUrl(infoBean.shareUrl)
                .shareTitle(infoBean.title)
                .setDescribtion(infoBean.content)
                .shareBundle(bundle)
                .goWechatShareUrl();

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public IPresent createPresenter() {
        return null;
    }
}
