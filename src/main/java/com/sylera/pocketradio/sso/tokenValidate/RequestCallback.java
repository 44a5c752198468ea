/*
 * Callback contract delivering a request's name, raw result and parsed JSON data.
 */
package com.sylera.pocketradio.sso.tokenValidate;

import org.json.JSONObject;

public interface RequestCallback {
    void onRequestComplete(String request, String result, JSONObject data);
}
