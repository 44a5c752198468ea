/*
 * Keeps listening history in the AudioSugar table, newest first by lastTime, with one row per
 * track as matched by AudioEntity.equals. updateHistoryToDb snapshots the playing song from
 * PlayListDataSource with its time and progress, replaces any matching row and trims the table to
 * 200 rows. Every reader goes through getHistoryList, which sorts the rows and rebuilds entities
 * with toEntity. The methods that touch the table directly are synchronized on the instance, so
 * writes and reads don't interleave. Database errors are logged and swallowed, so readers may get
 * an empty or partial list.
 */
package com.sylera.her.audio.manager;

import android.text.TextUtils;

import com.sylera.her.audio.controller.AudioPlayerController;
import com.sylera.her.audio.player.data.model.AudioEntity;
import com.sylera.her.audio.player.data.model.PlayListDataSource;
import com.ixrotec.common.logger.QLogUtil;
import com.ixrotec.common.sugar.AudioSugar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 收听历史：每个曲目一条记录（AudioSugar），按最后收听时间倒序。
 */
public class AudioHistoryManager {

    private static final String TAG = "AudioHistoryManager";
    /**
     * Row cap: once the table holds this many rows before a write, every row past the newest 200
     * is deleted.
     */
    private static final int MAX_HISTORY = 200;

    private AudioHistoryManager() {
    }

    private static class SingletonHolder {
        private static final AudioHistoryManager instance = new AudioHistoryManager();
    }

    public static AudioHistoryManager getInstance() {
        return SingletonHolder.instance;
    }

    /** 写入 / 更新正在播放的曲目 */
    public synchronized void updateHistoryToDb(int playEvent) {
        AudioEntity song = PlayListDataSource.getInstance().getPlaySong();
        // A song with neither a play URL nor a play id is skipped; && binds tighter than ||, so
        // both must be empty.
        if (song == null || TextUtils.isEmpty(song.getPlayUrl()) && TextUtils.isEmpty(song.getPlayId())) {
            return;
        }
        try {
            song.setLastTime(System.currentTimeMillis());
            // Progress is taken only for non-live tracks, not at the start event, and only when
            // the player reports a position above zero, so a saved progress is never overwritten
            // with 0.
            if (!song.isLive() && playEvent != AudioReportManager.PLAYEVENT_START) {
                int position = AudioPlayerController.getInstance().getCurrentPosition();
                if (position > 0) {
                    song.setProgress(position);
                }
            }
            // Listed before the save, so the size checked below does not count the new row.
            List<AudioSugar> all = AudioSugar.listAll(AudioSugar.class);
            // Deleting every stored row equal to the song and then saving a fresh one keeps one
            // row per track, carrying the new lastTime and progress.
            for (AudioSugar sugar : all) {
                if (song.equals(toEntity(sugar))) {
                    sugar.delete();
                }
            }
            song.audioToDbEntity().save();
            // Example: with 200 rows and no match, the save makes 201 rows, and index 200 of the
            // sorted list, the oldest, is deleted.
            if (all.size() >= MAX_HISTORY) {
                List<AudioSugar> sorted = sortedRecords();
                for (int i = MAX_HISTORY; i < sorted.size(); i++) {
                    sorted.get(i).delete();
                }
            }
        } catch (Exception e) {
            QLogUtil.logD(TAG, "updateHistoryToDb failed: " + e);
        }
    }

    public synchronized List<AudioEntity> getHistoryList() {
        List<AudioEntity> list = new ArrayList<>();
        try {
            for (AudioSugar sugar : sortedRecords()) {
                list.add(toEntity(sugar));
            }
        } catch (Exception e) {
            QLogUtil.logD(TAG, "getHistoryList failed: " + e);
        }
        return list;
    }

    public synchronized void deleteByList(List<AudioEntity> entities) {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        try {
            // Each stored row is rebuilt and compared with the given entities using equals; the
            // break stops the inner loop because that row is already deleted.
            for (AudioSugar sugar : AudioSugar.listAll(AudioSugar.class)) {
                AudioEntity stored = toEntity(sugar);
                for (AudioEntity e : entities) {
                    if (stored.equals(e)) {
                        sugar.delete();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            QLogUtil.logD(TAG, "deleteByList failed: " + e);
        }
    }

    /** 最近收听的一条 */
    public AudioEntity getLastAudioEntity() {
        List<AudioEntity> list = getHistoryList();
        return list.isEmpty() ? null : list.get(0);
    }

    /** 某个频道类型最近收听的一条 */
    public AudioEntity getLastAudioEntity(int type) {
        for (AudioEntity e : getHistoryList()) {
            // Matches either the display type or the parent-parsed type, and the first hit is the
            // most recent, because the list is newest first.
            if (e.getDisplayType() == type || e.getDisplayTypeParseParent() == type) {
                return e;
            }
        }
        return null;
    }

    /** 某个专辑最近收听的一条 */
    public AudioEntity getLastAudioEntity(int typeId, String srcId, int sourceType) {
        if (TextUtils.isEmpty(srcId)) {
            return null;
        }
        for (AudioEntity e : getHistoryList()) {
            // Display type, source type and album id must all match.
            if (e.getDisplayType() == typeId && e.getSourceType() == sourceType && TextUtils.equals(e.getAlbumId(), srcId)) {
                return e;
            }
        }
        return null;
    }

    /** 历史里保存的同一曲目（带进度），没有时为 null */
    public AudioEntity getAudioEntity(AudioEntity entity) {
        if (entity == null) {
            return null;
        }
        // Returns the stored copy, whose progress and lastTime come from the database rather than
        // from the passed entity.
        for (AudioEntity e : getHistoryList()) {
            if (e.equals(entity)) {
                return e;
            }
        }
        return null;
    }

    private List<AudioSugar> sortedRecords() {
        List<AudioSugar> all = new ArrayList<>(AudioSugar.listAll(AudioSugar.class));
        // Comparing b to a sorts descending, so the largest timestamp comes first.
        Collections.sort(all, (a, b) -> Long.compare(b.getLastTime(), a.getLastTime()));
        return all;
    }

    /**
     * Copies the stored columns back into a fresh AudioEntity, which is used both for display and
     * for equals matching against the playing song.
     */
    private static AudioEntity toEntity(AudioSugar s) {
        AudioEntity e = new AudioEntity();
        e.setSourceType(s.getSourceType());
        e.setDisplayType(s.getDisplayType());
        e.setDisplayName(s.getDisplayName());
        e.setName(s.getName());
        e.setCover(s.getCover());
        e.setSinger(s.getSinger());
        e.setAlbumId(s.getAlbumId());
        e.setAlbumName(s.getAlbumName());
        e.setLastTime(s.getLastTime());
        e.setMusicType(s.getMusicType());
        e.setPlayId(s.getPlayId());
        e.setPlayUrl(s.getPlayUrl());
        e.setLive(s.isLive());
        e.setLrcUrl(s.getLrcUrl());
        e.setEncryptUrl(s.getEncryptUrl());
        e.setDuration(s.getDuration());
        e.setProgress(s.getProgress());
        e.setMiguIndex(s.getMiguIndex());
        return e;
    }
}
