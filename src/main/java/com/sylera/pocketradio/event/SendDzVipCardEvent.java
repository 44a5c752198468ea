/*
 * Holds one public int orderId, left at 0 until assigned after construction.
 */
package com.sylera.pocketradio.event;

public class SendDzVipCardEvent {
    public int orderId;

}
