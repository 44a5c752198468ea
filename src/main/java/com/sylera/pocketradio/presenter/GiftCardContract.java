/*
 * Declares the contract between a gift-card and VIP-card screen and its presenter. Presenter
 * methods cover card lists, orders and prices, CDK exchange and giving, sharing, addresses and
 * home data. View methods are the matching result callbacks, each a default no-op, so a view
 * overrides only those it uses.
 */
package com.sylera.pocketradio.presenter;

import com.sylera.pocketradio.model.bean.HomeServiceMainBean;
import com.sylera.pocketradio.model.bean.ShareMsgHhBean;
import com.sylera.pocketradio.model.param.CreateVipCardOrderBody;
import com.sylera.pocketradio.model.param.GiftCardGiveUpdateBody;
import com.sylera.pocketradio.model.result.CreateVipOrderResult;
import com.sylera.pocketradio.model.result.OnsiteAddressResult;
import com.sylera.pocketradio.model.result.VipCardCoversResult;
import com.sylera.pocketradio.model.result.VipCardListResult;
import com.sylera.pocketradio.model.result.VipCardOrderDetailResult;
import com.sylera.pocketradio.model.result.VipCardOrderListResult;
import com.sylera.pocketradio.model.result.VipCardOrderPriceResult;
import com.sylera.pocketradio.model.result.VipCardShareBeforeResult;
import com.ixrotec.common.mvp.IPresent;
import com.ixrotec.common.mvp.IView;

import java.util.List;

public interface GiftCardContract {
    /**
     * Requests are declared here without any ordering rule; each one is expected to answer through
     * its own View callback.
     */
    interface Presenter extends IPresent<View> {

        void getVipCardList();

        void createVipCardOrder(CreateVipCardOrderBody body);

        void getVipCardOrderList();

        void getVipCardOrderDetail(Integer orderId);

        void vipCardOrderPrice(Integer cardType, Integer num);

        void exchangeCdk(String cdk);

        void getShareData(String msgTypeToday);

        void addressList();

        void getNewVipCardList();

        void vipCardImgList(int cardNumber);

        void vipCardGiveEdit(GiftCardGiveUpdateBody param);

        void vipCardShareBefore(int cdkId);

        void  getHomeData();
        /**
         * Takes only the CDK id, like vipCardShareBefore.
         */
        void updateCdkGiveStatus(int cdkId);
    }

    interface View extends IView {
        /**
         * Each callback receives a success flag together with the typed response object.
         */
        default void getVipCardListCallBack(boolean succeed, VipCardListResult result) { }

        default void createVipCardOrderCallBack(boolean succeed, CreateVipOrderResult result) { }

        default void getVipCardOrderListCallBack(boolean succeed, VipCardOrderListResult result) { }

        default void getVipCardOrderDetailCallBack(boolean succeed, VipCardOrderDetailResult result) { }

        default void vipCardOrderPriceCallBack(boolean succeed, VipCardOrderPriceResult result) { }

        /**
         * Exchanging a CDK reports a message string instead of a result object.
         */
        default void exchangeCdkResult(boolean succeed, String msg) { }

        default void getShareDataResult(boolean succeed, String type, ShareMsgHhBean bean) { }

        /**
         * This is the only callback that takes the result first and the success flag second, so
         * argument order matters when overriding it.
         */
        default void addressListResult(OnsiteAddressResult result, boolean succeed) { }

        default void getNewVipCardListCallBack(boolean succeed, VipCardListResult result) { }

        default void vipCardImgListResult(boolean success, VipCardCoversResult result) { }

        /**
         * Uses the same VipCardShareBeforeResult type as vipCardShareBeforeResult, so give-edit
         * and share-before responses share one shape.
         */
        default void vipCardGiveEditResult(boolean succeed, VipCardShareBeforeResult result) { }

        default void  vipCardShareBeforeResult(boolean succeed, VipCardShareBeforeResult result) { }

        /**
         * Delivers a plain list of HomeServiceMainBean rather than a wrapper result object.
         */
        default void homeDataCallBack(boolean succeed, List<HomeServiceMainBean> result) { }
    }
}
