/*
 * Holds a list of VIP purchase records. Each ListBean keeps boxed fields, so missing values stay
 * null. Each getter except getId and getChargeNo replaces a null with a default and writes it
 * back, so later direct field reads see that default too. Reading the public fields directly skips
 * the defaults, and nick has no getter at all.
 */
package com.sylera.pocketradio.model.result;

import java.util.List;

public class VipPurchaseListResult {

    public List<ListBean> list;

    public static class ListBean {
        /**
         * id : 0033fec1-3329-4dc0-84fb-d3ab1004d5e5
         * createTime : 1659081701000
         * day : 2147483647
         * type : 1
         */

        public String id;
        public String nick;
        public Long createTime;
        /**
         * The sample day 2147483647 equals Integer.MAX_VALUE, so this field cannot be narrowed
         * below Integer.
         */
        public Integer day;
        public Integer type;
        public Integer uid;
        public Long money;
        public String chargeNo;
        //1：month   2：year   3：星尘会员
        public Integer durationType;

        /**
         * A record without durationType yields 1 here, and the field holds 1 from then on.
         */
        public Integer getDurationType() {
            if (null == durationType) {
                durationType = new Integer(1);
            }
            return durationType;
        }

        public void setDurationType(Integer durationType) {
            this.durationType = durationType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getChargeNo() {
            return chargeNo;
        }

        public void setChargeNo(String chargeNo) {
            this.chargeNo = chargeNo;
        }

        /**
         * A missing uid becomes 0 and is stored.
         */
        public Integer getUid() {
            if (null == uid) {
                uid = new Integer(0);
            }

            return uid;
        }

        public void setUid(Integer uid) {
            this.uid = uid;
        }

        /**
         * A missing amount becomes 0L and is stored.
         */
        public Long getMoney() {
            if (null == money) {
                money = new Long(0);
            }

            return money;
        }

        public void setMoney(Long money) {
            this.money = money;
        }

        /**
         * Unlike uid, money, type and createTime, which default to 0, a missing day defaults to 1.
         */
        public Integer getDay() {

            if (null == day) {
                day = new Integer(1);
            }

            return day;
        }

        public void setDay(Integer day) {
            this.day = day;
        }

        /**
         * A missing type becomes 0, the same as uid.
         */
        public Integer getType() {
            if (null == type) {
                type = new Integer(0);
            }

            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        /**
         * A missing timestamp becomes 0L, so callers must treat 0 as no time rather than as a real
         * time.
         */
        public Long getCreateTime() {
            if (null == createTime) {
                createTime = new Long(0);
            }

            return createTime;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }


    }
}
