/*
 * Holds a page url with an expirationTime stored as a long.
 */
package com.sylera.pocketradio.model.result;

import java.io.Serializable;

public class OnlineConsultationPageResult implements Serializable {

    public String url;
    public long expirationTime;
}
