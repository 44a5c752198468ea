/*
 * Data holder for a user's VIP details: level constants, payment channel, expiry, and nested lists
 * of texts, equities, expiry entries and banner images. Each getter on a boxed field replaces null
 * with zero and stores that zero back, so a direct read after a getter call no longer sees null.
 * ImgEquityListBean plugs into the banner view by implementing BaseBannerInfo.
 */
package com.ixrotec.common.bean;

import com.stx.xhb.xbanner.entity.BaseBannerInfo;

import java.io.Serializable;
import java.util.List;

public class VipInfoBean {
    public static final int vipLevel_0 = 0;//注册非会员
    public static final int vipLevel_1 = 1;//认证非会员
    public static final int vipLevel_2 = 2;//封号
    public static final int vipLevel_99 = 99;//认证普通会员
    public static final int vipLevel_100 = 100;//认证皇冠会员
    public static final int vipLevel_101 = 101;//认证至尊会员
    public static final int vipLevel_102 = 102;//认证尊爵会员
    public static final int vipLevel_103 = 103;//认证帝尊会员

    public int id;
    public int channel;//充值通道类型 1:支付宝APP支付 2:支付宝H5支付 3:微信Native支付 4:微信H5支付 5:银联支付
    public String channelDesc;
    /**
     * Boxed with no null-guarding getter, so createTime and updateTime may be null when read.
     */
    public Long createTime;
    public Long updateTime;
    public int outside;//是否外部渠道 0:非外网 1:外网

    public String shortName;
    public String imgUrl;
    public int vipLevel;
    public String detailImgUrl;
    public int vipId;
    public Long expireTime;
    public int userId;
    public String name;
    public List<TextListBean> textList;
    public List<ImgEquityListBean> imgIconList;
    public List<EquityUserListBean> equityUserList;
    public List<VipExpireListBean> vipExpireList;
    public VipGoodsInfoBean vipGoods;
    public List<ImgEquityListBean> imgEquityList;
    public int status;//1生效；0失效；

    /**
     * The new Long(0) is stored in the field, so later calls return that same object instead of
     * building another.
     */
    public Long getExpireTime() {
        if (null == expireTime)
            expireTime = new Long(0);
        return expireTime;
    }

    public static class VipExpireListBean {
        public int vipLevel;
        public String name;
        public String shortName;
        public Long expireTime;

        /**
         * Same null-to-zero rule as the outer getExpireTime, applied to each expiry entry.
         */
        public Long getExpireTime() {
            if (null == expireTime)
                expireTime = new Long(0);
            return expireTime;
        }
    }

    public static class TextListBean {
        public Long createTime;
        public int id;
        public String shortDesc;
        public int sort;
        public int status;
        public String title;
        public Long updateTime;
        public int vipLevel;
    }

    /**
     * Serializable, and so is ImgEquityListBean, the element type of both its image lists.
     */
    public static class EquityUserListBean implements Serializable {
        public String detailUrl;
        public Integer equityId;
        public Integer equityType;
        public String iconUrl;
        public Long expireTime;
        public String name;
        public String shortName;
        public Integer status;
        public List<ImgEquityListBean> imgEquityList;
        public List<ImgEquityListBean> imgIconList;

        public Integer getEquityId() {
            if (null == equityId)
                equityId = 0;
            return equityId;
        }

        public Integer getEquityType() {
            if (null == equityType)
                equityType = 0;
            return equityType;
        }

        public Long getExpireTime() {
            if (null == expireTime)
                expireTime = new Long(0);
            return expireTime;
        }
    }

    /**
     * Serves as a banner item: the banner takes its url from jumpUrl and its title from title,
     * while imgUrl, jumpType and type are not read by these two methods.
     */
    public static class ImgEquityListBean implements Serializable, BaseBannerInfo {
        public String imgUrl;
        public Integer jumpType;
        public String jumpUrl;
        public String title;
        public Integer type;

        @Override
        public Object getXBannerUrl() {
            return jumpUrl;
        }

        @Override
        public String getXBannerTitle() {
            return title;
        }
    }
}
