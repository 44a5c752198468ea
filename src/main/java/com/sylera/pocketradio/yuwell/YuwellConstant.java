/*
 * Holds Bluetooth LE identifiers for the health devices: short service codes, a name array built
 * from BleUtils constants, and full UUIDs of services and their characteristics. Most UUIDs follow
 * the standard Bluetooth base UUID 0000xxxx-0000-1000-8000-00805f9b34fb, with the 16-bit assigned
 * number in place of xxxx.
 */
package com.sylera.pocketradio.yuwell;

import com.clj.fastble.utils.BleUtils;

import java.util.UUID;

public class YuwellConstant {

    /**
     * Each short code matches a four-character segment of a service UUID below, for example 1810
     * in BP_SERVICE_UUID and BE30 in ECG_SERVICE_UUID.
     */
    public final static String DEVICE_FFE0 = "FFE0";
    public final static String DEVICE_BE30 = "BE30";
    public final static String DEVICE_1810 = "1810";
    public final static String DEVICE_1809 = "1809";
    public final static String DEVICE_1808 = "1808";
    /**
     * Matches the 16-bit part of ECG_YUWELL_SERVICE_UUID and is sent as the device model service
     * id when ECG results are reported.
     */
    public final static String DEVICEMODEL_SERVICEID_2DEE = "2DEE";

    public final static String[] CAN_SCAN_DEVICE_NAMES = new String[]{BleUtils.Yuwell, BleUtils.YUECG, BleUtils.PQ, BleUtils.mMLb};

    /**
     * Standard Bluetooth blood pressure service, followed by its measurement and intermediate cuff
     * pressure characteristics.
     */
    public final static UUID BP_SERVICE_UUID = UUID.fromString("00001810-0000-1000-8000-00805f9b34fb");//血压-服务号
    public final static UUID BPM_CHARACTERISTIC_UUID = UUID.fromString("00002A35-0000-1000-8000-00805f9b34fb");//血压测量值
    public final static UUID ICP_CHARACTERISTIC_UUID = UUID.fromString("00002A36-0000-1000-8000-00805f9b34fb");//血压测量碎片

    public final static UUID HT_SERVICE_UUID = UUID.fromString("00001809-0000-1000-8000-00805f9b34fb");//体温-服务号
    public final static UUID HT_MEASUREMENT_CHARACTERISTIC_UUID = UUID.fromString("00002A1C-0000-1000-8000-00805f9b34fb");

    public final static UUID BLOOD_SUGAR_SERVICE_UUID = UUID.fromString("00001808-0000-1000-8000-00805f9b34fb");//血糖-服务号
    public final static UUID BLOOD_SUGAR_MEASUREMENT_UUID = UUID.fromString("00002A18-0000-1000-8000-00805f9b34fb");
    public final static UUID BLOOD_SUGAR_MEASUREMENT_MODEL_UUID = UUID.fromString("00002A34-0000-1000-8000-00805f9b34fb");

    public final static UUID BLOOD_OXYGEN_SERVICE_UUID = UUID.fromString("0000FFE0-0000-1000-8000-00805f9b34fb");//血氧-服务号
    public final static UUID BLOOD_OXYGEN_CHARACTERISTIC_UUID = UUID.fromString("0000FFE4-0000-1000-8000-00805f9b34fb");

    /**
     * Standard Bluetooth current time service and its current time characteristic.
     */
    public final static UUID YUWELLWRITETIME_SERVICE_UUID = UUID.fromString("00001805-0000-1000-8000-00805f9b34fb");
    public final static UUID YUWELLWRITETIME_CHARACTERISTIC_UUID = UUID.fromString("00002a2b-0000-1000-8000-00805f9b34fb");

    /**
     * Custom 128-bit service; its characteristic differs only in the first segment, where BE30
     * becomes BE31.
     */
    public final static UUID ECG_SERVICE_UUID = UUID.fromString("974CBE30-3E83-465E-ACDE-6F92FE712134");//心电-服务号
    public final static UUID ECG_CHARACTERISTIC_UUID = UUID.fromString("974CBE31-3E83-465E-ACDE-6F92FE712134");//心电

    /**
     * YuEcgDataManage.setDeviceName compares this by string. Both sides come from UUID.toString,
     * which is lower case, so the mixed-case literals still match.
     */
    public final static UUID ECG_YUWELL_SERVICE_UUID = UUID.fromString("00002dee-0000-1000-8000-00805f9b34fb");//心电-服务号
    public final static UUID ECG_YUWELL_CHARACTERISTIC_UUID = UUID.fromString("00002D37-0000-1000-8000-00805f9b34fb");//心电

    public final static UUID MIAOMI_SERVICE_UUID = UUID.fromString("0000AE30-0000-1000-8000-00805F9B34FB");//秒秒测-服务号
    public final static UUID MIAOMI_CHARACTERISTIC_UUIDWRITE = UUID.fromString("0000AE10-0000-1000-8000-00805F9B34FB");//秒秒测

    public final static UUID MIAOMI_CHARACTERISTIC_UUIDNOTIFY = UUID.fromString("0000AE02-0000-1000-8000-00805F9B34FB");//秒秒测
    public final static String ecgNameParm = "WL ECG";

}
