/*
 * Holds the latest package as the server describes it, with getters only. With no setters and no
 * constructor, its values can arrive only through reflective parsing of the reply.
 */
package com.ixrotec.common.upgrade;

/**
 * The latest package as the server describes it (GET /cms/androidPkg/getLatestPkg).
 */
public class UpgradeResult {

    private String appName;
    private int versionCode;
    private String appVersion;
    private int type;
    private int upgradePolicy;
    private String url;
    private long pkgSize;
    private String md5;
    private String upgradeInfo;

    public String getAppName() { return appName; }
    public int getVersionCode() { return versionCode; }
    public String getAppVersion() { return appVersion; }
    public int getType() { return type; }
    public int getUpgradePolicy() { return upgradePolicy; }
    public String getUrl() { return url; }
    public long getPkgSize() { return pkgSize; }
    public String getMd5() { return md5; }
    public String getUpgradeInfo() { return upgradeInfo; }
}
