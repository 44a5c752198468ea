/*
 * Runs album search and recommendation requests on the io scheduler and delivers results to the
 * view on the main thread. Success requires a response code of 0 and a non-empty list at the
 * expected depth; anything else reports false with null. Both methods skip the request when no
 * view is attached.
 */
package com.sylera.pocketradio.presenter;

import com.sylera.her.audio.http.ApiUtil;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.ixrotec.common.mvp.BasePresent;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AudioSearchPresenter extends BasePresent<AudioSearchContract.View> implements AudioSearchContract.Presenter {

    @Override
    public void yunTingAlbumSearch(String key) {
        if (getView() == null) {
            return;
        }

        // Always asks for the first page of up to 50 results; callers have no paging parameter.
        ApiUtil.getApiInstance().yunTingAlbumSearch(key,1,50)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        // The list sits two levels down, at getD().list.result, so each level is
                        // null-checked before CollectionUtils tests for emptiness; an empty list
                        // counts as failure.
                        if (result != null && result.getC()==0 && result.getD()!=null && result.getD().list != null && !CollectionUtils.isEmpty(result.getD().list.result)) {
                            getView().yunTingAlbumSearchResult(true,result.getD().list.result);
                        } else {
                            getView().yunTingAlbumSearchResult(false,null);
                        }
                    }
                }, e -> {
                    // The error is posted to the main handler, so the failure callback runs in a
                    // later message on the UI thread.
                    ThreadUtils.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (getView() != null) {
                                getView().yunTingAlbumSearchResult(false,null);
                            }
                        }
                    });

                });
    }

    @Override
    public void yunTingAlbumRecommend() {
        if (getView() == null) {
            return;
        }

        ApiUtil.getApiInstance().yunTingAlbumRecommend()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        // Here the list sits directly under getD(), one level shallower than in
                        // the search response.
                        if (result != null && result.getC()==0 && result.getD()!=null && !CollectionUtils.isEmpty(result.getD().list)) {
                            getView().yunTingAlbumRecommend(true,result.getD().list);
                        } else {
                            getView().yunTingAlbumRecommend(false,null);
                        }
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().yunTingAlbumRecommend(false,null);
                    }
                });
    }
}
