/*
 * A started service that takes the serialized params from its intent and starts the shared
 * downloader's task. Because it returns START_NOT_STICKY, the system does not restart it after it
 * is killed.
 */
package com.ixrotec.common.upgrade;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Downloads the upgrade package given in the "upgradeOutputParams" extra.
 */
public class UpgradeService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        UpgradeOutputParams params = intent == null ? null
                : (UpgradeOutputParams) intent.getSerializableExtra("upgradeOutputParams");
        if (params != null) {
            UpgradeDownloader.getInstance(params).startUpgradeTask();
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
