/*
 * Fetches one content item's detail by source id, source type and type id on the io scheduler,
 * then converts it into an AudioEntity and delivers it to the callback on the main thread. A null
 * result or payload reports error -1 "empty", and a failed request reports -1 with the exception
 * message.
 */
package com.sylera.her.audio.manager;

import com.sylera.her.audio.controller.AudioEntityConverter;
import com.sylera.her.audio.http.ApiUtil;
import com.sylera.her.audio.player.data.model.AudioEntity;
import com.blankj.utilcode.util.CollectionUtils;
import com.ixrotec.common.CommonCallBack;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 按资源 id 取单条内容详情，转换为播放实体。
 */
public class AudioDetailManager {

    private AudioDetailManager() {
    }

    private static class SingletonHolder {
        private static final AudioDetailManager instance = new AudioDetailManager();
    }

    public static AudioDetailManager getInstance() {
        return SingletonHolder.instance;
    }

    public void getContentDetail(String sourceId, int sourceType, int typeId, CommonCallBack<AudioEntity> callBack) {
        ApiUtil.getApiInstance().getYunTingContentDetail(sourceId, sourceType, typeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The request runs even with a null callback; its result is then dropped.
                    if (callBack == null) {
                        return;
                    }
                    if (result != null && result.getD() != null) {
                        // The single detail object is wrapped in a one-element list because the
                        // converter works on lists, and the first converted entry is the answer.
                        List<AudioEntity> list = AudioEntityConverter.getInstance()
                                .convert4PlatformCustom(CollectionUtils.newArrayList(result.getD()));
                        callBack.onSuccess(list.get(0));
                    } else {
                        callBack.onError(-1, "empty");
                    }
                }, throwable -> {
                    if (callBack != null) {
                        callBack.onError(-1, throwable.getMessage());
                    }
                });
    }
}
