// Stand-in for the uni-app mini-program host SDK (io.dcloud.feature, an offline AAR no registry serves): no JS runtime; only the members the code calls.
package io.dcloud.feature.uniapp;

import io.dcloud.feature.uniapp.common.UniModule;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UniSDKEngine {
    private static final Map<String, Class<? extends UniModule>> MODULES = new ConcurrentHashMap<>();

    public static boolean registerModule(String name, Class<? extends UniModule> moduleClass) {
        MODULES.put(name, moduleClass);
        return true;
    }

    public static Class<? extends UniModule> getModule(String name) {
        return MODULES.get(name);
    }
}
