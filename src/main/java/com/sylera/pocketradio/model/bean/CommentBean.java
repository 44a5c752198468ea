/*
 * Comment row for a multi-type list adapter: getItemType returns the itemType field, and the list
 * picks a parent, child, "more" or "load upward" layout by comparing it with the four TYPE
 * constants. A parent comment carries its replies in secondLevels and keeps paging state for them
 * in latestPage, isEnd and isLoad, so the next page number and whether to fetch again live on the
 * parent row. positionInParent and positionInList record where a row sits among its parent's
 * replies and in the flat list. Fields for the publisher and the person replied to come in pairs,
 * such as uid and toUid, name and toName, avatar and toAvatar, and the cert status, role and level
 * fields.
 */
package com.sylera.pocketradio.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class CommentBean implements MultiItemEntity {
    /**
     * itemType values; 0 is also the default, so a bean whose type is never set renders as a
     * parent comment.
     */
    public static final int TYPE_COMMENT_PARENT = 0;
    public static final int TYPE_COMMENT_CHILD = 1;
    public static final int TYPE_COMMENT_MORE = 2;
    /**
     * Row that triggers loading of earlier replies.
     */
    public static final int TYPE_COMMENT_UP = 3;// 往上加载更多

    /**
     * Starts at 1, so the first reply page counts as already loaded before any setter call.
     */
    private int latestPage = 1; // 加载的最新页数

    private int id;
    private int noteId;
    private long uid;
    private long toUid;
    private String level;
    private int pid;
    private int commentsCount;
    private String comment;
    private long addTime;
    private String toAvatar;
    private boolean reply;
    private int tcommentId;
    private String avatar;
    /**
     * Set through setEnd and read through isEnd, despite the field name.
     */
    private boolean isEnd;// 是否加载到底部了
    private boolean isLoad;// 是否正在加载
    private Integer certStatus;
    private Integer toCertStatus;
    private String name;
    private String toName;
    /**
     * itemType
     */
    private int itemType;

    //发布人的用户类型
    private int userRole;
    //发布人的用户等级
    private int userLevel;

    //被评论人的用户类型
    private int toUserRole;
    //被评论人的用户等级
    private int toUserLevel;

    /**
     * Public field that is also exposed through isHint and setHint.
     */
    public boolean hint;

    public boolean isToHint() {
        return toHint;
    }

    public void setToHint(boolean toHint) {
        this.toHint = toHint;
    }

    /**
     * Declared after its accessors; like hint, it is public and can be written directly.
     */
    public boolean toHint;


    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public int getToUserLevel() {
        return toUserLevel;
    }

    public void setToUserLevel(int toUserLevel) {
        this.toUserLevel = toUserLevel;
    }


    /**
     * Null until setSecondLevels is called; it holds child CommentBean rows of this parent.
     */
    private List<CommentBean> secondLevels;

    //当前楼层在一级评论里的位置
    private int positionInParent;

    //当前楼层在列表中的位置
    private int positionInList;

    //二级评论ID列表
    private List<Integer> childIdList;

    public List<CommentBean> getSecondLevels() {
        return secondLevels;
    }

    public void setSecondLevels(List<CommentBean> secondLevels) {
        this.secondLevels = secondLevels;
    }

    /**
     * Appends only when both this list and the argument are non-null, so setSecondLevels must
     * first supply a mutable list; a null argument is ignored.
     */
    public void addAllSecondLevels(List<CommentBean> secondLevels) {
        if (this.secondLevels != null && secondLevels != null) {
            this.secondLevels.addAll(secondLevels);
        }
    }

    public int getPositionInParent() {
        return positionInParent;
    }

    public void setPositionInParent(int positionInParent) {
        this.positionInParent = positionInParent;
    }

    public int getPositionInList() {
        return positionInList;
    }

    public void setPositionInList(int positionInList) {
        this.positionInList = positionInList;
    }

    /**
     * Creates an empty list on first use, so callers never get null, even after
     * setChildIdList(null).
     */
    public List<Integer> getChildIdList() {
        if (childIdList == null) {
            childIdList = new ArrayList<>();
        }
        return childIdList;
    }

    public void setChildIdList(List<Integer> childIdList) {
        this.childIdList = childIdList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNoteId() {
        return noteId;
    }

    public void setNoteId(int noteId) {
        this.noteId = noteId;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * toUid, toName, toAvatar and the other to-prefixed fields describe the user this comment
     * replies to.
     */
    public void setToUid(long toUid) {
        this.toUid = toUid;
    }

    public String getLevel() {
        return level;
    }

    public long getToUid() {
        return toUid;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getToAvatar() {
        return toAvatar;
    }

    public void setToAvatar(String toAvatar) {
        this.toAvatar = toAvatar;
    }

    public boolean isReply() {
        return reply;
    }

    public void setReply(boolean reply) {
        this.reply = reply;
    }

    public int getTcommentId() {
        return tcommentId;
    }

    public void setTcommentId(int tcommentId) {
        this.tcommentId = tcommentId;
    }

    public int getUserRole() {
        return userRole;
    }

    public void setUserRole(int userRole) {
        this.userRole = userRole;
    }

    public int getToUserRole() {
        return toUserRole;
    }

    public void setToUserRole(int toUserRole) {
        this.toUserRole = toUserRole;
    }

    public int getLatestPage() {
        return latestPage;
    }

    public void setLatestPage(int latestPage) {
        this.latestPage = latestPage;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public boolean isLoad() {
        return isLoad;
    }

    public void setLoad(boolean load) {
        isLoad = load;
    }

    /**
     * Must match one of the TYPE constants for the adapter to pick a layout.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    public boolean isHint() {
        return hint;
    }

    public void setHint(boolean hint) {
        this.hint = hint;
    }

    /**
     * certStatus and toCertStatus have setters only and no getters.
     */
    public void setCertStatus(Integer certStatus) {
        this.certStatus = certStatus;
    }

    public void setToCertStatus(Integer toCertStatus) {
        this.toCertStatus = toCertStatus;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }
}
