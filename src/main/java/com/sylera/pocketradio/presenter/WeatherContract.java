/*
 * Declares empty View and Presenter contracts that only inherit the base MVP interfaces.
 */
package com.sylera.pocketradio.presenter;

import com.ixrotec.common.mvp.IPresent;
import com.ixrotec.common.mvp.IView;

public interface WeatherContract {

    interface View extends IView {
    }

    interface Presenter extends IPresent<View> {
    }
}
