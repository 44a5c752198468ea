/*
 * Shows the result screen after a payment over a blurred backdrop, with a close button and one
 * action button whose role follows the type extra. With type 1 the button shares: the share
 * message is fetched from the API on the first tap, cached in shareMsgBean and shown in a share
 * popup. Any other type opens a card detail screen for orderId, chosen by cardType, and closes
 * this screen. Closing with type 2 and cardType 1 also opens the gift card list.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityPayresultBinding;
import com.sylera.pocketradio.http.ApiUtil;
import com.sylera.pocketradio.model.bean.ShareMsgBean;
import com.sylera.pocketradio.share.entity.ShareBundle;
import com.sylera.pocketradio.share.manager.ShareManager;
import com.sylera.pocketradio.share.weights.CustomPopWindow;
import com.sylera.pocketradio.share.weights.QyShareView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.mvp.IPresent;

import eightbitlab.com.blurview.RenderScriptBlur;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayResultActivity extends BaseActivity {
    ActivityPayresultBinding binding;
    /**
     * Defaults to 1 and is overwritten from the extra in initData and onNewIntent.
     */
    private int type = 1;// 1:通知家人 2:去赠卡
    /**
     * Null until the first successful fetch; later share taps reuse it without another request.
     */
    public ShareMsgBean shareMsgBean;

    /**
     * Holds the popup returned by startShareLayout so the share listener can dismiss it.
     */
    CustomPopWindow shareWidown;
    //    id
    private int orderId = -1;
    /**
     * Stays -1 when the extra is missing; 1 selects the Dz card screens, any other value the St
     * card screen.
     */
    private int cardType = -1;

    private int BLUR_ID = 514214;
    private Float DEFAULT_BLUR_RADIUS = 5f;
    private Boolean DEFAULT_BLUR_LIVE = false;

    /**
     * Fixed at DEFAULT_BLUR_RADIUS, 5.
     */
    private Float blurRadius() {
        return DEFAULT_BLUR_RADIUS;
    }

    private Boolean liveBackground() {
        return DEFAULT_BLUR_LIVE;
    }


    /**
     * All three values go as int extras, read back in initData with defaults 1, -1 and -1.
     */
    public static void actionStart(Context context, int type, int orderId, int cardType) {
        Intent intent = new Intent(context, PayResultActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("orderId", orderId);
        intent.putExtra("cardType", cardType);
        context.startActivity(intent);
    }


    @Override
    public IPresent createPresenter() {
        return null;
    }

    @Override
    public void initBinding() {
        binding = ActivityPayresultBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payresult;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBarMarginTop(R.id.ivClose).init();
    }

    @Override
    public void initView() {
        binding.ivClose.setOnClickListener(this::onClick);
        binding.tvShare.setOnClickListener(this::onClick);
        // Reads type as it stands when initView runs; any value other than 1 gets the gift-card
        // label.
        if (type == 1) {
            binding.tvShare.setText("通知家人");
        } else {
            binding.tvShare.setText("去赠卡");
        }


        // The blur samples the window's decor view and clears each frame with its background;
        // liveBackground is false, so the transformation matrix is treated as fixed.
        binding.mBulView
                .setupWith((ViewGroup) getWindow().getDecorView())
                .setFrameClearDrawable(getWindow().getDecorView().getBackground())
                .setBlurAlgorithm(new RenderScriptBlur(this))
                .setHasFixedTransformationMatrix(!liveBackground())
                .setBlurRadius(blurRadius());


    }

    @Override
    public void initData(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 1);
        orderId = getIntent().getIntExtra("orderId", -1);
        cardType = getIntent().getIntExtra("cardType", -1);
    }

    @Override
    protected void onNewIntent(@NonNull Intent intent) {
        super.onNewIntent(intent);
        // Only type is reread from a new intent; orderId, cardType and the button label keep their
        // earlier values.
        type = intent.getIntExtra("type", 1);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivClose) {
            // finish is called first, then the gift card list opens only for type 2 with cardType
            // 1; other types just close.
            finish();
            if (type == 2) {
                if (cardType == 1) {
                    ActivityUtils.startActivity(BuyGiftCardListActivity.class);
                }
            }
        } else if (v.getId() == R.id.tvShare) {
            if (type == 1) {
                // The first tap fetches and then shows from the network callback, so that tap
                // waits for the request.
                if (shareMsgBean == null) {
                    getShareAppData();
                } else {
                    showShare(shareMsgBean);
                }
            } else {
                // Opens the detail screen for the paid order and then finishes, so back from the
                // details does not return here.
                if (cardType == 1) {
                    DzCardDetailsActivity.launcher(this, orderId);
                    finish();
                } else {
                    StCardDetailsActivity.launcher(this, orderId);
                    finish();
                }
            }
        }
    }

    private void showShare(ShareMsgBean shareMsgBean) {
        ShareBundle shareBundle = new ShareBundle();
        // shareWidown is assigned from startShareLayout, and both listener callbacks dismiss that
        // same popup, so a completed share or a click inside it closes it.
        shareWidown = ShareManager.with(this)
                .shareType(1)
                .shareImage(shareMsgBean.friendAvatar) // 分享图片
                .setTitleContent(shareMsgBean.headContent) // 标题
                .setHeadImgUrl(shareMsgBean.headImgUrl) // 头像
                .shareUrl(shareMsgBean.shareUrl)
                .shareTitle(shareMsgBean.title)
                .setDescribtion(shareMsgBean.content) // 描述
                .shareBundle(shareBundle) // 扩展字段
                .setShareSuccessListener(new QyShareView.ShareSuccessListener() {
                    @Override
                    public void shareSuccess(int type) {
                        shareWidown.dissmiss();
                    }

                    @Override
                    public void shareClick() {
                        shareWidown.dissmiss();
                    }
                })
                .setIsBack(true)
                .startShareLayout();
    }

    /**
     * 获取分享
     */
    private void getShareAppData() {
        // Requests share data with 3 and null on an IO thread and handles the result on the main
        // thread.
        ApiUtil.getApiInstance().getShareHeHuanData(3, null).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            // A code of 0 with a non-null payload caches and shows it; a non-zero code shows the
            // message text as a toast; a failed request ends with nothing shown.
            if (result.getC() == 0) {
                if (result.getD() != null && result.getD().data != null) {
                    shareMsgBean = result.getD().data;
                    showShare(shareMsgBean);
                }
            } else {
                ToastUtils.showShort(result.getM());
            }
        }, throwable -> {

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking by simple class name, started here and ended in onPause.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
