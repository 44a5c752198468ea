/*
 * Display config of one home feed type: background, front and progress images, an id and a status.
 */
package com.sylera.pocketradio.model.bean;

import java.io.Serializable;

public class HomeFeedConfig implements Serializable {

    public String backgroundImg;
    public int feedType;
    public String frontImg;
    public int id;
    public String progressImg;
    public int status;
}
