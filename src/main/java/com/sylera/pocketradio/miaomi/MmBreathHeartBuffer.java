/*
 * Keeps a rolling window of at most 30 breath/heart readings, each stamped with the time it was
 * pushed. push drops the oldest entry once the buffer is full, and drain returns all entries in
 * arrival order as a JSON array and empties the buffer.
 */
package com.sylera.pocketradio.miaomi;

import java.util.ArrayDeque;

import org.json.JSONArray;
import org.json.JSONObject;

/** 呼吸/心跳数据缓冲区，最多保留 MAX_SIZE 条 */
public class MmBreathHeartBuffer {
    private static final int MAX_SIZE = 30;
    private final ArrayDeque<JSONObject> mItems = new ArrayDeque<>();

    public void push(JSONObject data) {
        if (data == null) {
            return;
        }
        JSONObject item = new JSONObject();
        try {
            // A null input is ignored. Missing or non-integer breath and heart fields default to
            // 0.
            item.put("t", System.currentTimeMillis());
            item.put("breath", data.optInt("breath", 0));
            item.put("heart", data.optInt("heart", 0));
        } catch (Exception ignored) {
            return;
        }
        if (mItems.size() >= MAX_SIZE) {
            mItems.pollFirst();
        }
        mItems.offerLast(item);
    }

    public int size() {
        return mItems.size();
    }

    /** 取出所有数据并清空缓冲区 */
    public JSONArray drain() {
        JSONArray array = new JSONArray();
        for (JSONObject item : mItems) {
            array.put(item);
        }
        mItems.clear();
        return array;
    }
}
