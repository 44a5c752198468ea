/*
 * Represents a photo or video item that passes between components as a Parcelable and supplies a
 * banner image. A non-empty videoUrl marks the item as a video, and getXBannerUrl then shows the
 * thumbnail instead of imgVo. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them: id, imgVo, thumbnail, videoUrl, uid.
 */
package com.sylera.pocketradio.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.StringUtils;
import com.stx.xhb.xbanner.entity.BaseBannerInfo;

public class PhotoBean implements Parcelable, BaseBannerInfo {
    /**
     * imgVo : 图片
     * thumbnail : 缩略图 视频
     * videoUrl : 无则不是视频
     */

    public long id;
    public ImageBean imgVo;
    public ImageBean thumbnail;
    public String videoUrl;
    public long uid;

    public PhotoBean() {
    }

    protected PhotoBean(Parcel in) {
        id = in.readLong();
        imgVo = in.readParcelable(ImageBean.class.getClassLoader());
        thumbnail = in.readParcelable(ImageBean.class.getClassLoader());
        videoUrl = in.readString();
        uid = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeParcelable(imgVo, flags);
        dest.writeParcelable(thumbnail, flags);
        dest.writeString(videoUrl);
        dest.writeLong(uid);
    }

    public static final Creator<PhotoBean> CREATOR = new Creator<PhotoBean>() {
        @Override
        public PhotoBean createFromParcel(Parcel in) {
            return new PhotoBean(in);
        }

        @Override
        public PhotoBean[] newArray(int size) {
            return new PhotoBean[size];
        }
    };

    @Override
    public Object getXBannerUrl() {
        ImageBean imageBean;
        // StringUtils.isEmpty treats null and zero-length alike, so a missing videoUrl means a
        // photo. The chosen ImageBean must be non-null, since its imgUrl is read directly.
        if (StringUtils.isEmpty(videoUrl)) {
            imageBean = imgVo;
        } else {
            imageBean = thumbnail;
        }
        return imageBean.imgUrl;
    }

    @Override
    public String getXBannerTitle() {
        return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
