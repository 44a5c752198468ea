/*
 * Loads SystemProperties by reflection and calls its get(key, def). A failed lookup or call, and a
 * null or empty result, all give def.
 */
package com.ixrotec.common.util;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * Reads a system property (android.os.SystemProperties, hidden API) with a default.
 */
public class SystemPropertiesProxy {

    private SystemPropertiesProxy() {
    }

    public static String getString(Context context, String key, String def) {
        try {
            Class<?> sp = context.getClassLoader().loadClass("android.os.SystemProperties");
            Method get = sp.getMethod("get", String.class, String.class);
            String value = (String) get.invoke(null, key, def);
            return value == null || value.isEmpty() ? def : value;
        } catch (Exception e) {
            return def;
        }
    }
}
