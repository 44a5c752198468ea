/*
 * Runs batch uploads of MediaStoreData files to a COS bucket through one process-wide instance.
 * initUpload must run before commitsFils, which throws otherwise. commitsFils replaces any running
 * batch and cancels its tasks, then starts either every upload at once or a chain in which each
 * finished upload starts the next. Each task reports progress, state and result to the current
 * listener. done counts finished uploads under the instance lock; when the count reaches the batch
 * size it sets the overall state and hands the batch to onAllSuccess, and it drops results of a
 * superseded batch by comparing with running.
 */
package com.ixrotec.common.cos;

import android.content.Context;

import com.ixrotec.common.bean.ImageFeedParam;
import com.ixrotec.common.logger.QLogUtil;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Uploads a batch of media files to COS, one shared manager for the app so a batch outlives the
 * screen that started it. Each file is reported through the listener, then onAllSuccess gets the
 * whole batch in its order (url null where an upload failed).
 */
public class UploadManager {

    private static final String BUCKET = "app-media";
    private static final String REGION = "ap-guangzhou";

    /**
     * volatile, so the double-checked creation in createUploadManage publishes a fully built
     * instance.
     */
    private static volatile UploadManager instance;

    private TransferManager transferManager;
    /**
     * Read once into a local before each call, so the null check and the call see the same
     * listener even if it is swapped meanwhile.
     */
    private volatile UpLoadListener listener;
    private List<ImageFeedParam> files = new ArrayList<>();
    private int mediaType;
    private volatile TransferState state = TransferState.UNKNOWN;
    /**
     * Holds the same MediaStoreData objects as the running batch, so urls set by uploads show up
     * here as well.
     */
    private final ArrayList<MediaStoreData> cacheData = new ArrayList<>();
    private final List<COSXMLUploadTask> tasks = new ArrayList<>();
    /**
     * Counts successes and failures alike for the running batch; every commit resets it to 0.
     */
    private int finished;
    /**
     * Identifies the current batch; done compares by reference, not by content.
     */
    private List<MediaStoreData> running;

    private UploadManager() {
    }

    public static UploadManager createUploadManage() {
        if (instance == null) {
            synchronized (UploadManager.class) {
                if (instance == null) {
                    instance = new UploadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized and returns early once built, so repeated calls keep the first TransferManager.
     */
    public synchronized void initUpload(Context context) {
        if (transferManager != null) {
            return;
        }
        CosXmlServiceConfig config = new CosXmlServiceConfig.Builder().setRegion(REGION).isHttps(true).builder();
        transferManager = new TransferManager(new CosXmlService(context, config), new TransferConfig.Builder().build());
    }

    public void setUpLoadListener(UpLoadListener listener) {
        this.listener = listener;
    }

    /** The screen's own description of the files (sizes), kept with the batch. */
    public void setResourceData(List<ImageFeedParam> files) {
        this.files = files == null ? new ArrayList<>() : files;
    }

    public List<ImageFeedParam> getFiles() {
        return files;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public int getMediaType() {
        return mediaType;
    }

    /** IN_PROGRESS while a batch runs, COMPLETED or FAILED after it. */
    public TransferState getMangerState() {
        return state;
    }

    /** The last batch committed. */
    public ArrayList<MediaStoreData> getCacheData() {
        // A copy, so callers cannot change the cached list; the items inside are shared.
        return new ArrayList<>(cacheData);
    }

    public void commitsFils(String uid, List<MediaStoreData> list) {
        commitsFils(uid, list, false);
    }

    /**
     * Uploads list under uid's folder. inOrder uploads one file after the other; else all at once.
     */
    public synchronized void commitsFils(String uid, List<MediaStoreData> list, boolean inOrder) {
        if (transferManager == null) {
            throw new IllegalStateException("initUpload first");
        }
        // A new list, so later changes to the caller's list leave the batch alone. Its items are
        // still the caller's own objects and get their url set in place.
        List<MediaStoreData> batch = new ArrayList<>(list == null ? new ArrayList<>() : list);
        cacheData.clear();
        cacheData.addAll(batch);
        running = batch;
        // Cancelling stops the previous batch's uploads; any late callbacks from them are then
        // ignored by done.
        for (COSXMLUploadTask old : tasks) {
            old.cancel();
        }
        tasks.clear();
        finished = 0;
        // An empty batch completes at once: state COMPLETED and onAllSuccess with the empty list,
        // and no task is started.
        if (batch.isEmpty()) {
            state = TransferState.COMPLETED;
            UpLoadListener l = listener;
            if (l != null) {
                l.onAllSuccess(batch);
            }
            return;
        }
        state = TransferState.IN_PROGRESS;
        // The day folder is fixed once per batch, so all its files share the uid/day prefix even
        // across midnight.
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        if (inOrder) {
            start(uid, day, batch, 0, true);
        } else {
            for (int i = 0; i < batch.size(); i++) {
                start(uid, day, batch, i, false);
            }
        }
    }

    private void start(String uid, String day, List<MediaStoreData> batch, int index, boolean chain) {
        MediaStoreData item = batch.get(index);
        String name = item.data == null ? "" : item.data;
        int dot = name.lastIndexOf('.');
        // A dot counts only after the last slash. Example: "/a/b.jpg" gives ".jpg", while
        // "/a.dir/photo" gives "" because its dot lies before the last slash.
        String ext = dot >= 0 && dot > name.lastIndexOf('/') ? name.substring(dot) : "";
        // The object is named by a random UUID without dashes, so two files with the same name do
        // not overwrite each other.
        String cosPath = uid + "/" + day + "/" + UUID.randomUUID().toString().replace("-", "") + ext;
        COSXMLUploadTask task = transferManager.upload(BUCKET, cosPath, item.data, null);
        // In chained mode start runs from an upload callback, outside the commit's lock, so adding
        // the task takes the lock itself.
        synchronized (this) {
            tasks.add(task);
        }
        task.setCosXmlProgressListener((complete, target) -> {
            UpLoadListener l = listener;
            if (l != null) {
                l.onProgress(index, complete, target);
            }
        });
        task.setTransferStateListener(s -> {
            UpLoadListener l = listener;
            if (l != null) {
                l.onStateChanged(index, s);
            }
        });
        task.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                // The url is set before done runs, so the any-success check at the end of the
                // batch sees it.
                item.url = result.accessUrl;
                UpLoadListener l = listener;
                if (l != null) {
                    l.onSuccess(index, request, result, item);
                }
                done(uid, day, batch, index, chain, true);
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                QLogUtil.logD("UploadManager", "upload failed: " + item.data + " "
                        + (clientException != null ? clientException.getMessage() : serviceException));
                UpLoadListener l = listener;
                if (l != null) {
                    l.onFail(index, request, clientException, serviceException);
                }
                // A failed file still counts as finished, so in chained mode the next file starts
                // after a failure too.
                done(uid, day, batch, index, chain, false);
            }
        });
    }

    private void done(String uid, String day, List<MediaStoreData> batch, int index, boolean chain, boolean ok) {
        boolean all;
        synchronized (this) {
            // Callbacks from a batch that commitsFils has since replaced return here without
            // counting.
            if (batch != running) {
                return;
            }
            finished++;
            all = finished >= batch.size();
            if (all) {
                boolean anyOk = false;
                for (MediaStoreData d : batch) {
                    anyOk |= d.url != null;
                }
                // Example: three files with one success: finished reaches 3, anyOk is true and the
                // state is COMPLETED; with no success it is FAILED.
                state = anyOk ? TransferState.COMPLETED : TransferState.FAILED;
            }
        }
        // The listener is called outside the lock.
        if (all) {
            UpLoadListener l = listener;
            if (l != null) {
                l.onAllSuccess(batch);
            }
        } else if (chain) {
            // Reached only while files are left, because all was false.
            start(uid, day, batch, index + 1, true);
        }
    }

    /** Resumes the running batch's paused uploads. */
    public synchronized void uploadResume() {
        // Resumes every task kept since the last commit.
        for (COSXMLUploadTask task : tasks) {
            task.resume();
        }
    }

    public interface UpLoadListener {

        default void onSuccess(int index, CosXmlRequest request, CosXmlResult result, MediaStoreData data) {
        }

        default void onFail(int index, CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
        }

        void onAllSuccess(List<MediaStoreData> list);

        default void onProgress(int index, long complete, long target) {
        }

        default void onStateChanged(int index, TransferState state) {
        }
    }
}
