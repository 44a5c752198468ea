/*
 * Lets the user search for people by an 11-character phone entry and send add requests. A search
 * goes through the presenter, and contactsQueryUserResult shows either a single-result card with
 * its own add button or a two-column grid whose items each send an add request. The back view
 * hides the keyboard and posts a ContactsKeyEvent on the default EventBus. Add results come back
 * in onAddContactsResult as a toast.
 */
package com.sylera.pocketradio.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.FragmentAddContactsBinding;
import com.sylera.pocketradio.event.ContactsKeyEvent;
import com.sylera.pocketradio.model.bean.DeviceInfoBean;
import com.sylera.pocketradio.presenter.ContactsContract;
import com.sylera.pocketradio.presenter.ContactsPresenter;
import com.sylera.pocketradio.ui.adapter.AddDevicesAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ixrotec.common.bean.UserInfo;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.mvp.BaseFragment;
import com.ixrotec.common.util.CountlyUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddContactsFragment extends BaseFragment<ContactsContract.Presenter> implements ContactsContract.View, View.OnClickListener {
    private FragmentAddContactsBinding binding;
    AddDevicesAdapter adapter;
    private List<DeviceInfoBean> bindDeveceList;
    /**
     * Holds the match from the last one-item query; the card's add button adds this user.
     */
    private UserInfo userInfo = null;
    /**
     * Last trimmed search text.
     */
    private String etStr;


    public static AddContactsFragment newInstance() {
        AddContactsFragment fragment = new AddContactsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initBinding(LayoutInflater inflater, ViewGroup container, boolean isAttachToRoot) {
        // Inflates without attaching to the container and hands the binding to the base class
        // through baseBinding.
        binding = FragmentAddContactsBinding.inflate(inflater, container, false);
        baseBinding = binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_contacts;
    }


    @Override
    public ContactsPresenter createPresenter() {
        return new ContactsPresenter();
    }

    @Override
    public void initView() {
        binding.tvLeft.setOnClickListener(this::onClick);//返回
        binding.searchBindDeviceSearchTv.setOnClickListener(this::onClick);//查询
        binding.searchEtClearIv.setOnClickListener(this::onClick);
        binding.searchBindDeviceBindTv.setOnClickListener(this::onClick);//立即添加
        initRecy();
        binding.searchBindDeviceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the field has text; INVISIBLE keeps its space in
                // the layout.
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

    private void initRecy() {
        adapter = new AddDevicesAdapter();
        adapter.addChildClickViewIds(R.id.item_adddevice);
        GridLayoutManager manager = new GridLayoutManager(this.getActivity(), 2);
        binding.recyclerview.setLayoutManager(manager);
        binding.recyclerview.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are UserInfo entries from a multi-match result. A click records the
                // add-friend event, hides the keyboard and sends an add request by uid.
                UserInfo info = AddContactsFragment.this.adapter.getItem(position);
                if (view.getId() == R.id.item_adddevice) {
                    CountlyUtil.addFriendsEvent(1);
                    KeyboardUtils.hideSoftInput(binding.searchBindDeviceEt);
                    getPresenter().addContacts(String.valueOf(info.uid));
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opens the keyboard on the search field every time the fragment resumes.
        KeyboardUtils.showSoftInput(binding.searchBindDeviceEt);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvLeft) {
            KeyboardUtils.hideSoftInput(getActivity());
            // Hides the keyboard first, then posts the event instead of closing anything here.
            EventBus.getDefault().post(new ContactsKeyEvent("contacts_list"));
        } else if (id == R.id.search_bind_device_search_tv) {
            // Only the ends are trimmed, so inner spaces count: "138 0000 0000" is 13 characters
            // and is rejected.
            etStr = binding.searchBindDeviceEt.getText().toString().trim();
            if (StringUtils.isEmpty(etStr)) {
                ToastUtils.showShortToast("请输入手机号");
                return;
            }
            // Only the length is checked, not whether every character is a digit.
            if (etStr.length() != 11) {
                ToastUtils.showShortToast("请输入正确的手机号");
                return;
            }
            // The answer arrives in contactsQueryUserResult.
            getPresenter().contactsQueryUser(0, etStr);
        } else if (id == R.id.search_et_clear_iv) {
            binding.searchBindDeviceEt.setText("");
            binding.searchEtClearIv.setVisibility(View.INVISIBLE);
        } else if (id == R.id.search_bind_device_bind_tv) {
            CountlyUtil.addFriendsEvent(1);
            KeyboardUtils.hideSoftInput(binding.searchBindDeviceEt);
            // userInfo is assigned only by a one-item query result and is null before one arrives.
            getPresenter().addContacts(String.valueOf(userInfo.uid));
        }
    }

    @Override
    public void contactsQueryUserResult(boolean success, List<UserInfo> list, String msg) {
        if (success) {
            // A failed call, a null list and an empty list all give the same not-found toast.
            if (list == null || CollectionUtils.isEmpty(list)) {
                ToastUtils.showShortToast("没有搜索到设备");
                return;
            }
            // One match fills the card and hides the grid. Two or more fill the grid and hide the
            // card, leaving userInfo as it was from any earlier single match.
            if (list.size() == 1) {
                userInfo = list.get(0);
                binding.searchBindDeviceResultLl.setVisibility(View.VISIBLE);
                binding.recyclerview.setVisibility(View.GONE);
                showUserInfo(userInfo);
            } else {
                binding.searchBindDeviceResultLl.setVisibility(View.GONE);
                binding.recyclerview.setVisibility(View.VISIBLE);
                adapter.setList(list);
            }

        } else {
            ToastUtils.showShortToast("没有搜索到设备");
        }
    }

    private void showUserInfo(UserInfo userInfo) {
        binding.searchBindDeviceResultLl.setVisibility(View.VISIBLE);
        // Prefers worldAvatar when it is non-empty, else avatar. A transparent placeholder shows
        // while loading, and a solid color shows on failure.
        Glide.with(mContext).load(!TextUtils.isEmpty(userInfo.worldAvatar) ? userInfo.worldAvatar : userInfo.avatar).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.transparent).error(R.color.color_f92).into(binding.searchBindDeviceAvatarIv);
        binding.searchBindDeviceNickTv.setText(userInfo.name);
        binding.searchBindDeviceIdIv.setText("");
        binding.searchBindDeviceBindTv.setText("立即添加");
    }

    @Override
    public void onAddContactsResult(boolean success, String msg) {
        if (success) {
            ToastUtils.showShortToast("添加申请已发送");
            binding.searchBindDeviceBindTv.setText("立即添加");
        } else {
            // msg + "" shows "null" when msg is null.
            ToastUtils.showShortToast(msg + "");
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bindDeveceList = null;
    }
}
