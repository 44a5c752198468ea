/*
 * Two-constant enum; HeadersInterceptor posts TOKEN_EXPIRED when a response body carries code
 * 20033 or 20020.
 */
package com.ixrotec.common.event;

/**
 *描述：token 过期
 */


public enum LogoutEvent {
    TOKEN_EXPIRED,
    FIRST_GETCONFIG
}
