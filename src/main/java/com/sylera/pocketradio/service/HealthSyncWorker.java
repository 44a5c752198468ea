/*
 * Runs the sleep upload and the AIZO background check once per invocation, without the ten-minute
 * limit or the sleep-window poll that HealthSyncService uses. Each step has its own try, so one
 * failure does not skip the other.
 */
package com.sylera.pocketradio.service;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.sylera.pocketradio.aizo.AizoManager;
import com.sylera.pocketradio.miaomi.MiaoMiServiceFastManager;
import com.ixrotec.common.logger.QLogUtil;

/**
 * 兜底健康数据同步 Worker：触发苗米睡眠数据上传与 AIZO 后台检测，
 * 作为 HealthSyncService 的备用方案。
 */
public class HealthSyncWorker extends Worker {

    private static final String TAG = "HealthSyncWorker";

    public HealthSyncWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        QLogUtil.logD(TAG, "doWork 兜底同步触发");
        try {
            MiaoMiServiceFastManager.getInstance().requestAndUploadSleepData();
        } catch (Exception e) {
            QLogUtil.logD(TAG, "requestAndUploadSleepData 异常: " + e.getMessage());
        }
        try {
            AizoManager.getInstance().cehckAizoInBackground();
        } catch (Exception e) {
            QLogUtil.logD(TAG, "cehckAizoInBackground 异常: " + e.getMessage());
        }
        // Reports success even after exceptions, so WorkManager does not retry this run.
        return Result.success();
    }
}
