/*
 * Serializable pair of a pid string and a userToken string.
 */
package com.sylera.pocketradio.model.result;

import java.io.Serializable;

public class HeHuanSignResult implements Serializable {
    public String pid;
    public String userToken;
}
