/*
 * Builds and checks frames made of the header "MiAo", four upper-case hex digits giving the JSON
 * byte length, the UTF-8 JSON text, and four upper-case hex digits of a byte-sum checksum. Every
 * command builder puts string values under a "type" key in a map, wraps the map in a JSONObject
 * and passes it to assemblePacket, which computes the length and checksum. parsePacket and
 * getPacketJsonFragment run the inverse checks on one whole frame and return null on any failure
 * instead of throwing. All methods are static and keep no state.
 */
package com.sylera.pocketradio.miaomi;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * 生理雷达灯设备工具类（秒米协议组包/解析 + genXxx 指令创建）：
 * 负责组装/解析秒米协议包（MiAo + 4位HEX长度 + JSON + 4位HEX校验）与构造各类控制指令字节数组；
 * 组帧 / 校验和 / 包解析均为无状态静态工具。
 */
public class MmLightDeviceUtil {

    private static final String HEADER = "MiAo";

    /**
     * The same four header bytes are used for building and for checking, so both sides add up
     * identical bytes.
     */
    private static final byte[] HEADER_BYTES = HEADER.getBytes(StandardCharsets.UTF_8);

    /** 计算校验和（字节累加取低16位 → 4位大写HEX） */
    public static String calculateChecksum(byte[] header, byte[] length, byte[] data) {
        // Each byte is added as 0..255 through & 0xFF, and only the low 16 bits are kept, so the
        // sum wraps above 0xFFFF. Example: "MiAo" adds up to 358, length "0002" to 194 and "{}" to
        // 248, for a total of 800 = 0x320, which gives "0320".
        int sum = 0;
        for (byte b : header) sum += b & 0xFF;
        for (byte b : length) sum += b & 0xFF;
        for (byte b : data) sum += b & 0xFF;
        sum &= 0xFFFF;
        return String.format("%04X", sum);
    }

    /** 组装完整秒米包（帧头+4位长度HEX+JSON+4位校验HEX） */
    public static byte[] assemblePacket(JSONObject data) {
        // Key order in the text may vary with the map the builders pass in, but neither the byte
        // length nor the byte sum depends on that order.
        String dataFormat = data.toString();
        byte[] dataBytes = dataFormat.getBytes(StandardCharsets.UTF_8);
        int dataLength = dataBytes.length;
        // The length counts UTF-8 bytes, not characters; for lengths up to 0xFFFF it is four
        // upper-case digits, so a 2-byte body gives "0002".
        byte[] lengthBytes = String.format("%04X", dataLength).getBytes(StandardCharsets.UTF_8);

        byte[] checksumBytes = calculateChecksum(HEADER_BYTES, lengthBytes, dataBytes).getBytes(StandardCharsets.UTF_8);
        // Example: an empty object gives "MiAo0002{}0320", which is 4+4+2+4 = 14 bytes.
        int packetLength = HEADER_BYTES.length + lengthBytes.length + dataBytes.length + checksumBytes.length;
        byte[] packet = new byte[packetLength];
        System.arraycopy(HEADER_BYTES, 0, packet, 0, HEADER_BYTES.length);
        System.arraycopy(lengthBytes, 0, packet, HEADER_BYTES.length, lengthBytes.length);

        System.arraycopy(dataBytes, 0, packet, HEADER_BYTES.length + lengthBytes.length, dataBytes.length);
        // The checksum's start is found by subtracting its length from the total, which places it
        // right after the JSON.
        System.arraycopy(checksumBytes, 0, packet, packetLength - checksumBytes.length, checksumBytes.length);
        return packet;
    }

    /** 解析完整秒米包为 JSONObject（校验不过返回 null） */
    public static JSONObject parsePacket(byte[] packet) {
        // Twelve bytes is the shortest possible frame, one with an empty body; anything shorter
        // cannot hold the header, the length and the checksum.
        if (packet == null || packet.length < 12) {  // 最小包长
            return null;
        }

        byte[] headerBytes = new byte[4];
        byte[] lengthBytes = new byte[4];
        System.arraycopy(packet, 0, headerBytes, 0, 4);
        System.arraycopy(packet, 4, lengthBytes, 0, 4);

        // 验证帧头
        String headerStr = new String(headerBytes, StandardCharsets.UTF_8);
        if (!HEADER.equals(headerStr)) {
            return null;
        }

        // 解析长度
        int dataLength;
        try {
            String lengthStr = new String(lengthBytes, StandardCharsets.UTF_8);
            // parseInt accepts hex digits in either case and also a leading sign, so a field like
            // "-001" gives a negative length, which is rejected below.
            dataLength = Integer.parseInt(lengthStr, 16);
        } catch (NumberFormatException e) {
            return null;
        }

        int checksumStart = 4 + 4 + dataLength;
        // Bytes after the checksum are ignored, so input longer than the frame still parses.
        if (dataLength < 0 || checksumStart + 4 > packet.length) {
            return null;
        }

        byte[] dataBytes = new byte[dataLength];
        byte[] checksumBytes = new byte[4];
        System.arraycopy(packet, 8, dataBytes, 0, dataLength);
        System.arraycopy(packet, checksumStart, checksumBytes, 0, 4);

        // 验证校验和
        String calculatedChecksum = calculateChecksum(HEADER_BYTES, lengthBytes, dataBytes);
        String receivedChecksum = new String(checksumBytes, StandardCharsets.UTF_8);
        if (!calculatedChecksum.equals(receivedChecksum)) {
            return null;
        }

        try {
            String dataStr = new String(dataBytes, StandardCharsets.UTF_8);
            // A body that passes the checksum but is not a JSON object still gives null.
            return new JSONObject(dataStr);
        } catch (Exception e) {
            return null;
        }
    }

    /** 仅取出完整秒米包的 JSON 数据段原文（与 parsePacket 相同的校验，不做 JSONObject 解析） */
    public static String getPacketJsonFragment(byte[] packet) {
        if (packet == null || packet.length < 12) {
            return null;
        }
        byte[] headerBytes = new byte[4];
        byte[] lengthBytes = new byte[4];
        System.arraycopy(packet, 0, headerBytes, 0, 4);
        System.arraycopy(packet, 4, lengthBytes, 0, 4);
        String headerStr = new String(headerBytes, StandardCharsets.UTF_8);
        if (!HEADER.equals(headerStr)) {
            return null;
        }
        int dataLength;
        try {
            String lengthStr = new String(lengthBytes, StandardCharsets.UTF_8);
            dataLength = Integer.parseInt(lengthStr, 16);
        } catch (NumberFormatException e) {
            return null;
        }
        int checksumStart = 4 + 4 + dataLength;
        if (checksumStart + 4 > packet.length) {
            return null;
        }
        byte[] dataBytes = new byte[dataLength];
        byte[] checksumBytes = new byte[4];
        System.arraycopy(packet, 8, dataBytes, 0, dataLength);
        System.arraycopy(packet, checksumStart, checksumBytes, 0, 4);
        String calculatedChecksum = calculateChecksum(HEADER_BYTES, lengthBytes, dataBytes);
        String receivedChecksum = new String(checksumBytes, StandardCharsets.UTF_8);
        if (!calculatedChecksum.equals(receivedChecksum)) {
            return null;
        }
        // The body is returned without JSON parsing, so text that passes the checksum is returned
        // even if it is not valid JSON.
        return new String(dataBytes, StandardCharsets.UTF_8);
    }

    /** 创建控制灯指令 */
    public static byte[] genLedControlCmd(String brightness, String max, String colorTemp) {
        // Every value is stored as a string, so the JSON carries it quoted, for example brightness
        // "40" rather than 40.
        Map<String, String> cmdMap = new HashMap<>();
        cmdMap.put("type", "led_control");
        cmdMap.put("brightness", brightness);
        cmdMap.put("max", max);
        cmdMap.put("color_temperature", colorTemp);
        JSONObject cmdData = new JSONObject(cmdMap);
        return assemblePacket(cmdData);
    }

    /** 创建打开灯指令（亮度40、max 100、色温2） */
    public static byte[] genLedOnCmd() {
        return genLedControlCmd("40", "100", "2");
    }

    /** 创建关闭灯指令 */
    public static byte[] genLedOffCmd() {
        // Off is sent as the same led_control type with all three fields set to "0", not as a
        // separate type.
        return genLedControlCmd("0", "0", "0");
    }

    /** 创建雷达控制指令 */
    public static byte[] genRadarControlCmd(String onOff) {
        Map<String, String> cmdMap = new HashMap<>();
        cmdMap.put("type", "radar_control");
        cmdMap.put("on_off", onOff);
        JSONObject cmdData = new JSONObject(cmdMap);
        return assemblePacket(cmdData);
    }

    /** 创建白噪音控制指令 */
    public static byte[] genNoiseControlCmd(String onOff) {
        Map<String, String> cmdMap = new HashMap<>();
        cmdMap.put("type", "noise_control");
        cmdMap.put("on_off", onOff);
        JSONObject cmdData = new JSONObject(cmdMap);
        return assemblePacket(cmdData);
    }

    /** 创建蓝牙控制指令 */
    public static byte[] genBtControlCmd(String onOff) {
        Map<String, String> cmdMap = new HashMap<>();
        cmdMap.put("type", "bt_control");
        cmdMap.put("on_off", onOff);
        JSONObject cmdData = new JSONObject(cmdMap);
        return assemblePacket(cmdData);
    }

    /** 创建音频播放控制指令 */
    public static byte[] genPlayControlCmd(String data) {
        Map<String, String> cmdMap = new HashMap<>();
        cmdMap.put("type", "play_control");
        cmdMap.put("data", data);
        JSONObject cmdData = new JSONObject(cmdMap);
        return assemblePacket(cmdData);
    }

    /** 创建音量控制指令 */
    public static byte[] genVolControlCmd(String vol) {
        Map<String, String> cmdMap = new HashMap<>();
        cmdMap.put("type", "vol_control");
        cmdMap.put("vol", vol);
        JSONObject cmdData = new JSONObject(cmdMap);
        return assemblePacket(cmdData);
    }

    /** 创建获取设备信息指令 */
    public static byte[] genGetDeviceInfoCmd() {
        Map<String, String> cmdMap = new HashMap<>();
        cmdMap.put("type", "device_info");
        JSONObject cmdData = new JSONObject(cmdMap);
        return assemblePacket(cmdData);
    }

    /** 创建请求睡眠报告指令 */
    public static byte[] genReqSleepReportCmd(int idx) {
        Map<String, String> cmdMap = new HashMap<>();
        cmdMap.put("type", "req_sleep_report");
        // The integer index is sent as its decimal string, so 3 becomes "3"; the two request
        // builders below do the same.
        cmdMap.put("idx", String.valueOf(idx));
        JSONObject cmdData = new JSONObject(cmdMap);
        return assemblePacket(cmdData);
    }

    /** 创建请求清醒详情指令 */
    public static byte[] genReqAwakeDetailCmd(int idx) {
        Map<String, String> cmdMap = new HashMap<>();
        cmdMap.put("type", "req_awake_detail");
        cmdMap.put("idx", String.valueOf(idx));
        JSONObject cmdData = new JSONObject(cmdMap);
        return assemblePacket(cmdData);
    }

    /** 创建请求睡眠详情指令 */
    public static byte[] genReqSleepDetailCmd(int idx) {
        Map<String, String> cmdMap = new HashMap<>();
        cmdMap.put("type", "req_sleep_detail");
        cmdMap.put("idx", String.valueOf(idx));
        JSONObject cmdData = new JSONObject(cmdMap);
        return assemblePacket(cmdData);
    }

    /** 创建设置睡眠计划指令 */
    public static byte[] genSetSleepScheduleCmd(String startTime, String endTime) {
        Map<String, String> cmdMap = new HashMap<>();
        cmdMap.put("type", "set_sleep_schedule");
        cmdMap.put("start_time", startTime);
        cmdMap.put("end_time", endTime);
        JSONObject cmdData = new JSONObject(cmdMap);
        return assemblePacket(cmdData);
    }

    /** 创建设置雷达灵敏度指令 */
    public static byte[] genSetRadarSensitivityCmd(String value) {
        Map<String, String> cmdMap = new HashMap<>();
        cmdMap.put("type", "set_radar_sensitivity");
        cmdMap.put("value", value);
        JSONObject cmdData = new JSONObject(cmdMap);
        return assemblePacket(cmdData);
    }

    /** 创建白噪音定时指令 */
    public static byte[] genNoiseTimerCmd(String duration) {
        Map<String, String> cmdMap = new HashMap<>();
        cmdMap.put("type", "noise_timer");
        cmdMap.put("duration", duration);
        JSONObject cmdData = new JSONObject(cmdMap);
        return assemblePacket(cmdData);
    }

    /** 创建心跳同步指令 */
    public static byte[] genHeartbeatCmd() {
        Map<String, String> cmdMap = new HashMap<>();
        cmdMap.put("type", "heartbeat");
        // The time uses the default time zone and locale at the moment of the call. A new
        // formatter is made on each call, so no formatter state is shared between callers.
        String currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        cmdMap.put("server_time", currentTime);
        JSONObject cmdData = new JSONObject(cmdMap);
        return assemblePacket(cmdData);
    }

    /** 创建灯光唤醒指令 */
    public static byte[] genLightWakeupCmd(String time, String wakeupEnable, String wakeupDuration) {
        Map<String, String> cmdMap = new HashMap<>();
        cmdMap.put("type", "light_wakeup");
        cmdMap.put("wakeup_time", time);
        cmdMap.put("wakeup_enable", wakeupEnable);
        cmdMap.put("wakeup_duration", wakeupDuration);
        JSONObject cmdData = new JSONObject(cmdMap);
        return assemblePacket(cmdData);
    }

    /**
     * 将字节数组转换为十六进制字符串
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            // %02X on a byte prints its unsigned value, so -1 gives "FF". trim removes the
            // trailing space, so {0x4D, 0x0A} gives "4D 0A" and an empty array gives "".
            hex.append(String.format("%02X ", b));
        }
        return hex.toString().trim();
    }
}
