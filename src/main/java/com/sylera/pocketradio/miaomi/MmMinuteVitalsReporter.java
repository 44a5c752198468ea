/*
 * Combines one minute's vital-sign object with that minute's per-second breath and heart array
 * into a single JSON string. The string is stamped with the current time and the host's device
 * MAC, then handed to the host's upload method. reportMinute calls merge and uploads only when
 * merging succeeds; merge catches any exception and returns null, so a failed minute is logged and
 * skipped.
 */
package com.sylera.pocketradio.miaomi;

import com.ixrotec.common.logger.QLogUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 每分钟生命体征合并 + 上报出口：
 * 把当分钟的生命体征JSON（sleep_report）与呼吸/心率明细数组合并为一份
 * { upload_time, device_mac, sleep_report, breath_heart_data } 后交给宿主上报；
 * 上传出口由宿主通过 {@link Host} 接口注入，不耦合网络层。
 *
 * <h3>合并结构</h3>
 * <pre>
 * { "upload_time": "...", "device_mac": "...", "sleep_report": {...},
 *   "breath_heart_data": { "count": N, "list": [...] } }
 * 明细数组为 null 或为空时 breath_heart_data 为 null。
 * </pre>
 */
public class MmMinuteVitalsReporter {

    private static final String TAG = "MmMinuteVitalsReporter";

    /** 宿主上报出口（网络层在宿主，不耦合） */
    public interface Host {
        /** 上报合并后的 JSON */
        void upload(String json);

        /** 设备MAC */
        String getDeviceMac();
    }

    private final Host mHost;

    public MmMinuteVitalsReporter(Host host) {
        mHost = host;
    }

    /**
     * 合并当分钟体征并上报。
     *
     * @param sleepReport    完整生命体征对象
     * @param breathHeartArr 当分钟呼吸/心率明细数组
     */
    public void reportMinute(JSONObject sleepReport, JSONArray breathHeartArr) {
        String json = merge(sleepReport, breathHeartArr);
        if (json == null) {
            return;
        }
        QLogUtil.logD(TAG, "分钟生命体征合并JSON（准备上报）：" + json);
        if (mHost != null) {
            mHost.upload(json);
        }
    }

    /**
     * 合并 sleep_report 与 breath_heart_data。
     * 明细数组为 null 或为空时 breath_heart_data 填 null；失败返回 null。
     */
    private String merge(JSONObject sleepReport, JSONArray breathHeartArr) {
        try {
            JSONObject root = new JSONObject();
            root.put("upload_time",
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
            // The MAC is read from the host on every merge, not cached.
            root.put("device_mac", mHost.getDeviceMac());
            root.put("sleep_report", sleepReport);
            // True only for a null or empty array. An array whose entries are all skipped below
            // still yields {count: 0, list: []} rather than null.
            boolean allZero = breathHeartArr == null || breathHeartArr.length() == 0;
            if (allZero) {
                root.put("breath_heart_data", JSONObject.NULL);
            } else {
                // 跳过空项与 breath 为 0 的项
                JSONArray pushList = new JSONArray();
                for (int i = 0; i < breathHeartArr.length(); i++) {
                    JSONObject sec = breathHeartArr.optJSONObject(i);
                    // With optInt's default of 0, an entry with no breath field or a non-numeric
                    // one is dropped, as is any entry that is not an object.
                    if (sec == null || sec.optInt("breath", 0) == 0) {
                        continue;
                    }
                    pushList.put(sec);
                }
                JSONObject breathHeart = new JSONObject();
                // count is taken after filtering, so it always equals the list length; for
                // example, 60 entries with 5 at breath 0 give 55.
                breathHeart.put("count", pushList.length());
                breathHeart.put("list", pushList);
                root.put("breath_heart_data", breathHeart);
            }
            return root.toString();
        } catch (Exception e) {
            QLogUtil.logD(TAG, "分钟生命体征合并失败：" + e.getMessage());
            return null;
        }
    }
}
