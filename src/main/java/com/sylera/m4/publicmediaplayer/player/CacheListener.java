/*
 * Receives cache progress for one URL: the cache file, the URL, and the percent of it that is
 * available.
 */
package com.sylera.m4.publicmediaplayer.player;

import java.io.File;

/**
 * 播放缓存进度回调。
 */
public interface CacheListener {
    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
