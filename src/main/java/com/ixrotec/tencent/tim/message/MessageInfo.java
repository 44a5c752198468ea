/*
 * Wraps one Tencent IM V2TIMMessage together with the display fields that a chat list needs.
 * getItemType returns msgType, so the constant that MessageInfoUtil picks also chooses the adapter
 * row layout. setTIMMessage stores the SDK message and derives the conversation id and type from
 * it. The local custom int and string accessors, and remove, all act on that stored message, so
 * they do nothing useful until setTIMMessage has been called.
 */
package com.ixrotec.tencent.tim.message;

import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.ixrotec.common.logger.QLogUtil;

import java.io.File;
import java.io.Serializable;
import java.util.UUID;

public class MessageInfo<T> implements Serializable, MultiItemEntity {

    private static String TAG = "MessageInfo";

    /**
     * Defaults to a random UUID so that even an unconverted instance has a distinct id;
     * ele2MessageInfo overwrites it with the SDK message id.
     */
    private String id = UUID.randomUUID().toString();
    private long uniqueId = 0;
    private String fromUser;
    private String groupNameCard;

    private boolean self;
    private boolean read;
    private boolean group;
    /**
     * Milliseconds: ele2MessageInfo multiplies the SDK's second-based timestamp by 1000, so 12
     * seconds becomes 12000.
     */
    private long msgTime;
    private boolean peerRead;
    /**
     * Holds a MessageType constant and doubles as the adapter item type; it stays 0 until a
     * converter sets it.
     */
    private int msgType;
    private int status = 0;
    private int progress;
    private int imgWidth;
    private int imgHeight;


    private String conversationId;
    private int conversationType;

    private String extra; // 显示内容的时候，直接使用的内容
    private V2TIMOfflinePushInfo offlinePushInfo;


    private Uri dataUri; // 图片，文件，视频的地址
    private String dataPath; // 图片，文件，视频的地址

    private V2TIMElem element;//原始的消息
    private V2TIMMessage timMessage;//原始得消息

    /**
     * Parsed custom payload; the getter and setter use the raw ElemInfo type, so callers must cast
     * the payload to the type implied by msgType.
     */
    private ElemInfo<T> elemInfo;


    public static final String IMAGE_CACHE_DIR = "sylera_launcher_image_cache";
    /**
     * Computed once when the class loads, from the external storage root.
     */
    public static String imageCacheDir = Environment.getExternalStorageDirectory().getPath() + File.separator + IMAGE_CACHE_DIR;   //图片缓存目录
    /**
     * Format pattern whose %s takes a file name. It is built from imageCacheDir during static
     * initialisation, so reassigning imageCacheDir later does not change this path.
     */
    public static String extImgStr = MessageInfo.imageCacheDir + "/%s.jpg";   //原图的文件路径


    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(long uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public String getGroupNameCard() {
        return groupNameCard;
    }

    public void setGroupNameCard(String groupNameCard) {
        this.groupNameCard = groupNameCard;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public Uri getDataUri() {
        return dataUri;
    }

    public void setDataUri(Uri dataUri) {
        this.dataUri = dataUri;
    }

    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    /**
     * The value lives on the SDK message, not on this object; without a wrapped message it reports
     * 0.
     */
    public int getCustomInt() {
        if (timMessage == null) {
            return 0;
        } else {
            return timMessage.getLocalCustomInt();
        }
    }

    /**
     * The value is silently dropped when no SDK message is attached yet, so call setTIMMessage
     * first.
     */
    public void setCustomInt(int customInt) {
        if (timMessage == null) {
            return;
        } else {
            timMessage.setLocalCustomInt(customInt);
        }
    }

    /**
     * Returns an empty string when no SDK message is attached.
     */
    public String getCustomStr() {
        if (timMessage == null) {
            return "";
        } else {
            return timMessage.getLocalCustomData();
        }
    }

    public void setCustomStr(String customStr) {
        if (timMessage == null) {
            return;
        } else {
            timMessage.setLocalCustomData(customStr);
        }
    }

    /**
     * Returns true as soon as the delete request is issued, not when it succeeds. The result only
     * reaches the log callbacks, and false means there was no SDK message to delete.
     */
    public boolean remove() {
        if (timMessage == null) {
            return false;
        }
        V2TIMManager.getMessageManager().deleteMessages(CollectionUtils.newArrayList(timMessage), new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                QLogUtil.logD(TAG, "onError,,,,msgid=" + timMessage.getMsgID() + " | code=" + code + " | desc=" + desc);

            }

            @Override
            public void onSuccess() {
                QLogUtil.logD(TAG, "onSuccess,,,,msgid=" + timMessage.getMsgID());
            }
        });
        return true;
    }

    public V2TIMMessage getTIMMessage() {
        return timMessage;
    }

    /**
     * The message must be non-null. An empty group id means a one-to-one chat keyed by the user
     * id; otherwise the group id becomes the conversation id and the type is group. For example, a
     * group id "g1" gives conversationId "g1" and type V2TIM_GROUP. Any earlier setConversationId
     * or setConversationType value is overwritten.
     */
    public void setTIMMessage(V2TIMMessage message) {
        timMessage = message;
        conversationId = TextUtils.isEmpty(message.getGroupID()) ? message.getUserID() : message.getGroupID();
        conversationType = TextUtils.isEmpty(message.getGroupID()) ? V2TIMConversation.V2TIM_C2C : V2TIMConversation.V2TIM_GROUP;
    }

    public V2TIMElem getElement() {
        return element;
    }

    public void setElement(V2TIMElem element) {
        this.element = element;
    }

    public ElemInfo getElemInfo() {
        return elemInfo;
    }

    public void setElemInfo(ElemInfo elemInfo) {
        this.elemInfo = elemInfo;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    public long getMsgTime() {
        return this.msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public boolean isPeerRead() {
        return peerRead;
    }

    public void setPeerRead(boolean peerRead) {
        this.peerRead = peerRead;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getConversationId() {
        return conversationId;
    }

    public int getConversationType() {
        return conversationType;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    public V2TIMOfflinePushInfo getOfflinePushInfo() {
        return this.offlinePushInfo;
    }

    public void setOfflinePushInfo(V2TIMOfflinePushInfo offlinePushInfo) {
        this.offlinePushInfo = offlinePushInfo;
    }

    /**
     * Unhandled payloads get msgType -1 (MSG_TYPE_UNKNOWN), which the adapter then receives as the
     * view type.
     */
    @Override
    public int getItemType() {
        return getMsgType();
    }
}
