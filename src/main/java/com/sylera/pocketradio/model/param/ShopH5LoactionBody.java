/*
 * Location body holding a place description, with longitude and latitude kept as strings.
 */
package com.sylera.pocketradio.model.param;

import java.io.Serializable;

public class ShopH5LoactionBody implements Serializable {
    public String location; // 位置描述，如小区名称
    public String lon; // 经度，如 117.2325
    public String lat; // 纬度，如 37.23222
}
