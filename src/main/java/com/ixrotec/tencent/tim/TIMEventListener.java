/*
 * Base class for instant-messaging events that TIMKitImpl relays to every registered listener.
 * Each callback has a default body, so subclasses override only the events they need. Most
 * defaults only write a debug log, and onNewMessages does nothing.
 */
package com.ixrotec.tencent.tim;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupTipsElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.ixrotec.common.logger.QLogUtil;

import java.util.List;

public abstract class TIMEventListener {

    private static final String TAG = TIMEventListener.class.getSimpleName();

    /**
     * 帐号在别处登陆：被踢方才能得到这个回调
     */
    public void onForceOffline() {
        QLogUtil.logD("recv onForceOffline");
    }

    /**
     * 用户登录的 userSig 过期（用户需要重新获取 userSig 后登录）
     */
    public void onUserSigExpired() {
        QLogUtil.logD("recv onUserSigExpired");
    }

    /**
     * 已经与 TIM 服务器建立连接
     */
    public void onConnected() {
        QLogUtil.logD("recv onConnected");
    }

    /**
     * 与TIM服务器断开链接
     */
    public void onDisconnected(int code, String error) {
        QLogUtil.logD("recv onDisconnected, code " + code + "|desc " + error);
    }

    /**
     * IM SDK 需要在用户验证 WIFI 后才能进行网络连接
     */
    public void onWifiNeedAuth(String name) {
        QLogUtil.logD("recv onWifiNeedAuth, wifi name " + name);
    }


    /**
     * 当会话刷新时，回调该函数
     *
     * @param conversions 刷新的会话
     */
    public void onRefreshConversation(List<V2TIMConversation> conversions) {
        // A null list is logged as size 0 rather than throwing.
        QLogUtil.logD("recv onRefreshConversation, size " + (conversions == null ? 0 : conversions.size()));
    }

    /**
     * TIMKitImpl calls this once per received message. An exception thrown here is caught outside
     * its listener loop, so later listeners miss that message.
     */
    public void onNewMessages(V2TIMMessage msg) {

    }

    public void onGroupTipsEvent(V2TIMGroupTipsElem elem) {
        // Dereferences elem directly, so callers must pass a non-null element.
        QLogUtil.logD("recv onGroupTipsEvent, groupid: " + elem.getGroupID() + "|type: " + elem.getType());
    }
}
