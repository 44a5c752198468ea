/*
 * Models a nested response tree in which data holds one patient and the patient holds a list of
 * records. Each record holds a summary, and the summary holds an attached doctor. Every level is a
 * static nested class implementing Serializable, which Java serialization requires of each bean
 * reached from the root. Almost all fields are plain strings, so dates, numbers and lists inside
 * them stay unparsed text that callers must interpret.
 */
package com.sylera.pocketradio.model.result;

import java.io.Serializable;
import java.util.List;

/**
 * 就诊记录
 */
public class MedicRecordsResult implements Serializable {

    /**
     * Stays null until set, so any access to patient must check it first.
     */
    public DataBean data;

    public static class DataBean implements Serializable {

        public PatientBean patient;

        /**
         * Patient profile. Fields such as height, weight, age and healthDataList are held as
         * strings rather than numbers or lists.
         */
        public static class PatientBean implements Serializable {
            public String id;
            /**
             * The only typed list on the patient; each element is one MedicrecordsBean.
             */
            public List<MedicrecordsBean> medicrecords;
            public String height;
            public String sex;
            public String healthDataList;
            public String recommPhoneNum;
            public String remark;
            public String feature;
            public String name;
            public String pathologies;
            public String address;
            public String gestationalWeek;
            public String followinfo;
            public String age;
            public String phoneNumber;
            public String dicoms;
            public String psychologicalInfo;
            public String others;
            public String weight;
            public String cardId;
            /**
             * birthday is a Long here but a String in MedicrecordsBean, so the two cannot be
             * assigned to each other directly.
             */
            public Long birthday;
            public String sourceType;
            /**
             * createTime is a String here, while MedicrecordsBean.createTime is a Long.
             */
            public String createTime;
            public String deliveryType;
            public String photourl;
            public String isMarriage;
            public String outhospitalinfo;

            /**
             * One record in the patient's list. Its Long and Integer fields are boxed and may be
             * null, so unboxing them needs a null check.
             */
            public static class MedicrecordsBean implements Serializable {
                public Long medicRecordId;
                public String patientId;
                public String patientName;
                public String uuid;
                public String anyId;
                public String age;
                public String birthday;
                public String orderId;
                public String sex;
                public String medicineCard;
                public String rejectReason;
                public Long createTime;
                public String medicRecordExamineData;
                public String seeDoctorTime;
                public String summaryTalkList;
                public String submitTime;
                public String source;
                public String applyIds;
                /**
                 * Nested summary object; it is null until set.
                 */
                public MedicRecordSummaryDataBean medicRecordSummaryData;
                public Integer state;
                public Integer show;

                /**
                 * Summary for one record. Most history, allergy and diagnosis fields are raw
                 * strings, and medications and deptNameList are untyped lists.
                 */
                public static class MedicRecordSummaryDataBean implements Serializable {

                    public String name;
                    public String age;
                    /**
                     * Wildcard element type: items can be read only as Object, and nothing but
                     * null can be added.
                     */
                    public List<?> medications;
                    public MedicRecordDoctorDataBean medicRecordDoctorData;
                    public String medicationCardCannotBuyReasonList;
                    public List<?> deptNameList;
                    public String medicationCardCanBuy;
                    public String increaseDosageReason;
                    public String summary;
                    public String drugHistory;
                    public String waitCheckContent;
                    public String consultContent;
                    public String lastTime;
                    public String extendEffectDaysReason;
                    public String tcmIcds;
                    public String emergencyMedical;
                    public String effectDays;
                    public String personHis;
                    public String restSuggest;
                    public String visitHospitalName;
                    public String renalFunctionState;
                    public String suckleHis;
                    public String sucklingPeriod;
                    public String gestationPeriod;
                    public String pastHis;
                    public String repeatedMedicationReason;
                    public String icds;
                    public String gestationState;
                    public String allergyMedicationList;
                    public String allergyFoodList;
                    public String diseaseDescn;
                    public String allergyOtherList;
                    public String allergy;
                    public String allergyState;
                    public String famHis;
                    public String diagnose;
                    public String liverFunctionState;
                    public String copyPrescription;
                    public String certificationState;
                    public String mainSuit;
                    public String tags;
                    public String increaseCountReason;
                    public String liverHis;
                    public String visitHospitalAdvice;
                    public String renalHis;
                    public String callBackResult;

                    /**
                     * Doctor attached to a summary; doctorId is a String, unlike the Long
                     * medicRecordId.
                     */
                    public static class MedicRecordDoctorDataBean implements Serializable {
                        public String canPrescription;
                        public String dept;
                        public String doctorId;
                        public String headlogo;
                        public String name;
                    }
                }
            }
        }
    }
}
