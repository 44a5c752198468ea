/*
 * Loads, deletes and marks as read the messages of the chat that a subclass supplies through
 * getCurrentChatInfo and isGroup. Local and online loads share one private path. It asks the IM
 * message manager for history by the chat's id, paged from an optional last message, and converts
 * the result with MessageInfoUtil. Results go to a TIMKitCallBack, with this class's simple name
 * as the module on failure. Marking as read only logs its outcome. init just calls destroyChat,
 * which does nothing here.
 */
package com.ixrotec.tencent.tim.chat;

import com.ixrotec.common.logger.QLogUtil;
import com.ixrotec.tencent.tim.TIMKitCallBack;
import com.ixrotec.tencent.tim.message.MessageInfo;
import com.ixrotec.tencent.tim.message.MessageInfoUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.Collections;
import java.util.List;

/**
 * Message work on the current chat (getCurrentChatInfo): load history, mark read, delete.
 * Results come back as MessageInfo, converted by MessageInfoUtil.
 */
public abstract class ChatManagerKit {

    private static final String TAG = ChatManagerKit.class.getSimpleName();

    public void init() {
        // A subclass that overrides destroyChat gets its chat state cleared at every init.
        destroyChat();
    }

    public void destroyChat() {
    }

    public abstract boolean isGroup();

    public abstract ChatInfo getCurrentChatInfo();

    /**
     * Empty here; the subclass keeps the chat itself, and getCurrentChatInfo must return it or
     * every load fails.
     */
    public void setCurrentChatInfo(ChatInfo currentChatInfo) {
    }

    public void loadOnLineMessages(MessageInfo lastMessage, int count, TIMKitCallBack<List<MessageInfo>> callBack) {
        loadMessages(lastMessage, count, callBack);
    }

    /** The SDK keeps the history it has synced, so local and online loads read the same list. */
    public void loadLocalMessages(MessageInfo lastMessage, int count, TIMKitCallBack<List<MessageInfo>> callBack) {
        loadMessages(lastMessage, count, callBack);
    }

    private void loadMessages(MessageInfo lastMessage, int count, final TIMKitCallBack<List<MessageInfo>> callBack) {
        ChatInfo chatInfo = getCurrentChatInfo();
        // With no current chat, the callback hears error -1 at once and no SDK call is made;
        // unlike deleteMessage, callBack must not be null here.
        if (chatInfo == null) {
            callBack.onError(TAG, -1, "no current chat");
            return;
        }
        // A null lastMessage asks for the newest page; otherwise paging continues from that
        // message's SDK message.
        V2TIMMessage last = lastMessage == null ? null : lastMessage.getTIMMessage();
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), count, last,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> messages) {
                        // Each SDK message becomes a MessageInfo; isGroup is read when the answer
                        // arrives and tells the converter the kind of chat.
                        callBack.onSuccess(MessageInfoUtil.TIMMessages2MessageInfos(messages, isGroup()));
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callBack.onError(TAG, code, desc);
                    }
                });
    }

    public void deleteMessage(MessageInfo messageInfo, final TIMKitCallBack callBack) {
        // Deletes the single SDK message wrapped by messageInfo, which must not be null; callBack
        // may be null, and success passes null as its data.
        V2TIMManager.getMessageManager().deleteMessages(Collections.singletonList(messageInfo.getTIMMessage()),
                new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        if (callBack != null) {
                            callBack.onSuccess(null);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (callBack != null) {
                            callBack.onError(TAG, code, desc);
                        }
                    }
                });
    }

    /** Marks every message of the current chat as read. */
    public void setReadMessage() {
        ChatInfo chatInfo = getCurrentChatInfo();
        if (chatInfo == null) {
            return;
        }
        V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // chatInfo is the local captured at the call, so the log names the chat that was
                // marked even if the current chat has changed since.
                QLogUtil.logD(TAG, "setReadMessage success: " + chatInfo.getId());
            }

            @Override
            public void onError(int code, String desc) {
                QLogUtil.logD(TAG, "setReadMessage failed, code = " + code + ", desc = " + desc);
            }
        });
    }
}
