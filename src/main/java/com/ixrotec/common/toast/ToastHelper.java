/*
 * Gives one lazily created, shared instance, using double-checked locking on a volatile field. Its
 * showToast forwards the message to ToastUtils.showShortToast.
 */
package com.ixrotec.common.toast;

import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;

/**
 * Singleton entry to the app's short toast.
 */
public class ToastHelper {

    private static volatile ToastHelper instance;

    private ToastHelper() {
    }

    public static ToastHelper getInstance() {
        if (instance == null) {
            synchronized (ToastHelper.class) {
                if (instance == null) {
                    instance = new ToastHelper();
                }
            }
        }
        return instance;
    }

    public void showToast(String msg) {
        ToastUtils.showShortToast(msg);
    }
}
