/*
 * Holds an int show flag plus activity and cover URL strings; the class is Serializable.
 */
package com.sylera.pocketradio.model.result;

import java.io.Serializable;

public class CheckH5ActivityResult implements Serializable {

    public int show;
    public String activityUrl;

    public String coverUrl;
}
