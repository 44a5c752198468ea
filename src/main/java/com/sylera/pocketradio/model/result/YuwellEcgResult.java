/*
 * Models an ECG analysis reply for Gson binding. An outer envelope of msg, errorCode and
 * statusCode_flag, all Strings, wraps a DataDTO with measurements, text descriptions, diagnosis
 * labels and a ProbMappingDTO of per-label scores. Most measurements are declared String even
 * where the sample carries numbers, so callers must parse them before comparing. DataDTO fields
 * bind by their Java names, while ProbMappingDTO uses @SerializedName to bind upper-case keys to
 * private lower-case fields that only its getters expose. Each getter turns a missing score into
 * "0.0" and stores it, so a later read or Java serialization carries that value.
 */
package com.sylera.pocketradio.model.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class YuwellEcgResult implements Serializable {

    /**
     * data : {"avgPrIntervalsDescription":"测量值正常","analyzable":true,"scoreDescription":"100","anxious":"1","normal":true,"avgHr":"67","avgQtcDescription":"测量值正常","avgHrDescription":"测量值偏快","avgQrsDescription":"测量值正常","reverse":false,"avgPrIntervals":118,"breathe":"无数据","hrv":60,"avgQt":"400","diagLabels":["窦性心律"],"avgQtDescrption":"测量值偏慢","id":15935852,"scoreTainted":false,"hrvDescription":"测量值正常","score":"100","heartAge":30,"avgQrs":88,"avgQtc":406,"probMapping":{"SN":0.009,"IVB":0.0,"JE":0.0,"WPW":0.0,"VT":0.0,"RBBB":0.0,"SNT":0.0,"AVBII":0.0,"SNA":0.0,"AFL":0.0,"PAC":0.01,"AVBIII":0.0,"SNB":0.013,"PVC":0.937,"LAFB":0.0,"PACED":0.0,"AE":0.0,"LVH":0.0,"VE":0.0,"PJC":0.001,"SVT":0.0,"AVBI":0.0,"AF":0.0,"LBBB":0.0,"N":0.0},"actionSuggestion":"检测分析已完成，结果正常 (一般情况下，下次的检测周期应在后续6至12个月内)","avgPDescription":"测量值正常","avgP":119}
     * msg : success
     * errorCode : 0
     * statusCode_flag : 1
     */

    public DataDTO data;
    /**
     * The sample has errorCode 0 and statusCode_flag 1. Because these are Strings, compare them
     * with equals against "0" or "1", not as numbers.
     */
    public String msg;
    public String errorCode;
    public String statusCode_flag;

    public static class DataDTO implements Serializable {
        /**
         * avgPrIntervalsDescription : 测量值正常
         * analyzable : true
         * scoreDescription : 100
         * anxious : 1
         * normal : true
         * avgHr : 67
         * avgQtcDescription : 测量值正常
         * avgHrDescription : 测量值偏快
         * avgQrsDescription : 测量值正常
         * reverse : false
         * avgPrIntervals : 118
         * breathe : 无数据
         * hrv : 60
         * avgQt : 400
         * diagLabels : ["窦性心律"]
         * avgQtDescrption : 测量值偏慢
         * id : 15935852
         * scoreTainted : false
         * hrvDescription : 测量值正常
         * score : 100
         * heartAge : 30
         * avgQrs : 88
         * avgQtc : 406
         * probMapping : {"SN":0.009,"IVB":0.0,"JE":0.0,"WPW":0.0,"VT":0.0,"RBBB":0.0,"SNT":0.0,"AVBII":0.0,"SNA":0.0,"AFL":0.0,"PAC":0.01,"AVBIII":0.0,"SNB":0.013,"PVC":0.937,"LAFB":0.0,"PACED":0.0,"AE":0.0,"LVH":0.0,"VE":0.0,"PJC":0.001,"SVT":0.0,"AVBI":0.0,"AF":0.0,"LBBB":0.0,"N":0.0}
         * actionSuggestion : 检测分析已完成，结果正常 (一般情况下，下次的检测周期应在后续6至12个月内)
         * avgPDescription : 测量值正常
         * avgP : 119
         */

        public String avgPrIntervalsDescription;
        /**
         * analyzable, normal and reverse are Boolean wrappers that stay null when a key is
         * missing, so unboxing them directly can throw NullPointerException.
         */
        public Boolean analyzable;
        public String scoreDescription;
        public String anxious;
        public Boolean normal;
        public String avgHr;
        public String avgQtcDescription;
        public String avgHrDescription;
        public String avgQrsDescription;
        public Boolean reverse;
        /**
         * avgPrIntervals, hrv, heartAge, avgQrs, avgQtc and avgP carry numbers in the sample but
         * are String here. For example, 118 arrives as "118" and needs Integer.parseInt before
         * arithmetic.
         */
        public String avgPrIntervals;
        public String breathe;
        public String hrv;
        public String avgQt;
        /**
         * diagLabels keeps the order the labels arrive in. It is null when the key is absent and
         * empty when the reply sends [].
         */
        public List<String> diagLabels;
        public String avgQtDescrption;
        /**
         * id is a Long wrapper, so it is null when the reply omits it.
         */
        public Long id;
        public String hrvDescription;
        public String score;
        public String heartAge;
        public String avgQrs;
        public String avgQtc;
        /**
         * probMapping is null when the key is missing, so check it before calling any of its
         * getters.
         */
        public ProbMappingDTO probMapping;
        public String actionSuggestion;
        public String avgPDescription;
        public String avgP;

        public static class ProbMappingDTO implements Serializable {
            /**
             * Each score binds through its annotation string, not the field name. Renaming a field
             * leaves binding unchanged, but the string must match the reply key exactly, for
             * example "PVC" for pvc.
             */
            @SerializedName("N")
            private String n;
            @SerializedName("AF")
            private String af;
            @SerializedName("AVBI")
            private String avbi;
            @SerializedName("AVBII")
            private String avbii;
            @SerializedName("AVBIII")
            private String avbiii;
            @SerializedName("PAC")
            private String pac;
            @SerializedName("SNB")
            private String snb;
            @SerializedName("SNT")
            private String snt;
            @SerializedName("VE")
            private String ve;
            @SerializedName("PVC")
            private String pvc;
            @SerializedName("AFL")
            private String afl;
            @SerializedName("JE")
            private String je;
            @SerializedName("PJC")
            private String pjc;
            @SerializedName("VT")
            private String vt;
            @SerializedName("AE")
            private String ae;
            @SerializedName("LAFB")
            private String lafb;
            @SerializedName("WPW")
            private String wpw;

            @SerializedName("PACED")
            private String paced;

            @SerializedName("LVH")
            private String lvh;

            @SerializedName("IVB")
            private String ivb;

            @SerializedName("LBBB")
            private String lbbb;

            @SerializedName("RBBB")
            private String rbbb;

            @SerializedName("SNA")
            private String sna;

            @SerializedName("SN")
            private String sn;

            /**
             * Fields bind by key name, so their order here need not follow the reply's key order.
             */
            @SerializedName("SVT")
            private String svt;


            /**
             * Returns the bound text, or first stores "0.0" when the key was absent or null, so
             * repeated calls return the same String.
             */
            public String getAvbi() {
                if (null == avbi) {
                    avbi = "0.0";
                }
                return avbi;
            }

            public String getAe() {
                if (null == ae) {
                    ae = "0.0";
                }
                return ae;
            }

            /**
             * The same lazy "0.0" default applies to this and every other getter in this class.
             */
            public String getAf() {
                if (null == af) {
                    af = "0.0";
                }
                return af;
            }

            /**
             * With the sample reply this returns "0.013", read as text from SNB.
             */
            public String getSnb() {
                if (null == snb) {
                    snb = "0.0";
                }
                return snb;
            }

            public String getAfl() {
                if (null == afl) {
                    afl = "0.0";
                }
                return afl;
            }

            public String getSna() {
                if (null == sna) {
                    sna = "0.0";
                }
                return sna;
            }

            /**
             * The sample sends 0.001, which comes back as "0.001".
             */
            public String getPjc() {
                if (null == pjc) {
                    pjc = "0.0";
                }
                return pjc;
            }

            public String getVe() {
                if (null == ve) {
                    ve = "0.0";
                }
                return ve;
            }

            public String getSvt() {
                if (null == svt) {
                    svt = "0.0";
                }
                return svt;
            }

            public String getAvbii() {
                if (null == avbii) {
                    avbii = "0.0";
                }
                return avbii;
            }

            /**
             * The sample sends 0.01, which comes back as "0.01", not "0.010".
             */
            public String getPac() {
                if (null == pac) {
                    pac = "0.0";
                }
                return pac;
            }

            public String getIvb() {
                if (null == ivb) {
                    ivb = "0.0";
                }
                return ivb;
            }

            public String getLbbb() {
                if (null == lbbb) {
                    lbbb = "0.0";
                }
                return lbbb;
            }

            public String getRbbb() {
                if (null == rbbb) {
                    rbbb = "0.0";
                }
                return rbbb;
            }

            public String getSnt() {
                if (null == snt) {
                    snt = "0.0";
                }
                return snt;
            }

            public String getAvbiii() {
                if (null == avbiii) {
                    avbiii = "0.0";
                }
                return avbiii;
            }

            public String getJe() {
                if (null == je) {
                    je = "0.0";
                }
                return je;
            }

            /**
             * With the sample reply this returns "0.937", the largest score in that sample.
             */
            public String getPvc() {
                if (null == pvc) {
                    pvc = "0.0";
                }
                return pvc;
            }

            public String getVt() {
                if (null == vt) {
                    vt = "0.0";
                }
                return vt;
            }

            public String getWpw() {
                if (null == wpw) {
                    wpw = "0.0";
                }
                return wpw;
            }

            /**
             * The sample sends N as 0.0, so this returns "0.0" from the reply rather than from the
             * default. Callers cannot tell the two cases apart.
             */
            public String getN() {
                if (null == n) {
                    n = "0.0";
                }
                return n;
            }

            /**
             * SN is a separate key from SNA, SNB and SNT. The sample 0.009 comes back as "0.009".
             */
            public String getSn() {
                if (null == sn) {
                    sn = "0.0";
                }
                return sn;
            }

            public String getLafb() {
                if (null == lafb) {
                    lafb = "0.0";
                }
                return lafb;
            }

            public String getLvh() {
                if (null == lvh) {
                    lvh = "0.0";
                }
                return lvh;
            }

            public String getPaced() {
                if (null == paced) {
                    paced = "0.0";
                }
                return paced;
            }
        }
    }
}
