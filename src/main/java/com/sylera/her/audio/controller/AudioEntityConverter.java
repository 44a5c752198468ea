/*
 * Maps content beans into AudioEntity lists for the player. Every method returns a new mutable
 * list, empty rather than null, and null inputs or null beans are skipped. Entities built here
 * without a play address get one from the content detail when AudioPlayerController starts them.
 */
package com.sylera.her.audio.controller;

import android.text.TextUtils;

import com.sylera.her.audio.manager.MusicDataSource;
import com.sylera.her.audio.model.AudioAlbumContentInfoBean;
import com.sylera.her.audio.player.data.model.AudioEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 把接口返回的内容转换成播放实体。
 */
public class AudioEntityConverter {

    private AudioEntityConverter() {
    }

    /**
     * The holder class defers building the instance until getInstance first runs, and class
     * initialisation makes that thread-safe.
     */
    private static class SingletonHolder {
        private static final AudioEntityConverter instance = new AudioEntityConverter();
    }

    public static AudioEntityConverter getInstance() {
        return SingletonHolder.instance;
    }

    /** 平台 / 自定义内容列表 -> 播放列表 */
    public List<AudioEntity> convert4PlatformCustom(List<AudioAlbumContentInfoBean> beans) {
        List<AudioEntity> list = new ArrayList<>();
        if (beans == null) {
            return list;
        }
        for (AudioAlbumContentInfoBean bean : beans) {
            if (bean == null) {
                continue;
            }
            AudioEntity entity = new AudioEntity();
            // The play id is sourceId, or the numeric id as text when sourceId is null or empty;
            // for example, id 42 with no sourceId gives "42".
            entity.setPlayId(TextUtils.isEmpty(bean.sourceId) ? String.valueOf(bean.id) : bean.sourceId);
            entity.setPlayUrl(bean.sourceText);
            // The play address and the encrypted address both take sourceText as given.
            entity.setEncryptUrl(bean.sourceText);
            entity.setSourceType(bean.sourceType);
            entity.setDisplayType(bean.typeId);
            entity.setDisplayName(bean.typeName);
            entity.setName(bean.title);
            entity.setCover(bean.imgUrl);
            entity.setSinger(bean.singer);
            entity.setAlbumId(bean.albumId);
            entity.setAlbumName(bean.albumName);
            entity.setLrcUrl(bean.lrcUrl);
            entity.setVideoUrl(bean.videoUrl);
            entity.setDuration(bean.duration);
            // FM stations (type 6) are live streams
            entity.setLive(bean.typeId == 6);
            list.add(entity);
        }
        return list;
    }

    /** 单曲点播：按资源 id 建一条待解析地址的歌曲 */
    public List<AudioEntity> convert4MiguSongSingle(String sourceId) {
        List<AudioEntity> list = new ArrayList<>();
        AudioEntity entity = new AudioEntity();
        entity.setPlayId(sourceId);
        entity.setSourceType(4);
        // No play URL is set, so the controller looks one up by this id; sourceType 4 and the
        // music display type are the values it passes to that lookup.
        entity.setDisplayType(MusicDataSource.TYPE_MUSIC);
        entity.setDisplayName("歌曲");
        list.add(entity);
        return list;
    }

    /** 单个实体 -> 只含它一份拷贝的播放列表 */
    public List<AudioEntity> convert4AudioEntity(AudioEntity audioEntity) {
        List<AudioEntity> list = new ArrayList<>();
        if (audioEntity != null) {
            // A new entity built from the argument is added, so setters called on the list entry
            // do not act on the caller's object.
            list.add(new AudioEntity(audioEntity));
        }
        return list;
    }
}
