/*
 * Names what a play timing is counted against: a channel type or an album. Because the constructor
 * is private, instances come only from the two factories.
 */
package com.sylera.her.audio.model;

/** 一次播放计时的来源：按频道类型或按专辑。 */
public class PlayInfo {
    /**
     * The by field holds one of these two values, and it tells how to read source.
     */
    public static final int BY_TYPE = 1;
    public static final int BY_ALBUM = 2;

    /** 频道类型（按类型）或专辑 id（按专辑） */
    public int source;
    public int by;

    private PlayInfo(int by, int source) {
        this.by = by;
        this.source = source;
    }

    public static PlayInfo buildPlayInfoByType(int type) {
        return new PlayInfo(BY_TYPE, type);
    }

    public static PlayInfo buildPlayInfoByAlbum(int albumId) {
        return new PlayInfo(BY_ALBUM, albumId);
    }

    @Override
    public String toString() {
        return "PlayInfo{by=" + by + ", source=" + source + '}';
    }
}
