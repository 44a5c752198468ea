package com.ixrotec.common.upgrade;

/**
 * Data of the upgrade check reply: result is null when there is no package.
 */
public class UpgradeHttpResult {
    public UpgradeResult result;
}
