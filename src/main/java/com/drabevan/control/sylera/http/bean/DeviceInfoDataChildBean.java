package com.drabevan.control.sylera.http.bean;

import java.io.Serializable;

/**
 * 设备返回信息
 */
public class DeviceInfoDataChildBean implements Serializable {
    /**
     * Device entry in the device info response, one per did.
     */
    public String did;//设备ID

    public String deviceName;//设备名称

    public String parentDid;//父设备ID

    public String model;//型号

    public int modelType;//1-设备,2-网关

    public String timeZone;//时区 Asia/Shanghai
    public long createTime;//创建时间
    public long updateTime;//更新时间

    public String positionId;//终端SDKAAPP无该字段
    public String positionName;//终端SDKAAPP无该字段

    /**
     * state uses 1 and 2, so a 0 means the field was absent from the response.
     */
    public int state;//设备状态 1-离线,2-在线

    public String firmwareVersion;//固件版本 1.2.3_0456


    public boolean isWarning;//设备是否在告警中Boolean. 当前创建设备时，默认是0   0-未告警,1-告警中
    public long warningtimeStamp;//-设备的告警开始时间,当前创建设备时，默认是0
}
