/*
 * A search list row that is either a section title or an album, told apart by the type the adapter
 * reads.
 */
package com.sylera.pocketradio.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sylera.her.audio.model.AudioAlbumInfoBean;

/** A row of the search list: type 1 a title, type 2 an album. */
public class SearchItemBean implements MultiItemEntity {
    /**
     * Fixed at construction; the title constructor leaves data null and the album constructor
     * leaves title null.
     */
    public final int itemType;
    public String title;
    public AudioAlbumInfoBean data;

    public SearchItemBean(int itemType, String title) {
        this.itemType = itemType;
        this.title = title;
    }

    public SearchItemBean(int itemType, AudioAlbumInfoBean data) {
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
