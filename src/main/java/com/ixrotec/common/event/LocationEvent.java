/*
 * Enum of five location constants; each value is a separate signal carrying no data.
 */
package com.ixrotec.common.event;

/**
 *描述：刷新定位
 */


public enum LocationEvent {
    LOCATION_SUCCESS,
    LOCATION_ERROR,
    LOCATION_CHANGE,
    LOCATION_REQUEST_START,
    LOCATION_UNI_SELECT
}
