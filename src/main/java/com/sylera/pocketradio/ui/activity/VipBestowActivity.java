/*
 * Screen for giving membership to another phone number. It asks the presenter for transfer
 * details, and the presenter calls back into the result methods below, which cache the detail and
 * share data and pick one of three panels. Click handlers only act on that cached data. A
 * successful give or cancel requests the details again, so the panels always reflect the server
 * state. Share content sits in a static field, so every instance of this screen reads the same
 * value.
 */
package com.sylera.pocketradio.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityVipbestowBinding;
import com.sylera.pocketradio.model.bean.ShareMsgBean;
import com.sylera.pocketradio.model.result.GiveVipDetailResult;
import com.sylera.pocketradio.presenter.OnSiteContract;
import com.sylera.pocketradio.presenter.OnSiteMainPresenter;
import com.sylera.pocketradio.share.entity.ShareBundle;
import com.sylera.pocketradio.share.manager.ShareManager;
import com.sylera.pocketradio.share.weights.CustomPopWindow;
import com.sylera.pocketradio.share.weights.QyShareView;
import com.sylera.pocketradio.util.SpannableStringUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.util.CountlyUtil;
import com.ixrotec.common.util.DialogUtils;

/**
 * 类描述：会员转赠页面
 */
public class VipBestowActivity extends BaseActivity<OnSiteContract.Presenter> implements OnSiteContract.View {

    ActivityVipbestowBinding binding;
    /**
     * Null until the first successful detail callback. The confirm and cancel handlers rely on it
     * being loaded.
     */
    GiveVipDetailResult giveVipDetailResult;
    /**
     * Static, so a value set by one instance stays visible after this screen is finished and
     * started again. Both the detail callback and a successful give overwrite it.
     */
    public static ShareMsgBean shareMsgBean;

    /**
     * Kept as a field so the share listener callbacks can dismiss the popup that this builder call
     * returned.
     */
    CustomPopWindow shareWidown;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vipbestow;
    }

    @Override
    public void initBinding() {
        binding = ActivityVipbestowBinding.inflate(LayoutInflater.from(this));
        // Hands the inflated binding to the base class, which presumably uses it as the content
        // view.
        baseBinding = binding;
    }

    @Override
    public OnSiteContract.Presenter createPresenter() {
        return new OnSiteMainPresenter();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBarMarginTop(R.id.rel_title).init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The only initial data load. Every panel stays in its layout default until this request
        // answers.
        getPresenter().giveVipDetail();
    }

    @Override
    public void initView() {
        binding.relTitle.tvLeft.setOnClickListener(this::onClick);
        binding.relTitle.tvTitle.setText("会员转赠");
        binding.tvZzZcfs.setOnClickListener(this::onClick);
        binding.tvZzConfirm.setOnClickListener(this::onClick);
        binding.tvCancleZz.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvLeft) {
            finish();
        } else if (id == R.id.tv_zz_confirm) {
            // Taps do nothing at all until detail data has loaded.
            if (giveVipDetailResult != null) {
                // A remaining transfer count of zero or less shows an informational dialog instead
                // of sending a request.
                if(giveVipDetailResult.getGiveNumber() > 0){
                    String phone = binding.diPanelEt.getText().toString().trim();
                    // Only a phone number that passes the simple mobile-format check is sent to
                    // the presenter. Any other input just shows a toast.
                    if(RegexUtils.isMobileSimple(phone)){
                        getPresenter().giveVip(phone);
                    }else {
                        ToastUtils.showShortToast("请输入正确手机号");
                    }
                }else {
                    DialogUtils.generalDialogCommonStyle2(VipBestowActivity.this, "您的转赠权限已达上限，无法进行转赠", "提示", "我知道了", "", null);

                }

            }

        } else if (id == R.id.tv_zz_zcfs) {
            // Share data comes either from the detail response or from a successful give. If
            // neither has arrived yet, a toast is shown.
            if (shareMsgBean != null)
                showShare(shareMsgBean);
            else
                ToastUtils.showShortToast("数据出错，请重新进入页面");
        } else if (id == R.id.tv_cancle_zz) {
            // Cancelling needs an existing transfer record, because its id is the argument to the
            // cancel request.
            if(giveVipDetailResult!=null && giveVipDetailResult.detail != null){
                DialogUtils.generalDialogCommon(VipBestowActivity.this, "是否取消赠送", "提示", "确认", "取消", new DialogUtils.OnCancleOrOkClickListener() {
                    @Override
                    public void onOkClick(String oklog) {
                        getPresenter().cancelGiveVip(giveVipDetailResult.detail.id);
                    }

                });
            }else {
                ToastUtils.showShortToast("数据出错，请重新进入页面");
            }

        }
    }

    @Override
    public void giveVipResult(boolean isSuccess, ShareMsgBean shareMsgBean, boolean isHalfResult) {
        if(isSuccess && shareMsgBean!=null){
            // The parameter shadows the static field, so the assignment is class-qualified to
            // update the shared value.
            VipBestowActivity.shareMsgBean = shareMsgBean;
            showShare(shareMsgBean);
            // Reloads the details so the panels move to the state after the give.
            getPresenter().giveVipDetail();
        }
    }

    @Override
    public void giveVipDetailResult(boolean isSuccess, GiveVipDetailResult giveVipDetailResult, boolean isHalfResult) {
        // Failed or empty responses are ignored, which leaves the previous cached result and
        // panels unchanged.
        if(isSuccess && giveVipDetailResult!=null){
            this.giveVipDetailResult = giveVipDetailResult;
            // No transfer record means only the first panel is shown. A record with status 0 shows
            // the second panel and status 1 shows the third. Any other status leaves visibility
            // unchanged.
            if (giveVipDetailResult.detail == null) {
                binding.linZz1.setVisibility(View.VISIBLE);
                binding.linZz2.setVisibility(View.GONE);
                binding.linZz3.setVisibility(View.GONE);
            } else {
                if (giveVipDetailResult.detail.getStatus() == 0) {
                    binding.linZz1.setVisibility(View.GONE);
                    binding.linZz2.setVisibility(View.VISIBLE);
                    binding.linZz3.setVisibility(View.GONE);
                    // The prefix "正在向账号：" is 6 characters and the fixed suffix is 18, so the
                    // middle span always covers just the mobile number. For an 11-digit number the
                    // string is 35 characters long, and the highlight runs from 6 to 17.
                    if(!StringUtils.isEmpty(giveVipDetailResult.detail.targetUserMobile)) {
                        String string = "正在向账号：" + giveVipDetailResult.detail.targetUserMobile + " 转赠会员权益，请提醒亲友及时接收。";
                        binding.tvZzBottomDesc.setMovementMethod(LinkMovementMethod.getInstance());
                        SpannableStringUtils.getInstance()
                                .setString(string)
                                .addForeColorSpan(0, 6, Color.parseColor("#80ffffff"))
                                .addForeColorSpan(6, string.length() - 18, Color.parseColor("#FCC000"))
                                .addForeColorSpan(string.length() - 18, string.length(), Color.parseColor("#80ffffff"))
                                .loadView(binding.tvZzBottomDesc);
                    }
                } else if (giveVipDetailResult.detail.getStatus() == 1) {
                    binding.linZz1.setVisibility(View.GONE);
                    binding.linZz2.setVisibility(View.GONE);
                    binding.linZz3.setVisibility(View.VISIBLE);
                    binding.tvZcAccount.setText("" + giveVipDetailResult.detail.targetUserMobile);

                    // The prefix "您还有" is 3 characters and the suffix is 12. If giveNumber is 2,
                    // the string is 16 characters long and only index 3 to 4, the digit "2", gets
                    // the white colour.
                    String string = "您还有" + giveVipDetailResult.giveNumber + "次转赠机会，请谨慎使用！";
                    binding.tvZzSyDesc.setMovementMethod(LinkMovementMethod.getInstance());
                    SpannableStringUtils.getInstance()
                            .setString(string)
                            .addForeColorSpan(0, 3, Color.parseColor("#80ffffff"))
                            .addForeColorSpan(3, string.length() - 12, Color.parseColor("#ffffff"))
                            .addForeColorSpan(string.length() - 12, string.length(), Color.parseColor("#80ffffff"))
                            .loadView(binding.tvZzSyDesc);

                }
            }
            if (giveVipDetailResult.rule != null) {
                binding.tvZzgzTitle.setText("" + giveVipDetailResult.rule.title);
                binding.tvZzgzTitle.setVisibility(StringUtils.isEmpty(giveVipDetailResult.rule.title)? View.GONE : View.VISIBLE);
                String content = giveVipDetailResult.rule.content;
                // Turns literal backslash-n sequences from the response into real line breaks.
                if (!StringUtils.isEmpty(content) && content.contains("\\n")) {
                    content = content.replace("\\n", "\n");
                }
                binding.tvZzgzContent.setText("" + content);
                // Visibility is based on the raw content, so empty content hides the view even
                // though "" + content was already set as its text.
                binding.tvZzgzContent.setVisibility(StringUtils.isEmpty(giveVipDetailResult.rule.content)? View.GONE : View.VISIBLE);
            }
            if(giveVipDetailResult.shareDetail != null){
                // Refreshes the shared share data only when the response includes it. Otherwise
                // any earlier value is kept.
                shareMsgBean = giveVipDetailResult.shareDetail;
            }
        }
    }

    @Override
    public void cancelGiveVipResult(boolean isSuccess) {
        if(isSuccess){
            // Records an analytics event, then reloads details so the panel goes back to its state
            // without a pending transfer.
            CountlyUtil.givingVipSuccessEvent();
            getPresenter().giveVipDetail();
        }
    }

    private void showShare(ShareMsgBean shareMsgBean) {
        ShareBundle shareBundle = new ShareBundle();
        // Builds and shows the share popup from the given bean's avatar, head text, image URL,
        // link, title and description. The returned popup is kept for the callbacks below.
        shareWidown = ShareManager.with(this).shareType(1)
                .shareImage(shareMsgBean.friendAvatar)
                .setTitleContent(shareMsgBean.headContent)
                .setHeadImgUrl(shareMsgBean.headImgUrl)
                .shareUrl(shareMsgBean.shareUrl)
                .shareTitle(shareMsgBean.title)
                .setDescribtion(shareMsgBean.content)
                .shareBundle(shareBundle)
                .setShareSuccessListener(new QyShareView.ShareSuccessListener() {
                    @Override
                    public void shareSuccess(int shareType) {
                        // A successful share or a tap in the share view dismisses the popup,
                        // leaving the user on this screen.
                        shareWidown.dissmiss();
                    }

                    @Override
                    public void shareError() {
                        // On share error the screen restarts itself as a new instance. That
                        // instance reloads its details in initData, and the static share data
                        // carries over.
                        finish();
                        ActivityUtils.startActivity(VipBestowActivity.class);
                    }

                    @Override
                    public void shareClick() {
                        shareWidown.dissmiss();
                    }
                }).setIsBack(true).startShareLayout();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are paired with onResume and onPause, so the analytics page time
        // covers only the period when the screen is in the foreground.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
}
