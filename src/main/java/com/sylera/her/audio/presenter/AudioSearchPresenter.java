/*
 * Fetches recommended albums for a type over the network and hands them to the attached view on
 * the main thread; a failure reaches the view as false with a null result.
 */
package com.sylera.her.audio.presenter;

import com.sylera.her.audio.http.ApiUtil;
import com.ixrotec.common.mvp.BasePresent;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** 按频道类型取推荐专辑。 */
public class AudioSearchPresenter extends BasePresent<AudioSearchContract.View> implements AudioSearchContract.Presenter {

    public AudioSearchPresenter() {
    }

    @Override
    public void getRecommendList(int type) {
        // The request runs on the io scheduler and its result is delivered on the Android main
        // thread. getView() is checked again in each branch because the view may have detached
        // before the response arrives.
        ApiUtil.getApiInstance().albumListByTypeId(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    AudioSearchContract.View view = getView();
                    if (view != null) {
                        // Success needs both a non-null response and a non-null getD(). Otherwise
                        // the view gets false and null, the same as on an error.
                        boolean ok = result != null && result.getD() != null;
                        view.getRecommendListResult(ok, ok ? result.getD() : null);
                    }
                }, e -> {
                    AudioSearchContract.View view = getView();
                    if (view != null) {
                        view.getRecommendListResult(false, null);
                    }
                });
    }
}
