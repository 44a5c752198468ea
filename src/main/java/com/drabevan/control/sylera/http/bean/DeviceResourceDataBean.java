package com.drabevan.control.sylera.http.bean;

import java.io.Serializable;

//Aqara 支持的每个品类中的 IOT 资源值的功能码、描述和取值范围说明

public class DeviceResourceDataBean implements Serializable {
    public String resourceId;//{
    //        "resourceId": "8.0.2008",
    //        "name": "云台角度",
    //        "access": 2,
    //        "unit": 1,
    //        "minValue": 45,
    //        "maxValue": 315,
    //        "enums": "-",
    //        "description": "云台角度",
    //        "model": "lumi.sensor_vibration.acn01"
    //    },
    public String name;
    /**
     * access and unit are Integer, so they stay null when absent and unboxing them would throw.
     */
    public Integer access;
    public String description;
    public String enums;
    /**
     * maxValue and minValue are typed Object, so callers must check the runtime type before any
     * arithmetic.
     */
    public Object maxValue;
    public Object minValue;
    public String model;
    public Integer unit;
    public String defaultValue;
}
