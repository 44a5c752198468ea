/*
 * Holds one int count, which reads 0 when never set.
 */
package com.sylera.pocketradio.model.result;

import java.io.Serializable;

public class MyCouponCountResult implements Serializable {

    public int count;
}
