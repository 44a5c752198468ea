/*
 * Lets the user look up a device by a six-character code and bind it to the signed-in account. A
 * search click checks the input and asks the presenter for the matching user. That result is
 * stored in userInfo and shown, and showing it requests the account's bound-device list by the
 * signed-in user's mobile. The list, kept in bindDeveceList, decides whether the bind button reads
 * as bound or whether a bind click calls addContactsV2 with the signed-in user's name, avatar and
 * mobile. The back button hides the keyboard and posts a ContactsKeyEvent carrying "contacts_list"
 * on the default EventBus.
 */
package com.sylera.pocketradio.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.FragmentDeviceBindBinding;
import com.sylera.pocketradio.event.ContactsKeyEvent;
import com.sylera.pocketradio.model.bean.DeviceInfoBean;
import com.sylera.pocketradio.presenter.ContactsContract;
import com.sylera.pocketradio.presenter.ContactsPresenter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixrotec.common.bean.UserInfo;
import com.ixrotec.common.bean.UserResult;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.mvp.BaseFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BindDeviceFragment extends BaseFragment<ContactsContract.Presenter> implements ContactsContract.View, View.OnClickListener {

    private FragmentDeviceBindBinding binding;

    /**
     * An empty bundle is attached, and no argument is read back in this class.
     */
    public static BindDeviceFragment newInstance() {
        BindDeviceFragment fragment = new BindDeviceFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ContactsPresenter createPresenter() {
        return new ContactsPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FragmentDeviceBindBinding.bind(view);
        // baseBinding belongs to BaseFragment, so this hands the same binding object to the base
        // class as well.
        baseBinding = binding;
        // All four clickable views route to onClick, which dispatches on the view id.
        binding.searchBindDeviceBackTv.setOnClickListener(this::onClick);
        binding.searchBindDeviceSearchTv.setOnClickListener(this::onClick);
        binding.searchEtClearIv.setOnClickListener(this::onClick);
        binding.searchBindDeviceBindTv.setOnClickListener(this::onClick);
    }

    @Override
    public void initView() {

        // Keeps the clear icon visible only while the field holds text, whether the text changed
        // by typing or by setText.
        binding.searchBindDeviceEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(binding.searchBindDeviceEt.getText())) {
                    binding.searchEtClearIv.setVisibility(View.INVISIBLE);
                } else {
                    binding.searchEtClearIv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_bind;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focuses the code field and opens the keyboard each time the fragment resumes, not only
        // on first display.
        KeyboardUtils.showSoftInput(binding.searchBindDeviceEt);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.search_bind_device_back_tv) {
            KeyboardUtils.hideSoftInput(getActivity());
            EventBus.getDefault().post(new ContactsKeyEvent("contacts_list"));
        } else if (i == R.id.search_bind_device_search_tv) {
            // Trimmed input must be exactly 6 characters. For example " 12345 " trims to "12345",
            // of length 5, so the second toast shows and no request is sent.
            String searchStr = binding.searchBindDeviceEt.getText().toString().trim();
            if (StringUtils.isEmpty(searchStr)) {
                ToastUtils.showShortToast("请输入设备号");
            } else if (searchStr.length() != 6) {
                ToastUtils.showShortToast("请输入正确的6位设备号");
            } else {
                getPresenter().getUserByUserCode(searchStr);
            }
        } else if (i == R.id.search_et_clear_iv) {
            // setText("") also fires the TextWatcher, which hides the icon on its own, so the next
            // line repeats that.
            binding.searchBindDeviceEt.setText("");
            binding.searchEtClearIv.setVisibility(View.INVISIBLE);
        } else if (i == R.id.search_bind_device_bind_tv) {
            // The bind click uses userInfo from a completed search. With no bound list, binding is
            // requested at once. Otherwise a uid match marks the button bound and shows a toast
            // instead of sending another request.
            if (bindDeveceList != null && !CollectionUtils.isEmpty(bindDeveceList)) {
                boolean flag = false;
                // The loop does not break, so every entry is checked, and the outcome depends only
                // on whether any uid matched.
                for (int j = 0; j < bindDeveceList.size(); j++) {
                    if (userInfo.uid == bindDeveceList.get(j).uid) {
                        flag = true;
                        binding.searchBindDeviceBindTv.setText("已绑定");
                    }
                }
                if (flag) {
                    ToastUtils.showShortToast("已绑定");
                } else {
                    UserInfo myInfo = UserManager.getInstance().getUserInfo();
                    getPresenter().addContactsV2(String.valueOf(userInfo.uid), myInfo.name, myInfo.avatar, myInfo.mobile);
                }
            } else {
                UserInfo myInfo = UserManager.getInstance().getUserInfo();
                getPresenter().addContactsV2(String.valueOf(userInfo.uid), myInfo.name, myInfo.avatar, myInfo.mobile);
            }
        }
    }

    /**
     * The last user found by a successful search, read by the bind click and by
     * bindDeviceListResult.
     */
    private UserInfo userInfo = null;

    @Override
    public void getUserByUserCodeResult(boolean success, UserResult data, String message) {
        if (success) {
            // A success with no user payload counts as no device found and keeps the previous
            // userInfo.
            if (data == null || data.userInfo == null) {
                ToastUtils.showShortToast("没有搜索到设备");
                return;
            }
            userInfo = data.userInfo;
            showUserInfo(data.userInfo);
        } else {
            ToastUtils.showShortToast(message);
        }
    }

    /**
     * The parameter shadows the field of the same name. The avatar loads with full disk caching, a
     * transparent placeholder and a colour resource on error.
     */
    private void showUserInfo(UserInfo userInfo) {
        binding.searchBindDeviceResultLl.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(userInfo.avatar).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.transparent).error(R.color.color_f92).into(binding.searchBindDeviceAvatarIv);
        binding.searchBindDeviceNickTv.setText(userInfo.name);
        binding.searchBindDeviceIdIv.setText(userInfo.userCode);
        // Each new result resets the button to the unbound label, and the bound-list reply may
        // switch it back.
        binding.searchBindDeviceBindTv.setText("立即绑定");
        getPresenter().bindDeviceList(UserManager.getInstance().getUserInfo().mobile);
    }

    /**
     * Devices already bound to the signed-in account, as last returned, and set to null when the
     * view is destroyed.
     */
    private List<DeviceInfoBean> bindDeveceList;

    @Override
    public void bindDeviceListResult(boolean success, List<DeviceInfoBean> data, String message) {
        // A failed or empty response leaves both bindDeveceList and the button label as they were.
        if (success && !CollectionUtils.isEmpty(data)) {
            bindDeveceList = data;
            for (int i = 0; i < data.size(); i++) {
                if (userInfo.uid == data.get(i).uid) {
                    binding.searchBindDeviceBindTv.setText("已绑定");
                }
            }
        }
    }

    @Override
    public void addContactsV2Result(boolean success, String data, String message) {
        // Only success changes the label, and message is not shown.
        if (success) {
            binding.searchBindDeviceBindTv.setText("已绑定");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bindDeveceList = null;
    }

}
