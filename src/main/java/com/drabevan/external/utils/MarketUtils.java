package com.drabevan.external.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.drabevan.external.R;

public class MarketUtils {

    /**
     * Shared instance held for getTools; the class keeps no other mutable state.
     */
    private static MarketUtils tools;
    private static final String schemaUrl = "market://details?id=";

    /**
     * Lazy accessor that creates the instance when none is stored yet and otherwise returns the
     * stored one.
     */
    public static MarketUtils getTools(){
        if(tools == null){
            tools = new MarketUtils();
        }        return tools;
    }

    /**
     * Opens the store page for the calling app itself, using the package name taken from the
     * context.
     */
    public boolean startMarket(Context context){
        String pkgName = context.getPackageName();
        return startMarket(context, pkgName);
    }

    /**
     * Returns true when a store activity was started for packageName, trying the brand's own store
     * first and then the fallback list; an empty brand skips straight to the fallback.
     */
    public boolean startMarket(Context context, String packageName){
        try {
            String deviceBrand = getDeviceBrand();
            // Upper-casing lets brand values such as "Honor" or "oneplus" match the upper-case
            // BRAND constants.
            deviceBrand = deviceBrand.toUpperCase();
            if(TextUtils.isEmpty(deviceBrand)){
                Log.e("MarketUtils", "没有读取到手机厂商~~");
                return startWithOtherStore(context, packageName);
            }
            // A brand with no entry in getBrandName comes back as the empty string and is still
            // passed on as the target store package; if that launch reports failure, the fallback
            // below takes over.
            String brandName = getBrandName(deviceBrand);
            boolean startSuccess = startMarket(context, packageName, brandName);
            // openMarket returns false when startActivity throws, for example
            // ActivityNotFoundException when the brand store is absent, which routes here to the
            // fallback stores.
            if(!startSuccess){
                return startWithOtherStore(context, packageName);
            }
            return startSuccess;
        } catch (ActivityNotFoundException anfe) {
            Log.e("MarketUtils", "要跳转的应用市场不存在!");
            return startWithOtherStore(context, packageName);
        } catch (Exception e) {
            Log.e("MarketUtils", "其他错误：" + e.getMessage());
            return false;
        }
    }

    /**
     * Launches only the first installed store in this fixed priority order; later stores are not
     * tried even if that launch fails. Returns false when none of the listed stores is installed.
     */
    public boolean startWithOtherStore(Context context, String packageName){
        if (checkIsInstallOtherStore(context, PACKAGE_NAME.BAIDU_PACKAGE_NAME)) {
            return startMarket(context, packageName, PACKAGE_NAME.BAIDU_PACKAGE_NAME);
        } else if (checkIsInstallOtherStore(context, PACKAGE_NAME.TENCENT_PACKAGE_NAME)) {
            return startMarket(context, packageName, PACKAGE_NAME.TENCENT_PACKAGE_NAME);
        } else if (checkIsInstallOtherStore(context, PACKAGE_NAME.PPZHUSHOU_PACKAGE_NAME)) {
            return startMarket(context, packageName, PACKAGE_NAME.PPZHUSHOU_PACKAGE_NAME);
        } else if (checkIsInstallOtherStore(context, PACKAGE_NAME.WANDOUJIA_PACKAGE_NAME)) {
            return startMarket(context, packageName, PACKAGE_NAME.WANDOUJIA_PACKAGE_NAME);
        } else if (checkIsInstallOtherStore(context, PACKAGE_NAME.ANZHI_PACKAGE_NAME)) {
            return startMarket(context, packageName, PACKAGE_NAME.ANZHI_PACKAGE_NAME);
        }
        return false;
    }

    /**
     * Entry point for a specific store package; any exception is logged and converted to false.
     */
    public boolean startMarket(Context context, String packageName, String marketPackage) {
        try {
            return openMarket(context, packageName, marketPackage);
        } catch (ActivityNotFoundException anfe) {
            Log.e("MarketUtils", "要跳转的应用市场不存在!");
            return false;
        } catch (Exception e) {
            Log.e("MarketUtils", "其他错误：" + e.getMessage());
            return false;
        }
    }

    private boolean openMarket(Context context, String packageName, String marketPackage) {
        boolean succ = false;
        try {
            Uri uri = Uri.parse(schemaUrl + packageName);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.setPackage(marketPackage);
            // NEW_TASK is required to start an activity from a context that is not an Activity,
            // such as an application context.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(goToMarket);
            succ = true;
        } catch (ActivityNotFoundException anfe) {
            Log.e("MarketUtils", "要跳转的应用市场不存在!");
            succ = false;
        } catch (Exception e) {
            Log.e("MarketUtils", "其他错误：" + e.getMessage());
            succ = false;
        }
        return succ;
    }

    /**
     * Thin wrapper used by startWithOtherStore to confirm a store is installed before targeting
     * it.
     */
    private boolean checkIsInstallOtherStore(Context context, String marketPkgName) {
        return isInstalled(marketPkgName, context);
    }

    /**
     * A package counts as installed when PackageManager returns info for it; NameNotFoundException
     * leaves packageInfo null and yields false. Empty names return false without a lookup.
     */
    private boolean isInstalled(String packageName, Context context) {
        if ("".equals(packageName) || packageName.length() <= 0) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // not installed
        }
        return packageInfo != null;
    }

    /**
     * Maps an upper-cased brand to its store package, and some brands share one: HONOR_BRAND maps
     * to the same package as HUAWEI_BRAND, and ONE_PLUS_BRAND maps to OPPO_PACKAGE_NAME. Unlisted
     * brands return the empty string.
     */
    private String getBrandName(String deviceBrand){
        String brandName = "";
        if(BRAND.HUAWEI_BRAND.equals(deviceBrand)){
            brandName = PACKAGE_NAME.HUAWEI_PACKAGE_NAME;
        }else if(BRAND.OPPO_BRAND.equals(deviceBrand)){
            brandName = PACKAGE_NAME.OPPO_PACKAGE_NAME;
        }else if(BRAND.VIVO_BRAND.equals(deviceBrand)){
            brandName = PACKAGE_NAME.VIVO_PACKAGE_NAME;
        }else if(BRAND.XIAOMI_BRAND.equals(deviceBrand)){
            brandName = PACKAGE_NAME.XIAOMI_PACKAGE_NAME;
        }else if(BRAND.LENOVO_BRAND.equals(deviceBrand)){
            brandName = PACKAGE_NAME.LIANXIANG_PACKAGE_NAME;
        }else if(BRAND.QH360_BRAND.equals(deviceBrand)){
            brandName = PACKAGE_NAME.QH360_PACKAGE_NAME;
        }else if(BRAND.MEIZU_BRAND.equals(deviceBrand)){
            brandName = PACKAGE_NAME.MEIZU_PACKAGE_NAME;
        }else if(BRAND.HONOR_BRAND.equals(deviceBrand)){
            brandName = PACKAGE_NAME.HUAWEI_PACKAGE_NAME;
        }else if(BRAND.XIAOLAJIAO_BRAND.equals(deviceBrand)){
            brandName = PACKAGE_NAME.ZHUOYI_PACKAGE_NAME;
        }else if(BRAND.ZTE_BRAND.equals(deviceBrand)){
            brandName = PACKAGE_NAME.ZTE_PACKAGE_NAME;
        }else if(BRAND.NIUBIA_BRAND.equals(deviceBrand)){
            brandName = PACKAGE_NAME.NIUBIA_PACKAGE_NAME;
        }else if(BRAND.ONE_PLUS_BRAND.equals(deviceBrand)){
            brandName = PACKAGE_NAME.OPPO_PACKAGE_NAME;
        }else if(BRAND.MEITU_BRAND.equals(deviceBrand)){
            brandName = PACKAGE_NAME.MEITU_PACKAGE_NAME;
        }else if(BRAND.SONY_BRAND.equals(deviceBrand)){
            brandName = PACKAGE_NAME.GOOGLE_PACKAGE_NAME;
        }else if(BRAND.GOOGLE_BRAND.equals(deviceBrand)){
            brandName = PACKAGE_NAME.GOOGLE_PACKAGE_NAME;
        }
        return brandName;
    }

    /**
     * Reads the brand reported by the device build; the caller upper-cases it before lookup.
     */
    private String getDeviceBrand(){
        return Build.BRAND;
    }

    public static void launchAppDetail(Context context, String appPkg, String marketPkg) {
        try {
            if (TextUtils.isEmpty(appPkg)) return;

            Uri uri = Uri.parse(schemaUrl + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens url in a browser through a chooser titled with R.string.common_select. resolveActivity
     * guards the launch: when no activity can handle the URI, a short toast with
     * R.string.doorlock_unknow_hint is shown instead.
     */
    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            // Logs the class name of the activity that would resolve the intent; resolveActivity
            // is called a second time just for this log.
            Log.d("componentName", "componentName = " + intent.resolveActivity(context.getPackageManager()).getClassName());
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.common_select)));
        } else {
            Toast.makeText(context.getApplicationContext(), context.getString(R.string.doorlock_unknow_hint), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Brand strings compared against the upper-cased Build.BRAND in getBrandName, so they must
     * stay upper case to match.
     */
    public static class BRAND{
        public static final String HUAWEI_BRAND = "HUAWEI";
        public static final String OPPO_BRAND = "OPPO";
        public static final String VIVO_BRAND = "VIVO";
        public static final String XIAOMI_BRAND = "XIAOMI";
        public static final String LENOVO_BRAND = "LENOVO";
        public static final String QH360_BRAND = "360";
        public static final String MEIZU_BRAND = "MEIZU";
        public static final String HONOR_BRAND = "HONOR";
        public static final String XIAOLAJIAO_BRAND = "XIAOLAJIAO";
        public static final String ZTE_BRAND = "ZTE";
        public static final String NIUBIA_BRAND = "NUBIA";
        public static final String ZUK_BRAND = "ZUK";
        public static final String ONE_PLUS_BRAND = "ONEPLUS";
        public static final String HTC_BRAND = "HTC";
        public static final String MEITU_BRAND = "MEITU";
        public static final String SONY_BRAND = "SONY";
        public static final String GOOGLE_BRAND = "GOOGLE";
    }


    /**
     * Store package names: the first group is chosen by brand in getBrandName, and the second
     * group is probed by startWithOtherStore.
     */
    public static class PACKAGE_NAME{
        public static final String HUAWEI_PACKAGE_NAME = "com.huawei.appmarket";
        public static final String OPPO_PACKAGE_NAME = "com.oppo.market";
        public static final String VIVO_PACKAGE_NAME = "com.bbk.appstore";
        public static final String XIAOMI_PACKAGE_NAME = "com.xiaomi.market";
        public static final String LIANXIANG_PACKAGE_NAME = "com.lenovo.leos.appstore";
        public static final String QH360_PACKAGE_NAME = "com.qihoo.appstore";
        public static final String MEIZU_PACKAGE_NAME = "com.meizu.mstore";
        public static final String ZHUOYI_PACKAGE_NAME = "com.zhuoyi.market";
        public static final String ZTE_PACKAGE_NAME = "zte.com.market";
        public static final String NIUBIA_PACKAGE_NAME = "com.nubia.neostore";
        public static final String MEITU_PACKAGE_NAME = "com.android.mobile.appstore";
        public static final String GOOGLE_PACKAGE_NAME = "com.android.vending";

        /**
         * Fallback stores, probed by startWithOtherStore in this order when the brand store cannot
         * be used.
         */
        public static final String BAIDU_PACKAGE_NAME = "com.baidu.appsearch";
        public static final String TENCENT_PACKAGE_NAME = "com.tencent.android.qqdownloader";
        public static final String PPZHUSHOU_PACKAGE_NAME = "com.pp.assistant";
        public static final String WANDOUJIA_PACKAGE_NAME = "com.wandoujia.phonenix2";
        public static final String ANZHI_PACKAGE_NAME = "com.goapk.market";

    }
}
