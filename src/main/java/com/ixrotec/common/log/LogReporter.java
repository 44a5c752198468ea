/*
 * Buffers log entries in memory and sends them in batches through the API client, saving failed
 * batches to LogCache and sending cached files again later. Callers on any thread add entries to a
 * lock-free queue, while flush, flush-all and retry requests are posted as messages to one worker
 * HandlerThread; the worker takes entries out and starts RxJava chains whose network calls and
 * cache writes run on io threads. A fully successful send starts a retry of cached files, and the
 * retrying flag allows only one retry pass at a time. After release, entries still buffered are
 * saved to the cache, further calls do nothing and the worker thread quits.
 */
package com.ixrotec.common.log;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.ixrotec.common.ApplicationUtils;
import com.ixrotec.common.http.ApiUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicLong;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * 日志上报引擎
 *
 * 负责：
 * - 日志缓冲管理
 * - 异步批量上报
 * - 上报失败时自动缓存日志（通过 LogCache）
 * - 重试缓存日志逻辑
 *
 * 线程模型：
 * - 调用线程：接收 enqueue 调用
 * - 工作线程（HandlerThread）：批量构建和发送请求
 * - IO 线程（RxJava）：网络请求和文件操作
 */
class LogReporter {
    private static final String TAG = "LogReporter";

    static final int MSG_FLUSH = 1;
    static final int MSG_FLUSH_ALL = 2;
    static final int MSG_RETRY_CACHE = 3;

    // 默认配置
    private static final int DEFAULT_BATCH_SIZE = 5;
    private static final long DEFAULT_FLUSH_INTERVAL_MS = 30 * 1000L;
    private static final int DEFAULT_MAX_CACHE_FILES = 50;

    /**
     * Filled from any thread; emptied by the worker thread and by release.
     */
    private final ConcurrentLinkedQueue<LogEntry> buffer = new ConcurrentLinkedQueue<>();
    private final int batchSize;
    /**
     * Volatile so the worker thread and io callbacks see a release at once.
     */
    private volatile boolean released = false;
    /**
     * Set on the worker thread and cleared on an io thread when the retry chain ends.
     */
    private volatile boolean retrying = false;

    // 工作线程
    private HandlerThread workerThread;
    private Handler workerHandler;

    // 配置
    private final long flushIntervalMs;

    // 本地缓存
    private final LogCache logCache;
    /**
     * One counter shared by every save, so file names stay unique within a millisecond.
     */
    private final AtomicLong cacheFileSeq = new AtomicLong(0);

    LogReporter(int batchSize, long flushIntervalMs, int maxCacheFiles) {
        this.batchSize = batchSize;
        this.flushIntervalMs = flushIntervalMs;
        File baseDir = ApplicationUtils.getApplication().getFilesDir();
        this.logCache = new LogCache(baseDir, maxCacheFiles);
        // The worker starts here, so workerHandler exists before any public method posts to it.
        startWorkerThread();
    }

    // ==================== 核心方法 ====================

    /**
     * 入队一条日志并根据策略自动触发发送
     */
    void enqueue(LogEntry entry) {
        if (released || entry == null) {
            return;
        }
        buffer.offer(entry);
        // Example: with batchSize 5, the fifth entry posts MSG_FLUSH. Since hasMessages also
        // counts a pending delayed timer message, nothing is posted while the timer waits, and the
        // full batch goes out on the next tick.
        if (buffer.size() >= batchSize) {
            sendFlushMessage(MSG_FLUSH);
        }
    }

    /**
     * 立即发送缓冲区中的所有日志
     */
    void flushAll() {
        if (released) {
            return;
        }
        sendFlushMessage(MSG_FLUSH_ALL);
    }

    /**
     * 开始定时上报任务
     */
    void startFlushTimer() {
        if (released) {
            return;
        }
        // Removing first leaves a single pending timer message, so repeated calls restart the
        // interval instead of stacking ticks.
        workerHandler.removeMessages(MSG_FLUSH);
        workerHandler.sendEmptyMessageDelayed(MSG_FLUSH, flushIntervalMs);
    }

    /**
     * 停止定时上报任务
     */
    void stopFlushTimer() {
        if (workerHandler != null) {
            workerHandler.removeMessages(MSG_FLUSH);
        }
    }

    /**
     * 重试上报缓存中的日志
     */
    void retryCachedLogs() {
        if (released) {
            return;
        }
        sendFlushMessage(MSG_RETRY_CACHE);
    }

    /**
     * 释放所有资源：停止定时任务、保存未发送日志、关闭线程
     */
    void release() {
        if (released) {
            return;
        }
        // Set before draining so enqueue stops adding entries and handleMessage ignores messages
        // already queued.
        released = true;

        // 保存缓冲区到缓存
        List<LogEntry> remaining = drainBuffer();
        if (!remaining.isEmpty()) {
            // The save runs on the calling thread; entries in batches whose requests are still
            // running are handled by their own callbacks.
            logCache.save(remaining, cacheFileSeq);
        }

        stopFlushTimer();

        // 关闭工作线程
        if (workerThread != null) {
            // Messages already due are still delivered but return at once because released is
            // true; delayed ones are dropped. RxJava chains already on io threads keep running.
            workerThread.quitSafely();
            workerThread = null;
        }
    }

    // ==================== 查询 ====================

    boolean isReleased() {
        return released;
    }

    int getBufferSize() {
        return buffer.size();
    }

    // ==================== 内部实现 ====================

    private void startWorkerThread() {
        workerThread = new HandlerThread("EventLogger-Worker", Thread.NORM_PRIORITY);
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (released) {
                    return;
                }
                switch (msg.what) {
                    case MSG_FLUSH:
                        // One tick sends at most batchSize entries, then schedules the next: at once
                        // while a full batch remains, else after the interval. Any MSG_FLUSH,
                        // including one sent by enqueue, keeps the timer running from then on.
                        doFlush(batchSize);
                        if (!released) {
                            if (buffer.size() >= batchSize) {
                                sendEmptyMessage(MSG_FLUSH);
                            } else {
                                sendEmptyMessageDelayed(MSG_FLUSH, flushIntervalMs);
                            }
                        }
                        break;
                    case MSG_FLUSH_ALL:
                        doFlushAll();
                        break;
                    case MSG_RETRY_CACHE:
                        doRetryCache();
                        break;
                }
            }
        };
    }

    /**
     * 从缓冲区取出最多 maxCount 条日志并上报
     */
    private void doFlush(int maxCount) {
        List<LogEntry> batch = new ArrayList<>();
        while (!buffer.isEmpty() && batch.size() < maxCount) {
            LogEntry entry = buffer.poll();
            // Null is skipped in case another thread, such as release, empties the queue between
            // isEmpty and poll.
            if (entry != null) {
                batch.add(entry);
            }
        }
        if (!batch.isEmpty()) {
            doReport(batch);
        }
    }

    /**
     * 发送缓冲区中的所有日志
     */
    private void doFlushAll() {
        List<LogEntry> all = drainBuffer();
        if (all.isEmpty()) {
            return;
        }

        List<List<LogEntry>> batches = new ArrayList<>();
        // Example: 12 entries with batchSize 5 give the ranges 0 to 5, 5 to 10 and 10 to 12, so
        // batches of 5, 5 and 2; each range is copied so no batch is a view of the list.
        for (int i = 0; i < all.size(); i += batchSize) {
            int end = Math.min(i + batchSize, all.size());
            batches.add(new ArrayList<>(all.subList(i, end)));
        }

        // concatMap sends the batches one after another, each waiting for the previous one to
        // finish, and each failed batch goes into its own cache file.
        Observable.from(batches)
                .concatMap(batch -> doReportObservable(batch)
                        .doOnNext(failures -> {
                            if (failures.isEmpty()) {
                                Log.d(TAG, "Flush batch all success (" + batch.size() + " entries)");
                            } else {
                                Log.w(TAG, "Flush batch had " + failures.size() + " failures, caching");
                                logCache.save(failures, cacheFileSeq);
                            }
                        })
                        .onErrorReturn(e -> {
                            Log.e(TAG, "Flush batch unexpected error: " + e.getMessage());
                            logCache.save(batch, cacheFileSeq);
                            return batch;
                        })
                )
                .subscribeOn(Schedulers.io())
                .subscribe(
                        done -> {
                            // Runs once per batch on an io thread and may see files this same
                            // flush just saved; sendFlushMessage keeps this from queuing more than
                            // one retry.
                            if (logCache.getCacheFileCount() > 0) {
                                sendFlushMessage(MSG_RETRY_CACHE);
                            }
                        },
                        error -> Log.e(TAG, "Flush all error: " + error.getMessage()),
                        () -> Log.d(TAG, "Flush all completed")
                );
    }

    /**
     * 重试缓存文件（异步：逐文件读取 → 逐文件上报 → 成功则删除）
     * <p>
     * 通过 retrying 标志保证同一时刻只有一轮重试在执行，避免并发重复读写
     */
    private void doRetryCache() {
        // Only the worker thread reaches this check, so two passes cannot start together.
        if (retrying) {
            Log.d(TAG, "Retry already in progress, skipping");
            return;
        }
        retrying = true;

        // All cache files are read and parsed on the worker thread before any request starts;
        // files saved after this point wait for a later pass.
        List<LogCache.CacheFile> cacheFiles = logCache.readCacheFiles();
        if (cacheFiles.isEmpty()) {
            retrying = false;
            return;
        }
        Log.d(TAG, "Retrying " + cacheFiles.size() + " cache files (async)");

        Observable.from(cacheFiles)
                .concatMap(cacheFile -> {
                    List<BehaviorRecordBody> bodyList = new ArrayList<>(cacheFile.entries.size());
                    for (LogEntry entry : cacheFile.entries) {
                        bodyList.add(BehaviorRecordBody.fromLogEntry(entry));
                    }
                    return ApiUtil.getApiInstance().reportBehaviorRecord(bodyList)
                            .subscribeOn(Schedulers.io())
                            .map(result -> {
                                // Any non-null result counts as success; its contents are not
                                // inspected.
                                if (result != null) {
                                    return true;
                                } else {
                                    Log.w(TAG, "Retry result null for cache file: " + cacheFile.fileName);
                                    return false;
                                }
                            })
                            .onErrorReturn(e -> {
                                Log.w(TAG, "Retry failed for cache file: " + cacheFile.fileName + " - " + e.getMessage());
                                return false;
                            })
                            .doOnNext(success -> {
                                if (success) {
                                    // Only a file that was sent is deleted; a failed file stays
                                    // until some later retry message, as nothing here schedules
                                    // one.
                                    logCache.deleteCacheFile(cacheFile.fileName);
                                    Log.d(TAG, "Retry cache file success, deleted: " + cacheFile.fileName);
                                } else {
                                    Log.w(TAG, "Retry cache file failed, keeping: " + cacheFile.fileName);
                                }
                            });
                })
                .subscribeOn(Schedulers.io())
                .subscribe(
                        b -> { },
                        error -> {
                            Log.e(TAG, "Retry cache error: " + error.getMessage());
                            // The flag is cleared on both error and completion, so the next retry
                            // message can start a new pass.
                            retrying = false;
                        },
                        () -> {
                            Log.d(TAG, "Retry cache completed");
                            retrying = false;
                        }
                );
    }

    /**
     * 异步上报日志到 API 接口，不阻塞工作线程
     * <p>
     * - 全部成功：若本地仍有缓存文件，触发一次缓存重试
     * - 有失败：将失败的日志缓存到本地，后续重试
     */
    private void doReport(List<LogEntry> events) {
        // The whole chain runs on io threads, so the worker thread returns as soon as this call is
        // made.
        doReportObservable(events)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        failures -> {
                            if (failures.isEmpty()) {
                                Log.d(TAG, "Report all success (" + events.size() + " entries)");
                                if (logCache.getCacheFileCount() > 0) {
                                    sendFlushMessage(MSG_RETRY_CACHE);
                                }
                            } else {
                                Log.w(TAG, "Report had " + failures.size() + " failures, caching for retry");
                                // doReportObservable returns either an empty list or the whole
                                // batch, so on failure the whole batch goes into one file.
                                logCache.save(failures, cacheFileSeq);
                            }
                        },
                        error -> {
                            Log.e(TAG, "Report unexpected error: " + error.getMessage());
                            // Errors the chain does not turn into a failure list land here, and
                            // the whole batch is cached.
                            logCache.save(events, cacheFileSeq);
                        }
                );
    }

    /**
     * 在 io 线程上执行批量上报的 Observable，返回失败的 LogEntry 列表（空列表表示全部成功）
     */
    private Observable<List<LogEntry>> doReportObservable(List<LogEntry> events) {
        // The request bodies are built at once on the calling thread, before anything subscribes.
        List<BehaviorRecordBody> bodyList = new ArrayList<>(events.size());
        for (LogEntry entry : events) {
            bodyList.add(BehaviorRecordBody.fromLogEntry(entry));
        }

        return ApiUtil.getApiInstance().reportBehaviorRecord(bodyList)
                .subscribeOn(Schedulers.io())
                .map(result -> {
                    if (result != null) {
                        Log.d(TAG, "Report batch success (" + events.size() + " entries)");
                        // An empty list means the whole batch was accepted.
                        return Collections.<LogEntry>emptyList();
                    } else {
                        Log.w(TAG, "Report batch result null");
                        return events;
                    }
                })
                .onErrorReturn(e -> {
                    Log.w(TAG, "Report batch failed: " + e.getMessage());
                    // Any request error becomes the whole batch as failures, so subscribers get
                    // one list and no error from the request itself.
                    return events;
                });
    }

    /**
     * 清空缓冲区并返回取出的日志
     */
    private List<LogEntry> drainBuffer() {
        List<LogEntry> drained = new ArrayList<>();
        // Entries added by other threads while this loop runs may be included.
        while (!buffer.isEmpty()) {
            LogEntry entry = buffer.poll();
            if (entry != null) {
                drained.add(entry);
            }
        }
        return drained;
    }

    /**
     * 发送消息，若已有相同消息在队列中则不再发送
     */
    private void sendFlushMessage(int what) {
        if (workerHandler != null && !released) {
            // Skips posting when a message with this code is already queued, including a delayed
            // one, so bursts of calls collapse into a single message.
            if (!workerHandler.hasMessages(what)) {
                workerHandler.sendEmptyMessage(what);
            }
        }
    }
}
