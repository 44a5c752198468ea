package com.drabevan.moudle.access.utils;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.drabevan.external.utils.log.Logs;
import com.drabevan.moudle.access.R;

import java.util.ArrayList;
import java.util.List;

public class MarketUtils {

	/**
	 * The target package name is appended directly to this prefix.
	 */
	private static final String schemaUrl = "market://details?id=";

	private static MarketUtils tools;

	/**
	 * Creates the shared instance lazily on first call; the class has no instance fields, so every
	 * instance behaves alike.
	 */
	public static MarketUtils getTools() {
		if (tools == null)
			tools = new MarketUtils();
		return tools;
	}

	@SuppressLint("DefaultLocale")
	public boolean startMarket(Context context) {
		// Opens the store page of the calling app itself.
		return startMarket(context, context.getPackageName());
	}

	@SuppressLint("DefaultLocale")
	public boolean startMarket(Context context, String packageName) {

		try {
			// Upper-cased so it matches the BRAND constants, for example "Xiaomi" becomes
			// "XIAOMI".
			String brand = getDeviceBrand().toUpperCase();
			if (TextUtils.isEmpty(brand)) {
				Logs.e("MarketUtils","没有读取到手机厂商~~");
				return startWithOtherStore(context, packageName);
			} else {
				// An unlisted brand maps to an empty store package. openMarket then leaves the
				// intent unpinned, so any store can handle it and this usually returns true
				// without any fallback.
				boolean isGoMarkte = startMarket(context, packageName, getBrandName(brand));
				// Falls back only when the brand launch returned false, for example when no app
				// resolves market URIs or the pinned store is not installed.
				if (!isGoMarkte) {
					return startWithOtherStore(context, packageName);
				}
				return isGoMarkte;
			}
		} catch (ActivityNotFoundException e) {
			Logs.e("MarketUtils","要跳转的应用市场不存在!");
			return startWithOtherStore(context, packageName);
		} catch (Exception e) {
			// Any other exception is logged, and the method returns false without trying other
			// stores.
			Logs.e("MarketUtils","其他错误：" + e.getMessage());
		}
		return false;
	}

	/**
	 * 尝试 使用其它应用商城
	 */
	public boolean startWithOtherStore(Context context, String packageName) {

		// Checks the stores in this order and launches only the first one that is installed; if
		// that launch fails, the later stores are not tried.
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

	/* 跳转到指定应用商店界面 */
	public boolean startMarket(Context context, String packageName, String marketPackage) {

		try {
			// Requires at least one installed app that handles market URIs. With none, it returns
			// false before trying marketPackage, even if that package is installed.
			if (getInstalledMarketPkgs(context).isEmpty()) {
				return false;
			} else {
				return openMarket(context, packageName, marketPackage);
			}
		} catch (ActivityNotFoundException e) {
			Logs.e("MarketUtils","要跳转的应用市场不存在!");
			return false;
		} catch (Exception e) {
			Logs.e("MarketUtils","其他错误：" + e.getMessage());
		}
		return false;
	}

	/**
	 * 启动商店
	 *
	 * @param context
	 *            上下文
	 * @param marketPackage
	 *            要启动的商店包名（目前默认为可以启动的商店）
	 */
	private boolean openMarket(Context context, String packageName, String marketPackage) {

		try {
			Uri uri = Uri.parse(schemaUrl + packageName);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			// A null, empty or blank package leaves the intent unpinned, so the system picks any
			// handler.
			if (!TextUtils.isEmpty(marketPackage) && !TextUtils.isEmpty(marketPackage.trim())) {
				intent.setPackage(marketPackage);
			}
			// FLAG_ACTIVITY_NEW_TASK is needed when context is not an Activity, such as the
			// application context.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
			return true;
		} catch (ActivityNotFoundException e) {
			// Thrown when the pinned store is not installed or nothing handles the URI. It is
			// reported as false so callers can fall back.
			Logs.e("MarketUtils",marketPackage + " 要跳转的应用市场不存在!");
			return false;
		} catch (Exception e) {
			Logs.e("MarketUtils","其他错误：" + e.getMessage());
			return false;
		}
	}

	/**
	 * 检查手机是否安装对应的商店APP
	 *
	 * @param context
	 *            上下文
	 * @param pkg
	 *            对应的商店的包名
	 * @return 是否安装
	 */
	private boolean checkIsInstallOtherStore(Context context, String pkg) {
		return isInstalled(pkg, context);
	}

	/**
	 * 判断APP是否安装
	 *
	 * @param packagename
	 *            包名
	 * @param context
	 *            上下文对象
	 * @return 是否安装
	 */
	private boolean isInstalled(String packagename, Context context) {

		boolean installed = false;
		// An empty name counts as not installed; a null name reaches length() and throws
		// NullPointerException.
		if ("".equals(packagename) || packagename.length() <= 0)
			return installed;
		PackageInfo packageInfo;
		try {
			// Flags of 0 suffice because only existence matters: NameNotFoundException means the
			// package is not installed.
			packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
		} catch (PackageManager.NameNotFoundException e) {
			packageInfo = null;
		}
		if (packageInfo == null) {
			installed = false;
		} else {
			installed = true;
		}
		return installed;
	}

	/**
	 * Maps the upper-cased brand to a store package. HONOR shares Huawei's store, ONEPLUS shares
	 * OPPO's, and SONY and GOOGLE use com.android.vending. Any other brand, including HTC and ZUK,
	 * which have constants but no mapping, gives an empty string.
	 */
	private String getBrandName(String brand) {
		if (BRAND.HUAWEI_BRAND.equals(brand)) {
			return PACKAGE_NAME.HUAWEI_PACKAGE_NAME;
		} else if (BRAND.OPPO_BRAND.equals(brand)) {
			return PACKAGE_NAME.OPPO_PACKAGE_NAME;
		} else if (BRAND.VIVO_BRAND.equals(brand)) {
			return PACKAGE_NAME.VIVO_PACKAGE_NAME;
		} else if (BRAND.XIAOMI_BRAND.equals(brand)) {
			return PACKAGE_NAME.XIAOMI_PACKAGE_NAME;
		} else if (BRAND.LENOVO_BRAND.equals(brand)) {
			return PACKAGE_NAME.LIANXIANG_PACKAGE_NAME;
		} else if (BRAND.QH360_BRAND.equals(brand)) {
			return PACKAGE_NAME.QH360_PACKAGE_NAME;
		} else if (BRAND.MEIZU_BRAND.equals(brand)) {
			return PACKAGE_NAME.MEIZU_PACKAGE_NAME; // com.meizu.mstore
		} else if(BRAND.HONOR_BRAND.equals(brand)) {
			return PACKAGE_NAME.HUAWEI_PACKAGE_NAME;
		} else if(BRAND.XIAOLAJIAO_BRAND.equals(brand)) {
			return PACKAGE_NAME.ZHUOYI_PACKAGE_NAME;
		} else if(BRAND.ZTE_BRAND.equals(brand)) {
			return PACKAGE_NAME.ZTE_PACKAGE_NAME;
		} else if(BRAND.NIUBIA_BRAND.equals(brand)) {
			return PACKAGE_NAME.NIUBIA_PACKAGE_NAME;
		} else if(BRAND.ONE_PLUS_BRAND.equals(brand)) {
			return PACKAGE_NAME.OPPO_PACKAGE_NAME;
		} else if(BRAND.MEITU_BRAND.equals(brand)) {
			return PACKAGE_NAME.MEITU_PACKAGE_NAME;
		} else if(BRAND.SONY_BRAND.equals(brand)) {
			return PACKAGE_NAME.GOOGLE_PACKAGE_NAME;
		} else if(BRAND.GOOGLE_BRAND.equals(brand)) {
			return PACKAGE_NAME.GOOGLE_PACKAGE_NAME;
		}
		else {
			return "";
		}
	}

	/**
	 * 获取手机厂商
	 *
	 * @return 手机厂商
	 */
	private String getDeviceBrand() {
		return Build.BRAND;
	}

	/**
	 * Static variant without installed-store checks. It does nothing for an empty app package,
	 * pins marketPkg only when it is non-empty, and swallows every exception, so callers get no
	 * signal of failure.
	 */
	public static void launchAppDetail(Context context, String appPkg, String marketPkg) {
		try {
			if (TextUtils.isEmpty(appPkg))
				return;
			Uri uri = Uri.parse(schemaUrl + appPkg);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			if (!TextUtils.isEmpty(marketPkg))
				intent.setPackage(marketPkg);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows a chooser titled with common_select only if some activity resolves the URL; otherwise
	 * it shows a toast using the application context.
	 */
	public static void openBrowser(Context context, String url) {
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
		Uri browserUrl = Uri.parse(url);
		intent.setData(browserUrl);
		if (intent.resolveActivity(context.getPackageManager()) != null) {
			Logs.d("componentName = " + intent.resolveActivity(context.getPackageManager()).getClassName());
			context.startActivity(Intent.createChooser(intent, context.getString(R.string.common_select)));
		} else {
			Toast.makeText(context.getApplicationContext(), context.getString(R.string.doorlock_unknow_hint), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Compared against Build.BRAND after upper-casing, so entries must stay upper case to match.
	 */
	public static class BRAND {
		public static final String XIAOMI_BRAND = "XIAOMI";
		public static final String HUAWEI_BRAND = "HUAWEI";
		public static final String OPPO_BRAND = "OPPO";
		public static final String VIVO_BRAND = "VIVO";
		public static final String LENOVO_BRAND = "LENOVO";
		public static final String HTC_BRAND = "HTC";
		public static final String QH360_BRAND = "360";
		public static final String ZUK_BRAND = "ZUK";
		public static final String MEIZU_BRAND = "MEIZU";
		public static final String HONOR_BRAND = "HONOR";
		public static final String XIAOLAJIAO_BRAND = "XIAOLAJIAO";
		public static final String ZTE_BRAND = "ZTE";
		public static final String NIUBIA_BRAND = "NUBIA";
		public static final String ONE_PLUS_BRAND = "ONEPLUS";
		public static final String MEITU_BRAND = "MEITU";
		public static final String SONY_BRAND = "SONY";
		public static final String GOOGLE_BRAND = "GOOGLE";
	}

	/**
	 * The first five are the fallback stores tried in startWithOtherStore; the rest are targets
	 * returned by getBrandName.
	 */
	public static class PACKAGE_NAME {
		public static final String BAIDU_PACKAGE_NAME = "com.baidu.appsearch"; // 百度
		public static final String TENCENT_PACKAGE_NAME = "com.tencent.android.qqdownloader"; // 应用宝
		public static final String PPZHUSHOU_PACKAGE_NAME = "com.pp.assistant"; // PP 助手
		public static final String WANDOUJIA_PACKAGE_NAME = "com.wandoujia.phonenix2"; // 豌豆荚
		public static final String ANZHI_PACKAGE_NAME = "com.goapk.market"; // 安智
		public static final String OPPO_PACKAGE_NAME = "com.oppo.market";
		public static final String HUAWEI_PACKAGE_NAME = "com.huawei.appmarket";
		public static final String QH360_PACKAGE_NAME = "com.qihoo.appstore";
		public static final String VIVO_PACKAGE_NAME = "com.bbk.appstore";
		public static final String XIAOMI_PACKAGE_NAME = "com.xiaomi.market";
		public static final String LIANXIANG_PACKAGE_NAME = "com.lenovo.leos.appstore";
		public static final String MEIZU_PACKAGE_NAME = "com.meizu.mstore";
		public static final String ZHUOYI_PACKAGE_NAME = "com.zhuoyi.market"; // 卓易
		public static final String ZTE_PACKAGE_NAME = "zte.com.market"; // 中兴
		public static final String NIUBIA_PACKAGE_NAME = "com.nubia.neostore"; // nubia
		public static final String MEITU_PACKAGE_NAME = "com.android.mobile.appstore"; // Meitu
		public static final String GOOGLE_PACKAGE_NAME = "com.android.vending"; // google

	}

	/**
	 * Lists the packages of activities that resolve a bare market VIEW intent with the DEFAULT
	 * category. It returns an empty list for a null context or no match, and skips entries whose
	 * package name cannot be read. There is no de-duplication, so a package appears once per
	 * resolving activity.
	 */
	public ArrayList<String> getInstalledMarketPkgs(Context context) {
		ArrayList<String> pkgs = new ArrayList<String>();
		if (context == null)
			return pkgs;
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
		intent.addCategory("android.intent.category.DEFAULT");
		// Same prefix as schemaUrl with no id, which is enough to match handlers by scheme.
		String pp = "market://details?id=";
		Uri uri = Uri.parse(pp);
		intent.setData(uri);
		PackageManager pm = context.getPackageManager();
		List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
		if (list == null || list.size() == 0) {
			return pkgs;
		}
		for (int i = 0, count = list.size(); i < count; i++) {
			String pkgName = "";
			try {
				pkgName = list.get(i).activityInfo.packageName;
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (!TextUtils.isEmpty(pkgName))
				pkgs.add(pkgName);
		}
		return pkgs;
	}
}
