/*
 * A list row for a sectioned adapter that is either a header, with a title and an optional
 * AudioAlbumListBean in headBean, or an item, with its bean in t and a template number.
 * getItemType maps the row to the header type, to template 2 through 6, or to the default of 2.
 * The row can also carry a BaseQuickAdapter through getAdapter and setAdapter.
 */
package com.sylera.her.audio.model;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.JSectionEntity;
import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;

public class MusicNewSectionEntity extends JSectionEntity implements Serializable {
    public static final int TEMPLATE_TYPE_2 = 2;
    public static final int TEMPLATE_TYPE_3 = 3;
    public static final int TEMPLATE_TYPE_4 = 4;
    public static final int TEMPLATE_TYPE_5 = 5;
    public static final int TEMPLATE_TYPE_6 = 6;
    public AudioAlbumListBean t;
    public int itemType;
    /**
     * This is an arbitrary adapter attached to the row; nothing here sets it, so it stays null
     * until setAdapter is called.
     */
    public BaseQuickAdapter adapter;
    public AudioAlbumListBean headBean;
    public boolean isHeader;
    public String header;

    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
    }

    public MusicNewSectionEntity(boolean isHeader, String header, AudioAlbumListBean headBean) {
        this.isHeader = isHeader;
        this.header = header;
        this.headBean = headBean;
    }

    /**
     * An item row leaves isHeader false, header null and headBean null.
     */
    public MusicNewSectionEntity(AudioAlbumListBean audioAlbumInfoBean, int itemType) {
        this.itemType = itemType;
        t = audioAlbumInfoBean;
    }

    @Override
    public int getItemType() {
        if (isHeader()) {
            return SectionEntity.HEADER_TYPE;
        }
        // Only templates 2 to 6 pass through unchanged; anything else, such as 0 or 7, falls back
        // to 2.
        return itemType == TEMPLATE_TYPE_2 || itemType == TEMPLATE_TYPE_3 || itemType == TEMPLATE_TYPE_4
                || itemType == TEMPLATE_TYPE_5 || itemType == TEMPLATE_TYPE_6 ? itemType : TEMPLATE_TYPE_2;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }
}
