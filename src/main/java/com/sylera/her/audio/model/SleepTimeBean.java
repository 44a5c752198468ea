/*
 * Sleep timer option with a type code and a selected flag, filled through the constructor.
 */
package com.sylera.her.audio.model;

/** 睡眠定时选项。 */
public class SleepTimeBean {
    /** 秒 */
    public long time;
    public int type;
    public boolean select;

    public SleepTimeBean(long time, int type, boolean select) {
        this.time = time;
        this.type = type;
        this.select = select;
    }
}
