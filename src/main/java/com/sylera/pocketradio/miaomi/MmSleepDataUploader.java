/*
 * Collects named sleep JSON sections in a map and, when asked, merges them with a local timestamp
 * into one JSON string that is passed to Host together with the device MAC. putPart overwrites an
 * existing key, and uploadIfNeeded never empties the map. Repeated uploads therefore resend the
 * same sections until clear is called.
 */
package com.sylera.pocketradio.miaomi;

import com.ixrotec.common.logger.QLogUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * 睡眠数据装配上报器：装配-上报。
 * <p>
 * 由 [putPart] 逐段累积 sleep_report / awake_detail / sleep_detail，
 * [uploadIfNeeded] 时只要聚合表非空，就合并为 {upload_time + 已有各段} 的 JSON 经 Host 上报。
 */
public class MmSleepDataUploader {

    private static final String TAG = "MmSleepDataUploader";

    /** 宿主接口：上报与设备标识。 */
    public interface Host {
        String getDeviceMac();
        /** 上报睡眠 JSON。 */
        void reportHealthData(String mac, String json);
    }

    private final Host mHost;
    /** 三类睡眠数据聚合表：key = sleep_report / awake_detail / sleep_detail。 */
    private final Map<String, JSONObject> mSleepParts = new HashMap<>();

    public MmSleepDataUploader(Host host) {
        mHost = host;
    }

    /** 存入某段睡眠数据，返回当前聚合表大小。 */
    public int putPart(String key, JSONObject data) {
        mSleepParts.put(key, data);
        // A repeated key replaces its value without growing the map, so putting the three distinct
        // keys returns 3 however often each one is put.
        return mSleepParts.size();
    }

    /** 清空聚合表。 */
    public void clear() {
        mSleepParts.clear();
    }

    /** 当前是否已无任何聚合数据。 */
    public boolean isEmpty() {
        return mSleepParts.isEmpty();
    }

    /**
     * 装配上报：聚合表非空时合并为 {upload_time + sleep_report + awake_detail + sleep_detail}（缺项不写入），
     * 经 Host 上报；聚合表不清空。
     */
    public void uploadIfNeeded() {
        if (mSleepParts.isEmpty()) {
            return;
        }
        String mergedJson = mergeSleepDataAndLog();
        // A failed merge returns null, and nothing is reported.
        if (mergedJson == null || mergedJson.isEmpty()) {
            return;
        }
        if (mHost != null) {
            // getDeviceMac is called twice, and a null MAC is sent as an empty string.
            String mac = mHost.getDeviceMac() != null ? mHost.getDeviceMac() : "";
            mHost.reportHealthData(mac, mergedJson);
        }
    }

    /**
     * 合并睡眠聚合数据为一个 JSON（upload_time + sleep_report + awake_detail + sleep_detail）并输出日志；
     * 缺项则不写入该段；合并异常时返回 null。
     */
    private String mergeSleepDataAndLog() {
        try {
            JSONObject result = new JSONObject();
            // The time is formatted in the device's default time zone and locale, always as 19
            // characters in yyyy-MM-dd HH:mm:ss form.
            result.put("upload_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
            JSONObject sleepReport = mSleepParts.get("sleep_report");
            JSONObject awakeDetail = mSleepParts.get("awake_detail");
            JSONObject sleepDetail = mSleepParts.get("sleep_detail");
            if (sleepReport != null) result.put("sleep_report", sleepReport);
            if (awakeDetail != null) result.put("awake_detail", awakeDetail);
            if (sleepDetail != null) result.put("sleep_detail", sleepDetail);
            String json = result.toString();
            QLogUtil.logD(TAG, "睡眠数据合并JSON（准备上报）：" + json);
            return json;
        } catch (Exception e) {
            QLogUtil.logD(TAG, "睡眠数据合并失败：" + e.getMessage());
            return null;
        }
    }
}
