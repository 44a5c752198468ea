/*
 * Remembers the last city tab chosen in the radio search, both in memory and in SharedPreferences
 * under "cacheFmCityTab". getFmCityData looks in memory first, then in storage, then at the
 * location's last or default province, and finally uses a fixed label.
 */
package com.ixrotec.common.manager;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ixrotec.common.location.LocationUtils;

/**
 * 存储收音机搜索城市的上次缓存数据
 */
public class FmLastCityCacheDataManager {
    private static final String TAG = "FmLastCityCacheDataManager";
    private static String cityTabName;

    private FmLastCityCacheDataManager() {
    }

    public static FmLastCityCacheDataManager getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final FmLastCityCacheDataManager instance = new FmLastCityCacheDataManager();
    }

    public void setFmCityData(String tabName) {
        // Null or empty names are ignored, so a stored city cannot be cleared through this method.
        if (StringUtils.isEmpty(tabName)) {
            return;
        }
        SPUtils.getInstance().put("cacheFmCityTab", tabName);
        cityTabName = tabName;
    }

    public String getFmCityData() {
        String resultStrData;
        if (StringUtils.isEmpty(cityTabName)) {
            // A value read from storage is also kept in memory, so later calls skip SPUtils. A
            // location-based fallback is not cached, so the location is queried again on the next
            // call.
            cityTabName = SPUtils.getInstance().getString("cacheFmCityTab", "");
            if (StringUtils.isEmpty(cityTabName)) {
                String targetCity = LocationUtils.getInstance().getLastOrDefaultProvince();
                if (StringUtils.isEmpty(targetCity)) {
                    resultStrData = "中央";
                } else {
                    resultStrData = targetCity;
                }
            } else {
                resultStrData = cityTabName;
            }
        } else {
            resultStrData = cityTabName;
        }
        return resultStrData;
    }


}
