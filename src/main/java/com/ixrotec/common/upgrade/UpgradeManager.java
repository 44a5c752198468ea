/*
 * Decides whether an app update is available and reports the outcome to one registered callback. A
 * check calls the update API on an IO thread and maps the server result to UpgradeOutputParams
 * only when its version code exceeds the installed one. It then passes those params to
 * notify2Upgrade on the main thread. notify2Upgrade reconciles them with the JSON copy kept in the
 * ACache under XConf.KEY_UPGRADE_INFO, writing or clearing that cache, and handleUpgrade then
 * reads the cache back and calls onUpgrade or onNoUpgrade. A per-version, per-day ignore mark is
 * written by handlerIgnore and read by isIgnore, and the static helpers start or stop
 * UpgradeService.
 */
package com.ixrotec.common.upgrade;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.ixrotec.common.ApplicationUtils;
import com.ixrotec.common.http.ApiUtil;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.manager.DataInitHelper;
import com.ixrotec.common.upgrade.rely.CacheHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description 版本升级管理类.
 */
public class UpgradeManager {
    private static String TAG = "UpgradeManager";
    /**
     * Created lazily by getInstance; every caller shares this one object, its callback and its
     * outputParams.
     */
    private static UpgradeManager mInstance;
    private Context mContext;
    /**
     * Single listener; setting a new one replaces the old, and with none set results are still
     * computed but nobody is told.
     */
    private UpgradeCallback mUpgradeCallback;
    /**
     * Set by handleUpgrade and read by executeUpgrade, so executeUpgrade only sees what the latest
     * handleUpgrade loaded.
     */
    private UpgradeOutputParams outputParams;
    /**
     * 上次“检查版本更新”的时间
     */
    private long lastUpgradeTime = 0L;

    private UpgradeManager() {
        mContext = ApplicationUtils.getApplication();
    }

    public void setUpgradeCallback(UpgradeCallback mUpgradeCallback) {
        this.mUpgradeCallback = mUpgradeCallback;
    }

    /**
     * The outer null test skips the lock once the instance exists, and the second test inside the
     * lock keeps two threads that both saw null from each creating an instance.
     */
    public static UpgradeManager getInstance() {
        if (mInstance == null) {
            synchronized (UpgradeManager.class) {
                if (mInstance == null) {
                    mInstance = new UpgradeManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 根据缓存的升级参数判断是否需要升级，并回调结果
     */
    public void handleUpgrade() {
        //从缓存中获取升级参数对象
        outputParams = loadUpgradeOutputParams4Cache();
        // Reads the cache rather than the network, so it reports whatever notify2Upgrade last
        // stored; an empty or unparsable cache gives null, fails validation and is reported
        // through onNoUpgrade with null params.
        if (!validUpgradeOutputParams(outputParams)) {
            LogUtils.d("升级输出参数不合法，尝试删除缓存数据");
            clearUpgradeCache();
            showNoUpgradeTips(outputParams);
            return;
        }

        //判断是否有新版本
        if (outputParams.getUpgradeFlag() == 0) {
            // An upgradeFlag of 0 marks the cached params as having no new version, so the cache
            // is dropped and no upgrade is reported.
            LogUtils.d("输出参数没有新版本，尝试删除缓存数据");
            //清空相关缓存数据
            clearUpgradeCache();
            showNoUpgradeTips(outputParams);
            return;
        }

        int appVersionCode = UpgradeUtils.getVersionCode(mContext.getApplicationContext());
        // Covers an update that is already installed: cached versionCode 15 with installed 15 or
        // 16 clears the cache and reports no upgrade, while installed 14 falls through to
        // executeUpgrade.
        if (appVersionCode >= outputParams.getVersionCode()) {
            LogUtils.d("用户当前安装版本比缓存数据新，尝试删除缓存数据");

            //清空相关缓存数据
            clearUpgradeCache();
            showNoUpgradeTips(outputParams);
            return;
        }


        executeUpgrade();
    }

    /**
     * 判断是否忽略版本升级
     *
     * @param params
     * @return
     */
    public boolean isIgnore(UpgradeOutputParams params) {
        //判断版本是否已被用户忽略
        int cacheVersionCode = DataInitHelper.getInstance().getACache().getAsInt(
                XConf.KEY_UPGRADE_IGNORE_VERSIONCODE);
        // The ignore mark holds only when the cached version code equals the params' code and the
        // stored date equals today's yyyy-MM-dd string; ignoring version 15 on one day prompts
        // again the next day, and version 16 is not covered by it.
        String cacheUpgradeIgnoreTime = DataInitHelper.getInstance().getACache().getAsString(
                XConf.KEY_UPGRADE_IGNORE_TIME);
        String cacheDateStr = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");
        boolean isIgore = false;

        if (cacheVersionCode == params.getVersionCode() && StringUtils.equals(cacheUpgradeIgnoreTime, cacheDateStr)) {
            LogUtils.d("用户忽略了该版本升级");

            isIgore = true;
        }
        return isIgore;
    }

    /**
     * 自动检查版本更新，不提示检查结果
     */
    public void checkUpdateAuto() {
        // lastUpgradeTime lives only in memory and starts at 0, so the first call after process
        // start always checks; after that a check runs when the clock has moved past the stored
        // time, which is updated once the request has been started.
        if (System.currentTimeMillis() > lastUpgradeTime) {
            LogUtils.d("启动版本更新检测...");
            checkUpgrade(false);
            lastUpgradeTime = System.currentTimeMillis();
        } else {

            LogUtils.d("上次检查版本更新的时间为：" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(lastUpgradeTime)));
        }
    }

    /**
     * 根据用户选择检查版本更新:
     * 手动触发版本检查，需提示检查结果
     */
    public void checkUpdateClick() {
        // Same gate as checkUpdateAuto, but it passes true so a latest-version toast appears when
        // nothing newer is found.
        if (System.currentTimeMillis() > lastUpgradeTime) {
            LogUtils.d("启动版本更新检测...");
            checkUpgrade(true);
            lastUpgradeTime = System.currentTimeMillis();
        } else {

            LogUtils.d("上次检查版本更新的时间为：" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(lastUpgradeTime)));
        }
    }

    /**
     * Bypasses the lastUpgradeTime gate and leaves it unchanged, and removes the ignored version
     * code written by handlerIgnore before checking.
     */
    public void checkUpdateForce() {
        //移除忽略了该版本升级的标记
        DataInitHelper.getInstance().getACache().remove(XConf.KEY_UPGRADE_IGNORE_VERSIONCODE);

        //检查更新
        checkUpgrade(true);
    }


    /**
     * Reached only after handleUpgrade has validated outputParams and found it newer than the
     * installed version.
     */
    private void executeUpgrade() {
        LogUtils.d("有更新回调");

        if (mUpgradeCallback != null) {
            mUpgradeCallback.onUpgrade(outputParams);
        }
    }

    /**
     * 清空相关缓存数据
     */
    public static void clearUpgradeCache() {
        // Removes the cached params and the ignored version code and deletes the file or folder at
        // the upgrade cache path, but leaves the ignore date in place; any exception is printed
        // and swallowed so callers carry on.
        try {
            LogUtils.d("清空升级相关的缓存数据");
            DataInitHelper.getInstance().getACache().remove(XConf.KEY_UPGRADE_INFO);
            DataInitHelper.getInstance().getACache().remove(XConf.KEY_UPGRADE_IGNORE_VERSIONCODE);
            FileUtils.delete(CacheHelper.getAppUpgradeCachePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从缓存中获取升级参数（同步方法）
     */
    public UpgradeOutputParams loadUpgradeOutputParams4Cache() {
        UpgradeOutputParams params = null;
        try {
            String paramStr = DataInitHelper.getInstance().getACache().getAsString(XConf.KEY_UPGRADE_INFO);

            // A null or empty string means nothing is cached, and toJson also yields an empty
            // string for invalid params; parse failures give null through parse2Object.
            if (paramStr != null && !"".equals(paramStr)) {
                params = parse2Object(paramStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 通知升级功能更新升级参数配置
     *
     * @param params
     */
    public void notify2Upgrade(UpgradeOutputParams params) {
        // handleUpgrade runs at the end in every case, even after an exception here, so the
        // callback always hears about the resulting cache state.
        try {
            LogUtils.d("拉取网络升级参数成功，通知Manager进行处理");

            //验证非空属性
            if (validUpgradeOutputParams(params)) {
                LogUtils.d("读取本地升级参数缓存数据");

                //从缓存中获取升级参数
                String jsonStr = DataInitHelper.getInstance().getACache().getAsString(XConf.KEY_UPGRADE_INFO);
                UpgradeOutputParams cacheParams = null;
                // A null string passes this test, and parse2Object then returns null for it
                // because TextUtils.isEmpty is true for null.
                if (!"".equals(jsonStr)) {
                    try {
                        //防止因为JSON解析异常导致整个升级功能无法运行
                        cacheParams = parse2Object(jsonStr);
                    } catch (Exception e) {
                        LogUtils.d("本地升级参数缓存JSON数据解析失败，尝试删除本地缓存");
                        clearUpgradeCache();
                    }
                }
                if (cacheParams == null) {
                    LogUtils.d("升级参数缓存对象为空");

                    // With nothing cached, only params flagged 1 are stored; convert always sets
                    // 1, so params from a successful check are written.
                    if (1 == params.getUpgradeFlag()) {
                        LogUtils.d("网络升级输出参数有新版本更新，写入缓存");
                        //写入缓存
                        write2Cache(params);
                    } else {
                        LogUtils.d("网络升级输出参数没有新版本更新");
                    }
                } else {
                    LogUtils.d("升级参数缓存对象不为空");

                    if (1 == params.getUpgradeFlag()) {
                        LogUtils.d("网络升级输出参数有新版本更新");
                        //比较更新包的版本信息
                        if (params.getVersionCode() != cacheParams.getVersionCode()) {
                            LogUtils.d("网络升级输出参数版本信息和本地升级缓存参数版本信息不一致，清除旧的缓存数据，写入新数据");

                            //清空相关缓存数据
                            clearUpgradeCache();
                            //写入新的缓存数据
                            write2Cache(params);
                        } else {
                            LogUtils.d("网络升级输出参数版本信息和本地升级缓存参数版本信息一致");

                            // For the same version, the entry is overwritten with the fresh
                            // params, and the ignore mark and downloaded files are kept.
                            write2Cache(params);
                        }
                    } else {
                        LogUtils.d("网络升级输出参数没有新版本更新，尝试删除本地缓存");
                        //清空相关缓存数据
                        clearUpgradeCache();
                    }
                }
            } else {
                //参数不合法时清除本地缓存
                clearUpgradeCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        handleUpgrade();
    }

    /**
     * 写入缓存
     */
    private static void write2Cache(UpgradeOutputParams params) {
        try {
            // Invalid params serialize to an empty string, which loadUpgradeOutputParams4Cache
            // later reads as no cached params.
            String outputParamsStr = toJson(params);
            DataInitHelper.getInstance().getACache().put(XConf.KEY_UPGRADE_INFO, outputParamsStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将升级配置参数解析为UpgradeOutputParams对象
     */
    public static UpgradeOutputParams parse2Object(String jsonStr) {
        UpgradeOutputParams result = null;
        // Null or empty input, and any Gson failure, yield null instead of an exception.
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                result = new Gson().fromJson(jsonStr, UpgradeOutputParams.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private static String toJson(UpgradeOutputParams params) {
        String jsonStr = "";
        if (validUpgradeOutputParams(params)) {
            jsonStr = new Gson().toJson(params);
        }
        return jsonStr;
    }

    /**
     * 验证非空属性
     *
     * @param params
     * @return
     */
    private static boolean validUpgradeOutputParams(UpgradeOutputParams params) {
        // Checks run in order and stop at the first failure: version code at least 1, a non-empty
        // full package URL, a size of at least 1 and a non-empty MD5; upgradeFlag is not checked
        // here.
        LogUtils.d("开始升级参数对象效验");

        if (params == null) {
            LogUtils.d("升级参数对象为空");

            return false;
        } else if (params.getVersionCode() < 1) {
            LogUtils.d("升级参数对象--版本号属性小于1");

            return false;
        } else if (TextUtils.isEmpty(params.getFullPackageUrl())) {
            LogUtils.d("升级参数对象--全量升级包url属性为空");

            return false;
        } else if (params.getFullPackageSize() < 1) {
            LogUtils.d("升级参数对象--全量升级包size属性小于1");

            return false;
        } else if (TextUtils.isEmpty(params.getFullMd5())) {
            LogUtils.d("升级参数对象--全量升级包md5属性为空");

            return false;
        } else {
            LogUtils.d("升级参数对象效验合法");

            return true;
        }
    }


    /**
     * 启动更新服务
     *
     * @param params
     */
    public static void startUpgradeService(UpgradeOutputParams params) {
        Intent intent = new Intent(ApplicationUtils.getApplication(), UpgradeService.class);
        // This putExtra overload requires UpgradeOutputParams to be Serializable or Parcelable.
        intent.putExtra("upgradeOutputParams", params);
        ApplicationUtils.getApplication().startService(intent);
    }

    /**
     * 关闭更新服务
     */
    public static void stopUpgradeService() {
        Intent intent = new Intent(ApplicationUtils.getApplication(), UpgradeService.class);
        ApplicationUtils.getApplication().stopService(intent);
    }

    /**
     * 处理忽略版本更新
     *
     * @param params
     */
    public static void handlerIgnore(UpgradeOutputParams params) {
        //忽略版本后，将该版本versionCode和忽略日期写入缓存
        DataInitHelper.getInstance().getACache().put(XConf.KEY_UPGRADE_IGNORE_VERSIONCODE, params.getVersionCode() + "");
        // The date uses the same yyyy-MM-dd format that isIgnore compares against, and the version
        // code was stored as a decimal string for getAsInt to read back.
        String cacheDateStr = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");
        DataInitHelper.getInstance().getACache().put(XConf.KEY_UPGRADE_IGNORE_TIME, cacheDateStr);
    }

    private void showNoUpgradeTips(UpgradeOutputParams params) {
        if (mUpgradeCallback != null) {
            // params may be null when the cache was empty or unreadable.
            mUpgradeCallback.onNoUpgrade(params);
        }
    }

    /**
     * @param isClickCheck 是否为手动检查，手动检查时提示检查结果
     */
    private void checkUpgrade(final boolean isClickCheck) {
        try {

            AppUtils.getAppVersionCode();

            // The request runs on the IO scheduler and results arrive on the Android main thread,
            // where the toast and the callbacks run.
            ApiUtil.getApiInstance().appCheckUpdate()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        // A missing body, data or result is treated like no update: it is logged
                        // and, for a manual check, the user sees the latest-version toast.
                        if (result == null || result.getD() == null || result.getD().result == null) {
                            LogUtils.d(result == null || TextUtils.isEmpty(result.getM()) ? "版本更新检测失败" : result.getM());
                            if (isClickCheck) {
                                ToastUtils.showShortToast("您已是最新版本");
                            }
                        } else {
                            //解析请求结果
                            UpgradeOutputParams params = convert(result.getD().result);
                            // convert returns null when the server version is not newer than the
                            // installed one.
                            if (params != null) {
                                getInstance().notify2Upgrade(params);
                            } else {
                                if (isClickCheck) {
                                    ToastUtils.showShortToast("您已是最新版本");
                                }
                            }

                        }

                    }, e -> {
                        // Request errors are only logged, so even a manual check shows no toast.
                        LogUtils.d("版本更新检测失败");
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private UpgradeOutputParams convert(UpgradeResult apiResult) {
        if (apiResult == null) return null;
        UpgradeOutputParams paramResult = null;
        try {

            int appVersionCode = AppUtils.getAppVersionCode();

            //判断是否有新版本
            if (apiResult.getVersionCode() > appVersionCode) {
                paramResult = new UpgradeOutputParams();
                paramResult.setAppName(apiResult.getAppName());
                paramResult.setVersionCode(apiResult.getVersionCode());
                // The server's app version string becomes versionName, and url, pkgSize and md5
                // fill the full-package fields that validUpgradeOutputParams requires.
                paramResult.setVersionName(apiResult.getAppVersion());
                paramResult.setType(apiResult.getType());
                paramResult.setUpgradeFlag(1);

                paramResult.setUpgradePolicy(apiResult.getUpgradePolicy());
                paramResult.setFullPackageUrl(apiResult.getUrl());
                paramResult.setFullPackageSize(apiResult.getPkgSize());
                paramResult.setFullMd5(apiResult.getMd5());
                paramResult.setUpgradeInfo(apiResult.getUpgradeInfo());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return paramResult;
    }

    /**
     * onUpgrade receives validated params newer than the installed version; onNoUpgrade may
     * receive null or the rejected cached params.
     */
    public interface UpgradeCallback {
        void onUpgrade(UpgradeOutputParams params);

        void onNoUpgrade(UpgradeOutputParams params);

    }
}
