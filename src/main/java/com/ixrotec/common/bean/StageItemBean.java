/*
 * Serializable location entry with address, contact details, coordinates as strings, a binding
 * state, a selection flag isSelect and a distance.
 */
package com.ixrotec.common.bean;

import java.io.Serializable;

public class StageItemBean implements Serializable {


    public String name;
    public String address;
    public String imgUrl;
    public String phone;
    public String lat;
    public String lon;

    public String mobile;
    public String contacts;

    public boolean bind;
    public String stageMainUserId;

    public String id;
    /**
     * 备注名
     */
    public String remark;

    public Integer status;

    public String shortName;
    public String star;


    // 距离（米）
    public Long distance;
    public boolean isSelect;


    /**
     * A null distance becomes 1L, not 0, and is stored back. An unknown distance therefore reads
     * as one metre.
     */
    public Long getDistance() {
        if (distance == null)
            distance = 1L;
        return distance;
    }
}
