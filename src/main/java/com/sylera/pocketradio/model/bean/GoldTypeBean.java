/*
 * Label and value pair for a gold-coin type option.
 */
package com.sylera.pocketradio.model.bean;

import java.io.Serializable;

public class GoldTypeBean implements Serializable {

    /**
     * 标签
     */
    public String label;
    /**
     * 类型
     */
    public String value;
}
