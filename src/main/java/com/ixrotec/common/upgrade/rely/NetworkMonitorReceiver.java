/*
 * Watches connectivity broadcasts and passes each change on to registered listeners.
 * registerReceiver and unRegisterReceiver manage one shared receiver instance guarded by a static
 * flag. registerCallback and unRegisterCallback manage a separate static set of weakly held
 * callbacks. The two are independent, so callbacks only hear about changes while the receiver is
 * registered. On each broadcast, onReceive works out the active network type, or -1 when nothing
 * is connected, and notifyCallbacks hands that value to every callback still held.
 */
package com.ixrotec.common.upgrade.rely;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.blankj.utilcode.util.LogUtils;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 网络状态监听，注册广播接收者
 */
public class NetworkMonitorReceiver extends BroadcastReceiver {

    private static final String TAG = NetworkMonitorReceiver.class.getSimpleName();
    /**
     * Makes repeated registerReceiver calls no-ops, so only one receiver is live at a time;
     * unRegisterReceiver must then be given a context the receiver was registered on.
     */
    private static boolean mIsRegistered = false;
    private static NetworkMonitorReceiver sInstance;

    public static void registerReceiver(Context context) {
        if (mIsRegistered) {
            return;
        }
        sInstance = new NetworkMonitorReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(sInstance, intentFilter);
        mIsRegistered = true;
    }

    public static void unRegisterReceiver(Context context) {
        if (!mIsRegistered) {
            return;
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.unregisterReceiver(sInstance);
        sInstance = null;
        mIsRegistered = false;
    }

    public interface INetworkChangeCallback {
        void onNetworkChanged(int networkType);
    }

    /**
     * Keys are held weakly, so a callback with no other reference can disappear without being
     * unregistered; the value is always 0 and never read.
     */
    private static Map<INetworkChangeCallback, Integer> mCallbacks = new WeakHashMap<>();
    public static void registerCallback(INetworkChangeCallback callback) {
        synchronized (mCallbacks) {
            mCallbacks.put(callback, 0);
        }
    }

    public static void unRegisterCallback(INetworkChangeCallback callback) {
        synchronized (mCallbacks) {
            mCallbacks.remove(callback);
        }
    }

    /**
     * Callbacks run while the map lock is held and its key set is being iterated, so a callback
     * must not register or unregister from inside onNetworkChanged.
     */
    public void notifyCallbacks(int networkType) {
        synchronized (mCallbacks) {
            if (mCallbacks.size() > 0) {
                for (INetworkChangeCallback callback : mCallbacks.keySet()) {
                    if (callback != null) {
                        callback.onNetworkChanged(networkType);
                    }
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        boolean connected = info != null && NetworkInfo.State.CONNECTED == info.getState();
        if (connected) {
            LogUtils.dTag(TAG, "network connected!");
        } else {
            LogUtils.dTag(TAG, "network not connected!");
        }
        if (connected) {
            notifyCallbacks(info.getType());
        } else {
            notifyCallbacks(-1);
        }
    }
}
