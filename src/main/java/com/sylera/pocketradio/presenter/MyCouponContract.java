/*
 * Declares the coupon screen's contract: the presenter requests the current coupon list and the
 * coupon history, and the view gets each result as a flag plus data through callbacks that default
 * to empty bodies.
 */
package com.sylera.pocketradio.presenter;

import com.sylera.pocketradio.model.result.MyCouponHistoryListResult;
import com.sylera.pocketradio.model.result.MyCouponListResult;
import com.ixrotec.common.mvp.IPresent;
import com.ixrotec.common.mvp.IView;

public interface MyCouponContract {
    interface View extends IView{
        default void getMyCouponListCallBack(boolean result, MyCouponListResult dataBean){};
        default void getMyCouponHistroyListCallBack(boolean result, MyCouponHistoryListResult dataBean){};
    }

    interface Presenter extends IPresent<View>{
        void getMyCouponList();
        void getMyCouponHistroyList();
    }
}
