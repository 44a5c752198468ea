/*
 * Banner entry implementing BaseBannerInfo, where imgUrl is the banner image and title its
 * caption.
 */
package com.sylera.pocketradio.model.result;

import com.stx.xhb.xbanner.entity.BaseBannerInfo;

public class HomeBannerResult implements BaseBannerInfo {

    public String imgUrl;

    /**
     * Not used by the banner interface methods below.
     */
    public String h5Title;
    public String h5Url;

    public String title;

    @Override
    public Object getXBannerUrl() {
        return imgUrl;
    }

    @Override
    public String getXBannerTitle() {
        return title;
    }
}
