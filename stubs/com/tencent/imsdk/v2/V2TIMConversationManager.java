// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk-plus, not served): V2TIMConversationManager,
// over the logged-in user's conversations in IMServiceStandIn.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversationManager {
    static final V2TIMConversationManager INSTANCE = new V2TIMConversationManager();

    volatile V2TIMConversationListener listener;

    protected V2TIMConversationManager() {
    }

    public void setConversationListener(V2TIMConversationListener listener) {
        this.listener = listener;
    }

    /** nextSeq is the index to start from. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        if (!manager.checkLogin(callback)) {
            return;
        }
        List<V2TIMConversation> all = IMServiceStandIn.getInstance().conversations(manager.getLoginUser());
        // Unlike the SDK, where nextSeq is a cursor taken from the previous result, here it is a
        // list index clamped to the list size, and 0 starts at the newest conversation.
        int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
        int to = Math.min(from + Math.max(count, 0), all.size());
        V2TIMConversationResult result = new V2TIMConversationResult(new ArrayList<>(all.subList(from, to)));
        if (callback != null) {
            manager.post(() -> callback.onSuccess(result));
        }
    }
}
