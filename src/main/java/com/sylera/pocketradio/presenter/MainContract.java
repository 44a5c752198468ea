/*
 * Declares the main screen's contract: results for the H5 activity check, tenant entrance, profile
 * update, coupon count and album entrance. The View methods default to no-ops, so an implementer
 * overrides only what it displays.
 */
package com.sylera.pocketradio.presenter;

import com.sylera.pocketradio.model.bean.AlbumEntranceBean;
import com.sylera.pocketradio.model.result.CheckH5ActivityResult;
import com.sylera.pocketradio.model.result.MyCouponCountResult;
import com.sylera.pocketradio.model.result.TenantEntranceResult;
import com.ixrotec.common.mvp.IPresent;
import com.ixrotec.common.mvp.IView;

public interface MainContract {

    interface View extends IView {

        default void checkH5ActivityResult(boolean result, CheckH5ActivityResult dataBean) {
        }

        default void tenantEntranceResult(boolean result, TenantEntranceResult dataBean) {
        }

        default void updateUserMsgResult(boolean result) {
        }

        default void getMyCouponCountResult(boolean result, MyCouponCountResult dataBean) {
        }

        default void albumEntranceResult(boolean result, AlbumEntranceBean dataBean) {
        }

    }

    interface Presenter extends IPresent<View> {

        void checkH5Activity();

        void tenantEntrance();

        /**
         * sex is a nullable Integer, while height, weight and birthday are sent as strings;
         * MainPresenter forwards all of them to the API in this order.
         */
        void updateUserMsg(String avatar, String nickname, Integer sex,String birthday, String height,String weight);

        void getMyCouponCount();

        void albumEntrance();
    }
}
