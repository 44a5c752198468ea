/*
 * Serializable holder of two boolean flags, both false until set.
 */
package com.sylera.pocketradio.model.bean;

import java.io.Serializable;

public class WechatMinProgramBean implements Serializable {

    public boolean ispensionMiniProgram;//判断是否是养老机构小程序
    public boolean needRefreshFeed;//判断是否需要刷新朋友圈
}
