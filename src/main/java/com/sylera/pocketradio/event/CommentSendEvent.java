/*
 * SEND_SUCCESS and DEL_SUCCESS are the only two values this event can take.
 */
package com.sylera.pocketradio.event;

public enum CommentSendEvent {
    SEND_SUCCESS, DEL_SUCCESS
}
