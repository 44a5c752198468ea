/*
 * Describes an image to place in a text span: URL, width, height, corner radius, and start and end
 * offsets. The empty constructor leaves the numbers at 0 and url null.
 */
package com.ixrotec.common.bean;

public class SpannBean {
    public String url;
    public int width;
    public int height;
    public int radius;
    public int start;
    public int end;
    public SpannBean() {
    }


    public SpannBean(String url, int width, int height, int radius, int start, int end) {
        this.url = url;
        this.width = width;
        this.height = height;
        this.radius = radius;
        this.start = start;
        this.end = end;
    }

}
