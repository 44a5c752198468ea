/*
 * Resolves the channel the package was built for and picks an app store package to open for it.
 * getAppChannel reads the channel through ChannelReaderUtil and falls back to APPCHANNEL_BLUEBOAT.
 * getMarketPkgName looks that channel up in MARKETS and keeps the store only if it is installed;
 * otherwise it falls back to any installed store. isMarketInstalled answers the same yes/no
 * question without choosing a store.
 */
package com.ixrotec.common.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.tencent.vasdolly.helper.ChannelReaderUtil;
import com.ixrotec.common.ApplicationUtils;

import java.util.HashMap;
import java.util.Map;

public class AppChannelUtil {
    public static final String APPCHANNEL_BLUEBOAT = "blueboat";
    public static final String APPCHANNEL_HUAWEI = "huawei";
    public static final String APPCHANNEL_XIAOMI = "xiaomi";
    public static final String APPCHANNEL_OPPO = "oppo";
    public static final String APPCHANNEL_VIVO = "vivo";
    public static final String APPCHANNEL_MEIZU = "meizu";
    public static final String APPCHANNEL_HONOR = "honor";
    public static final String APPCHANNEL_TENCENT = "tencent";

    public static final String MARKET_PKGNAME_HUAWEI = "com.huawei.appmarket";
    public static final String MARKET_PKGNAME_XIAOMI = "com.xiaomi.market";
    public static final String MARKET_PKGNAME_HONOR = "com.hihonor.appmarket";
    public static final String MARKET_PKGNAME_OPPO_NEW = "com.heytap.market";
    public static final String MARKET_PKGNAME_OPPO_OLD = "com.oppo.market";
    public static final String MARKET_PKGNAME_VIVO = "com.bbk.appstore";
    public static final String MARKET_PKGNAME_MEIZU = "com.meizu.mstore";
    public static final String MARKET_PKGNAME_TENCENT = "com.tencent.android.qqdownloader";

    /**
     * Maps each channel name to its store package; APPCHANNEL_BLUEBOAT has no entry and
     * MARKET_PKGNAME_OPPO_OLD is not a value, so both are handled outside the map.
     */
    public static Map<String, String> MARKETS ;
    static {
        MARKETS = new HashMap<>();
        MARKETS.put(APPCHANNEL_XIAOMI, MARKET_PKGNAME_XIAOMI);
        MARKETS.put(APPCHANNEL_HUAWEI, MARKET_PKGNAME_HUAWEI);
        MARKETS.put(APPCHANNEL_HONOR, MARKET_PKGNAME_HONOR);
        MARKETS.put(APPCHANNEL_OPPO, MARKET_PKGNAME_OPPO_NEW);
        MARKETS.put(APPCHANNEL_VIVO, MARKET_PKGNAME_VIVO);
        MARKETS.put(APPCHANNEL_MEIZU, MARKET_PKGNAME_MEIZU);
        MARKETS.put(APPCHANNEL_TENCENT, MARKET_PKGNAME_TENCENT);
    }

    public static String getAppChannel() {
        String channelStr = ChannelReaderUtil.getChannel(ApplicationUtils.getApplication());
        if (TextUtils.isEmpty(channelStr)) {
            channelStr = APPCHANNEL_BLUEBOAT;
        }
        return channelStr;
    }

    /**
     * 获取目标渠道对应包名
     */
    public static String getMarketPkgName() {
        // Example: a build with no channel resolves to "blueboat", the lookup returns null,
        // pkgname becomes "" and the scan below decides.
        String pkgname = MARKETS.get(getAppChannel());
        if (!TextUtils.isEmpty(pkgname)) {
            pkgname = AppUtils.isAppInstalled(pkgname)?pkgname:"";
            // Only the APPCHANNEL_OPPO channel gets a second try with the older store package
            // before the general fallback.
            if (TextUtils.isEmpty(pkgname) && TextUtils.equals(APPCHANNEL_OPPO, getAppChannel())) {
                pkgname = AppUtils.isAppInstalled(MARKET_PKGNAME_OPPO_OLD)?MARKET_PKGNAME_OPPO_OLD:"";
            }
        } else {
            pkgname = "";
        }

        // 目标渠道应用商店不存在则随机获取一个存在的应用商店
        if (TextUtils.isEmpty(pkgname)) {
            // HashMap iteration order is unspecified, so when several stores are installed, which
            // one wins is not fixed by the insertion order above.
            for (String key: MARKETS.keySet()) {
                if (AppUtils.isAppInstalled(MARKETS.get(key))) {
                    pkgname = MARKETS.get(key);
                    break;
                }
            }
        }

        // 兼容老版本OPPO市场
        if (TextUtils.isEmpty(pkgname) && AppUtils.isAppInstalled(MARKET_PKGNAME_OPPO_OLD)) {
            pkgname = MARKET_PKGNAME_OPPO_OLD;
        }

        return pkgname;
    }

    /**
     * Checks the same eight packages that getMarketPkgName can return, so it is true exactly when
     * that method returns a non-empty name.
     */
    public static boolean isMarketInstalled() {
        return AppUtils.isAppInstalled(MARKET_PKGNAME_HUAWEI) ||
                AppUtils.isAppInstalled(MARKET_PKGNAME_XIAOMI) ||
                AppUtils.isAppInstalled(MARKET_PKGNAME_HONOR) ||
                AppUtils.isAppInstalled(MARKET_PKGNAME_OPPO_NEW) ||
                AppUtils.isAppInstalled(MARKET_PKGNAME_OPPO_OLD) ||
                AppUtils.isAppInstalled(MARKET_PKGNAME_VIVO) ||
                AppUtils.isAppInstalled(MARKET_PKGNAME_MEIZU) ||
                AppUtils.isAppInstalled(MARKET_PKGNAME_TENCENT);
    }
}
