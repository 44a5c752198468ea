/*
 * Enum of four CLEAN_ constants, each naming one unread category to reset.
 */
package com.ixrotec.common.event;

/**
 *描述：刷新未读数
 */


public enum UnReadUpdateEvent {

    CLEAN_DYNCIA_UODATE,
    CLEAN_CONTACT_UODATE,
    CLEAN_COMMENT_UODATE,
    CLEAN_HOMEBANNER_UODATE

}
