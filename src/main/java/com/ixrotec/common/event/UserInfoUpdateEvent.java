/*
 * Five-constant enum; a FIRST_GETCONFIG constant also exists, separately, in LogoutEvent.
 */
package com.ixrotec.common.event;

/**
 *描述：刷新我的消息用户信息
 */


public enum UserInfoUpdateEvent {
    MSGUPDATE,               //消息页面用户信息更新
    VIPUPDATE,
    FIRST_GETCONFIG,
    CONTACTS_UPDATE,
    STAGE_UPDATE
}
