/*
 * Holds the parameter key names "callback" and "method" as shared static strings.
 */
package com.ixrotec.common.hybrid;

public class HybridConfig {
    public static String PARAM_KEY_CALLBACK = "callback";
    public static String PARAM_KEY_METHOD = "method";

}
