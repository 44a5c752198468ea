/*
 * Runs the payment step of a catering order after the order form has been filled in. Launch data
 * from jumpTo is read by getData, and setViewAndData then either saves the platform order through
 * the presenter or, when a trade number already exists, goes straight to creating a payment.
 * Presenter results arrive in saveCAteringOrderResult and payCreateResult, and the latter hands
 * WeChat pay data to PayHelper, whose outcome comes back through the IPayCallback methods. If
 * jumpTo was given a callback, that callback receives the outcome; otherwise the user is sent to
 * the order list and the earlier ordering screens are closed.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityOnsitePayLayoutBinding;
import com.sylera.pocketradio.model.result.OnsiteAddressResult;
import com.sylera.pocketradio.pay.IPayCallback;
import com.sylera.pocketradio.pay.PayHelper;
import com.sylera.pocketradio.pay.PayInfoEntity;
import com.sylera.pocketradio.presenter.OnSiteContract;
import com.sylera.pocketradio.presenter.OnSiteMainPresenter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.bean.CartCateringSubmitResult;
import com.ixrotec.common.bean.CateringSaveOrderParm;
import com.ixrotec.common.bean.PayCreateBody;
import com.ixrotec.common.bean.SaveOrderResult;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.CountlyUtil;
import com.ixrotec.common.util.DialogUtils;
import com.ixrotec.common.view.PayLoadingDialog;

import java.io.Serializable;
import java.lang.ref.WeakReference;

/**
 *              支付页面
 */
public class CateringGoodsPayActivity extends BaseActivity<OnSiteMainPresenter> implements OnSiteContract.View, IPayCallback {
    ActivityOnsitePayLayoutBinding binding;
    private PayHelper mPayHelper;
    private String orderDesc = "";
    private int couponId;
    private String bizTradeNo;

    private CartCateringSubmitResult cateringSubmitResult;
    private OnsiteAddressResult.AdressBean selectAddress;
    public PayLoadingDialog mLoadingDialog;
    /**
     * Static so that jumpTo can hand it to the instance it starts; it is read in the pay outcome
     * methods and cleared in onDestroy.
     */
    static CommonCallBack<String> callBack;


    /**
     * Starts the page with the order JSON, address, remark, trade number and coupon as extras; a
     * null or empty bizTradeNo makes the page save a new order first.
     */
    public static void jumpTo(Context context, String cateringSubmitResult, OnsiteAddressResult.AdressBean addresBean,
                              String msg, String bizTradeNo,
                              int couponId, CommonCallBack<String> callBack) {
        if (callBack != null) {
            // The referent returned by get() is stored directly, so the static field holds the
            // callback until onDestroy sets it to null.
            CateringGoodsPayActivity.callBack = new WeakReference<CommonCallBack<String>>(callBack).get();
        }
        // The JSON string travels as a Serializable extra and is read back with getStringExtra,
        // which works because the stored object is itself a String.
        context.startActivity(new Intent(context, CateringGoodsPayActivity.class)
                .putExtra("cateringSubmitResult", (Serializable) cateringSubmitResult)
                .putExtra("selectAddress", addresBean)
                .putExtra("orderDesc", msg)
                .putExtra("couponId", couponId)
                .putExtra("bizTradeNo", bizTradeNo)
        );
    }

    @Override
    public OnSiteMainPresenter createPresenter() {
        return new OnSiteMainPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initBinding() {
        // The same binding is stored in the base class field and in this class, so both refer to
        // the inflated layout.
        baseBinding = binding = ActivityOnsitePayLayoutBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // PayHelper gets this activity as its IPayCallback, which is how onPaySuccess, onPayFail
        // and onPayCancel are reached.
        mPayHelper = new PayHelper(mActivity, this);
        getData(getIntent());
    }

    /**
     * Fills the fields from the intent and restarts the flow; any exception, for example from
     * parsing the JSON, is printed and setViewAndData is then skipped, so no request is sent.
     */
    private void getData(Intent intent) {
        try {
            String cateringSubmitResult = intent.getStringExtra("cateringSubmitResult");
            // A missing coupon extra reads as 0, and that value is still sent as couponId when the
            // order is saved.
            couponId = intent.getIntExtra("couponId", 0);
            orderDesc = intent.getStringExtra("orderDesc");
            bizTradeNo = intent.getStringExtra("bizTradeNo");

            this.cateringSubmitResult = GsonUtils.fromJson(cateringSubmitResult, CartCateringSubmitResult.class);
            // Only overwrites selectAddress when the extra exists, so on a new intent without an
            // address the previous one is kept.
            if (intent.getSerializableExtra("selectAddress") != null) {
                selectAddress = (OnsiteAddressResult.AdressBean) intent.getSerializableExtra("selectAddress");
            }

            setViewAndData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A second launch that reaches this existing activity runs the whole flow again with the
        // new extras.
        getData(intent);
    }

    /**
     * Hides the pay, result and close views before starting a request; which request runs depends
     * only on whether bizTradeNo is empty.
     */
    public void setViewAndData() {
        binding.payLy.setVisibility(View.GONE);
        binding.payResultLy.setVisibility(View.GONE);
        binding.closeImg.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(bizTradeNo)) {
            goPayCreate(bizTradeNo);
        } else {
            goPlatformOrder();
        }
    }


    @Override
    public void initView() {
        binding.view1.setOnClickListener(this::onClick);
        binding.tryTv.setOnClickListener(this::onClick);
        binding.closeImg.setOnClickListener(this::onClick);
    }


    @Override
    public void onClick(View v) {
        // Returns without acting when CommonUtils.checkClick reports that the click should be
        // ignored.
        if (!CommonUtils.checkClick()) return;
        switch (v.getId()) {
            case R.id.view1:
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this);
                }
                break;
            // The retry button is wired up in initView but does nothing here.
            case R.id.try_tv:
                break;
            case R.id.close_img:
                // Leaves without asking only when the result layout is showing and the retry
                // button is not; in every other state the user must confirm giving up the payment.
                if (binding.payResultLy.getVisibility() == View.VISIBLE && binding.tryTv.getVisibility() != View.VISIBLE) {
                    OrderListActivity.jumpTo(mActivity);
                    finishOrderActivitys();
                    finish();
                } else {
                    DialogUtils.generalDialogCommon(mActivity, "", "是否要放弃本次支付（支付过程中请勿离开）", "确认", "取消", new DialogUtils.OnCancleOrOkClickListener() {
                        @Override
                        public void onOkClick(String str) {
                            OrderListActivity.jumpTo(mActivity);
                            finishOrderActivitys();
                            finish();
                        }
                    });
                }
                break;
        }
    }


    /**
     * 提交平台订单
     */
    private void goPlatformOrder() {
        // The loading dialog stays up until saveCAteringOrderResult dismisses it.
        showPayLoading("请稍后。");
        CateringSaveOrderParm submitOrderParm = new CateringSaveOrderParm();
        if (cateringSubmitResult != null) {
            submitOrderParm.cartId = cateringSubmitResult.cartId;
            // Reads deliveryType through choseDeliveryType, so it relies on that object being set
            // whenever cateringSubmitResult is.
            submitOrderParm.deliveryType = cateringSubmitResult.choseDeliveryType.deliveryType;
            submitOrderParm.volunteerMobile = cateringSubmitResult.assistPhone;
        }

        if (selectAddress != null) {
            submitOrderParm.receiveName = selectAddress.name;
            // Joins the parts with no separator, e.g. province "A", city "B", area "C", address
            // "D" and detail "E" give "ABCDE".
            submitOrderParm.receiveAddress = selectAddress.provName + selectAddress.cityName + selectAddress.areaName +
                    selectAddress.address + selectAddress.addressDetail;
            submitOrderParm.receiveMobile = selectAddress.mobile;
            submitOrderParm.lon = selectAddress.lon;
            submitOrderParm.lat = selectAddress.lat;
        }
        if (!StringUtils.isEmpty(orderDesc)) {
            submitOrderParm.orderDesc = orderDesc;
        }
        // Sent even when 0, the default that getData uses when the extra is missing.
        submitOrderParm.couponId = couponId;

        getPresenter().saveCAteringOrder(submitOrderParm);
    }

    private void goPayCreate(String orderNo) {
        showPayLoading("去微信付款");
        PayCreateBody createBody = new PayCreateBody();
        // Type 2 is the value payCreateResult checks before calling wxPay; any other type would
        // produce no payment call there.
        createBody.payType = 2;
        createBody.orderNo = orderNo;
        // The presenter call runs on the UI thread one second after the loading dialog is shown.
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                getPresenter().payCreate(createBody);
            }
        }, 1000);
    }


    @Override
    public void saveCAteringOrderResult(boolean isSuccess, SaveOrderResult saveOrderResult, String msg) {
        dismissPayLoading();
        if (isSuccess) {
            if (saveOrderResult != null) {
                CountlyUtil.serviceSuccessEventEvent(saveOrderResult.orderNo);
            }
            // Nothing is charged when the result is missing, its total is 0 or its pay type is 0;
            // the order is reported as submitted and the user goes to the order list.
            if (cateringSubmitResult == null || cateringSubmitResult.totalAmount == 0 || cateringSubmitResult.payType == 0) {
                ToastUtils.showShortToast("提交成功，请在订单记录里查看状态");
                OrderListActivity.jumpTo(mActivity);
                finishOrderActivitys();
                finish();
            } else {
                // The returned order number becomes bizTradeNo and starts payment; if it is null
                // or empty, only the dialog is dismissed and the page stays as it is.
                if (saveOrderResult != null && !TextUtils.isEmpty(saveOrderResult.orderNo)) {
                    bizTradeNo = saveOrderResult.orderNo;
                    goPayCreate(bizTradeNo);
                }
            }
        } else {
            // A failed save shows the message and closes the page without opening the order list.
            ToastUtils.showShortToast("" + msg);
            finish();
        }
    }

    @Override
    public void payCreateResult(boolean isSuccess, PayInfoEntity result, PayCreateBody payCreateBody, String msg) {
        dismissPayLoading();
        if (isSuccess) {
            // Only type 2 leads to WeChat pay, and PayHelper receives the JSON of getCallPayInfo.
            if (payCreateBody.payType == 2) {
                mPayHelper.wxPay(GsonUtils.toJson(result.getCallPayInfo()));
            }
        } else {
            ToastUtils.showShortToast("" + msg);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPayHelper != null) {
            // Lets PayHelper release what it holds once the page is gone.
            mPayHelper.destory();
        }
        if (callBack != null) {
            // Clearing the static field stops a later pay outcome from reaching a callback
            // supplied for an earlier launch.
            callBack = null;
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBarMarginTop(R.id.view1).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_onsite_pay_layout;
    }

    @Override
    public void onPaySuccess() {
        dismissPayLoading();
        CountlyUtil.servicePaySuccessEvent();
        showToast("支付成功");
        // The caller's callback gets "onPaySuccess" through onSuccess; the other outcomes use
        // onSuccess too, with "onPayFail" or "onPayCancel", so the caller must tell them apart by
        // the string.
        if (CateringGoodsPayActivity.callBack != null) {
            CateringGoodsPayActivity.callBack.onSuccess("onPaySuccess");
        } else {
            OrderListActivity.jumpTo(mActivity);
            finishOrderActivitys();
        }
        finish();
    }

    @Override
    public void onPayFail() {
        dismissPayLoading();
        showToast("支付失败，请重新尝试");
        // Same routing as a success: the callback if set, otherwise the order list and the closing
        // of the order screens.
        if (CateringGoodsPayActivity.callBack != null) {
            CateringGoodsPayActivity.callBack.onSuccess("onPayFail");
        } else {
            OrderListActivity.jumpTo(mActivity);
            finishOrderActivitys();
        }
        finish();
    }

    @Override
    public void onPayCancel() {
        dismissPayLoading();
        showToast("您取消了支付，记得回来购买哦。");
        if (CateringGoodsPayActivity.callBack != null) {
            CateringGoodsPayActivity.callBack.onSuccess("onPayCancel");
        } else {
            OrderListActivity.jumpTo(mActivity);
            finishOrderActivitys();
        }
        finish();
    }

    /**
     * 关闭相关界面
     */
    private void finishOrderActivitys() {
        // Each call closes the open activities of one class from the ordering flow, so going back
        // does not return to the cart, goods or order-submit screens.
        ActivityUtils.finishActivity(SubmitOrderActivity.class);
        ActivityUtils.finishActivity(GoodsDetailActivity.class);
        ActivityUtils.finishActivity(OrderDetailsActivity.class);
        ActivityUtils.finishActivity(CateringSubmitOrderActivity.class);
        ActivityUtils.finishActivity(GoodsCateringActivity.class);
        ActivityUtils.finishActivity(GoodsCateringDetailActivity.class);
        ActivityUtils.finishActivity(CartActivity.class);
    }

    public void showPayLoading(String str) {
        try {
            if (CommonUtils.isDestroy(this)) return;
            // The dialog is created once and reused for later calls.
            if (mLoadingDialog == null) {
                mLoadingDialog = new PayLoadingDialog(this);
            }
            // If the dialog is already showing, the new text is dropped, so the text from the
            // first call stays visible until it is dismissed.
            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.showTxt(str);
                mLoadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissPayLoading() {
        try {
            // Returns early when CommonUtils.isDestroy reports the activity as destroyed.
            if (CommonUtils.isDestroy(this)) return;
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page timing starts here and ends in onPause, both keyed by the simple class name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
}
