/*
 * Describes one video: cover image URL and size, length and video URL.
 */
package com.sylera.pocketradio.model.bean;

public class VideoBean {

    /**
     * 图片大小
     */
    public String imgSize;

    /**
     * 图片地址
     */
    public String imgUrl;

    /**
     * 视频时长
     */
    public Integer videoTime;

    /**
     * 视频地址
     */
    public String videoUrl;
}
