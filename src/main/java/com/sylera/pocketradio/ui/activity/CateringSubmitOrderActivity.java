/*
 * Runs the order-confirmation screen for a catering cart or an existing order. It asks the
 * presenter for a priced confirmation, then draws the goods, coupon, payment and delivery-fee
 * details and picks a delivery address before handing everything to the payment screen. Results
 * arrive through cartOrderConfirmResult and addressListResult, which fill the shared state that
 * every later click reads: cateringSubmitResult, selectAddress and cartId. A change of delivery
 * type or a ChooseGoodsCouponBean event sends a new request, and its answer comes back through
 * cartOrderConfirmResult, which redraws the screen. Event bus registration in initView is paired
 * with unregistration in onDestroy.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityCateringsubmitorderBinding;
import com.sylera.pocketradio.event.ChooseGoodsCouponBean;
import com.sylera.pocketradio.model.result.OnsiteAddressResult;
import com.sylera.pocketradio.presenter.OnSiteContract;
import com.sylera.pocketradio.presenter.OnSiteMainPresenter;
import com.sylera.pocketradio.ui.dialog.InputText1Dialog;
import com.sylera.pocketradio.ui.dialog.ProfileSelectorDialogFragment;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.bean.CartCateringSubmitResult;
import com.ixrotec.common.bean.UserInfo;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.DialogUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//点餐订单确认
public class CateringSubmitOrderActivity extends BaseActivity<OnSiteContract.Presenter> implements OnSiteContract.View, View.OnClickListener {

    ActivityCateringsubmitorderBinding binding;
    /**
     * Only checkAddress and addressListResult assign this. While it is null the address card is
     * hidden and submission is refused.
     */
    private OnsiteAddressResult.AdressBean selectAddress;
    /**
     * Holds the latest successful confirmation and stays null until the first one arrives. The
     * screen edits it locally (assistPhone, cartId, choseDeliveryType), and Gson serializes it to
     * pass it to the coupon and payment screens.
     */
    private CartCateringSubmitResult cateringSubmitResult;

    /**
     * Comes from the intent or is filled in from the confirmation result. Price re-queries and the
     * customer-service report both use it, so it must be set before either runs.
     */
    String cartId;
    String orderId;
    InputText1Dialog inputTextDialog;
    /**
     * Maps each delivery label to its entry, because the selector dialog returns only the chosen
     * item's text. If two entries share a label, the later one overwrites the earlier.
     */
    private Map<String, CartCateringSubmitResult.DeliveryListDTO> deliveryListDTOMap = new ConcurrentHashMap<>();

    /**
     * Opens the screen by cart. initData gives the cart id precedence over an order id.
     */
    public static void jumpTo(Context mContext, String cartId) {
        Intent intent = new Intent(mContext, CateringSubmitOrderActivity.class);
        intent.putExtra("cartId", cartId);
        mContext.startActivity(intent);
    }

    /**
     * Opens the screen by order id. cartId is then filled in from the first confirmation result.
     */
    public static void jumpToByOrderId(Context mContext, String orderId) {
        Intent intent = new Intent(mContext, CateringSubmitOrderActivity.class);
        intent.putExtra("orderId", orderId);
        mContext.startActivity(intent);
    }

    @Override
    public void initBinding() {
        binding = ActivityCateringsubmitorderBinding.inflate(LayoutInflater.from(this));
        // The same binding object is also stored in the base class field.
        baseBinding = binding;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Matches the register call in initView. Without it the event bus would keep a reference
        // to the destroyed activity and keep delivering coupon events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public OnSiteContract.Presenter createPresenter() {
        return new OnSiteMainPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cateringsubmitorder;
    }

    @Override
    public void initView() {
        binding.relTitle.tvTitle.setText("订单确认");
        EventBus.getDefault().register(this);

        binding.edtDesc.setOnClickListener(this);
        binding.edtAssistNum.setOnClickListener(this);
        binding.relTitle.tvLeft.setOnClickListener(this);
        binding.tvAddAddress.setOnClickListener(this);
        binding.clContent.setOnClickListener(this);
        binding.tvSubmit.setOnClickListener(this);
        binding.linCoupon.setOnClickListener(this);
        binding.tvDmode.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Resizes the window when the soft keyboard opens, so the input fields stay visible.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        cartId = getIntent().getStringExtra("cartId");
        orderId = getIntent().getStringExtra("orderId");
        deliveryListDTOMap.clear();
        showLoading("请稍后");
        // If both extras are present, only the cart request is sent. If neither is present, no
        // confirmation request is sent.
        if (!StringUtils.isEmpty(cartId)) {
            getPresenter().cartOrderConfirm(cartId);
        } else if (!StringUtils.isEmpty(orderId)) {
            getPresenter().orderIdConfirm(orderId);
        }
    }

    @Override
    public void cartOrderConfirmResult(CartCateringSubmitResult data, boolean suc) {
        dismissLoading();
        // The loading indicator is dismissed in every case. On failure or null data, the fields
        // keep whatever they showed before.
        if (suc && data != null) {
            cateringSubmitResult = data;
            //下单人手机号
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            // A logged-in user with a mobile number and the volunteer flag gets their own number
            // fixed as the assist phone, and the field stops being clickable. Otherwise the field
            // is cleared and can be edited through the phone dialog.
            if (userInfo != null && !StringUtils.isEmpty(userInfo.mobile) && userInfo.volunteer) {
                binding.edtAssistNum.setText("" + userInfo.mobile);
                binding.tvAssistDesc.setText("下单人手机号");
                binding.edtAssistNum.setClickable(false);
                binding.edtAssistNum.setHint("");
                cateringSubmitResult.assistPhone = userInfo.mobile;
            } else {
                binding.edtAssistNum.setText("");
                binding.tvAssistDesc.setText("代下单人手机号");
                binding.edtAssistNum.setClickable(true);
                binding.edtAssistNum.setHint("非本人操作输入");
            }
            // 同步购物车id，没有时从data内获取
            if(!StringUtils.isEmpty(cartId)) {
                cateringSubmitResult.cartId = cartId;
            }
            // Example: when the screen is opened by order id, cartId starts null; a result
            // carrying cartId "A" sets the field to "A", so later re-queries and the report send
            // "A".
            if(!StringUtils.isEmpty(cateringSubmitResult.cartId)) {
                cartId = cateringSubmitResult.cartId ;
            }
            // A totalAmount of 0 replaces both the payment type and the total with free labels.
            // Any other value shows the amount converted by CommonUtils.moneyFtoY.
            if (cateringSubmitResult.totalAmount == 0) {
                binding.tvPaytype.setText("免支付");
            } else
                //服务类型 0-线下支付，1-线上支付
                binding.tvPaytype.setText(cateringSubmitResult.payType == 0 ? "线下支付" : "线上支付");

            if (cateringSubmitResult.totalAmount == 0)
                binding.tvTotal.setText("免费");
            else
                binding.tvTotal.setText(CommonUtils.getPriceText(CommonUtils.moneyFtoY(cateringSubmitResult.totalAmount), 15, 15));
            binding.tvName.setText(cateringSubmitResult.serviceName);

            binding.linQuota.setVisibility(View.GONE);
            binding.linCoupon.setVisibility(View.VISIBLE);
            // An empty coupon list shows "none available". If the server pre-chose a coupon, its
            // discountAmount is shown as a deduction; otherwise the user is prompted to choose
            // one.
            if (CollectionUtils.isEmpty(cateringSubmitResult.couponList)) {
                binding.tvCoupon.setText("暂无可用优惠券");
            } else {
                if (cateringSubmitResult.choseCoupon != null) {//默认选中的
                    binding.tvCoupon.setText("-¥ " + CommonUtils.checkPriceStyle(CommonUtils.moneyFtoY(cateringSubmitResult.discountAmount)));
                } else {
                    binding.tvCoupon.setText("请选择优惠券");
                }
            }
            //总费用
            binding.priceRealTv.setText(CommonUtils.getPriceText(CommonUtils.moneyFtoY(cateringSubmitResult.totalAmount), 20, 20));

            binding.relTitle.tvRight.setText("客服");
            // The listener is set again on every result. Confirming the dialog opens the feedback
            // screen with code 5 and the current cartId.
            binding.relTitle.tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogUtils.generalDialogCommon(mActivity, "如您有问题需要咨询，请点击“联系我”稍后会有客服专员为您致电解答。", "联系客服", "联系我", "取消", new DialogUtils.OnCancleOrOkClickListener() {
                        @Override
                        public void onOkClick(String s) {
                            if (data != null) {
                                UserReportActivity.actionStartFeedBackCustom(CateringSubmitOrderActivity.this, 5, cartId);
                            }
                        }
                    });
                }
            });

            // Old rows are cleared first, so a re-query after a coupon or delivery change does not
            // duplicate the goods list.
            binding.linGoodsView.removeAllViews();
            if (!CollectionUtils.isEmpty(cateringSubmitResult.detailList)) {
                for (int i = 0; i < cateringSubmitResult.detailList.size(); i++) {
                    CartCateringSubmitResult.DetailListDTO goodsSelectInfo = cateringSubmitResult.detailList.get(i);
                    View view = LayoutInflater.from(mContext).inflate(R.layout.layout_itemgoods_price, null);
                    TextView tvGoodsName = view.findViewById(R.id.tvGoodsName);
                    TextView tvGoosPrice = view.findViewById(R.id.tvGoosPrice);
                    TextView tvGoodsNum = view.findViewById(R.id.tvGoodsNum);
                    tvGoodsName.setText("" + goodsSelectInfo.serviceName);
                    tvGoodsNum.setText("  ×" + goodsSelectInfo.buyCount);
                    tvGoosPrice.setText(CommonUtils.getPriceText(CommonUtils.moneyFtoY(goodsSelectInfo.amount), 15, 15));
                    binding.linGoodsView.addView(view);
                }
            }

            //送达方式
            deliveryListDTOMap.clear();
            // Rebuilt on every result so that labels from an older response cannot resolve to
            // stale entries.
            if (!CollectionUtils.isEmpty(cateringSubmitResult.deliveryList)) {
                for (int i = 0; i < cateringSubmitResult.deliveryList.size(); i++) {
                    deliveryListDTOMap.put(cateringSubmitResult.deliveryList.get(i).deliveryTypeStr, cateringSubmitResult.deliveryList.get(i));
                }
            }
            // When the server chose no delivery type, the first listed entry becomes the choice,
            // and later re-queries send it.
            if (cateringSubmitResult.choseDeliveryType == null && !CollectionUtils.isEmpty(cateringSubmitResult.deliveryList))
                cateringSubmitResult.choseDeliveryType = cateringSubmitResult.deliveryList.get(0);
            // For any type other than 1, the fee is shown from the result. If reduceDeliveryPrice
            // is nonzero, the original deliveryPrice is shown struck through next to
            // realDeliveryPrice. Example: deliveryPrice 500 and realDeliveryPrice 300 show the
            // converted 500 crossed out beside 300. Type 1 always shows a fee of 0.
            if (cateringSubmitResult.choseDeliveryType == null || cateringSubmitResult.choseDeliveryType.deliveryType != 1) {
                if (cateringSubmitResult.reduceDeliveryPrice == 0) {
                    binding.tvDprice.setVisibility(View.INVISIBLE);
                    binding.tvRealDprice.setText("¥ " + CommonUtils.checkPriceStyle(CommonUtils.moneyFtoY(cateringSubmitResult.realDeliveryPrice)));
                } else {
                    binding.tvDprice.setVisibility(View.VISIBLE);
                    binding.tvDprice.setText("¥ " + CommonUtils.checkPriceStyle(CommonUtils.moneyFtoY(cateringSubmitResult.deliveryPrice)));
                    // The strike-through flag is OR-ed into the existing paint flags, so other
                    // text styling is kept.
                    binding.tvDprice.setPaintFlags(binding.tvDprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    binding.tvRealDprice.setText("¥ " + CommonUtils.checkPriceStyle(CommonUtils.moneyFtoY(cateringSubmitResult.realDeliveryPrice)));
                }
            } else {
                binding.tvDprice.setVisibility(View.INVISIBLE);
                binding.tvRealDprice.setText("¥ " + 0);
            }
            // Stays empty when there is no delivery list and nothing was chosen. In that case the
            // tvDmode click does nothing.
            binding.tvDmode.setText(cateringSubmitResult.choseDeliveryType != null ? cateringSubmitResult.choseDeliveryType.deliveryTypeStr : "");
            binding.tvDtime.setText("" + cateringSubmitResult.deliveryTimeStr);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the address list every time the screen returns to the front, so edits made on
        // the address screens are picked up.
        getPresenter().addressList();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void addressListResult(OnsiteAddressResult data, boolean suc) {
        //获取选中的地址
        if (suc && data != null) {
            if (!CollectionUtils.isEmpty(data.memberAddressList)) {
                OnsiteAddressResult.AdressBean addressBean = null;
                //先取之前的选中
                if (selectAddress != null) {
                    // There is no break here, so if ids repeat, the last matching entry becomes
                    // the selection.
                    for (int i = 0; i < data.memberAddressList.size(); i++) {
                        OnsiteAddressResult.AdressBean adressBean = data.memberAddressList.get(i);
                        if (adressBean.id == selectAddress.id) {
                            addressBean = adressBean;
                        }
                    }
                }

                if (addressBean != null) {
                    this.selectAddress = addressBean;
                    checkAddress(addressBean);
                } else {
                    // When the previous selection is gone, the first address with isDefault 1 is
                    // used. Failing that, the first address is used and marked isSelect.
                    for (int i = 0; i < data.memberAddressList.size(); i++) {
                        OnsiteAddressResult.AdressBean adressBean = data.memberAddressList.get(i);
                        if (adressBean.isDefault == 1) {
                            addressBean = adressBean;
                            break;
                        }

                    }
                    if (addressBean == null) {
                        addressBean = data.memberAddressList.get(0);
                        addressBean.isSelect = true;
                    }
                    checkAddress(addressBean);
                }
            } else {
                // An empty list or a failed request both clear the selection and show the
                // add-address button.
                checkAddress(null);
            }
        } else {
            checkAddress(null);
        }
    }

    /**
     * This is the one place that updates selectAddress together with its views. Passing null hides
     * the address card and shows the add button.
     */
    private void checkAddress(OnsiteAddressResult.AdressBean addressBean) {
        selectAddress = addressBean;
        if (selectAddress == null) {
            binding.clContent.setVisibility(View.INVISIBLE);
            binding.tvAddAddress.setVisibility(View.VISIBLE);
        } else {
            // The two address parts are joined with no separator.
            binding.tvAddress.setText(selectAddress.address + selectAddress.addressDetail);
            binding.tvNamep.setText(String.format("%s %s", selectAddress.name, selectAddress.mobile));
            binding.clContent.setVisibility(View.VISIBLE);
            binding.tvAddAddress.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tvLeft) {
            finish();
        } else if (i == R.id.tvAddAddress) {
            // A newly created address becomes the selection directly, without waiting for the list
            // reload in onResume.
            AddEditAddressActivity.jumpTo(CateringSubmitOrderActivity.this, null, new CommonCallBack<OnsiteAddressResult.AdressBean>() {
                @Override
                public void onSuccess(OnsiteAddressResult.AdressBean adressBean) {
                    checkAddress(adressBean);
                }
            });
        } else if (i == R.id.cl_content) {
            // Opens the address list with the current selection. The address picked there replaces
            // it.
            AddressListActivity.jumpTo(CateringSubmitOrderActivity.this, selectAddress, new CommonCallBack<OnsiteAddressResult.AdressBean>() {
                @Override
                public void onSuccess(OnsiteAddressResult.AdressBean adressBean) {
                    checkAddress(adressBean);
                }
            });
        } else if (i == R.id.tvSubmit) {
            // Checks run in order (address, then loaded confirmation, then the installed package),
            // and the first one that fails shows its toast and stops.
            if (selectAddress == null) {
                ToastUtils.showShortToast("请选择服务地址");
                return;
            }
            if (cateringSubmitResult == null) {
                ToastUtils.showShortToast("请刷新页面");
                return;
            }
            // Submission requires the package named here to be installed. The confirmation is then
            // serialized with Gson and passed with the address, the trimmed note, an empty string
            // and the chosen coupon id (0 when there is none).
            if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                ToastUtils.showShortToast("微信未安装");
                return;
            }

            //跳转支付页面
            OnSiteGoodsPayActivity.jumpToCatering(CateringSubmitOrderActivity.this, GsonUtils.toJson(cateringSubmitResult), selectAddress,binding.edtDesc.getText().toString().trim(),
                    "",
                    cateringSubmitResult.choseCoupon != null ? cateringSubmitResult.choseCoupon.id : 0, null);
        } else if (i == R.id.edtDesc) {
            // The text views act only as click targets. Text entered in a dialog is written back
            // on confirm.
            showInputMsgDialog(binding.edtDesc.getText().toString().trim());
        } else if (i == R.id.edtAssistNum) {
            showInputAssistPhoneDialog(binding.edtAssistNum.getText().toString().trim());
        } else if (i == R.id.linCoupon) {
            // The coupon chooser opens only when coupons exist. Its choice comes back as a
            // ChooseGoodsCouponBean event handled by resetPrice.
            if (cateringSubmitResult == null || CollectionUtils.isEmpty(cateringSubmitResult.couponList)) {
                return;
            }
            CouponChooseCateringActivity.launcher(mActivity, GsonUtils.toJson(cateringSubmitResult));

        } else if (i == R.id.tvDmode) {
            // Requires a loaded result, a delivery list and a current choice, because the dialog
            // needs a preselected item.
            if (cateringSubmitResult != null && !CollectionUtils.isEmpty(cateringSubmitResult.deliveryList) && cateringSubmitResult.choseDeliveryType != null) {
                ProfileSelectorDialogFragment.newInstance()
                        .setType(ProfileSelectorDialogFragment.TYPE_DELIVERYTYPE)
                        .setData(cateringSubmitResult.deliveryList, cateringSubmitResult.choseDeliveryType)
                        .setOnItemSelectedListener((requestCode, item) -> {
                            // Resolves the tapped label back to its entry. The new choice is sent
                            // together with the current coupon id, or 0, and the response redraws
                            // the prices.
                            cateringSubmitResult.choseDeliveryType = deliveryListDTOMap.get(item.getText());
                            binding.tvDmode.setText(item.getText());
                            //重新查询订单价格
                            showLoading("请稍后");
                            getPresenter().cartOrderConfirm(cartId, String.valueOf(cateringSubmitResult.choseDeliveryType.deliveryType), cateringSubmitResult.choseCoupon != null ? cateringSubmitResult.choseCoupon.id : 0);
                        }).show(getSupportFragmentManager());
            }
        }
    }

    private void showInputMsgDialog(String content) {
        // A new dialog is created on each click, and the field keeps only the most recent one.
        inputTextDialog = new InputText1Dialog(this, 0);
        inputTextDialog.setTitleContent("备注留言");
        inputTextDialog.setEditContent(content);
        inputTextDialog.setSendMessageListener(new InputText1Dialog.SendMessageListener() {
            @Override
            public void onMessageConfirm(String content) {
                binding.edtDesc.setText(content);
            }

            @Override
            public void onCancle() {

            }
        });
        inputTextDialog.show();
    }

    private void showInputAssistPhoneDialog(String content) {
        inputTextDialog = new InputText1Dialog(this, 2);
        inputTextDialog.setTitleContent("手机号");
        inputTextDialog.setEditContent(content);
        inputTextDialog.setSendMessageListener(new InputText1Dialog.SendMessageListener() {
            @Override
            public void onMessageConfirm(String content) {
                // Only emptiness and a minimum length of 11 are checked. "12345678901" is
                // accepted, and so is a longer string; "1234567890" is rejected.
                if (StringUtils.isEmpty(content)) {
                    ToastUtils.showShortToast("请输入手机号");
                } else if (content.length() < 11) {
                    ToastUtils.showShortToast("请输入正确的手机号");
                } else {
                    binding.edtAssistNum.setText(content);
                    // Stored on the result so that it goes into the JSON sent to the payment
                    // screen.
                    if (cateringSubmitResult != null) {
                        cateringSubmitResult.assistPhone = content;
                    }
                }
            }

            @Override
            public void onCancle() {

            }
        });
        inputTextDialog.show();
    }

    /**
     * Delivered on the main thread because the handler shows a loading indicator and starts a
     * request that updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetPrice(ChooseGoodsCouponBean event) {
        if (event != null) {
            showLoading("请稍后");
            // Re-queries with the current delivery type (left out when there is none) and the
            // coupon from the event, using 0 when the coupon was cleared.
            getPresenter().cartOrderConfirm(cartId, cateringSubmitResult.choseDeliveryType != null ? String.valueOf(cateringSubmitResult.choseDeliveryType.deliveryType) : null, event.choseCoupon != null ? event.choseCoupon.id : 0);

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume, so the analytics page timing covers only the time
        // the screen is in the foreground.
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
}
