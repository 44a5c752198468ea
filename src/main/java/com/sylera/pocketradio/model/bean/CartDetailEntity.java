/*
 * Cart snapshot with totals, delivery prices, timestamps and a list of line items. Each nested
 * line item carries its service, amounts, the bought count and optional purchase limits. The limit
 * getters replace null with 1 and store it, so a line with no limits reads as min 1, max 1.
 */
package com.sylera.pocketradio.model.bean;

import java.io.Serializable;
import java.util.List;

public class CartDetailEntity implements Serializable {

    public int id;
    public int type;
    public long totalAmount;
    public int totalCount;
    public int childType;
    public long createTime;
    public long updateTime;
    public long deliveryPrice;
    public long realDeliveryPrice;
    public List<CartGoodsDTO> detailList;

    /**
     * One cart line; amount and unitAmount are separate long fields, and buyCount is its quantity.
     */
    public static class CartGoodsDTO implements Serializable {
        /**
         * Starts at 0 and is not touched by any code here.
         */
        public int defaultCount = 0;

        public long id;
        public int cartId;
        public int serviceId;
        public String serviceImgUrl;
        public String serviceName;
        public long amount;
        public long unitAmount;
        public int buyCount;
        public long createTime;
        public long updateTime;
        public Integer buyMaxCount;
        public Integer buyMinCount;

        /**
         * Null becomes 1 and is written back, so one unit is the cap when none was given.
         */
        public Integer getBuyMaxCount() {
            if (buyMaxCount == null) {
                buyMaxCount = 1;
            }
            return buyMaxCount;
        }

        //商品起购数量
        public Integer getBuyMinCount() {
            // Null becomes a boxed 1 and is kept, so the minimum defaults to a single unit.
            if (buyMinCount == null) {
                buyMinCount = new Integer(1);
            }
            return buyMinCount;
        }
    }
}
