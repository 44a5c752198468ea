/*
 * Holds the logged-in user's device list in a static field behind a singleton. setData stores the
 * caller's list reference as given, and getData hands back that same reference, or null before the
 * first set.
 */
package com.ixrotec.common.manager;

import com.ixrotec.common.bean.UserInfo;

import java.util.List;

/**
 * 存储登录用户设备列表信息
 */
public class DeviceListEoManager {
    private static final String TAG = "DeviceListEoManager";
    private static List<UserInfo> deviceList;

    private DeviceListEoManager() {
    }
    public static DeviceListEoManager getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final DeviceListEoManager instance = new DeviceListEoManager();
    }

    public void setData(List<UserInfo> list) {
        deviceList = list;
    }

    public List<UserInfo> getData() {
        return deviceList;
    }
}
