/*
 * Enum with one constant, so the event carries nothing beyond its identity.
 */
package com.sylera.pocketradio.event;

public enum  FeedUpdateEvent {

    /**
     * 数据刷新
     */
    DATA_REFRESH;
}
