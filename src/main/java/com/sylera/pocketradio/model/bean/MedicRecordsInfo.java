/*
 * Holds one medical record summary: diagnosis, record id, doctor and patient names, department,
 * creation time and h5 detail URLs.
 */
package com.sylera.pocketradio.model.bean;

import java.io.Serializable;

public class MedicRecordsInfo implements Serializable {
    /**
     * 记录
     */
    public String diagnose;

    /**
     * Nested holder for an SMS code with its own getter; it shares no state with the outer record.
     */
    public static class CodeBean {

        public String smsCode;

        public String getSmscode() {
            return smsCode;
        }


    }


    public String medicRecordId;
    public String doctorName;
    public Long createTime;
    public String patientName;
    public String doctorDept;
    /**
     * diseaseDescn : 描述
     * detailWebUrl : 详情跳转h5 url
     */

    public String diseaseDescn;
    public String detailWebUrl;
    /**
     * hhDetailWebUrl : 群聊详情跳转h5 url
     */

    public String hhDetailWebUrl;
    
}
