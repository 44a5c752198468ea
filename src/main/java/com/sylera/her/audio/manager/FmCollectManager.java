/*
 * Adds or removes FM radio favorites through the API and keeps the favorites list in memory. Each
 * successful collect or cancel triggers a refetch of the list, and its result replaces the cache
 * under a lock on the list. Readers receive copies, and isFmCollectToBean checks membership by
 * sourceId. Callbacks run on the main thread.
 */
package com.sylera.her.audio.manager;

import android.text.TextUtils;

import com.sylera.her.audio.http.ApiUtil;
import com.sylera.her.audio.model.AudioAlbumContentInfoBean;
import com.blankj.utilcode.util.ToastUtils;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.http.BaseResult;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * FM 电台收藏：收藏 / 取消收藏，并在内存中保留收藏列表。
 */
public class FmCollectManager {

    /**
     * Guarded by its own monitor, which is taken both where the list is written and where it is
     * read.
     */
    private final List<AudioAlbumContentInfoBean> collectList = new ArrayList<>();

    private FmCollectManager() {
    }

    private static class SingletonHolder {
        private static final FmCollectManager instance = new FmCollectManager();
    }

    public static FmCollectManager getInstance() {
        return SingletonHolder.instance;
    }

    public void collectRadio(String sourceId, CommonCallBack<Boolean> callBack) {
        request(ApiUtil.getApiInstance().collectRadio(sourceId), callBack);
    }

    public void cancelCollectRadio(String sourceId, CommonCallBack<Boolean> callBack) {
        request(ApiUtil.getApiInstance().cancelCollectRadio(sourceId), callBack);
    }

    private void request(Observable<BaseResult<Void>> call, CommonCallBack<Boolean> callBack) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Success means a non-null result with code 0. Anything else, including a
                    // network error, reaches the callback as onSuccess(false) and never as
                    // onError.
                    boolean ok = result != null && result.getC() == 0;
                    if (ok) {
                        // The refresh does not wait: the callback below runs before the new list
                        // arrives, so a cache read inside it may still be stale.
                        updateFmCollectCacheData(null);
                    }
                    if (callBack != null) {
                        callBack.onSuccess(ok);
                    }
                }, throwable -> {
                    if (callBack != null) {
                        callBack.onSuccess(false);
                    }
                });
    }

    public void showCollectSuccess() {
        ToastUtils.showShort("收藏成功");
    }

    /** 重新取收藏列表；callBack 可为 null */
    public void updateFmCollectCacheData(CommonCallBack<List<AudioAlbumContentInfoBean>> callBack) {
        ApiUtil.getApiInstance().radioCollectList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    synchronized (collectList) {
                        // Cleared before filling, so a null payload leaves the cache empty; a
                        // failed request leaves it unchanged.
                        collectList.clear();
                        if (result != null && result.getD() != null && result.getD().list != null) {
                            collectList.addAll(result.getD().list);
                        }
                    }
                    if (callBack != null) {
                        // Hands over a copy, not the guarded list.
                        callBack.onSuccess(getFmCollectListCache());
                    }
                }, throwable -> {
                    if (callBack != null) {
                        callBack.onError(-1, throwable.getMessage());
                    }
                });
    }

    public List<AudioAlbumContentInfoBean> getFmCollectListCache() {
        synchronized (collectList) {
            return new ArrayList<>(collectList);
        }
    }

    public boolean isFmCollectToBean(AudioAlbumContentInfoBean bean) {
        if (bean == null) {
            return false;
        }
        synchronized (collectList) {
            for (AudioAlbumContentInfoBean item : collectList) {
                // TextUtils.equals treats two null sourceIds as equal.
                if (TextUtils.equals(item.sourceId, bean.sourceId)) {
                    return true;
                }
            }
        }
        return false;
    }
}
