/*
 * Turns SDK messages into MessageInfo objects, and only messages whose element type is custom
 * survive. Each custom payload is JSON parsed twice: first as ElemInfo<Object> to read its type
 * field, then again into the typed ElemInfo that the matching MessageType case selects. IoT
 * payloads carry a nested JSON string, which is parsed a third time and re-typed by event and
 * message kind. A null result at any stage means the message is skipped, not reported as an error.
 */
package com.ixrotec.tencent.tim.message;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.ixrotec.common.logger.QLogUtil;
import com.ixrotec.tencent.tim.message.elem.ChatInviteElem;
import com.ixrotec.tencent.tim.message.elem.ChatRoomInteractElem;
import com.ixrotec.tencent.tim.message.elem.ChatRoomMemberCountElem;
import com.ixrotec.tencent.tim.message.elem.ChatRoomStatusElem;
import com.ixrotec.tencent.tim.message.elem.ClockinSuccessMsgElem;
import com.ixrotec.tencent.tim.message.elem.FeedMsgElem;
import com.ixrotec.tencent.tim.message.elem.IotWaringElem;
import com.ixrotec.tencent.tim.message.elem.MsgBoperationElem;
import com.ixrotec.tencent.tim.message.elem.MsgListenPointElem;
import com.ixrotec.tencent.tim.message.elem.MsgLookPointElem;
import com.ixrotec.tencent.tim.message.elem.MsgOnsiteOrderElem;
import com.ixrotec.tencent.tim.message.elem.MsgOpActivityElem;
import com.ixrotec.tencent.tim.message.elem.MsgPayStatusElem;
import com.ixrotec.tencent.tim.message.elem.MsgSettingRemindElem;
import com.ixrotec.tencent.tim.message.elem.MsgTvBillElem;
import com.ixrotec.tencent.tim.message.elem.NewFriendElem;
import com.ixrotec.tencent.tim.message.elem.NewPhotoElem;
import com.ixrotec.tencent.tim.message.elem.NewVideoElem;
import com.ixrotec.tencent.tim.message.elem.OrderServiceMsgElem;
import com.ixrotec.tencent.tim.message.elem.ScheduleSyncElem;
import com.ixrotec.tencent.tim.message.elem.TextElem;
import com.ixrotec.tencent.tim.message.elem.VoipInviteElem;
import com.ixrotec.tencent.tim.message.elem.lumi.IotMsgData;
import com.ixrotec.tencent.tim.message.elem.lumi.IotMsgElem;
import com.ixrotec.tencent.tim.message.elem.lumi.IotMsgGatewayOffline;
import com.ixrotec.tencent.tim.message.elem.lumi.IotMsgGatewayOnline;
import com.ixrotec.tencent.tim.message.elem.lumi.IotMsgSubDataReport;
import com.ixrotec.tencent.tim.message.elem.lumi.IotMsgSubdeviceOffline;
import com.ixrotec.tencent.tim.message.elem.lumi.IotMsgSubdeviceOnline;

import ikidou.reflect.TypeBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MessageInfoUtil {


    private final static String TAG = MessageInfoUtil.class.getSimpleName();

    /**
     * A non-custom element yields an empty new ElemInfo, not null. A custom element's bytes are
     * parsed by Gson into ElemInfo parameterised with cls. Any exception is logged with the raw
     * JSON and turned into a null return.
     */
    public static <T> ElemInfo<T> TIMElem2ElemInfo(V2TIMElem elem, Class<T> cls) {
        // Declared outside the try so the catch block can log whatever payload was read.
        String json = "";
        try {
            ElemInfo<T> elemInfo = new ElemInfo();
            if (elem instanceof V2TIMCustomElem) {
                V2TIMCustomElem customElem = (V2TIMCustomElem) elem;
                // Builds the runtime type ElemInfo<cls> so that Gson can fill the generic msg
                // field with the requested class instead of a map.
                Type type = TypeBuilder.newInstance(ElemInfo.class).addTypeParam(cls).build();
                // Decodes the bytes with the platform default charset.
                json = new String(customElem.getData());
                elemInfo = GsonUtils.fromJson(json, type);
            }
            return elemInfo;
        } catch (Exception e) {
            QLogUtil.logD(TAG, "json=" + json + " | class=" + cls);
            e.printStackTrace();
        }
        return null;
    }


    /**
     * A null input list gives null. Messages that convert to null are dropped, so the result can
     * be shorter than the input while keeping input order.
     */
    public static List<MessageInfo> TIMMessages2MessageInfos(List<V2TIMMessage> messages, boolean isGroup) {
        if (messages == null) {
            return null;
        }
        List<MessageInfo> list = new ArrayList();
        List<MessageInfo> results;
        for (int i = 0; i < messages.size(); i++) {
            results = TIMMessage2MessageInfo(messages.get(i), isGroup);
            if (results != null) {
                list.addAll(results);
            }
        }
        return list;
    }

    /**
     * @Description TIMMessage转换为MessageInfo
     */
    public static List<MessageInfo> TIMMessage2MessageInfo(V2TIMMessage message, boolean isGroup) {
        // Returns null for a null or elementless message, an empty list when ele2MessageInfo
        // rejects it, and a single-item list otherwise.
        if (message == null || message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_NONE) {
            return null;
        }
        List<MessageInfo> list = new ArrayList<>();
        MessageInfo MessageInfo = new MessageInfo();
        if (ele2MessageInfo(MessageInfo, message, message.getCustomElem(), isGroup) != null) {
            list.add(MessageInfo);
        }
        return list;
    }

    /**
     * Derives the group flag from a non-empty group id. The message is dereferenced without a
     * check, and null comes back when conversion is rejected.
     */
    public static MessageInfo TIMMessage2MessageInfo(V2TIMMessage message) {
        MessageInfo messageInfo = new MessageInfo();
        boolean isGroup = !TextUtils.isEmpty(message.getGroupID());
        return ele2MessageInfo(messageInfo, message, message.getCustomElem(), isGroup);
    }


    /**
     * @param messageInfo
     * @param message     TIM原始消息
     * @param ele         TIMElem消息
     * @param isGroup     是否为群
     * @return
     * @Description 基础属性修改, 必须的入参， 需要设置的属性不一样的情况，返回null
     */
    private static MessageInfo ele2MessageInfo(MessageInfo messageInfo, V2TIMMessage message, V2TIMElem ele, boolean isGroup) {
        // Deleted and elementless messages are rejected before anything is written into
        // messageInfo.
        if (messageInfo == null || message == null
                || message.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED
                || message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_NONE) {
            //入参错误|消息已经被删除|消息类型为空，就不解析了
            QLogUtil.logD(TAG, "ele2MessageInfo parameters error");
            return null;
        }
        //获取来源用户id
        String id = message.getSender();

        // Must come first so the conversation id and type and the local custom accessors are
        // backed by the SDK message.
        messageInfo.setTIMMessage(message);//原始的消息
        messageInfo.setElement(ele);//原始的消息
        // This untyped parse exists only so the type field can be read; most cases below replace
        // it with a typed parse of the same bytes.
        messageInfo.setElemInfo(TIMElem2ElemInfo(ele, Object.class));//原始的消息
        messageInfo.setGroup(isGroup);
        messageInfo.setId(message.getMsgID());//消息ID
        messageInfo.setPeerRead(message.isPeerRead());
        messageInfo.setRead(message.isRead());
        messageInfo.setFromUser(id);//消息来源ID

        // The name card is only copied for groups and only when non-empty; otherwise groupNameCard
        // stays null.
        if (isGroup && !TextUtils.isEmpty(message.getNameCard())) {
            messageInfo.setGroupNameCard(message.getNameCard());
        }
        messageInfo.setMsgTime(message.getTimestamp() * 1000);

        // Marks the message as the user's own when the sender id equals the currently logged-in
        // user.
        messageInfo.setSelf(id.equals(V2TIMManager.getInstance().getLoginUser()));//说明来源为自己

        // Only custom elements are converted. Every other SDK element type returns null, so
        // MSG_TYPE_TEXT here means a custom JSON text payload, not an SDK text element.
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            //自定义类型
            if (messageInfo.getElemInfo() == null) {
                // A custom payload that failed to parse drops the whole message.
                return null;
            }
            // The type field from the payload JSON selects the case. Cases that never call
            // setExtra leave extra null on a fresh MessageInfo.
            int type = messageInfo.getElemInfo().getType();
            switch (type) {
                case MessageType.MSG_TYPE_TEXT:
                    // Re-parses the payload as TextElem and uses its text as the display string
                    // when the payload and message are present.
                    ElemInfo<TextElem> textElemInfo = TIMElem2ElemInfo(ele, TextElem.class);
                    messageInfo.setMsgType(type);
                    if (textElemInfo != null && textElemInfo.getMsg() != null) {
                        messageInfo.setExtra(textElemInfo.getMsg().getText());
                    }
                    messageInfo.setElemInfo(textElemInfo);
                    break;

                case MessageType.MSG_TYPE_CHAT_INVITE:
                    ElemInfo<ChatInviteElem> elemInfo = TIMElem2ElemInfo(ele, ChatInviteElem.class);
                    messageInfo.setMsgType(type);
                    // These types show no preview text, so extra is set to an empty string rather
                    // than left null.
                    messageInfo.setExtra("");
                    messageInfo.setElemInfo(elemInfo);
                    break;

                case MessageType.MSG_TYPE_VOIP_INVITE:
                    ElemInfo<VoipInviteElem> voipinfo = TIMElem2ElemInfo(ele, VoipInviteElem.class);
                    messageInfo.setMsgType(type);
                    messageInfo.setExtra("");
                    messageInfo.setElemInfo(voipinfo);
                    break;
                case MessageType.MSG_TYPE_ROOM_STATUS:
                    ElemInfo<ChatRoomStatusElem> chatRoomStatusElemInfo = TIMElem2ElemInfo(ele, ChatRoomStatusElem.class);
                    messageInfo.setMsgType(type);
                    messageInfo.setExtra("");
                    messageInfo.setElemInfo(chatRoomStatusElemInfo);
                    break;
                case MessageType.MSG_TYPE_NEW_FRIEND:
                    ElemInfo<NewFriendElem> newFriendElemInfo = TIMElem2ElemInfo(ele, NewFriendElem.class);
                    messageInfo.setMsgType(type);
                    messageInfo.setExtra("");
                    messageInfo.setElemInfo(newFriendElemInfo);
                    break;
                case MessageType.MSG_TYPE_NEW_VIDEO:
                    ElemInfo<NewVideoElem> newVideoElemInfo = TIMElem2ElemInfo(ele, NewVideoElem.class);
                    messageInfo.setMsgType(type);
                    messageInfo.setExtra("");
                    messageInfo.setElemInfo(newVideoElemInfo);
                    break;

                case MessageType.MSG_TYPE_SETTING_REMIND:
                    ElemInfo<MsgSettingRemindElem> pushinfo = TIMElem2ElemInfo(ele, MsgSettingRemindElem.class);
                    messageInfo.setMsgType(type);
                    // Uses the payload content as the preview, or an empty string when the parse
                    // or msg is missing.
                    messageInfo.setExtra(pushinfo != null && pushinfo.getMsg() != null ? pushinfo.getMsg().content : "");
                    messageInfo.setElemInfo(pushinfo);
                    break;

                case MessageType.MSG_TYPE_MSG_ACTIVIT_SUCCESS:
                    ElemInfo<ClockinSuccessMsgElem> clockinSuccessMsgElemInfo = TIMElem2ElemInfo(ele, ClockinSuccessMsgElem.class);
                    messageInfo.setMsgType(type);
                    messageInfo.setElemInfo(clockinSuccessMsgElemInfo);
                    break;
                case MessageType.MSG_TYPE_IOT_MSG:
                    ElemInfo<IotMsgElem> iotMsgElemElemInfo = TIMElem2ElemInfo(ele, IotMsgElem.class);
                    messageInfo.setMsgType(type);
                    if (iotMsgElemElemInfo != null && iotMsgElemElemInfo.getMsg() != null) {
                        // Parses the nested IoT JSON in place, so the ElemInfo stored below
                        // carries the converted data.
                        convertIotMsgData(iotMsgElemElemInfo.getMsg());
                    }
                    messageInfo.setElemInfo(iotMsgElemElemInfo);
                    break;

                case MessageType.MSG_TYPE_IOT_WARING_MSG:
                    ElemInfo<IotWaringElem> iotWaringElemElemInfo = TIMElem2ElemInfo(ele, IotWaringElem.class);
                    messageInfo.setMsgType(type);
                    messageInfo.setElemInfo(iotWaringElemElemInfo);
                    break;

                case MessageType.MSG_TYPE_NEW_PHOTO:
                    ElemInfo<NewPhotoElem> newPhotoElemInfo = TIMElem2ElemInfo(ele, NewPhotoElem.class);
                    messageInfo.setMsgType(type);
                    messageInfo.setExtra("");
                    messageInfo.setElemInfo(newPhotoElemInfo);
                    break;

                case MessageType.MSG_TYPE_BEHAVIOR_ONSITEORDER:
                    ElemInfo<MsgOnsiteOrderElem> onsiteOrderElemInfo = TIMElem2ElemInfo(ele, MsgOnsiteOrderElem.class);
                    messageInfo.setMsgType(type);
                    // The preview comes from serviceName rather than content for this type.
                    messageInfo.setExtra(onsiteOrderElemInfo != null && onsiteOrderElemInfo.getMsg() != null ? onsiteOrderElemInfo.getMsg().serviceName : "");
                    messageInfo.setElemInfo(onsiteOrderElemInfo);
                    break;

                case MessageType.MSG_TYPE_SCHEDULE_SYNC:
                    messageInfo.setMsgType(type);
                    // A fixed label stands in for the preview because the payload has no display
                    // text.
                    messageInfo.setExtra("日程同步通知");
                    messageInfo.setElemInfo(TIMElem2ElemInfo(ele, ScheduleSyncElem.class));
                    break;

                case MessageType.MSG_TYPE_CHATROOM_INTERACT:
                    messageInfo.setMsgType(type);
                    messageInfo.setExtra("客厅互动通知");
                    messageInfo.setElemInfo(TIMElem2ElemInfo(ele, ChatRoomInteractElem.class));
                    break;

                case MessageType.MSG_TYPE_CHATROOM_MEMBERCOUNT:
                    messageInfo.setMsgType(type);
                    messageInfo.setExtra("客厅人数变更通知");
                    messageInfo.setElemInfo(TIMElem2ElemInfo(ele, ChatRoomMemberCountElem.class));
                    break;

                // Only the type is set, so elemInfo keeps the untyped Object parse and extra stays
                // null.
                case MessageType.MSG_TYPE_CHATROOM_CHANGE_ADMIN:
                    messageInfo.setMsgType(type);
                    break;

                case MessageType.MSG_TYPE_OP_ACTIVITY:
                    ElemInfo<MsgOpActivityElem> opActivityElemInfo = TIMElem2ElemInfo(ele, MsgOpActivityElem.class);
                    messageInfo.setMsgType(type);
                    messageInfo.setExtra(opActivityElemInfo != null && opActivityElemInfo.getMsg() != null ? opActivityElemInfo.getMsg().content : "");
                    messageInfo.setElemInfo(opActivityElemInfo);
                    break;

                case MessageType.MSG_TYPE_TV_BILL:
                    messageInfo.setMsgType(type);
                    messageInfo.setElemInfo(TIMElem2ElemInfo(ele, MsgTvBillElem.class));
                    break;

                case MessageType.MSG_TYPE_ORDER_STATUS:
                    messageInfo.setMsgType(type);
                    messageInfo.setElemInfo(TIMElem2ElemInfo(ele, MsgPayStatusElem.class));
                    break;

                case MessageType.MSG_TYPE_LOOK_POINT:
                    ElemInfo<MsgLookPointElem> lookPointInfo = TIMElem2ElemInfo(ele, MsgLookPointElem.class);
                    messageInfo.setMsgType(type);
                    messageInfo.setExtra(lookPointInfo != null && lookPointInfo.getMsg() != null ? lookPointInfo.getMsg().content : "");
                    messageInfo.setElemInfo(lookPointInfo);
                    break;

                case MessageType.MSG_TYPE_LISTEN_POINT:
                    ElemInfo<MsgListenPointElem> listenPointInfo = TIMElem2ElemInfo(ele, MsgListenPointElem.class);
                    messageInfo.setMsgType(type);
                    messageInfo.setExtra(listenPointInfo != null && listenPointInfo.getMsg() != null ? listenPointInfo.getMsg().content : "");
                    messageInfo.setElemInfo(listenPointInfo);
                    break;

                case MessageType.MSG_TYPE_BEHAVIOR_OPERATION:
                    ElemInfo<MsgBoperationElem> bOpInfo = TIMElem2ElemInfo(ele, MsgBoperationElem.class);
                    messageInfo.setMsgType(type);
                    messageInfo.setExtra(bOpInfo != null && bOpInfo.getMsg() != null ? bOpInfo.getMsg().content : "");
                    messageInfo.setElemInfo(bOpInfo);
                    break;

                case MessageType.MSG_TYPE_FEED_MSG_LIKE_COMMENT:
                    messageInfo.setMsgType(type);
                    messageInfo.setElemInfo(TIMElem2ElemInfo(ele, FeedMsgElem.class));
                    break;

                // Like the admin-change case, the untyped payload and a null extra are kept.
                case MessageType.MSG_TYPE_FEED_MSG_VIPMSG_UPDATE:
                    messageInfo.setMsgType(type);
                    break;

                case MessageType.MSG_TYPE_MSG_VIPMSG_CHANGE:
                    messageInfo.setMsgType(type);
                    break;

                case MessageType.MSG_TYPE_MSG_ORDERSERVICE_CHANGE:
                    messageInfo.setMsgType(type);
                    messageInfo.setElemInfo(TIMElem2ElemInfo(ele, OrderServiceMsgElem.class));
                    break;

                // An unrecognised type is still returned rather than dropped, with
                // MSG_TYPE_UNKNOWN, a fixed label and the untyped payload.
                default:
                    messageInfo.setMsgType(MessageType.MSG_TYPE_UNKNOWN);
                    messageInfo.setExtra("未知消息类型");
                    break;
            }
        } else {
            return null;
        }
        return messageInfo;
    }

    /**
     * Parses elem.message once into plain IotMsgData just to read eventType and msgType, then
     * re-parses the same string with a concrete type parameter. If the first parse throws,
     * elem.data keeps its earlier value.
     */
    private static void convertIotMsgData(IotMsgElem elem) {
        try {
            elem.data = GsonUtils.fromJson(elem.message, IotMsgData.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (elem.data == null) {
            return;
        }
        // Event types not listed keep the first, untyped parse.
        if (!TextUtils.isEmpty(elem.data.getEventType())) {
            switch (elem.data.getEventType()) {
                case "subdevice_online":
                    // A failed typed parse returns null, which overwrites elem.data and also stops
                    // the resource_report check below.
                    elem.data = convertIotMsgSubData(elem, new TypeToken<IotMsgSubdeviceOnline>() {
                    }.getType());
                    break;

                case "gateway_online":
                    elem.data = convertIotMsgSubData(elem, new TypeToken<IotMsgGatewayOnline>() {
                    }.getType());
                    break;

                case "subdevice_offline":
                    elem.data = convertIotMsgSubData(elem, new TypeToken<IotMsgSubdeviceOffline>() {
                    }.getType());
                    break;

                case "gateway_offline":
                    elem.data = convertIotMsgSubData(elem, new TypeToken<IotMsgGatewayOffline>() {
                    }.getType());
                    break;
            }
        }

        // Checked after the event switch, so a resource_report payload replaces any event-based
        // result with a list of IotMsgSubDataReport.
        if (elem.data != null && TextUtils.equals(elem.data.getMsgType(), "resource_report")) {
            elem.data = convertIotMsgSubData(elem, new TypeToken<ArrayList<IotMsgSubDataReport>>() {
            }.getType());
        }
    }

    /**
     * Builds IotMsgData parameterised with the given type, so Gson fills its generic field with
     * that type. Any parse exception yields null.
     */
    private static <T> IotMsgData<T> convertIotMsgSubData(IotMsgElem elem, Type type) {
        try {
            Type type1 = TypeBuilder.newInstance(IotMsgData.class).addTypeParam(type).build();
            return GsonUtils.fromJson(elem.message, type1);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
