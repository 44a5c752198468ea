/*
 * Declares the contract between the health screen and its presenter. The View methods default to
 * empty bodies, so an implementer overrides only the results it shows. The Presenter requests
 * health details, chat content and health-data reports.
 */
package com.sylera.pocketradio.presenter;

import com.sylera.pocketradio.model.result.GptResultBean;
import com.sylera.pocketradio.model.result.UserHelthResult;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.mvp.IPresent;
import com.ixrotec.common.mvp.IView;

public interface HealthContract {

    interface View extends IView {

        default void reportHealthDataResult(boolean result) {
        }

        default void healthDetailResult(boolean result, UserHelthResult dataBean, String msg) {
        }

        default void cmsGptChatResult(boolean result, GptResultBean dataBean, String msg) {
        }

    }

    interface Presenter extends IPresent<View> {

        /**
         * The order of the time and value parameters differs from the GoodsContract version of
         * this method.
         */
        void reportHealthData(String appId, String time, String value, String type, CommonCallBack<Boolean> callback);

        void healthDetail(int dateType);

        void cmsGptChat(int queryType, Integer typeId);
    }
}
