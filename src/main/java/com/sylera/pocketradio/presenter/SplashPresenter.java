/*
 * Presenter typed on SplashActivity itself rather than on a contract View interface.
 */
package com.sylera.pocketradio.presenter;

import com.sylera.pocketradio.ui.activity.SplashActivity;
import com.ixrotec.common.mvp.BasePresent;

public class SplashPresenter extends BasePresent<SplashActivity> {


    public SplashPresenter() {

    }


    public void getConfigGlobal() {
    }


}
