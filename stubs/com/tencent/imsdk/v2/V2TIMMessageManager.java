// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk-plus, not served): V2TIMMessageManager,
// over the logged-in user's message store in IMServiceStandIn.
package com.tencent.imsdk.v2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    static final V2TIMMessageManager INSTANCE = new V2TIMMessageManager();

    final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    protected V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    /** Newest first; with lastMsg, only messages older than it. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        if (!manager.checkLogin(callback)) {
            return;
        }
        List<V2TIMMessage> list = IMServiceStandIn.getInstance().history(manager.getLoginUser(), userID, count, lastMsg);
        if (callback != null) {
            manager.post(() -> callback.onSuccess(list));
        }
    }

    /** Marks the conversation read; the peer gets a read receipt if it is the user logged in here. */
    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        if (!manager.checkLogin(callback)) {
            return;
        }
        String self = manager.getLoginUser();
        long time = IMServiceStandIn.getInstance().markRead(self, userID);
        V2TIMConversation conversation = IMServiceStandIn.getInstance().conversation(self, userID);
        manager.post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
            V2TIMConversationListener cl = V2TIMConversationManager.INSTANCE.listener;
            if (cl != null) {
                cl.onConversationChanged(Collections.singletonList(conversation));
            }
            // The stub gives a read receipt only to listeners in this process, and only when users
            // read their own conversation; in the real SDK, the peer gets the receipt through
            // onRecvC2CReadReceipt on their own device.
            if (self.equals(userID)) {
                List<V2TIMMessageReceipt> receipts = Collections.singletonList(new V2TIMMessageReceipt(self, time));
                for (V2TIMAdvancedMsgListener l : listeners) {
                    l.onRecvC2CReadReceipt(receipts);
                }
            }
        });
    }

    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        if (!manager.checkLogin(callback)) {
            return;
        }
        if (messages == null || messages.isEmpty()) {
            manager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "no message");
            return;
        }
        IMServiceStandIn.getInstance().delete(manager.getLoginUser(), messages);
        if (callback != null) {
            manager.post(callback::onSuccess);
        }
    }
}
