package com.sylera.her.audio.player.data.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前播放列表与正在播放的曲目。
 */
public class PlayListDataSource {

    private List<AudioEntity> playList = new ArrayList<>();
    private AudioEntity playSong;

    private PlayListDataSource() {
    }

    private static class SingletonHolder {
        private static final PlayListDataSource instance = new PlayListDataSource();
    }

    public static PlayListDataSource getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Replaces the play list; the playing song stays the current one. The list is kept by
     * reference, so a screen showing it (and loading more pages into it) shares it.
     */
    public synchronized void setNewData(List<AudioEntity> list) {
        playList = list != null ? list : new ArrayList<>();
    }

    public synchronized List<AudioEntity> getPlayList() {
        return playList;
    }

    public synchronized void clearPlayList() {
        playList = new ArrayList<>();
    }

    public synchronized AudioEntity getPlaySong() {
        return playSong;
    }

    public synchronized AudioEntity getCurrPlaySongCanNullInfo() {
        return playSong;
    }

    public synchronized void setPlaySong(AudioEntity song) {
        playSong = song;
    }

    /** Index of the playing song in the list, -1 when it is not there. */
    public synchronized int getPlaySongPos() {
        return playSong == null ? -1 : playList.indexOf(playSong);
    }

    /** The song after the playing one (wrapping round), or null for an empty list. */
    public synchronized AudioEntity getNextSong() {
        if (playList.isEmpty()) {
            return null;
        }
        int pos = getPlaySongPos();
        return playList.get((pos + 1) % playList.size());
    }

    /** The song before the playing one (wrapping round), or null for an empty list. */
    public synchronized AudioEntity getPreSong() {
        if (playList.isEmpty()) {
            return null;
        }
        int pos = getPlaySongPos();
        return playList.get(pos <= 0 ? playList.size() - 1 : pos - 1);
    }
}
