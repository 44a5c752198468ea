package com.ixrotec.tencent.tim.chat;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.ixrotec.tencent.tim.TIMKitCallBack;
import com.ixrotec.tencent.tim.conversation.ConversationInfo;
import com.ixrotec.tencent.tim.message.MessageInfo;
import com.ixrotec.tencent.tim.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class C2CChatManagerKit extends ChatManagerKit {
    private static final String TAG = C2CChatManagerKit.class.getSimpleName();
    private ChatInfo mCurrentChatInfo;

    public C2CChatManagerKit() {
        super.init();
    }

    @Override
    public void destroyChat() {
        super.destroyChat();
        mCurrentChatInfo = null;
    }

    @Override
    public boolean isGroup() {
        return false;
    }

    @Override
    public void loadOnLineMessages(MessageInfo lastMessage, int count, final TIMKitCallBack<List<MessageInfo>> timCallBack) {
        super.loadOnLineMessages(lastMessage, count, new TIMKitCallBack<List<MessageInfo>>() {
            @Override
            public void onSuccess(List<MessageInfo> data) {
                List<MessageInfo> listFileChanged = new ArrayList<>();
                if (data == null || data.isEmpty()) {
                    //已无更多数据
                } else {
                    for (int i = 0; i < data.size(); i++) {
                        MessageInfo messageInfo = data.get(i);
                        listFileChanged.add(messageInfo);
                    }
                }
                if (timCallBack != null) {
                    timCallBack.onSuccess(listFileChanged);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (timCallBack != null) {
                    timCallBack.onError(module, errCode, errMsg);
                }
            }
        });
    }

    @Override
    public void loadLocalMessages(MessageInfo lastMessage, int count, final TIMKitCallBack<List<MessageInfo>> timCallBack) {
        super.loadLocalMessages(lastMessage, count, new TIMKitCallBack<List<MessageInfo>>() {
            @Override
            public void onSuccess(List<MessageInfo> data) {
                List<MessageInfo> listFileChanged = new ArrayList<>();
                if (data == null || data.isEmpty()) {
                    //已无更多数据
                } else {
                    for (int i = 0; i < data.size(); i++) {
                        MessageInfo messageInfo = data.get(i);
                        listFileChanged.add(messageInfo);
                    }
                }
                if (timCallBack != null) {
                    timCallBack.onSuccess(listFileChanged);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (timCallBack != null) {
                    timCallBack.onError(module, errCode, errMsg);
                }
            }
        });
    }

    @Override
    public ChatInfo getCurrentChatInfo() {
        return mCurrentChatInfo;
    }

    @Override
    public void setCurrentChatInfo(ChatInfo currentChatInfo) {
        super.setCurrentChatInfo(currentChatInfo);
        mCurrentChatInfo = currentChatInfo;
    }

    public void getChatUnReadCount(TIMKitCallBack<Integer> callBack) {
        V2TIMManager.getConversationManager().getConversationList(0, 999, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onError(int error, String desc) {
                LogUtils.v(TAG, "loadConversation getConversationList error, code = " + error + ", desc = " + desc);
            }

            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                List<V2TIMConversation> timConversationList = v2TIMConversationResult.getConversationList();

                for (int i = 0; i < timConversationList.size(); ++i) {
                    V2TIMConversation conversation = timConversationList.get(i);

                    if (conversation.getType() == V2TIMConversation.V2TIM_C2C && TextUtils.equals(conversation.getUserID(), mCurrentChatInfo.getId())) {
                        ConversationInfo info = TIMConversation2ConversationInfo(conversation);
                        if (info != null) {
                            callBack.onSuccess(info.getUnRead());
                            return;
                        }
                    }

                }
            }
        });
    }

    public void getConversationList(TIMKitCallBack<ConversationInfo> callBack) {
        V2TIMManager.getConversationManager().getConversationList(0, 999, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onError(int error, String desc) {
                LogUtils.v(TAG, "loadConversation getConversationList error, code = " + error + ", desc = " + desc);
            }

            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                List<V2TIMConversation> timConversationList = v2TIMConversationResult.getConversationList();

                for (int i = 0; i < timConversationList.size(); ++i) {
                    V2TIMConversation conversation = timConversationList.get(i);

                    if (conversation.getType() == V2TIMConversation.V2TIM_C2C && TextUtils.equals(conversation.getUserID(), mCurrentChatInfo.getId())) {
                        ConversationInfo info = TIMConversation2ConversationInfo(conversation);
                        if (info != null) {
                            callBack.onSuccess(info);
                            return;
                        }
                    }

                }
            }
        });
    }

    private ConversationInfo TIMConversation2ConversationInfo(V2TIMConversation conversation) {
        if (conversation == null) {
            return null;
        }
        LogUtils.d(TAG, "TIMConversation2ConversationInfo id:" + conversation.getConversationID() + "|name:" + conversation.getShowName() + "|unreadNum:" + conversation.getUnreadCount());
        V2TIMMessage message = conversation.getLastMessage();
        ConversationInfo info = new ConversationInfo();
        boolean isGroup;
        int type = conversation.getType();
        if (type == V2TIMConversation.V2TIM_C2C) {
            isGroup = false;
        } else if (type == V2TIMConversation.V2TIM_GROUP) {
            isGroup = true;
        } else {
            return null;
        }
        if (message != null) {
            info.setLastMessageTime(message.getTimestamp() * 1000L);
            info.setLastMessage(MessageInfoUtil.TIMMessage2MessageInfo(message));
        }
        info.setType(type);
        info.setId(TextUtils.isEmpty(conversation.getGroupID()) ? conversation.getUserID() : conversation.getGroupID());
        info.setConversationId(conversation.getConversationID());
        info.setGroup(isGroup);
        if (conversation.getUnreadCount() > 0) {
            info.setUnRead(conversation.getUnreadCount());
        }

        LogUtils.i(TAG, "onRefreshConversation ext.getUnreadMessageNum() " + conversation.getUnreadCount());

        return info;
    }
}
