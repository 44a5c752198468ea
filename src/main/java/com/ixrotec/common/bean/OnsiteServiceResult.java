/*
 * Holds a list of service or shop items for display and ordering. Each ServiceBean serves as a
 * banner entry through BaseBannerInfo and as an adapter item through MultiItemEntity. Many
 * optional fields are boxed and read through getters that substitute a default on null and store
 * it. The defaults differ per field: -1 for the VIP and equity prices, 1 for buy type, the buy
 * counts and store type, and 0 for quota. Selection counts, yuan display strings and a nested
 * price result sit beside the server fields.
 */
package com.ixrotec.common.bean;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.stx.xhb.xbanner.entity.BaseBannerInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OnsiteServiceResult {

    public List<ServiceBean> list;

    /**
     * The only item type that ServiceBean reports, so an adapter sees one view type for every
     * item.
     */
    public static final int SERVICE_TYPE_VIEW1 = 0;

    public static class ServiceBean implements Serializable, BaseBannerInfo, MultiItemEntity {

        public int id;
        public int tenantId;
        public String tenantName;
        public String mobileSecondImgUrl;
        public String mobileServiceDesc;
        public String serviceDesc;
        public String name;
        public String originalName;
        public String serviceId;
        public String imgUrl;
        public int priceType;
        public int reservationPriceType;
        public int serviceType;
        public String units;
        public String referencePrice;
        public int vipLevelColumnId;
        public Long equityPrice;
        public Long vipPrice;
        public long price;
        /**
         * These start values apply whenever an instance is created and the field is not set
         * afterwards: 0 default copies and 1 selected copy.
         */
        public int defaultCount = 0;//默认份数
        public int selectCount = 1;//选择份数
        public Integer buyType;
        public Integer buyMinCount;
        public Integer buyMaxCount;
        /**
         * The yuan strings start as "0" instead of null, so they can be shown without a null
         * check.
         */
        public String priceYuan = "0";
        public String deliveryPriceYuan = "0";
        public String vipPriceYuan = "0";

        /**
         * Prefixes units with a slash, so units "kg" gives "/kg". Null or empty units give "", and
         * the field is also set to "".
         */
        public String getUnitsToShow() {
            if (StringUtils.isEmpty(units)) {
                units = "";
                return "";
            }
            return String.format("%s%s", "/", units);
        }

        /**
         * Null or empty units are replaced by "" and stored, so later direct reads of the field
         * are non-null.
         */
        public String getUnits() {
            if (StringUtils.isEmpty(units))
                units = "";
            return units;
        }

        public void setUnits(String units) {
            this.units = units;
        }

        /**
         * A null quota reads as 0L and is kept.
         */
        public Long getQuota() {
            if (quota == null)
                quota = 0L;
            return quota;
        }

        /**
         * A missing VIP price reads as -1L, below any non-negative price, and the -1L is stored.
         */
        public Long getVipPrice() {
            if (vipPrice == null)
                vipPrice = -1L;
            return vipPrice;
        }

        /**
         * A missing equity price reads as -1L and is stored, the same as the VIP price.
         */
        public Long getEquityPrice() {
            if (equityPrice == null)
                equityPrice = -1L;
            return equityPrice;
        }

        /**
         * A missing buy type reads as 1.
         */
        public Integer getBuyType() {
            if (buyType == null)
                buyType = 1;
            return buyType;
        }

        /**
         * The minimum and maximum counts both default to 1. With neither sent, the allowed count
         * range is exactly 1 to 1.
         */
        public Integer getBuyMinCount() {
            if (buyMinCount == null)
                buyMinCount = 1;
            return buyMinCount;
        }

        public Integer getBuyMaxCount() {
            if (buyMaxCount == null)
                buyMaxCount = 1;
            return buyMaxCount;
        }

        public Long quota;
        public int selectCartCount = 0;// 已选择份数
        public int needIdCard;
        public long totalPrice;
        public String totalPriceYuan;//消费返券+会员折扣+优惠券抵扣
        public OnsiteOrderTotalPriceResult totalPriceResult;

        public int isOpen;
        public String url;

        /**
         * Private, so reads go through getStoreType.
         */
        private Integer storeType;//商户类型 1餐饮服务，2上门服务 暂时默认1

        /**
         * A null store type becomes 1, which the field comment names as catering.
         */
        public Integer getStoreType() {
            if (storeType == null)
                storeType = 1;
            return storeType;
        }

        //餐饮接入
        public boolean isShop;


        public String shopMobile;
        public String assistPhone;
        public long totalAmount;  //:12314,               // 总金额
        private Long deliveryPrice;// 配送费
        public long deliveryTime;
        public String deliveryTimeStr;//默认送达时间 string
        public ArrayList<MyCouponListBean> couponList;
        public MyCouponListBean choseCoupon;
        public List<CartCateringSubmitResult.DetailListDTO> detailList;//商品明细 对象列表 详看OrderDetail对象

        public int payType;//支付方式

        //卖菜要素
        public int type;
        public String shortDesc;
        public Integer isNew;

        public long discountAmount;  //:1231,            // 优惠券减免金额

        /**
         * The banner shows imgUrl and uses name as its title.
         */
        @Override
        public Object getXBannerUrl() {
            return imgUrl;
        }

        @Override
        public String getXBannerTitle() {
            return name;
        }

        /**
         * Every instance returns the same type, whatever the values of isShop or storeType.
         */
        @Override
        public int getItemType() {
            return SERVICE_TYPE_VIEW1;
        }

    }
}
