/*
 * Carries one playable item's id, URL, live flag, gain in dB and type. It can be sent through a
 * Parcel or copied field by field, and the parcel constructor reads fields in exactly the order
 * writeToParcel writes them.
 */
package com.sylera.m4.publicmediaplayer.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 播放媒体基础信息：播放 id、地址、是否直播、响度增益与类型。
 */
public class MediaInfo implements Parcelable {
    protected String playId;
    protected String playUrl;
    protected boolean isLive;
    protected double gainDb;
    protected int musicType;

    public MediaInfo() {
    }

    /**
     * Protected so a subclass can read these fields first and then its own; the read order must
     * match writeToParcel.
     */
    protected MediaInfo(Parcel in) {
        playId = in.readString();
        playUrl = in.readString();
        // The boolean is sent as one byte, 1 for live and 0 otherwise; any nonzero byte reads back
        // as true.
        isLive = in.readByte() != 0;
        gainDb = in.readDouble();
        musicType = in.readInt();
    }

    /**
     * Copies each field; a null info throws NullPointerException.
     */
    public MediaInfo(MediaInfo info) {
        playId = info.playId;
        playUrl = info.playUrl;
        isLive = info.isLive;
        gainDb = info.gainDb;
        musicType = info.musicType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(playId);
        dest.writeString(playUrl);
        dest.writeByte((byte) (isLive ? 1 : 0));
        dest.writeDouble(gainDb);
        dest.writeInt(musicType);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents are reported.
        return 0;
    }

    public String getPlayId() {
        return playId;
    }

    public void setPlayId(String playId) {
        this.playId = playId;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public boolean isLive() {
        return isLive;
    }

    public void setLive(boolean live) {
        isLive = live;
    }

    public double getGainDb() {
        return gainDb;
    }

    public void setGainDb(double gainDb) {
        this.gainDb = gainDb;
    }

    public int getMusicType() {
        return musicType;
    }

    public void setMusicType(int musicType) {
        this.musicType = musicType;
    }

    /**
     * Always builds a plain MediaInfo, so a subclass needs its own CREATOR to get its extra fields
     * back.
     */
    public static final Creator<MediaInfo> CREATOR = new Creator<MediaInfo>() {
        @Override
        public MediaInfo createFromParcel(Parcel in) {
            return new MediaInfo(in);
        }

        @Override
        public MediaInfo[] newArray(int size) {
            return new MediaInfo[size];
        }
    };
}
