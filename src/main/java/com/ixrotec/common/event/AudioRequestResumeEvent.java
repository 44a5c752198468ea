/*
 * Single-constant enum; REQUEST_RESUME is the only value it can carry.
 */
package com.ixrotec.common.event;

/**
 *描述：视频请求播放
 */


public enum AudioRequestResumeEvent {

    REQUEST_RESUME
}
