/*
 * Resumes playback from history. For a non-live track that has an album id, resume fetches page 1
 * of that album's content and merges the saved entity into it. The result becomes the play list
 * before the player is asked to play. The processing flag admits one resume at a time. The
 * callback's onSuccess fires before setNewData and requestPlay, and play's finally block clears
 * the flag however play ends.
 */
package com.sylera.her.audio.manager;

import android.text.TextUtils;

import com.sylera.her.audio.controller.AudioEntityConverter;
import com.sylera.her.audio.controller.AudioPlayerController;
import com.sylera.her.audio.http.ApiUtil;
import com.sylera.her.audio.player.data.model.AudioEntity;
import com.sylera.her.audio.player.data.model.PlayListDataSource;
import com.blankj.utilcode.util.CollectionUtils;
import com.ixrotec.common.CommonCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 从收听历史恢复播放：先取回曲目所在专辑的播放列表，再从上次的进度继续。
 * 回调在开始播放之前调用（调用方在回调里先停止旧的播放）。
 */
public class AudioResumeManager {

    /**
     * Set by compareAndSet in resume and cleared only in play, so every path after a successful
     * claim has to end in play.
     */
    private final AtomicBoolean processing = new AtomicBoolean(false);

    private AudioResumeManager() {
    }

    private static class SingletonHolder {
        private static final AudioResumeManager instance = new AudioResumeManager();
    }

    public static AudioResumeManager getInstance() {
        return SingletonHolder.instance;
    }

    public boolean isProcessing() {
        return processing.get();
    }

    /** 点击历史记录播放 */
    public void historyPlay(AudioEntity audioEntity, CommonCallBack<AudioEntity> callBack) {
        // Prefers the history row for this track, which holds the saved progress, over the passed
        // entity; history is read twice here.
        resume(AudioHistoryManager.getInstance().getAudioEntity(audioEntity) != null
                ? AudioHistoryManager.getInstance().getAudioEntity(audioEntity) : audioEntity, callBack);
    }

    public void resumeHistoryPlay(AudioEntity audioEntity, CommonCallBack<AudioEntity> callBack) {
        historyPlay(audioEntity, callBack);
    }

    /** 恢复最近一次收听 */
    public void resumePlay(CommonCallBack<AudioEntity> callBack) {
        AudioEntity last = AudioHistoryManager.getInstance().getLastAudioEntity();
        if (last == null) {
            if (callBack != null) {
                callBack.onError(-1, "no history");
            }
            return;
        }
        resume(last, callBack);
    }

    public void resumePlayByEntity(AudioEntity audioEntity, CommonCallBack<AudioEntity> callBack) {
        resume(audioEntity, callBack);
    }

    private void resume(AudioEntity entity, CommonCallBack<AudioEntity> callBack) {
        if (entity == null) {
            if (callBack != null) {
                callBack.onError(-1, "empty");
            }
            return;
        }
        // Busy: a second request returns silently, with neither onSuccess nor onError.
        if (!processing.compareAndSet(false, true)) {
            return;
        }
        // Live items and items without an album skip the network and play as a one-item list.
        if (TextUtils.isEmpty(entity.getAlbumId()) || entity.isLive()) {
            play(entity, null, callBack);
            return;
        }
        ApiUtil.getApiInstance().getAlbumContentList(entity.getDisplayType(), entity.getSourceType(), entity.getAlbumId(), 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    List<AudioEntity> list = null;
                    if (result != null && result.getD() != null && result.getD().list != null
                            && CollectionUtils.isNotEmpty(result.getD().list.result)) {
                        list = AudioEntityConverter.getInstance().convert4PlatformCustom(result.getD().list.result);
                    }
                    play(entity, list, callBack);
                }, throwable -> play(entity, null, callBack));
    }

    private void play(AudioEntity entity, List<AudioEntity> albumList, CommonCallBack<AudioEntity> callBack) {
        try {
            List<AudioEntity> list = new ArrayList<>();
            AudioEntity target = entity;
            if (albumList != null) {
                list.addAll(albumList);
                int index = list.indexOf(entity);
                // Example: album [A, B, C] with saved B at progress 30000 plays the album's B with
                // progress 30000 from [A, B, C]; a saved D not in the album gives [D, A, B, C] and
                // plays D.
                if (index >= 0) {
                    // keep the album's fresh data, with the saved progress
                    target = list.get(index);
                    target.setProgress(entity.getProgress());
                } else {
                    list.add(0, entity);
                }
            } else {
                list.add(entity);
            }
            if (callBack != null) {
                callBack.onSuccess(target);
            }
            PlayListDataSource.getInstance().setNewData(list);
            AudioPlayerController.getInstance().requestPlay(target);
        } finally {
            processing.set(false);
        }
    }
}
