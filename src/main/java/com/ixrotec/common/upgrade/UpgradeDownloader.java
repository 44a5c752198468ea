/*
 * Downloads an upgrade APK over HTTP into a cache file, resumes from whatever bytes are already on
 * disk, and reports progress through one status-bar notification and an optional listener. One
 * shared instance holds the current upgrade parameters. startUpgradeTask starts or reuses a
 * DownloadFilesTask thread, which writes the response body into the file and calls
 * handlerDownloadProgress whenever the whole-number percentage rises. At 100 percent the file's
 * MD5 is compared with the expected value: a match posts an install notification and passes the
 * path to UpgradeUtils, and a mismatch deletes the file and posts a failure notice. When an
 * attempt and three re-runs all throw, a flag is set so that the network callback starts the
 * download again once the network type is 1.
 */
package com.ixrotec.common.upgrade;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.ixrotec.common.ApplicationUtils;
import com.ixrotec.common.R;
import com.ixrotec.common.upgrade.rely.CacheHelper;
import com.ixrotec.common.upgrade.rely.MD5Util;
import com.ixrotec.common.upgrade.rely.NetworkMonitorReceiver;
import com.ixrotec.common.upgrade.rely.Utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * update下载工具类
 */
public class UpgradeDownloader {

    private final static String TAG = UpgradeDownloader.class.getSimpleName();

    /**
     * Every notification here is posted under this one ID, so each new one replaces the one before
     * it. The same value is also the request code for the retry and install PendingIntents.
     */
    private static final int UPGRADE_NOTIFICATION_ID = 603666878;
    /**
     * Serves as the notification channel ID, as the channel's display name, and as the default
     * prefix of the APK file name.
     */
    private final static String CHANNEL = "pension";

    private static UpgradeDownloader sInstance;

    private DownloadFilesTask downloadTask;
    private String fileName = CHANNEL;
    /**
     * Joined with the version name by buildContentTitle to form the notification title.
     */
    private String appName = "口袋收音机";
    private UpgradeOutputParams outputParams;

    private NotificationManager mNotificationManager;
    private Notification mNotification;
    private Context mContext;

    private int icon = 0;
    private Bitmap largeIcon = null;
    /**
     * Built on first use and then reused, so the title keeps the version of the first parameters
     * it saw, even after getInstance swaps in new ones.
     */
    private String contentTitle;

    // 升级进度回调
    private UpgradeListener mListener;

    /**
     * Content length of the current ranged response, that is, the bytes still to come rather than
     * the whole package. The code only checks it for a negative value.
     */
    private long fileTotalSize;

    /**
     * Set when retries run out. The network callback clears it before it restarts the download, so
     * one failure causes at most one automatic restart per network change.
     */
    private AtomicBoolean mIsFail = new AtomicBoolean(false);

    /**
     * Runs once per process through getInstance. The channel is created here, before any
     * notification can be posted, and the network callback is registered so that later failures
     * can recover on their own.
     */
    private UpgradeDownloader(UpgradeOutputParams upgradeOutputParams) {
        this.outputParams = upgradeOutputParams;
        mContext = ApplicationUtils.getApplication();
        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        createNotificationChannel(mNotificationManager);
        this.icon = R.mipmap.ic_launcher_app;
        this.largeIcon = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher_app);
        NetworkMonitorReceiver.registerCallback(mCallback);
    }

    /**
     * Double-checked creation guarded by a class lock. The first call builds the instance with its
     * parameters. Each later call only replaces outputParams, which changes the URL for tasks not
     * yet created and the APK file path.
     */
    public static UpgradeDownloader getInstance(UpgradeOutputParams outputParams) {
        if (null == sInstance) {
            synchronized (UpgradeManager.class) {
                if (null == sInstance) {
                    sInstance = new UpgradeDownloader(outputParams);
                    return sInstance;
                }
            }

        }
        sInstance.outputParams = outputParams;
        return sInstance;
    }

    public void setUpgradeListener(UpgradeListener upgradeListener) {
        this.mListener = upgradeListener;
    }

    /**
     * Returns silently when no network is available. It reuses the existing task if there is one
     * and restarts the retry budget. If that task is already running, it only reposts the current
     * progress instead of starting the thread a second time.
     */
    public void startUpgradeTask() {
        if (!Utils.checkNetworkAvailable(ApplicationUtils.getApplication())) {
            return;
        }
        if (null == downloadTask) {
            // A task holds its URL from construction, so new parameters take effect only once the
            // previous task has finished and cleared downloadTask.
            downloadTask = new DownloadFilesTask(outputParams.getFullPackageUrl());
        }
        downloadTask.retryCount = 0;
        // A Thread can be started only once. The finally block in run nulls downloadTask, so the
        // next call after a finished run gets a new thread.
        if (!downloadTask.isRunning.get()) {
            downloadTask.start();
        } else {
            downloadTask.notifyProgressNotification();
        }

    }

    /**
     * Lazily creates the task under the instance lock, so callers get the current task without
     * starting it.
     */
    public DownloadFilesTask geTask() {
        synchronized (UpgradeDownloader.this) {
            if (null == downloadTask) {
                downloadTask = new DownloadFilesTask(outputParams.getFullPackageUrl());
            }
            return downloadTask;
        }
    }

    /**
     * A value of exactly 100 goes straight to MD5 verification and stops the upgrade service. In
     * that case the listener receives onComplete instead of onProgress(100). Any other value
     * updates the notification and is forwarded to onProgress.
     */
    private void handlerDownloadProgress(int currentProgress) {
        if (100 == currentProgress) {
            handlerMd5Valid();
            UpgradeManager.stopUpgradeService();
            return;
        }

        notifyNotificationByDownloadProgress(currentProgress);

        if (mListener != null) {
            mListener.onProgress(currentProgress);
        }
    }

    /**
     * update下载完成
     * 验证文件md5与升级参数中的md5是否一致
     */
    private void handlerMd5Valid() {
        // Hashes the downloaded file and compares it with the expected MD5 using case-sensitive
        // string equality. If hashing throws IOException, the file is deleted and the failure
        // notice is posted, but the listener gets no onComplete.
        try {
            String validMd5 = MD5Util.getFileMD5String(getApkFile());
            if (validMd5.equals(outputParams.getFullMd5())) {
                notifyNotificationByMd5Sucess();
                UpgradeUtils.replaceLaunchApk(getApkFile().getAbsolutePath());
                if (mListener != null) {
                    mListener.onComplete(true);
                }
            } else {
                handlerMd5ValidFail();
                if (mListener != null) {
                    mListener.onComplete(false);
                }
            }
        } catch (IOException e) {
            LogUtils.d("upgrade md5 is fail : " + e);
            handlerMd5ValidFail();
        }
    }

    /**
     * md5不一致，删除安装包，通知升级失败
     */
    private void handlerMd5ValidFail() {
        // The partial or corrupt file is removed first, so the next attempt starts from byte 0
        // rather than resuming from bad data.
        FileUtils.delete(getApkFile().getAbsolutePath());
        notifyNotificationByMd5Fail();
    }

    /**
     * 下载失败通知栏
     */
    private void notifyNotificationByDownloadFail() {
        // Builds the failure notice with the platform builder on Android O and later, and with
        // NotificationCompat before that. With no listener, tapping it restarts UpgradeService
        // with the same parameters. With a listener, the tap target is an empty activity intent.
        String contentTitle = buildContentTitle();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder builder = new Notification.Builder(ApplicationUtils.getApplication(), CHANNEL);
            builder.setContentTitle(contentTitle);
            builder.setTicker(contentTitle).setWhen(System.currentTimeMillis()).setOngoing(false)
                    .setSmallIcon(icon).setLargeIcon(largeIcon);
            builder.setAutoCancel(false);
            builder.setProgress(0, 0, false);
            builder.setDefaults(Notification.DEFAULT_VIBRATE);
            // Whether a listener is set decides who handles recovery: the notification's retry
            // intent, or the listener's own handling of onComplete(false).
            if (mListener == null) {
                builder.setContentText("更新失败，点击可重新下载");
                Intent downloadService = new Intent(mContext, UpgradeService.class);
                downloadService.putExtra("upgradeOutputParams", outputParams);
                PendingIntent contentIntent = PendingIntent.getService(mContext, UPGRADE_NOTIFICATION_ID,
                        downloadService, PendingIntent.FLAG_IMMUTABLE | 0x20);
                builder.setContentIntent(contentIntent);
            } else {
                builder.setContentText("更新失败");
                Intent intent = new Intent();
                PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                builder.setContentIntent(contentIntent);
            }
            mNotification = builder.build();
        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(ApplicationUtils.getApplication());
            builder.setContentTitle(contentTitle);
            builder.setTicker(contentTitle).setWhen(System.currentTimeMillis()).setOngoing(false)
                    .setSmallIcon(icon).setLargeIcon(largeIcon);
            builder.setAutoCancel(false);
            builder.setProgress(0, 0, false);
            builder.setDefaults(Notification.DEFAULT_VIBRATE);
            if (mListener == null) {
                builder.setContentText("更新失败，点击可重新下载");
                Intent downloadService = new Intent(mContext, UpgradeService.class);
                downloadService.putExtra("upgradeOutputParams", outputParams);
                PendingIntent contentIntent = PendingIntent.getService(mContext, UPGRADE_NOTIFICATION_ID,
                        downloadService, PendingIntent.FLAG_IMMUTABLE | 0x20);
                builder.setContentIntent(contentIntent);
            } else {
                builder.setContentText("更新失败");
                Intent intent = new Intent();
                PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                builder.setContentIntent(contentIntent);
            }
            mNotification = builder.build();
        }
        mNotificationManager.notify(UPGRADE_NOTIFICATION_ID, mNotification);
    }

    /**
     * 通知栏更新进度
     */
    private void notifyNotificationByDownloadProgress(int progress) {
        // Posts a determinate bar out of 100. The notification is rebuilt on each rise in
        // percentage, but because the same ID is used, it updates the existing entry instead of
        // stacking new ones.
        String contentTitle = buildContentTitle();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder builder = new Notification.Builder(ApplicationUtils.getApplication(), CHANNEL);
            builder.setContentTitle(contentTitle);
            builder.setContentText(progress + "%");
            builder.setTicker(contentTitle).setWhen(System.currentTimeMillis()).setOngoing(false)
                    .setSmallIcon(icon).setLargeIcon(largeIcon);
            builder.setAutoCancel(false);
            builder.setProgress(100, progress, false);
            builder.setOnlyAlertOnce(true); // 设置只需要提示一次（如果此通知已发出且用户已经触摸了通知，则再次通知在开始之前可能仍然会被重新播放声音，振动和Ticker）
            // mNotification is also set by the failure and success notices, so any earlier
            // notification of any kind counts as the first one here.
            if (mNotification == null) {//只有第一次震动
                builder.setDefaults(Notification.DEFAULT_VIBRATE);
            } else {
                // Pre-O builders skip this explicit reset, and it is a separate case from
                // setOnlyAlertOnce.
                builder.setDefaults(0);
            }
            mNotification = builder.build();
            mNotificationManager.notify(UPGRADE_NOTIFICATION_ID, mNotification);
        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(ApplicationUtils.getApplication());
            builder.setContentTitle(contentTitle);
            builder.setContentText(progress + "%");
            builder.setTicker(contentTitle).setWhen(System.currentTimeMillis()).setOngoing(false)
                    .setSmallIcon(icon).setLargeIcon(largeIcon);
            builder.setAutoCancel(false);
            builder.setProgress(100, progress, false);
            if (mNotification == null) {//只有第一次震动
                builder.setDefaults(Notification.DEFAULT_VIBRATE);
            }
            mNotification = builder.build();
            mNotificationManager.notify(UPGRADE_NOTIFICATION_ID, mNotification);
        }
    }

    /**
     * md5校验成功通知栏
     */
    private void notifyNotificationByMd5Sucess() {
        // Final notice after a matching MD5. Tapping it fires the install intent for the cached
        // APK path, and auto-cancel removes it once tapped.
        String contentTitle = buildContentTitle();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder builder = new Notification.Builder(ApplicationUtils.getApplication(), CHANNEL);
            builder.setContentTitle(contentTitle);
            builder.setContentText("下载完成，点击安装");
            builder.setTicker(contentTitle);
            builder.setWhen(System.currentTimeMillis()).setOngoing(false)
                    .setSmallIcon(icon).setLargeIcon(largeIcon);
            builder.setAutoCancel(true);
            builder.setProgress(100, 100, false);
            builder.setDefaults(Notification.DEFAULT_VIBRATE);
            // Uses the same request code as the retry service intent, but getActivity and
            // getService create separate PendingIntents, so the two do not replace each other.
            PendingIntent contentIntent = PendingIntent.getActivity(mContext, UPGRADE_NOTIFICATION_ID,
                    UpgradeUtils.getInstallIntent(getApkFile().getAbsolutePath()),
                    PendingIntent.FLAG_IMMUTABLE | 0x10);
            builder.setContentIntent(contentIntent);
            mNotification = builder.build();
        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(ApplicationUtils.getApplication());
            builder.setContentTitle(contentTitle);
            builder.setContentText("下载完成，点击安装");
            builder.setTicker(contentTitle);
            builder.setWhen(System.currentTimeMillis()).setOngoing(false)
                    .setSmallIcon(icon).setLargeIcon(largeIcon);
            builder.setAutoCancel(true);
            builder.setProgress(100, 100, false);
            builder.setDefaults(Notification.DEFAULT_VIBRATE);
            PendingIntent contentIntent = PendingIntent.getActivity(mContext, UPGRADE_NOTIFICATION_ID,
                    UpgradeUtils.getInstallIntent(getApkFile().getAbsolutePath()),
                    PendingIntent.FLAG_IMMUTABLE | 0x10);
            builder.setContentIntent(contentIntent);
            mNotification = builder.build();
        }

        mNotificationManager.notify(UPGRADE_NOTIFICATION_ID, mNotification);
    }

    /**
     * md5校验失败通知栏
     */
    private void notifyNotificationByMd5Fail() {
        // Same layout as the download-failure notice but with file-check wording. Unlike that
        // notice it auto-cancels when tapped. With no listener, tapping re-sends the parameters to
        // UpgradeService.
        String contentTitle = buildContentTitle();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder builder = new Notification.Builder(ApplicationUtils.getApplication(), CHANNEL);
            builder.setContentTitle(contentTitle);
            builder.setTicker(contentTitle).setWhen(System.currentTimeMillis()).setOngoing(false)
                    .setSmallIcon(icon).setLargeIcon(largeIcon);
            builder.setAutoCancel(true);
            builder.setProgress(0, 0, false);
            builder.setDefaults(Notification.DEFAULT_VIBRATE);
            if (mListener == null) {
                builder.setContentText("文件效验失败，点击可重新下载");
                Intent downloadService = new Intent(mContext, UpgradeService.class);
                downloadService.putExtra("upgradeOutputParams", outputParams);
                PendingIntent contentIntent = PendingIntent.getService(mContext, UPGRADE_NOTIFICATION_ID,
                        downloadService, PendingIntent.FLAG_IMMUTABLE | 0x10);
                builder.setContentIntent(contentIntent);
            } else {
                builder.setContentText("文件效验失败");
                Intent intent = new Intent();
                PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                builder.setContentIntent(contentIntent);
            }
            mNotification = builder.build();
        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(ApplicationUtils.getApplication());
            builder.setContentTitle(contentTitle);
            builder.setTicker(contentTitle).setWhen(System.currentTimeMillis()).setOngoing(false)
                    .setSmallIcon(icon).setLargeIcon(largeIcon);
            builder.setAutoCancel(true);
            builder.setProgress(0, 0, false);
            builder.setDefaults(Notification.DEFAULT_VIBRATE);
            if (mListener == null) {
                builder.setContentText("文件效验失败，点击可重新下载");
                Intent downloadService = new Intent(mContext, UpgradeService.class);
                downloadService.putExtra("upgradeOutputParams", outputParams);
                PendingIntent contentIntent = PendingIntent.getService(mContext, UPGRADE_NOTIFICATION_ID,
                        downloadService, PendingIntent.FLAG_IMMUTABLE | 0x10);
                builder.setContentIntent(contentIntent);
            } else {
                builder.setContentText("文件效验失败");
                Intent intent = new Intent();
                PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                builder.setContentIntent(contentIntent);
            }
            mNotification = builder.build();
        }

        mNotificationManager.notify(UPGRADE_NOTIFICATION_ID, mNotification);
    }

    /**
     * Does nothing below Android O, where channels do not exist. Creating a channel that already
     * exists with the same ID is allowed, so calling this again is harmless.
     */
    public void createNotificationChannel(NotificationManager mNotificationManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager.createNotificationChannel(channel);
        }
    }

    private String buildContentTitle() {
        if (TextUtils.isEmpty(contentTitle)) {
            // With version "1.2.0", the title is the app name, one space, and then "1.2.0".
            contentTitle = appName + " " + outputParams.getVersionName();
        }
        return contentTitle;
    }

    public File getApkFile() {
        // The name depends only on fileName and the version, for example "pension_1.2.0.apk" in
        // the upgrade cache directory. The same version always maps to the same file, which is
        // what lets a download resume.
        return new File(CacheHelper.getAppUpgradeCachePath() + "/" + fileName + "_" + outputParams.getVersionName() + ".apk");
    }

    /**
     * Checks only that the file's length equals the expected package size. It does not check the
     * MD5, so a file of the right length with wrong content still counts as finished.
     */
    public boolean isDownloadFinish() {
        if (!getApkFile().exists()) {
            return false;
        }

        long apkFileSize = getApkFile().length();
        if (outputParams.getFullPackageSize() == apkFileSize) {
            return true;
        }

        return false;
    }

    private NetworkMonitorReceiver.INetworkChangeCallback mCallback = new NetworkMonitorReceiver.INetworkChangeCallback() {
        @Override
        public void onNetworkChanged(int networkType) {
            // Restarts only when an earlier run gave up and the reported type equals 1. Other
            // types leave the flag set for a later change.
            if (mIsFail.get() && networkType == 1) {
                mIsFail.set(false);
                startUpgradeTask();
            }
        }
    };

    /**
     * One download attempt per thread. It keeps its own byte offset and last reported percentage,
     * and it reaches the outer instance for the file, the parameters and the notifications.
     */
    public class DownloadFilesTask extends Thread {

        private String apkPath;
        /**
         * Set at the start of run and cleared in finally. startUpgradeTask reads it to choose
         * between start and reposting the progress.
         */
        public AtomicBoolean isRunning = new AtomicBoolean(false);
        /**
         * Counts failed attempts inside one run. startUpgradeTask resets it to 0 before each
         * start.
         */
        public int retryCount = 0;
        /**
         * Byte offset of the next write. It is also the numerator of the percentage, because bytes
         * already on disk count toward progress.
         */
        private long beginPosition;
        private String downloadUrl;

        /**
         * Last percentage passed to handlerDownloadProgress. It prevents repeat notifications
         * while the integer value stays the same.
         */
        private int progress = 0;

        public DownloadFilesTask(String downloadUrlArg) {
            downloadUrl = downloadUrlArg;
        }

        @Override
        public void run() {
            RandomAccessFile ranOut = null;
            InputStream is = null;
            HttpURLConnection connection = null;
            try {
                isRunning.set(true);
                boolean isexist = false;
                File apkfile = getApkFile();
                apkPath = apkfile.getAbsolutePath();
                isexist = apkfile.exists();
                if (!isexist) {
                    try {
                        apkfile.createNewFile();
                    } catch (Exception e) {
                        LogUtils.e("upgrade createNewFile is fail : " + e);
                    }
                }
                // Opening in "rw" mode creates the file if it is missing, and its current length
                // decides below whether to finish, resume or start over.
                ranOut = new RandomAccessFile(apkfile, "rw");
                long fileSize = apkfile.length();
                //检查文件大小是不是已经下载完成了，避免文件损错重复下载
                if (outputParams.getFullPackageSize() == fileSize) {
                    // The file already has the expected size, so the code skips the network and
                    // goes straight to MD5 verification.
                    handlerDownloadProgress(100);
                    return;
                } else if (outputParams.getFullPackageSize() > fileSize) {//继续上次下载
                    // Resumes after the bytes already saved. For example, a 400000-byte file of a
                    // 1000000-byte package resumes at offset 400000.
                    beginPosition = fileSize;
                } else {//文件出错要删掉
                    // The file is longer than the package can be, so it is closed, deleted and
                    // recreated empty. It is then reopened in "rwd" mode, which writes each
                    // content change synchronously to the device.
                    ranOut.close();
                    FileUtils.delete(apkPath);
                    beginPosition = 0;
                    apkfile = getApkFile();
                    if (!apkfile.exists()) {
                        try {
                            apkfile.createNewFile();
                        } catch (Exception e) {
                            LogUtils.d("upgrade createNewFile is fail : " + e);
                        }
                    }
                    ranOut = new RandomAccessFile(apkfile, "rwd");
                }

                URL url = new URL(downloadUrl);
                connection = (HttpURLConnection) url.openConnection();
                connection.setDoOutput(false); // 设置是否向connection输出，GET请求不需要输出
                connection.setDoInput(true); // 设置是否从connection读入，默认情况下是true,
                connection.setRequestMethod("GET"); // 设置请求方式，默认GET
                connection.setUseCaches(false); // 设置不能使用缓存
                connection.setInstanceFollowRedirects(true); // 设置本次连接是否自动重定向
                connection.setConnectTimeout(10000); // 设置连接超时时间
                connection.setReadTimeout(3600000); // 设置读取数据超时时间 60分钟，大文件的下载需要不少的时间，这里超时时间太短
                // Asks only for the missing tail, such as "bytes=400000-" in the example above,
                // which matches the position that seek moves to before writing.
                connection.setRequestProperty("Range", "bytes=" + beginPosition + "-");// 此处代表要请求的文件的部分
                // Shows the resumed share at once: 400000 * 100 / 1000000 gives 40. The
                // multiplication is done in long, so large files do not overflow.
                progress = (int) ((beginPosition * 100) / outputParams.getFullPackageSize());
                handlerDownloadProgress(progress);
                is = connection.getInputStream();
                // getContentLength returns -1 when the length is unknown. Throwing here sends the
                // attempt into the catch block, where it counts as a failure.
                fileTotalSize = connection.getContentLength();
                if (fileTotalSize < 0) {
                    throw new RuntimeException("资源文件异常");
                }
                ranOut.seek(beginPosition);// 移动文件指针位置
                byte[] buf = new byte[1024];
                int len;
                while ((len = is.read(buf)) != -1) {// 循环将输入流读取到缓冲区当中，返回-1表示is已读取完
                    ranOut.write(buf, 0, len);// 将缓冲区中的数据写入到RandomAccessFile中去，也就是写入到文件中
                    beginPosition += len;
                    // Integer division means the bar moves only on whole percentages. After one
                    // more 1024-byte read, 401024 * 100 / 1000000 is still 40, so nothing is
                    // posted.
                    int curProgress = (int) ((beginPosition * 100) / outputParams.getFullPackageSize());
                    LogUtils.d("curProgress:" + curProgress + " | progress:" + progress);
                    if (curProgress > progress) {
                        handlerDownloadProgress(curProgress);
                        progress = curProgress;
                    }
                }
            } catch (Exception e) {
                LogUtils.d("upgrade download is fail : " + e);
                // A first attempt plus up to three re-runs (retryCount 0, 1 and 2) are allowed.
                // The fourth failure posts the failure notice, sets mIsFail and reports
                // onComplete(false).
                if (retryCount > 2) {
                    notifyNotificationByDownloadFail();
                    mIsFail.set(true);
                    if (mListener != null) {
                        mListener.onComplete(false);
                    }
                } else {
                    retryCount++;
                    // The retry calls run again on the same thread instead of starting a new one.
                    // The nested attempt reopens the file and resumes from its current length, and
                    // its finally block runs before the outer one.
                    this.run();
                }
            } finally {
                // Runs after success, failure and the 100-percent early return alike. It clears
                // the running flag and the shared task so the next startUpgradeTask builds a fresh
                // thread, and then closes the stream, the file and the connection.
                isRunning.set(false);
                downloadTask = null;
                try {
                    if (is != null) {
                        is.close();
                    }
                    if (ranOut != null) {
                        ranOut.close();
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Reposts the last recorded percentage. startUpgradeTask uses it when a download is
         * already in progress.
         */
        public void notifyProgressNotification() {
            notifyNotificationByDownloadProgress(progress);
        }

    }

    /**
     * onProgress receives every percentage except exactly 100. onComplete(true) follows a matching
     * MD5, and onComplete(false) follows a mismatch or exhausted retries.
     */
    public interface UpgradeListener {
        void onProgress(int progress);

        void onComplete(boolean isSuccess);
    }

}
