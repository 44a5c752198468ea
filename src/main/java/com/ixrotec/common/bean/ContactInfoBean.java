/*
 * Serializable contact entry used both as server data and as a list row. extendViewType tells
 * which of the five VIEWTYPEEXTEND_ row kinds the entry is. The only constructor takes that view
 * type, so each instance made in code starts with a row kind, and the other fields are filled
 * afterwards. It also carries selection and edit flags (isCheck, isEdit) next to the server
 * fields.
 */
package com.ixrotec.common.bean;

import java.io.Serializable;

/**
 * 联系人对象
 */
public class ContactInfoBean implements Serializable {


    public boolean isEdit;

    //职业
    public String roleName;
    //我的设备 用户描述
    public String deviceDesc;
    //上报行为 0 无，1步行，2跑步,3骑车,4开车
    public int behaviorDoing;
    //用户uid
    public long uid;
    //Id序列
    public long id;
    //备注
    public String remark;
    //应用appid
    public String appid;
    //登录电话号码
    public String mobile;
    //1 反之1秒没有人接听自动接听，0 有人到我客户端等待接听
    public int noAnswer;
    //在线状态 1在线，0不在线
    // add or update 状态 -1删除 0审核中  1已通过 2未通过
    public int status;
    /**
     * A long field, separate from status. The comment line above status describes online state 1
     * or 0.
     */
    public long onlineStatus;
    //今日步数
    public int todayStep;
    /**
     * Kept as an int. isV10() turns it into a boolean.
     */
    public int isV10;//isV10;是否v10设备
    //V10部分用户才会有
    public long vipExpireTime;//用户vip有效时间

    /**
     * True only when the flag equals exactly 1. Any other value, including 0, reads as false.
     */
    public boolean isV10() {
        return isV10 == 1;
    }

    //    0:未过期1:已过期
    public int vipState;

    public int isChild;
    //好友角色ID
    public Integer roleId;

    public String imageImgUrl;
    public String imageType;  //       : "儿子"
    /**
     * Starts at -1 instead of 0 unless it is overwritten.
     */
    public int imageId = -1;  //       : 1,
    public String extendStoreShotName;
    public int extendViewType;
    /**
     * Row kinds for extendViewType, numbered 0 to 4: user, store, add, placeholder and own device.
     */
    public static final int VIEWTYPEEXTEND_USER = 0;
    public static final int VIEWTYPEEXTEND_STORE = 1;
    public static final int VIEWTYPEEXTEND_ADD = 2;
    public static final int VIEWTYPEEXTEND_PLACEHOLDER = 3;
    public static final int VIEWTYPEEXTEND_MYDEVICE = 4;

    //关注人ID
    public long friendId;
    //好友用户名
    public String friendNick;
    //好友头像
    public String friendAvatar;
    public boolean isCheck;
    public boolean haveDevice;
    public boolean cameraUser;


    public ContactInfoBean(int extendViewType) {
        this.extendViewType = extendViewType;
    }

    /**
     * A null role id becomes 1 and is written back into the field.
     */
    public Integer getRoleId() {
        if (roleId == null)
            roleId = new Integer(1);
        return roleId;
    }
}
