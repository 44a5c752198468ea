/*
 * Fetches weather for the last known or default city, caches the raw forecast JSON through
 * SharePreUtils, and later serves today's forecast from that cache. syncRequestWeatherData skips
 * the request when location permission is missing or when less than 30 minutes have passed since
 * the last success. On success it stores the JSON, the save date and the success time. Once a
 * request is made, every outcome ends with the weather_info broadcast so listeners refresh. Error
 * responses, exceptions and request failures clear the cached JSON. getLastData reads the cache
 * only when its save date is today, scans the days after today, stores the city name and returns
 * today's entry.
 */
package com.sylera.pocketradio.manage;

import android.content.Intent;
import android.text.TextUtils;

import com.sylera.pocketradio.QApplication;
import com.sylera.pocketradio.http.ApiUtil;
import com.sylera.pocketradio.model.bean.WeatherData;
import com.sylera.pocketradio.model.bean.WeatherDataSourceBean;
import com.sylera.pocketradio.util.SharePreUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.ixrotec.common.ApplicationUtils;
import com.ixrotec.common.Constants;
import com.ixrotec.common.event.WeatherEvent;
import com.ixrotec.common.location.LocationUtils;
import com.ixrotec.common.logger.QLogUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WeatherDataManager {
    private static final String TAG = WeatherDataManager.class.getSimpleName();

    private WeatherDataManager() {

    }

    private static class SingletonHolder {
        private static final WeatherDataManager instance = new WeatherDataManager();
    }

    public static WeatherDataManager getInstance() {
        return WeatherDataManager.SingletonHolder.instance;
    }

    public void syncRequestWeatherData() {
        //没有定位权限，不请求天气接口
        boolean locationGranted = PermissionUtils.isGranted(Constants.PREMISSIONS_LOCATIONCLICK);
        if (!locationGranted) {
            return;
        }
        //距上次成功请求不足30分钟时跳过本次请求

        long lastTime = SharePreUtils.getLastWeatherSuccessTime(ApplicationUtils.getApplication());
        long currentTime = System.currentTimeMillis();
        // A stored time of 0 or less counts as no earlier success, so the first request is never
        // throttled.
        boolean hasLastSuccess = lastTime > 0;
        // 30 * 60 * 1000L is 1,800,000 ms. For example, with a success at 10:00, a call at 10:20
        // gives 1,200,000 and returns early, while a call at 10:31 proceeds. Only successful saves
        // move lastTime, so failures do not delay the next attempt.
        if (hasLastSuccess && currentTime - lastTime < 30 * 60 * 1000L) {
            QLogUtil.logD(TAG, "天气请求频率限制，距上次成功不足半小时，跳过本次请求");
            return;
        }

        String cityName = LocationUtils.getInstance().getLastOrDefaultCity();
        if (StringUtils.isEmpty(cityName)) {
            // Falls back to a fixed default city name when location has none, so a request is
            // still made.
            cityName = "北京市";
        }

        ApiUtil.getApiInstance().getCityWeather(cityName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(universalWeather -> {
                    if (universalWeather != null && universalWeather.getC() == 0) {
                        try {
                            WeatherDataSourceBean weatherDataSourceBean = universalWeather.getD();
                            QLogUtil.logD(TAG, "接口请求回来了..." + weatherDataSourceBean.toString());
                            // Requires both the inner code to be 0 and a non-empty extend_buf;
                            // extend_buf is the forecast JSON that gets parsed and cached as is.
                            if (weatherDataSourceBean.code == 0 && !TextUtils.isEmpty(weatherDataSourceBean.extend_buf)) {
                                WeatherData data = GsonUtils.fromJson(weatherDataSourceBean.extend_buf, WeatherData.class);
                                // The JSON and both timestamps are saved only when it parses into
                                // WeatherData with a data list; otherwise the old cache stays, but
                                // the broadcast and event below still go out.
                                if (data != null && data.getData() != null) {
                                    SharePreUtils.setLastData(ApplicationUtils.getApplication(), weatherDataSourceBean.extend_buf);
                                    //获取天气数据 并保存时间
                                    SharePreUtils.setWeatherSaveTime(ApplicationUtils.getApplication());
                                    //记录上次请求时间（仅限成功）
                                    SharePreUtils.setLastWeatherSuccessTime(ApplicationUtils.getApplication());
                                }

                                //发广播更新天气数据
                                QLogUtil.logD(TAG, "发广播更新天气...");
                                Intent intent = new Intent("android.intent.action.sylera.weather_info");
                                ApplicationUtils.getApplication().sendBroadcast(intent);
                                // The EventBus event is posted only on this path; the failure
                                // paths below send just the broadcast.
                                EventBus.getDefault().post(WeatherEvent.WEATHER_SUCCES);
                            } else {
                                // Clearing the cache makes getLastData return null until a later
                                // success, because it needs non-empty stored JSON.
                                SharePreUtils.setLastData(ApplicationUtils.getApplication(), null);
                                QLogUtil.logD(TAG, "getWeatherInfo失败...");
                                QLogUtil.logD(TAG, "发广播更新天气...");
                                Intent intent = new Intent("android.intent.action.sylera.weather_info");
                                ApplicationUtils.getApplication().sendBroadcast(intent);
                            }
                        } catch (Exception e) {
                            // Parse errors and a null getD() land here and are handled like an
                            // error response.
                            SharePreUtils.setLastData(ApplicationUtils.getApplication(), null);
                            QLogUtil.logD(TAG, "getWeatherInfo失败...Exception=" + e.toString());
                            QLogUtil.logD(TAG, "发广播更新天气...");
                            Intent intent = new Intent("android.intent.action.sylera.weather_info");
                            ApplicationUtils.getApplication().sendBroadcast(intent);
                        }
                    } else {
                        SharePreUtils.setLastData(ApplicationUtils.getApplication(), null);
                        QLogUtil.logD(TAG, "发广播更新天气...");
                        Intent intent = new Intent("android.intent.action.sylera.weather_info");
                        ApplicationUtils.getApplication().sendBroadcast(intent);
                    }
                }, throwable -> {
                    // Request failures also clear the cache and send the broadcast, so listeners
                    // refresh in every case.
                    ThreadUtils.runOnUiThread(() -> {
                        SharePreUtils.setLastData(ApplicationUtils.getApplication(), null);
                        QLogUtil.logD(TAG, "发广播更新天气...");
                        Intent intent = new Intent("android.intent.action.sylera.weather_info");
                        ApplicationUtils.getApplication().sendBroadcast(intent);

                    });
                });
    }


    /**
     * Returns the first entry whose yyyy-MM-dd date is today and also saves it as JSON through
     * setCurrentDay. It returns null when the input is null or no entry matches, and in that case
     * the stored current day is left unchanged.
     */
    private WeatherData.WeatherDataInfo getCurrentDataInfo(WeatherData weatherData) {
        WeatherData.WeatherDataInfo curData = null;
        if (weatherData != null && weatherData.getData() != null) {
            SimpleDateFormat timeSdf2 = new SimpleDateFormat("yyyy-MM-dd");
            for (WeatherData.WeatherDataInfo itemBean : weatherData.getData()) {
                //查询今日的天气预报
                if (TimeUtils.isToday(itemBean.getDate(), timeSdf2)) {
                    curData = itemBean;
                    SharePreUtils.setCurrentDay(QApplication.getInstance(), GsonUtils.toJson(curData));
                    break;
                }
            }
        }
        return curData;
    }

    public WeatherData.WeatherDataInfo getLastData() {
        WeatherData.WeatherDataInfo currentDay = null;
        String weatherInfo = SharePreUtils.getLastData(QApplication.getInstance());
        SimpleDateFormat sdf1 = TimeUtils.getSafeDateFormat("yyyy-MM-dd");
        //获取当前日期
        String curDate = TimeUtils.getNowString(sdf1);
        String weatherSaveTime = SharePreUtils.getWeatherSaveTime(QApplication.getInstance());
        //缓存天气 和 缓存时间不为空，缓存时间与当前日期相同，获取数据
        if (!TextUtils.isEmpty(weatherInfo) && curDate.equals(weatherSaveTime)) {
            WeatherData weatherData = GsonUtils.fromJson(weatherInfo, WeatherData.class);
            //动态计算温度范围
            int min_tp = -999;
            int max_tp = 999;
            List<WeatherData.WeatherDataInfo> followingDays = new ArrayList<>();
            if (weatherData != null) {
                List<WeatherData.WeatherDataInfo> data = weatherData.getData();

                if (data != null && data.size() != 0) {
                    boolean isOver = false;
                    for (int i = 0; i < data.size(); i++) {
                        WeatherData.WeatherDataInfo itemBean = data.get(i);
                        // Entries before and at today are skipped, and isOver turns true at
                        // today's date. If today is not in the list, no day is counted and the
                        // markers keep their values.
                        if (curDate.equals(itemBean.getDate())) {
                            isOver = true;
                            continue;
                        }
                        if (isOver) {
                            // Integer.parseInt throws NumberFormatException on a non-numeric
                            // temperature, and nothing in this method catches it.
                            int dayMax = Integer.parseInt(itemBean.getMax_tp());
                            int dayMin = Integer.parseInt(itemBean.getMin_tp());

                            if (min_tp == -999) {
                                min_tp = dayMin;
                            } else {
                                min_tp = min_tp > dayMin ? dayMin : min_tp;
                            }
                            if (max_tp == 999) {
                                max_tp = dayMax;
                            } else {
                                max_tp = max_tp < dayMax ? dayMax : max_tp;
                            }
                            followingDays.add(itemBean);
                            // At most six days after today are counted; e.g. a list of today plus
                            // eight later days stops after the sixth.
                            if (followingDays.size() == 6) {
                                break;
                            }
                        }
                    }

                }
            }
            int min_tp_u = min_tp % 10;
            int max_tp_u = max_tp % 10;

            // Also stores today's entry through setCurrentDay as a side effect.
            currentDay = getCurrentDataInfo(weatherData);
            String locCity = LocationUtils.getInstance().getLastOrDefaultCity();
            if (StringUtils.isEmpty(locCity)) {
                locCity = "北京市";
            }
            if (weatherData != null) {
                // The city named in the parsed data takes precedence over the located city
                // whenever the JSON parsed.
                locCity = weatherData.getLoc();
            }
            // An empty loc in the data leaves the stored current city unchanged.
            if (!TextUtils.isEmpty(locCity)) {
                SharePreUtils.setCurrentCity(QApplication.getInstance(), locCity);
            }
        }
        return currentDay;
    }

}
