/*
 * Carries one playable audio item on top of MediaInfo, adding source, display, album, lyric and
 * encrypted-URL data, progress, and UI-only list flags. The fields move through three paths that
 * must stay in step: a Parcel written by writeToParcel and read back by the Parcel constructor,
 * CREATOR or readFromParcel; the copy constructor used by clone; and audioToDbEntity, which maps
 * them onto an AudioSugar record. equals picks its matching rule from the other entity's source
 * type and compares play IDs or query-stripped play URLs, while hashCode uses only playId.
 */
package com.sylera.her.audio.player.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.sylera.m4.publicmediaplayer.entity.MediaInfo;
import com.ixrotec.common.sugar.AudioSugar;

import java.util.Objects;

public class AudioEntity extends MediaInfo {
    public AudioEntity() {
    }

    /**
     * The reads must follow exactly the order and types of writeToParcel, after the superclass has
     * consumed its own part; for example, miguIndex comes straight after lastTime, not at the end.
     */
    protected AudioEntity(Parcel in) {
        super(in);
        sourceType = in.readInt();
        displayType = in.readInt();
        displayName = in.readString();
        name = in.readString();
        cover = in.readString();
        singer = in.readString();
        albumId = in.readString();
        albumName = in.readString();
        lastTime = in.readLong();
        miguIndex = in.readInt();
        lrcUrl = in.readString();
        encryptUrl = in.readString();
        duration = in.readInt();
        progress = in.readInt();
    }

    //备注：如果新加的属性字段则需要在copy里面加入对应的值

    /**
     * 当前 音频列表操作模式
     */
    transient public int mode = MODE_BROWSE;
    /**
     * 浏览状态
     */
    public static final int MODE_BROWSE = 0;
    /**
     * 编辑操作状态
     */
    public static final int MODE_EDIT = 1;
    /**
     * 是否已选中
     */
    transient public boolean isCheck;
    /**
     * 是否是播放的音乐
     */
    transient public boolean isPlay;
    /**
     * The fields from sourceType through miguIndex travel through the Parcel, the copy constructor
     * and the AudioSugar mapping.
     */
    private int sourceType;
    private int displayType;
    private String displayName;
    private String name;
    private String cover;
    private String singer;
    private String albumId;
    private String albumName;
    private long lastTime;
    private String lrcUrl;
    private String encryptUrl;
    private int duration;
    private int progress;
    private int miguIndex;

    /**
     * tags, publishTime, videoUrl and updateTime are kept only by the copy constructor; they are
     * not parcelled and not written to AudioSugar.
     */
    private String tags;
    public Long publishTime;//发布时间
    public String videoUrl;//mv播放地址
    protected long updateTime;

    @Override
    public AudioEntity clone() {
        return new AudioEntity(this);
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public Long getPublishTime() {
        // A null publish time is replaced by 0 and stored, so this getter writes to the field and
        // never returns null.
        if (publishTime == null)
            publishTime = new Long(0);
        return publishTime;
    }

    public void setPublishTime(Long publishTime) {
        this.publishTime = publishTime;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getDisplayType() {
        return displayType;
    }

    // display types 2, 4 and 5 are grouped under parent type 9
    public int getDisplayTypeParseParent() {
        // For example, display type 4 reports 9, while type 3 is returned unchanged as 3.
        if (displayType == 2
                || displayType == 4
                || displayType == 5) {
            return 9;
        } else {
            return displayType;
        }
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getAlbumName() {
        return albumName;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getLrcUrl() {
        return lrcUrl;
    }

    public void setLrcUrl(String lrcUrl) {
        this.lrcUrl = lrcUrl;
    }

    public String getEncryptUrl() {
        return encryptUrl;
    }

    public void setEncryptUrl(String encryptUrl) {
        this.encryptUrl = encryptUrl;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getMiguIndex() {
        return miguIndex;
    }

    public void setMiguIndex(int miguIndex) {
        this.miguIndex = miguIndex;
    }

    /**
     * The write order sets the wire format; the Parcel constructor and readFromParcel must read
     * the same types in the same order.
     */
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(sourceType);
        dest.writeInt(displayType);
        dest.writeString(displayName);
        dest.writeString(name);
        dest.writeString(cover);
        dest.writeString(singer);
        dest.writeString(albumId);
        dest.writeString(albumName);
        dest.writeLong(lastTime);
        dest.writeInt(miguIndex);
        dest.writeString(lrcUrl);
        dest.writeString(encryptUrl);
        dest.writeInt(duration);
        dest.writeInt(progress);
    }

    /**
     * This reads only this class's fields, in writeToParcel order, and does not read the
     * superclass part first.
     */
    public void readFromParcel(Parcel in) {
        sourceType = in.readInt();
        displayType = in.readInt();
        displayName = in.readString();
        name = in.readString();
        cover = in.readString();
        singer = in.readString();
        albumId = in.readString();
        albumName = in.readString();
        lastTime = in.readLong();
        miguIndex = in.readInt();
        lrcUrl = in.readString();
        encryptUrl = in.readString();
        duration = in.readInt();
        progress = in.readInt();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof AudioEntity)) return false;

        // comparison rule depends on the other entity's source type
        int sourceType = ((AudioEntity) o).getSourceType();
        // The branch is chosen from o's source type, so a.equals(b) can take a different rule than
        // b.equals(a) when the two types differ.
        boolean sourceResult = false;
        if (sourceType == 1
                || sourceType == 3
                || sourceType == 5
                || sourceType == 6) {
            // When both play IDs are null or empty, the IDs cannot tell the items apart, so their
            // play URLs are compared instead.
            if (TextUtils.isEmpty(playId) && TextUtils.isEmpty(((AudioEntity) o).playId)) {
                sourceResult = checkUrl(playUrl, ((AudioEntity) o).getPlayUrl());
            } else {
                // The int source types are boxed here, so Objects.equals compares their values.
                sourceResult = Objects.equals(playId, ((AudioEntity) o).playId)
                        && Objects.equals(getSourceType(), ((AudioEntity) o).getSourceType());
            }
        } else if (sourceType == 4) {
            // Source type 4 also needs the same miguIndex; the same playId with index 2 against
            // index 3 counts as different.
            sourceResult = Objects.equals(playId, ((AudioEntity) o).playId)
                    && miguIndex == ((AudioEntity) o).miguIndex
                    && Objects.equals(getSourceType(), ((AudioEntity) o).getSourceType());
        } else {
            // Every other source type, including 0 and 2, compares only the URLs and ignores
            // playId.
            sourceResult = checkUrl(playUrl, ((AudioEntity) o).getPlayUrl());
        }

        return sourceResult;
    }

    /**
     * 校验资源地址是否相同
     *
     * @param myUrl
     * @param checkUrl
     * @return
     */
    private boolean checkUrl(String myUrl, String checkUrl) {
        boolean urlResult = false;
        // String.valueOf turns a null checkUrl into "null", so two null URLs do not match here,
        // and the empty check below then also returns false.
        if (TextUtils.equals(myUrl, String.valueOf(checkUrl))) {
            urlResult = true;
        } else {
            if (!TextUtils.isEmpty(myUrl) && !TextUtils.isEmpty(checkUrl)) {
                // The stripping uses getPlayUrl() rather than myUrl, and everything from the first
                // '?' is removed; for example, "a.mp3?t=1" and "a.mp3?t=2" both become "a.mp3" and
                // are equal.
                String myPlayUrl = getPlayUrl();
                myPlayUrl = myPlayUrl.indexOf("?") > -1 ? myPlayUrl.substring(0, myPlayUrl.indexOf("?")) : myPlayUrl;
                String checkPlayUrl = checkUrl;
                checkPlayUrl = checkPlayUrl.indexOf("?") > -1 ? checkPlayUrl.substring(0, checkPlayUrl.indexOf("?")) : checkPlayUrl;
                urlResult = TextUtils.equals(myPlayUrl, checkPlayUrl);
            }
        }
        return urlResult;
    }

    @Override
    public int hashCode() {
        // Starting from 0, 31 * 0 + playId.hashCode() is just the play ID's hash, or 0 when playId
        // is null. Entities that match only by URL with empty IDs therefore share a bucket.
        int result = 0;
        result = 31 * result + (playId != null ? playId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // tags, publishTime, videoUrl, updateTime and the UI flags are left out of this text.
        return "AudioEntity{" +
                "sourceType=" + sourceType +
                ", displayType=" + displayType +
                ", displayName=" + displayName +
                ", name='" + name + '\'' +
                ", cover='" + cover + '\'' +
                ", singer='" + singer + '\'' +
                ", albumId='" + albumId + '\'' +
                ", albumName='" + albumName + '\'' +
                ", lastTime=" + lastTime +
                ", musicType=" + musicType +
                ", playId='" + playId + '\'' +
                ", playUrl='" + playUrl + '\'' +
                ", isLive=" + isLive +
                ", gainDb=" + gainDb +
                ", lrcUrl=" + lrcUrl +
                ", encryptUrl=" + encryptUrl +
                ", duration=" + duration +
                ", progress=" + progress +
                ", miguIndex=" + miguIndex +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the Parcel, so this returns 0.
        return 0;
    }

    /**
     * Both creation paths go through the protected Parcel constructor, so the superclass data is
     * read before this class's fields.
     */
    public static final Parcelable.Creator<AudioEntity> CREATOR = new Parcelable.Creator<AudioEntity>() {
        @Override
        public AudioEntity createFromParcel(Parcel in) {
            return new AudioEntity(in);
        }

        @Override
        public AudioEntity[] newArray(int size) {
            return new AudioEntity[size];
        }
    };

    /**
     * The inherited musicType, playId, playUrl and live flag are copied along with this class's
     * fields; gainDb, tags, publishTime, videoUrl, updateTime and the UI flags are not stored.
     */
    public AudioSugar audioToDbEntity() {
        AudioSugar audioSugar = new AudioSugar();
        audioSugar.setSourceType(getSourceType());
        audioSugar.setDisplayType(getDisplayType());
        audioSugar.setDisplayName(getDisplayName());
        audioSugar.setName(getName());
        audioSugar.setCover(getCover());
        audioSugar.setSinger(getSinger());
        audioSugar.setAlbumId(getAlbumId());
        audioSugar.setAlbumName(getAlbumName());
        audioSugar.setLastTime(getLastTime());
        audioSugar.setMusicType(getMusicType());
        audioSugar.setPlayId(getPlayId());
        audioSugar.setPlayUrl(getPlayUrl());
        audioSugar.setLive(isLive());
        audioSugar.setLrcUrl(getLrcUrl());
        audioSugar.setEncryptUrl(getEncryptUrl());
        audioSugar.setDuration(getDuration());
        audioSugar.setProgress(getProgress());
        audioSugar.setMiguIndex(getMiguIndex());
        return audioSugar;
    }

    /**
     * super(audioEntity) copies the inherited MediaInfo state. Unlike the Parcel path, this
     * constructor also copies tags, publishTime, videoUrl, updateTime and the transient mode,
     * isCheck and isPlay flags, so a clone keeps its list-selection state.
     */
    public AudioEntity(AudioEntity audioEntity) {
        super(audioEntity);
        sourceType = audioEntity.sourceType;
        displayType = audioEntity.displayType;
        displayName = audioEntity.displayName;
        name = audioEntity.name;
        cover = audioEntity.cover;
        singer = audioEntity.singer;
        albumId = audioEntity.albumId;
        albumName = audioEntity.albumName;
        lastTime = audioEntity.lastTime;
        lrcUrl = audioEntity.lrcUrl;
        duration = audioEntity.duration;
        progress = audioEntity.progress;
        miguIndex = audioEntity.miguIndex;
        encryptUrl = audioEntity.encryptUrl;
        tags = audioEntity.tags;
        publishTime = audioEntity.publishTime;
        videoUrl = audioEntity.videoUrl;
        mode = audioEntity.mode;
        isCheck = audioEntity.isCheck;
        isPlay = audioEntity.isPlay;
        updateTime = audioEntity.updateTime;
    }
}
