/*
 * List row for the electrocardiogram page whose view type is fixed by the constructor used: -1 for
 * a text recommendation, 0 for a doctor header image and 1 for a service card. Each constructor
 * fills only the fields of its type, and the rest stay null.
 */
package com.sylera.pocketradio.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class ElectrocardiogramInfo implements Serializable, MultiItemEntity {
    // -1 推荐文字, 0 头部图片, 1 卡片数据
    public int type;

    public String content;

    public String doctorImg;

    public String serviceImg;

    public Integer doctorId;

    public Integer serviceId;

    /**
     * Text row, type -1; only content is set.
     */
    public ElectrocardiogramInfo(String content) {
        this.type = -1;
        this.content = content;
    }

    /**
     * Header row, type 0; the first argument is not stored, so content stays null.
     */
    public ElectrocardiogramInfo(String s, Integer doctorId, String doctorImg) {
        this.type = 0;
        this.doctorId = doctorId;
        this.doctorImg = doctorImg;
    }

    /**
     * Card row, type 1, with service id and image only.
     */
    public ElectrocardiogramInfo(Integer serviceId, String serviceImg) {
        this.type = 1;
        this.serviceId = serviceId;
        this.serviceImg = serviceImg;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
