package com.ixrotec.common.http.entity;

/**
 * Reply of a behaviour START report: the uuid that the END report must carry.
 */
public class BehaviorReportResult {
    public String uuid;
}
