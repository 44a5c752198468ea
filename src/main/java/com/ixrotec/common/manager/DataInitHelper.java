/*
 * Hands out one shared ACache that stores strings on disk by key through CacheDiskUtils. The cache
 * is created on first use in an ACache folder under the app's cache directory. getAsInt reads a
 * stored string as a number, with -1 for anything unreadable.
 */
package com.ixrotec.common.manager;

import com.blankj.utilcode.util.CacheDiskUtils;

import java.io.File;

import com.ixrotec.common.ApplicationUtils;

/**
 * Holds the app's disk cache of small values (upgrade info and the like).
 */
public class DataInitHelper {

    private static volatile DataInitHelper instance;

    /**
     * Created lazily under the instance's lock in getACache.
     */
    private ACache aCache;

    private DataInitHelper() {
    }

    public static DataInitHelper getInstance() {
        if (instance == null) {
            synchronized (DataInitHelper.class) {
                if (instance == null) {
                    instance = new DataInitHelper();
                }
            }
        }
        return instance;
    }

    public synchronized ACache getACache() {
        if (aCache == null) {
            // The application must be set before the first call; later calls return the same
            // cache.
            aCache = new ACache(new File(ApplicationUtils.getApplication().getCacheDir(), "ACache"));
        }
        return aCache;
    }

    /**
     * String values kept in files under one folder.
     */
    public static class ACache {
        private final CacheDiskUtils disk;

        ACache(File dir) {
            disk = CacheDiskUtils.getInstance(dir);
        }

        public void put(String key, String value) {
            disk.put(key, value);
        }

        public String getAsString(String key) {
            // Null when the key has no entry.
            return disk.getString(key, null);
        }

        /** The value as a number; -1 when absent or not a number. */
        public int getAsInt(String key) {
            String value = getAsString(key);
            if (value == null) {
                return -1;
            }
            try {
                // Surrounding spaces are ignored: " 42 " reads as 42, while "4.2" gives -1.
                return Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                return -1;
            }
        }

        public boolean remove(String key) {
            return disk.remove(key);
        }
    }
}
