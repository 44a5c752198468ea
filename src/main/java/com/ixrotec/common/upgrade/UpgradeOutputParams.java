/*
 * Describes an upgrade as the app uses it. It is Serializable so that it can travel as an Intent
 * extra; UpgradeService reads it under "upgradeOutputParams" and passes it to
 * UpgradeDownloader.getInstance. UpgradeDialog reads versionName for its title and upgradeInfo as
 * its text, and takes upgradePolicy 1 to mean the upgrade cannot be dismissed. A subclass or a new
 * field changes the serialized form, which Intent extras depend on.
 */
package com.ixrotec.common.upgrade;

import java.io.Serializable;

/**
 * An available upgrade as the app handles it: which version, how it must be taken
 * (upgradePolicy), and the full package to download.
 */
public class UpgradeOutputParams implements Serializable {

    private String appName;
    private int versionCode;
    /**
     * Shown in the dialog title. Null or empty gives a blank version there.
     */
    private String versionName;
    private int type;
    /** 1 when a newer version is there. */
    private int upgradeFlag;
    /** 0 optional, 1 forced. */
    private int upgradePolicy;
    private String fullPackageUrl;
    private long fullPackageSize;
    private String fullMd5;
    private String upgradeInfo;

    public String getAppName() { return appName; }
    public void setAppName(String appName) { this.appName = appName; }
    public int getVersionCode() { return versionCode; }
    public void setVersionCode(int versionCode) { this.versionCode = versionCode; }
    public String getVersionName() { return versionName; }
    public void setVersionName(String versionName) { this.versionName = versionName; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getUpgradeFlag() { return upgradeFlag; }
    public void setUpgradeFlag(int upgradeFlag) { this.upgradeFlag = upgradeFlag; }
    public int getUpgradePolicy() { return upgradePolicy; }
    public void setUpgradePolicy(int upgradePolicy) { this.upgradePolicy = upgradePolicy; }
    public String getFullPackageUrl() { return fullPackageUrl; }
    public void setFullPackageUrl(String fullPackageUrl) { this.fullPackageUrl = fullPackageUrl; }
    public long getFullPackageSize() { return fullPackageSize; }
    public void setFullPackageSize(long fullPackageSize) { this.fullPackageSize = fullPackageSize; }
    public String getFullMd5() { return fullMd5; }
    public void setFullMd5(String fullMd5) { this.fullMd5 = fullMd5; }
    public String getUpgradeInfo() { return upgradeInfo; }
    public void setUpgradeInfo(String upgradeInfo) { this.upgradeInfo = upgradeInfo; }
}
