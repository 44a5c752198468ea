/*
 * Describes one recommended shop or service for a banner, whose image is img and whose caption is
 * tenantName. Other fields hold store details such as open status, button label and distance, all
 * filled in from outside.
 */
package com.sylera.pocketradio.model.bean;

import com.stx.xhb.xbanner.entity.BaseBannerInfo;

import java.io.Serializable;

public class ServiceRecommendBean implements Serializable, BaseBannerInfo {

    public Integer id;

    public String content;
    public String img;
    public String tenantId;
    public String tenantName;
    public String cartId;
    public long recommendType;
    public int type;

    /**
     * 是否营业 店铺营业状态,1营业，0歇业
     */
    public int serviceStatus;

    //按钮名称 去了解
    public String buttonName;

    //加入的距离
    public String distance;

    @Override
    public Object getXBannerUrl() {
        return img;
    }

    @Override
    public String getXBannerTitle() {
        return tenantName;
    }
}
