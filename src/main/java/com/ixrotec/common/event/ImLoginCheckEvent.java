/*
 * Enum whose only possible value is the constant IMTOKEN_EXPIRED.
 */
package com.ixrotec.common.event;

/**
 *描述：token 过期
 */


public enum ImLoginCheckEvent {
    IMTOKEN_EXPIRED
}
