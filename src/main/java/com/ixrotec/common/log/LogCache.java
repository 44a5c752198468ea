/*
 * Keeps batches of log entries as JSON files in a subdirectory of a given base directory, so
 * entries that could not be sent survive and can be sent again later. Each save writes one file
 * whose name carries the current time and a caller-supplied counter, so sorting names as strings
 * gives roughly the order of writing; before writing, the oldest files are deleted so that at most
 * maxCacheFiles remain. Reading lists the matching files in name order and parses each into a
 * CacheFile that keeps its name, which the caller hands back to deleteCacheFile once the entries
 * are sent. The public methods are synchronized on the instance, so saves, reads and deletes
 * through one LogCache never interleave.
 */
package com.ixrotec.common.log;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 本地缓存管理
 *
 * 负责：
 * - 本地日志缓存读写（上报失败时缓存）
 * - 缓存文件管理（按批次保存）
 */
class LogCache {
    private static final String TAG = "LogCache";
    private static final String FILE_PREFIX = "log_cache_";
    private static final String FILE_SUFFIX = ".json";
    private static final String CACHE_DIR = "event_log_cache";

    private final File cacheDir;
    private final Gson gson;
    /**
     * Upper bound on matching cache files after a save, enforced by trimCacheFiles.
     */
    private final int maxCacheFiles;

    /**
     * @param baseDir 缓存文件存放的基础目录（通常为 context.getFilesDir()）
     */
    LogCache(File baseDir, int maxCacheFiles) {
        this.cacheDir = new File(baseDir, CACHE_DIR);
        this.maxCacheFiles = maxCacheFiles;
        this.gson = new Gson();
        // Every public method calls ensureDir again, so the directory is recreated if it is
        // missing when a call starts.
        ensureDir();
    }

    /**
     * 保存日志到本地缓存
     *
     * @param entries 待缓存的日志
     * @param seq     文件名序列号计数器（由外部维护递增）
     * @return 是否保存成功
     */
    synchronized boolean save(List<LogEntry> entries, AtomicLong seq) {
        // Null or empty input writes nothing and returns false, which is the same result as a
        // failed write.
        if (entries == null || entries.isEmpty()) {
            return false;
        }

        ensureDir();
        // Trimming before the write makes room for the new file: with a limit of 50 and 50 files
        // present, one oldest file is deleted, so 50 exist after the save.
        trimCacheFiles();

        // The counter tells apart two saves made in the same millisecond; it advances even if the
        // write below fails.
        String filename = FILE_PREFIX + System.currentTimeMillis() + "_" + seq.getAndIncrement() + FILE_SUFFIX;
        File file = new File(cacheDir, filename);

        OutputStreamWriter writer = null;
        try {
            String json = gson.toJson(entries);
            writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8);
            writer.write(json);
            writer.flush();
            Log.d(TAG, "Cached " + entries.size() + " entries to " + filename);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "Failed to save cache: " + e.getMessage());
        } finally {
            closeQuietly(writer);
        }
        return false;
    }

    /**
     * 读取所有缓存文件
     *
     * @return 按文件名排序（时间顺序）的缓存数据列表
     */
    synchronized List<CacheFile> readCacheFiles() {
        ensureDir();
        // The filter skips any file in the directory that lacks the cache prefix and suffix.
        File[] files = cacheDir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.startsWith(FILE_PREFIX) && name.endsWith(FILE_SUFFIX);
            }
        });

        // listFiles returns null when the directory cannot be listed; both that case and an empty
        // directory yield an empty, unmodifiable list.
        if (files == null || files.length == 0) {
            return Collections.emptyList();
        }

        List<File> fileList = new ArrayList<>();
        Collections.addAll(fileList, files);
        Collections.sort(fileList, (a, b) -> a.getName().compareTo(b.getName()));

        List<CacheFile> cacheFiles = new ArrayList<>();
        for (File file : fileList) {
            List<LogEntry> entries = readFromFile(file);
            // Files that fail to parse are deleted inside readFromFile and skipped; empty files
            // are skipped but stay on disk. Every parsed file is held in memory at once.
            if (entries != null && !entries.isEmpty()) {
                cacheFiles.add(new CacheFile(file.getName(), entries));
            }
        }
        return cacheFiles;
    }

    /**
     * 删除指定缓存文件（上报成功后清理）
     */
    synchronized void deleteCacheFile(String filename) {
        // A null or empty name is ignored.
        if (TextUtils.isEmpty(filename)) {
            return;
        }
        ensureDir();
        // The name is resolved inside cacheDir, so it must be a bare file name such as
        // CacheFile.fileName, not a path.
        File file = new File(cacheDir, filename);
        if (file.exists()) {
            file.delete();
            Log.d(TAG, "Deleted cache file: " + filename);
        }
    }

    /**
     * 删除全部缓存文件
     */
    synchronized void clearAll() {
        ensureDir();
        // No filter here, so every entry in the directory is removed, not only files matching the
        // cache name pattern.
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /**
     * 获取当前缓存文件数量
     */
    synchronized int getCacheFileCount() {
        ensureDir();
        File[] files = cacheDir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.startsWith(FILE_PREFIX) && name.endsWith(FILE_SUFFIX);
            }
        });
        // Counts only matching names and gives 0 when the directory cannot be listed.
        return files != null ? files.length : 0;
    }

    // ==================== 私有方法 ====================

    private List<LogEntry> readFromFile(File file) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            String line;
            // readLine drops line endings and the lines are joined with nothing between them; JSON
            // written by save stays on one line, so nothing is lost.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            String json = sb.toString();
            // An empty file yields null and is left in place.
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            // The TypeToken keeps the element type, so Gson builds LogEntry objects rather than
            // generic maps.
            return gson.fromJson(json, new TypeToken<List<LogEntry>>() {}.getType());
        } catch (Exception e) {
            Log.e(TAG, "Failed to read cache file " + file.getName() + ": " + e.getMessage());
            // A file that cannot be read or parsed is deleted, so later reads do not meet it
            // again.
            file.delete();
        } finally {
            closeQuietly(reader);
        }
        return null;
    }

    /**
     * The result of mkdirs is not checked; if the directory cannot be made, listings return null
     * and are handled as no files, and save fails inside its catch.
     */
    private void ensureDir() {
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    /**
     * 裁剪缓存文件数量（FIFO，删除最早的）
     */
    private void trimCacheFiles() {
        File[] files = cacheDir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.startsWith(FILE_PREFIX) && name.endsWith(FILE_SUFFIX);
            }
        });

        // Below the limit nothing is deleted.
        if (files == null || files.length < maxCacheFiles) {
            return;
        }

        List<File> fileList = new ArrayList<>();
        Collections.addAll(fileList, files);
        Collections.sort(fileList, (a, b) -> a.getName().compareTo(b.getName()));

        // Example: 52 files and a limit of 50 give 52 - 50 + 1 = 3, so the three names that sort
        // first go, leaving 49 before the new file is added.
        int removeCount = files.length - maxCacheFiles + 1;
        for (int i = 0; i < removeCount; i++) {
            fileList.get(i).delete();
        }
    }

    /**
     * Close errors are swallowed so they never replace the caller's result.
     */
    private void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * 缓存文件数据
     */
    static class CacheFile {
        /**
         * A bare file name, as deleteCacheFile expects.
         */
        final String fileName;
        final List<LogEntry> entries;

        CacheFile(String fileName, List<LogEntry> entries) {
            this.fileName = fileName;
            this.entries = entries;
        }
    }
}
