package com.sylera.pocketradio.model.bean;

import java.io.Serializable;

/**
 * Share payload; the last three fields are used only for in-app friend sharing.
 */
public class ShareMsgBean implements Serializable {

    /**
     * content : 描述
     * headImgUrl : 头像地址
     * imgUrl : 插图地址
     * shareUrl : 跳转URL
     * title : 标题
     */

    public String content;
    public String headImgUrl;
    public String imgUrl;
    public String shareUrl;
    public String title;

    /**
     * 分享到愉伴特有
     */
    public String friendAvatar;
    public String headContent;
    public String imToken;
}
