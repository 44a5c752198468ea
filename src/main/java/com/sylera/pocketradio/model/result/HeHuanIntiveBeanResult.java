/*
 * Plain holder of three strings: avatar, name and desc.
 */
package com.sylera.pocketradio.model.result;

public class HeHuanIntiveBeanResult {
    public String avatar;
    public String name;
    public String desc;
}
