/*
 * Three constants and no fields; the constant alone carries the meaning.
 */
package com.sylera.pocketradio.event;

public enum LoginEvent {
    /**
     * Token失效
     */
    TOKENISM,
    KICKED,
    /**
     * 登录完成
     */
    LOGIN_FINISH
}
