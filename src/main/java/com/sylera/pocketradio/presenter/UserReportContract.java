/*
 * Pairs a report request, taking UserReportPresenter.FeedbackParam and a Context, with one
 * abstract reportSuccess(boolean) callback that every view must implement.
 */
package com.sylera.pocketradio.presenter;

import android.content.Context;

import com.ixrotec.common.mvp.IPresent;
import com.ixrotec.common.mvp.IView;

public interface UserReportContract {
    interface View extends IView {
        void reportSuccess(boolean isSuccess);
    }

    interface Presenter extends IPresent<View> {

        void report(UserReportPresenter.FeedbackParam param, Context context);
    }
}
