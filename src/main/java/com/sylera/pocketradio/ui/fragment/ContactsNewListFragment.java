/*
 * Shows the signed-in user's contacts as a sectioned list: incoming friend requests first, then
 * established contacts, all through ContactsPresenter under the ContactsContract view/presenter
 * pair. Taps on a row or on a registered child view go through adapterClickItem, which either
 * calls a presenter method (approve, delete, rename) or starts a phone or VoIP call. The presenter
 * answers through the *Result callbacks, which reload the whole list via contactsListPending1 or
 * patch a single row in place. The EventBus subscription lives from onViewCreated to
 * onDestroyView, and the event posted in onResume comes back to clearUnReadMsg here, so every
 * resume reloads the list.
 */
package com.sylera.pocketradio.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.FragmentContactsListBinding;
import com.sylera.pocketradio.event.ContactsKeyEvent;
import com.sylera.pocketradio.model.section.ContactsSectionEntity;
import com.sylera.pocketradio.presenter.ContactsContract;
import com.sylera.pocketradio.presenter.ContactsPresenter;
import com.sylera.pocketradio.ui.activity.QyContactsMainActivity;
import com.sylera.pocketradio.ui.activity.UserRemarkMessageActivity;
import com.sylera.pocketradio.ui.adapter.ContactsNewListAdapter;
import com.sylera.pocketradio.ui.dialog.InputTextDialog;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.Constants;
import com.ixrotec.common.bean.ContactInfoBean;
import com.ixrotec.common.bean.ContactResult;
import com.ixrotec.common.event.UnReadUpdateEvent;
import com.ixrotec.common.event.UserInfoUpdateEvent;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.mvp.BaseFragment;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.CountlyUtil;
import com.ixrotec.common.util.DialogUtils;
import com.ixrotec.common.widget.dialog.CallSelectDialog;
import com.ixrotec.tencent.utils.TencentUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Doubles as the view for the presenter it creates and as the click listener for the title-bar
 * buttons.
 */
public class ContactsNewListFragment extends BaseFragment<ContactsContract.Presenter> implements ContactsContract.View, View.OnClickListener {

    ContactsNewListAdapter adapter;
    private FragmentContactsListBinding binding;
    InputTextDialog inputTextDialog;
    /**
     * Holds null or "Single", taken from the arguments. It only decides whether the title bar is
     * shown.
     */
    String viewTag;

    /**
     * Puts no tag in the arguments, so viewTag stays null and the title bar is shown.
     */
    public static ContactsNewListFragment newInstance() {
        ContactsNewListFragment fragment = new ContactsNewListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Stores the "Single" tag, which onViewCreated reads to hide the title bar.
     */
    public static ContactsNewListFragment newInstanceSingle() {
        ContactsNewListFragment fragment = new ContactsNewListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", "Single");
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FragmentContactsListBinding.bind(view);
        baseBinding = binding;
        binding.tvAdd.setOnClickListener(this);
        binding.tvLeft.setOnClickListener(this);
        // Registration is paired with the unregister in onDestroyView, so a re-created view
        // registers again without a duplicate subscription.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            // The value was put with putString, and String is Serializable, so reading it with
            // getSerializable and casting back works.
            viewTag = (String) getArguments().getSerializable("tag");
        }
        if (StringUtils.equals(viewTag, "Single")) {
            binding.relTitle.setVisibility(View.GONE);
        } else {
            binding.relTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On API 23 and up, when overlay permission is missing, shows a confirm dialog whose OK button
     * opens the permission request. Below 23, or once the permission is granted, it does nothing.
     */
    private void checkDrawOverlays() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PermissionUtils.isGrantedDrawOverlays()) {
            DialogUtils.generalDialogCommon(getActivity(), "为了您和家人能快捷接收通讯信息，请打开悬浮窗权限。", "提示", "去设置", "取消", new DialogUtils.OnCancleOrOkClickListener() {
                @Override
                public void onOkClick(String content) {
                    PermissionUtils.requestDrawOverlays(null);
                }
            });
        }
    }

    @Override
    public ContactsContract.Presenter createPresenter() {

        return new ContactsPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_contacts_list;
    }

    @Override
    public void initView() {
        initRecyclerView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.tvTitle.setText("通讯录");
    }

    @Override
    public void onResume() {
        super.onResume();
        // This fragment is registered by now, so the posted event also reaches clearUnReadMsg
        // below and triggers a list reload.
        EventBus.getDefault().post(UnReadUpdateEvent.CLEAN_CONTACT_UODATE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes a remark dialog opened from a row so it is not left showing after the fragment is
        // paused.
        if (null != inputTextDialog) {
            inputTextDialog.dismiss();
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(binding.recyclerview.getContext(), RecyclerView.VERTICAL, false);
        binding.recyclerview.setLayoutManager(layoutManager);
        binding.recyclerview.setNestedScrollingEnabled(true);
        adapter = new ContactsNewListAdapter();
        // Only these ids are routed to the child click and long-click listeners; taps on other
        // child views only reach the whole-row listener.
        adapter.addChildClickViewIds(R.id.iv_phone);
        adapter.addChildClickViewIds(R.id.iv_voip);
        adapter.addChildClickViewIds(R.id.it_delete);
        adapter.addChildClickViewIds(R.id.it_remark);
        adapter.addChildClickViewIds(R.id.bl_content);
        adapter.addChildClickViewIds(R.id.iv_head);
        adapter.addChildClickViewIds(R.id.tvCall);
        adapter.addChildClickViewIds(R.id.tv_add);
        adapter.addChildClickViewIds(R.id.tv_delete);
        binding.recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ContactsSectionEntity modle = ContactsNewListFragment.this.adapter.getItem(position);
                // Header rows carry a title and no contact bean, so taps on them are ignored.
                if (!modle.isHeader) {
                    adapterClickItem(view, modle.t, position);
                }
            }
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            ContactsSectionEntity modle = this.adapter.getItem(position);
            if (!modle.isHeader) {
                adapterClickItem(view, modle.t, position);
            }
        });
        adapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            ContactsSectionEntity modle = this.adapter.getItem(position);
            ContactInfoBean item = modle.t;
            // Edit mode is offered only for a long press on the content area of an established
            // contact (status 1). Returning false reports the long press as not consumed.
            if (!modle.isHeader && view.getId() == R.id.bl_content && item.status == 1) {
                this.adapter.notifyAdapterEdit(position);
            }
            return false;
        });
    }

    /**
     * Dispatches on the id of the tapped view. For the whole-row listener that is the row's own
     * view, so it acts only if that view has one of the ids below. The row position is passed
     * through to the presenter so its callback can locate the row.
     */
    private void adapterClickItem(View view, ContactInfoBean modle, int position) {
        if (view.getId() == R.id.tv_add) {
            // Accept sends approval type 1 and reject sends type 2. The result arrives in
            // onApprovalContactsResult, which reloads the list.
            getPresenter().approvalContacts(modle.id, 1, position);
        } else if (view.getId() == R.id.tv_delete) {
            getPresenter().approvalContacts(modle.id, 2, position);
        } else if (view.getId() == R.id.iv_phone) {
            callPhone(modle);
        } else if (view.getId() == R.id.iv_voip) {
            TencentUtils.callVoip(String.valueOf(modle.friendId));
        } else if (view.getId() == R.id.it_delete) {
            // Removal is offered only for established contacts and only after the user confirms.
            // The outcome comes back through onDelContactsResult.
            if (modle.status == 1) {
                DialogUtils.generalDialogCommon(mContext, "确认要将Ta移出通讯录吗？", "提示", "确定", "取消", new DialogUtils.OnCancleOrOkClickListener() {
                    @Override
                    public void onOkClick(String content) {
                        getPresenter().delContacts(modle.friendId);
                    }
                });
            }
        } else if (view.getId() == R.id.it_remark) {
            if (modle.status == 1 && modle.friendId > 0) {
                // Kept in a field so onPause can dismiss it; each tap replaces the previous
                // instance.
                inputTextDialog = new InputTextDialog(getActivity(), 0);
                // Prefills the current remark, or the nickname when no remark is set.
                inputTextDialog.setEditContent(StringUtils.isEmpty(modle.remark) ? modle.friendNick : modle.remark);
                inputTextDialog.setTitleContent("备注");
                inputTextDialog.setSendMessageListener(new InputTextDialog.SendMessageListener() {
                    @Override
                    public void onMessageConfirm(String text) {
                        // The text is compared with the nickname, not the current remark. With
                        // nick "Anna" and remark "Mom", confirming "Anna" sends nothing, while
                        // "Mum" calls updateRemark.
                        if (!StringUtils.equals(modle.friendNick, text)) {
                            getPresenter().updateRemark(modle.friendId, text, position);
                        }
                    }

                    @Override
                    public void onCancle() {

                    }
                });
                inputTextDialog.show();
            } else {
                ToastUtils.showShortToast("该用户当前不可设置备注");
            }
        } else if (view.getId() == R.id.iv_head || view.getId() == R.id.bl_content) {
            // Avatar and content taps both open the user page, keyed by friendId as a string.
            UserRemarkMessageActivity.actionStart(getActivity(), String.valueOf(modle.friendId));
        } else if (view.getId() == R.id.tvCall) {
            callSelect(modle);
        }
    }

    /**
     * Dials only when a SIM is ready and the call permission callback succeeds. The analytics
     * event is logged before the permission check, and a permission error is silently ignored.
     */
    private void callPhone(ContactInfoBean modle) {
        if (PhoneUtils.isSimCardReady()) {
            CountlyUtil.phoneCallClick(modle.mobile);
            CommonUtils.checkPermission(Constants.PREMISSIONS_CALL_PHONE, "电话权限使用说明：", "用于拨打客服电话,给好友拨打电话等场景", new CommonCallBack() {
                @Override
                public void onSuccess(Object o) {
                    PhoneUtils.call(modle.mobile);
                }

                @Override
                public void onError(int code, String msg) {
                }
            });
        } else {
            ToastUtils.showShortToast(getString(R.string.sim_err_tips));
        }
    }

    @Override
    public void autoAnswerContactsResult(ContactInfoBean bean, int position, boolean success) {
        if (success && bean != null) {
            // The position indexes the sectioned data, headers included, so it must still point at
            // the same row the request was made for.
            adapter.getData().get(position).t.noAnswer = bean.noAnswer;
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void updateRemarkResult(String remark, int position, boolean success) {
        // An empty remark is not applied. A successful update also takes the row out of edit mode.
        if (success && !StringUtils.isEmpty(remark)) {
            adapter.getData().get(position).t.remark = remark;
            adapter.getData().get(position).t.isEdit = false;
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onApprovalContactsResult(int position, int type, boolean success, String msg) {
        if (success) {
            // On success the list is reloaded rather than edited in place, so position and type
            // are not used here.
            getPresenter().contactsListPending1();
        } else {
            showToast(msg);
        }
    }

    @Override
    public void contactsListPending1Result(boolean success, ContactResult modle, ContactResult modleGroup) {
        if (success && (modle != null || modleGroup != null)) {
            List<ContactsSectionEntity> list = new ArrayList<>();
            if (modleGroup != null && !CollectionUtils.isEmpty(modleGroup.list)) {
                list.add(new ContactsSectionEntity(true, "加亲友申请"));
                for (int i = 0; i < modleGroup.list.size(); i++) {
                    list.add(new ContactsSectionEntity(modleGroup.list.get(i), 2));
                }
                if (modle != null && !CollectionUtils.isEmpty(modle.list)) {
                    list.add(new ContactsSectionEntity(true, "我的亲友"));
                }
            }
            if (modle != null && !CollectionUtils.isEmpty(modle.list)) {
                for (int i = 0; i < modle.list.size(); i++) {
                    list.add(new ContactsSectionEntity(modle.list.get(i), 1));
                }
            }
            adapter.setList(list);
        } else {
            // A failed call, or both results null, clears the list.
            adapter.setList(new ArrayList<>());
        }
        // Set after every result, so the empty layout shows whenever the list ends up empty.
        adapter.setEmptyView(R.layout.item_contactslist_empty);
    }

    @Override
    public void onDelContactsResult(boolean success, long friendId) {
        if (success) {
            // A successful delete reloads the list, dropping the removed contact.
            getPresenter().contactsListPending1();
        } else {
            showToast("删除失败");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(UserInfoUpdateEvent event) {
        // Only CONTACTS_UPDATE triggers a reload; other user-info events are ignored.
        if (event == UserInfoUpdateEvent.CONTACTS_UPDATE) {
            getPresenter().contactsListPending1();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clearUnReadMsg(UnReadUpdateEvent event) {
        if (event == UnReadUpdateEvent.CLEAN_CONTACT_UODATE) {
            getPresenter().contactsListPending1();
        }
    }

    @Override
    public void onClick(View v) {
        // Both buttons act only when hosted by QyContactsMainActivity. Back finishes that
        // activity, and add posts a key event for a subscriber to handle.
        if (v.getId() == R.id.tvLeft) {
            if (getActivity() instanceof QyContactsMainActivity) {
                getActivity().finish();
            }
        } else if (v.getId() == R.id.tvAdd) {
            if (getActivity() instanceof QyContactsMainActivity) {
                EventBus.getDefault().post(new ContactsKeyEvent("contacts_add"));
            }
        }

    }

    /**
     * Option 0 starts a VoIP video call and option 1 a phone call. The dialog is dismissed before
     * either action.
     */
    private void callSelect(ContactInfoBean modle) {
        ArrayList<String> mDatas = new ArrayList<>();
        mDatas.add("视频通话");
        mDatas.add("手机通话");
        CallSelectDialog mCallSelectDialog = new CallSelectDialog(getActivity(), mDatas);
        mCallSelectDialog.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mCallSelectDialog.dismiss();
                if (position == 0) {
                    TencentUtils.callVoip(String.valueOf(modle.friendId));
                } else if (position == 1) {
                    callPhone(modle);
                }
            }
        });
        mCallSelectDialog.show();
    }
}
