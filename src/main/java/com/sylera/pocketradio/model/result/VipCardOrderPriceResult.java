/*
 * Holds the price quote for a VIP card order. All three amounts are Strings, so callers must parse
 * them before doing arithmetic.
 */
package com.sylera.pocketradio.model.result;

import java.io.Serializable;

public class VipCardOrderPriceResult implements Serializable {

    /**
     * favourablePrice : 0
     * totalAmount : 0
     * discount : 0
     */

    public String favourablePrice;
    public String totalAmount;
    public String discount;
}
