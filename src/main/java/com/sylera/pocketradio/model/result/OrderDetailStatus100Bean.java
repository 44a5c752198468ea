/*
 * Serializable holder with a single tradingPhoto string field.
 */
package com.sylera.pocketradio.model.result;

import java.io.Serializable;

public class OrderDetailStatus100Bean implements Serializable {
    public String tradingPhoto;
}
