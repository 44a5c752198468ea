/*
 * Confirms an order for a physical VIP card: it shows the card passed in the intent, picks a
 * delivery address, takes an optional remark, creates the order through the presenter and pays
 * with WeChat via PayHelper. initData reads the card and requests the address list;
 * addressListResult picks a starting address and checkAddress keeps selectAddress and the address
 * panel in step. Submit checks the address, the card and WeChat, then sends
 * CreateVipCardOrderBody; createVipCardOrderCallBack stores orderId and starts payment, and the
 * IPayCallback methods handle the result.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivitySubmitCardOrderBinding;
import com.sylera.pocketradio.model.bean.VipCardListChildBean;
import com.sylera.pocketradio.model.param.CreateVipCardOrderBody;
import com.sylera.pocketradio.model.result.CreateVipOrderResult;
import com.sylera.pocketradio.model.result.OnsiteAddressResult;
import com.sylera.pocketradio.pay.IPayCallback;
import com.sylera.pocketradio.pay.PayHelper;
import com.sylera.pocketradio.presenter.GiftCardContract;
import com.sylera.pocketradio.presenter.GiftCardPresenter;
import com.sylera.pocketradio.ui.dialog.InputText1Dialog;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.util.DialogUtils;

public class CardOrderActivity extends BaseActivity<GiftCardContract.Presenter> implements GiftCardContract.View, View.OnClickListener, IPayCallback {
    ActivitySubmitCardOrderBinding binding;
    private PayHelper mPayHelper;
    /**
     * Set only in createVipCardOrderCallBack and read in onPaySuccess; it stays 0 until an order
     * has been created.
     */
    private int orderId;
    InputText1Dialog inputTextDialog;
    VipCardListChildBean bean;
    /**
     * Null until an address is chosen; submit refuses to build an order while it is null.
     */
    private OnsiteAddressResult.AdressBean selectAddress;

    public static void jumpTo(Context context, VipCardListChildBean bean) {
        Intent intent = new Intent(context, CardOrderActivity.class);
        // The key "bean" must match the getSerializableExtra call in initData.
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_card_order;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initBinding() {
        binding = ActivitySubmitCardOrderBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public GiftCardContract.Presenter createPresenter() {
        return new GiftCardPresenter();
    }

    @Override
    public void initView() {
        binding.relTitle.tvTitle.setText("订单确认");
        // A click on the remark field goes through onClick, which opens the remark dialog.
        binding.edtDesc.setOnClickListener(this::onClick);
        binding.relTitle.tvLeft.setOnClickListener(this::onClick);
        binding.tvAddAddress.setOnClickListener(this::onClick);
        binding.clContent.setOnClickListener(this::onClick);
        binding.tvSubmit.setOnClickListener(this::onClick);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before initData created the helper.
        if (mPayHelper != null) {
            mPayHelper.destory();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Passing this as the callback routes payment results to onPaySuccess, onPayFail and
        // onPayCancel.
        mPayHelper = new PayHelper(mActivity, this);
        // If the extra is missing or of another type, bean stays null, the labels keep their
        // layout defaults and submit later shows the refresh toast.
        try {
            bean = (VipCardListChildBean) getIntent().getSerializableExtra("bean");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bean != null) {
            binding.tvPrice.setText(bean.totalAmount);
            binding.tvName.setText(bean.cardName + "(实体卡)");
            binding.tvNum.setText(bean.number + "张");
        }
        // The contact link is shown only when the card carries a non-empty shopMobile.
        if (bean != null && !TextUtils.isEmpty(bean.shopMobile)) {
            binding.tvLxwm.setVisibility(View.VISIBLE);
            binding.tvLxwm.setOnClickListener(v -> DialogUtils.generalDialogCommon(mActivity, "如您有问题需要咨询，请点击“联系我”稍后会有客服专员为您致电解答。", "联系客服", "联系我", "取消", new DialogUtils.OnCancleOrOkClickListener() {
                @Override
                public void onOkClick(String editText) {
                    UserReportActivity.actionStartFeedBackCustom(CardOrderActivity.this, 2);
                }
            }));
        } else {
            binding.tvLxwm.setVisibility(View.GONE);
        }
        getPresenter().addressList();
    }

    @Override
    public void createVipCardOrderCallBack(boolean success, CreateVipOrderResult result) {
        // A failed or null result does nothing: no toast and no payment.
        if (success && result != null) {
            orderId = result.orderId;
            // callPayInfo is turned into a JSON string, the form PayHelper.wxPay takes.
            mPayHelper.wxPay(GsonUtils.toJson(result.callPayInfo));
        }
    }

    @Override
    public void addressListResult(OnsiteAddressResult result, boolean success) {
        if (success && result != null && !CollectionUtils.isEmpty(result.memberAddressList)) {
            OnsiteAddressResult.AdressBean defaultAddress = null;
            // The first entry with isDefault == 1 wins; for [A(0), B(1), C(1)] B is chosen. Only
            // the fallback to the first entry sets isSelect.
            for (int i = 0; i < result.memberAddressList.size(); i++) {
                OnsiteAddressResult.AdressBean addressBean = result.memberAddressList.get(i);
                if (addressBean.isDefault == 1) {
                    defaultAddress = addressBean;
                    break;
                }
            }
            if (defaultAddress == null) {
                defaultAddress = result.memberAddressList.get(0);
                defaultAddress.isSelect = true;
            }
            checkAddress(defaultAddress);

        } else {
            // INVISIBLE keeps the address panel's space in the layout while the add button
            // replaces it.
            binding.clContent.setVisibility(View.INVISIBLE);
            binding.tvAddAddress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null address, for example from a callback with nothing chosen, clears the selection and
     * brings back the add button.
     */
    private void checkAddress(OnsiteAddressResult.AdressBean address) {
        selectAddress = address;
        if (selectAddress == null) {
            binding.clContent.setVisibility(View.INVISIBLE);
            binding.tvAddAddress.setVisibility(View.VISIBLE);
            return;
        }
        binding.tvAddress.setText(selectAddress.address);
        // Shows name and mobile separated by one space, e.g. "Wang 13800000000".
        binding.tvNamep.setText(String.format("%s %s", selectAddress.name, selectAddress.mobile));
        binding.clContent.setVisibility(View.VISIBLE);
        binding.tvAddAddress.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tvLeft) {
            finish();
        } else if (i == R.id.tvAddAddress) {
            // Passing null opens the editor for a new address; the saved address becomes the
            // selection.
            AddEditAddressActivity.jumpTo(this, null, addressBean -> checkAddress(addressBean));
        } else if (i == R.id.cl_content) {
            // The current selection is passed along; whatever the list returns replaces it.
            AddressListActivity.jumpTo(this, selectAddress, new CommonCallBack<OnsiteAddressResult.AdressBean>() {
                @Override
                public void onSuccess(OnsiteAddressResult.AdressBean addressBean) {
                    checkAddress(addressBean);
                }
            });
        } else if (i == R.id.tvSubmit) {
            // Checks run in order and stop at the first failure: address, then card, then whether
            // the WeChat package is installed.
            if (selectAddress == null) {
                ToastUtils.showShortToast("请选择服务地址");
                return;
            }
            if (bean == null) {
                ToastUtils.showShortToast("请刷新页面");
                return;
            }
            if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                ToastUtils.showShortToast("微信未安装");
                return;
            }

            CreateVipCardOrderBody mItem = new CreateVipCardOrderBody();
            mItem.cardType = bean.cardType;
            mItem.buyCount = bean.number;
            mItem.vipCardId = bean.id;
            mItem.receiveName = selectAddress.name;
            mItem.receiveAddress = selectAddress.address;
            mItem.receiveMobile = selectAddress.mobile;
            // The remark is sent untrimmed, while the dialog is seeded with the trimmed text.
            mItem.remark = binding.edtDesc.getText().toString();
            getPresenter().createVipCardOrder(mItem);
        } else if (i == R.id.edtDesc) {
            showInputMsgDialog(binding.edtDesc.getText().toString().trim());

        }
    }

    private void showInputMsgDialog(String content) {
        // A new dialog is created on every click, replacing the previous reference.
        inputTextDialog = new InputText1Dialog(CardOrderActivity.this, 0);
        inputTextDialog.setTitleContent("订单备注");
        inputTextDialog.setEditContent(content);

        inputTextDialog.setSendMessageListener(new InputText1Dialog.SendMessageListener() {
            @Override
            public void onCancle() {
            }

            @Override
            public void onMessageConfirm(String editText) {
                // Only confirm writes back to the field; cancel leaves the remark unchanged.
                binding.edtDesc.setText(editText);
            }
        });
        inputTextDialog.show();
    }

    @Override
    public void onPaySuccess() {
        dismissLoading();
        showToast("支付成功");
        // On success the details page opens with the stored orderId and this screen stays open;
        // failure and cancel both finish it.
        StCardDetailsActivity.launcher(this, orderId);
    }

    @Override
    public void onPayFail() {
        dismissLoading();
        showToast("支付失败，请重新尝试");
        finish();
    }

    @Override
    public void onPayCancel() {
        dismissLoading();
        showToast("您取消了支付，记得回来购买哦。");
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start here and page end in onPause must use the same name to pair up.
        MobclickAgent.onPageStart(getClass().getSimpleName()); //统计页面
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
