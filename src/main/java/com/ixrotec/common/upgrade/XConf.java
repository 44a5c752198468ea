/*
 * Holds the ACache keys the upgrade code uses for the cached params, the ignored version code and
 * the date it was ignored.
 */
package com.ixrotec.common.upgrade;

/**
 * Description 配置项
 */
public class XConf {

    /**
     * 升级参数对象的缓存KEY
     */
    public final static String KEY_UPGRADE_INFO = "upgrade_info";

    /**
     * 升级忽略版本的缓存KEY
     */
    public final static String KEY_UPGRADE_IGNORE_VERSIONCODE = "upgrade_ignore_versioncode";
    public final static String KEY_UPGRADE_IGNORE_TIME = "upgrade_ignore_time";

}
