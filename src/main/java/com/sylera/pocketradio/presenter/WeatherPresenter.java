/*
 * Binds the weather contract to the shared base presenter, adding only a log tag.
 */
package com.sylera.pocketradio.presenter;

import com.ixrotec.common.mvp.BasePresent;

public class WeatherPresenter extends BasePresent<WeatherContract.View> implements WeatherContract.Presenter {

    public static final String TAG = "WeatherPresenter";





}
