/*
 * Weather alarm record built from a JSON object, with lookups that turn its colour level string
 * into a numeric rank and into one of two sets of background drawables. The constructor fills
 * type, level and name, and pub_time is only set through its setter. The three static maps share
 * the same four colour keys, and every lookup falls back to 0 when the level is null or is not one
 * of those keys.
 */
package com.sylera.pocketradio.model.bean;

import android.content.Context;

import com.sylera.pocketradio.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AlarmEntity {

    /**
     * Alarm category text, read from the "type" key and used as the prefix of both detail strings.
     */
    private String type;
    /**
     * Colour level name, and the key into all three static maps.
     */
    private String level;
    private String name;
    private String pub_time;

    /**
     * Ranks the four colour level names 1 to 4, lowest to highest; getAlarmLevelType reads it.
     */
    public static final Map<String, Integer> weatherAlarmLevelMap = new HashMap<>();

    /**
     * Drawable ids of the conner30 backgrounds, one per colour level.
     */
    private static final Map<String, Integer> weatherAlarmBgSourceIdMap = new HashMap<>();
    /**
     * Same keys as the map above, but pointing at the conner20 variants of each background.
     */
    private static final Map<String, Integer> weatherAlarmBg1SourceIdMap = new HashMap<>();

    static {
        weatherAlarmLevelMap.put("蓝色", 1);
        weatherAlarmLevelMap.put("黄色", 2);
        weatherAlarmLevelMap.put("橙色", 3);
        weatherAlarmLevelMap.put("红色", 4);


        weatherAlarmBgSourceIdMap.put("蓝色", R.drawable.alarm_blue_conner30);
        weatherAlarmBgSourceIdMap.put("黄色", R.drawable.alarm_yellow_conner30);
        weatherAlarmBgSourceIdMap.put("橙色", R.drawable.alarm_ori_conner30);
        weatherAlarmBgSourceIdMap.put("红色", R.drawable.alarm_red_conner30);

        weatherAlarmBg1SourceIdMap.put("蓝色", R.drawable.alarm_blue_conner20);
        weatherAlarmBg1SourceIdMap.put("黄色", R.drawable.alarm_yellow_conner20);
        weatherAlarmBg1SourceIdMap.put("橙色", R.drawable.alarm_ori_conner20);
        weatherAlarmBg1SourceIdMap.put("红色", R.drawable.alarm_red_conner20);
    }

    public String getPub_time() {
        return pub_time;
    }

    public void setPub_time(String pub_time) {
        this.pub_time = pub_time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Keys are read in the order type, level, name, so the first missing key stops the reads and
     * the fields after it stay null.
     */
    public AlarmEntity(JSONObject jsonObject) {
        try {
            type = jsonObject.getString("type");
            level = jsonObject.getString("level");
            name = jsonObject.getString("name");
        } catch (JSONException e) {
        }
    }

    public String getLevel() {
        return level;
    }

    public String getType() {
        return type;

    }

    /**
     * Appends the localized alarm_type string to the type text, with no level.
     */
    public String getTypeDetail(Context context) {
        return type + context.getString(R.string.alarm_type);
    }

    /**
     * Same as getTypeDetail but with the level between type and suffix, e.g. type, then the colour
     * name, then the resource text.
     */
    public String getDetail(Context context) {
        return type + level + context.getString(R.string.alarm_type);
    }

    /**
     * Returns the conner30 drawable for the level, e.g. "橙色" gives alarm_ori_conner30, or 0 when
     * the level is null or unknown.
     */
    public int getAlarmBgSourceId() {
        if (level == null) {
            return 0;
        }
        if (weatherAlarmBgSourceIdMap.containsKey(level)) {
            return weatherAlarmBgSourceIdMap.get(level);
        }
        return 0;
    }

    /**
     * Same lookup as getAlarmBgSourceId against the conner20 set.
     */
    public int getAlarmBg1SourceId() {
        if (level == null) {
            return 0;
        }
        if (weatherAlarmBg1SourceIdMap.containsKey(level)) {
            return weatherAlarmBg1SourceIdMap.get(level);
        }
        return 0;
    }

    /**
     * A missing or null level gives no map entry and yields 0; "黄色" yields 2, and anything above 4
     * is also clamped to 0.
     */
    public Integer getAlarmLevelType() {
        Integer i = weatherAlarmLevelMap.get(level);
        if (i == null || i > 4) {
            i = 0;
        }
        return i;
    }
}
