/*
 * Remembers one measured loudness per play id in memory and mirrors the records to
 * SharedPreferences as a single JSON string. The shared instance loads that JSON once, when
 * created. Each saveLoudness rewrites the whole map, dropping the oldest record when the count
 * passes the configured maximum. shouldUpdate compares a new measurement with the stored one so a
 * caller can decide whether to save again.
 */
package com.sylera.m4.publicmediaplayer.player.loudness;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.LogUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LearnedGainStore {

  private static final String TAG = "LearnedGainStore";
  private static final String PREF_NAME = "loudness_learned_gains";

  /**
   * Double-checked locking; volatile lets other threads see the fully built instance. Later
   * getInstance calls return this instance and ignore their context and config.
   */
  private static volatile LearnedGainStore instance;
  private final SharedPreferences prefs;
  private final Map<String, GainRecord> cache;
  private final LoudnessConfig config;

  private LearnedGainStore(Context context, LoudnessConfig config) {
    this.prefs = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    this.cache = new HashMap<>();
    this.config = config;
    loadFromDisk();
  }

  public static LearnedGainStore getInstance(Context context, LoudnessConfig config) {
    if (instance == null) {
      synchronized (LearnedGainStore.class) {
        if (instance == null) {
          instance = new LearnedGainStore(context, config);
        }
      }
    }
    return instance;
  }

  /**
   * timestamp is the save time in epoch milliseconds and decides eviction order.
   */
  private static class GainRecord {
    final double loudnessLufs;
    final long timestamp;

    GainRecord(double loudnessLufs, long timestamp) {
      this.loudnessLufs = loudnessLufs;
      this.timestamp = timestamp;
    }
  }

  public void saveLoudness(String playId, double loudnessLufs) {
    if (playId == null) return;

    // Saving an id that already exists replaces its record and refreshes its timestamp, so
    // eviction removes the least recently saved id, not the earliest stored.
    GainRecord record = new GainRecord(loudnessLufs, System.currentTimeMillis());
    cache.put(playId, record);

    int maxSize = config.getLearnedCacheMaxSize();
    // Only one record is dropped per save, which suffices because a save adds at most one.
    if (cache.size() > maxSize) {
      evictOldest();
    }

    saveToDisk();
    LogUtils.d(TAG, "saveLoudness: playId=" + playId + ", loudness=" + loudnessLufs + " LUFS");
  }

  public Double getLoudness(String playId) {
    if (playId == null) return null;
    GainRecord record = cache.get(playId);
    return record != null ? record.loudnessLufs : null;
  }

  /**
   * True when nothing is stored or the loudness moved more than the configured threshold: stored
   * -20, new -17.5 and threshold 2 give 2.5 > 2, so true.
   */
  public boolean shouldUpdate(String playId, double newLoudnessLufs, double newGainDb) {
    Double oldLoudness = getLoudness(playId);
    if (oldLoudness == null) return true;

    double deviationLu = config.getLearnedDeviationThresholdLu();
    return Math.abs(newLoudnessLufs - oldLoudness) > deviationLu;
  }

  public void clear() {
    cache.clear();
    prefs.edit().clear().apply();
    LogUtils.i(TAG, "clear: done");
  }

  public int getCacheSize() {
    return cache.size();
  }

  private void evictOldest() {
    String oldestKey = null;
    long oldestTime = Long.MAX_VALUE;
    for (Map.Entry<String, GainRecord> entry : cache.entrySet()) {
      // The strict comparison keeps the first of several equal timestamps met, and HashMap
      // iteration order decides which that is.
      if (entry.getValue().timestamp < oldestTime) {
        oldestTime = entry.getValue().timestamp;
        oldestKey = entry.getKey();
      }
    }
    if (oldestKey != null) {
      cache.remove(oldestKey);
      LogUtils.d(TAG, "evictOldest: removed " + oldestKey);
    }
  }

  private void loadFromDisk() {
    try {
      // Every record lives under the one "data" key; a missing key reads as an empty object.
      String json = prefs.getString("data", "{}");
      JSONObject root = new JSONObject(json);

      // 兼容旧版本（gainDb）
      for (Iterator<String> it = root.keys(); it.hasNext(); ) {
        String key = it.next();
        JSONObject obj = root.getJSONObject(key);
        // A single legacy entry, with gainDb but no loudnessLufs, wipes both memory and disk
        // instead of mixing formats.
        if (obj.has("gainDb") && !obj.has("loudnessLufs")) {
          LogUtils.w(TAG, "loadFromDisk: legacy format detected, clear cache and rebuild");
          cache.clear();
          prefs.edit().clear().apply();
          return;
        }
      }

      for (Iterator<String> it = root.keys(); it.hasNext(); ) {
        String key = it.next();
        JSONObject obj = root.getJSONObject(key);
        double loudness = obj.getDouble("loudnessLufs");
        long timestamp = obj.getLong("timestamp");
        cache.put(key, new GainRecord(loudness, timestamp));
      }
      LogUtils.i(TAG, "loadFromDisk: loaded " + cache.size() + " records");
    } catch (JSONException e) {
      LogUtils.e(TAG, "loadFromDisk error: " + e.getMessage());
      cache.clear();
      prefs.edit().clear().apply();
    }
  }

  private void saveToDisk() {
    try {
      JSONObject root = new JSONObject();
      for (Map.Entry<String, GainRecord> entry : cache.entrySet()) {
        JSONObject obj = new JSONObject();
        obj.put("loudnessLufs", entry.getValue().loudnessLufs);
        obj.put("timestamp", entry.getValue().timestamp);
        root.put(entry.getKey(), obj);
      }
      // apply writes in the background; getLoudness reads only the in-memory cache.
      prefs.edit().putString("data", root.toString()).apply();
    } catch (JSONException e) {
      LogUtils.e(TAG, "saveToDisk error: " + e.getMessage());
    }
  }
}
