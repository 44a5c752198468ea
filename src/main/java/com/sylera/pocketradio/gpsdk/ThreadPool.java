package com.sylera.pocketradio.gpsdk;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** One worker thread that runs printer jobs (open port, send a receipt) one after another. */
public class ThreadPool {

    private static ThreadPool instance;

    private final ExecutorService serial = Executors.newSingleThreadExecutor();

    private ThreadPool() {
    }

    public static synchronized ThreadPool getInstantiation() {
        if (instance == null) {
            instance = new ThreadPool();
        }
        return instance;
    }

    public void addSerialTask(Runnable task) {
        if (task != null && !serial.isShutdown()) {
            serial.execute(task);
        }
    }

    /** Stops the worker after the queued tasks; the next getInstantiation makes a new one. */
    public void stopThreadPool() {
        synchronized (ThreadPool.class) {
            if (instance == this) {
                instance = null;
            }
        }
        serial.shutdown();
    }
}
