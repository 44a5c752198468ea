/*
 * Shows the screen for buying a VIP gift card and redeeming a gift code. The card and
 * purchase-rule objects arrive as intent extras and are read in initData; initView then builds the
 * card image, a benefit grid and a quantity picker. Each quantity change asks the presenter for a
 * price, and the result fills the price labels. Electronic cards are ordered here and paid through
 * WeChat via PayHelper, with the order id kept for the result page. Other card types hand off to
 * CardOrderActivity, and redeemed codes trigger a user-config refresh followed by an EventBus
 * update.
 */
package com.sylera.pocketradio.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityGiftCardBinding;
import com.sylera.pocketradio.model.bean.HomeServiceMainBean;
import com.sylera.pocketradio.model.bean.VipCardListChildBean;
import com.sylera.pocketradio.model.param.CreateVipCardOrderBody;
import com.sylera.pocketradio.model.result.CreateVipOrderResult;
import com.sylera.pocketradio.model.result.VipCardListResult;
import com.sylera.pocketradio.model.result.VipCardOrderPriceResult;
import com.sylera.pocketradio.pay.IPayCallback;
import com.sylera.pocketradio.pay.PayHelper;
import com.sylera.pocketradio.presenter.GiftCardContract;
import com.sylera.pocketradio.presenter.GiftCardPresenter;
import com.sylera.pocketradio.ui.adapter.VipImgListAdapter;
import com.sylera.pocketradio.ui.dialog.ConsentAgreementDialog;
import com.sylera.pocketradio.util.SpannableStringUtils;
import com.sylera.pocketradio.util.Utils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.bean.TestSnResult;
import com.ixrotec.common.bean.VipInfoBean;
import com.ixrotec.common.event.UserInfoUpdateEvent;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.manager.VipInfoManager;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.CountlyUtil;
import com.ixrotec.common.util.DialogUtils;
import com.ixrotec.common.view.CardNumberPickerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GiftCardActivity extends BaseActivity<GiftCardContract.Presenter> implements GiftCardContract.View, IPayCallback {
    ActivityGiftCardBinding binding;
    //1电子卡，2实体卡
    private int cardType = 1;
    /**
     * Card being bought; it comes from the "vipCardBean" extra and can be null, in which case card
     * views stay empty and buying shows an error toast.
     */
    private VipCardListChildBean vipCardListChildBean;
    /**
     * Purchase rules from the "ruleBean" extra; when null, updateRuleView leaves the rule title
     * and content untouched.
     */
    private VipCardListResult.RuleBean ruleBean;

    private VipImgListAdapter adapter;
    private PayHelper mPayHelper;
    /**
     * Set by createVipCardOrderCallBack and read in onPaySuccess to open the result page for that
     * order.
     */
    private int orderId;
    /**
     * Kept so exchangeCdkResult can close the code dialog once a redemption succeeds.
     */
    private Dialog cdkDialog;
    private ConsentAgreementDialog mConsentAgreementDialog;
    /**
     * The extra keys "vipCardBean" and "ruleBean" must match those read in initData, and both
     * beans travel through getSerializableExtra.
     */
    public static void jumoTo(Context context, VipCardListChildBean vipCardListChildBean, VipCardListResult.RuleBean ruleBean) {
        Intent starter = new Intent(context, GiftCardActivity.class);
        starter.putExtra("vipCardBean", vipCardListChildBean);
        starter.putExtra("ruleBean", ruleBean);
        context.startActivity(starter);
    }

    @Override
    public GiftCardContract.Presenter createPresenter() {
        return new GiftCardPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initBinding() {
        baseBinding = binding = ActivityGiftCardBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both casts yield null when the extra is absent; initView and the click handler check for
        // that.
        vipCardListChildBean = (VipCardListChildBean) getIntent().getSerializableExtra("vipCardBean");
        ruleBean = (VipCardListResult.RuleBean) getIntent().getSerializableExtra("ruleBean");
        // The activity itself is the IPayCallback, so WeChat pay results come back to
        // onPaySuccess, onPayFail or onPayCancel.
        mPayHelper = new PayHelper(mActivity, this);
    }

    /**
     * 阅读并同意《口袋收音机会员服务协议》
     */
    ClickableSpan clickableSpan1 = new ClickableSpan() {
        @Override
        public void onClick(View view) {
            // Opens the membership agreement page when the linked part of the consent text is
            // tapped.
            WebViewActivity.actionStart(GiftCardActivity.this, WebViewActivity.membership);
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            super.updateDrawState(paint);
            paint.setColor(ColorUtils.string2Int("#361605"));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setUnderlineText(false);    //去掉下划线
        }
    };

    @Override
    public void initView() {
        binding.relTitle.tvLeft.setOnClickListener(this::onClick);
        binding.relTitle.tvRight.setOnClickListener(this::onClick);
        binding.goBuyRl.setOnClickListener(this::onClick);
        binding.checkLy.setOnClickListener(this::onClick);
        binding.relTitle.tvTitle.setText("礼品卡");
        binding.relTitle.tvRight.setText("");
        // LinkMovementMethod is needed for the ClickableSpan to receive taps; the long-click
        // listener below returns true so long presses are consumed and do nothing.
        binding.tvVipAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvVipAgreement.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        // The click span starts at index 5, the opening book-title bracket, so only the agreement
        // name reacts to taps.
        SpannableStringUtils.getInstance()
                .setString("阅读并同意《口袋收音机会员服务协议》")
                .addClickSpan(5, 16, clickableSpan1)
                .loadView(binding.tvVipAgreement);
        initRecyclerView();
        ViewGroup.LayoutParams layoutParams = binding.bgImg.getLayoutParams();
        // Height follows width at a 0.637 ratio after a 20dp margin; on a 1080px-wide screen at
        // density 3 that is (1080 - 60) * 0.637 = 649.74, cast down to 649px.
        layoutParams.height = (int) ((ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(20)) * 0.637);
        binding.bgImg.setLayoutParams(layoutParams);

        if (null != vipCardListChildBean) {
            // The screen's card type follows the bean, which decides in onClick whether an order
            // is created here or passed to CardOrderActivity.
            cardType = vipCardListChildBean.cardType;
            setViewForData();
        }
        if (ruleBean != null) {
            updateRuleView();
        }
        // Returning true consumes every touch on the bottom bar so it does not pass to views
        // underneath.
        binding.relBottomView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the pay helper only if initData created it.
        if (mPayHelper != null)
            mPayHelper.destory();
    }

    private void initRecyclerView() {
        // Benefit images are laid out two per row; scrolling is left to the outer page because
        // nested scrolling is off.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        binding.mRecyclerView.setLayoutManager(gridLayoutManager);
        binding.mRecyclerView.setNestedScrollingEnabled(false); //禁止滑动
        binding.mRecyclerView.setHasFixedSize(true);            //解决数据加载不完的问题
        binding.mRecyclerView.setFocusable(false);
        binding.mRecyclerView.postInvalidate();
        adapter = new VipImgListAdapter();
        binding.mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from this activity's adapter field by position before the click
                // throttle is checked.
                VipInfoBean.ImgEquityListBean imgEquityListBean = GiftCardActivity.this.adapter.getData().get(position);
                // When CommonUtils.checkClick returns false the tap is ignored.
                if (!CommonUtils.checkClick()) {
                    return;
                }
                Utils.vipJumpTo(imgEquityListBean.jumpType, imgEquityListBean.jumpUrl);
            }
        });
    }

    /**
     * 数字选择器
     *
     * @param mMinValue
     * @param mMaxValue
     */
    public void initNumPicker(int mMinValue, int mMaxValue) {
        // The listener is attached before setCurrentNum, so any text change caused by setting the
        // starting count also passes through it.
        binding.numPick.setOnInputNumberListener(new CardNumberPickerView.OnInputNumberListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (vipCardListChildBean == null) {
                    return;
                }
                // The minus button is grayed only when the count equals the minimum, and the plus
                // button when it reaches or passes the maximum; with min 1 and max 10, a count of
                // 1 grays minus and 10 grays plus.
                if (!TextUtils.isEmpty(binding.numPick.getNumText())) {
                    if (Integer.valueOf(binding.numPick.getNumText()) == mMinValue) {
                        binding.numPick.setSubBg(R.mipmap.minus_circle_fill_gray);
                    } else {
                        binding.numPick.setSubBg(R.mipmap.minus_circle_fill);
                    }
                    if (Integer.valueOf(binding.numPick.getNumText()) >= mMaxValue) {
                        binding.numPick.setAddBg(R.mipmap.plus_circle_fill_gray);
                    } else {
                        binding.numPick.setAddBg(R.mipmap.plus_circle_fill);
                    }
                    getPresenter().vipCardOrderPrice(vipCardListChildBean.id, Integer.valueOf(binding.numPick.getNumText()));
                } else {
                    // An empty field still triggers a price request, with a quantity of 0.
                    getPresenter().vipCardOrderPrice(vipCardListChildBean.id, 0);
                }
            }
        });

        binding.numPick.setCurrentNum(mMinValue);
        binding.numPick.setSubBg(R.mipmap.minus_circle_fill_gray);
        binding.numPick.setMaxValue(mMaxValue);
        binding.numPick.setMinValue(mMinValue);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvLeft) {
            finish();
        } else if (id == R.id.tvRight) {
            //兑换码兑换
            cdkDialog = DialogUtils.generalDialogCommonInputStyle(GiftCardActivity.this, "请输入兑换码", "兑换", "立即兑换", "", false, new DialogUtils.OnCancleOrOkClickListener() {
                @Override
                public void onOkClick(String content) {
                    if (!CommonUtils.checkClick()) {
                        return;
                    }
                    if (StringUtils.isEmpty(content)) {
                        ToastUtils.showShortToast("请输入兑换码");
                        return;
                    }
                    showLoading("兑换中...");
                    // The loading indicator shown above is dismissed in exchangeCdkResult.
                    getPresenter().exchangeCdk(content);
                }
            });

        } else if (id == R.id.go_buy_rl) {
            //点击前往购买
            if (!binding.vipCb.isChecked()) {
                // When the agreement is not yet accepted, agreeing in the dialog ticks the box and
                // clicks the buy button again, so this method runs once more and now passes the
                // check.
                mConsentAgreementDialog = ConsentAgreementDialog.showDialog(mActivity, 1, new ConsentAgreementDialog.OnDialogEventListener() {
                    @Override
                    public void onClick() {
                        binding.vipCb.setChecked(true);
                        binding.goBuyRl.performClick();
                    }
                });
                return;
            }
            if (vipCardListChildBean == null) {
                ToastUtils.showShortToast("购买出错，请重新进入页面");
                return;
            }
            if (TextUtils.isEmpty(binding.numPick.getNumText())) {
                ToastUtils.showShortToast("请输入购买数量");
                return;
            }
            // Payment requires WeChat, so the order is not started when its package is missing.
            if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                ToastUtils.showShortToast("微信未安装");
                return;
            }

            // Electronic cards (type 1) are ordered here and paid in createVipCardOrderCallBack;
            // any other type goes to CardOrderActivity with the quantity and the price text
            // currently on screen.
            if (cardType == 1) {
                CreateVipCardOrderBody createVipCardOrderBody = new CreateVipCardOrderBody();
                createVipCardOrderBody.cardType = cardType;
                createVipCardOrderBody.buyCount = Integer.valueOf(binding.numPick.getNumText());
                createVipCardOrderBody.vipCardId = vipCardListChildBean.id;
                getPresenter().createVipCardOrder(createVipCardOrderBody);
            } else {
                // The total is copied from the price label, so it is the value formatted by
                // vipCardOrderPriceCallBack, or empty if no price has arrived yet.
                vipCardListChildBean.totalAmount = binding.tvPrice.getText().toString();
                vipCardListChildBean.number = Integer.valueOf(binding.numPick.getNumText());
                vipCardListChildBean.cardType = cardType;
                CardOrderActivity.jumpTo(this, vipCardListChildBean);
            }
        }
    }

    /**
     * 赋值卡数据
     */
    public void setViewForData() {
        if (vipCardListChildBean != null) {
            Glide.with(this)
                    .load(vipCardListChildBean.imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.transparent)
                    .error(R.drawable.transparent)
                    .into(binding.bgImg);
            // The benefit grid uses the cached VIP info from VipInfoManager, not data from this
            // card, and keeps its old items when that list is empty.
            VipInfoBean vipInfo = VipInfoManager.getInstance().getVipInfo();
            if (!CollectionUtils.isEmpty(vipInfo.imgEquityList)) {
                adapter.setList(vipInfo.imgEquityList);
            }
            // Quantity limits come from the electronic or physical fields of the bean, depending
            // on its card type.
            if (vipCardListChildBean.cardType == 1) {
                initNumPicker(vipCardListChildBean.electronicMin, vipCardListChildBean.electronicMax);
            } else {
                initNumPicker(vipCardListChildBean.physicalMin, vipCardListChildBean.physicalMax);
            }
        }
    }

    @Override
    public void onPaySuccess() {
        dismissLoading();
        showToast("支付成功");
        // Opens the payment result page with the order id saved when the order was created.
        PayResultActivity.actionStart(this, 2, orderId, 1);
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
        // Closes this screen and opens a new copy with the same card and rules, so the purchase
        // can be started again from a fresh page.
        finish();
        jumoTo(this, vipCardListChildBean, ruleBean);
    }

    @Override
    public void exchangeCdkResult(boolean success, String msg) {
        dismissLoading();
        // The empty-string prefix turns a null message into the text "null" instead of passing
        // null to the toast.
        ToastUtils.showShortToast("" + msg);
        if (success) {
            if (cdkDialog != null && cdkDialog.isShowing()) {
                cdkDialog.dismiss();
            }
            CountlyUtil.codeVipSuccessEvent();
            // After a successful redemption the user config is fetched again, and VIPUPDATE is
            // posted only once that response arrives.
            UserManager.getInstance().getNetUserConfig(new UserManager.UserMessageListener() {
                @Override
                public void onUserConfig(TestSnResult testSnResult) {
                    EventBus.getDefault().post(UserInfoUpdateEvent.VIPUPDATE);
                }
            });
        }
    }

    @Override
    public void homeDataCallBack(boolean isSuc, List<HomeServiceMainBean> os) {
        if (isSuc) {
            if (CollectionUtils.isEmpty(os)) {
                return;
            }
            // Only the first entry of type 2 opens DoctorVideoActivity; later entries are ignored.
            for (int i = 0; i < os.size(); i++) {
                if (os.get(i).getType() == 2) {
                    DoctorVideoActivity.jumpTo(this, os.get(i).getId());
                    break;
                }
            }

        }
    }

    public void updateRuleView() {
        if (ruleBean != null) {
            binding.tvGmxzTitle.setText("" + ruleBean.title);
            // A null or empty title hides the view, so the "null" text produced by the
            // concatenation above is never shown.
            binding.tvGmxzTitle.setVisibility(StringUtils.isEmpty(ruleBean.title) ? View.GONE : View.VISIBLE);

            String text = ruleBean.content;
            // Turns the two-character sequence backslash-n from the server into real line breaks;
            // for example "a\nb" written literally becomes two lines.
            if (!StringUtils.isEmpty(text) && text.contains("\\n")) {
                text = text.replace("\\n", "\n");
            }
            binding.tvGmxzContent.setText("" + text);
            binding.tvGmxzContent.setVisibility(StringUtils.isEmpty(ruleBean.content) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void vipCardOrderPriceCallBack(boolean isSuc, VipCardOrderPriceResult vipCardOrderPriceResult) {
        if (isSuc) {
            if (!TextUtils.isEmpty(vipCardOrderPriceResult.totalAmount)) {
                // The price string goes through CommonUtils.checkPriceStyle before display; an
                // empty amount clears the label.
                binding.tvPrice.setText(CommonUtils.checkPriceStyle(vipCardOrderPriceResult.totalAmount));
            } else {
                binding.tvPrice.setText("");
            }
            if (!TextUtils.isEmpty(vipCardOrderPriceResult.favourablePrice)) {
                // The saving is shown as "已优惠…元" only when favourablePrice is present; otherwise
                // the view is hidden.
                binding.yhPrice.setText("已优惠" + CommonUtils.checkPriceStyle(vipCardOrderPriceResult.favourablePrice) + "元");
                binding.yhPrice.setVisibility(View.VISIBLE);
            } else {
                binding.yhPrice.setText("");
                binding.yhPrice.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty((vipCardOrderPriceResult.discount))) {
                binding.zkPriceTv.setVisibility(View.GONE);
                // The discount is scaled to a whole number and its zero characters are removed for
                // the label; for example 0.8 becomes 80, then "8折", and 0.85 becomes "85折".
                String s = "" + (int) (Float.parseFloat(vipCardOrderPriceResult.discount) * 100);
                if (s.contains("0")) {
                    binding.zkPriceTv.setText(s.replace("0", "") + "折");
                } else {
                    binding.zkPriceTv.setText(s + "折");
                }
            } else {
                binding.zkPriceTv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void createVipCardOrderCallBack(boolean isSuc, CreateVipOrderResult createVipOrderResult) {
        if (isSuc && createVipOrderResult != null) {
            // orderId must be stored before wxPay starts, because onPaySuccess reads it when
            // payment completes.
            orderId = createVipOrderResult.orderId;
            // The pay parameters object is serialized to JSON with Gson for PayHelper.
            mPayHelper.wxPay(GsonUtils.toJson(createVipOrderResult.callPayInfo));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts Umeng page tracking under the class's simple name; onPause ends it under the same
        // name so the two calls pair up.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gift_card;
    }
}
