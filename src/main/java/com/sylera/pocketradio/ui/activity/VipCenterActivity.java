/*
 * Shows the membership center for the account given by friendId, which is 0 when the extra is
 * missing, and runs a WeChat purchase for it. initData starts getNetVipInfo. Its main-thread
 * callback stores vipInfoBean and then calls bindVipView and initRecyclerView, both of which read
 * that field. The buy button checks consent, goods, the renewal window and whether WeChat is
 * installed, then asks the presenter for an order. createVipOrderResult hands the order to
 * PayHelper, which reports back through the IPayCallback methods. A successful payment fetches the
 * info again and rebuilds the screen.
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
import com.sylera.pocketradio.databinding.ActivityVipcenterBinding;
import com.sylera.pocketradio.model.bean.HomeServiceMainBean;
import com.sylera.pocketradio.model.section.VipImageSectionEntity;
import com.sylera.pocketradio.pay.IPayCallback;
import com.sylera.pocketradio.pay.PayHelper;
import com.sylera.pocketradio.pay.PayInfoEntity;
import com.sylera.pocketradio.presenter.OnSiteContract;
import com.sylera.pocketradio.presenter.OnSiteMainPresenter;
import com.sylera.pocketradio.ui.adapter.VipCenterImgListAdapter;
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
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.bean.BuyVipBody;
import com.ixrotec.common.bean.TestSnResult;
import com.ixrotec.common.bean.VipGoodsInfoBean;
import com.ixrotec.common.bean.VipInfoBean;
import com.ixrotec.common.http.ApiUtil;
import com.ixrotec.common.http.BaseResult;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.CountlyUtil;
import com.ixrotec.common.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Acts as the presenter's view, which receives createVipOrderResult and homeDataCallBack, and as
 * the payment callback target for PayHelper.
 */
public class VipCenterActivity extends BaseActivity<OnSiteContract.Presenter> implements OnSiteContract.View, IPayCallback {
    ActivityVipcenterBinding binding;
    private PayHelper mPayHelper;
    /**
     * Stays null until a fetch succeeds; isVip then reports false and isCanCzVip allows purchase.
     */
    private VipInfoBean vipInfoBean;
    /**
     * Copied from vipInfoBean.vipGoods in bindVipView; while it is null the buy button only shows
     * an error toast.
     */
    private VipGoodsInfoBean vipGoodsInfoBean;
    private VipCenterImgListAdapter adapter;
    /**
     * Sent as the query key for the info fetch and, as a string, inside the order body.
     */
    Long friendId;

    /**
     * Because friendId is a Long, it is stored as a Serializable extra; getLongExtra in initData
     * yields 0 when it is null or absent. FLAG_ACTIVITY_NEW_TASK lets a non-activity Context start
     * this screen.
     */
    public static void actionStart(Context context, Long friendId) {
        Intent intent = new Intent(context, VipCenterActivity.class);
        intent.putExtra("friendId", friendId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    @Override
    public void initBinding() {
        binding = ActivityVipcenterBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vipcenter;
    }

    @Override
    public void initView() {
        binding.relTitle.tvLeft.setOnClickListener(this::onClick);
        binding.lbop.linSend.setOnClickListener(this::onClick);
        binding.relTitle.tvRight.setOnClickListener(this::onClick);
        binding.lvipcard.tvRecord.setOnClickListener(this::onClick);
        binding.lbop.linSendJr.setOnClickListener(this::onClick);
        binding.relTitle.tvTitle.setText("会员中心");
        binding.relTitle.tvRight.setText("客服");
        // LinkMovementMethod is what lets the ClickableSpan below receive taps; the long-click
        // listener consumes the gesture so no text selection starts.
        binding.lbop.tvVipAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.lbop.tvVipAgreement.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // Only the character range starting at the 《 of the agreement title is clickable; it opens
        // the membership agreement page.
        SpannableStringUtils.getInstance()
                .setString("会员服务一经开通不支持无理由退换。购买前请仔细阅读《口袋收音机会员服务协议》")
                .addClickSpan(25, 36, clickableSpan1).loadView(binding.lbop.tvVipAgreement);
        // The buy button starts in the selected state, so its selected-state styling applies from
        // the first frame.
        binding.lbop.linSend.setSelected(true);
    }

    /**
     * Being a field initializer, the span exists before initView attaches it to the agreement
     * text.
     */
    ClickableSpan clickableSpan1 = new ClickableSpan() {

        @Override
        public void onClick(@NonNull View view) {
            KeyboardUtils.hideSoftInput(VipCenterActivity.this);
            WebViewActivity.actionStart(VipCenterActivity.this, WebViewActivity.membership);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            // Overrides the default link colour and removes the underline so the link matches the
            // surrounding card styling.
            ds.setColor(ColorUtils.string2Int("#361605"));
            ds.setUnderlineText(false);
        }
    };

    @Override
    public void initData(Bundle savedInstanceState) {
        friendId=getIntent().getLongExtra("friendId",0l);
        getNetVipInfo();
        mPayHelper = new PayHelper(mActivity, this);

    }

    /**
     * Fills the card from vipInfoBean; only the first vipExpireList entry is consulted.
     */
    private void bindVipView() {
        if (vipInfoBean == null) return;

        // The button text switches to the renewal wording while isVip is true.
        binding.lbop.tvBottomDesc.setText(isVip()?"立即续订":"确认协议并支付");

        binding.lvipcard.vipTv.setText(vipInfoBean.name+"");
        if(CollectionUtils.isNotEmpty(vipInfoBean.vipExpireList)){
            VipInfoBean.VipExpireListBean vipExpireListBean=vipInfoBean.vipExpireList.get(0);
            // Three outcomes: a future expiry shows the entry name and the date as yyyy/MM/dd; a
            // past expiry shows the expired text; a zero or negative expiry, or an empty list,
            // shows the not-a-member text.
            if(vipExpireListBean.getExpireTime()>0){
                if(vipExpireListBean.getExpireTime()>System.currentTimeMillis()){
                    binding.lvipcard.vipBottomTv.setText(String.format("%s%s%s%s",vipExpireListBean.name,"将于"
                            ,TimeUtils.millis2String(vipExpireListBean.getExpireTime(),"yyyy/MM/dd"),"到期"));
                }else{
                    binding.lvipcard.vipBottomTv.setText("会员已过期");
                }
            }else{
                binding.lvipcard.vipBottomTv.setText("Ta还不是会员");
            }
        }else{
            binding.lvipcard.vipBottomTv.setText("Ta还不是会员");
        }

        vipGoodsInfoBean = vipInfoBean.vipGoods;

        if (vipGoodsInfoBean != null) {
            String price = vipGoodsInfoBean.price;
            // Drops a whole-number suffix, so "30.00" becomes "30", while "30.50" stays unchanged.
            if (vipGoodsInfoBean.price.contains(".00")) {
                price = vipGoodsInfoBean.price.replace(".00", "");
            }

            // durationType 1 to 5 maps to day, month, year, quarter and half-year; any other value
            // keeps the day unit. For example, price "30.00" with type 2 renders as ¥30/月.
            String days = "日";
            if (1 == vipGoodsInfoBean.getDurationType()) {
                days = "日";
            } else if (2 == vipGoodsInfoBean.getDurationType()) {
                days = "月";
            } else if (3 == vipGoodsInfoBean.getDurationType()) {
                days = "年";
            } else if (4 == vipGoodsInfoBean.getDurationType()) {
                days = "季";
            } else if (5 == vipGoodsInfoBean.getDurationType()) {
                days = "半年";
            }

            binding.lbop.tvPrice.setText(String.format("¥%s%s%s", price, "/", days));
        }
    }
    /**
     * Called after every successful fetch, so each call builds a new adapter and replaces the list
     * instead of appending to it.
     */
    private void initRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        binding.mRecyclerView.setLayoutManager(layoutManager);
        binding.mRecyclerView.setNestedScrollingEnabled(false);
        binding.mRecyclerView.setHasFixedSize(true);
        binding.mRecyclerView.setFocusable(false);
        binding.mRecyclerView.postInvalidate();

        adapter = new VipCenterImgListAdapter();
        binding.mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Header rows are ignored; other rows are routed by their jumpType and jumpUrl.
                // Clicks rejected by the checkClick throttle do nothing.
                VipImageSectionEntity entityBean = ((VipCenterImgListAdapter) adapter).getData().get(position);
                if (!CommonUtils.checkClick()) return;
                if(!entityBean.isHeader){
                    Utils.vipJumpTo(entityBean.t.jumpType,entityBean.t.jumpUrl);
                }
            }
        });

        List<VipImageSectionEntity> list = new ArrayList<>();
        // An empty or null benefit list leaves the grid empty. Otherwise one header row is added,
        // with text that depends on isVip, followed by one row per benefit.
        if (!CollectionUtils.isEmpty(vipInfoBean.imgEquityList)) {
            list.add(new VipImageSectionEntity(true, isVip()?"当前会员协议":"订购音箱会员即可尊享以下权益"));
            for (int i = 0; i < vipInfoBean.imgEquityList.size(); i++) {
                list.add(new VipImageSectionEntity(vipInfoBean.imgEquityList.get(i),1));
            }
        }

        adapter.setList(list);
    }
    @Override
    public void onClick(View v) {
        // The shared click throttle applies to every button here, including the delayed re-click
        // below.
        if (!CommonUtils.checkClick()) return;
        if (v.getId() == R.id.tvLeft) {
            finish();
        } else if (v.getId() == R.id.linSend) {
            // Without consent, a dialog is shown. Confirming it ticks the box and re-clicks the
            // button 500 ms later, so the purchase checks run again with consent given; this pass
            // returns.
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

            if (vipGoodsInfoBean == null) {
                ToastUtils.showShortToast("购买出错，请重新进入页面");
                return;
            }

            // Blocks renewal while the current membership has more days left than showDay allows.
            if(!isCanCzVip()){
                ToastUtils.showShortToast("您的会员尚在有效期内，到期前30日可提前续费");
                return;
            }
            if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                ToastUtils.showShortToast("微信未安装");
                return;
            }
            // The loading indicator is dismissed in createVipOrderResult or in one of the pay
            // callbacks.
            showLoading("");
            // The second argument comes back as payType in createVipOrderResult, where 2 is the
            // value that starts WeChat pay.
            getPresenter().createVipOrder(new BuyVipBody(3,2,vipGoodsInfoBean.id.intValue(),friendId+""));
        } else if (v.getId() == R.id.tvRight) {
            DialogUtils.generalDialogCommon(mActivity, "如您有问题需要咨询，请点击“联系我”稍后会有客服专员为您致电解答。", "联系客服", "联系我", "取消", new DialogUtils.OnCancleOrOkClickListener() {
                @Override
                public void onOkClick(String from) {
                    UserReportActivity.actionStartFeedBackCustom(VipCenterActivity.this, 1);
                }
            });
        }else if(v.getId()==R.id.tv_record){
            ActivityUtils.startActivity(PurchaseRecordActivity.class);
        }else if(v.getId()==R.id.tv_zz){//赠送
            ActivityUtils.startActivity(VipBestowActivity.class);
        }else if(v.getId()==R.id.linSendJr){//分享家人
            ActivityUtils.startActivity(VipGiftActivity.class);
        }
    }

    /**
     * Any other payType returns successfully without starting a payment. A failure shows the
     * server message; concatenating with "" keeps a null message printable.
     */
    @Override
    public void createVipOrderResult(boolean success, PayInfoEntity result, BuyVipBody buyVipBody, String msg) {
        dismissLoading();
        if (success) {
            if (buyVipBody.payType == 2) {
                mPayHelper.wxPay(GsonUtils.toJson(result.getCallPayInfo()));
            }
        } else {
            ToastUtils.showShortToast(""+msg);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPayHelper is created in initData, so it is checked for null before it is released.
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
        dismissLoading();
        showToast("支付成功");
        CountlyUtil.orderVipSuccessEvent();
        // Fetching again refreshes the card, the price and the button text, and builds a new
        // benefit grid.
        getNetVipInfo();
    }

    @Override
    public void onPayFail() {
        dismissLoading();
        showToast("支付失败，请重新尝试");

    }

    /**
     * Finishing and relaunching with the same friendId gives the user a fresh screen with the
     * consent box unticked.
     */
    @Override
    public void onPayCancel() {
        dismissLoading();
        showToast("您取消了支付，记得回来购买哦。");
        finish();
        VipCenterActivity.actionStart(this,friendId);
    }

    @Override
    public OnSiteContract.Presenter createPresenter() {
        return new OnSiteMainPresenter();
    }

    /**
     * Opens the first home-service entry whose type is 2 and ignores the rest; it does nothing on
     * failure or when the list is empty.
     */
    @Override
    public void homeDataCallBack(boolean success, List<HomeServiceMainBean> homeServiceMainBeans) {
        if(success&&!CollectionUtils.isEmpty(homeServiceMainBeans)){
            for (int i=0;i<homeServiceMainBeans.size();i++){
                if(homeServiceMainBeans.get(i).getType()==2){
                    DoctorVideoActivity.jumpTo(this,homeServiceMainBeans.get(i).getId());
                    break;
                }
            }
        }
    }

    /**
     * Runs the request on the IO scheduler and delivers the result on the main thread. A null
     * result, a nonzero code, null data or an error is ignored silently, so the screen keeps its
     * previous state.
     */
    public void getNetVipInfo(){
        ApiUtil.getApiInstance().childVipInfo(3,friendId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResult<VipInfoBean>>() {
                    @Override
                    public void call(BaseResult<VipInfoBean> result) {
                        if (result == null || result.getC() != 0 || result.getD() == null) {
                            return;
                        }
                        vipInfoBean=result.getD();
                        bindVipView();
                        initRecyclerView();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }
    /**
     * A member means the first expiry entry has an expiry time after the current time.
     */
    private boolean isVip(){
        if(vipInfoBean==null)return false;
        //判断是否是会员
        if(CollectionUtils.isNotEmpty(vipInfoBean.vipExpireList)){
            VipInfoBean.VipExpireListBean vipExpireListBean=vipInfoBean.vipExpireList.get(0);
            if(vipExpireListBean!=null&&vipExpireListBean.getExpireTime()>0&&vipExpireListBean.getExpireTime()>System.currentTimeMillis()){
                return true;
            }
        }
        return false;
    }
    /**
     * Allows purchase when there is no info, no expiry entry, or no active membership. For an
     * active one, getTimeSpanByNow gives the whole days left; with showDay 30, 45 days left blocks
     * purchase and 20 days left allows it.
     */
    private boolean isCanCzVip(){//判断是否可以充值
        if(vipInfoBean==null){
            return true;
        }
        TestSnResult resultConfig = UserManager.getInstance().getConfigInfo();
        if(CollectionUtils.isNotEmpty(vipInfoBean.vipExpireList)){
            VipInfoBean.VipExpireListBean vipExpireListBean=vipInfoBean.vipExpireList.get(0);
            if(vipExpireListBean!=null&&vipExpireListBean.getExpireTime()>0&&vipExpireListBean.getExpireTime()>System.currentTimeMillis()){
                return TimeUtils.getTimeSpanByNow(vipExpireListBean.getExpireTime(), TimeConstants.DAY)<=showDay(resultConfig);
            }
        }
        return true;
    }
    /**
     * Falls back to 30 days when no config has been loaded.
     */
    public long showDay(TestSnResult resultConfig) {
        return resultConfig != null ? resultConfig.getShowDay() : 30L;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Starts the analytics page timer here; onPause ends it under the same simple class name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
}
