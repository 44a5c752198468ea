/*
 * Fetches audio catalogue data for AudioMoreContract views with RxJava. Each request is subscribed
 * on the io scheduler and observed on the Android main thread, so view callbacks run on the UI
 * thread. Every method follows one pattern: a non-null response passes its getD payload with true,
 * while a null response or an error reports false with null. The view is checked again inside each
 * callback because it may detach while the request is in flight.
 */
package com.sylera.pocketradio.presenter;

import com.sylera.her.audio.http.ApiUtil;
import com.ixrotec.common.mvp.BasePresent;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AudioMorePresenter  extends BasePresent<AudioMoreContract.View> implements AudioMoreContract.Presenter {


    /**
     * Unlike musicTemplateList and getAudioHotWord, this starts the request even with no view
     * attached, and the result is then dropped.
     */
    @Override
    public void getAlbumGroupList() {
        ApiUtil.getApiInstance().getAlbumGroupList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        // Success here means only a non-null response; its code is not examined,
                        // so true can be reported while getD is null.
                        if (result != null) {
                            getView().onAlbumGroupListResult(true,result.getD());
                        } else {
                            getView().onAlbumGroupListResult(false,null);
                        }
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().onAlbumGroupListResult(false,null);
                    }
                });
    }

    @Override
    public void getAlbumGroupTagList(String groupId) {
        // groupId is forwarded as given; null or empty values are not screened here.
        ApiUtil.getApiInstance().getAlbumGroupTagList(groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        if (result != null) {
                            getView().onAlbumGroupTagListResult(true,result.getD());
                        } else {
                            getView().onAlbumGroupTagListResult(false,null);
                        }
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().onAlbumGroupTagListResult(false,null);
                    }
                });
    }

    /**
     * Passes the caller's page and limit straight to getAlbumListByTag.
     */
    @Override
    public void getAlbumListByTag(int tagId, int page, int limit) {
        ApiUtil.getApiInstance().getAlbumListByTag(tagId,page,limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        if (result != null) {
                            getView().onAlbumListByTagResult(true,result.getD());
                        } else {
                            getView().onAlbumListByTagResult(false,null);
                        }
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().onAlbumListByTagResult(false,null);
                    }
                });
    }

    /**
     * Uses a different endpoint, albumListByTagId, with a fixed page size of 40. It still reports
     * through onAlbumListByTagResult, so the view cannot tell which overload answered.
     */
    @Override
    public void getAlbumListByTag(int tagId, int page) {
        ApiUtil.getApiInstance().albumListByTagId(tagId,page,40)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        if (result != null) {
                            getView().onAlbumListByTagResult(true,result.getD());
                        } else {
                            getView().onAlbumListByTagResult(false,null);
                        }
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().onAlbumListByTagResult(false,null);
                    }
                });
    }

    @Override
    public void musicTemplateList(int templateId) {
        // Returns early without a view, so no request is made for a screen that cannot show the
        // result.
        if (getView() == null) {
            return;
        }
        // templateId is passed to the API with no range check.
        ApiUtil.getApiInstance().musicTemplateList(templateId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        if (result != null) {
                            getView().musicTemplateListResult(true,result.getD());
                        } else {
                            getView().musicTemplateListResult(false,null);
                        }
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().musicTemplateListResult(false,null);
                    }
                });
    }

    /**
     * Same early return and result mapping as musicTemplateList, carrying the hot-word payload
     * instead.
     */
    @Override
    public void getAudioHotWord() {
        if (getView() == null) {
            return;
        }
        ApiUtil.getApiInstance().getAudioHotWord()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        if (result != null) {
                            getView().getAudioHotWordResult(true,result.getD());
                        } else {
                            getView().getAudioHotWordResult(false,null);
                        }
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().getAudioHotWordResult(false,null);
                    }
                });
    }
}
