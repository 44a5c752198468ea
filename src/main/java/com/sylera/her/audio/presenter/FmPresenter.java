/*
 * Implements the FM presenter. Three of the four methods send a network request through ApiUtil on
 * the io scheduler, switch to the main thread, and pass the response's getD() to the matching view
 * callback. The collected list comes through FmCollectManager's callback instead. Every result
 * path looks up the view again and drops the result if none is attached; errors and responses
 * without getD() report false with null.
 */
package com.sylera.her.audio.presenter;

import com.sylera.her.audio.http.ApiUtil;
import com.sylera.her.audio.manager.FmCollectManager;
import com.sylera.her.audio.model.AudioAlbumContentInfoBean;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.mvp.BasePresent;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** FM 省份、电台与收藏列表的请求。 */
public class FmPresenter extends BasePresent<FmContract.View> implements FmContract.Presenter {

    @Override
    public void getRadioProvinceList() {
        // A null response or a null getD() counts as failure, the same as a thrown error.
        ApiUtil.getApiInstance().getRadioProvinceList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    FmContract.View view = getView();
                    if (view != null) {
                        boolean ok = result != null && result.getD() != null;
                        view.getRadioProvinceListResult(ok, ok ? result.getD() : null);
                    }
                }, e -> {
                    FmContract.View view = getView();
                    if (view != null) {
                        view.getRadioProvinceListResult(false, null);
                    }
                });
    }

    /** 收藏列表：取最新的收藏并更新收藏缓存 */
    @Override
    public void getCollectLsit() {
        // The manager refreshes its own collected cache and calls back with the list. No scheduler
        // is set here, so the thread that onSuccess and onError run on depends on the manager.
        FmCollectManager.getInstance().updateFmCollectCacheData(new CommonCallBack<List<AudioAlbumContentInfoBean>>() {
            @Override
            public void onSuccess(List<AudioAlbumContentInfoBean> list) {
                FmContract.View view = getView();
                if (view != null) {
                    // The list is passed on as given, so an empty list still reports success.
                    view.getCollectLsitResult(true, list);
                }
            }

            @Override
            public void onError(int code, String msg) {
                FmContract.View view = getView();
                if (view != null) {
                    // The error code and message are dropped; the view only learns that loading
                    // failed.
                    view.getCollectLsitResult(false, null);
                }
            }
        });
    }

    @Override
    public void radioList(String province) {
        // The province string is sent to the API as is, with no null or empty check here.
        ApiUtil.getApiInstance().radioList(province)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    FmContract.View view = getView();
                    if (view != null) {
                        boolean ok = result != null && result.getD() != null;
                        view.onRadioListResult(ok, ok ? result.getD() : null);
                    }
                }, e -> {
                    FmContract.View view = getView();
                    if (view != null) {
                        view.onRadioListResult(false, null);
                    }
                });
    }

    @Override
    public void getYunTingRadioList(String province) {
        // Follows the same flow as radioList against a second station-list request, and reports
        // through onYunTingRadioLisResult.
        ApiUtil.getApiInstance().getYunTingRadioList(province)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    FmContract.View view = getView();
                    if (view != null) {
                        boolean ok = result != null && result.getD() != null;
                        view.onYunTingRadioLisResult(ok, ok ? result.getD() : null);
                    }
                }, e -> {
                    FmContract.View view = getView();
                    if (view != null) {
                        view.onYunTingRadioLisResult(false, null);
                    }
                });
    }
}
