/*
 * Pairs the gold, love-service and coupon-exchange requests a presenter must handle with the
 * callbacks its view receives. Every View callback has an empty default body, so a view overrides
 * only the results it shows, and each callback starts with a success flag.
 */
package com.sylera.pocketradio.presenter;

import com.sylera.pocketradio.model.bean.GoldRecordBean;
import com.sylera.pocketradio.model.bean.GoldShopBean;
import com.sylera.pocketradio.model.bean.GoldTypeBean;
import com.sylera.pocketradio.model.bean.LoveTypeBean;
import com.sylera.pocketradio.model.result.ServiceInfoResult;
import com.ixrotec.common.mvp.IPresent;
import com.ixrotec.common.mvp.IView;

import java.util.List;

public interface GoldContract {
    interface View extends IView {

        default void getGoldServiceTypeResult(boolean isSuccess, List<GoldTypeBean> typeList) {

        }

        default void getLoveServiceTypeResult(boolean isSuccess, List<LoveTypeBean> typeList) {

        }

        default void getShopGoldServiceList(boolean isSuccess, List<GoldShopBean> typeList) {

        }

        default void getShopLoveServiceList(boolean isSuccess, List<GoldShopBean> typeList) {

        }

        default void getUserGoldRecordListResult(boolean isSuccess, List<GoldRecordBean> typeList) {

        }

        /**
         * Besides the flag, this callback echoes the shop item and coupon id and carries the
         * server code and message, so the view can report why an exchange failed.
         */
        default void useLoveExchangeCouponResult(boolean isSuccess, GoldShopBean shopBean, String couponId, long code, String reason) {

        }

        default void useGoldExchangeCouponResult(boolean isSuccess, ServiceInfoResult data, long code, String reason) {

        }
    }

    interface Presenter extends IPresent<View> {


        void getGoldServiceType();

        void getLoveServiceType(int businessId);

        void getShopGoldServiceList(String keyWord);

        void getShopLoveServiceList(String keyWord);

        void getUserGoldRecordList();

        void useLoveExchangeCoupon(GoldShopBean shopBean, String couponId);

        void useGoldExchangeCoupon(String couponId);
    }
}
