/*
 * Shows toasts on the main thread using the application context. The previous toast is cancelled
 * first, so a new text replaces the one on screen. Each public method passes a duration to show.
 * show drops a null context or empty text, then runs the toast directly or posts it to the main
 * looper when called from another thread.
 */
package com.ixrotec.common.lljjcoder.style.citylist.Toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixrotec.common.ApplicationUtils;

/**
 * Toasts on the main thread; a new text replaces the one on screen. Empty texts are not shown.
 */
public class ToastUtils {

    private static Toast sToast;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void showShortToast(String msg) {
        show(ApplicationUtils.getApplication(), msg, Toast.LENGTH_SHORT);
    }

    public static void showShort(String msg) {
        show(ApplicationUtils.getApplication(), msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String msg) {
        show(ApplicationUtils.getApplication(), msg, Toast.LENGTH_LONG);
    }

    public static void showToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    private static void show(Context context, String msg, int duration) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // The application context stops the toast from holding an activity; the given context is
        // the fallback when it returns none.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Runnable r = () -> {
            // sToast is read and written only inside r, which runs on the main thread either
            // directly or through HANDLER, so cancel-then-replace needs no lock.
            if (sToast != null) {
                sToast.cancel();
            }
            sToast = Toast.makeText(app, msg, duration);
            sToast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            HANDLER.post(r);
        }
    }
}
