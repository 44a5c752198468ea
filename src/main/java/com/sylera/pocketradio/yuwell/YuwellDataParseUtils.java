/*
 * Turns health readings into display levels, builds a device time payload, and runs two static
 * measurement timeouts. Each level method returns a new map with the keys "themeColor" (a hex
 * colour string) and "des" (a Chinese grade label), or null when the input fits no band.
 * getNowTimeData packs the current local time into bytes by padding each field with timeFormatStr.
 * The blood-pressure and blood-sugar timers live in static fields shared by all callers, and a
 * timer is rebuilt only after it has fired. When a timer fires, it closes
 * YuwellMeasureResultActivity and hides the YuwellNotifityManager notification.
 */
package com.sylera.pocketradio.yuwell;

import com.sylera.pocketradio.ui.activity.YuwellMeasureResultActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.ixrotec.common.toast.ToastHelper;
import com.ixrotec.common.widget.countdowntimer.CountDownTimerSupport;
import com.ixrotec.common.widget.countdowntimer.OnCountDownTimerListener;

import java.util.Calendar;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public class YuwellDataParseUtils {
    public static final String TAG = "YuwellDataParseUtils";
    /**
     * Blood-pressure timeout; null until the first start and again after it fires, otherwise
     * reused across calls.
     */
    private static CountDownTimerSupport mTimer;
    /**
     * Blood-sugar counterpart of mTimer, with the same lifecycle.
     */
    private static CountDownTimerSupport mGmcTimer;

    /**
     * 体温等级
     *
     * @return
     */
    public static Map<String, String> temperaturePressLevel(Double value) {
        // Bands: below 35.5 is 偏低 (low), above 38 is 偏高 (high), and 35.5 to 38 inclusive is 正常
        // (normal). A null value throws on unboxing at the first comparison, and the catch turns
        // that into a null return, so temperaturePressLevel(null) gives null.
        try {
            Map<String, String> mapLevel = new ConcurrentHashMap<>();
            if (value < 35.5) {
                mapLevel.put("themeColor", "#4AA3F9");
                mapLevel.put("des", "偏低");
            } else if (value > 38) {
                mapLevel.put("themeColor", "#FF003D");
                mapLevel.put("des", "偏高");
            } else {
                mapLevel.put("themeColor", "#00B58E");
                mapLevel.put("des", "正常");
            }
            return mapLevel;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 血压等级
     *
     * @return
     */
    public static Map<String, String> blooldPressLevel(int sbp, int dbp) {
        Map<String, String> mapLevel = new ConcurrentHashMap<>();
        // Branches are checked from the top and either reading alone can raise the grade, so the
        // worse band wins: sbp 150 with dbp 105 is 中度, because the dbp test in the second branch
        // matches before the sbp test in the third. Neighbouring bands meet without overlap: sbp
        // 140 is normal and 141 is 轻度.
        if (sbp >= 180 || dbp >= 110) {
            mapLevel.put("themeColor", "#FF003D");
            mapLevel.put("des", "重度");
        }
        // 中度
        else if ((sbp >= 160 && sbp <= 179) || (dbp >= 100 && dbp <= 109)) {
            mapLevel.put("themeColor", "#FF990D");
            mapLevel.put("des", "中度");
        }
        // 轻度
        else if ((sbp > 140 && sbp <= 159) || (dbp > 90 && dbp <= 99)) {
            mapLevel.put("themeColor", "#DFB900");
            mapLevel.put("des", "轻度");
        }
        // 正常
        else if ((sbp >= 90 && sbp <= 140) || (dbp >= 60 && dbp <= 90)) {
            mapLevel.put("themeColor", "#00B58E");
            mapLevel.put("des", "正常");
        }
        // 偏低
        else if (sbp < 90 || dbp < 60) {
            mapLevel.put("themeColor", "#4AA3F9");
            mapLevel.put("des", "偏低");
        } else {
            return null;
        }
        return mapLevel;
    }

    /**
     * 血氧等级
     *
     * @return
     */
    public static Map<String, String> bloodOxygenLevel(int value) {
        Map<String, String> mapLevel = new ConcurrentHashMap<>();
        // Bands: under 80 is 严重, 80–89 is 中度, 90–94 is 轻度 and 95–100 is 正常; any value above 100
        // returns null.
        if (value < 80) {
            mapLevel.put("themeColor", "#FF003D");
            mapLevel.put("des", "严重");
        } else if (value >= 80 && value < 90) {
            mapLevel.put("themeColor", "#FF990D");
            mapLevel.put("des", "中度");
        } else if (value >= 90 && value < 95) {
            mapLevel.put("themeColor", "#DFB900");
            mapLevel.put("des", "轻度");
        } else if (value >= 95 && value <= 100) {
            mapLevel.put("themeColor", "#00B58E");
            mapLevel.put("des", "正常");
        } else {
            return null;
        }
        return mapLevel;
    }

    /**
     * 脉搏范围
     *
     * @param value
     * @return
     */
    public static Map<String, String> blooldPulse(int value) {
        Map<String, String> mapLevel = new ConcurrentHashMap<>();
        // Above 100 is high, 60–100 is normal and below 60 is low, so any int gets a map.
        if (value > 100) {
            mapLevel.put("themeColor", "#FF003D");
            mapLevel.put("des", "偏高");
        } else if (value >= 60 && value <= 100) {
            mapLevel.put("themeColor", "#00B58E");
            mapLevel.put("des", "正常");
        } else if (value < 60) {
            mapLevel.put("themeColor", "#4AA3F9");
            mapLevel.put("des", "偏低");
        } else {
            return null;
        }
        return mapLevel;
    }

    /**
     * 血糖值
     *
     * @param testTime
     * @param value
     * @return
     */
    public static Map<String, String> bloodSugar(String testTime, Double value) {
        // A null value returns null at once, before testTime is looked at.
        if (value == null) {
            return null;
        } else {
            // An empty testTime is treated as "00".
            if (StringUtils.isEmpty(testTime)) {
                testTime = "00";
            }
            Map<String, String> mapLevel = new ConcurrentHashMap<>();
            // Codes "00" and "02" share the 2.8–7.8 normal band, while "01" uses the tighter
            // 2.8–6.1 band: 7.0 is normal under "00" but high under "01". Any other code, or a
            // value that fits no branch such as NaN, falls through to the final null.
            if (StringUtils.equals("00", testTime)) {
                if (value > 7.8) {
                    mapLevel.put("themeColor", "#FF003D");
                    mapLevel.put("des", "偏高");
                    return mapLevel;
                } else if (value >= 2.8 && value <= 7.8) {
                    mapLevel.put("themeColor", "#00B58E");
                    mapLevel.put("des", "正常");
                    return mapLevel;
                } else if (value < 2.8) {
                    mapLevel.put("themeColor", "#4AA3F9");
                    mapLevel.put("des", "偏低");
                    return mapLevel;
                }
            }
            else if (StringUtils.equals("01", testTime)) {
                if (value > 6.1) {
                    mapLevel.put("themeColor", "#FF003D");
                    mapLevel.put("des", "偏高");
                    return mapLevel;
                } else if (value >= 2.8 && value <= 6.1) {
                    mapLevel.put("themeColor", "#00B58E");
                    mapLevel.put("des", "正常");
                    return mapLevel;
                } else if (value < 2.8) {
                    mapLevel.put("themeColor", "#4AA3F9");
                    mapLevel.put("des", "偏低");
                    return mapLevel;
                }
            }
            else if (StringUtils.equals("02", testTime)) {
                if (value > 7.8) {
                    mapLevel.put("themeColor", "#FF003D");
                    mapLevel.put("des", "偏高");
                    return mapLevel;
                } else if (value >= 2.8 && value <= 7.8) {
                    mapLevel.put("themeColor", "#00B58E");
                    mapLevel.put("des", "正常");
                    return mapLevel;
                } else if (value < 2.8) {
                    mapLevel.put("themeColor", "#4AA3F9");
                    mapLevel.put("des", "偏低");
                    return mapLevel;
                }
            }
        }
        return null;
    }


    /**
     * Left-pads key with leading characters of value so the result has value's length: key "e"
     * with value "00" gives "0e". A key longer than value makes substring throw.
     */
    public static String timeFormatStr(String key, String value) {
        return value.substring(key.length()) + key;
    }

    /**
     * 获取当前时间数据集
     *
     * @return
     */
    public static byte[] getNowTimeData() {
        int currentYear = TimeUtils.getValueByCalendarField(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1 so the first month is sent as 01.
        int currentMonth = TimeUtils.getValueByCalendarField(Calendar.MONTH) + 1;
        int currentDay = TimeUtils.getValueByCalendarField(Calendar.DATE);
        int currentHour = TimeUtils.getValueByCalendarField(Calendar.HOUR_OF_DAY);
        int currentMinute = TimeUtils.getValueByCalendarField(Calendar.MINUTE);
        int currentSecond = TimeUtils.getValueByCalendarField(Calendar.SECOND);

        // Each field becomes fixed-width hex: four digits for the year, two for every other field.
        String yearHexString = timeFormatStr(Long.toHexString(currentYear), "0000");
        String monthHexString = timeFormatStr(Integer.toHexString(currentMonth), "00");
        String dayHexString = timeFormatStr(Integer.toHexString(currentDay), "00");
        String hourHexString = timeFormatStr(Integer.toHexString(currentHour), "00");
        String minuteHexString = timeFormatStr(Integer.toHexString(currentMinute), "00");
        String secondHexString = timeFormatStr(Integer.toHexString(currentSecond), "00");
        // Swaps the two year bytes so the low byte comes first: hex 07e8 becomes e807. The result
        // is 7 bytes: year low, year high, month, day, hour, minute and second. For example, hour
        // 14 is sent as 0e and second 30 as 1e.
        String revertYear = yearHexString.substring(2, 4) + yearHexString.substring(0, 2);
        return ConvertUtils.hexString2Bytes(revertYear + monthHexString + dayHexString + hourHexString + minuteHexString + secondHexString);
    }

    /**
     * 开始计时 --- 血压
     *
     * @param action true:停止  false:开始
     */
    public static void startTimerByBloodCheck(boolean action) {
        // true only resets and stops an existing timer and keeps the instance, so a later start
        // reuses it; with no timer it does nothing.
        if (action) {
            if (Objects.nonNull(mTimer)) {
                mTimer.reset();
                mTimer.stop();
            }
        } else {
            // Starting while a timer exists resets and stops it, then starts it again at the end
            // of this branch, so repeated calls restart one countdown instead of stacking timers.
            if (Objects.nonNull(mTimer)) {
                mTimer.reset();
                mTimer.stop();
            } else {
                // Built once with the arguments 5 * 1000 and 1 * 1000; only onFinish does any
                // work.
                mTimer = new CountDownTimerSupport(5 * 1000, 1 * 1000);
                mTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        ToastHelper.getInstance().showToast("血压测量失败，请您重新测试。");
                        ActivityUtils.finishActivity(YuwellMeasureResultActivity.class);
                        YuwellNotifityManager.getInstance().hideNotification();
                        if (Objects.nonNull(mTimer)) {
                            mTimer.stop();
                            mTimer = null;
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
            mTimer.start();
        }
    }

    /**
     * 开始计时 --- 血糖
     *
     * @param action true:停止  false:开始
     */
    public static void startTimerByGmcCheck(boolean action) {
        // Same flow as startTimerByBloodCheck, applied to mGmcTimer with a blood-sugar failure
        // message.
        if (action) {
            if (Objects.nonNull(mGmcTimer)) {
                mGmcTimer.reset();
                mGmcTimer.stop();
            }
        } else {
            if (Objects.nonNull(mGmcTimer)) {
                mGmcTimer.reset();
                mGmcTimer.stop();
            } else {
                mGmcTimer = new CountDownTimerSupport(5 * 1000, 1 * 1000);
                mGmcTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        ToastHelper.getInstance().showToast("血糖测量失败，请您重新测试。");
                        ActivityUtils.finishActivity(YuwellMeasureResultActivity.class);
                        YuwellNotifityManager.getInstance().hideNotification();
                        if (Objects.nonNull(mGmcTimer)) {
                            mGmcTimer.stop();
                            mGmcTimer = null;
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
            mGmcTimer.start();
        }
    }


}
