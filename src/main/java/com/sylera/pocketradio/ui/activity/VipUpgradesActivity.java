/*
 * Drives a membership purchase screen. It renders the member card, a benefit icon grid and a
 * benefit image list from the VipInfoManager snapshot, and sells the single vipInfo.vipGoods
 * product through an order-then-pay flow. A tap on the pay button must pass the consent,
 * renewal-window, product and WeChat-installed checks before the presenter is asked to create an
 * order. createVipOrderResult then hands the returned pay info to PayHelper, whose callbacks land
 * in onPaySuccess, onPayFail or onPayCancel. bindVipView is the shared refresh point: initView
 * calls it, the payment-success refresh calls it, and each UserInfoUpdateEvent from EventBus calls
 * it. It also sets vipGoodsInfoBean, which the purchase path reads.
 */
package com.sylera.pocketradio.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityVipupgradesBinding;
import com.sylera.pocketradio.model.bean.HomeServiceMainBean;
import com.sylera.pocketradio.model.section.VipImageSectionEntity;
import com.sylera.pocketradio.model.section.VipMenuSectionEntity;
import com.sylera.pocketradio.pay.IPayCallback;
import com.sylera.pocketradio.pay.PayHelper;
import com.sylera.pocketradio.pay.PayInfoEntity;
import com.sylera.pocketradio.presenter.OnSiteContract;
import com.sylera.pocketradio.presenter.OnSiteMainPresenter;
import com.sylera.pocketradio.ui.adapter.VipUpgradesImgListAdapter;
import com.sylera.pocketradio.ui.adapter.VipUpgradesMenuListAdapter;
import com.sylera.pocketradio.ui.dialog.ConsentAgreementDialog;
import com.sylera.pocketradio.util.SpannableStringUtils;
import com.sylera.pocketradio.util.Utils;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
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
import com.ixrotec.common.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, receiving order and home-data results, and as the payment callback
 * target handed to PayHelper in initData.
 */
public class VipUpgradesActivity extends BaseActivity<OnSiteContract.Presenter> implements OnSiteContract.View, IPayCallback {
    ActivityVipupgradesBinding binding;
    UserInfo userInfo;
    private VipUpgradesImgListAdapter adapter;
    private VipUpgradesMenuListAdapter adapterMenu;
    private PayHelper mPayHelper;
    /**
     * The product being sold. Every bindVipView call refreshes it from vipInfo.vipGoods, and the
     * pay button reads it, refusing to order while it is null.
     */
    private VipGoodsInfoBean vipGoodsInfoBean;
    /**
     * Opens the membership agreement page after hiding the keyboard. updateDrawState keeps the
     * link in the card's dark brown with no underline instead of the default link styling.
     */
    ClickableSpan clickableSpan1 = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            KeyboardUtils.hideSoftInput(VipUpgradesActivity.this);
            WebViewActivity.actionStart(VipUpgradesActivity.this, WebViewActivity.membership);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(ColorUtils.string2Int("#361605"));
            ds.setUnderlineText(false);
        }
    };
    private String emptyStr = "";

    @Override
    public void initBinding() {
        // The binding is also stored in the base class field baseBinding, so BaseActivity works
        // with the same inflated views.
        binding = ActivityVipupgradesBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public OnSiteContract.Presenter createPresenter() {
        return new OnSiteMainPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy. This lets notifyTabSelect receive
        // UserInfoUpdateEvent, including the one this activity posts after paying.
        EventBus.getDefault().register(this);
        // PayHelper reports results back through this activity's IPayCallback methods and is
        // released in onDestroy.
        mPayHelper = new PayHelper(mActivity, this);
    }

    @Override
    public void initView() {
        // All six clickable views route to onClick, which dispatches on view id.
        binding.lvipcard.tvZz.setOnClickListener(this::onClick);
        binding.relTitle.tvLeft.setOnClickListener(this::onClick);
        binding.lbop.linSend.setOnClickListener(this::onClick);
        binding.relTitle.tvRight.setOnClickListener(this::onClick);
        binding.lvipcard.tvRecord.setOnClickListener(this::onClick);
        binding.lbop.linSendJr.setOnClickListener(this::onClick);
        binding.relTitle.tvTitle.setText("会员中心");
        binding.relTitle.tvRight.setText("开通记录");
        userInfo = UserManager.getInstance().getUserInfo();
        // LinkMovementMethod is needed for the clickable span below to receive taps. The
        // long-click listener returns true, so long presses are consumed and go no further.
        binding.lbop.tvVipAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.lbop.tvVipAgreement.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // Offsets 25 and 36 are counted on this exact sentence and start at the opening book-title
        // mark, so any change to the wording must move them.
        SpannableStringUtils.getInstance().setString("会员服务一经开通不支持无理由退换。购买前请仔细阅读《口袋收音机会员服务协议》").addClickSpan(25, 36, clickableSpan1).loadView(binding.lbop.tvVipAgreement);
        binding.lbop.linSend.setSelected(true);
        // The card binding runs before the two lists, and all three read the same VipInfoManager
        // snapshot.
        bindVipView();
        initRecyclerMenuView();
        initRecyclerView();
    }

    private void initRecyclerMenuView() {
        // Five columns for the benefit icons.
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        binding.mRecyclerMenuView.setLayoutManager(manager);
        binding.mRecyclerMenuView.setNestedScrollingEnabled(false);
        binding.mRecyclerMenuView.setHasFixedSize(true);
        binding.mRecyclerMenuView.setFocusable(false);
        binding.mRecyclerMenuView.postInvalidate();
        adapterMenu = new VipUpgradesMenuListAdapter();
        binding.mRecyclerMenuView.setAdapter(adapterMenu);
        VipInfoBean vipInfo = VipInfoManager.getInstance().getVipInfo();
        List<VipMenuSectionEntity> list = new ArrayList<>();
        // Rows are built only when there are icons; with none, the adapter gets an empty list and
        // no header. Example: three icons yield four rows, one header titled with shortName plus
        // the benefits suffix, then three items.
        if (!CollectionUtils.isEmpty(vipInfo.imgIconList)) {
            list.add(new VipMenuSectionEntity(true, vipInfo.shortName + "会员权益"));
            for (int i = 0; i < vipInfo.imgIconList.size(); i++) {
                list.add(new VipMenuSectionEntity(vipInfo.imgIconList.get(i), 1));
            }
        }
        adapterMenu.setList(list);
        adapterMenu.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int i) {
                // Taps that CommonUtils.checkClick rejects are ignored, and header rows never
                // jump. Other rows delegate to Utils.vipJumpTo with their own jumpType and
                // jumpUrl.
                VipMenuSectionEntity item = adapterMenu.getData().get(i);
                if (!CommonUtils.checkClick()) {
                    return;
                }
                if (!item.isHeader) {
                    Utils.vipJumpTo(item.t.jumpType, item.t.jumpUrl);
                }
            }
        });
    }

    private void initRecyclerView() {
        // Two columns for the benefit images.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        binding.mRecyclerView.setLayoutManager(manager);
        binding.mRecyclerView.setNestedScrollingEnabled(false);
        binding.mRecyclerView.setHasFixedSize(true);
        binding.mRecyclerView.setFocusable(false);
        binding.mRecyclerView.postInvalidate();
        adapter = new VipUpgradesImgListAdapter();
        binding.mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int i) {
                VipImageSectionEntity item = VipUpgradesActivity.this.adapter.getData().get(i);
                if (!CommonUtils.checkClick()) {
                    return;
                }
                if (!item.isHeader) {
                    Utils.vipJumpTo(item.t.jumpType, item.t.jumpUrl);
                }
            }
        });
        VipInfoBean vipInfo = VipInfoManager.getInstance().getVipInfo();
        List<VipImageSectionEntity> list = new ArrayList<>();
        if (!CollectionUtils.isEmpty(vipInfo.imgEquityList)) {
            // The header wording depends on whether the expire list holds a level-99 entry: with
            // none it invites ordering, otherwise it labels the current plan. isUpgrades uses the
            // same lookup.
            String title5 = VipInfoManager.getInstance().getVipExpireListBeanByVipLevel(99) == null ? "订购口袋收音机钻石会员即可尊享以下权益" : "当前会员协议";
            list.add(new VipImageSectionEntity(true, title5));
            for (int i = 0; i < vipInfo.imgEquityList.size(); i++) {
                list.add(new VipImageSectionEntity(vipInfo.imgEquityList.get(i), 1));
            }
        }
        adapter.setList(list);
    }

    @Override
    public void onClick(View v) {
        // Every branch shares this throttle, so a rejected click does nothing at all.
        if (!CommonUtils.checkClick()) {
            return;
        }
        if (v.getId() == R.id.tvLeft) {
            finish();
        } else if (v.getId() == R.id.linSend) { // 确认协议并支付
            // Without consent, the current click ends here. Confirming the dialog checks the box
            // and, after 500 ms, clicks the pay button again, so this method re-enters with the
            // box checked and the remaining checks run.
            if (!binding.lbop.loginPhoneCb.isChecked()) {
                ConsentAgreementDialog.showDialog(mActivity, 1, new ConsentAgreementDialog.OnDialogEventListener() {
                    @Override
                    public void onClick() {
                        binding.lbop.loginPhoneCb.setChecked(true);
                        ThreadUtils.getMainHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.lbop.linSend.performClick();
                            }
                        }, 500);
                    }
                });
                return;
            }
            // isUpgrades is true when there is no level-99 entry, so only users who have one are
            // held to isCanCzVip's renewal window.
            if (!isUpgrades() && !isCanCzVip()) {
                ToastUtils.showShortToast("您的会员尚在有效期内，到期前30日可提前续费");
                return;
            }
            // vipGoodsInfoBean comes from bindVipView. It stays null when vipInfo.vipGoods is
            // null, or when vipInfo was null at every bind so far.
            if (vipGoodsInfoBean == null) {
                ToastUtils.showShortToast("购买出错，请重新进入页面");
                return;
            }
            // WeChat is the only payment wired up, so the WeChat package must be installed before
            // an order is created.
            if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                ToastUtils.showShortToast("微信未安装");
                return;
            }
            // createVipOrderResult dismisses this loading indicator. The body's values must match
            // the payType case handled there, where only 2 starts a payment.
            showLoading("");
            getPresenter().createVipOrder(new BuyVipBody(1, 2, vipGoodsInfoBean.id.intValue()));
        } else if (v.getId() == R.id.tvRight) {
            ActivityUtils.startActivity(OrderListActivity.class);
        } else if (v.getId() == R.id.tv_record) {
            ActivityUtils.startActivity(PurchaseRecordActivity.class);
        } else if (v.getId() == R.id.tv_zz) {
            ActivityUtils.startActivity(VipBestowActivity.class);
        } else if (v.getId() == R.id.linSendJr) {
            ActivityUtils.startActivity(VipGiftActivity.class);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page-timing analytics: onPageStart here pairs with onPageEnd in onPause under the same
        // simple class name.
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

    @Override
    public void createVipOrderResult(boolean success, PayInfoEntity data, BuyVipBody body, String fail_msg) {
        // Loading is cleared whatever the outcome. On success only payType 2 is handled, passing
        // the serialized call-pay info to PayHelper.wxPay; any other payType ends silently. On
        // failure the message is shown, and the empty-string prefix turns a null message into the
        // text null rather than throwing.
        dismissLoading();
        if (success) {
            switch (body.payType) {
                case 2:
                    mPayHelper.wxPay(GsonUtils.toJson(data.getCallPayInfo()));
                    break;
            }
        } else {
            ToastUtils.showShortToast("" + fail_msg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering to this destroyed instance. PayHelper is
        // released only if initData created it.
        EventBus.getDefault().unregister(this);
        if (mPayHelper != null) {
            mPayHelper.destory();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyTabSelect(UserInfoUpdateEvent event) {
        if (event != null) {
            bindVipView();
        }
    }


    @Override
    protected void initImmersionBar() {
        // Sets dark status-bar icons and gives the title bar a top margin so it sits below the
        // status bar.
        ImmersionBar.with(this).statusBarDarkFont(true).titleBarMarginTop(R.id.rel_title).init();
    }

    //微信支付成功
    @Override
    public void onPaySuccess() {
        dismissLoading();
        showToast("支付成功");
        CountlyUtil.orderVipSuccessEvent();
        // The user config is fetched again. Only when it returns is the card rebound and VIPUPDATE
        // posted. Because this activity is itself subscribed, notifyTabSelect then runs
        // bindVipView a second time.
        UserManager.getInstance().getNetUserConfig(new UserManager.UserMessageListener() {
            @Override
            public void onUserConfig(TestSnResult configInfo) {
                bindVipView();
                EventBus.getDefault().post(UserInfoUpdateEvent.VIPUPDATE);
            }
        });
    }

    //微信支付失败
    @Override
    public void onPayFail() {
        dismissLoading();
        showToast("支付失败，请重新尝试");
    }

    @Override
    public void onPayCancel() {
        dismissLoading();
        showToast("您取消了支付，记得回来购买哦。");
        // Cancelling finishes this instance and starts a new one, so the screen reopens with views
        // rebuilt from the current VipInfoManager data.
        finish();
        ActivityUtils.startActivity(VipUpgradesActivity.class);
    }

    @Override
    public void homeDataCallBack(boolean success, List<HomeServiceMainBean> banner) {
        // Opens the first banner of type 2 through DoctorVideoActivity and stops there. A failure,
        // an empty list or no type-2 banner does nothing.
        if (success && !CollectionUtils.isEmpty(banner)) {
            for (int i = 0; i < banner.size(); i++) {
                if (banner.get(i).getType() == 2) {
                    DoctorVideoActivity.jumpTo(this, banner.get(i).getId());
                    return;
                }
            }
        }

    }

    /**
     * Renders the member card and then the product price from the current VipInfoManager snapshot;
     * a null snapshot leaves every view and vipGoodsInfoBean untouched. Because this runs
     * repeatedly, it first restores defaults, namely the pay label and both bottom lines hidden,
     * and the branches then show what applies.
     */
    private void bindVipView() {
        VipInfoBean vipInfo = VipInfoManager.getInstance().getVipInfo();
        if (vipInfo == null) {
            return;
        }
        binding.lbop.tvBottomDesc.setText("确认协议并支付");
        GlideUtils.setImage(this, binding.lvipcard.vipBgIv, vipInfo.detailImgUrl, R.drawable.item_my_vip_layout_shape);
        binding.lvipcard.vipTv.setText(vipInfo.name + "");
        binding.lvipcard.vipBottomTv.setVisibility(View.GONE);
        binding.lvipcard.vipBottom2Tv.setVisibility(View.GONE);
        // This local fallback line is used when there is no expiry to show; it shadows the field
        // of the same name.
        String emptyStr = "会员可享视频问诊等多项权益";
        // Level 0 shows the card name, with a default when it is empty. Its bottom line is built
        // from vipInfo's own expire time when that is positive, and is the fallback otherwise.
        if (vipInfo.vipLevel == 0) {
            binding.lbop.tvBottomDesc.setText("确认协议并支付");
            binding.lvipcard.vipTv.setText(StringUtils.isEmpty(vipInfo.name) ? "口袋收音机" : vipInfo.name);
            setTextColor("#361605", binding.lvipcard.vipTv, binding.lvipcard.vipBottomTv, binding.lvipcard.vipBottom2Tv, binding.lvipcard.tvRecord);
            binding.lvipcard.tvRecord.setSelected(true);
            binding.lvipcard.vipBottomTv.setText(vipInfo.getExpireTime() > 0 ? String.format("%s%s%s%s", vipInfo.getExpireTime(), "将于", TimeUtils.millis2String(vipInfo.getExpireTime(), "yyyy/MM/dd"), "到期") : emptyStr);
            binding.lvipcard.vipBottomTv.setVisibility(View.VISIBLE);
        } else if (vipInfo.vipLevel != 0) {
            // Other levels show up to the first two expire entries, one per line. An entry with no
            // positive expire time reads as its short name plus an expiring-soon suffix. Example:
            // entry A with a positive time and entry B with 0 give A's dated line and B's
            // expiring-soon line; an empty list shows only the fallback.
            if (!CollectionUtils.isEmpty(vipInfo.vipExpireList)) {
                VipInfoBean.VipExpireListBean vipExpireListBean = vipInfo.vipExpireList.get(0);
                String vipBottomStr = vipExpireListBean.getExpireTime() > 0 ?
                        String.format("%s%s%s%s", vipExpireListBean.shortName, "将于", TimeUtils.millis2String(vipExpireListBean.getExpireTime(), "yyyy/MM/dd"), "到期") :
                        vipExpireListBean.shortName + "即将到期";
                binding.lvipcard.vipBottomTv.setText(vipBottomStr);
                binding.lvipcard.vipBottomTv.setVisibility(View.VISIBLE);
                if (vipInfo.vipExpireList.size() > 1) {
                    VipInfoBean.VipExpireListBean vipExpireListBean2 = vipInfo.vipExpireList.get(1);
                    String vipBottom2Str = vipExpireListBean2.getExpireTime() > 0 ?
                            String.format("%s%s%s%s", vipExpireListBean2.shortName, "将于", TimeUtils.millis2String(vipExpireListBean2.getExpireTime(), "yyyy/MM/dd"), "到期") :
                            vipExpireListBean2.shortName + "即将到期";
                    binding.lvipcard.vipBottom2Tv.setText(vipBottom2Str);
                    binding.lvipcard.vipBottom2Tv.setVisibility(View.VISIBLE);
                }
            } else {
                binding.lvipcard.vipBottomTv.setVisibility(View.VISIBLE);
                binding.lvipcard.vipBottomTv.setText(emptyStr);
            }

            // Here the level picks the text colour, the record link's selected state and the pay
            // label. Levels 100 to 102 get white text, the others dark brown. The label changes
            // only for 2 and 99; the rest keep the default set above. Unlisted levels also rebind
            // the name and bottom line from vipInfo, replacing the expire-list text just set.
            if (vipInfo.vipLevel == 2) {
                setTextColor("#361605", binding.lvipcard.vipTv, binding.lvipcard.vipBottomTv, binding.lvipcard.vipBottom2Tv, binding.lvipcard.tvRecord);
                binding.lvipcard.tvRecord.setSelected(false);
                binding.lbop.tvBottomDesc.setText("开通正式会员 ");
            } else if (vipInfo.vipLevel == 1) {
                setTextColor("#361605", binding.lvipcard.vipTv, binding.lvipcard.vipBottomTv, binding.lvipcard.vipBottom2Tv, binding.lvipcard.tvRecord);
                binding.lvipcard.tvRecord.setSelected(false);
            } else if (vipInfo.vipLevel == 99) {
                setTextColor("#361605", binding.lvipcard.vipTv, binding.lvipcard.vipBottomTv, binding.lvipcard.vipBottom2Tv, binding.lvipcard.tvRecord);
                binding.lvipcard.tvRecord.setSelected(false);
                binding.lbop.tvBottomDesc.setText("立即续订");
            } else if (vipInfo.vipLevel == 100) {
                setTextColor("#ffffff", binding.lvipcard.vipTv, binding.lvipcard.vipBottomTv, binding.lvipcard.vipBottom2Tv, binding.lvipcard.tvRecord);
                binding.lvipcard.tvRecord.setSelected(false);
            } else if (vipInfo.vipLevel == 101) {
                setTextColor("#ffffff", binding.lvipcard.vipTv, binding.lvipcard.vipBottomTv, binding.lvipcard.vipBottom2Tv, binding.lvipcard.tvRecord);
                binding.lvipcard.tvRecord.setSelected(false);
            } else if (vipInfo.vipLevel == 102) {
                setTextColor("#ffffff", binding.lvipcard.vipTv, binding.lvipcard.vipBottomTv, binding.lvipcard.vipBottom2Tv, binding.lvipcard.tvRecord);
                binding.lvipcard.tvRecord.setSelected(false);
            } else if (vipInfo.vipLevel == 103) {
                setTextColor("#361605", binding.lvipcard.vipTv, binding.lvipcard.vipBottomTv, binding.lvipcard.vipBottom2Tv, binding.lvipcard.tvRecord);
                binding.lvipcard.tvRecord.setSelected(true);
            } else {
                binding.lvipcard.vipTv.setText(StringUtils.isEmpty(vipInfo.name) ? "口袋收音机" : vipInfo.name);
                binding.lvipcard.vipBottomTv.setText(vipInfo.getExpireTime() > 0 ? String.format("%s%s%s%s", vipInfo.getExpireTime(), "将于", TimeUtils.millis2String(vipInfo.getExpireTime(), "yyyy/MM/dd"), "到期") : emptyStr);
                binding.lvipcard.vipBottomTv.setVisibility(View.VISIBLE);
                setTextColor("#361605", binding.lvipcard.vipTv, binding.lvipcard.vipBottomTv, binding.lvipcard.vipBottom2Tv, binding.lvipcard.tvRecord);
                binding.lvipcard.tvRecord.setSelected(true);
            }
        }
        // Assigned even when null, which then makes onClick refuse purchase.
        vipGoodsInfoBean = vipInfo.vipGoods;
        if (vipGoodsInfoBean != null) {
            String price = vipGoodsInfoBean.price;
            // Prices in whole units drop the .00: 198.00 becomes 198, while 19.90 stays as it is.
            if (vipGoodsInfoBean.price.contains(".00")) {
                price = vipGoodsInfoBean.price.replace(".00", "");
            }
            // Duration types 1 to 5 map to day, month, year, quarter and half-year units, and any
            // other value falls back to day. Example: price 198.00 with type 3 renders ¥198/年.
            String unit = "日";
            if (1 == vipGoodsInfoBean.getDurationType()) {
                unit = "日";
            } else if (2 == vipGoodsInfoBean.getDurationType()) {
                unit = "月";
            } else if (3 == vipGoodsInfoBean.getDurationType()) {
                unit = "年";
            } else if (4 == vipGoodsInfoBean.getDurationType()) {
                unit = "季";
            } else if (5 == vipGoodsInfoBean.getDurationType()) {
                unit = "半年";
            }
            binding.lbop.tvPrice.setText(String.format("%s%s%s%s", "¥", price, "/", unit));
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a malformed string; every caller here
     * passes a fixed #rrggbb literal.
     */
    private void setTextColor(String color, TextView... masks) {
        for (TextView tv : masks) {
            tv.setTextColor(Color.parseColor(color));
        }
    }

    /**
     * True when the user has no level-99 expire entry; the pay button then allows buying without
     * the renewal-window check.
     */
    private boolean isUpgrades() {
        VipInfoBean.VipExpireListBean vipExpireListBeanByVipLevel = VipInfoManager.getInstance().getVipExpireListBeanByVipLevel(99);
        return vipExpireListBeanByVipLevel == null;
    }

    /**
     * Decides whether a renewal is allowed now. getTimeSpanByNow gives whole days from now until
     * expireTime, and only a nonzero expiry more than showDay days away blocks it. Example: with
     * showDay 30, an expiry 45 days ahead gives false and one 20 days ahead gives true. With no
     * level-99 entry it returns true at once; if config or vipInfo is null, expireTime stays 0 and
     * the result is true.
     */
    private boolean isCanCzVip() {
        Long expireTime = 0L;
        TestSnResult config = UserManager.getInstance().getConfigInfo();
        VipInfoBean vipInfo = VipInfoManager.getInstance().getVipInfo();
        if (config != null && vipInfo != null) {
            VipInfoBean.VipExpireListBean vipExpireListBeanByVipLevel = VipInfoManager.getInstance().getVipExpireListBeanByVipLevel(99);
            if (vipExpireListBeanByVipLevel == null) {
                return true;
            } else {
                expireTime = vipExpireListBeanByVipLevel.getExpireTime();
            }
        }
        return expireTime != null && expireTime != 0L && TimeUtils.getTimeSpanByNow(expireTime, TimeConstants.DAY) > showDay(config) ? false : true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vipupgrades;
    }

    /**
     * isCanCzVip calls this with the same config it checked. When config is set, the server's
     * showDay value replaces the default.
     */
    public long showDay(TestSnResult test) {
        if (test != null) {
            return test.getShowDay();
        } else {
            // 未获取到接口限制，默认限制30天
            return 30L;
        }
    }
}
