/*
 * Enum with one constant, PAARAMS_SUCCESS, so its events carry no further data.
 */
package com.sylera.pocketradio.event;

public enum DlinkParamsEvent {
    PAARAMS_SUCCESS
}
