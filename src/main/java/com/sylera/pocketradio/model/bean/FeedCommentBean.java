package com.sylera.pocketradio.model.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixrotec.common.bean.UserInfo;
import com.ixrotec.common.manager.UserManager;

import java.io.Serializable;

/**
 * A comment on a feed: text, or voice when it has a voice URL (item type 1, else 0). toId is the
 * user replied to, 0 when it replies to the feed itself.
 */
public class FeedCommentBean implements MultiItemEntity, Serializable {
    public long id;
    public int operateId;
    public String operateNick;
    public String operateAvatar;
    public long toId;
    public String toNick;
    public String content;
    public String voiceUrl;
    public int voiceTime;
    public long createTime;

    public long getId() {
        return id;
    }

    public Integer getOperateId() {
        return operateId;
    }

    public String getOperateNick() {
        return operateNick;
    }

    public String getOperateAvatar() {
        return operateAvatar;
    }

    public long getToId() {
        return toId;
    }

    public String getToNick() {
        return toNick;
    }

    public String getContent() {
        return content;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public int getVoiceTime() {
        return voiceTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean isAudio() {
        return !TextUtils.isEmpty(voiceUrl);
    }

    /** Written by the signed-in user. */
    public boolean isMineOperate() {
        UserInfo me = UserManager.getInstance().getUserInfo();
        return me != null && me.uid == operateId;
    }

    /** A reply to the signed-in user. */
    public boolean isToMineOperate() {
        UserInfo me = UserManager.getInstance().getUserInfo();
        return me != null && toId > 0 && me.uid == toId;
    }

    @Override
    public int getItemType() {
        return isAudio() ? 1 : 0;
    }
}
