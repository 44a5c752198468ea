/*
 * Single-constant enum; SEND_FINISH is the only value it can signal.
 */
package com.ixrotec.common.event;

/**
 *描述：页面发送结束
 */


public enum PerPageEvent {

    SEND_FINISH

}
