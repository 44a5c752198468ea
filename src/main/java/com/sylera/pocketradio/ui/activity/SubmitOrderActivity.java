/*
 * Confirmation screen for ordering an on-site service. It reads the service as JSON from the
 * launching intent and fills in the price, payment type, quota or coupon row, item list and a
 * default time slot. On every resume it asks the presenter for the user's addresses and picks one
 * to show. The remark, helper phone, time slot, coupon (delivered over EventBus) and address
 * (delivered by callbacks) are written back into goodsBean or selectAddress. On submit, goodsBean
 * is sent as JSON together with the address to the payment screen. EventBus registration in
 * initView is paired with unregistration in onDestroy.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivitySubmitorderBinding;
import com.sylera.pocketradio.event.ChooseGoodsCouponBean;
import com.sylera.pocketradio.http.ApiUtil;
import com.sylera.pocketradio.model.result.OnsiteAddressResult;
import com.sylera.pocketradio.presenter.OnSiteContract;
import com.sylera.pocketradio.presenter.OnSiteMainPresenter;
import com.sylera.pocketradio.ui.dialog.InputText1Dialog;
import com.sylera.pocketradio.ui.view.timeselect.TimeSelectPopupWindow;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.bean.CartCateringSubmitResult;
import com.ixrotec.common.bean.FeedBackBody;
import com.ixrotec.common.bean.OnsiteServiceResult;
import com.ixrotec.common.bean.UserInfo;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.DialogUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SubmitOrderActivity extends BaseActivity<OnSiteContract.Presenter> implements OnSiteContract.View, View.OnClickListener {

    ActivitySubmitorderBinding binding;
    /**
     * Stays null when the intent extra is missing or cannot be parsed. It is changed in place
     * (assistPhone, deliveryTimeStr, coupon, amounts), so the JSON built at submit carries every
     * edit made on this screen.
     */
    OnsiteServiceResult.ServiceBean goodsBean;


    InputText1Dialog inputTextDialog;

    /**
     * Kept across resumes so that a refreshed address list can re-select the same address by id
     * instead of falling back to the default.
     */
    private OnsiteAddressResult.AdressBean selectAddress;

    /**
     * goods is expected to be the JSON text of a ServiceBean. initData reads it back with
     * getStringExtra under the same "goodsBean" key.
     */
    public static void jumpTo(Context context,String goods){
        context.startActivity(new Intent(context, SubmitOrderActivity.class).putExtra("goodsBean",(Serializable) goods));
    }



    @Override
    public void initBinding() {
        binding = ActivitySubmitorderBinding.inflate(LayoutInflater.from(this));
        // The same binding is also stored in the base class field baseBinding.
        baseBinding = binding;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; after this the screen gets no more coupon
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public OnSiteContract.Presenter createPresenter() {
        return new OnSiteMainPresenter();
    }

    @Override
    public void initView() {
        binding.relTitle.tvTitle.setText("订单确认");
        // Registration lets resetPrice receive the ChooseGoodsCouponBean posted once a coupon is
        // chosen on the coupon list screen.
        EventBus.getDefault().register(this);
        binding.edtDesc.setOnClickListener(this);
        binding.edtAssistNum.setOnClickListener(this);
        binding.relTitle.tvLeft.setOnClickListener(this);
        binding.tvAddAddress.setOnClickListener(this);
        binding.clContent.setOnClickListener(this);
        binding.tvSubmit.setOnClickListener(this);
        binding.linCoupon.setOnClickListener(this);
        binding.tvTime.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_submitorder;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // ADJUST_PAN pans the window rather than resizing the layout when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // A parse failure is only printed. goodsBean then stays null, the whole setup block below
        // is skipped, and submit shows the refresh toast.
        try {
            String goods = getIntent().getStringExtra("goodsBean");
            if(!StringUtils.isEmpty(goods)){
                goodsBean = GsonUtils.fromJson(goods,OnsiteServiceResult.ServiceBean.class);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Both lists hold the same 7 days starting tomorrow, so one index means the same day in
        // each. dateArr holds the picker labels and standardDateArr holds the yyyy/MM/dd form used
        // in deliveryTimeStr.
        dateArr = getFutureDates(7, sdf1);
        standardDateArr = getFutureDates(7, sdf2);

        if(goodsBean!=null){

            UserInfo userInfo = UserManager.getInstance().getUserInfo();
                // A volunteer with a known mobile has their own number fixed as the ordering phone
                // and copied into assistPhone. Otherwise the field stays tappable and assistPhone
                // is only set through the phone dialog.
                if(userInfo != null
                        && !StringUtils.isEmpty(userInfo.mobile)
                        && userInfo.volunteer){
                    binding.edtAssistNum.setText(""+userInfo.mobile);
                    binding.tvAssistDesc.setText("下单人手机号");
                    binding.edtAssistNum.setClickable(false);
                    binding.edtAssistNum.setEnabled(false);
                    binding.edtAssistNum.setHint("");
                    goodsBean.assistPhone = userInfo.mobile;
                }else{
                    binding.edtAssistNum.setText("");
                    binding.tvAssistDesc.setText("代下单人手机号");
                    binding.edtAssistNum.setClickable(true);
                    binding.edtAssistNum.setEnabled(true);
                    binding.edtAssistNum.setHint("非本人操作输入");
                }

            // "Free of payment" is shown only when price is 0 and the service is not serviceType
            // 2. Otherwise payType 0 means offline payment and any other value means online
            // payment.
            if(goodsBean.price == 0L && goodsBean.serviceType != 2) {
                binding.tvPaytype.setText("免支付");
            }else {
                binding.tvPaytype.setText(goodsBean.payType == 0 ? "线下支付" : "线上支付");
            }
            // Amounts are converted by CommonUtils.moneyFtoY before formatting. A zero total shows
            // the free label instead.
            if (goodsBean.totalAmount == 0) {
                binding.tvPrice.setText("免费");
            } else {
                binding.tvPrice.setText(CommonUtils.getPriceText(CommonUtils.moneyFtoY(goodsBean.totalAmount), 15, 15));
            }

            binding.tvName.setText(goodsBean.name);
            binding.relTitle.tvRight.setText("客服");
            // The customer-service button asks for confirmation first. For storeType 2 it posts a
            // FeedBackBody with type 5 and bid set to the service id, then shows the server's
            // reply. Any other store type opens the feedback screen with the same type and id.
            binding.relTitle.tvRight.setOnClickListener(view -> {
                DialogUtils.generalDialogCommon(mActivity, "如您有问题需要咨询，请点击“联系我”稍后会有客服专员为您致电解答。", "联系客服", "联系我", "取消", new DialogUtils.OnCancleOrOkClickListener() {
                    @Override
                    public void onOkClick(String s) {
                        if (goodsBean != null) {
                            if (goodsBean.getStoreType() == 2) {
                                FeedBackBody body = new FeedBackBody();
                                body.bid = goodsBean.id + "";
                                body.type = 5;
                                ApiUtil.getApiInstance()
                                        .createAdvice(body)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(response -> {
                                            // A code of 0 counts as success, and an empty message
                                            // falls back to the built-in acknowledgement text.
                                            // Non-zero codes and request errors show nothing.
                                            if (response != null && response.getC() == 0) {
                                                String replymessage = StringUtils.isEmpty(response.getM()) ? "您的诉求已收到，马上为您安排客服处理，稍后请注意接听来电" : response.getM();
                                                DialogUtils.generalSingleDialogCommon(SubmitOrderActivity.this, replymessage, "提示", "知道了", null);
                                            }
                                        }, throwable -> {

                                        });
                            } else {
                                UserReportActivity.actionStartFeedBackCustom(SubmitOrderActivity.this,
                                        5, goodsBean.id + "");
                            }

                        }
                    }
                });
            });
            // A positive quota replaces the coupon row with the remaining free count, for example
            // quota 3 shows "free (3 left)". Otherwise the coupon row shows either that no coupon
            // is available or the current discount.
            if (goodsBean.getQuota() > 0) {
                binding.linQuota.setVisibility(View.VISIBLE);
                binding.linCoupon.setVisibility(View.GONE);
                binding.tvQuota.setText("免费(剩余" + goodsBean.getQuota() + "次)");
            } else {
                binding.linQuota.setVisibility(View.GONE);
                binding.linCoupon.setVisibility(View.VISIBLE);
                if (CollectionUtils.isEmpty(goodsBean.couponList)) {
                    binding.tvCoupon.setText("暂无可用优惠券");
                } else {
                    binding.tvCoupon.setText("-¥ " + CommonUtils.moneyFtoY(goodsBean.discountAmount));
                }
            }
            // This actual-price label is overwritten below for serviceType 2, and again by
            // resetPrice after a coupon is chosen.
            binding.priceRealTv.setText(CommonUtils.getPriceText(CommonUtils.moneyFtoY(goodsBean.totalAmount), 20, 20));
            // Builds one row per detail item showing name, "×count" and amount. Clearing first
            // keeps rows from piling up if this runs again.
            binding.linServiceView.removeAllViews();
            if (!CollectionUtils.isEmpty(goodsBean.detailList)) {
                for (int i = 0; i < goodsBean.detailList.size(); i++) {
                    CartCateringSubmitResult.DetailListDTO temp = goodsBean.detailList.get(i);
                    View detailView = LayoutInflater.from(mContext).inflate(R.layout.layout_itemgoods_price, null);
                    TextView tvGoodsName = (TextView) detailView.findViewById(R.id.tvGoodsName);
                    TextView tvGoosPrice = (TextView) detailView.findViewById(R.id.tvGoosPrice);
                    TextView tvGoodsNum = (TextView) detailView.findViewById(R.id.tvGoodsNum);
                    tvGoodsName.setText("" + temp.serviceName);
                    tvGoodsNum.setText("  ×" + temp.buyCount);
                    tvGoosPrice.setText(CommonUtils.getPriceText(CommonUtils.moneyFtoY(temp.amount), 15, 15));
                    binding.linServiceView.addView(detailView);
                }
            }

            // Server-supplied slots replace the default timeArr. The first slot of tomorrow is
            // then preselected, so deliveryTimeStr is filled and submit can go ahead without
            // opening the picker. For slot "09:00-12:00", tvTime shows "MM/dd 09:00-12:00" and
            // deliveryTimeStr becomes "yyyy/MM/dd 09:00-12:00". Without this config the user must
            // pick a time.
            if (goodsBean.totalPriceResult != null
                    && !CollectionUtils.isEmpty(goodsBean.totalPriceResult.deliveryTimeConfig)) {
                timeArr = new String[goodsBean.totalPriceResult.deliveryTimeConfig.size()];
                for (int i = 0; i < goodsBean.totalPriceResult.deliveryTimeConfig.size(); i++) {
                    timeArr[i] = goodsBean.totalPriceResult.deliveryTimeConfig.get(i);
                }
                dateArr = getFutureDates(7, sdf1);
                standardDateArr = getFutureDates(7, sdf2);
                Date date = TimeUtils.string2Date(standardDateArr.get(0), "yyyy/MM/dd");
                selectedDate = standardDateArr.get(0);
                String dateText = TimeUtils.date2String(date, "MM/dd");
                binding.tvTime.setText(dateText + " " + timeArr[0]);
                goodsBean.deliveryTimeStr = selectedDate + " " + timeArr[0];
            }
            binding.linTenant.setVisibility(View.GONE);
            // serviceType 2 is a reservation. The coupon, quota and price rows are hidden,
            // totalAmount is forced to 0 so the JSON sent onward carries no charge, and a
            // reference price is shown. With reservationPriceType 1 it gets a "¥ " prefix and
            // units; otherwise it is shown as is.
            if (goodsBean.serviceType == 2) {
                binding.linCoupon.setVisibility(View.GONE);
                binding.linQuota.setVisibility(View.GONE);
                binding.linPrice.setVisibility(View.GONE);
                goodsBean.totalAmount = 0L;
                binding.tvSubmit.setText("确认预约");
                if (goodsBean.reservationPriceType == 1) {
                    binding.tvPriceDesc.setText("参考价");
                    binding.priceRealTv.setText("¥ " + goodsBean.referencePrice + goodsBean.getUnitsToShow());
                } else {
                    binding.tvPriceDesc.setText("");
                    binding.priceRealTv.setText("" + goodsBean.referencePrice);
                }
                // The item breakdown is replaced by a single row, originalName × the minimum buy
                // count, with no price. If originalName is empty the list stays empty.
                binding.linServiceView.removeAllViews();
                if (!StringUtils.isEmpty(goodsBean.originalName)) {
                    View detailView = LayoutInflater.from(mContext).inflate(R.layout.layout_itemgoods_price, null);
                    TextView tvGoodsName = (TextView) detailView.findViewById(R.id.tvGoodsName);
                    TextView tvGoosPrice = (TextView) detailView.findViewById(R.id.tvGoosPrice);
                    TextView tvGoodsNum = (TextView) detailView.findViewById(R.id.tvGoodsNum);
                    tvGoodsName.setText("" + goodsBean.originalName);
                    tvGoodsNum.setText("  ×" + goodsBean.getBuyMinCount());
                    tvGoosPrice.setText("");
                    binding.linServiceView.addView(detailView);
                }
                binding.tvTenantname.setText(StringUtils.isEmpty(goodsBean.tenantName) ? "" : "" + goodsBean.tenantName);
                // The tenant row is shown only for reservations that carry a tenant name.
                binding.linTenant.setVisibility(StringUtils.isEmpty(goodsBean.tenantName) ? View.GONE : View.VISIBLE);
            }
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up addresses added or edited on other screens. The
        // answer arrives in addressListResult.
        getPresenter().addressList();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    /**
     * Selection priority is: the previously selected address if its id is still in the list (using
     * the fresh object), then the first entry with isDefault 1, then the first entry, which is
     * also marked isSelect. For example, with [A id 3, B id 5 default] and a previous selection of
     * id 3, A is kept; with no previous selection, B is chosen. An empty list or a failed request
     * clears the selection.
     */
    @Override
    public void addressListResult(OnsiteAddressResult addressResult, boolean isSuccess) {
        if(isSuccess && addressResult!=null){
            if(!CollectionUtils.isEmpty(addressResult.memberAddressList)){
                if(selectAddress!=null){
                    OnsiteAddressResult.AdressBean have = null;
                    // There is no break here, so if ids repeat, the last matching entry wins.
                    for (int i = 0; i < addressResult.memberAddressList.size(); i++) {
                            OnsiteAddressResult.AdressBean temp = addressResult.memberAddressList.get(i);
                            if(temp.id == selectAddress.id){
                                have = temp;
                            }
                    }
                    if(have!=null){
                        selectAddress = have;
                        checkAddress(have);
                        return;
                    }
                }
                OnsiteAddressResult.AdressBean result = null;
                for (int i = 0; i < addressResult.memberAddressList.size(); i++) {
                    OnsiteAddressResult.AdressBean temp = addressResult.memberAddressList.get(i);
                        if(temp.isDefault == 1){
                            result = temp;
                            break;
                        }
                }
                if(result == null){
                    result = addressResult.memberAddressList.get(0);
                    result.isSelect = true;
                }
                checkAddress(result);
            }else{
                checkAddress(null);
            }

        }else{
            checkAddress(null);
        }

    }

    /**
     * The single place that sets selectAddress and switches between the address card and the add
     * button. With null, the card is made INVISIBLE, so it still keeps its space in the layout.
     */
    private void checkAddress(OnsiteAddressResult.AdressBean adressBean) {
        selectAddress = adressBean;
        if(selectAddress == null){
            binding.clContent.setVisibility(View.INVISIBLE);
            binding.tvAddAddress.setVisibility(View.VISIBLE);
        }else {
            // Address and detail are joined with no separator.
            binding.tvAddress .setText(selectAddress.address + selectAddress.addressDetail);
            binding.tvNamep.setText(String.format("%s %s", selectAddress.name, selectAddress.mobile));
            binding.clContent.setVisibility(View.VISIBLE);
            binding.tvAddAddress.setVisibility(View.GONE);
        }
    }

    /**
     * sdf1 builds the picker labels with the default locale's weekday name. sdf2 builds the
     * yyyy/MM/dd strings that are later parsed back with the same pattern.
     */
    private SimpleDateFormat sdf1 = new SimpleDateFormat("MM月dd日[EEE]");
    private SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy/MM/dd");
    /**
     * Default slots, used when the service brings no deliveryTimeConfig.
     */
    private String[] timeArr = {"07:00-11:00","11:00-14:00","14:00-18:00"};
    private String[] standardtimeArr = {"11:00","14:00","18:00"};
    private ArrayList<String> dateArr;
    private ArrayList<String> standardDateArr;
    private String selectedDate;
    private String selectedTime;
    private TimeSelectPopupWindow popupWindow;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvLeft) {
            finish();

        } else if (id == R.id.tvAddAddress) {
            // A newly added address becomes the selection at once. The next onResume reload
            // re-matches it by id.
            AddEditAddressActivity.jumpTo(this, null, adressBean -> {
                checkAddress(adressBean);
            });

        } else if (id == R.id.cl_content) {
            AddressListActivity.jumpTo(this, selectAddress, new CommonCallBack<OnsiteAddressResult.AdressBean>() {
                @Override
                public void onSuccess(OnsiteAddressResult.AdressBean object) {
                    checkAddress(object);
                }
            });

        } else if (id == R.id.tvSubmit) {
            // Submit checks, in this order: an address is chosen, goodsBean exists, a time is set,
            // and the WeChat app is installed. Only then does it open the payment screen with the
            // bean JSON, address, trimmed remark and chosen coupon id (0 when none).
            if(selectAddress == null){
                ToastUtils.showShortToast("请选择服务地址");
                return;
            }
            if(goodsBean == null){
                ToastUtils.showShortToast("请刷新页面");
                return;
            }
            if(StringUtils.isEmpty(goodsBean.deliveryTimeStr)){
                ToastUtils.showShortToast("请选择服务时间");
                return;
            }
            if(!AppUtils.isAppInstalled("com.tencent.mm")){
                ToastUtils.showShortToast("微信未安装");
                return;
            }

            OnSiteGoodsPayActivity.jumpTo(this, GsonUtils.toJson(goodsBean),selectAddress, binding.edtDesc.getText().toString().trim(),
                    "",goodsBean.choseCoupon!=null ? goodsBean.choseCoupon.id :0, null);


        } else if (id == R.id.edtDesc) {
            showInputMsgDialog(binding.edtDesc.getText().toString().trim());

        } else if (id == R.id.edtAssistNum) {
            showInputAssistPhoneDialog(binding.edtAssistNum.getText().toString().trim());

        } else if (id == R.id.linCoupon) {
            // With no coupons the row does nothing. Otherwise the chooser gets the bean as JSON,
            // and its result comes back through resetPrice.
            if(CollectionUtils.isEmpty(goodsBean.couponList)){
                return;
            }

            MyCouponChooseListActivity.launcher(mActivity,GsonUtils.toJson(goodsBean));

        } else if (id == R.id.tvTime) {
            selectTime(v);

        }
    }

    /**
     * Returns days entries beginning tomorrow; for days 7, that is offsets 1 to 7.
     */
    private ArrayList<String> getFutureDates(int days,SimpleDateFormat sdf) {
        ArrayList<String> futureDates = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            futureDates.add(getFutureDate(i,sdf));
        }
        return futureDates;
    }

    private String getFutureDate(int daysOffset,SimpleDateFormat simpleDateFormat) {
        Calendar futureDate = Calendar.getInstance();
        // Adds offset + 1 to DAY_OF_YEAR. The lenient Calendar carries a value past the year's
        // last day into the next year, so this works across the year change.
        futureDate.set(Calendar.DAY_OF_YEAR, futureDate.get(Calendar.DAY_OF_YEAR) + daysOffset + 1);
        return simpleDateFormat.format(futureDate.getTime());
    }

    public void selectTime(View view) {
        // The picker always opens at the first date and first slot, not at the current selection.
        popupWindow = new TimeSelectPopupWindow(this,dateArr, Arrays.asList(timeArr));
        binding.tvTime.getText().toString().trim();
        popupWindow.setCurrentIndex(0, 0);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // position indexes both date lists, which have the same length, and timeIndex indexes
        // timeArr. That is why the stored string and the label always refer to the same day and
        // slot.
        popupWindow.setOnDateAndTimeItemClickListener((position, timeIndex, v) -> {
            popupWindow.dismiss();
            if(goodsBean == null){
                return;
            }
            Date date = TimeUtils.string2Date(standardDateArr.get(position),"yyyy/MM/dd");
            selectedDate = standardDateArr.get(position);
            String dateText = TimeUtils.date2String(date, "MM/dd");
            binding.tvTime.setText(dateText + " " + timeArr[timeIndex]);
            goodsBean.deliveryTimeStr = selectedDate + " " + timeArr[timeIndex];
        });
    }

    /**
     * Dialog mode 0 is used for the remark. The confirmed text is only written into edtDesc, which
     * submit reads.
     */
    private void showInputMsgDialog(String content){
        inputTextDialog = new InputText1Dialog(this,0);
        inputTextDialog.setTitleContent("备注留言");
        inputTextDialog.setEditContent(content);
        inputTextDialog.setSendMessageListener(new InputText1Dialog.SendMessageListener() {
            @Override
            public void onMessageConfirm(String inputMessage) {
                    binding.edtDesc.setText(inputMessage);
            }
            @Override
            public void onCancle() {

            }
        });
        inputTextDialog.show();
    }

    /**
     * Dialog mode 2 is used for the phone. Empty input or input shorter than 11 characters is
     * rejected with a toast; anything longer is accepted and also saved to assistPhone.
     */
    private void showInputAssistPhoneDialog(String phone){
        inputTextDialog = new InputText1Dialog(this,2);
        inputTextDialog.setTitleContent("手机号");
        inputTextDialog.setEditContent(phone);
        inputTextDialog.setSendMessageListener(new InputText1Dialog.SendMessageListener() {
            @Override
            public void onMessageConfirm(String inputMessage) {
                if(StringUtils.isEmpty(inputMessage)){
                    ToastUtils.showShortToast("请输入手机号");
                    return;
                } else if(inputMessage.length()<11) {
                    ToastUtils.showShortToast("请输入正确的手机号");
                    return;
                }
                binding.edtAssistNum.setText(inputMessage);
                goodsBean.assistPhone = inputMessage;
            }
            @Override
            public void onCancle() {

            }
        });
        inputTextDialog.show();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Runs on the main thread. It copies the chosen coupon, discount and new total from the event
     * and refreshes both price labels. A zero discount restores the prompt to choose a coupon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetPrice(ChooseGoodsCouponBean chooseGoodsCouponBean){
        goodsBean.choseCoupon = chooseGoodsCouponBean.choseCoupon;
        goodsBean.discountAmount = chooseGoodsCouponBean.discountAmount;
        goodsBean.totalAmount = chooseGoodsCouponBean.totalAmount;
        if(goodsBean.discountAmount == 0){
            binding.tvCoupon.setText("请选择优惠券");
        }else {
            binding.tvCoupon.setText("-¥ " + CommonUtils.moneyFtoY(goodsBean.discountAmount));
        }
        binding.priceRealTv.setText(CommonUtils.getPriceText(CommonUtils.moneyFtoY(goodsBean.totalAmount),20,20));
        if(goodsBean.totalAmount == 0){
            binding.tvPrice.setText("免费");
        }else {
            binding.tvPrice.setText(CommonUtils.getPriceText(CommonUtils.moneyFtoY(goodsBean.totalAmount), 15, 15));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume to mark the end of this page's analytics session.
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
