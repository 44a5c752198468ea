/*
 * Wraps a MyAlbumInfoBean, or a section title, as one row of a sectioned list. The header
 * constructor sets only isHeader and header. The item constructor sets only the album and
 * itemType, so isHeader stays false for items.
 */
package com.sylera.pocketradio.model.section;

import com.sylera.pocketradio.model.bean.MyAlbumInfoBean;
import com.chad.library.adapter.base.entity.JSectionEntity;
import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;

public class MyAlbumSectionEntity extends JSectionEntity implements Serializable {
    public final static int TEMPLATE_TYPE_1 = 1;
    public final static int TEMPLATE_TYPE_2 = 2;
    public final static int TEMPLATE_TYPE_NONE = -1;

    public MyAlbumSectionEntity(boolean isHeader, String header){
        this.isHeader = isHeader;
        this.header = header;
    }

    public MyAlbumSectionEntity(MyAlbumInfoBean t, int itemType){
        this.itemType = itemType;
        this.t = t;
    }

    public MyAlbumInfoBean t;

    public int itemType;

    public boolean isHeader;

    public String header;

    /**
     * Types 1 and 2 pass through unchanged, and anything else becomes TEMPLATE_TYPE_NONE. For
     * example, itemType 3 returns -1, and so does a header-constructor row with isHeader false.
     */
    @Override
    public int getItemType() {
        if(isHeader()){
            return SectionEntity.HEADER_TYPE;
        }else if(itemType == TEMPLATE_TYPE_1 || itemType == TEMPLATE_TYPE_2){
            return itemType;
        }else{
            return TEMPLATE_TYPE_NONE;
        }
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }
}
