/*
 * Records offline-message room ids in a concurrent map where each id maps to itself, so a lookup
 * shows whether an id has been seen. Lookup returns the id when it is recorded and null otherwise.
 * putRoomId skips null or empty ids. The map is a public field, so other code can read or replace
 * it directly.
 */
package com.ixrotec.common.manager;

import com.blankj.utilcode.util.StringUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 离线消息房间Id缓存
 */
public class TxOfflineCacheData {

    private static final String TAG = "TxOfflineCacheData";
    //消息离线房间Id索引集合
    public Map<String, String> offlineMsgIdMap = new ConcurrentHashMap<>();

    private TxOfflineCacheData() {
    }

    public static TxOfflineCacheData getInstance() {
        return TxOfflineCacheData.SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final TxOfflineCacheData instance = new TxOfflineCacheData();
    }

    public String getIsExitByMsgRoomId(String msgRoomId) {
        // ConcurrentHashMap throws on a null key, so a null room id throws here instead of
        // returning null.
        return offlineMsgIdMap.get(msgRoomId);
    }

    public void putRoomId(String msgRoomId) {
        if (StringUtils.isEmpty(msgRoomId)) {
            return;
        }
        if (offlineMsgIdMap == null) {
            offlineMsgIdMap = new ConcurrentHashMap<>();
        }
        offlineMsgIdMap.put(msgRoomId, msgRoomId);
    }


}
