/*
 * Builds a single Retrofit client for ApiLmSet on first use: OkHttp with 10-second timeouts, a
 * signing interceptor, body logging only in debug builds, Gson for JSON and the RxJava adapter.
 * sign runs on every request and reads the stored user at that moment, so new credentials apply
 * without rebuilding. The base URL is fixed when the client is built, so changing "app.server"
 * needs reset first.
 */
package com.drabevan.control.sylera.http;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.drabevan.control.sylera.manager.LumiUserManager;
import com.ixrotec.common.bean.LvmiUserData;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Client of the device cloud's intent API. Each request is signed with the stored user's access
 * token, app id and app key. The base URL is the system property "app.server" when set.
 */
public class ApiLmUtil {

    public static String base_url = "https://open-cn.aqara.com/";

    private static ApiLmSet mApiSet;

    private ApiLmUtil() {
    }

    /** Drops the built client, so the next call reads the base URL again. */
    public static void reset() {
        mApiSet = null;
    }

    public static String getBaseUrl() {
        String server = System.getProperty("app.server");
        if (server != null && !server.isEmpty()) {
            // Retrofit rejects a base URL that does not end in "/", so one is appended when it is
            // missing.
            return server.endsWith("/") ? server : server + "/";
        }
        return base_url;
    }

    public static ApiLmSet getApiInstance() {
        if (mApiSet == null) {
            synchronized (ApiLmUtil.class) {
                // Checking again inside the lock means two threads that both saw null build the
                // client only once.
                if (mApiSet == null) {
                    // sign is an application interceptor and the logger is a network interceptor,
                    // so the logged headers already include the signature headers.
                    OkHttpClient okHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(10, TimeUnit.SECONDS)
                            .writeTimeout(10, TimeUnit.SECONDS)
                            .addInterceptor(chain -> chain.proceed(sign(chain.request())))
                            .addNetworkInterceptor(new HttpLoggingInterceptor().setLevel(AppUtils.isAppDebug()
                                    ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE))
                            .build();
                    mApiSet = new Retrofit.Builder()
                            .baseUrl(getBaseUrl())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .client(okHttpClient)
                            .build()
                            .create(ApiLmSet.class);
                }
            }
        }
        return mApiSet;
    }

    /**
     * Adds Accesstoken, Appid, Nonce, Time and Sign = MD5 (lower case) of
     * "Accesstoken=..&Appid=..&Nonce=..&Time=.." + appKey, as the cloud checks them.
     */
    static Request sign(Request request) {
        LvmiUserData user = LumiUserManager.getInstance().getUserInfo();
        // A missing user or field is sent as an empty value rather than stopping the request.
        String token = user == null || user.accessToken == null ? "" : user.accessToken;
        String appId = user == null || user.appId == null ? "" : user.appId;
        String appKey = user == null || user.appKey == null ? "" : user.appKey;
        // The nonce is a random UUID without dashes (32 hex characters), and time is epoch
        // milliseconds. Both are made fresh for each request and are used in the headers and in
        // the signed string, so the two must match.
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String time = String.valueOf(System.currentTimeMillis());
        // The fields follow a fixed order, the app key is appended with no separator, and the
        // whole string, credentials included, is lower-cased before hashing.
        String plain = ("Accesstoken=" + token + "&Appid=" + appId + "&Nonce=" + nonce + "&Time=" + time + appKey).toLowerCase();
        return request.newBuilder()
                .header("Accesstoken", token)
                .header("Appid", appId)
                .header("Nonce", nonce)
                .header("Time", time)
                .header("Lang", "zh")
                .header("Sign", EncryptUtils.encryptMD5ToString(plain).toLowerCase())
                .build();
    }
}
