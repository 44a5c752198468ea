/*
 * Shows a two-column grid of call targets (a store tile, a device tile, the contacts, an add tile
 * and filler tiles) and, above it, a friends view fed by a second contact list. getPageData sends
 * several independent presenter requests, and the matching *Result callbacks refresh the grid, the
 * top view and two cached fields. Those fields are bindStageBean and myM10Info, and
 * updateContactsView reads both whenever a type-0 contact list arrives. Taps are routed by each
 * bean's extendViewType to dialogs, editors or further presenter calls, whose results open call
 * dialogs. EventBus registration spans onCreateView to onDestroyView, and contact or stage update
 * events reload the page.
 */
package com.sylera.pocketradio.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.FragmentCallBinding;
import com.sylera.pocketradio.manage.UniManager;
import com.sylera.pocketradio.manage.WeatherDataManager;
import com.sylera.pocketradio.presenter.ContactsContract;
import com.sylera.pocketradio.presenter.ContactsPresenter;
import com.sylera.pocketradio.ui.activity.AddReminderActivity;
import com.sylera.pocketradio.ui.activity.CallManageListActivity;
import com.sylera.pocketradio.ui.activity.ContactsEditorActivity;
import com.sylera.pocketradio.ui.activity.EmergencyHelpActivity;
import com.sylera.pocketradio.ui.activity.RegularTelephoneListActivity;
import com.sylera.pocketradio.ui.activity.SearchActivity;
import com.sylera.pocketradio.ui.activity.StoreListActivity;
import com.sylera.pocketradio.ui.adapter.CallListAdapter;
import com.sylera.pocketradio.ui.dialog.CallMyM10Dialog;
import com.sylera.pocketradio.ui.dialog.CallUserDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixrotec.common.Constants;
import com.ixrotec.common.bean.ContactInfoBean;
import com.ixrotec.common.bean.ContactResult;
import com.ixrotec.common.bean.StageItemBean;
import com.ixrotec.common.event.LocationEvent;
import com.ixrotec.common.event.UnReadCountEvent;
import com.ixrotec.common.event.UnReadUpdateEvent;
import com.ixrotec.common.event.UserInfoUpdateEvent;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.location.LocationUtils;
import com.ixrotec.common.manager.ActivityManager;
import com.ixrotec.common.manager.ContactsListCacheManager;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.mvp.BaseFragment;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.DialogUtils;
import com.ixrotec.tencent.utils.TencentUtils;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CallFragment extends BaseFragment<ContactsContract.Presenter> implements View.OnClickListener, ContactsContract.View, OnRefreshLoadMoreListener {
    protected final String TAG = this.getClass().getSimpleName();
    FragmentCallBinding binding;

    /**
     * Set by updateTopView to whether the type-4 list was empty. It starts true, matching the
     * hidden top view before any result arrives.
     */
    boolean pendingIsNull = true;
    CallListAdapter adapter;

    @Override
    public ContactsContract.Presenter createPresenter() {
        return new ContactsPresenter();
    }

    /**
     * The friends view's handler callback reloads the whole page. CLEAN_CONTACT_UODATE is posted
     * here and again each time the fragment becomes visible.
     */
    @Override
    public void initView() {
        binding.friendsView.setActivity((BaseActivity) getActivity());

        binding.friendsView.setFriendHandlerListener(() -> {
            getPageData();
        });

        binding.ivRegular.setOnClickListener(this);
        binding.ivManage.setOnClickListener(this);
        binding.ivSos.setOnClickListener(this);

        EventBus.getDefault().post(UnReadUpdateEvent.CLEAN_CONTACT_UODATE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the hidden-to-visible change reloads data; hiding the fragment does nothing beyond
        // the superclass call.
        if (!hidden) {
            EventBus.getDefault().post(UnReadUpdateEvent.CLEAN_CONTACT_UODATE);
            getPageData();
        }
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        binding = FragmentCallBinding.bind(mRootView);
        // Passing null hides the friends view until the first type-4 result arrives.
        updateTopView(null);

        initRefreshLayout();
        initRecy();

        getPageData();
    }

    private void initRefreshLayout() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more stays off, so the empty onLoadMore is never needed; only pull-to-refresh calls
        // getPageData.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(true);
    }

    private void initRecy() {
        adapter = new CallListAdapter();
        // Two columns, so the six-cell minimum built in updateContactsView fills three rows.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        binding.recyclerview.setLayoutManager(manager);
        binding.recyclerview.setAdapter(adapter);

        // Only registered child ids reach the child listeners. bl_content is registered for both
        // click and long click, so a long press can open the edit state that a later tap closes.
        adapter.addChildLongClickViewIds(R.id.bl_content);
        adapter.addChildClickViewIds(R.id.ivYzIcon, R.id.bl_content, R.id.linDel1, R.id.linRemark1, R.id.linStageEditor);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ContactInfoBean bean = this.adapter.getItem(position);
            itemAdapterClick(bean);
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                ContactInfoBean bean = CallFragment.this.adapter.getItem(position);
                // When CommonUtils.checkClick returns false, none of the child actions below run.
                if (!CommonUtils.checkClick()) {
                    return;
                }
                //删除
                if (view.getId() == R.id.linDel1) {
                    // Passing -1 clears the edit state that a long press set with a real position.
                    // Every edit action closes it before acting.
                    CallFragment.this.adapter.notifyAdapterEdit(-1);
                    String name = "";
                    // The cached remark is preferred over the nickname in the confirm text; the
                    // nickname form gets a trailing space.
                    if (!StringUtils.isEmpty(ContactsListCacheManager.getInstance().getFriendRemark(bean.friendId))) {
                        name = ContactsListCacheManager.getInstance().getFriendRemark(bean.friendId);
                    } else {
                        name = bean.friendNick + " ";
                    }
                    DialogUtils.generalDialogCommon(mContext, "确认删除" + name, "提示", "确定", "取消", new DialogUtils.OnCancleOrOkClickListener() {
                        @Override
                        public void onOkClick(String text) {
                            showLoading("");
                            getPresenter().deleteFriendV2(String.valueOf(bean.friendId));
                        }
                    });
                } else if (view.getId() == R.id.linRemark1) {
                    CallFragment.this.adapter.notifyAdapterEdit(-1);
                    // Only contact tiles (type 0) open the editor; the remark button on other tile
                    // types just closes edit mode.
                    if (bean.extendViewType == 0) {
                        ContactsEditorActivity.jumpTo(getActivity(), bean, ContactsEditorActivity.OPTYPE_EDITOR, null);
                    }
                } else if (view.getId() == R.id.linStageEditor) {
                    CallFragment.this.adapter.notifyAdapterEdit(-1);
                    if (bean.extendViewType == 1) {
                        //门店更换
                        StoreListActivity.jumpTo(getActivity());
                    }
                } else if (view.getId() == R.id.bl_content) {
                    // While any tile is in edit mode, tapping content only leaves edit mode
                    // instead of starting a call flow.
                    if (CallFragment.this.adapter.getIsEdit()) {
                        CallFragment.this.adapter.notifyAdapterEdit(-1);
                    } else {
                        itemAdapterClick(bean);
                    }
                } else if (view.getId() == R.id.ivYzIcon) {
                    itemAdapterClick(bean);
                }
            }
        });
        adapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                ContactInfoBean bean = CallFragment.this.adapter.getItem(position);
                if (view.getId() == R.id.bl_content) {
                    // Long press opens the edit state only for the store tile (1) and contact
                    // tiles (0); add, filler and device tiles ignore it.
                    if (bean.extendViewType == 1 || bean.extendViewType == 0) {
                        CallFragment.this.adapter.notifyAdapterEdit(position);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Dispatches on extendViewType. Type 2 opens the add editor, type 0 fetches user info for
     * getUserInfoByUidResult, and type 1 requests the bound stage with isClick true so that result
     * places the call. Type 4 handles the device, and type 3 filler tiles fall through with no
     * action.
     */
    private void itemAdapterClick(ContactInfoBean bean) {
        if (bean.extendViewType == 2) {
            //添加联系人
            ContactsEditorActivity.jumpTo(getActivity(), null, ContactsEditorActivity.OPTYPE_ADD, null);
        } else if (bean.extendViewType == 0) {
            showLoading("");
            getPresenter().getUserInfoByUid(String.valueOf(bean.friendId));
        } else if (bean.extendViewType == 1) {
            getPresenter().getUserBindStageUserId(true);
            showLoading("");
        } else if (bean.extendViewType == 4) {
            // Without a known device, or when the tapped bean has no device, this asks for the
            // speaker service id instead; getSpeakerServiceIdResult opens it through UniManager.
            if (myM10Info == null || !bean.haveDevice) {
                showLoading("");
                getPresenter().getSpeakerServiceId();
                return;
            }
            // A known device whose onlineStatus is not 1 ignores the tap, with no dialog or
            // message.
            if (bean.onlineStatus != 1) {
                return;
            }
            CallMyM10Dialog dialog = new CallMyM10Dialog(getContext());
            dialog.setIsHaveDevice(true);
            dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getId() == R.id.fpm_callvideo_ll) {
                        TencentUtils.callSingleVoip(String.valueOf(myM10Info.friendId));
                    }
                    if (v.getId() == R.id.fpm_ondemand_ll) {
                        // This changes myM10Info itself, and updateContactsView places that same
                        // object in the grid as the device tile.
                        myM10Info.friendNick = "小电视";
                        SearchActivity.jumpTo(getActivity(), myM10Info);
                    }
                    if (v.getId() == R.id.fpm_reminder_ll) {
                        AddReminderActivity.jumpTo(getActivity(), myM10Info);
                    }
                }
            });
            dialog.show();
        }
    }

    @Override
    public void getSpeakerServiceIdResult(boolean success, String result) {
        dismissLoading();
        // The loading indicator closes in every case, but only a successful, non-empty id opens
        // the service page.
        if (success && !StringUtils.isEmpty(result)) {
            UniManager.getInstance().openUniServiceDetail(getActivity(), result);
        }
    }

    @Override
    public void deleteFriendV2Result(boolean success, String msg) {
        // This fragment subscribes to CONTACTS_UPDATE, so the post reaches updateData and reloads
        // the page even when deletion failed. On success, getPageData runs a second time below.
        EventBus.getDefault().post(UserInfoUpdateEvent.CONTACTS_UPDATE);
        dismissLoading();
        if (success) {
            getPageData();
            ToastUtils.showShortToast("删除成功");
        } else {
            ToastUtils.showShortToast("" + msg);
        }
    }

    @Override
    public void initImmersionBar() {
        // Pushes rel_title below the status bar and uses dark status-bar icons.
        ImmersionBar.with(this).statusBarDarkFont(true).titleBarMarginTop(R.id.rel_title).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_call;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with unregister in onDestroyView. Registering here also delivers the latest
        // sticky UnReadCountEvent to unReadCountFun.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * On failure only the loading indicator closes. A status other than 1 shows a dialog whose
     * confirm dials the mobile number and whose cancel reopens the editor in OPTYPE_DELADD mode.
     */
    @Override
    public void getUserInfoByUidResult(boolean success, ContactInfoBean infoBean, String msg) {
        dismissLoading();
        if (success) {
            if (infoBean.status != 1) {
                DialogUtils.generalDialogCommon(getActivity(),
                        "确认" + infoBean.mobile + "是否有误",
                        "还未通过申请", "拨打电话", "重新添加", new DialogUtils.OnCancleOrOkClickListener() {
                            @Override
                            public void onOkClick(String text) {
                                CommonUtils.callPhone(infoBean.mobile);
                            }

                            @Override
                            public void onCancleClick() {
                                ContactsEditorActivity.jumpTo(getActivity(), infoBean, ContactsEditorActivity.OPTYPE_DELADD, null);
                            }
                        });
                return;
            }
            CallUserDialog dialog = new CallUserDialog(getContext());
            // The dialog is told whether the friend has a device; each option is matched by view
            // id in the listener.
            dialog.setIsHaveDevice(infoBean.haveDevice);
            dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getId() == R.id.fpm_callvideo_ll) {
                        TencentUtils.callVoip(String.valueOf(infoBean.friendId));
                    }
                    if (v.getId() == R.id.fpm_callnum_ll) {
                        CommonUtils.callPhone(infoBean.mobile);
                    }
                    if (v.getId() == R.id.fpm_ondemand_ll) {
                        SearchActivity.jumpTo(getActivity(), infoBean);
                    }
                    if (v.getId() == R.id.fpm_reminder_ll) {
                        AddReminderActivity.jumpTo(getActivity(), infoBean);
                    }
                }
            });
            dialog.show();
        }
    }

    @Override
    public void contactsListV2Result(int type, boolean success, ContactResult result) {
        // Both type-0 and type-4 results end the refresh with zero delay, so whichever arrives
        // first stops the spinner.
        binding.refreshLayout.finishRefresh(0);
        binding.refreshLayout.finishLoadMore(0);
        // Type 0 rebuilds the grid and type 4 the top view; other types are ignored. A null result
        // or empty list is passed on as null.
        if (type == 0) {
            updateContactsView(result == null || CollectionUtils.isEmpty(result.list) ? null : result.list);
        } else if (type == 4) {
            updateTopView(result == null || CollectionUtils.isEmpty(result.list) ? null : result.list);
        }
    }

    /**
     * Cached by getUserBindStageUserIdResult, even when null, and read only when the grid is
     * rebuilt.
     */
    StageItemBean bindStageBean;
    private ContactInfoBean myM10Info;

    /**
     * Builds store tile, device tile, contacts, add tile, then fillers up to six. With no contacts
     * that is 3 tiles plus 3 fillers. Two contacts give 5 tiles plus 1 filler. Three or more
     * contacts need no filler. Each contact bean in the passed list is retyped to 0 in place.
     */
    private void updateContactsView(List<ContactInfoBean> list) {
        List<ContactInfoBean> absBeanList = new ArrayList<>();
        ContactInfoBean stageBean = new ContactInfoBean(1);
        // The short name is copied only if the stage result arrived earlier; a later result
        // updates it through adapter.updateStoreMsg.
        if (bindStageBean != null) stageBean.extendStoreShotName = bindStageBean.shortName;
        absBeanList.add(stageBean);

        ContactInfoBean deviceBean = new ContactInfoBean(4);
        // When known, the cached device bean itself becomes the tile and is retyped to 4.
        // Otherwise an empty type-4 bean is used, and tapping it takes the service-id path in
        // itemAdapterClick.
        if (myM10Info != null) {
            myM10Info.extendViewType = 4;
            deviceBean = myM10Info;
        }
        absBeanList.add(deviceBean);

        if (!CollectionUtils.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).extendViewType = 0;
            }
            absBeanList.addAll(list);
        }

        absBeanList.add(new ContactInfoBean(2));
        // pad the grid with placeholder items up to six cells
        if (absBeanList.size() < 6) {
            int needAdd = 6 - absBeanList.size();
            for (int i = 0; i < needAdd; i++) {
                absBeanList.add(new ContactInfoBean(3));
            }
        }

        adapter.setList(absBeanList);
    }

    /**
     * The launch_id saved by startByQr selects the two-argument updateView overload when
     * non-empty. It is read on every call and is not cleared here.
     */
    private void updateTopView(List<ContactInfoBean> list) {
        pendingIsNull = CollectionUtils.isEmpty(list);
        binding.friendsView.setVisibility(pendingIsNull ? View.GONE : View.VISIBLE);

        String launchId = SPUtils.getInstance().getString("launch_id");
        Log.e(TAG, "updateTopView: " + launchId);
        if (TextUtils.isEmpty(launchId)) {
            binding.friendsView.updateView(pendingIsNull ? null : list);
        } else {
            binding.friendsView.updateView(pendingIsNull ? null : list, launchId);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getPageData();
    }

    /**
     * Issues five independent requests: contacts types 0 and 4, the speaker, weather sync, and the
     * bound stage. Nothing here orders their results, so the grid uses whatever stage and device
     * data was cached when the type-0 list arrived.
     */
    public void getPageData() {
        getPresenter().contactsListV2(0);
        getPresenter().contactsListV2(4);
        getPresenter().mySpeaker();

        WeatherDataManager.getInstance().syncRequestWeatherData();

        // isClick false means the result only updates the store name and never places a call.
        getPresenter().getUserBindStageUserId(false);
    }

    @Override
    public void getUserBindStageUserIdResult(boolean success, StageItemBean stageInfo, boolean isClick) {
        dismissLoading();
        // Overwritten even on failure, so a null stageInfo clears the cached store and sends an
        // empty name to the adapter.
        this.bindStageBean = stageInfo;
        adapter.updateStoreMsg(stageInfo != null && !StringUtils.isEmpty(stageInfo.shortName) ? stageInfo.shortName : "");

        if (isClick) {
            if (success && stageInfo != null) {
                // An empty or "0" main user id dials stageInfo.phone; any other id starts a VoIP
                // call to the stage through TencentUtils.
                if (StringUtils.isEmpty(stageInfo.stageMainUserId) || StringUtils.equals(stageInfo.stageMainUserId, "0")) {
                    CommonUtils.callPhone(stageInfo.phone);
                } else {
                    TencentUtils.callStageVoip(stageInfo);
                }
            } else {
                // On a tap with no bound stage or a failed request, location is checked. The
                // callback starts location and opens the store list so one can be chosen.
                LocationUtils.getInstance().checkLocation(auth -> {
                    LocationUtils.getInstance().startLocation(true);
                    StoreListActivity.jumpTo(getActivity());
                });
            }
        }
    }

    /**
     * Only a successful non-null result replaces myM10Info; a failure keeps the earlier device.
     * The grid is not rebuilt here; the adapter receives the device through setDevice.
     */
    @Override
    public void mySpeakerResult(boolean success, ContactInfoBean result, String msg) {
        if (success && result != null) {
            myM10Info = result;
            adapter.setDevice(result);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(UserInfoUpdateEvent event) {
        // Reloads on contact or stage changes, including the CONTACTS_UPDATE this fragment posts
        // after a deletion.
        if (event == UserInfoUpdateEvent.CONTACTS_UPDATE || event == UserInfoUpdateEvent.STAGE_UPDATE) {
            getPageData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void locaitonEvent(LocationEvent event) {
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void unReadCountFun(UnReadCountEvent event) {
    }

    //二维码点击
    public void startByQr(String productId) {
        // Only stores the id under launch_id; it takes effect the next time a type-4 result
        // reaches updateTopView.
        Log.e(TAG, "startByQr: " + productId);
        SPUtils.getInstance().put("launch_id", productId);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivRegular) {
            RegularTelephoneListActivity.jumpTo(getActivity());
        } else if (v.getId() == R.id.ivManage) {
            CallManageListActivity.jumpTo(getActivity());
        } else if (v.getId() == R.id.ivSos) {
            // 定位权限未获取
            if (!PermissionUtils.isGranted(Constants.PREMISSIONS_LOCATIONCLICK)) {
                DialogUtils.generalDialogCommon(getActivity(), "为发送您的紧急求助定位，需授权设备位置信息", "提示", "设置", "取消", new DialogUtils.OnCancleOrOkClickListener() {
                    @Override
                    public void onOkClick(String text) {
                        AndPermission.with(ActivityManager.getInstance().getForwardActivity()).runtime().setting().start(0);
                    }
                });
            } else {
                ActivityUtils.startActivity(EmergencyHelpActivity.class);
            }
        }
    }


    private void updateWeatherPview() {

    }


}
