/*
 * Plain holder of a picture's URL and its size text, made Parcelable so it can travel in an Intent
 * or Bundle.
 */
package com.sylera.pocketradio.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** One picture of a feed or album: its URL and its size as "w*h". */
public class ImageBean implements Parcelable {
    public String imgUrl;
    public String imgSize;

    public ImageBean() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them; changing one order without the
     * other swaps URL and size.
     */
    protected ImageBean(Parcel in) {
        imgUrl = in.readString();
        imgSize = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgUrl);
        dest.writeString(imgSize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds instances from a parcel through this CREATOR field.
     */
    public static final Creator<ImageBean> CREATOR = new Creator<ImageBean>() {
        @Override
        public ImageBean createFromParcel(Parcel in) {
            return new ImageBean(in);
        }

        @Override
        public ImageBean[] newArray(int size) {
            return new ImageBean[size];
        }
    };
}
