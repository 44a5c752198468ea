/*
 * Adds a hide callback to DefNotification. The setters are overridden only so that chained calls
 * keep the subclass type.
 */
package com.ixrotec.common.util;

import android.app.Activity;

/**
 * The in-app notice of the blood-pressure meter; tells its callback when it goes away.
 */
public class YuwellNotification extends DefNotification {

    public interface CallBack {
        void onHide(int reason);
    }

    private CallBack callBack;

    public YuwellNotification(Activity activity) {
        super(activity);
    }

    @Override
    public YuwellNotification setContentView(int layoutId) {
        super.setContentView(layoutId);
        return this;
    }

    @Override
    public YuwellNotification setDuration(long duration) {
        super.setDuration(duration);
        return this;
    }

    public YuwellNotification setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    @Override
    protected void onHidden() {
        if (callBack != null) {
            // The reason is always 0, whether the notice was hidden by its timer or by a call to
            // hide with or without animation.
            callBack.onHide(0);
        }
    }
}
