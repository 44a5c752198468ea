package com.sylera.pocketradio.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A card of the service home, or a service category. The type picks the card and what a tap
 * opens (2 doctor, 5 SOS, 6 goods, 7 listening, 8 health, 10/11 mini-program pages, -1 weather,
 * 4 steps, 1111 the banner built from bannerDatas); any other type shows an empty card.
 */
public class HomeServiceMainBean implements MultiItemEntity, Serializable {
    public int id;
    public int type;
    public String name;
    public String secondName;
    public String secondImgUrl;
    public String mobileSecondImgUrl;
    public String typeImgUrl;
    public String columnDesc;
    public String remark;
    public String serviceId;
    public int couponId;
    public int shopServiceTypeId;
    public List<ServiceRecommendBean> bannerDatas;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getMobileSecondImgUrl() {
        return mobileSecondImgUrl;
    }

    public String getServiceId() {
        return serviceId;
    }

    @Override
    public int getItemType() {
        if (type == -1 || type == 1111 || (type >= 1 && type <= 11)) {
            return type;
        }
        return 0;
    }
}
