/*
 * Home channel button with a nullable boxed type and a display name, exposed read-only.
 */
package com.sylera.her.audio.model;

/** 首页频道按钮。 */
public class AudioButtonInfoBean {
    private Integer type;
    private String name;

    public Integer getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
