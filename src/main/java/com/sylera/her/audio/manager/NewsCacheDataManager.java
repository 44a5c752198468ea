/*
 * Keeps a disk-backed, per-user, per-album map of news audio entries keyed by play id, with an
 * in-memory copy of the map for one disk key at a time. Only entities with display type 3 are
 * handled; every other type returns at once. addNewCache reads the stored map, adds the entity,
 * and writes the map back to both memory and disk. getCacheNewsByAudioEntity serves from memory
 * when the memory key matches, and otherwise reloads memory from disk. cleanCheckNewCacheData
 * drops disk entries published before a given entry and empties memory, so the next read goes back
 * to disk.
 */
package com.sylera.her.audio.manager;

import com.sylera.her.audio.player.data.model.AudioEntity;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.reflect.TypeToken;
import com.ixrotec.common.manager.UserManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 新闻数据本地缓存
 */
public class NewsCacheDataManager {
    public static final String TAG = "NewsCacheDataManager";

    // 内存中缓存
    ConcurrentHashMap<String, AudioEntity> memoryDataMap = null;
    /**
     * memoryDataMap mirrors the disk map for one cache key at a time. This field records which key,
     * and reads use memory only when it matches.
     */
    public String memoryCacheDiskKey = "";

    private NewsCacheDataManager() {
    }

    /**
     * Holder idiom: the nested class, and so the single instance, is initialised by the JVM on the
     * first getInstance call, and class initialisation is thread-safe.
     */
    private static class SingletonHolder {
        private static final NewsCacheDataManager instance = new NewsCacheDataManager();
    }

    public static NewsCacheDataManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 写新闻缓存
     */
    public void addNewCache(AudioEntity entity) {
        if (entity == null) {
            return;
        }
        if (entity.getDisplayType() != 3) {
            return;
        }

        // The disk key joins "newsCache", the user's uid and the album id with no separator. For
        // example, uid 42 and album "7" give "newsCache427". Each user and album pair therefore
        // gets its own CacheDiskUtils store.
        String cacheDiskKey = String.format("%s%s%s", "newsCache", String.valueOf(UserManager.getInstance().getUserInfo().uid), entity.getAlbumId());
        CacheDiskUtils cacheDiskUtils = CacheDiskUtils.getInstance(cacheDiskKey);

        // The old default date means a store that was never written gives a large negative
        // daySpan, so the first write to a new store also stamps newsDayKey.
        String diskDayKey = CacheDiskStaticUtils.getString("newsDayKey", "1991-01-01", cacheDiskUtils);
        String currToDts = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
        // 以天为单位的时间差
        long daySpan = TimeUtils.getTimeSpanByNow(TimeUtils.string2Millis(diskDayKey, "yyyy-MM-dd"), TimeConstants.DAY);

        // daySpan is (stored day - now) in whole days, negative for the past and truncated toward
        // zero. A key set 2 days 10 hours ago gives -2 and is kept; 3 days or more gives -3 and
        // resets. newsDayKey is only rewritten here, so it marks the last reset, not the last
        // write.
        if (daySpan < -2) {
            // 超过2天没更新了，则清空
            CacheDiskStaticUtils.put("newsDayKey", currToDts, cacheDiskUtils);
            // 写一个空
            CacheDiskStaticUtils.put("alNewsData", "", cacheDiskUtils);
        }

        // 先取出map
        ConcurrentHashMap<String, AudioEntity> newConcMapData;
        // Right after a reset this reads back the empty string just written, so a fresh map is
        // created and old entries are dropped.
        String diskNewsData = CacheDiskStaticUtils.getString("alNewsData", "", cacheDiskUtils);
        if (!StringUtils.isEmpty(diskNewsData)) {
            // 本地有，则解析下
            newConcMapData = GsonUtils.fromJson(diskNewsData, new TypeToken<ConcurrentHashMap<String, AudioEntity>>() {
            }.getType());
        } else {
            // 本地无，则新建
            newConcMapData = new ConcurrentHashMap<>();
        }

        // 更新去缓存
        memoryCacheDiskKey = cacheDiskKey;
        // Memory is replaced rather than merged, because it may still hold the map of a different
        // album or user.
        if (memoryDataMap == null) {
            // 内存中还没有数据，则新建
            memoryDataMap = new ConcurrentHashMap<>();
        } else {
            //有老数据则先删除之前数据，再填充
            memoryDataMap.clear();
        }
        // The entity is added after the disk map is loaded, so an existing entry with the same
        // play id is overwritten by the newer one.
        newConcMapData.put(entity.getPlayId(), entity);
        // Copying the whole disk map into memory keeps memory an exact mirror of the store
        // recorded in memoryCacheDiskKey.
        memoryDataMap.putAll(newConcMapData);
        // The full map is written back as JSON on every call, so disk size grows with the number
        // of distinct play ids until the two-day reset.
        CacheDiskStaticUtils.put("alNewsData", GsonUtils.toJson(newConcMapData), cacheDiskUtils);
    }

    /**
     * 读取新闻缓存
     */
    public AudioEntity getCacheNewsByAudioEntity(AudioEntity entity) {
        if (entity == null) {
            return null;
        }
        if (entity.getDisplayType() != 3) {
            return null;
        }

        // This must build the same key as addNewCache so that reads find what writes stored.
        String cacheDiskKey = String.format("%s%s%s", "newsCache", String.valueOf(UserManager.getInstance().getUserInfo().uid), entity.getAlbumId());
        // 判断如果内存有就直接读取
        if (memoryDataMap != null && !memoryDataMap.isEmpty() && StringUtils.equalsIgnoreCase(memoryCacheDiskKey, cacheDiskKey)) {
            // 则直接取值
            AudioEntity cachedEntity = memoryDataMap.get(entity.getPlayId());
            // If memory belongs to this key but lacks the play id, control goes straight to the
            // final return null without checking disk.
            if (cachedEntity != null) {
                return cachedEntity;
            }
        } else {
            // 内存取不到/没有，则再读取一次硬盘
            CacheDiskUtils cacheDiskUtils = CacheDiskUtils.getInstance(cacheDiskKey);
            String diskNewsData = CacheDiskStaticUtils.getString("alNewsData", "", cacheDiskUtils);
            try {
                if (!StringUtils.isEmpty(diskNewsData)) {
                    ConcurrentHashMap<String, AudioEntity> newConcMapData = GsonUtils.fromJson(diskNewsData, new TypeToken<ConcurrentHashMap<String, AudioEntity>>() {
                    }.getType());
                    // An empty or unparsable map leaves memory and memoryCacheDiskKey as they
                    // were.
                    if (newConcMapData != null && !newConcMapData.isEmpty()) {
                        // 更新至内存
                        if (memoryDataMap == null) {
                            // 内存中还没有数据，则新建
                            memoryDataMap = new ConcurrentHashMap<>();
                        } else {
                            //有老数据则先删除之前数据，再填充
                            memoryDataMap.clear();
                        }
                        memoryDataMap.putAll(newConcMapData);
                        // The key is recorded only after memory is filled, so it names the store
                        // memory now mirrors.
                        memoryCacheDiskKey = cacheDiskKey;

                        // 判断是否有本条新闻
                        AudioEntity cachedEntity = newConcMapData.get(entity.getPlayId());
                        if (cachedEntity != null) {
                            return cachedEntity;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Null covers every miss: wrong type, memory miss on a matching key, empty disk data, or a
        // parse error.
        return null;
    }


    /**
     * 补充检查，清除掉缓存中发布时间早于当前新闻的数据
     */
    public void cleanCheckNewCacheData(AudioEntity latestEntity) {
        if (latestEntity == null) {
            return;
        }
        if (latestEntity.getDisplayType() != 3) {
            return;
        }

        String cacheDiskKey = String.format("%s%s%s", "newsCache", String.valueOf(UserManager.getInstance().getUserInfo().uid), latestEntity.getAlbumId());
        CacheDiskUtils cacheDiskUtils = CacheDiskUtils.getInstance(cacheDiskKey);

        String diskNewsData = CacheDiskStaticUtils.getString("alNewsData", "", cacheDiskUtils);
        try {
            if (!StringUtils.isEmpty(diskNewsData)) {
                ConcurrentHashMap<String, AudioEntity> newConcMapData = GsonUtils.fromJson(diskNewsData, new TypeToken<ConcurrentHashMap<String, AudioEntity>>() {
                }.getType());
                // Memory is cleared only when the disk map holds entries, and memoryCacheDiskKey
                // is left unchanged.
                if (newConcMapData != null && !newConcMapData.isEmpty()) {
                    // 清空内存
                    if (memoryDataMap != null) {
                        memoryDataMap.clear();
                    }

                    // 如果latestEntity的发布时间 比缓存中条目的发布时间大，则删除Key
                    for (Map.Entry<String, AudioEntity> stringAudioEntityEntry : newConcMapData.entrySet()) {
                        AudioEntity cachedEntity = stringAudioEntityEntry.getValue();
                        if (cachedEntity != null) {
                            // The comparison is strict, so entries with the same publish time as
                            // latestEntity are kept. For example, with latestEntity at 1000, an
                            // entry at 900 is removed and one at 1000 stays.
                            if (cachedEntity.getPublishTime() < latestEntity.getPublishTime()) {
                                // Removing while iterating is allowed on ConcurrentHashMap, whose
                                // iterators are weakly consistent and do not throw
                                // ConcurrentModificationException.
                                newConcMapData.remove(String.valueOf(stringAudioEntityEntry.getKey()));
                            }
                        }
                    }

                    // The map is written back even when nothing was removed. newsDayKey is not
                    // touched here.
                    CacheDiskStaticUtils.put("alNewsData", GsonUtils.toJson(newConcMapData), cacheDiskUtils);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
