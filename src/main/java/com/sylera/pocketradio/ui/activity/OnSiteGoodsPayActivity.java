/*
 * Runs the payment step for an onsite service order, and through jumpToCatering sends a catering
 * order to CateringGoodsPayActivity instead. getData reads the intent extras and then
 * setViewAndData chooses a path: it pays an existing order number at once, or it first saves a new
 * order through the presenter, asking for an ID card first if the order needs one. saveOrderResult
 * and saveCAteringOrderResult either close the screen for orders with nothing to pay or call
 * goPayCreate. payCreateResult then passes the payment info to PayHelper, whose IPayCallback
 * methods report the outcome. The outcome goes to the static callBack if one is set; otherwise the
 * order list opens and the order flow screens are closed.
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
import com.sylera.pocketradio.ui.dialog.NameAndIdCardDialog;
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
import com.ixrotec.common.bean.OnsiteServiceResult;
import com.ixrotec.common.bean.PayCreateBody;
import com.ixrotec.common.bean.SaveOrderParm;
import com.ixrotec.common.bean.SaveOrderResult;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.CountlyUtil;
import com.ixrotec.common.util.DialogUtils;
import com.ixrotec.common.view.PayLoadingDialog;

import java.io.Serializable;
import java.lang.ref.WeakReference;

public class OnSiteGoodsPayActivity extends BaseActivity<OnSiteMainPresenter> implements OnSiteContract.View, IPayCallback {

    ActivityOnsitePayLayoutBinding binding;
    private PayHelper mPayHelper;
    /**
     * Read from the intent with a default of 0. goPlatformOrder builds a request only for 0 or 1;
     * for any other value it just shows the loading dialog.
     */
    private int jumpToFrom;///0 服务 1 餐饮
    private OnsiteServiceResult.ServiceBean goodsBean;
    private OnsiteAddressResult.AdressBean selectAddress;
    /**
     * Order number to pay. If it is non-empty at startup the save step is skipped, and otherwise
     * it is filled from the save result before goPayCreate runs.
     */
    private String bizTradeNo;
    /**
     * getData overwrites this with the extra, which may be null; goPlatformOrder copies it into
     * the request only when it is non-empty.
     */
    private String orderDesc = "";
    private CartCateringSubmitResult cateringBeanPage;
    /**
     * Shared by all instances. jumpTo sets it and onDestroy clears it. While it is set, the three
     * pay outcome methods report to it instead of opening the order list.
     */
    static CommonCallBack<String> callBack;
    /**
     * Defaults to 0 when the extra is missing, and is copied into the save request even when 0.
     */
    private int couponId;

    /**
     * Puts goodsBean in as a String extra, which getData parses as JSON into a ServiceBean, and
     * sets jumpToFrom to 0. A null callBack leaves any earlier static callBack in place.
     */
    public static void jumpTo(Context context, String goodsBean, OnsiteAddressResult.AdressBean selectAddressBean
            , String orderDesc, String bizTradeNo, int couponId, CommonCallBack<String> callBack) {
        if (callBack != null) {
            WeakReference<CommonCallBack<String>> wb = new WeakReference<>(callBack);
            OnSiteGoodsPayActivity.callBack = wb.get();
        }

        context.startActivity(new Intent(context, OnSiteGoodsPayActivity.class).putExtra("jumpToFrom", 0).putExtra("goodsBean", (Serializable) goodsBean)
                .putExtra("selectAddress", selectAddressBean).putExtra("orderDesc", orderDesc).putExtra("couponId", couponId).putExtra("bizTradeNo", bizTradeNo));
    }

    /**
     * Starts CateringGoodsPayActivity, not this class, and stores callBack in that class's static
     * field. The order JSON goes under "cateringSubmitResult" with jumpToFrom 1.
     */
    public static void jumpToCatering(Context context, String orderBean, OnsiteAddressResult.AdressBean selectAddressBean, String orderDesc, String bizTradeNo, int couponId, CommonCallBack<String> callBack) {
        if (callBack != null) {
            WeakReference<CommonCallBack<String>> wb = new WeakReference<>(callBack);
            CateringGoodsPayActivity.callBack = wb.get();
        }

        context.startActivity(new Intent(context, CateringGoodsPayActivity.class).putExtra("jumpToFrom", 1).putExtra("cateringSubmitResult", (Serializable) orderBean)
                .putExtra("selectAddress", selectAddressBean).putExtra("orderDesc", orderDesc).putExtra("couponId", couponId).putExtra("bizTradeNo", bizTradeNo));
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
        binding = ActivityOnsitePayLayoutBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_onsite_pay_layout;
    }

    @Override
    public void initData(Bundle bundle) {
        // PayHelper is created before getData so it already exists when a direct payment
        // (bizTradeNo set) reaches payCreateResult.
        mPayHelper = new PayHelper(mActivity, this);
        getData(getIntent());
    }

    /**
     * Reads every extra and parses both bean strings, though the caller sets only one of them. Any
     * exception here is printed, setViewAndData is skipped, and no order or payment starts.
     */
    private void getData(Intent intent) {
        try {
            String goodsBeanStr = intent.getStringExtra("goodsBean");
            String cateringSubmitResultStr = intent.getStringExtra("cateringSubmitResult");
            jumpToFrom = intent.getIntExtra("jumpToFrom", 0);
            couponId = intent.getIntExtra("couponId", 0);
            orderDesc = intent.getStringExtra("orderDesc");
            bizTradeNo = intent.getStringExtra("bizTradeNo");
            goodsBean = GsonUtils.fromJson(goodsBeanStr, OnsiteServiceResult.ServiceBean.class);
            cateringBeanPage = GsonUtils.fromJson(cateringSubmitResultStr, CartCateringSubmitResult.class);
            // The address is optional. When the extra is missing, selectAddress keeps its earlier
            // value, which matters when onNewIntent reuses this instance.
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
        getData(intent);
    }


    /**
     * Example: with bizTradeNo empty, jumpToFrom 0, goodsBean.needIdCard 1 and no idCard stored
     * for the user, the ID card dialog opens. Its success starts the order and its cancel closes
     * the screen.
     */
    public void setViewAndData() {
        binding.payLy.setVisibility(View.GONE);
        binding.payResultLy.setVisibility(View.GONE);
        binding.closeImg.setVisibility(View.GONE);
        ///已有订单号时直接发起支付
        if (!TextUtils.isEmpty(bizTradeNo)) {
            goPayCreate(bizTradeNo);
        } else {

            // Only service orders can ask for an ID card, and this line needs goodsBean to be
            // non-null when jumpToFrom is 0.
            boolean needIdCard = jumpToFrom == 0 && goodsBean.needIdCard == 1;
            if (needIdCard) {
                if (UserManager.getInstance().getUserInfo() == null || TextUtils.isEmpty(UserManager.getInstance().getUserInfo().idCard)) {
                    NameAndIdCardDialog.showDialog(this, new NameAndIdCardDialog.OnDialogEventListener() {
                        @Override
                        public void onSuccess() {
                            // Reads the name and ID card from UserManager after the dialog reports
                            // success.
                            goPlatformOrder(UserManager.getInstance().getUserInfo().idCard, UserManager.getInstance().getUserInfo().realName);
                        }

                        @Override
                        public void onCancle() {
                            finish();
                        }
                    });
                } else {
                    goPlatformOrder(UserManager.getInstance().getUserInfo().idCard, UserManager.getInstance().getUserInfo().realName);
                }
            } else {
                /// 直接下单 不需要实名
                goPlatformOrder("", "");
            }
        }

    }

    @Override
    public void initView() {
        binding.view1.setOnClickListener(this::onClick);
        binding.tryTv.setOnClickListener(this::onClick);
        binding.closeImg.setOnClickListener(this::onClick);


    }

    @Override
    public void onClick(View view) {
        if (!CommonUtils.checkClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.view1:
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this);
                }
                break;
            case R.id.try_tv:
                break;
            case R.id.close_img:
                if (binding.payResultLy.getVisibility() == View.VISIBLE && binding.tryTv.getVisibility() != View.VISIBLE) {
                    OrderListActivity.jumpTo(mActivity);
                    finishOrderActivitys();
                    finish();
                } else {
                    DialogUtils.generalDialogCommon(mActivity, "", "是否要放弃本次支付（支付过程中请勿离开）", "确认", "取消", new DialogUtils.OnCancleOrOkClickListener() {
                        @Override
                        public void onOkClick(String value) {
                            OrderListActivity.jumpTo(mActivity);
                            finishOrderActivitys();
                            finish();
                        }
                    });
                }
                break;
        }
    }

    ////服务下单
    private void goPlatformOrder(String idCard, String name) {
        // The loading dialog stays up until a save result method dismisses it.
        showPayLoading("");
        if (jumpToFrom == 0) {
            SaveOrderParm saveOrderParm = new SaveOrderParm();
            if (goodsBean != null) {
                saveOrderParm.buyCount = goodsBean.selectCount;//购买数量
                saveOrderParm.serviceId = String.valueOf(goodsBean.id);
                saveOrderParm.deliveryTimeStr = goodsBean.deliveryTimeStr;
                saveOrderParm.volunteerMobile = goodsBean.assistPhone;
            }

            if (selectAddress != null) {
                saveOrderParm.receiveName = selectAddress.name;
                // Joins the parts with no separators, for example "A"+"B"+"C"+"D"+"E" gives
                // "ABCDE". A null part appears as the text "null" under Java string concatenation.
                saveOrderParm.receiveAddress = selectAddress.provName + selectAddress.cityName + selectAddress.areaName + selectAddress.address + selectAddress.addressDetail;
                saveOrderParm.receiveMobile = selectAddress.mobile;
                saveOrderParm.lon = selectAddress.lon;
                saveOrderParm.lat = selectAddress.lat;
            }
            if (!StringUtils.isEmpty(orderDesc)) {
                saveOrderParm.orderDesc = orderDesc;
            }
            // The ID card and name are added only when non-empty, and only to service orders;
            // catering requests never carry them.
            if (!StringUtils.isEmpty(idCard)) {
                saveOrderParm.idCard = idCard;
            }
            if (!StringUtils.isEmpty(name)) {
                saveOrderParm.name = name;
            }

            saveOrderParm.couponId = couponId;

            getPresenter().saveOrder(saveOrderParm);
        } else if (jumpToFrom == 1) {
            ////餐饮服务下单
            showPayLoading("");
            CateringSaveOrderParm saveOrderParm = new CateringSaveOrderParm();

            if (cateringBeanPage != null) {
                saveOrderParm.cartId = cateringBeanPage.cartId;
                // Requires choseDeliveryType to be non-null whenever cateringBeanPage is present.
                saveOrderParm.deliveryType = cateringBeanPage.choseDeliveryType.deliveryType;
                saveOrderParm.volunteerMobile = cateringBeanPage.assistPhone;
            }

            if (selectAddress != null) {
                saveOrderParm.receiveName = selectAddress.name;
                saveOrderParm.receiveAddress = selectAddress.provName + selectAddress.cityName + selectAddress.areaName + selectAddress.address + selectAddress.addressDetail;
                saveOrderParm.receiveMobile = selectAddress.mobile;
                saveOrderParm.lon = selectAddress.lon;
                saveOrderParm.lat = selectAddress.lat;
            }
            if (!StringUtils.isEmpty(orderDesc)) {
                saveOrderParm.orderDesc = orderDesc;
            }
            saveOrderParm.couponId = couponId;

            getPresenter().saveCAteringOrder(saveOrderParm);
        }


    }

    /**
     * Pay type 2 is the only type that payCreateResult passes to PayHelper. The request is posted
     * on the UI thread after 1000 ms, and the dialog with the new text is shown in the meantime.
     */
    private void goPayCreate(String OrderNo) {
        showPayLoading("去微信付款");
        PayCreateBody payCreateBody = new PayCreateBody();
        payCreateBody.payType = 2;
        payCreateBody.orderNo = OrderNo;
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                getPresenter().payCreate(payCreateBody);
            }
        }, 1000);
    }


    /**
     * 服务下单结果
     */
    @Override
    public void saveOrderResult(boolean ok, SaveOrderResult result, String msg) {
        dismissPayLoading();
        if (ok) {
            CountlyUtil.serviceSuccessEventEvent(result.orderNo);
            if (goodsBean == null || goodsBean.totalAmount == 0 || goodsBean.payType == 0) {
                ToastUtils.showShortToast("提交成功，请在订单记录里查看状态");
                OrderListActivity.jumpTo(mActivity);
                finishOrderActivitys();
                finish();
            } else {
                // If the result has no order number, nothing further happens and the screen stays
                // open with the loading dialog dismissed.
                if (result != null && !TextUtils.isEmpty(result.orderNo)) {
                    bizTradeNo = result.orderNo;
                    goPayCreate(bizTradeNo);
                }
            }
        } else {
            // Prefixing "" turns a null msg into the text "null" instead of throwing.
            ToastUtils.showShortToast("" + msg);
            finish();
        }
    }


    /**
     * 餐饮服务下单结果
     */
    @Override
    public void saveCAteringOrderResult(boolean ok, SaveOrderResult result, String msg) {
        dismissPayLoading();
        if (ok) {
            CountlyUtil.serviceSuccessEventEvent(result.orderNo);
            if (cateringBeanPage == null || cateringBeanPage.totalAmount == 0 || cateringBeanPage.payType == 0) {
                ToastUtils.showShortToast("提交成功，请在订单记录里查看状态");
                OrderListActivity.jumpTo(mActivity);
                finishOrderActivitys();
                finish();
            } else {
                if (result != null && !TextUtils.isEmpty(result.orderNo)) {
                    bizTradeNo = result.orderNo;
                    goPayCreate(bizTradeNo);
                }
            }
        } else {
            ToastUtils.showShortToast("" + msg);
            finish();
        }
    }

    @Override
    public void payCreateResult(boolean ok, PayInfoEntity callPayInfo, PayCreateBody body, String msg) {
        dismissPayLoading();
        if (ok) {

            if (body.payType == 2) {
                mPayHelper.wxPay(GsonUtils.toJson(callPayInfo.getCallPayInfo()));
            }
        } else {
            ToastUtils.showShortToast("" + msg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPayHelper != null) {
            mPayHelper.destory();
        }
        if (callBack != null) {
            callBack = null;
        }
    }

    @Override
    protected void initImmersionBar() {
        // Offsets view1 below the status bar and uses dark status bar icons.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBarMarginTop(R.id.view1)
                .init();
    }

    @Override
    public void onPaySuccess() {
        dismissPayLoading();
        CountlyUtil.servicePaySuccessEvent();
        showToast("支付成功");
        if (callBack != null) {
            callBack.onSuccess("onPaySuccess");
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
        if (callBack != null) {
            // Failure and cancel are also delivered through onSuccess. The caller tells outcomes
            // apart only by the string "onPaySuccess", "onPayFail" or "onPayCancel".
            callBack.onSuccess("onPayFail");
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
        if (callBack != null) {
            callBack.onSuccess("onPayCancel");
        }else {
            OrderListActivity.jumpTo(mActivity);
            finishOrderActivitys();
        }

        finish();
    }

    /**
     * Closes any of these order flow screens that are still open, so going back from the order
     * list does not return to them.
     */
    private void finishOrderActivitys() {
        ActivityUtils.finishActivity(SubmitOrderActivity.class);
        ActivityUtils.finishActivity(GoodsDetailActivity.class);
        ActivityUtils.finishActivity(OrderDetailsActivity.class);
        ActivityUtils.finishActivity(CateringSubmitOrderActivity.class);
        ActivityUtils.finishActivity(GoodsCateringActivity.class);
        ActivityUtils.finishActivity(GoodsCateringDetailActivity.class);
        ActivityUtils.finishActivity(CartActivity.class);
    }

    /**
     * Created on the first showPayLoading call and reused after that.
     */
    public PayLoadingDialog mLoadingDialog;

    /**
     * 显示支付加载对话框
     */
    public void showPayLoading(String txt) {
        try {
            if (CommonUtils.isDestroy(this)) {
                return;
            }
            if (mLoadingDialog == null) {
                mLoadingDialog = new PayLoadingDialog(this);
            }
            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.showTxt(txt);
                mLoadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭支付加载对话框
     */
    public void dismissPayLoading() {
        try {
            if (CommonUtils.isDestroy(this)) {
                return;
            }
            if (mLoadingDialog != null) {
                if (mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume and onPause pair page start and end events under the simple class name.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }


}
