/*
 * Keeps one shared instance that turns the newest last-known fix of the system providers into an
 * AMapLocation. When the city is missing it fills in province, city and address by reverse
 * geocoding, then stores the fix as JSON in SharedPreferences. Callers follow progress through
 * LocationEvent posts on EventBus: a start event on each request, then success, or an error when
 * forced. A second entry holds an address the user picked, which getUniCacheAddress and the
 * address label prefer over the last fix.
 */
package com.ixrotec.common.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.ixrotec.common.ApplicationUtils;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.Constants;
import com.ixrotec.common.bean.LocationCacheBean;
import com.ixrotec.common.event.LocationEvent;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.util.CommonUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The device's location for the app: takes a fix from the system location service, keeps the
 * last one (and the address the user picked in the service pages) in SharedPreferences, and posts
 * LocationEvent when it changes.
 */
public class LocationUtils {

    /**
     * SharedPreferences key of the last fix as JSON, written by onLocation and read by
     * getLastKnownLocation.
     */
    private static final String SP_LAST_LOCATION = "lastKnownLocation";
    /**
     * Key of the picked address as JSON; removed when setCacheSelAddress gets null.
     */
    private static final String SP_SEL_ADDRESS = "cacheSelAddress";

    private static volatile LocationUtils instance;

    /**
     * Held only in memory, so it is null in each new process until startLocation finds a fix,
     * while the stored copy survives.
     */
    private AMapLocation lastKnownLocationAmap;

    private LocationUtils() {
    }

    public static LocationUtils getInstance() {
        if (instance == null) {
            synchronized (LocationUtils.class) {
                if (instance == null) {
                    instance = new LocationUtils();
                }
            }
        }
        return instance;
    }

    /** Whether GPS or network location is switched on. */
    public static boolean isOpenLocationService() {
        Context context = ApplicationUtils.getApplication();
        // With no application or no location service, location is reported as off.
        LocationManager lm = context == null ? null : (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return false;
        }
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /** Location permission granted and the location service on. */
    public static boolean isCanLoc() {
        // Both checks must pass; otherwise startLocation reads no provider.
        return PermissionUtils.isGranted(Constants.PREMISSIONS_LOCATIONCLICK) && isOpenLocationService();
    }

    /**
     * Asks for the location permission, then for the location service; callBack gets true once
     * both are there. Without the service the system location settings are opened.
     */
    public void checkLocation(CommonCallBack<Boolean> callBack) {
        // The callback is only ever called with true, and only when the service is on. With the
        // service off it is not called and the settings page opens instead.
        CommonUtils.checkPermission(Constants.PREMISSIONS_LOCATIONCLICK, "位置权限使用说明", "用于获取您所在城市的天气、服务等场景",
                new CommonCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        if (isOpenLocationService()) {
                            if (callBack != null) {
                                callBack.onSuccess(true);
                            }
                        } else {
                            ToastUtils.showShortToast("请打开手机定位服务");
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            ActivityUtils.startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Takes the best last fix of the system providers and stores it. force also posts
     * LOCATION_ERROR when no fix can be had; a fix posts LOCATION_SUCCESS.
     */
    @SuppressLint("MissingPermission")
    public void startLocation(boolean force) {
        // The start event is posted before any check, so listeners see it even when no fix
        // follows.
        EventBus.getDefault().post(LocationEvent.LOCATION_REQUEST_START);
        Context context = ApplicationUtils.getApplication();
        Location best = null;
        if (context != null && isCanLoc()) {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Only enabled providers are asked, and only for their cached fixes. No new fix is
            // requested, so best stays null on a device with no recent fix.
            for (String provider : lm.getProviders(true)) {
                Location l = lm.getLastKnownLocation(provider);
                // The newest fix by time wins whatever its accuracy: a network fix from 10 s ago
                // beats a GPS fix from 5 min ago.
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
        }
        if (best == null) {
            // Without force, a missing fix ends quietly after the start event.
            if (force) {
                EventBus.getDefault().post(LocationEvent.LOCATION_ERROR);
            }
            return;
        }
        // A plain Location is converted so the rest of the flow can set province, city and address
        // on it.
        AMapLocation location = best instanceof AMapLocation ? (AMapLocation) best : new AMapLocation(best);
        // Geocoding runs only when the fix has no city. Its result is written into the same object
        // onLocation stores.
        if (TextUtils.isEmpty(location.getCity())) {
            fillAddress(context, location);
        }
        onLocation(location);
    }

    private static void fillAddress(Context context, AMapLocation location) {
        // Without a geocoder on the device, the fix is stored without province, city or address.
        if (!Geocoder.isPresent()) {
            return;
        }
        // Any geocoder failure is swallowed; the fix is still stored with whatever fields it
        // already had.
        try {
            // Only the first match is used. getFromLocation blocks, and runs on whatever thread
            // called startLocation.
            List<Address> list = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (list == null || list.isEmpty()) {
                return;
            }
            Address a = list.get(0);
            location.setProvince(a.getAdminArea());
            // The city falls back to the sub-admin area when the locality is empty.
            location.setCity(TextUtils.isEmpty(a.getLocality()) ? a.getSubAdminArea() : a.getLocality());
            location.setAddress(a.getAddressLine(0));
        } catch (Exception ignored) {
        }
    }

    private void onLocation(AMapLocation location) {
        lastKnownLocationAmap = location;
        // -1 marks a missing or non-numeric adcode in the stored bean; "320100" is stored as
        // 320100.
        int adcode = -1;
        if (!TextUtils.isEmpty(location.getAdCode())) {
            try {
                adcode = Integer.parseInt(location.getAdCode());
            } catch (NumberFormatException ignored) {
            }
        }
        LocationCacheBean bean = new LocationCacheBean(location.getLongitude(), location.getLatitude(),
                location.getProvince(), location.getCity(), location.getAddress(), location.getTime(),
                location.getPoiName(), adcode, null);
        // The previous fix is overwritten before the success event, so listeners calling
        // getLastKnownLocation read the new one.
        SPUtils.getInstance().put(SP_LAST_LOCATION, GsonUtils.toJson(bean));
        EventBus.getDefault().post(LocationEvent.LOCATION_SUCCESS);
    }

    /** The last fix of this run, or null. */
    public AMapLocation getLastKnownLocationAmap() {
        return lastKnownLocationAmap;
    }

    /** The last stored fix, or null. */
    public LocationCacheBean getLastKnownLocation() {
        // A missing key, an empty value or JSON that does not parse all give null.
        String json = SPUtils.getInstance().getString(SP_LAST_LOCATION, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GsonUtils.fromJson(json, LocationCacheBean.class);
        } catch (Exception e) {
            return null;
        }
    }

    public String getLastOrDefaultCity() {
        LocationCacheBean bean = getLastKnownLocation();
        // Empty string, never null, when there is no stored fix or it has no city.
        return bean == null || bean.getCity() == null ? "" : bean.getCity();
    }

    public String getLastOrDefaultProvince() {
        LocationCacheBean bean = getLastKnownLocation();
        return bean == null || bean.getProvince() == null ? "" : bean.getProvince();
    }

    /** Stores the address the user picked in the service pages. */
    public void setCacheSelAddress(LocationCacheBean bean) {
        // Null clears the choice, so getUniCacheAddress falls back to the last fix.
        if (bean == null) {
            SPUtils.getInstance().remove(SP_SEL_ADDRESS);
        } else {
            SPUtils.getInstance().put(SP_SEL_ADDRESS, GsonUtils.toJson(bean));
        }
    }

    /** The picked address, else the last fix. */
    public LocationCacheBean getUniCacheAddress() {
        // A picked address that cannot be read is skipped like a missing one, and the last fix is
        // used.
        String json = SPUtils.getInstance().getString(SP_SEL_ADDRESS, "");
        if (!TextUtils.isEmpty(json)) {
            try {
                LocationCacheBean bean = GsonUtils.fromJson(json, LocationCacheBean.class);
                if (bean != null) {
                    return bean;
                }
            } catch (Exception ignored) {
            }
        }
        return getLastKnownLocation();
    }

    /** Text of the service pages' location label: the place name, else the address, else the city. */
    public String getServiceShowAddress() {
        LocationCacheBean bean = getUniCacheAddress();
        if (bean == null) {
            // The same failure text is returned when the bean has no place name, address or city.
            return "定位失败";
        }
        if (!TextUtils.isEmpty(bean.getPoiName())) {
            return bean.getPoiName();
        }
        if (!TextUtils.isEmpty(bean.getAddress())) {
            return bean.getAddress();
        }
        return TextUtils.isEmpty(bean.getCity()) ? "定位失败" : bean.getCity();
    }
}
