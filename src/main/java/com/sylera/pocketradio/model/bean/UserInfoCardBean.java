package com.sylera.pocketradio.model.bean;

import java.io.Serializable;

/**
 * Friend profile card. sex uses 0 female, 1 male and -1 empty.
 */
public class UserInfoCardBean implements Serializable {

    /**
     * backgroundImgUrl : jpg图
     * birthday : 生日
     * bloodType : 血型
     * friendAvatar : 用户头像链接
     * friendNick : 用户昵称
     * remark : 备注
     * roleId : 家庭角色
     * sex : 性别 0女 1男 -1空
     * mobile: 手机号
     * vipState: 0无会员 1拥有会员
     * vipExpireTime：vip过期时间
     */

    public String backgroundImgUrl;
    public String birthday;
    public String bloodType;
    public String friendAvatar;
    public long friendId;
    public String friendNick;
    public int id;
    public String remark;
    public int roleId;
    /**
     * roleId 对于的名称
     */
    public String roleName;
    
    public Integer sex;

    /**
     * 深度联系人的时候 用于显示
     */
    public String mobile;
    /**
     * 朋友会员状态 0：无会员 1有会员
     */
    public int vipState;
    /**
     * 朋友会员到期时间
     */
    public long vipExpireTime;
    
    public long uid;
    
    /**
     * 朋友收藏关系 0未关注 1已关注
     */
    public Boolean isWatchUser;
    
    /**
     * 深度联系人的时候 用于显示
     */
    public int onlineState;

    /**
     * Replaces a null sex with -1 and stores it, so the field stays -1 afterwards.
     */
    public Integer getSex() {
        if (sex == null) {
            sex = new Integer(-1);
        }
        return sex;
    }
}
