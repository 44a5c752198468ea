/*
 * Runs the add-contacts screen, which offers three ways to reach people: search by phone number,
 * share an invite to WeChat, or pick from the device address book. initView wires the buttons and
 * the two search fields. A valid 11-character search goes to the presenter, and
 * contactsQueryUserResult shows either a single-user card or a two-column grid; either one can
 * send a request through addContacts. The address-book path asks for permission first, loads
 * contacts once, then binds a list with a letter sidebar, a live filter and per-row invites
 * through addContactsByMobile. showView switches between the panels, and both back paths return to
 * the menu before the activity finishes.
 */
package com.sylera.pocketradio.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityAddContactsBinding;
import com.sylera.pocketradio.model.bean.ShareMsgBean;
import com.sylera.pocketradio.model.bean.ShareMsgHhBean;
import com.sylera.pocketradio.presenter.ContactsContract;
import com.sylera.pocketradio.presenter.ContactsPresenter;
import com.sylera.pocketradio.share.FWXShare;
import com.sylera.pocketradio.share.ShareUtils;
import com.sylera.pocketradio.share.weights.CustomPopWindow;
import com.sylera.pocketradio.share.weights.QyShareView;
import com.sylera.pocketradio.ui.adapter.AddDevicesAdapter;
import com.sylera.pocketradio.ui.view.AppNotificationUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.Constants;
import com.ixrotec.common.bean.ActivityInfoBean;
import com.ixrotec.common.bean.UserInfo;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.manager.ContactsListCacheManager;
import com.ixrotec.common.manager.ContactsManage;
import com.ixrotec.common.manager.MyActivityManager;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.util.CommonFileKt;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.CountlyUtil;
import com.ixrotec.common.util.contacts.ContactModel;
import com.ixrotec.common.util.contacts.ContactsAdapter;
import com.ixrotec.common.util.contacts.PinnedHeaderDecoration;
import com.ixrotec.common.widget.wavesidebar.Trans2PinYinUtil;
import com.ixrotec.common.widget.wavesidebar.WaveSideBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * As the ContactsContract.View, it receives the presenter's results in the four result callbacks
 * below, and it is the click listener for the four views wired in initView.
 */
public class AddContactsActivity extends BaseActivity<ContactsContract.Presenter> implements ContactsContract.View, View.OnClickListener{
    ActivityAddContactsBinding binding;
    /**
     * Holds the lone match from the last search that returned exactly one user; the bind button
     * sends its uid.
     */
    private UserInfo userInfo = null;
    //判断视图
    private int VIEWTYPE_MENU = 1;
    /**
     * The view-type values are read only by showView: 2 shows the single-result card, 3 the
     * multi-result grid, and 4 the address-book panel with its own search field.
     */
    private int VIEWTYPE_SEARCHUSER1 = 2;
    private int VIEWTYPE_SEARCHUSER2 = 3;
    private int VIEWTYPE_MOBILE = 4;
    AddDevicesAdapter addUserResultadapter;
    private CustomPopWindow shareWidown;
    /**
     * Full address-book list, loaded once after permission is granted; the sidebar scans it for
     * letter positions.
     */
    private List<ContactModel> mContactModels;
    private ContactsAdapter mPhoneUserAdapter;
    /**
     * Filtered subset that the adapter displays; it is cleared and refilled in place, so the
     * adapter keeps pointing at the same list object.
     */
    private List<ContactModel> mShowModels;
    private String etStr;
    /**
     * Static, so share data fetched once is reused by later taps and by later instances of this
     * screen without another request.
     */
    public static ShareMsgBean shareMsgBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_contacts;
    }

    @Override
    public void initBinding() {
        binding = ActivityAddContactsBinding.inflate(LayoutInflater.from(this));
        // The same binding is also given to BaseActivity through baseBinding.
        baseBinding = binding;
    }


    @Override
    public ContactsPresenter createPresenter() {
        return new ContactsPresenter();
    }


    @Override
    public void initView() {
        // Set up the result grid before the listeners, because the grid's click handler uses the
        // presenter.
        initRecy();

        binding.tvLeft.setOnClickListener(this);
        binding.searchBindDeviceBindTv.setOnClickListener(this);
        binding.linShareWx.setOnClickListener(this);
        binding.linToMobile.setOnClickListener(this);

        binding.searchBindDeviceEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed; any other action
                // returns false and keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索具体点击操作
                    etStr = binding.searchBindDeviceEt.getText().toString().trim();
                    if (StringUtils.isEmpty(etStr)) {
                        ToastUtils.showShortToast("请输入手机号");
                    }else if (etStr.length()!=11){
                        ToastUtils.showShortToast("请输入正确的手机号");
                    } else {
                        //请求网络
                        getPresenter().contactsQueryUser(0,etStr);
                        KeyboardUtils.hideSoftInput(binding.searchBindDeviceEt);

                    }
                    return true;
                }
                return false;
            }
        });

        // The search key on the address-book field only hides the keyboard, because filtering
        // already happens as the user types, through the watcher set in bindView.
        binding.mainSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(binding.mainSearch);
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ContactsListCacheManager.getInstance().getNetDeviceListEo();

        //任务检测：任务未完成时弹通知提示
        MyActivityManager.getInstance().checkActivity3ToTask(new MyActivityManager.ActivityTaskListener() {
            @Override
            public void onTaskState(Integer taskType, ActivityInfoBean.TaskListDTO taskData,ActivityInfoBean activity) {
                // The null check runs before the comparison so that unboxing a null taskType
                // cannot throw; per the existing comment, type 0 is the task check.
                if (taskType!=null && taskType ==0){//任务检测
                    // Notifies only while progress is below target; for example, a use duration of
                    // 2 against a target of 5 shows a notification quoting 5 and the activity's
                    // coin amount.
                    if (taskData.getUseDuration()<taskData.getTargetDuration()){//任务未完成时，提示更新
                        AppNotificationUtils.showPointNotification("成功邀请"+taskData.getTargetDuration()+"人加入家庭，可领取"+activity.getCheckInCoin()+"金币", 20);
                    }
                }
            }
        },20);
    }

    private void initRecy() {
        addUserResultadapter = new AddDevicesAdapter();
        // Registering this child id is what lets the child-click listener below fire for taps on
        // that view.
        addUserResultadapter.addChildClickViewIds(R.id.item_adddevice);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        binding.recyclerview.setLayoutManager(gridLayoutManager);
        binding.recyclerview.setAdapter(addUserResultadapter);
        addUserResultadapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The row's user is read by adapter position, and its uid is sent to addContacts as a
            // string.
            UserInfo match = addUserResultadapter.getItem(position);
            int v_id = view.getId();
            if (v_id == R.id.item_adddevice) {

                // Analytics codes used on this screen: 1 for adding from search results, 2 for
                // inviting from the address book, 3 for sharing to WeChat.
                CountlyUtil.addFriendsEvent(1);
                KeyboardUtils.hideSoftInput(binding.searchBindDeviceEt);
                getPresenter().addContacts(match.uid + "");
            }
        });

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both inputs are dismissed on every click, whichever one is showing.
        KeyboardUtils.hideSoftInput(binding.searchBindDeviceEt);
        KeyboardUtils.hideSoftInput(binding.mainSearch);
        if (id == R.id.tvLeft) {
            KeyboardUtils.hideSoftInput(this);
            // Matches onBackPressed: from any sub-panel go back to the menu, and from the menu
            // close the screen.
            if (binding.linMenuView.getVisibility() != View.VISIBLE){
                showView(VIEWTYPE_MENU);
            }else{
                finish();
            }
        }else if (id == R.id.search_bind_device_bind_tv) {
            CountlyUtil.addFriendsEvent(1);
            KeyboardUtils.hideSoftInput(binding.searchBindDeviceEt);
            // Uses the user stored by the single-result branch of contactsQueryUserResult.
            getPresenter().addContacts(userInfo.uid + "");
        }else if (id == R.id.linShareWx) {//分享微信
            // The first tap only fetches; getShareAppDataResult stores the data and then starts
            // the share, and later taps share at once.
            if (shareMsgBean==null){
                getPresenter().getShareAppData(true);
            }else{
                shareWx(shareMsgBean);
            }
        }else if (id == R.id.linToMobile) {
            String title = "通讯录限使用说明：";
            String message = "用于你联系家人，给家人打电话场景使用";

            CommonUtils.checkPermission(Constants.PREMISSIONS_READ_CONTACTS, title, message, new CommonCallBack() {
                @Override
                public void onSuccess(Object o) {
                    // Contacts are read only when the list is null or empty, so later taps reuse
                    // it; an empty address book is read again on each tap.
                    if (CollectionUtils.isEmpty(mContactModels)) {
                        mContactModels = new ArrayList<>();
                        mShowModels = new ArrayList<>();
                        mContactModels.addAll(ContactsManage.getInstance().getContacts(AddContactsActivity.this));
                        mShowModels.addAll(mContactModels);
                    }
                    // bindView builds a new adapter over mShowModels before the panel is shown.
                    bindView();
                    showView(VIEWTYPE_MOBILE);
                }

                @Override
                public void onError(int i, String s) {
                    // A denied permission sends the user to the settings screen instead of opening
                    // the panel.
                    CommonUtils.toSettingPer(AddContactsActivity.this, "需要开启通讯录权限");
                }
            });
        }
    }



    /**
     * Each branch sets all six views; the phone-number field is visible in every panel except the
     * address book, where mainSearch replaces it. Any other type changes nothing but still hides
     * the keyboard.
     */
    private void showView(int type) {
        KeyboardUtils.hideSoftInput(AddContactsActivity.this);
        if (type == VIEWTYPE_MENU) {
            binding.linMenuView.setVisibility(View.VISIBLE);
            binding.searchBindDeviceResultLl.setVisibility(View.GONE);
            binding.recyclerview.setVisibility(View.GONE);
            binding.linMobileView.setVisibility(View.GONE);
            binding.mainSearch.setVisibility(View.GONE);
            binding.searchBindDeviceEt.setVisibility(View.VISIBLE);
        }else if (type == VIEWTYPE_SEARCHUSER1) {
            binding.linMenuView.setVisibility(View.GONE);
            binding.searchBindDeviceResultLl.setVisibility(View.VISIBLE);
            binding.recyclerview.setVisibility(View.GONE);
            binding.linMobileView.setVisibility(View.GONE);
            binding.mainSearch.setVisibility(View.GONE);
            binding.searchBindDeviceEt.setVisibility(View.VISIBLE);
        }else if (type == VIEWTYPE_SEARCHUSER2) {
            binding.linMenuView.setVisibility(View.GONE);
            binding.searchBindDeviceResultLl.setVisibility(View.GONE);
            binding.recyclerview.setVisibility(View.VISIBLE);
            binding.linMobileView.setVisibility(View.GONE);
            binding.mainSearch.setVisibility(View.GONE);
            binding.searchBindDeviceEt.setVisibility(View.VISIBLE);
        }else if (type == VIEWTYPE_MOBILE) {
            binding.linMenuView.setVisibility(View.GONE);
            binding.searchBindDeviceResultLl.setVisibility(View.GONE);
            binding.recyclerview.setVisibility(View.GONE);
            binding.linMobileView.setVisibility(View.VISIBLE);
            binding.mainSearch.setVisibility(View.VISIBLE);
            binding.searchBindDeviceEt.setVisibility(View.GONE);
        }

    }




    @Override
    public void getShareAppDataResult(boolean success, ShareMsgHhBean resultData,boolean isHhBean) {
        // Failed requests, and results not flagged as the ShareMsgHhBean form, are ignored with no
        // message to the user.
        if(success) {
            if (isHhBean){
                shareMsgBean = resultData.data;
                shareWx(shareMsgBean);
            }
        }
    }

    //微信分享
    private void shareWx(ShareMsgBean data) {
        CountlyUtil.addFriendsEvent(3);
        // If WeChat is not installed, the user gets a toast and no share object is created.
        if (!ShareUtils.isWeixinAvilible()){
            com.luck.picture.lib.utils.ToastUtils.showToast(CommonFileKt.getApplication(),"微信未安装");
        }else{
            FWXShare wx = new FWXShare(mContext);
            // Registered before sharing; each of the three callbacks unregisters it, so the
            // instance is released whatever the outcome.
            wx.register();
            wx.setListener(new QyShareView.OnShareResponseListener() {
                @Override
                public void onSuccess() {
                    wx.unregister();
                }

                @Override
                public void onCancel() {
                    wx.unregister();
                }

                @Override
                public void onFail(String msg) {
                    wx.unregister();
                }
            });

            // 0：分享给微信好友（会话）
            wx.share(0, data.shareUrl, data.title, data.content, data.friendAvatar);

        }

    }


    //普通搜索好友
    @Override
    public void contactsQueryUserResult(boolean success, List<UserInfo> resultData, String message) {
        if (success) {
            // An empty list and a failed request both lead to the same not-found toast.
            if (resultData==null||CollectionUtils.isEmpty(resultData)) {
                ToastUtils.showShortToast("没有搜索到设备");
            }else{
                // One user opens the card and is kept for the bind button; two or more fill the
                // grid, and userInfo then keeps whatever it held before.
                if (resultData.size()==1){
                    userInfo = resultData.get(0);
                    showView(VIEWTYPE_SEARCHUSER1);
                    showUserInfo(userInfo);
                }else{
                    showView(VIEWTYPE_SEARCHUSER2);
                    addUserResultadapter.setList(resultData);
                }
            }
        } else {
            ToastUtils.showShortToast("没有搜索到设备");
        }
    }

    private void showUserInfo(UserInfo data) {
        binding.searchBindDeviceResultLl.setVisibility(View.VISIBLE);
        // The world avatar is preferred, with the plain avatar used when it is empty; a failed
        // load shows a solid color instead.
        Glide.with(mContext).load(TextUtils.isEmpty(data.worldAvatar) ? data.avatar : data.worldAvatar)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.transparent)
                .error(R.color.color_f92)
                .into(binding.searchBindDeviceAvatarIv);

        binding.searchBindDeviceNickTv.setText(data.name);
        // The id line is blanked rather than filled from the user data.
        binding.searchBindDeviceIdIv.setText("");
        binding.searchBindDeviceBindTv.setText("立即添加");


    }

    //添加好友
    @Override
    public void onAddContactsResult(boolean success, String message) {
        if (success) {
            ToastUtils.showShortToast("添加申请已发送");
            // Resets the button label after a request is sent, so the same card can be used again.
            binding.searchBindDeviceBindTv.setText("立即添加");
        } else {
            // Appending an empty string means a null message is shown as the text "null" rather
            // than passing null to the toast.
            ToastUtils.showShortToast(message+"");
        }
    }

    //手机号单独加好友
    @Override
    public void addContactsByMobileResult(boolean success, String message) {
        if (success) {
            ToastUtils.showShortToast("邀请已发送");
        } else {
            ToastUtils.showShortToast(message+"");
        }
    }

    //普通展示手机本地好友
    private void bindView() {
        // The adapter wraps mShowModels directly, so the filter's edits show up once
        // notifyDataSetChanged runs.
        mPhoneUserAdapter = new ContactsAdapter(mShowModels);
        binding.mainRecycler.setLayoutManager(new LinearLayoutManager(this));
        PinnedHeaderDecoration decoration = new PinnedHeaderDecoration();
        // The creator returns true for every position, so every view of type 1 becomes a pinned
        // header.
        decoration.registerTypePinnedHeader(1, new PinnedHeaderDecoration.PinnedHeaderCreator() {
            @Override
            public boolean create(RecyclerView parent, int adapterPosition) {
                return true;
            }
        });
        binding.mainRecycler.addItemDecoration(decoration);
        binding.mainRecycler.setAdapter(mPhoneUserAdapter);
        binding.mainSideBar.setOnSelectIndexItemListener(new WaveSideBarView.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Finds the first contact whose index letter equals the tapped letter and scrolls
                // it to the top with zero offset; a letter with no contacts causes no scroll.
                for (int i = 0; i < mContactModels.size(); i++) {
                    if (mContactModels.get(i).getIndex().equals(index)) {
                        ((LinearLayoutManager) binding.mainRecycler.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
        binding.mainSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A contact is kept if its name or the pinyin of its name contains the typed text,
                // and the match is case-sensitive. Empty text keeps every contact, since
                // contains("") is true; typing "zh" keeps names whose pinyin contains "zh".
                mShowModels.clear();
                for (ContactModel model : mContactModels) {
                    if (Trans2PinYinUtil.trans2PinYin(model.getName()).contains(s.toString()) || model.getName().contains(s.toString())) {
                        mShowModels.add(model);
                    }
                }
                mPhoneUserAdapter.notifyDataSetChanged();
            }
        });

        mPhoneUserAdapter.setcListener(model -> {
            // A contact without a number only gets a toast; otherwise the invite is sent by
            // number, and its result arrives in addContactsByMobileResult.
            if (StringUtils.isEmpty(model.getPhoneNum())){
                ToastUtils.showShortToast("该用户没设置手机号。");
            }else {
                CountlyUtil.addFriendsEvent(2);
                getPresenter().addContactsByMobile(model.getPhoneNum());
            }

        });
    }



    @Override
    public void onBackPressed() {
        // The system back key follows the same rule as the back arrow, going to the menu before
        // leaving the screen.
        if (binding.linMenuView.getVisibility() != View.VISIBLE){
            showView(VIEWTYPE_MENU);
        }else{
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page start here and the page end in onPause use the same simple class name, so each
        // visit is counted as one page view.
        MobclickAgent.onPageStart(getClass().getSimpleName()); //统计页面

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
