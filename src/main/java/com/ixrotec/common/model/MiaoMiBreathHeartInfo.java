/*
 * Holds a message type string with integer breath and heart values.
 */
package com.ixrotec.common.model;

public class MiaoMiBreathHeartInfo {
    public String type;
    public int breath;
    public int heart;
}
