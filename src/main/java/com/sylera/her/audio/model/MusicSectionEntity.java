/*
 * A list row for a sectioned adapter that is either a header title or an item wrapping an
 * AudioAlbumInfoBean with a template number 1, 2 or 3. The header flag is checked first in
 * getItemType, so header rows never report a template.
 */
package com.sylera.her.audio.model;

import com.chad.library.adapter.base.entity.JSectionEntity;
import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;

public class MusicSectionEntity extends JSectionEntity implements Serializable {
    public static final int TEMPLATE_TYPE_1 = 1;
    public static final int TEMPLATE_TYPE_2 = 2;
    public static final int TEMPLATE_TYPE_3 = 3;
    public AudioAlbumInfoBean infoBean;
    public AudioAlbumInfoBean t;
    public int itemType;
    public boolean isHeader;
    public String header;

    public MusicSectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    /**
     * infoBean and t are given the same reference, so a change made through one is seen through
     * the other.
     */
    public MusicSectionEntity(AudioAlbumInfoBean audioAlbumInfoBean, int itemType) {
        this.itemType = itemType;
        infoBean = audioAlbumInfoBean;
        t = audioAlbumInfoBean;
    }

    @Override
    public int getItemType() {
        if (isHeader()) {
            return SectionEntity.HEADER_TYPE;
        }
        // The fallback is template 2 rather than 1, so an item built with itemType 0 or 4 renders
        // as template 2.
        return itemType == TEMPLATE_TYPE_1 || itemType == TEMPLATE_TYPE_2 || itemType == MusicSectionEntity.TEMPLATE_TYPE_3 ? itemType : TEMPLATE_TYPE_2;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }
}
