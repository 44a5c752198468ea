/*
 * Holds avatar and ID photo URLs, a nurse name and a phone number.
 */
package com.sylera.pocketradio.model.result;

import java.io.Serializable;

public class OrderDetailStatus14Bean implements Serializable {

    public String avatarUrl;
    public String nurseName;
    public String phoneNumber;
    public String IDPhotoUrl;
}
