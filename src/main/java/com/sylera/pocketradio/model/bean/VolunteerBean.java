/*
 * Holds a promotion image and a promotion URL.
 */
package com.sylera.pocketradio.model.bean;

import java.io.Serializable;

public class VolunteerBean implements Serializable {

    public String promotionImg;
    public String promotionUrl;
}
