/*
 * Flags which order buttons apply, plus a font color string and the status code with its text
 * label.
 */
package com.sylera.pocketradio.model.result;

import java.io.Serializable;

public class OrderStatusConfig implements Serializable {

    public boolean cancelButton;
    public boolean payButton;

    public String fontColor;
    public boolean deliveryButton;
    public boolean countdownButton;
    public boolean evaluateButton;

    public Integer orderStatus;
    public String orderStatusStr;
}
