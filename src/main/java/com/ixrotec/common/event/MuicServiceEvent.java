/*
 * Enum whose single constant, CLICK_STOP, is the only value it carries.
 */
package com.ixrotec.common.event;

/**
 *描述：后台音乐播放
 */


public enum MuicServiceEvent {
   CLICK_STOP
}
