/*
 * Lets the user search for a device account by typed text and merge it with the current account
 * through ContactsContract. The search button sends the trimmed text to contactsQueryUser, and the
 * first returned user is kept in userInfo and shown in the result panel. The bind button passes
 * that user's uid to merageDevice, whose message is then toasted. A text watcher keeps the clear
 * icon visible only while the field has text, and the keyboard opens on every resume.
 */
package com.sylera.pocketradio.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.FragmentMergeJyaccountBinding;
import com.sylera.pocketradio.presenter.ContactsContract;
import com.sylera.pocketradio.presenter.ContactsPresenter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixrotec.common.bean.UserInfo;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.mvp.BaseFragment;

import java.util.List;

public class MergeJyAccountFragment extends BaseFragment<ContactsContract.Presenter> implements ContactsContract.View, View.OnClickListener{

    private FragmentMergeJyaccountBinding binding;

    /**
     * First user of the latest successful search. The bind button reads its uid, so a search must
     * succeed before binding.
     */
    private UserInfo userInfo = null;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_merge_jyaccount;
    }

    /**
     * Arguments are left empty, since nothing here reads parameters.
     */
    public static MergeJyAccountFragment newInstance() {
        MergeJyAccountFragment fragment = new MergeJyAccountFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ContactsPresenter createPresenter() {
        return new ContactsPresenter();
    }


    @Override
    public void initView() {
        // Uses binding, so initData must already have bound the root view.
        binding.searchBindDeviceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including clearing from the icon, so the icon tracks
                // whether the field is empty.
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
        // binding is created here from the base class's root view; the listeners below and
        // initView all depend on it.
        binding = FragmentMergeJyaccountBinding.bind(mRootView);
        binding.tvLeft.setOnClickListener(this::onClick);
        binding.searchBindDeviceSearchTv.setOnClickListener(this::onClick);
        binding.searchEtClearIv.setOnClickListener(this::onClick);
        binding.searchBindDeviceBindTv.setOnClickListener(this::onClick);
    }


    @Override
    public void onResume() {
        super.onResume();
        //显示键盘
        KeyboardUtils.showSoftInput(binding.searchBindDeviceEt);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onClick(View v) {
         int id = v.getId();
        // The left button hides the keyboard and closes the hosting activity.
        if (id == R.id.tvLeft) {
            KeyboardUtils.hideSoftInput(getActivity());
            getActivity().finish();
        } else if (id == R.id.search_bind_device_search_tv) {
            String content = binding.searchBindDeviceEt.getText().toString().trim();
            // Blank or all-space input only toasts a prompt, and no request is sent.
            if (StringUtils.isEmpty(content)) {
                ToastUtils.showShortToast("请输入设备号");
                return;
            }
            // Exactly 11 characters query with first argument 0 and any other length with 1; a
            // 9-character entry, for example, sends 1.
            if (content.length() == 11) {
                getPresenter().contactsQueryUser(0, content);
            } else {
                getPresenter().contactsQueryUser(1, content);
            }
        } else if (id == R.id.search_et_clear_iv) {
            // The icon is also hidden right away.
            binding.searchBindDeviceEt.setText("");
            binding.searchEtClearIv.setVisibility(View.INVISIBLE);
        } else if (id == R.id.search_bind_device_bind_tv) {
            // Binding uses the uid of the user kept from the last search.
            KeyboardUtils.hideSoftInput(binding.searchBindDeviceEt);
            getPresenter().merageDevice(String.valueOf(userInfo.uid));
        }
    }

    /**
     * The presenter's message is toasted whether or not the merge succeeded.
     */
    @Override
    public void merageDeviceResult(boolean isSuccess, String msg) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void contactsQueryUserResult(boolean isSuccess, List<UserInfo> userInfoList, String msg) {
        if (isSuccess) {
            // A null list, an empty list or a null first entry counts as no match; only the first
            // user is ever used.
            if (userInfoList == null || CollectionUtils.isEmpty(userInfoList) || userInfoList.get(0) == null) {
                ToastUtils.showShortToast("没有搜索到设备");
                return;
            }
            userInfo = userInfoList.get(0);
            showUserInfo(userInfo);
        } else  {
            // Any failed query shows the same no-match toast, and msg is ignored.
            ToastUtils.showShortToast("没有搜索到设备");
        }
    }

    /**
     * Reveals the result panel and fills it. worldAvatar is preferred and avatar is used when it
     * is empty; a transparent placeholder shows while the image loads and a color shows on error.
     */
    private void showUserInfo(UserInfo userInfo) {
        binding.searchBindDeviceResultLl.setVisibility(View.VISIBLE);
        String url = (!TextUtils.isEmpty(userInfo.worldAvatar)) ? userInfo.worldAvatar : userInfo.avatar;
        Glide.with(mContext)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.transparent)
                .error(R.color.color_f92)
                .into(binding.searchBindDeviceAvatarIv);
        binding.searchBindDeviceNickTv.setText(userInfo.worldName);
        binding.searchBindDeviceIdIv.setText(userInfo.userCode);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
