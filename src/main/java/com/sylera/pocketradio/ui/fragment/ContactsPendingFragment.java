/*
 * Lists pending contact requests, loaded with contactsListV2(4), and lets the user accept or
 * reject each one through ContactsPresenter. The list is reloaded on every resume and whenever the
 * fragment is unhidden. Each accept or reject tap stores its row under a fresh key, and
 * onApprovalContactsResult uses that key to find the row's current position. After a successful
 * approval it removes the row locally and, through a C2C chat kit bound to a fixed peer id, finds
 * the matching new-friend message, posts it as a MessageSyncEvent and deletes it.
 */
package com.sylera.pocketradio.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.FragmentPendingListBinding;
import com.sylera.pocketradio.event.ContactsKeyEvent;
import com.sylera.pocketradio.presenter.ContactsContract;
import com.sylera.pocketradio.presenter.ContactsPresenter;
import com.sylera.pocketradio.ui.adapter.ContactsPendingListAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.ixrotec.common.bean.ContactInfoBean;
import com.ixrotec.common.bean.ContactResult;
import com.ixrotec.common.logger.QLogUtil;
import com.ixrotec.common.mvp.BaseFragment;
import com.ixrotec.tencent.tim.TIMKitCallBack;
import com.ixrotec.tencent.tim.chat.C2CChatManagerKit;
import com.ixrotec.tencent.tim.chat.ChatInfo;
import com.ixrotec.tencent.tim.event.MessageSyncEvent;
import com.ixrotec.tencent.tim.message.MessageInfo;
import com.ixrotec.tencent.tim.message.elem.NewFriendElem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ContactsPendingFragment extends BaseFragment<ContactsContract.Presenter> implements ContactsContract.View, View.OnClickListener {
    ContactsPendingListAdapter adapter;
    private FragmentPendingListBinding binding;
    private C2CChatManagerKit mChatManagerKit;
    /**
     * Peer id of the chat whose online messages syncMessage scans.
     */
    private String toUid = "9999";
    /**
     * Maps each in-flight approval key to its row bean. An entry is removed when its result
     * arrives.
     */
    private final Map<Integer, ContactInfoBean> pendingApprovals = new HashMap<>();
    /**
     * Incremented once per tap, so each request gets its own key.
     */
    private int approvalSeq;

    public static ContactsPendingFragment newInstance() {
        ContactsPendingFragment fragment = new ContactsPendingFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public ContactsPresenter createPresenter() {

        return new ContactsPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pending_list;
    }

    @Override
    public void initView() {
        initRecyclerView();
        initChatManagerKit();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = FragmentPendingListBinding.bind(mRootView);
        baseBinding = binding;
        binding.relTitle.tvLeft.setOnClickListener(this::onClick);
        binding.relTitle.tvTitle.setText("亲友申请");
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().contactsListV2(4);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getPresenter().contactsListV2(4);
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(binding.recyclerview.getContext(), RecyclerView.VERTICAL, false);
        binding.recyclerview.setLayoutManager(layoutManager);
        binding.recyclerview.setNestedScrollingEnabled(false);
        binding.recyclerview.setHasFixedSize(true);
        binding.recyclerview.setFocusable(false);
        adapter = new ContactsPendingListAdapter();
        adapter.addChildClickViewIds(R.id.iv_add);
        adapter.addChildClickViewIds(R.id.iv_delete);
        binding.recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A key for the item is passed instead of the position, because rows are removed
            // locally in onApprovalContactsResult and positions shift after each approval.
            ContactInfoBean item = this.adapter.getItem(position);
            // Two taps on the same row make two keys pointing at one bean. After the first success
            // removes the row, the second result's indexOf gives -1 and the handler returns early.
            int key = approvalSeq++;
            pendingApprovals.put(key, item);
            if (view.getId() == R.id.iv_add) {
                // Type 1 for accept and 2 for reject, matching the other contacts screen.
                getPresenter().approvalContacts(item.id, 1, key);
            } else if (view.getId() == R.id.iv_delete) {
                getPresenter().approvalContacts(item.id, 2, key);
            }
        });
    }

    @Override
    public void contactsListV2Result(int index, boolean success, ContactResult modle) {
        if (success && modle != null) {
            if (CollectionUtils.isNotEmpty(modle.list)) {
                adapter.setList(modle.list);
            } else {
                adapter.setEmptyView(R.layout.item_contactslist_empty);
            }
        } else {
            adapter.setEmptyView(R.layout.item_contactslist_empty);
        }
    }

    @Override
    public void onApprovalContactsResult(int position, int type, boolean success, String msg) {
        ContactInfoBean approved = pendingApprovals.remove(position);
        if (success) {
            // Finds the row's position now, which may differ from the one at tap time if earlier
            // rows were removed.
            position = adapter.getData().indexOf(approved);
            if (position < 0) return;
            // Must run before the removal, because syncMessage reads the bean at this position.
            syncMessage(position);
            adapter.getData().remove(position);
            adapter.notifyItemRemoved(position);
            // Rebinds the rows below so their positions match the shortened list.
            adapter.notifyItemRangeChanged(position, adapter.getItemCount());
        } else {
            showToast(msg);
        }
    }

    private void initChatManagerKit() {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(1);
        chatInfo.setId(toUid);
        chatInfo.setChatName("nickName...");
        mChatManagerKit = new C2CChatManagerKit();
        mChatManagerKit.setCurrentChatInfo(chatInfo);
    }

    private void syncMessage(int position) {
        ContactInfoBean modle = adapter.getData().get(position);
        // Scans up to 500 online messages. Only the first message whose request id matches the row
        // is posted and deleted; errors are only logged.
        mChatManagerKit.loadOnLineMessages(null, 500, new TIMKitCallBack<List<MessageInfo>>() {
            @Override
            public void onSuccess(List<MessageInfo> data) {
                if (CollectionUtils.isEmpty(data)) return;
                for (MessageInfo messageInfo : data) {
                    // only new-friend request messages
                    if (4005 != messageInfo.getMsgType()) continue;
                    NewFriendElem newFriendElem = (NewFriendElem) messageInfo.getElemInfo().getMsg();
                    if (modle.id == newFriendElem.id) {
                        EventBus.getDefault().post(new MessageSyncEvent(2, messageInfo));
                        mChatManagerKit.deleteMessage(messageInfo, null);
                        break;
                    }
                }
            }

            @Override
            public void onError(String module, int code, String desc) {
                QLogUtil.logD("errCode:" + code + " | errMsg:" + desc);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back button in the title bar is wired here. It posts "contacts_list" for a
        // subscriber to switch the screen.
        EventBus.getDefault().post(new ContactsKeyEvent("contacts_list"));
    }
}
