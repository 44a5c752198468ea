/*
 * Image entry with a size string, URL and optional size number that can go in an Android Parcel
 * and feed the XBanner widget. writeToParcel and the Parcel constructor must use the same field
 * order: imgUrl, imgSize, then a presence byte that says whether an int follows. CREATOR rebuilds
 * instances from that stream.
 */
package com.sylera.pocketradio.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.stx.xhb.xbanner.entity.BaseBannerInfo;

public class ImgVoDTO implements Parcelable, BaseBannerInfo {
    public String imgSize;
    public String imgUrl;
    public Integer size;

    public ImgVoDTO() {
    }

    /**
     * Always an empty caption, so banners of these items show no title.
     */
    @Override
    public String getXBannerTitle() {
        return "";
    }

    @Override
    public Object getXBannerUrl() {
        return imgUrl;
    }

    /**
     * Must read in exactly the order writeToParcel wrote; a 0 byte means size was null and no int
     * follows.
     */
    protected ImgVoDTO(Parcel in) {
        imgUrl = in.readString();
        imgSize = in.readString();
        if (in.readByte() == 0) {
            size = null;
        } else {
            size = in.readInt();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgUrl);
        dest.writeString(imgSize);
        // Writes a marker byte so null survives the trip: null writes only 0, while size 5 writes
        // 1 and then 5.
        if (size == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(size);
        }
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable needs this static field to build single objects and arrays from a Parcel.
     */
    public static final Creator<ImgVoDTO> CREATOR = new Creator<ImgVoDTO>() {
        @Override
        public ImgVoDTO createFromParcel(Parcel in) {
            return new ImgVoDTO(in);
        }

        @Override
        public ImgVoDTO[] newArray(int size) {
            return new ImgVoDTO[size];
        }
    };
}
