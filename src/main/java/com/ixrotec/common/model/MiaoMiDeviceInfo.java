/*
 * Holds device settings and status parsed from a message, all as strings, and formats them into a
 * labelled multi-line report.
 */
package com.ixrotec.common.model;

public class MiaoMiDeviceInfo {
    // 苗米设备信息
    public String type; // 消息类型
    public String btn; // 开关/亮度
    public String ct; // 色温
    public String mode; // 设备模式
    public String vol; // 音量
    public String rs; // 雷达灵敏度
    public String nt; // 噪音定时器，单位为秒
    public String set; // 睡眠结束
    public String sst; // 睡眠开始
    public String state; // 设备状态
    public String rsOpen;

    /**
     * Unset fields print as "null". Sleep start is printed before sleep end, "秒" is appended after
     * nt, and rsOpen is left out.
     */
    public String toString() {
        return "\n" +
                "========== 苗米设备信息 ==========\n" +
                "【消息类型】" + type + "\n" +
                "【开关/亮度】" + btn + "\n" +
                "【色温】" + ct + "\n" +
                "【设备模式】" + mode + "\n" +
                "【音量】" + vol + "\n" +
                "【雷达灵敏度】" + rs + "\n" +
                "【噪音定时器】" + nt + "秒\n" +
                "【睡眠开始】" + sst + "\n" +
                "【睡眠结束】" + set + "\n" +
                "【设备状态】" + state + "\n" +
                "================================\n";
    }
}
