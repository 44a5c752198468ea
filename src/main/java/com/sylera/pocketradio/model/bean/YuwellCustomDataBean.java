/*
 * Serializable holder of a single integer type code, 0 until set.
 */
package com.sylera.pocketradio.model.bean;

import java.io.Serializable;

public class YuwellCustomDataBean implements Serializable {

    public int type;
}
