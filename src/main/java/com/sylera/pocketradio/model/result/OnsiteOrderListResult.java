/*
 * Carries a list of order beans. Their fields mix long money amounts, display strings, string
 * coordinates, nested status configuration, line items and status records. Two boxed fields have
 * getters that store a default when the value is null, so reads through those getters never return
 * null.
 */
package com.sylera.pocketradio.model.result;

import com.ixrotec.common.bean.CartCateringSubmitResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OnsiteOrderListResult {
    public List<OrderListBean> orderList;

    public static class OrderListBean implements Serializable {

        public String tenantName;
        public String storeName;
        public String orderNo;
        public String originalName;
        public String serviceCategoryName;
        /**
         * A display string kept separately from the long totalMoney; nothing here keeps the two in
         * step.
         */
        public String totalMoneyYuan;
        public int score;
        public int id;
        public int userId;
        public int payType;
        public int orderStatus;
        /**
         * Amounts are long integers; totalMoney is not computed here from goodsMoney and
         * deliveryPrice.
         */
        public long totalMoney;
        public long goodsMoney;
        public long deliveryPrice;
        public String receiveMobile;
        public String receiveName;
        public String receiveAddress;
        public String visitName;
        /**
         * Visit and receive coordinates arrive as strings and need parsing before use.
         */
        public String visitLat;
        public String visitLon;
        public String visitMobile;
        public int yyCount;
        public int shopsId;
        public int orderType;
        public OrderStatusConfig orderStatusConfig;
        public String serviceImgUrl;
        public int type;
        public String data;
        public long createTime;
        public long timeOut;
        public List<CartCateringSubmitResult.DetailListDTO> detailList;
        public int couponId;
        public String receiveLat;
        public String receiveLon;
        public String deliveryCode;
        public String visitAvatar;
        public String serviceName;
        public int serviceId;
        public int discountFee;

        public int reservationPriceType;
        public String deliveryTimeStr;
        public String expectDeliveryTimeStr;
        public String referencePrice;
        public String orderDesc;


        /**
         * Returns 1 when storeType is null and stores it; since the field is private, this getter
         * is its only read path.
         */
        public Integer getStoreType() {
            if (storeType == null) storeType = 1;
            return storeType;
        }

        private Integer storeType;

        /**
         * Returns -1 when deliveryType is null and stores it. The field is also public, so direct
         * reads can still see null.
         */
        public Integer getDeliveryType() {
            if (deliveryType == null) deliveryType = -1;
            return deliveryType;
        }

        public Integer deliveryType;

        /**
         * Declared as ArrayList rather than List, so anything assigned here must be an ArrayList.
         */
        public ArrayList<OrderRecordsListBean> orderRecordsList;

        public boolean isSelect;
    }
}
