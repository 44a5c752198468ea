/*
 * Lets the activity prepare the data with request and hand itself over with attachV.
 */
package com.sylera.pocketradio.ui.ecgtest.listener;

import com.sylera.pocketradio.ui.ecgtest.EcgMainActivity;

public interface IPresenter {
    void attachV(EcgMainActivity activity);
    void request();
}
