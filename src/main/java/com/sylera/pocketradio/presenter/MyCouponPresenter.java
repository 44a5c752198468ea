/*
 * Fetches the current coupon list and the coupon history list from the app ApiUtil and reports
 * each outcome to the attached view. Both requests run on an IO thread and deliver on the Android
 * main thread, so view callbacks run on the UI thread. A response counts as success only when
 * getC() is 0 and getD() is non-null; anything else, and any error, reaches the view as (false,
 * null). A callback is skipped when no view is attached at delivery time.
 */
package com.sylera.pocketradio.presenter;

import com.sylera.pocketradio.http.ApiUtil;
import com.ixrotec.common.mvp.BasePresent;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyCouponPresenter extends BasePresent<MyCouponContract.View> implements MyCouponContract.Presenter {
    public MyCouponPresenter() {
    }

    @Override
    public void getMyCouponHistroyList() {
        ApiUtil.getApiInstance().myCouponHistoryList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(feedResultBaseResult -> {

                    // Both parts must hold: a response with getC() of 0 but a null getD() still
                    // goes to the else branch and is reported as (false, null).
                    if (feedResultBaseResult.getC() == 0 && feedResultBaseResult.getD() != null) {
                        if (getView() != null) {
                            getView().getMyCouponHistroyListCallBack(true, feedResultBaseResult.getD());
                        }
                    } else {
                        if (getView() != null) {
                            getView().getMyCouponHistroyListCallBack(false, null);
                        }
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().getMyCouponHistroyListCallBack(false, null);
                    }
                    // The trace is printed after the view is notified, and it is printed whether
                    // or not a view is attached.
                    throwable.printStackTrace();
                });
    }

    @Override
    public void getMyCouponList() {
        ApiUtil.getApiInstance().myCouponList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(feedResultBaseResult -> {

                    if (feedResultBaseResult.getC() == 0 && feedResultBaseResult.getD() != null) {
                        if (getView() != null) {
                            getView().getMyCouponListCallBack(true, feedResultBaseResult.getD());
                        }
                    } else {
                        if (getView() != null) {
                            getView().getMyCouponListCallBack(false, null);
                        }
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().getMyCouponListCallBack(false, null);
                    }
                    throwable.printStackTrace();
                });
    }
}
