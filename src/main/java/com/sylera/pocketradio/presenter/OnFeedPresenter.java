/*
 * Requests the category list with the fixed argument "1", so no caller can vary it, on an IO
 * thread and hands the outcome to the attached view on the main thread. Success needs a non-null
 * response whose getC() is 0 and whose getD() is non-null; any other response gives (null, false).
 * Errors are posted to the UI thread through ThreadUtils before the view is told of failure, and
 * nothing is delivered when no view is attached.
 */
package com.sylera.pocketradio.presenter;

import com.sylera.pocketradio.http.ApiUtil;
import com.blankj.utilcode.util.ThreadUtils;
import com.ixrotec.common.mvp.BasePresent;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OnFeedPresenter extends BasePresent<OnFeedContract.View> implements OnFeedContract.Presenter {

    public static final String TAG = "OnSiteMainPresenter";
    public boolean hehuanIslogin = false;

    public OnFeedPresenter() {
    }


    @Override
    public void categoryList() {
        ApiUtil.getApiInstance().categoryList("1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listBaseResult -> {
                    if (listBaseResult != null && listBaseResult.getC() == 0 && listBaseResult.getD() != null) {
                        if (getView() != null) {
                            getView().categoryListResult(listBaseResult.getD(), true);
                        }
                    } else {
                        if (getView() != null) {
                            getView().categoryListResult(null, false);
                        }
                    }
                }, throwable -> {
                    ThreadUtils.runOnUiThread(() -> {
                        if (getView() != null) {
                            getView().categoryListResult(null, false);
                        }
                    });
                });
    }


}
