/*
 * Holds one entry of a recent measurement history as public fields: ECG rhythm probabilities,
 * vitals, HRV figures, step counts and file links. Only two members compute anything: getState
 * supplies a default state, and getStateDesc turns the four rhythm probabilities into a risk
 * label.
 */
package com.sylera.pocketradio.model.bean;

import com.sylera.pocketradio.model.result.YuwellEcgResult;
import com.ixrotec.common.util.CommonUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 近7次检测数据 实体类
 */
public class LastSeventDataChild implements Serializable {

    /**
     * state 为空时默认 -1
     */
    public String state;

    /**
     * Lazily writes "-1" into the field when it is null, so after one call direct reads of state
     * also see "-1"; before that call they still see null.
     */
    public String getState() {
        if (state == null) {
            state = "-1";
        }
        return this.state;
    }

    public String getStateDesc() {
        // All four probabilities must convert to a value below 25 for the no-risk label. Each
        // value goes through CommonUtils.stringToInteger with 0 as its second argument. For
        // example, if probAf converts to 30 and the rest to 10, the first test fails and the risk
        // label is returned.
        if (CommonUtils.stringToInteger(probAf, 0) < 25 && CommonUtils.stringToInteger(probNShape, 0) < 25 && CommonUtils.stringToInteger(probOther, 0) < 25 && CommonUtils.stringToInteger(probPxc, 0) < 25) {
            //无风险
            return "无风险";
        }
        return "有风险";
    }

    public YuwellEcgResult.DataDTO.ProbMappingDTO probMapping;
    /**
     * 是否房颤1到100
     */
    public String probAf;
    /**
     * 是否窦律1到100
     */
    public String probNShape;
    /**
     * 是否其他1到100
     */
    public String probOther;
    /**
     * 是否室早1到100
     */
    public String probPxc;
    public String uricAcid;
    public String bloodSugar;
    public String bloodOxygen;
    public String avgHr;
    public String hrv;
    public String systolicPressure;
    public String diastolicPressure;
    public String did;
    public String fileId;
    public String fileUrl;
    public String meanHR;
    public String ANS;
    public String stressIndex;
    public String arrhythmiaNum;

    public String pulse;
    public String temperature;
    public String pbg;

    public List<String> hRs;

    public Map<String, String> measurementResult;
    public String rmssd;
    public String score;

    /**
     * 用户的健康数据走步
     */
    public String todayStep;
    public String targetStep;
    public String doctorServiceId;

}
