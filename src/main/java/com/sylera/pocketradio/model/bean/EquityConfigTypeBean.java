/*
 * Pairs a display description with an int type code.
 */
package com.sylera.pocketradio.model.bean;

public class EquityConfigTypeBean {
    public int type; // 类型
    public String desc;

    public EquityConfigTypeBean(String desc, int type) {
        this.desc = desc;
        this.type = type;
    }
}
