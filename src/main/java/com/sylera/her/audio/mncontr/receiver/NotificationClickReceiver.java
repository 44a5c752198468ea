/*
 * Receives a broadcast, logs it at debug level and calls CommonUtils.notifyToLauncher, without
 * reading anything from the intent.
 */
package com.sylera.her.audio.mncontr.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixrotec.common.logger.QLogUtil;
import com.ixrotec.common.util.CommonUtils;

public class NotificationClickReceiver extends BroadcastReceiver {
    public static final String TAG = NotificationClickReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        QLogUtil.logD(TAG, "通知栏点击");
        CommonUtils.notifyToLauncher();
    }
}
