package com.ixrotec.common.event;

/**
 *描述：刷新我的生活首页
 */


public class NotifyLifeMainRefreshEvent {
}
