/*
 * Lets the user buy a VIP membership as a gift for a phone number and pay for it through WeChat.
 * On start it reads the phone and other id from the intent, shows the cached VIP goods price and
 * benefit images from VipInfoManager, and asks the presenter for the gift rules. Tapping send runs
 * several checks and a confirm dialog, then the presenter creates an order. createVipOrderResult
 * hands the WeChat pay data to PayHelper, whose callbacks onPaySuccess, onPayFail and onPayCancel
 * close the flow. vipGoodsData is shared by the price display, the order request and the success
 * analytics.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityVipgiftBinding;
import com.sylera.pocketradio.http.ApiUtil;
import com.sylera.pocketradio.model.bean.HomeServiceMainBean;
import com.sylera.pocketradio.model.bean.ShareMsgBean;
import com.sylera.pocketradio.model.result.MembersRuleResult;
import com.sylera.pocketradio.pay.IPayCallback;
import com.sylera.pocketradio.pay.PayHelper;
import com.sylera.pocketradio.pay.PayInfoEntity;
import com.sylera.pocketradio.presenter.OnSiteContract;
import com.sylera.pocketradio.presenter.OnSiteMainPresenter;
import com.sylera.pocketradio.share.entity.ShareBundle;
import com.sylera.pocketradio.share.manager.ShareManager;
import com.sylera.pocketradio.share.weights.CustomPopWindow;
import com.sylera.pocketradio.share.weights.QyShareView;
import com.sylera.pocketradio.ui.adapter.VipImgListAdapter;
import com.sylera.pocketradio.ui.dialog.ConsentAgreementDialog;
import com.sylera.pocketradio.util.SpannableStringUtils;
import com.sylera.pocketradio.util.Utils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.bean.BuyVipBody;
import com.ixrotec.common.bean.TestSnResult;
import com.ixrotec.common.bean.UserInfo;
import com.ixrotec.common.bean.VipGoodsInfoBean;
import com.ixrotec.common.bean.VipInfoBean;
import com.ixrotec.common.event.UserInfoUpdateEvent;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.manager.VipInfoManager;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.CountlyUtil;
import com.ixrotec.common.util.DialogUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 赠送会员
 */
public class VipGiftActivity extends BaseActivity<OnSiteContract.Presenter> implements OnSiteContract.View, IPayCallback {

    ActivityVipgiftBinding binding;
    private PayHelper mPayHelper;
    UserInfo userInfo;
    CustomPopWindow shareWidown;
    public ShareMsgBean shareMsgBean;
    private String phoneNum = "";
    private String otherId = "";
    /**
     * Taken from the cached VIP info in setViewVipGoodsInfo; while it is null, onClick refuses to
     * create an order.
     */
    private VipGoodsInfoBean vipGoodsData;

    /**
     * The extra keys "phoneNum" and "otherId" must match the keys initData reads back.
     */
    public static void jumpTo(Context context, String phone,String otherId) {
        Intent intent = new Intent(context, VipGiftActivity.class).putExtra("phoneNum", phone).putExtra("otherId", otherId);
        context.startActivity(intent);
    }

    @Override
    public OnSiteContract.Presenter createPresenter() {
        return new OnSiteMainPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vipgift;
    }

    @Override
    public void initBinding() {
        binding = ActivityVipgiftBinding.inflate(LayoutInflater.from(this));
        // The same binding is also stored in the base class field baseBinding.
        baseBinding = binding;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        phoneNum = getIntent().getStringExtra("phoneNum");
        otherId = getIntent().getStringExtra("otherId");

        // Registers this activity as the IPayCallback, so payment results come back to
        // onPaySuccess, onPayFail or onPayCancel; the helper is released in onDestroy.
        mPayHelper = new PayHelper(mActivity, this);
        setViewVipGoodsInfo();
        // The answer arrives asynchronously in giftMembersRuleResult.
        getPresenter().giftMembersRule();
        // The phone field is prefilled only when the extra is present and non-empty;
        // StringUtils.isEmpty also treats null as empty.
        if (!StringUtils.isEmpty(phoneNum)) {
            binding.etPhoneView.setText(phoneNum);
        }
    }

    @Override
    public void initView() {
        // Both taps go through onClick, which drops rapid repeats via CommonUtils.checkClick.
        binding.relTitle.tvLeft.setOnClickListener(this::onClick);
        binding.linSend.setOnClickListener(this::onClick);

        binding.relTitle.tvTitle.setText("赠送会员");

        userInfo = UserManager.getInstance().getUserInfo();
        binding.tvVipAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // Returning true consumes the long press, so no further long-click handling runs on the
        // agreement text.
        binding.tvVipAgreement.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        // Offsets 25 and 36 point into this exact sentence; 25 is the opening bracket of the
        // agreement title, so any edit to the wording needs both offsets recounted.
        SpannableStringUtils.getInstance()
                .setString("会员服务一经开通不支持无理由退换。购买前请仔细阅读《口袋收音机会员服务协议》")
                .addClickSpan(25, 36, clickableSpan1)
                .loadView(binding.tvVipAgreement);


        binding.linSend.setSelected(true);


        initRecyclerView();
    }

    /**
     * Inside the item click listener this field is shadowed by the callback's adapter parameter,
     * so it is reached as VipGiftActivity.this.adapter.
     */
    private VipImgListAdapter adapter;

    private void initRecyclerView() {
        // Benefit images are laid out two per row, with nested scrolling turned off for the list.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        binding.mRecyclerView.setLayoutManager(manager);
        binding.mRecyclerView.setNestedScrollingEnabled(false);
        binding.mRecyclerView.setHasFixedSize(true);
        binding.mRecyclerView.setFocusable(false);
        binding.mRecyclerView.postInvalidate();
        adapter = new VipImgListAdapter();
        binding.mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is looked up before the debounce check, but the jump only runs when
                // checkClick allows it.
                VipInfoBean.ImgEquityListBean item = VipGiftActivity.this.adapter.getData().get(position);
                if (!CommonUtils.checkClick())
                    return;
                Utils.vipJumpTo(item.jumpType, item.jumpUrl);
            }
        });

        // Expects VipInfoManager to already hold VIP info, because its image list is read without
        // a null check.
        VipInfoBean infoBean = VipInfoManager.getInstance().getVipInfo();
        adapter.setList(infoBean.imgEquityList);
    }

    @Override
    public void onClick(View v) {
        if (!CommonUtils.checkClick())
            return;
        if (v.getId() == R.id.tvLeft) {
            finish();
        } else if (v.getId() == R.id.linSend) {
            // When the agreement box is unticked, the dialog's confirm only ticks it and returns;
            // the user must tap send again to continue.
            if (!binding.loginPhoneCb.isChecked()) {
                ConsentAgreementDialog.showDialog(mActivity, 1, new ConsentAgreementDialog.OnDialogEventListener() {
                    @Override
                    public void onClick() {
                        binding.loginPhoneCb.setChecked(true);
                    }
                });

                return;
            }
            if (vipGoodsData == null) {
                ToastUtils.showShortToast("购买出错，请重新进入页面");
                return;
            }
            // The number is captured at tap time and trimmed; the confirm callback uses this
            // value, not its own oId argument.
            final String oPhone = binding.etPhoneView.getText().toString().trim();
            if (StringUtils.isEmpty(oPhone)) {
                ToastUtils.showShortToast("请输入手机号");
                return;
            }
            // Checked up front because createVipOrderResult only starts WeChat payment.
            if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                ToastUtils.showShortToast("微信未安装");
                return;
            }
            DialogUtils.customDialogGifit(VipGiftActivity.this, oPhone, "提示", "确定", new DialogUtils.OnCancleOrOkClickListener() {
                @Override
                public void onOkClick(String oId) {
                    // This loading indicator is dismissed in createVipOrderResult, on success and
                    // on failure.
                    showLoading("");
                    KeyboardUtils.hideSoftInput(binding.etPhoneView);
                    // The same body comes back in createVipOrderResult, where its payType must be
                    // 2 for WeChat pay to start.
                    getPresenter().createVipOrder(new BuyVipBody(1, 2, vipGoodsData.id, otherId, oPhone));

                }
            });

        }
    }


    /**
     * shareWidown is assigned from startShareLayout, so the success and click listeners can
     * dismiss that popup once they fire.
     */
    private void showShare(ShareMsgBean msgBean) {
        ShareBundle shareBundle = new ShareBundle();
        shareWidown = ShareManager.with(this)
                .shareType(1)
                .shareImage(msgBean.friendAvatar)
                .setTitleContent(msgBean.headContent)
                .setHeadImgUrl(msgBean.headImgUrl)
                .shareUrl(msgBean.shareUrl)
                .shareTitle(msgBean.title)
                .setDescribtion(msgBean.content)
                .shareBundle(shareBundle)
                .setShareItemClickListener(new QyShareView.ShareItemClickListener() {
                    @Override
                    public void shareItemChick(int position) {
                        // The analytics event is sent for every share item tap; the position is
                        // ignored.
                        CountlyUtil.addFriendsEvent(3);
                    }

                })
                .setShareSuccessListener(new QyShareView.ShareSuccessListener() {
                    @Override
                    public void shareSuccess(int status) {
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

    private void getShareAppData() {
        // The request runs on an IO thread and its result is handled on the main thread. A code of
        // 0 with non-null data opens the share popup, any other code shows the server message, and
        // request errors are ignored.
        ApiUtil.getApiInstance().getShareHeHuanData(1, null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((result) -> {
            if (result.getC() == 0) {
                if (result.getD() != null && result.getD().data != null) {
                    shareMsgBean = result.getD().data;
                    showShare(shareMsgBean);
                }
            } else {
                com.blankj.utilcode.util.ToastUtils.showShort(result.getM());
            }
        }, (e) -> {
            //请求出错
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause so analytics can time how long this screen is visible.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * As a field initializer it is created when the activity is constructed, so it is ready when
     * initView attaches it to the agreement text.
     */
    ClickableSpan clickableSpan1 = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            KeyboardUtils.hideSoftInput(VipGiftActivity.this);
            WebViewActivity.actionStart(VipGiftActivity.this, WebViewActivity.membership);

        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            // Draws the link in a fixed dark brown with no underline, in place of the default link
            // style.
            ds.setColor(ColorUtils.string2Int("#361605"));
            ds.setUnderlineText(false);
        }
    };


    /**
     * Formats the cached goods as "¥price/unit". For example, a price of "198.00" with duration
     * type 3 becomes "¥198/年". vipGoodsData is assigned even when the goods are null, which later
     * blocks ordering.
     */
    public void setViewVipGoodsInfo() {

        VipInfoBean vipInfo = VipInfoManager.getInstance().getVipInfo();
        VipGoodsInfoBean dt = vipInfo.vipGoods;
        vipGoodsData = vipInfo.vipGoods;
        if (dt != null) {
            String price = dt.price;
            // Every ".00" in the price is removed, so whole amounts show without decimals.
            if (dt.price.contains(".00")) {
                price = dt.price.replace(".00", "");
            }
            // Duration types other than 1 to 5 fall back to the day unit.
            String log = "日";
            if (1 == dt.getDurationType()) {
                log = "日";
            } else if (2 == dt.getDurationType()) {
                log = "月";
            } else if (3 == dt.getDurationType()) {
                log = "年";
            } else if (4 == dt.getDurationType()) {
                log = "季";
            } else if (5 == dt.getDurationType()) {
                log = "半年";
            }
            binding.tvPrice.setText(String.format("¥%s%s%s", price, "/", log));
        }


    }

    @Override
    public void giftMembersRuleResult(boolean isOk, MembersRuleResult result, String msg) {
        if (isOk && result != null) {
            // A null title becomes the text "null", but it is then hidden because isEmpty treats
            // null as empty.
            binding.tvZzgzTitle.setText(result.rule.title + "");
            binding.tvZzgzTitle.setVisibility(StringUtils.isEmpty(result.rule.title) ? View.GONE : View.VISIBLE);
            String content = result.rule.content;
            // Turns the literal two-character sequence backslash-n from the server into real line
            // breaks, so "a\\nb" shows as two lines.
            if (!StringUtils.isEmpty(content) && content.contains("\\n")) {
                content = content.replace("\\n", "\n");
            }
            binding.tvZzgzContent.setText(content + "");
            // Visibility is decided on the original content, before the line-break replacement.
            binding.tvZzgzContent.setVisibility(StringUtils.isEmpty(result.rule.content) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void createVipOrderResult(boolean isOk, PayInfoEntity payInfoEntity, BuyVipBody vipBody, String msg) {
        dismissLoading();
        if (isOk) {
            // Other pay types do nothing after the loading indicator is dismissed.
            if (vipBody.payType == 2)
                mPayHelper.wxPay(GsonUtils.toJson(payInfoEntity.getCallPayInfo()));
        } else {
            ToastUtils.showShortToast(msg + "");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPayHelper != null) {
            mPayHelper.destory();
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onPaySuccess() {

        // Reports the gifted duration type to analytics when the goods are known.
        if (vipGoodsData != null)
            CountlyUtil.familyGiftsEvent(vipGoodsData.getDurationType());

        dismissLoading();
        binding.etPhoneView.setText("");
        showToast("支付成功");
        // Refreshes the user config from the network and then posts VIPUPDATE so listeners can
        // reload VIP state. The result screen opens at once, without waiting for the refresh.
        UserManager.getInstance().getNetUserConfig(new UserManager.UserMessageListener() {
            @Override
            public void onUserConfig(TestSnResult result) {
                EventBus.getDefault().post(UserInfoUpdateEvent.VIPUPDATE);
            }
        });
        PayResultActivity.actionStart(this, 1, -1, -1);

    }

    @Override
    public void onPayFail() {
        dismissLoading();
        showToast("支付失败，请重新尝试");
    }

    @Override
    public void onPayCancel() {
        dismissLoading();
        showToast("您取消了支付，记得回来购买哦。");
        // Closes this screen and opens a new VipGiftActivity without intent extras, so the new
        // instance starts with an empty phone and other id.
        finish();
        ActivityUtils.startActivity(VipGiftActivity.class);
    }

    /**
     * Falls back to 30 when there is no result.
     */
    public long showDay(TestSnResult result) {
        if (result != null) {
            return result.getShowDay();
        }
        return 30;
    }

    @Override
    public void homeDataCallBack(boolean result, List<HomeServiceMainBean> bean) {
        if (result && !CollectionUtils.isEmpty(bean)) {
            for (int i = 0; i < bean.size(); i++) {
                if (bean.get(i).getType() == 2) {
                    DoctorVideoActivity.jumpTo(VipGiftActivity.this, bean.get(i).getId());
                    break;
                }
            }
        }
    }
}
