/*
 * Request body in two shapes: one video with its cover data, or a list of images, plus location,
 * weather and a target user id that are set on the fields directly. Each one-argument constructor
 * fills its own branch and leaves the other null.
 */
package com.ixrotec.common.cos;

import java.util.List;

/**
 * Body of the album upload (POST /cms/photoAlbum/uploadPhotoToSpeaker): either images or one
 * video with its cover, plus where and to whom.
 */
public class UploadVideoParams {

    public VideoBean video;
    public List<ImageBean> imgList;
    public String location;
    public String weather;
    public String toUserId;

    public UploadVideoParams() {
    }

    public UploadVideoParams(VideoBean video) {
        this.video = video;
    }

    public UploadVideoParams(List<ImageBean> imgList) {
        this.imgList = imgList;
    }

    public static class VideoBean {
        public String videoUrl;
        /** Seconds. */
        public long videoTime;
        /** Cover image. */
        public String imgUrl;
        /** width*height of the cover. */
        public String imgSize;
        /** Bytes. */
        public Long size;

        public VideoBean() {
        }

        /**
         * Stores each value as given. size may be null, and videoTime is 0 when the empty
         * constructor is used.
         */
        public VideoBean(String videoUrl, long videoTime, String imgUrl, String imgSize, Long size) {
            this.videoUrl = videoUrl;
            this.videoTime = videoTime;
            this.imgUrl = imgUrl;
            this.imgSize = imgSize;
            this.size = size;
        }
    }

    public static class ImageBean {
        public String imgUrl;
        /** width*height. */
        public String imgSize;
        /** Bytes. */
        public Long size;

        public ImageBean() {
        }

        /**
         * Stores each value as given; size may be null.
         */
        public ImageBean(String imgUrl, String imgSize, Long size) {
            this.imgUrl = imgUrl;
            this.imgSize = imgSize;
            this.size = size;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getImgSize() {
            return imgSize;
        }

        public Long getSize() {
            return size;
        }
    }
}
