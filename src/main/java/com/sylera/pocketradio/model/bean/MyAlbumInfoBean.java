/*
 * Represents one album item, an image or a video with owner and timestamps, that can pass between
 * Android components as a Parcelable and feed a banner view. The Parcel constructor and
 * writeToParcel must stay in step. Both handle id, createTime and uid as presence-flagged longs,
 * then the two media objects, then isSelect. getShowImgUrl picks the picture to display, and
 * getXBannerUrl delegates to it.
 */
package com.sylera.pocketradio.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.stx.xhb.xbanner.entity.BaseBannerInfo;

public class MyAlbumInfoBean implements Parcelable, BaseBannerInfo {

    public MyAlbumInfoBean() {
    }

    protected MyAlbumInfoBean(Parcel in) {
        // A leading byte of 0 marks a null Long; any other value means a long follows, mirroring
        // writeToParcel.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        if (in.readByte() == 0) {
            createTime = null;
        } else {
            createTime = in.readLong();
        }
        if (in.readByte() == 0) {
            uid = null;
        } else {
            uid = in.readLong();
        }
        imgVo = in.readParcelable(ImgVoDTO.class.getClassLoader());
        videoVo = in.readParcelable(ImgVoDTO.class.getClassLoader());
        // isCurrent is not in the parcel, so a copy rebuilt here always has it false.
        isSelect = in.readByte() != 0;
    }

    public static final Creator<MyAlbumInfoBean> CREATOR = new Creator<MyAlbumInfoBean>() {
        @Override
        public MyAlbumInfoBean createFromParcel(Parcel in) {
            return new MyAlbumInfoBean(in);
        }

        @Override
        public MyAlbumInfoBean[] newArray(int size) {
            return new MyAlbumInfoBean[size];
        }
    };

    /**
     * Fills a missing time with the current epoch milliseconds and keeps it, so repeated calls
     * return the same value.
     */
    public Long getCreateTime() {
        if (createTime == null) {
            createTime = TimeUtils.getNowMills();
        }
        return createTime;
    }

    /**
     * imgVo : 图片
     * videoVo : 视频
     */

    public Long id;
    public Long createTime;
    public ImgVoDTO imgVo;
    public VideoVoDTO videoVo;
    public Long uid;

    /**
     * 控制多选
     */
    public boolean isSelect;

    /**
     * 封装本地传递
     */
    public boolean isCurrent;

    /**
     * 获取显示的图片，无图片时使用视频封面
     */
    public String getShowImgUrl() {
        String showImgUrl = "";
        // Prefers the image's URL and falls back to the video cover. For example, with imgVo null
        // and a video cover "c.jpg", the result is "c.jpg"; with neither set, the initial value is
        // returned.
        if (imgVo != null && !StringUtils.isEmpty(imgVo.imgUrl)) {
            showImgUrl = imgVo.imgUrl;
        } else {
            if (videoVo != null && !StringUtils.isEmpty(videoVo.imgUrl)) {
                showImgUrl = videoVo.imgUrl;
            }
        }
        return showImgUrl;
    }

    /**
     * 轮播图地址
     */
    @Override
    public Object getXBannerUrl() {
        return getShowImgUrl();
    }

    @Override
    public String getXBannerTitle() {
        return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nullable Long is written as a 0 flag, or as a 1 flag followed by the value; the
        // order here must match the Parcel constructor.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        if (createTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(createTime);
        }
        if (uid == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(uid);
        }
        dest.writeParcelable(imgVo, flags);
        dest.writeParcelable(videoVo, flags);
        dest.writeByte((byte) (isSelect ? 1 : 0));
    }
}
