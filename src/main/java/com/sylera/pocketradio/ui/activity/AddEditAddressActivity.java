/*
 * Form screen that creates a new address or edits an existing one. jumpTo stores a result callback
 * in a static field and starts the activity, optionally passing the address bean in the intent.
 * initData picks add mode (no bean, so a fresh one is made) or edit mode (fields filled from the
 * bean), and initView wires text watchers that recolor the title save button as the form becomes
 * valid. A save tap validates the inputs and copies the form, plus any location picked on the map,
 * into the bean before calling the presenter's save or edit. The presenter result methods pass the
 * returned bean to the static callback and close the screen, while map picks arrive through an
 * EventBus subscription that lives from onCreate to onDestroy.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityAddeditaddressBinding;
import com.sylera.pocketradio.event.LocationPointEvent;
import com.sylera.pocketradio.model.result.OnsiteAddressResult;
import com.sylera.pocketradio.model.result.OnsiteAddressResult.AdressBean;
import com.sylera.pocketradio.presenter.OnSiteContract;
import com.sylera.pocketradio.presenter.OnSiteMainPresenter;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.util.CommonUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddEditAddressActivity extends BaseActivity<OnSiteContract.Presenter>implements OnSiteContract.View, TextWatcher {

    ActivityAddeditaddressBinding binding;
    /**
     * Static, so it is shared by every instance: each jumpTo overwrites it and onDestroy sets it
     * back to null.
     */
    static CommonCallBack<OnsiteAddressResult.AdressBean> callBack;
    private int inType;//0新增 1编辑
    private AdressBean adressBean;
    /**
     * Used as a prefix so each bean field is turned into a String before it goes to setText.
     */
    private String emptyStr = "";
    /**
     * Location picked on the map screen, set by handleLocationPointEvent. It stays null until a
     * pick is made; once set, its region, address and coordinates replace the typed address when
     * saving.
     */
    AdressBean poiAdress;

    /**
     * A null adressBean puts the screen in add mode, because initData reads the same "adressBean"
     * extra back.
     */
    public static void jumpTo(Context mContent, AdressBean adressBean, CommonCallBack<AdressBean> intetfacCallback) {
        WeakReference<CommonCallBack<AdressBean>> reference = new WeakReference<>(intetfacCallback);
        callBack = reference.get();
        mContent.startActivity(new Intent(mContent, AddEditAddressActivity.class)
                .putExtra("adressBean", adressBean));
    }
    @Override
    public OnSiteContract.Presenter createPresenter() {
        return new OnSiteMainPresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_addeditaddress;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here so the LocationPointEvent sent back from the map screen reaches
        // handleLocationPointEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initBinding() {
        binding = ActivityAddeditaddressBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public void initView() {
        binding.llAddress.setOnClickListener(this::onClick);
        binding.relTitle.tvLeft.setOnClickListener(this::onClick);
        binding.tvSave.setOnClickListener(this::onClick);
        binding.relTitle.tvRight.setOnClickListener(this::onClick);
        binding.cbIsDefault.setOnClickListener(this::onClick);

        binding.etChatname.addTextChangedListener(this);
        binding.edtPhone.addTextChangedListener(this);
        binding.edtAddress.addTextChangedListener(this);
        binding.edtAddressDetail.addTextChangedListener(this);
        // Sets the title button's starting color from whatever the fields hold at this point.
        checkInputData();

    }


    @Override
    public void initData(Bundle savedInstanceState) {
        try {
            adressBean = (AdressBean) getIntent().getSerializableExtra("adressBean");
            if (adressBean == null) {
                inType = 0;
                adressBean = new AdressBean();
                binding.relTitle.tvTitle.setText("新增地址");
            } else {
                inType = 1;
                binding.relTitle.tvTitle.setText("编辑地址");
            }
            binding.relTitle.tvRight.setText("保存");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 编辑时回填已有地址
        if (inType == 1) {
            binding.edtAddressDetail.setText(emptyStr + adressBean.addressDetail);
            binding.edtAddress.setText(emptyStr + adressBean.address);
            binding.edtPhone.setText(emptyStr + adressBean.mobile);
            binding.etChatname.setText(emptyStr + adressBean.name);
            // The default flag is kept in the selected state rather than the checked state, and 1
            // means default.
            binding.cbIsDefault.setSelected(adressBean.isDefault == 1);
        }
        // addressListResult is empty, so this request's result is not used on this screen.
        getPresenter().addressList();
    }

    /**
     * 触摸区域以外 隐藏输入法
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN can hide the keyboard, and the event is still dispatched normally
        // afterwards. Other actions follow the usual window-first, then onTouchEvent order.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideInput(view, ev)) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Checks the focused view's window bounds against the touch point, using strict comparisons,
     * so a touch exactly on an edge counts as outside. Example: an EditText at left 40, top 200,
     * size 300×60 spans x 40–340 and y 200–260. A touch at (100, 230) returns false, and a touch
     * at (100, 260) returns true. A null or non-EditText focus always returns false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0], top = leftTop[1];
            int bottom = top + v.getHeight(), right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // 快速点击处理
        if (!CommonUtils.checkClick()) return;
        switch (v.getId()) {
            // 返回
            case R.id.tvLeft:
                finish();
                break;
            // 保存
            case R.id.tvSave:
            // Both save controls share one path. They validate in this order: name, phone present,
            // phone format, region. The detail field is optional.
            case R.id.tvRight:
                String chatName = binding.etChatname.getText().toString().trim();
                String phone = binding.edtPhone.getText().toString().trim();
                String address = binding.edtAddress.getText().toString().trim();
                String addressDetail = binding.edtAddressDetail.getText().toString().trim();

                if (StringUtils.isEmpty(chatName)) {
                    ToastUtils.showShortToast("请输入名字");
                    return;
                }
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.showShortToast("请输入手机号");
                    return;
                }
                if (!RegexUtils.isMobileSimple(phone)) {
                    ToastUtils.showShortToast("请输入正确手机号");
                    return;
                }
                if (StringUtils.isEmpty(address)) {
                    ToastUtils.showShortToast("请选择所在地区");
                    return;
                }

                adressBean.addressDetail = addressDetail;
                adressBean.address = address;
                adressBean.name = chatName;
                adressBean.mobile = phone;
                // The label is always fixed to "家" (home), whatever the user entered.
                adressBean.addressLab = "家";
                adressBean.isDefault = binding.cbIsDefault.isSelected() ? 1 : 0;

                // A map pick overwrites the typed address as well as the region fields and
                // coordinates.
                if (poiAdress != null) {
                    adressBean.provName = poiAdress.provName;
                    adressBean.cityName = poiAdress.cityName;
                    adressBean.areaName = poiAdress.areaName;
                    adressBean.address = poiAdress.address;
                    adressBean.streetName = poiAdress.streetName;
                    adressBean.lat = poiAdress.lat;
                    adressBean.lon = poiAdress.lon;
                }
                // The presenter answers through saveAddressResult or editAddressResult below.
                if (inType == 0) {
                    getPresenter().saveAddress(adressBean);
                } else {
                    // 编辑地址
                    getPresenter().editAddress(adressBean);
                }
                break;
            // 是否是默认
            case R.id.cbIsDefault:
                // Only toggles the selected state; it is read when saving.
                if (binding.cbIsDefault.isSelected()) {
                    binding.cbIsDefault.setSelected(false);
                } else {
                    binding.cbIsDefault.setSelected(true);
                }
                break;
            //跳转地图
            case R.id.llAddress:
                // No callback is passed, because the picked location comes back as a
                // LocationPointEvent instead.
                LocationSelecterActivity.jumpTo(mActivity, adressBean, null);
                break;
        }
    }

    @Override
    public void addressListResult(OnsiteAddressResult data, boolean success) {
    }

    @Override
    public void saveAddressResult(AdressBean data, boolean success) {
        // On failure or null data the screen stays open with its input intact. The callback
        // receives the bean the presenter returned, not the local one.
        if (success && data != null) {
            if (callBack != null) {
                callBack.onSuccess(data);
            }
            finish();
        }
    }

    @Override
    public void editAddressResult(AdressBean data, boolean success) {
        if (success && data != null) {
            if (callBack != null) {
                callBack.onSuccess(data);
            }
            finish();
        }
    }

    @Override
    public void delAddressResult(AdressBean data, boolean success) {
        if (success && data != null) {
            if (callBack != null) {
                callBack.onSuccess(data);
            }
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static callback so it does not outlive this screen.
        callBack = null;
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLocationPointEvent(LocationPointEvent event) {
        poiAdress = event.poiAdress;
        // Only fills the address field; the rest of the picked point is applied when saving.
        binding.edtAddress.setText(emptyStr + event.poiAdress.address);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        checkInputData();
    }

    /**
     * The save color turns blue only when the name is non-empty, the phone passes the simple
     * mobile check and the region is filled. The detail field does not affect this.
     */
    private void checkInputData() {
        String chatName = binding.etChatname.getText().toString().trim();
        String phone = binding.edtPhone.getText().toString().trim();
        String address = binding.edtAddress.getText().toString().trim();
        binding.edtAddressDetail.getText().toString().trim();
        if (!StringUtils.isEmpty(chatName)
                && !StringUtils.isEmpty(phone)
                && RegexUtils.isMobileSimple(phone)
                && !StringUtils.isEmpty(address)) {
            binding.relTitle.tvRight.setClickable(true);
            binding.relTitle.tvRight.setTextColor(Color.parseColor("#4AA3F9"));
        } else {
            binding.relTitle.tvRight.setTextColor(Color.parseColor("#8c8c8c"));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    @Override
    public void afterTextChanged(Editable s) {

    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

}
