/*
 * Serializable entry for one device model, holding id, creator and updater names and times,
 * remark, status, model, device name, image URL and a sort value.
 */
package com.drabevan.control.sylera.model.result;

import java.io.Serializable;

public class AqaraModelListResult implements Serializable {

    public int id;
    public String createBy;
    public String createTime;
    public String updateBy;
    public String updateTime;
    public String remark;
    public int status;
    public String model;
    public String deviceName;
    public String imgUrl;
    public int sort;
}
