/*
 * Contract for weather views: getLayoutId names the layout to inflate, updateWeatherInfo pushes
 * current and forecast data with an optional alarm, and refreshTimeInfo does nothing unless
 * overridden.
 */
package com.sylera.pocketradio.ui.view.weather;

import com.sylera.pocketradio.model.bean.AlarmEntity;
import com.sylera.pocketradio.model.bean.WeatherData;

import java.util.List;

public interface WeatherInterface {

    int getLayoutId();
    void updateWeatherInfo(WeatherData.WeatherDataInfo currentDataInfo, List<WeatherData.WeatherDataInfo> listDataInfo, int minTemperature,int maxTemperature,AlarmEntity alarmEntity);
    default void refreshTimeInfo(){};
}
