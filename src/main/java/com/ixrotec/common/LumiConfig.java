package com.ixrotec.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Per-model configuration of the IoT devices: which resources raise warnings, which models can be
 * muted, self-checked, or are gateways, the Zigbee state resource per model, and the device event
 * types that make the device screens reload. They hold the models, resources and event types the
 * app's code names.
 */
public class LumiConfig {

    /** model -> resource ids whose values are alarms. */
    public static final Map<String, List<String>> WARNING_DATA = new HashMap<>();

    /** model -> resource id that holds the Zigbee online state. */
    public static final Map<String, String> ZIGBEE_DATA = new HashMap<>();

    /** Models whose alarm can be silenced. */
    public static final List<String> MUTE_DATA_LIST = new ArrayList<>();

    /** Models that support a self-check. */
    public static final List<String> AUTOCHECK_DATA_LIST = new ArrayList<>();

    /** Actions that belong to gateways. */
    public static final List<String> GATEWAY_DATA_LIST = new ArrayList<>();

    /** Device event types that make the device screens reload the device info. */
    public static final List<String> FILTER_DEVICE_EVENTTYPE_LIST = new ArrayList<>();

    static {
        // The alarm resource LumiHelper judges for each model
        WARNING_DATA.put("lumi.sensor_smoke.acn03", Arrays.asList("8.0.2232"));
        WARNING_DATA.put("lumi.flood.acn001", Arrays.asList("3.1.85"));
        WARNING_DATA.put("lumi.sensor_gas.acn02", Arrays.asList("0.5.85"));
        // The sleep monitor's detail screen has no alarm resource
        WARNING_DATA.put("lumi.lunar.acn01", new ArrayList<>());
        // The alarm models take the mute (4.12.85) and self-check (4.15.85) writes
        MUTE_DATA_LIST.addAll(Arrays.asList("lumi.sensor_smoke.acn03", "lumi.flood.acn001", "lumi.sensor_gas.acn02"));
        AUTOCHECK_DATA_LIST.addAll(MUTE_DATA_LIST);
        GATEWAY_DATA_LIST.add("lumi.gateway.rj45ecn01");
        // The events MessageInfoUtil reads into their own types
        FILTER_DEVICE_EVENTTYPE_LIST.addAll(Arrays.asList("subdevice_online", "subdevice_offline", "gateway_online", "gateway_offline"));
    }

    private LumiConfig() {
    }
}
