/*
 * Wraps a DynamicMsgChildBean, or a section title, as one row of a sectioned message list. The
 * item constructor sets only t, leaving isHeader false and header null.
 */
package com.sylera.pocketradio.model.section;

import com.sylera.pocketradio.model.bean.DynamicMsgChildBean;
import com.chad.library.adapter.base.entity.JSectionEntity;

import java.io.Serializable;

public class FeedMsgSectionEntity extends JSectionEntity implements Serializable {
    public FeedMsgSectionEntity(boolean isHeader, String header){
        this.isHeader = isHeader;
        this.header = header;
    }

    public FeedMsgSectionEntity(DynamicMsgChildBean t){
        this.t = t;
    }

    public DynamicMsgChildBean t;

    /**
     * itemType starts at 1 and is not reassigned anywhere in this class.
     */
    public int itemType = 1;

    public boolean isHeader;

    public String header;

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    /**
     * Returns 1 whatever the itemType field holds, except when isHeader is true.
     */
    @Override
    public int getItemType() {
        // A header's type comes from JSectionEntity's own getItemType, unlike the sibling entities
        // that return SectionEntity.HEADER_TYPE themselves.
        if (isHeader()) {
            return super.getItemType();
        }
        return 1;
    }
}
