/*
 * Keeps one embedded uni mini-program up to date and opens it at different pages. checkUniVersion
 * asks the server for the latest package; downFile fetches it with FileDownloader and releases it
 * into the SDK run path. Every open method builds the shared parameter map from getParmMap and
 * caches the returned IUniMP handle by app id. addUniCallBack registers the SDK close and event
 * listeners: closing removes a handle, and events open native screens whose results are sent back
 * through the cached handles. isLoading spans the check, download and release, so overlapping
 * update runs are skipped.
 */
package com.sylera.pocketradio.manage;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.sylera.pocketradio.QApplication;
import com.sylera.pocketradio.event.LocationPointEvent;
import com.sylera.pocketradio.model.bean.MyAlbumInfoBean;
import com.sylera.pocketradio.model.bean.UniAddressBean;
import com.sylera.pocketradio.model.bean.UniPutAddressParm;
import com.sylera.pocketradio.ui.activity.GalleryMyAlbumActivity;
import com.sylera.pocketradio.ui.activity.LocationSelecterActivity;
import com.sylera.pocketradio.ui.activity.MyAlbumActivity;
import com.sylera.pocketradio.ui.activity.MySettingActivity;
import com.sylera.pocketradio.ui.activity.OnSiteGoodsPayActivity;
import com.sylera.pocketradio.ui.activity.WebActActivity;
import com.sylera.pocketradio.ui.widget.UniMPSplashView;
import com.sylera.pocketradio.util.AlbumUploadCallback;
import com.sylera.pocketradio.util.AlbumUploadHelper;
import com.sylera.pocketradio.util.UniWgtUrlUtils;
import com.sylera.pocketradio.util.Utils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.bean.LocationCacheBean;
import com.ixrotec.common.bean.UniGetLastResult;
import com.ixrotec.common.bean.UserInfo;
import com.ixrotec.common.event.LocationEvent;
import com.ixrotec.common.http.ApiUtil;
import com.ixrotec.common.location.LocationUtils;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.util.CommonFileUtils;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.tencent.utils.TencentUtils;

import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.Interface.IOnUniMPEventCallBack;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.sdk.Interface.IUniMPOnCloseCallBack;
import io.dcloud.feature.unimp.DCUniMPJSCallback;
import io.dcloud.feature.unimp.config.IUniMPReleaseCallBack;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Process-wide singleton reached through getInstance, so the handle cache and butler app id are
 * shared by every caller.
 */
public class UniManager {
    /**
     * Open mini-program handles keyed by the app id the SDK reports. Opening again under the same
     * id replaces the earlier entry, and entries leave only through onClose, cleanUniMPCache or
     * closeAllUniMP.
     */
    HashMap<String, IUniMP> mUniMPCaches = new HashMap<>();
    /**
     * Set true when a version check starts and cleared on the failure paths and at the end of the
     * wgt release. While it is true, checkUniVersion returns at once.
     */
    boolean isLoading = false;

    /**
     * Private so that only the holder class can create the instance.
     */
    private UniManager() {

    }
   /**
    * App id of the mini-program that last sent a butler or media-preview event. notifityGuanjia
    * reads it, and it stays empty until one of those events arrives.
    */
   String guanjiaAppid  = "";
    /**
     * Holder idiom: the JVM initializes this nested class, and so creates the instance, once, on
     * the first getInstance call.
     */
    private static class SingletonHolder {
        private static final UniManager instance = new UniManager();
    }


    public static UniManager getInstance() {
        return SingletonHolder.instance;
    }
    private final static String TAG = UniManager.class.getSimpleName();
    /**
     * App id used for the wgt file path, the release call and every openUniMP call in this class.
     */
    public static final String UNIAPPID = "__UNI__9501453";
    /**
     * SharedPreferences key holding, as a string, the version code of the last successfully
     * released package.
     */
    public static final String SP_UNIWGT_VERSION = "uniwgt_version";

    /**
     * Requests the latest package info on an IO thread and handles the reply on the main thread.
     * It starts downFile when the local package is missing, empty or older.
     */
    public void checkUniVersion() {
        try {
            if (isLoading){
                return;
            }
            isLoading = true;
            ApiUtil.getApiInstance().mpGetLatestPkg()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // A reply without a result object ends the check here and clears the flag
                        // so a later call can retry.
                        if (response != null && response.getD() != null && response.getD().result != null) {
                            // The default "" means no package has been released yet, so any remote
                            // version with a non-empty url counts as new.
                            String localVersion = SPUtils.getInstance().getString(SP_UNIWGT_VERSION, "");
                            Integer rVersion = response.getD().result.getVersionCode();
                            LogUtils.e(TAG, "uni localVersion = " + localVersion + ";rVersion = " + rVersion);
                            String filePath = CommonFileUtils.getWgtFilePath(QApplication.getInstance(), UNIAPPID);
                            boolean isExis = FileUtils.isFileExists(filePath);
                            long length = FileUtils.getLength(filePath);
                            boolean fileLengthIsNull = length <= 0;
                            // Compares as strings. For example, local "12" and remote 13 give
                            // "13", which differs, so with a url this is true. Local "13" and
                            // remote 13 match, so it is false.
                            boolean wgtVersionIsNext = !StringUtils.equals(localVersion, String.valueOf(rVersion)) && !StringUtils.isEmpty(response.getD().result.url);
                            // A missing or zero-length file forces a download even when the stored
                            // version already matches the remote one.
                            if (!isExis || fileLengthIsNull || wgtVersionIsNext) {
                                LogUtils.e(TAG, "uni 开始下载uni文件");
                                downFile(response.getD().result);
                            } else {
                                LogUtils.e(TAG, "uni 更新条件不满足 isExis=" + isExis + ";fileLengthIsNull=" + fileLengthIsNull + ";wgtVersionIsNext=" + wgtVersionIsNext);
                            }
                        }  else {
                            isLoading = false;
                        }
                    }, throwable -> {
                        isLoading = false;
                        LogUtils.e(TAG, "uni版本，检测失败");
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Downloads the given package to a cache path and releases it into the SDK. A null dto ends
     * the update at once.
     */
    public void downFile(UniGetLastResult.ResultDTO dto){
        if (dto == null){
            isLoading = false;
            return ;
        }
        FileDownloader downloader = new FileDownloader();
        String uniwgtPath = CommonFileUtils.getWgtFilePath(QApplication.getInstance(),UNIAPPID);
        // Deletes the current wgt file before downloading. Until a new file exists, the next check
        // sees it as missing and downloads again.
        CommonFileUtils.deleteFile(uniwgtPath);
        String path = CommonFileUtils.createWgtCacheFilePath(QApplication.getInstance(), UNIAPPID);
        String originUrl = dto.url;
        // The request goes to the URL built by UniWgtUrlUtils, not to the raw server URL.
        String versionedUrl = UniWgtUrlUtils.buildVersionedUrl(originUrl);
        LogUtils.e(TAG, "uni downFile originUrl=" + originUrl + "; versionedUrl=" + versionedUrl);
        downloader.downloadFileAsync(versionedUrl, path);
        downloader.setDownCallBack(new CommonCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                // Both null and false from the downloader are treated as a failed download.
                if (data != null && data){
                    LogUtils.e(TAG, "uni版本，文件下载完成");
                    UniMPReleaseConfiguration configuration = new UniMPReleaseConfiguration();
                    configuration.wgtPath = path;
                    // Installs the downloaded package into the SDK run path. Code 1 is the only
                    // result counted as success.
                    DCUniMPSDK.getInstance().releaseWgtToRunPath(UNIAPPID, configuration, new IUniMPReleaseCallBack() {
                        @Override
                        public void onCallBack(int code, Object pArgs) {
                            if (code == 1) {// 释放wgt资源成功
                                // The version is stored only after a successful release. A failed
                                // release keeps the old value, so the next check tries again.
                                SPUtils.getInstance().put(SP_UNIWGT_VERSION,String.valueOf(dto.getVersionCode()));
                                LogUtils.e(TAG, "uni，释放wgt完成");
                            } else {
                                LogUtils.e(TAG, "uni，释放wgt失败");
                            }
                            // Clears the flag whatever the release code, which ends this update
                            // run.
                            isLoading = false;
                        }
                    });
                }else {
                    LogUtils.e(TAG, "uni版本，文件下载失败");
                    isLoading = false;
                }
            }
        });
    }
    /**
     * Returns a new map on each call, so callers can add page-specific keys without affecting one
     * another. ConcurrentHashMap rejects null values: a null token, device id or extra key throws
     * NullPointerException, and the open methods' catch blocks then skip opening the page.
     */
    public Map<String, Object> getParmMap() {
        LocationCacheBean locationArea = LocationUtils.getInstance().getUniCacheAddress();
        Map<String, Object> maps = new ConcurrentHashMap<>();
        maps.put("token", UserManager.getInstance().getAccessToken());
        maps.put("deviceId", CommonUtils.getDeviceUnStr());

        // With no cached location, the five location keys are empty strings. With one, each field
        // is stringified: an adcode of 100000 becomes "100000", and a null POI name becomes
        // "null".
        maps.put("areaCode", locationArea!=null?(String.valueOf(locationArea.getmAdcode())):"");
        maps.put("lon", locationArea!=null?(String.valueOf(locationArea.getLongitude())):"");
        maps.put("lat", locationArea!=null?(String.valueOf(locationArea.getLatitude())):"");
        maps.put("address", locationArea!=null?(String.valueOf(locationArea.getPoiName())):"");
        maps.put("addressId", locationArea!=null?(String.valueOf(locationArea.getAddressId())):"");

        return maps;
    }

    /**
     * Opens the address-list page with editing and close flags added to the common parameters.
     */
    public void openUniAddress(Context context) {
        try {
            LocationCacheBean locationArea = LocationUtils.getInstance().getUniCacheAddress();
            UniMPOpenConfiguration configuration = new UniMPOpenConfiguration();
            configuration.path = "/pages-address/address/address-list";
            Map<String, Object> maps = getInstance().getParmMap();
            maps.put("address", locationArea!=null?(String.valueOf(locationArea.getPoiName())):"");
            maps.put("canEdit", true);
            maps.put("close", true);

            // The map's entries become the JSON launch data the page receives.
            JSONObject json = new JSONObject(maps);
            configuration.extraData = json;
            // The handle is cached so that later events, such as payment results or logout, can be
            // sent to this instance.
            IUniMP mp = DCUniMPSDK.getInstance().openUniMP(context, UNIAPPID, configuration);
            mUniMPCaches.put(mp.getAppid(), mp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the food-list page with only the common parameters.
     */
    public void openUniFoodList(Context context) {
        try {
            UniMPOpenConfiguration configuration = new UniMPOpenConfiguration();
            configuration.path = "/pages-service/service/food-list";
            Map<String, Object> maps = getInstance().getParmMap();

            JSONObject json = new JSONObject(maps);
            configuration.extraData = json;
            IUniMP mp = DCUniMPSDK.getInstance().openUniMP(context, UNIAPPID, configuration);
            mUniMPCaches.put(mp.getAppid(), mp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the service category page for the given parent and service-type ids.
     */
    public void openUniServiceCate(Context context, String parentId, String shopServiceTypeId) {
        try {
            UniMPOpenConfiguration configuration = new UniMPOpenConfiguration();
            configuration.path = "/pages-service/service/service-cate";
            Map<String, Object> maps = getInstance().getParmMap();
            maps.put("parentId", parentId);
            maps.put("shopServiceTypeId", shopServiceTypeId);


            JSONObject json = new JSONObject(maps);
            configuration.extraData = json;
            IUniMP mp = DCUniMPSDK.getInstance().openUniMP(context, UNIAPPID, configuration);
            mUniMPCaches.put(mp.getAppid(), mp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns without opening when the SDK is not initialized. The open methods without this check
     * rely on their catch block instead.
     */
    public void openUniGuanjia(Context context,String friendId) {
        try {
            if (!DCUniMPSDK.getInstance().isInitialize()) {
                return;
            }
            UniMPOpenConfiguration configuration = new UniMPOpenConfiguration();
            configuration.path = "/pages-app/butler/butler";
            Map<String, Object> maps = getInstance().getParmMap();
            maps.put("friendId", friendId);

            JSONObject json = new JSONObject(maps);
            configuration.extraData = json;
            // Shows UniMPSplashView while the mini-program loads.
            configuration.splashClass = UniMPSplashView.class;
            IUniMP mp = DCUniMPSDK.getInstance().openUniMP(context, UNIAPPID, configuration);
            mUniMPCaches.put(mp.getAppid(), mp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the health-info page with the splash view, and only once the SDK is initialized.
     */
    public void openUniHealthInfo(Context context) {
        try {
            if (!DCUniMPSDK.getInstance().isInitialize()) {
                return;
            }
            UniMPOpenConfiguration configuration = new UniMPOpenConfiguration();
            configuration.path = "/pages-app/butler/health_info";
            Map<String, Object> maps = getInstance().getParmMap();

            JSONObject json = new JSONObject(maps);
            configuration.extraData = json;
            configuration.splashClass = UniMPSplashView.class;
            IUniMP mp = DCUniMPSDK.getInstance().openUniMP(context, UNIAPPID, configuration);
            mUniMPCaches.put(mp.getAppid(), mp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the foods page for the given tenant id.
     */
    public void openUniServiceTenant(Context context, String tenantId) {
        try {
            UniMPOpenConfiguration configuration = new UniMPOpenConfiguration();
            configuration.path = "/pages-service/service/merchant-foods";
            Map<String, Object> maps = getInstance().getParmMap();
            maps.put("tenantId", tenantId);

            JSONObject json = new JSONObject(maps);
            configuration.extraData = json;
            IUniMP mp = DCUniMPSDK.getInstance().openUniMP(context, UNIAPPID, configuration);
            mUniMPCaches.put(mp.getAppid(), mp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the order-pay page for an existing cart, with isAgain set to true.
     */
    public void openUniServiceCart(Context context, String cartId) {
        try {
            UniMPOpenConfiguration configuration = new UniMPOpenConfiguration();
            configuration.path = "/pages-order/order/order-pay";
            Map<String, Object> maps = getInstance().getParmMap();
            maps.put("cartId", cartId);
            maps.put("isAgain", true);

            JSONObject json = new JSONObject(maps);
            configuration.extraData = json;
            IUniMP mp = DCUniMPSDK.getInstance().openUniMP(context, UNIAPPID, configuration);
            mUniMPCaches.put(mp.getAppid(), mp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the service-detail page for one service id.
     */
    public void openUniServiceDetail(Context context, String serviceId) {
        try {
            UniMPOpenConfiguration configuration = new UniMPOpenConfiguration();
            configuration.path = "/pages-service/service/service-detail";
            Map<String, Object> maps = getInstance().getParmMap();
            maps.put("serviceId", serviceId);

            JSONObject json = new JSONObject(maps);
            configuration.extraData = json;
            IUniMP mp = DCUniMPSDK.getInstance().openUniMP(context, UNIAPPID, configuration);
            mUniMPCaches.put(mp.getAppid(), mp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the order list with the splash view.
     */
    public void openUniOrderList(Context context) {
        try {
            UniMPOpenConfiguration configuration = new UniMPOpenConfiguration();
            configuration.path = "/pages-order/order/order-list";
            Map<String, Object> maps = getInstance().getParmMap();

            JSONObject json = new JSONObject(maps);
            configuration.extraData = json;
            configuration.splashClass = UniMPSplashView.class;
            IUniMP mp = DCUniMPSDK.getInstance().openUniMP(context, UNIAPPID, configuration);
            mUniMPCaches.put(mp.getAppid(), mp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers the SDK-wide close and event listeners. Events from the mini-program are only
     * handled once this has run.
     */
    public void addUniCallBack(CommonCallBack<Object> callBack) {
        DCUniMPSDK.getInstance().setUniMPOnCloseCallBack(new IUniMPOnCloseCallBack() {
            @Override
            public void onClose(final String appid) {
                Log.e("unimp", appid + "被关闭了");

                // Dropping the closed instance's handle means later replies for that app id find
                // nothing and are not sent.
                if (mUniMPCaches != null && !StringUtils.isEmpty(appid)) {
                    mUniMPCaches.remove(appid);
                }
            }
        });
        DCUniMPSDK.getInstance().setOnUniMPEventCallBack(new IOnUniMPEventCallBack() {
            @Override
            public void onUniMPEventReceive(String appid, String event, Object data, DCUniMPJSCallback callback) {
                Log.i("cs", "onUniMPEventReceive    event=" + event + "data=" + data.toString());
                // Opens the native location picker and returns the picked POI to the page through
                // the JS callback as JSON. If the picker returns no data or no POI, the callback
                // is never invoked.
                if (TextUtils.equals(event, "bbcmp-pushToAddressMap")) {
                    LocationSelecterActivity.jumpTo(ActivityUtils.getTopActivity(), null, new CommonCallBack<LocationPointEvent>() {
                        @Override
                        public void onSuccess(LocationPointEvent data) {
                            if (data != null && data.poiAdress != null) {
                                UniPutAddressParm parm = new UniPutAddressParm();
                                parm.province = data.poiAdress.provName;
                                parm.city = data.poiAdress.cityName;
                                parm.district = data.poiAdress.areaName;
                                parm.address = data.poiAdress.streetName;
                                parm.name = data.poiAdress.address;
                                UniPutAddressParm.EnterLocation location = new UniPutAddressParm.EnterLocation();
                                location.latitude = data.poiAdress.lat;
                                location.longitude = data.poiAdress.lon;
                                parm.enterLocation = location;
                                JSONObject json = null;
                                try {
                                    json = new JSONObject(GsonUtils.toJson(parm));
                                } catch (JSONException e) {
                                    // A JSONException from parsing the Gson output is rethrown
                                    // unchecked.
                                    throw new RuntimeException(e);
                                }
                                callback.invoke(json);
                            }
                        }
                    });
                } else if (TextUtils.equals(event, "bbcmp-updateLocation")) {
                    // The event data is stringified and parsed as an address. Empty lon, lat or
                    // areaCode fall back to 0. For example, lon "116.4" gives 116.4 and areaCode
                    // "" gives 0, while non-numeric text throws from the parse call.
                    UniAddressBean uniAddressBean = GsonUtils.fromJson(String.valueOf(data), UniAddressBean.class);
                    if (uniAddressBean != null) {
                        double Longitude = 0;
                        if (!StringUtils.isEmpty(uniAddressBean.lon)) {
                            Longitude = Double.parseDouble(uniAddressBean.lon);
                        }
                        double Latitude = 0;
                        if (!StringUtils.isEmpty(uniAddressBean.lat)) {
                            Latitude = Double.parseDouble(uniAddressBean.lat);
                        }
                        int Adcode = 0;
                        if (!StringUtils.isEmpty(uniAddressBean.areaCode)) {
                            Adcode = Integer.parseInt(uniAddressBean.areaCode);
                        }
                        LocationCacheBean locationCacheBean = new LocationCacheBean(Longitude, Latitude, uniAddressBean.provName, uniAddressBean.cityName, uniAddressBean.address, TimeUtils.getNowMills(),uniAddressBean.streetName,Adcode,uniAddressBean.addressId);
                            // Stores the page's address as the selected cache location, then posts
                            // LOCATION_UNI_SELECT so native subscribers reload it.
                            LocationUtils.getInstance().setCacheSelAddress(locationCacheBean);
                            EventBus.getDefault().post(LocationEvent.LOCATION_UNI_SELECT);
                    }
                } else if (TextUtils.equals(event, "bbcmp-serviceAdClick")) {
                    // Banner routing: type 1 opens contentValue in a bar-less web page, types 2
                    // and 3 request a doctor service id of that type, and any other type does
                    // nothing.
                    if (data instanceof Map) {
                        Map redata = (Map) data;
                        int bannerType = (Integer) redata.get("bannerType");
                        if (bannerType == 1) {//外链
                            WebActActivity.actionStartNoBar(ActivityUtils.getTopActivity(), String.valueOf(redata.get("contentValue")));
                        } else {
                            if (bannerType == 2) {
                                getDoctor(2);
                            } else if (bannerType == 3) {
                                getDoctor(3);
                            }
                        }
                    }
                } else if (TextUtils.equals(event, "bbcmp-wxPay")) {
                    // Opens the native payment screen for orderNo and reports the outcome to the
                    // same mini-program as bbcmp-wxPay-app.
                    if (data instanceof Map) {
                        Map redata = (Map) data;
                        String orderNo = (String) redata.get("orderNo");
                        OnSiteGoodsPayActivity.jumpTo(ActivityUtils.getTopActivity(), null, null, null, orderNo, 0, new CommonCallBack<String>() {
                            @Override
                            public void onSuccess(String data) {
                                LogUtils.e(TAG, "bbcmp-wxPay success");
                                JSONObject json = new JSONObject();
                                try {
                                    // The handle is looked up when the result arrives, so nothing
                                    // is sent if that mini-program has closed in the meantime.
                                    IUniMP mp = mUniMPCaches.get(appid);
                                    if (mp != null) {
                                        // Result codes: onPaySuccess gives c=0, onPayFail gives
                                        // c=-1 and onPayCancel gives c=-2. Any other string sends
                                        // an empty object.
                                        if (StringUtils.equalsIgnoreCase(data, "onPaySuccess")) {
                                            json.put("c", 0);
                                        } else if (StringUtils.equalsIgnoreCase(data, "onPayFail")) {
                                            json.put("c", -1);
                                        } else if (StringUtils.equalsIgnoreCase(data, "onPayCancel")) {
                                            json.put("c", -2);
                                        }
                                        mp.sendUniMPEvent("bbcmp-wxPay-app", json);
                                    }
                                } catch (JSONException e) {
                                    throw new RuntimeException(e);
                                }
                            }
                        });
                    }

                } else if (TextUtils.equals(event, "bbcmp-butlerEvent")) {
                    // Remembers the sender so that notifityGuanjia can later report a finished
                    // call to it.
                    guanjiaAppid = appid;
                    if (data instanceof Map) {
                        Map redata = (Map) data;
                        // Type dispatch: 1 opens the album, 3 places a VoIP call to the user's
                        // parentId when a user is logged in, 4 picks and uploads media, 7 opens
                        // the VIP screen with 3, and 999 opens settings. Types 2 and 6, like
                        // unknown types, do nothing.
                        int type = (Integer) redata.get("type");
                        if (type == 1) {
                            MyAlbumActivity.actionStart(ActivityUtils.getTopActivity());
                        } else if (type == 2) {// 不处理
                        } else if (type == 3) {//一键呼叫
                            UserInfo userInfo = UserManager.getInstance().getUserInfo();
                            if (userInfo!=null){
                                TencentUtils.callVoip(String.valueOf(userInfo.parentId));
                            }
                        } else if (type == 4) {//素材
                            toGallery(appid);
                        } else if (type == 6) {// 不处理
                        } else if (type == 7) {
                            Utils.vipJumpTo(3, null);
                        } else if (type == 999) {//系统设置
                            MySettingActivity.actionStart(ActivityUtils.getTopActivity());
                        }
                    }
                }else if (TextUtils.equals(event, "bbcmp-mediaPreView")) {
                    guanjiaAppid = appid;
                    if (data instanceof Map) {
                        Map redata = (Map) data;
                        // index selects the starting item, and mediasJson is a JSON array of album
                        // items.
                        int index = (Integer) redata.get("index");
                        String mediasJson = (String) redata.get("mediasJson");
                        // Long fields accept several forms. A JSON number 42 gives 42, the string
                        // "42" gives 42, and an empty string gives 0. Other text is passed to
                        // TimeUtils.string2Millis. Null, objects, arrays and text that both
                        // parsers reject give 0.
                        Gson gson  = new GsonBuilder().registerTypeAdapter(Long.class, new JsonDeserializer<Long>() {
                            @Override
                            public Long deserialize(JsonElement json, java.lang.reflect.Type
                                    typeOfT, JsonDeserializationContext context) {
                                if (json == null || json.isJsonNull() || !json.isJsonPrimitive()) {
                                    return 0L;
                                }
                                JsonPrimitive p = json.getAsJsonPrimitive();
                                if (p.isNumber()) {
                                    return p.getAsLong();
                                }
                                if (p.isString()) {
                                    String s = p.getAsString().trim();
                                    if (s.isEmpty()) return 0L;
                                    try {
                                        return Long.parseLong(s);
                                    } catch (NumberFormatException ignored) {
                                    }
                                    try {
                                        return TimeUtils.string2Millis(s);
                                    } catch (Exception ignored) {
                                    }

                                    return 0L;
                                }
                                return 0L;
                            }
                        }).create();
                        // A TypeToken is needed because the element type of ArrayList is erased at
                        // runtime.
                        Type type = new TypeToken<ArrayList<MyAlbumInfoBean>>(){}.getType();
                        List<MyAlbumInfoBean> callData = gson.fromJson(mediasJson, type);
                        // A null result, such as from a null mediasJson, opens no gallery.
                        if (callData!=null){
                            GalleryMyAlbumActivity.actionStart(ActivityUtils.getTopActivity(), callData,index,-1L);
                        }
                    }
                }
            }
        });
    }
    /**
     * Opens the album picker on the top activity and, once the upload succeeds, sends
     * bbcmp-albumUploadFinished with success=true to the given app id. A failed upload or no top
     * activity sends nothing.
     */
    private void toGallery(String appId) {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity != null) {
            AlbumUploadHelper.openAlbumAndUpload(activity, new AlbumUploadCallback() {
                @Override
                public void onComplete(boolean success) {
                    if (success) {
                        Log.d(TAG,"bbcmp-albumUploadFinished");
                        IUniMP mp = mUniMPCaches.get(appId);
                        if (mp != null) {
                            JSONObject json = new JSONObject();
                            try {
                                json.put("success", true);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Log.d(TAG,"bbcmp-albumUploadFinished"+json);

                            mp.sendUniMPEvent("bbcmp-albumUploadFinished", json);
                        }
                    }
                }
            });
        }
    }
    /**
     * Sends the call duration and user id as bbcmp-callend to the last butler mini-program.
     * Nothing is sent if no butler event has arrived or if that instance has been removed from the
     * cache.
     */
    public void notifityGuanjia(long duration,String userId) {
        Log.d(TAG,"notifityGuanjia="+"guanjiaAppid"+guanjiaAppid);
        if (StringUtils.isEmpty(guanjiaAppid)) {
            return;
        }
        IUniMP mp = mUniMPCaches.get(guanjiaAppid);
        if (mp != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("duration",duration);
                json.put("userId",userId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mp.sendUniMPEvent("bbcmp-callend", json);
        }
    }

    /**
     * Requests the doctor service id on an IO thread. The empty error handler keeps RxJava from
     * raising an unhandled-error exception when the request fails.
     */
    private void getDoctor(int doctorType) {
        com.sylera.pocketradio.http.ApiUtil.getApiInstance().getDoctorServiceId(doctorType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response != null && response.getC() == 0) {
                        response.getD();
                    }
                }, throwable -> {

                });
    }

    /**
     * Forgets every handle without closing it, so later lookups for replies find nothing.
     */
    public void cleanUniMPCache(){
        if (mUniMPCaches != null) {
            mUniMPCaches.clear();
        }
    }

    /**
     * Two passes: every instance first gets a logout event, then every instance is closed. Each
     * pass iterates a copy of the values, because a close can trigger onClose, which removes
     * entries from this HashMap.
     */
    public void closeAllUniMP() {
        List<IUniMP> uniInstances = new ArrayList<>(mUniMPCaches.values());
        for (IUniMP uniInstance : uniInstances) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("logout", true);
                uniInstance.sendUniMPEvent("bbcmp-logout",jsonObject);
            } catch (Exception e) {
                android.util.Log.e(TAG, "closeAllUniMP sendUniMPEvent error", e);
            }
        }
        // A fresh snapshot is taken, since the cache may have changed during the first pass.
        uniInstances = new ArrayList<>(mUniMPCaches.values());
        for (IUniMP uniInstance : uniInstances) {
            try {
                uniInstance.closeUniMP();
            } catch (Exception e) {
                android.util.Log.e(TAG, "closeAllUniMP closeUniMP error", e);
            }
        }
        // Clears any entries still left, whether or not their close callbacks removed them.
        mUniMPCaches.clear();
    }

    /**
     * Inner helper that fetches one URL with its own OkHttp client and reports success or failure
     * through downCallBack.
     */
    public class FileDownloader {
        private final OkHttpClient client = new OkHttpClient();
        private CommonCallBack<Boolean> downCallBack;

        /**
         * enqueue runs the callbacks on an OkHttp background thread, so downCallBack, and from it
         * the release and isLoading updates, run there too.
         */
        public void downloadFileAsync(String url, final String destFilePath) {
            Request request = new Request.Builder().url(url).build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    if (downCallBack != null) {
                        downCallBack.onSuccess(false);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (!response.isSuccessful()) {
                        // Non-2xx responses go through onFailure, so the callback receives false.
                        onFailure(call, new IOException("Unexpected code " + response));
                        return;
                    }
                    File file = FileUtils.getFileByPath(destFilePath);
                    // The whole body is read into memory and written in one call. The callback
                    // reports true only after the write completes, and an IOException skips it.
                    try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                        fileOutputStream.write(response.body().bytes());
                        if (downCallBack != null) {
                            downCallBack.onSuccess(true);
                        }
                    }
                }
            });
        }

        /**
         * A download result that arrives while this callback is null is not reported to anyone.
         */
        public void setDownCallBack(CommonCallBack<Boolean> callBack) {
            this.downCallBack = callBack;
        }
    }

}
