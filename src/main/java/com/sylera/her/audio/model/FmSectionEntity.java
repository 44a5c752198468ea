/*
 * A list row for a sectioned adapter that is either a header holding a title string or an item
 * wrapping one AudioAlbumContentInfoBean. The adapter reads isHeader and getItemType to choose the
 * layout.
 */
package com.sylera.her.audio.model;

import com.chad.library.adapter.base.entity.JSectionEntity;
import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;

public class FmSectionEntity extends JSectionEntity implements Serializable {
    public static final int TEMPLATE_TYPE_1 = 1;
    public AudioAlbumContentInfoBean t;
    public int itemType;
    public boolean isHeader;
    public String header;

    /**
     * A header row leaves t null and itemType 0.
     */
    public FmSectionEntity(boolean isHeader, String header) {
        this.header = header;
        this.isHeader = isHeader;
    }

    public FmSectionEntity(AudioAlbumContentInfoBean audioAlbumListBean, int itemType) {
        this.itemType = itemType;
        t = audioAlbumListBean;
    }

    @Override
    public int getItemType() {
        if (isHeader()) {
            return SectionEntity.HEADER_TYPE;
        }
        // Every non-header row reports template 1 whatever itemType holds; for example, itemType 3
        // still yields 1.
        return itemType == TEMPLATE_TYPE_1 ? itemType : TEMPLATE_TYPE_1;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }
}
