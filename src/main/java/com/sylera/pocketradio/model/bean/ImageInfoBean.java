/*
 * Serializable image item that can feed the XBanner widget directly, which shows imgUrl as the
 * picture and title as the caption.
 */
package com.sylera.pocketradio.model.bean;

import com.stx.xhb.xbanner.entity.BaseBannerInfo;

import java.io.Serializable;

public class ImageInfoBean implements Serializable , BaseBannerInfo {
    public String imgUrl;
    public String title;
    public String content;
    public int id;

    /**
     * The banner loads whatever imgUrl holds.
     */
    @Override
    public Object getXBannerUrl() {
        return imgUrl;
    }

    /**
     * Returns the title field as the banner caption.
     */
    @Override
    public String getXBannerTitle() {
        return title;
    }
}
