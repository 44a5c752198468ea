// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk-plus, not served): V2TIMManager.
// Keeps this process's SDK state (initialised, who is logged in) and talks to IMServiceStandIn.
// Callbacks and listener calls run later on the main thread, as the SDK delivers them.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_USER_SIG_INVALID = 70003;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    private Handler mainHandler;
    private volatile boolean initialized;
    private volatile String loginUser;
    private volatile int loginStatus = V2TIM_STATUS_LOGOUT;

    protected V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return V2TIMMessageManager.INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return V2TIMConversationManager.INSTANCE;
    }

    /**
     * Context and config are ignored and nothing connects to a server: only a non-positive
     * sdkAppID fails, and listeners get onConnectSuccess straight away.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        if (sdkAppID <= 0) {
            return false;
        }
        initialized = true;
        post(() -> {
            for (V2TIMSDKListener l : sdkListeners) {
                l.onConnectSuccess();
            }
        });
        return true;
    }

    /** Ends the session and drops every listener; a later initSDK starts afresh. */
    public void unInitSDK() {
        initialized = false;
        loginUser = null;
        loginStatus = V2TIM_STATUS_LOGOUT;
        sdkListeners.clear();
        V2TIMMessageManager.INSTANCE.listeners.clear();
        V2TIMConversationManager.INSTANCE.listener = null;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !sdkListeners.contains(listener)) {
            sdkListeners.add(listener);
        }
    }

    /**
     * userSig is only checked for being non-empty; unlike the SDK, any value logs in and no
     * signature is verified.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (!initialized) {
            fail(callback, ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
            return;
        }
        if (TextUtils.isEmpty(userID)) {
            fail(callback, ERR_INVALID_PARAMETERS, "userID is empty");
            return;
        }
        if (TextUtils.isEmpty(userSig)) {
            fail(callback, ERR_USER_SIG_INVALID, "userSig is invalid");
            return;
        }
        loginUser = userID;
        loginStatus = V2TIM_STATUS_LOGINED;
        IMServiceStandIn.getInstance().userLoggedIn(userID);
        if (callback != null) {
            post(callback::onSuccess);
        }
    }

    public void logout(V2TIMCallback callback) {
        if (!initialized) {
            fail(callback, ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
            return;
        }
        loginUser = null;
        loginStatus = V2TIM_STATUS_LOGOUT;
        if (callback != null) {
            post(callback::onSuccess);
        }
    }

    /** The logged-in user's id, or null. */
    public String getLoginUser() {
        return loginUser;
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    /**
     * Statuses come only from this process: a user who logged in here since the last reset counts
     * as offline unless logged in now, where the SDK asks the server.
     */
    public void getUserStatus(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserStatus>> callback) {
        if (!checkLogin(callback)) {
            return;
        }
        List<V2TIMUserStatus> result = new ArrayList<>();
        for (String id : userIDList) {
            int status;
            if (id != null && id.equals(loginUser)) {
                status = V2TIMUserStatus.V2TIM_USER_STATUS_ONLINE;
            } else if (IMServiceStandIn.getInstance().isKnown(id)) {
                status = V2TIMUserStatus.V2TIM_USER_STATUS_OFFLINE;
            } else {
                status = V2TIMUserStatus.V2TIM_USER_STATUS_UNLOGINED;
            }
            result.add(new V2TIMUserStatus(id, status));
        }
        if (callback != null) {
            post(() -> callback.onSuccess(result));
        }
    }

    /** Sends a custom C2C message from the logged-in user. Returns its id, or null. */
    public String sendC2CCustomMessage(byte[] customData, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        if (!checkLogin(callback)) {
            return null;
        }
        if (TextUtils.isEmpty(userID)) {
            fail(callback, ERR_INVALID_PARAMETERS, "userID is empty");
            return null;
        }
        V2TIMMessage sent = IMServiceStandIn.getInstance().sendC2CCustomMessage(loginUser, userID, customData);
        if (callback != null) {
            post(() -> callback.onSuccess(sent));
        }
        return sent.msgID;
    }

    /** A message the service stored for its owner: reaches the listeners if the owner is logged in here. */
    void deliver(V2TIMMessage received) {
        if (!received.owner.equals(loginUser)) {
            return;
        }
        boolean isNew = IMServiceStandIn.getInstance().isNewConversation(received);
        V2TIMConversation conversation = IMServiceStandIn.getInstance().conversation(received.owner, received.userID);
        post(() -> {
            for (V2TIMAdvancedMsgListener l : V2TIMMessageManager.INSTANCE.listeners) {
                l.onRecvNewMessage(received);
            }
            V2TIMConversationListener cl = V2TIMConversationManager.INSTANCE.listener;
            if (cl != null) {
                if (isNew) {
                    cl.onNewConversation(Collections.singletonList(conversation));
                } else {
                    cl.onConversationChanged(Collections.singletonList(conversation));
                }
            }
        });
    }

    void kicked(String userID) {
        if (userID == null || !userID.equals(loginUser)) {
            return;
        }
        loginUser = null;
        loginStatus = V2TIM_STATUS_LOGOUT;
        post(() -> {
            for (V2TIMSDKListener l : sdkListeners) {
                l.onKickedOffline();
            }
        });
    }

    boolean checkLogin(Object callback) {
        if (loginUser == null) {
            if (callback instanceof V2TIMCallback) {
                fail((V2TIMCallback) callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            } else if (callback instanceof V2TIMValueCallback) {
                fail((V2TIMValueCallback<?>) callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            }
            return false;
        }
        return true;
    }

    void fail(V2TIMCallback callback, int code, String desc) {
        if (callback != null) {
            post(() -> callback.onError(code, desc));
        }
    }

    void fail(V2TIMValueCallback<?> callback, int code, String desc) {
        if (callback != null) {
            post(() -> callback.onError(code, desc));
        }
    }

    void post(Runnable r) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(r);
    }
}
