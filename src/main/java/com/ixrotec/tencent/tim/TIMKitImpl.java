/*
 * Wraps the Tencent IM V2 SDK behind static methods. init configures the SDK and registers SDK,
 * message and conversation listeners. login and logout forward their outcome to a TIMKitCallBack.
 * Events reach a shared static list of TIMEventListener objects, while read receipts and forced
 * logout are also posted on the default EventBus. init must run before login, and listeners must
 * be added to receive any relayed event.
 */
package com.ixrotec.tencent.tim;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.ixrotec.common.event.LogoutEvent;
import com.ixrotec.common.logger.QLogUtil;
import com.ixrotec.tencent.tim.event.TIMMessageReceiptEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TIMKitImpl {

    private static final String TAG = "TIMKit";
    private static boolean TIMSDKCONNECTED = false;
    /**
     * Shared by all callbacks registered in init; addTIMEventListener keeps it free of nulls and
     * duplicates, and iteration follows insertion order.
     */
    private static List<TIMEventListener> TIMEVENTLISTENERS = new ArrayList<>();
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    public static void init(final Context appContext, int sdkAppId) {
        QLogUtil.logD("init timkit version: " + "1.0");
        V2TIMSDKConfig config = new V2TIMSDKConfig();
        config.setLogLevel(3);
        // Starts the SDK with the given application context and app id; the listeners below are
        // attached to this SDK instance.
        V2TIMManager.getInstance().initSDK(appContext, sdkAppId, config);

        V2TIMManager.getInstance().addIMSDKListener(new V2TIMSDKListener() {
            @Override
            public void onKickedOffline() {
                Log.e("TIMKit", "onKickedOffline");
                for (TIMEventListener timEventListener : TIMEVENTLISTENERS) {
                    timEventListener.onForceOffline();
                }
                // After notifying listeners, posts TOKEN_EXPIRED so EventBus subscribers run the
                // logout flow; onUserSigExpired below only notifies listeners and posts nothing.
                EventBus.getDefault().post(LogoutEvent.TOKEN_EXPIRED);
            }

            @Override
            public void onUserSigExpired() {
                for (TIMEventListener timEventListener : TIMEVENTLISTENERS) {
                    timEventListener.onUserSigExpired();
                }
            }

            @Override
            public void onConnectSuccess() {
                for (TIMEventListener timEventListener : TIMEVENTLISTENERS) {
                    timEventListener.onConnected();
                }
            }
        });

        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                // The try wraps the whole loop, so one listener's exception is printed and stops
                // delivery to the remaining listeners for this message.
                try {
                    for (TIMEventListener timEventListener : TIMEVENTLISTENERS) {
                        timEventListener.onNewMessages(msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> recvList) {
                // Posts one TIMMessageReceiptEvent per receipt, so a list of three receipts
                // produces three separate events.
                for (V2TIMMessageReceipt receipt : recvList) {
                    EventBus.getDefault().post(new TIMMessageReceiptEvent(receipt));
                    QLogUtil.logD("onReadReport: peer=" + receipt.getUserID() + " | timestamp=" + receipt.getTimestamp());
                }
            }
        });

        // Every conversation callback here is empty or only calls super, so no conversation change
        // reaches TIMEventListener.onRefreshConversation from this class.
        V2TIMManager.getConversationManager().setConversationListener(new V2TIMConversationListener() {
            @Override
            public void onSyncServerStart() {
                super.onSyncServerStart();

            }

            @Override
            public void onSyncServerFinish() {
                super.onSyncServerFinish();

            }

            @Override
            public void onSyncServerFailed() {
                super.onSyncServerFailed();

            }

            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {

            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {

            }
        });
    }

    /**
     * Both branches call timKitCallBack without a null check, so it must be non-null. Success
     * passes null because the SDK reports no payload. Failure forwards the SDK code and
     * description tagged with TAG.
     */
    public static void login(final String userid, String usersig, final TIMKitCallBack timKitCallBack) {
        QLogUtil.logD("TIMKit", "login");
        V2TIMManager.getInstance().login(userid, usersig, new V2TIMCallback() {

            @Override
            public void onError(int code, String desc) {
                QLogUtil.logD("TIMKit.login.onerror...errCode:" + code + " errMsg:" + desc);
                timKitCallBack.onError(TAG, code, desc);
            }

            @Override
            public void onSuccess() {
                QLogUtil.logD("TIMKit.login.onsuccess...");
                timKitCallBack.onSuccess(null);
            }
        });
    }


    /**
     * Mirrors login: the SDK result is forwarded unchanged to the callback, which must be
     * non-null.
     */
    public static void logout(final TIMKitCallBack timKitCallBack) {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {

            @Override
            public void onError(int code, String desc) {
                QLogUtil.logD("TIMKit.logout.onerror...errCode:" + code + " errMsg:" + desc);
                timKitCallBack.onError(TAG, code, desc);
            }

            @Override
            public void onSuccess() {
                QLogUtil.logD("TIMKit.logout.onsuccess...");
                timKitCallBack.onSuccess(null);
            }
        });
    }

    /**
     * Skips null and any listener already present, compared by equals, so each listener is
     * notified once per event.
     */
    public static void addTIMEventListener(TIMEventListener timEventListener) {
        if (timEventListener != null && !TIMEVENTLISTENERS.contains(timEventListener)) {
            TIMEVENTLISTENERS.add(timEventListener);
        }
    }

    /**
     * A null argument clears every registered listener, not just one; otherwise only the first
     * equal entry is removed.
     */
    public static void removeTIMEventListener(TIMEventListener timEventListener) {
        if (timEventListener == null) {
            TIMEVENTLISTENERS.clear();
        } else {
            TIMEVENTLISTENERS.remove(timEventListener);
        }
    }

}
