/*
 * Declares the view callbacks and presenter requests for the on-site service area: categories,
 * addresses, orders, carts, payment, membership gifting, consultations, health records and
 * sharing. Every View method is a default no-op, so a screen implements only the results it shows,
 * and a call to any other callback does nothing. Most callbacks carry a boolean alongside the
 * payload, plus sometimes an error string or a value of the type the matching request took.
 * Argument order is not uniform: some callbacks take the flag first and others last, so check each
 * signature before overriding.
 */
package com.sylera.pocketradio.presenter;

import android.content.Context;

import com.sylera.pocketradio.model.bean.CartDetailEntity;
import com.sylera.pocketradio.model.bean.DoctorEquityBean;
import com.sylera.pocketradio.model.bean.DoctorImgTextInfoBean;
import com.sylera.pocketradio.model.bean.ElectrocardiogramInfo;
import com.sylera.pocketradio.model.bean.HhFamliyUserBean;
import com.sylera.pocketradio.model.bean.HomeServiceMainBean;
import com.sylera.pocketradio.model.bean.MedicRecordsInfo;
import com.sylera.pocketradio.model.bean.ServiceRecommendBean;
import com.sylera.pocketradio.model.bean.ShareMsgBean;
import com.sylera.pocketradio.model.bean.ShareMsgHhBean;
import com.sylera.pocketradio.model.bean.ShopBean;
import com.sylera.pocketradio.model.result.ConsultListResult;
import com.sylera.pocketradio.model.result.GiveVipDetailResult;
import com.sylera.pocketradio.model.result.GptResultBean;
import com.sylera.pocketradio.model.result.HeHuanSignResult;
import com.sylera.pocketradio.model.result.HealthNoProblemResult;
import com.sylera.pocketradio.model.result.MedicRecordsResult;
import com.sylera.pocketradio.model.result.MembersRuleResult;
import com.sylera.pocketradio.model.result.OnlineConsultationPageResult;
import com.sylera.pocketradio.model.result.OnsiteAddressResult;
import com.sylera.pocketradio.model.result.OnsiteCategoryResult;
import com.sylera.pocketradio.model.result.OnsiteOrderDetailResult;
import com.sylera.pocketradio.model.result.OnsiteOrderListResult;
import com.sylera.pocketradio.model.result.ServiceInfoResult;
import com.sylera.pocketradio.model.result.VipPurchaseListResult;
import com.sylera.pocketradio.pay.PayInfoEntity;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.bean.AvailableUserIdResult;
import com.ixrotec.common.bean.BuyVipBody;
import com.ixrotec.common.bean.CartCateringSubmitResult;
import com.ixrotec.common.bean.CateringSaveOrderParm;
import com.ixrotec.common.bean.CheckLimitResult;
import com.ixrotec.common.bean.LocationCacheBean;
import com.ixrotec.common.bean.OnsiteOrderTotalPriceResult;
import com.ixrotec.common.bean.OnsiteServiceResult;
import com.ixrotec.common.bean.PayCreateBody;
import com.ixrotec.common.bean.SaveOrderComplaintParm;
import com.ixrotec.common.bean.SaveOrderParm;
import com.ixrotec.common.bean.SaveOrderResult;
import com.ixrotec.common.mvp.IPresent;
import com.ixrotec.common.mvp.IView;

import java.util.List;

public interface OnSiteContract {
    interface View extends IView {


        /**
         * Same signature as OnFeedContract.View.categoryListResult, so a class implementing both
         * views must override it, and that single method then serves both.
         */
        default void categoryListResult(List<OnsiteCategoryResult.CategoryBean> list, boolean isSuccess) {
        }


        /**
         * Returns a mshareMiniProgramState flag with the share data, of the same name and type as
         * the flag getWeChatShareUrl takes.
         */
        default void getWeChatShareUrlResult(boolean isSuccess, ShareMsgBean shareMsgBean, boolean mshareMiniProgramState) {
        }

        default void heHuanFamliyUser(boolean isSuccess, HhFamliyUserBean hhFamliyUserBean) {
        }

        /**
         * Same shape as getWeChatShareUrlResult: a ShareMsgBean plus the mshareMiniProgramState
         * flag.
         */
        default void giveVipResult(boolean isSuccess, ShareMsgBean data, boolean mshareMiniProgramState) {
        }

        default void getRecordListResult(boolean isSuccess, List<MedicRecordsInfo> records) {
        }

        default void getHealthListResult(boolean isSuccess, List<HealthNoProblemResult> list) {
        }

        default void electrocardiogramInfoResult(boolean isSuccess, ElectrocardiogramInfo electrocardiogramInfo) {
        }


        default void getRealThirdUrlResult(boolean isSuccess, String url, String appId) {
        }

        default void getShareHeHuanDataResult(boolean isSuccess, ShareMsgHhBean result) {
        }

        default void deleteHhFamliyUserResult(boolean isSuccess) {
        }

        /**
         * failString is a separate argument, so failure text does not have to come from
         * membersRuleResult.
         */
        default void giftMembersRuleResult(boolean isSuccess, MembersRuleResult membersRuleResult, String failString) {
        }

        default void cancelGiveVipResult(boolean isSuccess) {
        }

        default void updatePsychicStatusResult(boolean b) {
        }

        default void acceptVipResult(boolean isSuccess) {
        }

        /**
         * Also carries mshareMiniProgramState, like the two share callbacks above.
         */
        default void giveVipDetailResult(boolean isSuccess, GiveVipDetailResult giveVipDetailResult, boolean mshareMiniProgramState) {
        }

        /**
         * Gets an order bean of the type the cancelOrder(OrderListBean) overload takes, plus a
         * message; the int overload of cancelOrder takes its own CommonCallBack<Integer> as well.
         */
        default void cancelOrderResult(boolean isSuccess, OnsiteOrderListResult.OrderListBean data, String msg) {
        }

        default void homeDataCallBack(boolean b, List<HomeServiceMainBean> data) {
        }

        default void getGoodsCateringInfoResult(boolean b, ServiceInfoResult serviceInfoBean) {
        }

        default void getOrderTotalPriceResult(boolean isSuccess, OnsiteOrderTotalPriceResult onsiteOrderTotalPriceResult) {
        }

        /**
         * Carries an error message with the result, as cmsGptChatResult, saveOrderResult,
         * consultListResult and saveCAteringOrderResult do.
         */
        default void getAvailableUserIdResult(boolean isSuccess, AvailableUserIdResult availableUserIdResult, String msg) {
        }

        default void cmsGptChatResult(boolean isSuccess, GptResultBean gptResultBean, String errorMsg) {
        }

        default void serviceTypeListV2Result(boolean isSuccess, List<HomeServiceMainBean> homeServiceMainBeans) {
        }

        default void saveOrderResult(boolean isSuccess, SaveOrderResult data, String errorMsg) {
        }

        default void getServiceInfoResult(boolean isSuccess, ServiceInfoResult data) {
        }

        /**
         * Payload first and flag last, as in categoryDetailListResult.
         */
        default void serviceListByTypeIdResult(OnsiteServiceResult data, boolean isSuccess) {
        }

        default void userEquityRecordListResult(boolean isSuccess, List<DoctorEquityBean> data) {
        }

        default void onlineConsultationPageResult(boolean isSuccess, OnlineConsultationPageResult data) {
        }

        default void onMedicRecordsListResult(boolean isSuccess, MedicRecordsResult data) {
        }

        default void imgOnlineConsultationPageListResult(boolean isSuccess, List<DoctorImgTextInfoBean> data) {
        }

        default void consultListResult(boolean isSuccess, ConsultListResult data, String errorMsg) {
        }

        /**
         * Cart, score, complaint and address callbacks put an object first and the flag last; for
         * saveComplaint and the three address requests that object has the same type the request
         * took.
         */
        default void updateCartResult(CartDetailEntity cartBean, boolean isSuccess) {
        }

        /**
         * Receives a password string first, the type initAndLoginHeHuanSign takes, then the flag,
         * the sign result and a failure message.
         */
        default void heHuanSignResult(String password, boolean b, HeHuanSignResult heHuanSignResult, String failMsg) {
        }

        default void getChargeListResult(boolean isSuccess, List<VipPurchaseListResult.ListBean> data) {
        }

        /**
         * Beside the PayInfoEntity it returns a BuyVipBody, the type createVipOrder takes;
         * payCreateResult follows the same pattern with PayCreateBody.
         */
        default void createVipOrderResult(boolean isSuccess, PayInfoEntity data, BuyVipBody buyVipBody, String errorMsg) {
        }

        default void updateScoreResult(OnsiteOrderListResult.OrderListBean order, boolean isSuccess) {
        }

        default void payCreateResult(boolean isSuccess, PayInfoEntity data, PayCreateBody payCreateBody, String errorMsg) {
        }

        default void cartOrderConfirmResult(CartCateringSubmitResult data, boolean isSuccess) {
        }

        default void saveCAteringOrderResult(boolean isSuccess, SaveOrderResult data, String errorMsg) {
        }

        /**
         * The only callback here with no boolean argument: it receives a service list and a
         * recommendation list.
         */
        default void serviceDataCallBack(List<HomeServiceMainBean> data, List<ServiceRecommendBean> dataRec) {
        }

        default void orderDetailResult(boolean isSuccess, OnsiteOrderDetailResult data) {
        }

        default void categoryDetailListResult(OnsiteServiceResult data, boolean isSuccess) {
        }

        default void saveComplaintResult(SaveOrderComplaintParm parm, boolean isSuccess) {

        }

        default void orderListResult(OnsiteOrderListResult result, boolean isSuccess) {
        }

        default void addressListResult(OnsiteAddressResult result, boolean isSuccess) {
        }

        default void saveAddressResult(OnsiteAddressResult.AdressBean addressBean, boolean isSuccess) {
        }

        default void editAddressResult(OnsiteAddressResult.AdressBean addressBean, boolean isSuccess) {
        }

        default void delAddressResult(OnsiteAddressResult.AdressBean addressBean, boolean isSuccess) {
        }

        default void checkLimitResult(boolean result, CheckLimitResult data) {
        }

        default void getTenantListByServiceTypeResult(boolean result, List<ShopBean> data, String errMsg) {
        }

    }

    /**
     * All requests return void, so any outcome must come back through a callback: the View methods
     * above, or the CommonCallBack that one cancelOrder overload takes.
     */
    interface Presenter extends IPresent<View> {

        void categoryList();


        void addressList();

        void getWeChatShareUrl(String pageUrl, boolean mshareMiniProgramState);

        void getAvailableUserId();

        void getHhFamliyUser();

        /**
         * The only request in this interface that takes a Context, so callers must have one at
         * hand.
         */
        void getRecordList(Context context);

        void updateScore(OnsiteOrderListResult.OrderListBean order, int score);

        void getHealthList();

        void electrocardiogramInfo();

        /**
         * All three arguments are plain ints, so swapping tenantId and goodsId still compiles.
         */
        void getOrderTotalPrice(int tenantId, int goodsId, int childNum);

        /**
         * Three overloads, adding cartId and then isGroupBuy; the argument count picks which one
         * runs.
         */
        void cartOrderConfirm(String tenantId);

        void cartOrderConfirm(String tenantId, String cartId);

        void cartOrderConfirm(String tenantId, String cartId, int isGroupBuy);

        void getRealThirdUrl(String appId);

        void getShareHeHuanData(int vipFlag);

        void deleteHhFamliyUser(int vipFlag);

        void giftMembersRule();

        void userEquityRecordList(int type);

        void onlineConsultationPage();

        void imgOnlineConsultationPageList();

        void getServiceData(LocationCacheBean locationCacheBean);

        void categoryDetailList(long typeId);

        void initAndLoginHeHuanSign(String password);

        void getChargeList();

        void createVipOrder(BuyVipBody body);

        void updatePsychicStatus(int status);

        void payCreate(PayCreateBody body);

        void getHomeData();

        void saveCAteringOrder(CateringSaveOrderParm order);

        void cancelGiveVip(Integer vipId);

        void giveVipDetail();

        void giveVip(String phone);

        void saveAddress(OnsiteAddressResult.AdressBean addressBean);

        void delAddress(OnsiteAddressResult.AdressBean addressBean);

        void editAddress(OnsiteAddressResult.AdressBean addressBean);

        void getGoodsCateringInfo(String goodsId);

        void saveOrder(SaveOrderParm order);

        void serviceTypeListV2(String categoryId);

        void consultList();

        void orderList();

        /**
         * goods_id and spec_id are both Strings, so the compiler does not catch them passed in the
         * wrong order.
         */
        void updateCart(String goods_id, String spec_id, int count);

        void serviceListByTypeId(long typeId);

        /**
         * Takes a boxed Integer, so null can be passed; cancelGiveVip, cmsGptChat and acceptVip
         * likewise take Integer ids.
         */
        void serviceListByCouponId(Integer couponId);

        void getServiceInfo(String goods_id);

        void logoutHeHuan();

        /**
         * Two cancelOrder overloads: one by int id with a CommonCallBack<Integer>, one by order
         * bean.
         */
        void cancelOrder(int orderId, CommonCallBack<Integer> cancelOrderCallBack);

        void cancelOrder(OnsiteOrderListResult.OrderListBean order);

        void cmsGptChat(int payloadType, Integer orderId);

        void acceptVip(Integer vipId, String accountId);

        void orderIdConfirm(String orderId);

        void orderDetail(int orderId);

        void saveComplaint(SaveOrderComplaintParm saveOrderComplaintParm);

        void checkLimit(int isShowDoctorEquity);

        void getTenantListByServiceType();
    }
}
