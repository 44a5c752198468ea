package com.ixrotec.common.bean;

/**
 * Quota check (GET /user/checkLimit): how many free uses are left, and whether the user has not
 * used the doctor service before (firstUseDoctor 0).
 */
public class CheckLimitResult {
    public long quota;
    public int firstUseDoctor;

    public long getQuota() {
        return quota;
    }

    public int getFirstUseDoctor() {
        return firstUseDoctor;
    }
}
