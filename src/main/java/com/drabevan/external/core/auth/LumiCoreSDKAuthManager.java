/*
 * Logs an app user into the Lumi account service over HTTPS-style REST and reports the outcome
 * through an OnCoreSDKAuthCallback. startAuth reads the app id, user id, user token and base URL
 * from LumiConfigWrapper, builds a JSON body, signs it with LumiDevSDK.getSignHead using a fresh
 * request id and nonce, and posts it asynchronously with OkHttp. The response is checked in stages
 * (HTTP status, JSON parse, server code, result fields), and each stage maps to its own error
 * code. The callback field is overwritten on every startAuth call, so failures reported through
 * handleFailResult go to the most recent caller's callback.
 */
package com.drabevan.external.core.auth;

import android.text.TextUtils;

import com.drabevan.external.LumiConfigWrapper;
import com.drabevan.external.http.interceptor.LogInterceptor;
import com.drabevan.lumidevsdk.LumiDevSDK;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

public final class LumiCoreSDKAuthManager implements ILumiAuthApi {

    private OnCoreSDKAuthCallback callback;
    private static final String AUTH_API = "/app/v1.0/lumi/ctgmanager/account/login";

    private static final MediaType MEDIA_TYPE_JSON
            = MediaType.parse("application/json; charset=utf-8");

    @Override
    public void startAuth(OnCoreSDKAuthCallback callback) {
        // Stored before any check so that handleFailResult below can reach it, including for the
        // empty-config failure.
        this.callback = callback;
        String appId = LumiConfigWrapper.getAppId();
        String userId = LumiConfigWrapper.getUserId();
        String userToken = LumiConfigWrapper.getUserToken();
        String baseUrl = LumiConfigWrapper.getBaseUrl();

        // All four settings are required; if any is null or empty, the request is never built and
        // the caller gets 20000 synchronously.
        if (TextUtils.isEmpty(appId)
                || TextUtils.isEmpty(userId)
                || TextUtils.isEmpty(userToken)
                || TextUtils.isEmpty(baseUrl)
        ) {
            handleFailResult(20000, "LumiCoreSDK init config is empty!");
            return;
        }

        // A new client with 5-second timeouts is built per call, so a stalled server fails through
        // onFailure within a few seconds rather than hanging.
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS);
        //Interceptor add one
        LogInterceptor logInterceptor = new LogInterceptor();
        httpClientBuilder.addInterceptor(logInterceptor);
        OkHttpClient client = httpClientBuilder.build();

        //login body
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("iotAccount", userId);
            jsonBody.put("refreshToken", userToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = baseUrl + AUTH_API;
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, jsonBody.toString());

        // The nonce is the upper-case MD5 hex of a random UUID, giving 32 hex characters; the UUID
        // itself also goes out as the Requestid header.
        String requestId = UUID.randomUUID().toString();
        String nonce = getMD5(requestId);
        long currentTime = System.currentTimeMillis();
        String time = currentTime + "";

        String sign = "";
        try {
            // The signature covers the nonce, the time and the exact body bytes, so the Time and
            // Nonce headers below must carry these same values and the body must not change after
            // this point.
            sign = LumiDevSDK.getSignHead(LumiConfigWrapper.getAppId(), nonce, time, "", getBodyString(body), "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Request request = new Request.Builder()
                .post(body)
                .header("Appid", appId)
                .header("Time", time)
                .header("Nonce", nonce)
                .header("Lang", LumiConfigWrapper.getLanguage())
                .header("Area", LumiConfigWrapper.getArea())
                .header("Sys-Type", "1")
                .header("Requestid", requestId)
                .header("Sign", sign)
                .url(url)
                .build();


        // enqueue returns at once; the two methods below run later on an OkHttp worker thread, so
        // callbacks are not delivered on the thread that called startAuth.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleFailResult(20500, "Http ERR");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any status other than exactly 200, including other 2xx codes, is treated like a
                // transport failure and reported as 20500.
                if (response.code() != 200) {
                    handleFailResult(20500, "Http ERR");
                    return;
                }

                String responseStr = response.body().string();//结果是string
                try {
                    JSONObject jsonObject = new JSONObject(responseStr);
                    // optInt yields 0 when "code" is absent, so a response without a code field is
                    // treated as success and falls through to the result check.
                    if (jsonObject.optInt("code") != 0) {
                        String errorMsg = jsonObject.optString("message");
                        int errorCode = jsonObject.optInt("code");
                        handleFailResult(errorCode, errorMsg);
                        return;
                    }

                    JSONObject resultObj = jsonObject.optJSONObject("result");
                    if (resultObj != null) {
                        String userId = resultObj.optString("userId");
                        String token = resultObj.optString("token");

                        // Here callback is the startAuth parameter captured by the anonymous
                        // class, not the field, so these two calls ignore a later startAuth
                        // replacing the field.
                        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(token)) {
                            if (callback != null) {
                                callback.onFail(20502, "Response Result is empty");
                            }
                        } else if (callback != null) {
                            callback.onSuccess(userId, token);
                        }
                    } else {
                        handleFailResult(20502, "Response Result is empty");
                    }

                } catch (JSONException e) {
                    handleFailResult(20501, "Response is not json");
                }
            }
        });
    }


    /**
     * Error codes in use: 20000 for missing config, 20500 for network or non-200, 20501 for an
     * unparsable body, 20502 for a missing result/userId/token, otherwise the server's own code.
     */
    private void handleFailResult(int errorCode, String errorMsg) {
        if (callback != null) {
            callback.onFail(errorCode, errorMsg);
        }
    }

    /**
     * MD5 of the UTF-8 bytes as upper-case hex, or "" on failure
     */
    private static String getMD5(String message) {
        String md5str = "";
        try {

            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] input = message.getBytes("UTF-8");

            byte[] buff = digest.digest(input);

            md5str = bytesToHex(buff);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return md5str;
    }

    private static String bytesToHex(byte[] bytes) {
        StringBuilder md5str = new StringBuilder();

        int digital;
        // A byte of -1 becomes 255 and appends "ff"; a byte of 10 becomes "a" and gets a leading
        // "0"; after upper-casing, a 16-byte MD5 digest yields 32 characters.
        for (int i = 0; i < bytes.length; i++) {
            digital = bytes[i];

            if (digital < 0) {
                digital += 256;
            }
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }
        return md5str.toString().toUpperCase();
    }

    /**
     * Serializes the body into an okio Buffer to obtain the same UTF-8 text that will be sent; a
     * null body, or a write failure, gives whatever the buffer holds (nothing for null).
     */
    private static String getBodyString(RequestBody request) {
        Buffer requestBuffer = new Buffer();
        if (request != null) {
            try {
                request.writeTo(requestBuffer);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return requestBuffer.readUtf8();
    }
}
