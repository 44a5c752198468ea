/*
 * Fetches the song channel's recommended list through the search endpoint, using type TYPE_MUSIC
 * and three empty string arguments, and converts the payload's list into AudioEntity objects.
 */
package com.sylera.her.audio.manager;

import com.sylera.her.audio.controller.AudioEntityConverter;
import com.sylera.her.audio.http.ApiUtil;
import com.sylera.her.audio.player.data.model.AudioEntity;
import com.ixrotec.common.CommonCallBack;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 歌曲频道的推荐歌曲列表。
 */
public class MusicDataSource {

    /** 歌曲频道类型 */
    public static final int TYPE_MUSIC = 1;

    private MusicDataSource() {
    }

    private static class SingletonHolder {
        private static final MusicDataSource instance = new MusicDataSource();
    }

    public static MusicDataSource getInstance() {
        return SingletonHolder.instance;
    }

    public void getSongList(CommonCallBack<List<AudioEntity>> callBack) {
        // The request runs on the io scheduler and results are observed on the main thread, so the
        // callback may update views directly.
        ApiUtil.getApiInstance().yuntingSearch(TYPE_MUSIC, "", "", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A null result or payload reports -1 "empty", and a request failure reports
                    // -1 with the exception message.
                    if (result != null && result.getD() != null) {
                        callBack.onSuccess(AudioEntityConverter.getInstance().convert4PlatformCustom(result.getD().list));
                    } else {
                        callBack.onError(-1, "empty");
                    }
                }, throwable -> callBack.onError(-1, throwable.getMessage()));
    }
}
