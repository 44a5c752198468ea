/*
 * Declares the catering, service, cart, health-report and chat requests a goods presenter handles,
 * together with the view callbacks that receive their results. All View callbacks have empty
 * default bodies, so a view implements only the ones it uses. Some callbacks put the success flag
 * first and others put it last, so each signature has to be checked before overriding.
 */
package com.sylera.pocketradio.presenter;

import com.sylera.pocketradio.model.bean.CartDetailEntity;
import com.sylera.pocketradio.model.bean.CateringTypeBean;
import com.sylera.pocketradio.model.bean.HomeServiceMainBean;
import com.sylera.pocketradio.model.result.GptResultBean;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.bean.OnsiteServiceResult;
import com.ixrotec.common.mvp.IPresent;
import com.ixrotec.common.mvp.IView;

import java.util.List;

public interface GoodsContract {
    interface View extends IView {

        default void getCateringTagResult(List<CateringTypeBean> typeList, boolean isSuccess) {

        }

        default void getServiceListByTenantIdResult(List<OnsiteServiceResult.ServiceBean> serviceBeanList, boolean isSuccess) {

        }

        default void reportHealthDataResult(boolean isSuccess) {

        }

        /**
         * The chat result also carries a content string beside the result bean.
         */
        default void cmsGptChatResult(boolean isSuccess, GptResultBean result, String content){

        }

        default void serviceTypeListV2Result(boolean isSuccess, List<HomeServiceMainBean> serviceTypeList) {

        }

        default void serviceListByTypeIdResult(OnsiteServiceResult bean, boolean isSuccess) {

        }

        default void updateCartResult(CartDetailEntity cartDetailEntity, boolean isSuccess){

        }

        default void cartDetailResult(CartDetailEntity cartDetailEntity, boolean isSuccess){

        }

        default void clearCartResult(boolean isSuccess){

        }
    }

    interface Presenter extends IPresent<View> {

        void getCateringTag(String typeGroupId);

        void serviceTypeListV2(String originId);

        void getServiceListByTenantId(String tenantId, String serviceGroupId);

        void cmsGptChat(int from, Integer type);

        /**
         * Unlike the other requests, reportHealthData takes a CommonCallBack<Boolean>, so a caller
         * can receive the outcome without being the attached view.
         */
        void reportHealthData(String type, String date, String data, String unit, CommonCallBack<Boolean> callBack);

        void serviceListByCouponId(Integer couponId);

        void updateCart(String tenantId, String serviceId, int count);

        void cartDetail(String serviceId, String codeId, String qrCode);

        void clearCart(String tenantId);
    }
}
