/*
 * Keeps the play history as one JSON array under a single SharedPreferences key, using SPUtils and
 * GsonUtils. Each operation reads the whole list, changes it in memory and writes it all back, so
 * the cost grows with the number of records. save assigns an id the first time it is called on a
 * record and uses that id afterwards to replace the stored copy. delete matches records by that
 * same id.
 */
package com.ixrotec.common.sugar;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * One listened track of the play history, kept on the device. Records are stored as a JSON list in
 * SharedPreferences ("audio_sugar"); save() inserts or updates by id, delete() removes the record.
 */
public class AudioSugar {

    private static final String SP_NAME = "audio_sugar";
    private static final String KEY = "records";

    /**
     * A null id means the record has never been saved. save sets it, and delete refuses to act
     * while it is null.
     */
    private Long id;
    private int sourceType;
    private int displayType;
    private String displayName;
    private String name;
    private String cover;
    private String singer;
    private String albumId;
    private String albumName;
    private long lastTime;
    private int musicType;
    private String playId;
    private String playUrl;
    private boolean live;
    private String lrcUrl;
    private String encryptUrl;
    private int duration;
    private int progress;
    private int miguIndex;

    public Long getId() { return id; }

    public int getSourceType() { return sourceType; }
    public void setSourceType(int sourceType) { this.sourceType = sourceType; }
    public int getDisplayType() { return displayType; }
    public void setDisplayType(int displayType) { this.displayType = displayType; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getCover() { return cover; }
    public void setCover(String cover) { this.cover = cover; }
    public String getSinger() { return singer; }
    public void setSinger(String singer) { this.singer = singer; }
    public String getAlbumId() { return albumId; }
    public void setAlbumId(String albumId) { this.albumId = albumId; }
    public String getAlbumName() { return albumName; }
    public void setAlbumName(String albumName) { this.albumName = albumName; }
    public long getLastTime() { return lastTime; }
    public void setLastTime(long lastTime) { this.lastTime = lastTime; }
    public int getMusicType() { return musicType; }
    public void setMusicType(int musicType) { this.musicType = musicType; }
    public String getPlayId() { return playId; }
    public void setPlayId(String playId) { this.playId = playId; }
    public String getPlayUrl() { return playUrl; }
    public void setPlayUrl(String playUrl) { this.playUrl = playUrl; }
    public boolean isLive() { return live; }
    public void setLive(boolean live) { this.live = live; }
    public String getLrcUrl() { return lrcUrl; }
    public void setLrcUrl(String lrcUrl) { this.lrcUrl = lrcUrl; }
    public String getEncryptUrl() { return encryptUrl; }
    public void setEncryptUrl(String encryptUrl) { this.encryptUrl = encryptUrl; }
    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }
    public int getProgress() { return progress; }
    public void setProgress(int progress) { this.progress = progress; }
    public int getMiguIndex() { return miguIndex; }
    public void setMiguIndex(int miguIndex) { this.miguIndex = miguIndex; }

    /**
     * A missing key gives the empty default, and a JSON string that Gson parses to null also gives
     * an empty list, so callers always get a list they can change.
     */
    private static List<AudioSugar> read() {
        String json = SPUtils.getInstance(SP_NAME).getString(KEY, "");
        if (json.isEmpty()) {
            return new ArrayList<>();
        }
        List<AudioSugar> list = GsonUtils.fromJson(json, new TypeToken<List<AudioSugar>>() { }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    private static void write(List<AudioSugar> list) {
        // The final true asks SPUtils to commit synchronously, so the write is on disk before save
        // or delete returns.
        SPUtils.getInstance(SP_NAME).put(KEY, GsonUtils.toJson(list), true);
    }

    /** Every record, in the order saved. */
    public static synchronized <T> List<T> listAll(Class<T> type) {
        List<T> out = new ArrayList<>();
        for (AudioSugar s : read()) {
            out.add(type.cast(s));
        }
        return out;
    }

    /**
     * type is ignored. The whole key is removed, so the next read returns an empty list.
     */
    public static synchronized <T> void deleteAll(Class<T> type) {
        SPUtils.getInstance(SP_NAME).remove(KEY, true);
    }

    /** Inserts (giving the record an id) or replaces the record with the same id. */
    public synchronized long save() {
        List<AudioSugar> list = read();
        if (id == null) {
            // The new id is one more than the largest stored id. For example, stored ids 1, 2 and
            // 5 give 6, and an empty list gives 1. After the record with the highest id is
            // deleted, its id can be given out again.
            long max = 0;
            for (AudioSugar s : list) {
                max = Math.max(max, s.id == null ? 0 : s.id);
            }
            id = max + 1;
            list.add(this);
        } else {
            boolean found = false;
            // The loop does not stop at the first match, so every stored record with this id is
            // replaced by this object.
            for (int i = 0; i < list.size(); i++) {
                if (id.equals(list.get(i).id)) {
                    list.set(i, this);
                    found = true;
                }
            }
            // A record whose id is not stored yet is appended under that same id.
            if (!found) {
                list.add(this);
            }
        }
        write(list);
        return id;
    }

    public synchronized boolean delete() {
        if (id == null) {
            return false;
        }
        List<AudioSugar> list = read();
        // Every record with this id is removed. The list is written back even when nothing
        // matched.
        boolean removed = list.removeIf(s -> id.equals(s.id));
        write(list);
        return removed;
    }
}
