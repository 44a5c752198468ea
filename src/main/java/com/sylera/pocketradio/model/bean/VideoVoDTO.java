/*
 * Holds a video with its cover image, cover size and length. It passes between components as a
 * Parcelable and also feeds a banner with the cover. The Parcel constructor and writeToParcel
 * share one order: the three strings, then videoTime, then size, with each boxed number behind a
 * presence byte.
 */
package com.sylera.pocketradio.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.stx.xhb.xbanner.entity.BaseBannerInfo;

/**
 * 低质量的视频
 */
public class VideoVoDTO implements Parcelable, BaseBannerInfo {
    /**
     * imgSize : 720*1280
     * imgUrl : 视频封面
     */
    public String videoUrl;
    public String imgUrl;
    public String imgSize;
    public Integer size;
    /**
     * 视频长度 秒
     */
    public Long videoTime;
    public VideoVoDTO() {
    }

    protected VideoVoDTO(Parcel in) {
        videoUrl = in.readString();
        imgUrl = in.readString();
        imgSize = in.readString();
        // Reads videoTime before size to match the write order, even though size is declared
        // first; swapping either side alone would corrupt both values.
        if (in.readByte() == 0) {
            videoTime = null;
        } else {
            videoTime = in.readLong();
        }
        if (in.readByte() == 0) {
            size = null;
        } else {
            size = in.readInt();
        }
    }

    @Override
    public Object getXBannerUrl() {
        return imgUrl;
    }

    @Override
    public String getXBannerTitle() {
        return "";
    }

    public static final Creator<VideoVoDTO> CREATOR = new Creator<VideoVoDTO>() {
        @Override
        public VideoVoDTO createFromParcel(Parcel in) {
            return new VideoVoDTO(in);
        }

        @Override
        public VideoVoDTO[] newArray(int size) {
            return new VideoVoDTO[size];
        }
    };

    /**
     * Replaces a null length with 0 and stores it, so callers can unbox without a null check and
     * the field stays 0 afterwards.
     */
    public Long getVideoTime() {
        if (videoTime==null){
            videoTime=0L;
        }
        return videoTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoUrl);
        dest.writeString(imgUrl);
        dest.writeString(imgSize);
        if (videoTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(videoTime);
        }
        if (size == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(size);
        }
    }
}
