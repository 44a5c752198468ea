/*
 * One page of device records from a device query, with totalCount giving the overall number of
 * matches.
 */
package com.drabevan.control.sylera.http.result;

import com.drabevan.control.sylera.http.bean.DeviceInfoDataChildBean;

import java.io.Serializable;
import java.util.List;

/**
 * 设备返回信息
 */
public class DeviceInfoDataResult implements Serializable {
    public List<DeviceInfoDataChildBean> data;
    public int totalCount;//总数

}
