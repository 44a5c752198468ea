/*
 * Three-constant enum of connection signals: disconnect, connect success and notify success.
 */
package com.ixrotec.common.event;

/**
 *描述：鸣鸣车
 */


public enum MiaoMiDeviceEvent {
    CONNECT_DISCONNECT,
    CONNECT_SUCCESS,
    NOTIFY_SUCCESS
}
