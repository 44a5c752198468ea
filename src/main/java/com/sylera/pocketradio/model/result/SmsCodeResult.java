/*
 * Single-field holder for an smscode string.
 */
package com.sylera.pocketradio.model.result;

public class SmsCodeResult {
    public String smscode;
}
