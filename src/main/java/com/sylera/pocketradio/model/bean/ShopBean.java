/*
 * Summary of a shop for listing: icon, name, distance and whether it is open.
 */
package com.sylera.pocketradio.model.bean;

import java.io.Serializable;

public class ShopBean implements Serializable {
    public String icon;// 图标
    public Integer id;
    public String tenantName;//店铺名
    public String distance;//距离
    
    /**
     * 是否营业 店铺营业状态,1营业，0歇业
     */
    public int serviceStatus;
}
