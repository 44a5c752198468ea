/*
 * Holds a width and height as doubles.
 */
package com.sylera.pocketradio.model.bean;

public class ImageSizeBean {

    public double vWidth;
    public double vHight;
}
