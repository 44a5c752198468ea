package com.ixrotec.common.bean;

/**
 * An image of a post: its address and its size as width*height.
 */
public class ImageParam {
    public String imgUrl;
    public String imgSize;

    public ImageParam(String imgUrl, String imgSize) {
        this.imgUrl = imgUrl;
        this.imgSize = imgSize;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getImgSize() {
        return imgSize;
    }
}
