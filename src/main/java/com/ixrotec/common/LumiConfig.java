package com.ixrotec.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Per-model configuration of the IoT devices: which resources raise warnings, which models can be
 * muted, self-checked, or are gateways, the Zigbee state resource per model, and the device event
 * types that are filtered out of the message list. The tables start empty; they are filled from
 * the device models the app supports.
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

    /** Device event types not shown as messages. */
    public static final List<String> FILTER_DEVICE_EVENTTYPE_LIST = new ArrayList<>();

    private LumiConfig() {
    }
}
