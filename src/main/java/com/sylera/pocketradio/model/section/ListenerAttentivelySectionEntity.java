/*
 * Wraps a ConsultListResult.ListBean, or a section title, as one row of a sectioned list. The
 * header constructor sets only header and isHeader. The item constructor sets only the entry and
 * itemType, so isHeader stays false for items.
 */
package com.sylera.pocketradio.model.section;

import com.sylera.pocketradio.model.result.ConsultListResult;
import com.chad.library.adapter.base.entity.JSectionEntity;
import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;

public class ListenerAttentivelySectionEntity extends JSectionEntity implements Serializable {
    public final static int TEMPLATE_TYPE_1 = 1;
    public final static int TEMPLATE_TYPE_NONE = -1;

    public ListenerAttentivelySectionEntity(boolean isHeader, String header){
        this.header = header;
        this.isHeader = isHeader;
    }

    public ListenerAttentivelySectionEntity(ConsultListResult.ListBean t, int itemType){
        this.itemType = itemType;
        this.t = t;
    }

    public ConsultListResult.ListBean t;

    public int itemType;

    public boolean isHeader;

    public String header;

    /**
     * Only TEMPLATE_TYPE_1 is accepted for items. itemType 2 returns -1, as does itemType 0 from
     * the header constructor when isHeader is false.
     */
    @Override
    public int getItemType() {
        if(isHeader()){
            return SectionEntity.HEADER_TYPE;
        }else if(itemType == TEMPLATE_TYPE_1){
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
