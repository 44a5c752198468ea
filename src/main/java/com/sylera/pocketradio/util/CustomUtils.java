package com.sylera.pocketradio.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPStaticUtils;

import org.json.JSONObject;

/**
 * Parameters an invitation link brings in (the link's query, saved by the splash) and small number
 * helpers.
 */
public class CustomUtils {

    /** Parameters of the link the app was installed from (JSON), kept across logout. */
    public static final String OPENINSTALL = "openInstall";
    /** Whether this install came from a link, kept across logout. */
    public static final String WAKE_FROM_INSTALL = "wakeFromInstall";
    /** Parameters of the link that last woke the app (JSON), used once. */
    public static final String OPENWAKEUP = "openWakeUp";
    /** The link parameter that names the business the link is for. */
    public static final String OPENKEY_BUS = "bus";

    public interface CheckInvitationListener {
        /** The link's value for the asked key, or "" when there is none. */
        void onCode(String code);
    }

    /**
     * Answers the value of {@code key} from the link that woke the app, else from the install link.
     * A wake-up link is used once: it is removed when read.
     */
    public static void onCheckInvitation(String key, CheckInvitationListener listener) {
        String wakeUp = SPStaticUtils.getString(OPENWAKEUP);
        String code = readKey(wakeUp, key);
        if (!TextUtils.isEmpty(wakeUp)) {
            SPStaticUtils.remove(OPENWAKEUP);
        }
        if (TextUtils.isEmpty(code)) {
            code = readKey(SPStaticUtils.getString(OPENINSTALL), key);
        }
        if (listener != null) {
            listener.onCode(code);
        }
    }

    /** A business code is a number. */
    public static boolean checkOpenParamBusIsEx(String bus) {
        return !TextUtils.isEmpty(bus) && TextUtils.isDigitsOnly(bus);
    }

    public static int double2int(double value) {
        return (int) Math.round(value);
    }

    private static String readKey(String json, String key) {
        if (TextUtils.isEmpty(json)) {
            return "";
        }
        try {
            return new JSONObject(json).optString(key, "");
        } catch (Exception e) {
            return "";
        }
    }
}
