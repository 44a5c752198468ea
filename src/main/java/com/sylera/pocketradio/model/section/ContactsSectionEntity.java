/*
 * Wraps a ContactInfoBean, or a section title, as one row of a sectioned contacts list. The header
 * constructor sets only isHeader and header. The item constructor sets only the contact and
 * itemType, leaving isHeader false. getItemType turns these fields into the header type or a row
 * template.
 */
package com.sylera.pocketradio.model.section;

import com.chad.library.adapter.base.entity.JSectionEntity;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.ixrotec.common.bean.ContactInfoBean;

import java.io.Serializable;

public class ContactsSectionEntity extends JSectionEntity implements Serializable {
    public final static int TEMPLATE_TYPE_1 = 1;
    public final static int TEMPLATE_TYPE_2 = 2;

    public ContactsSectionEntity(boolean isHeader, String header){
        this.isHeader = isHeader;
        this.header = header;
    }

    public ContactsSectionEntity(ContactInfoBean t, int itemType){
        this.itemType = itemType;
        this.t = t;
    }

    public ContactInfoBean t;

    public int itemType;

    public boolean isHeader;

    public String header;

    /**
     * Example: a contact row built with itemType 0 returns 2, while itemType 1 returns 1.
     */
    @Override
    public int getItemType() {
        //非header时，未知类型按TEMPLATE_TYPE_2的模板展示
        return isHeader() ? SectionEntity.HEADER_TYPE :
                (itemType == TEMPLATE_TYPE_1 || itemType == TEMPLATE_TYPE_2)
                        ? itemType
                        : TEMPLATE_TYPE_2;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }
}
