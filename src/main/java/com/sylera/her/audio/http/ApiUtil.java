/*
 * Builds, once per process until reset, a Retrofit ApiSet with Gson conversion, RxJava call
 * adapters and an OkHttp client. The client carries 30-second timeouts, a header interceptor,
 * basic network logging and, where storage allows, a disk cache. getBaseUrl is read only when that
 * client is built, so a changed server property takes effect only after reset.
 */
package com.sylera.her.audio.http;

import com.ixrotec.common.ApplicationUtils;
import com.ixrotec.common.http.HeadersInterceptor;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the audio ApiSet. The server address comes from the system property
 * "app.server" when it is set, else the app's own address.
 */
public class ApiUtil {

    /**
     * Fallback used when the property is absent or blank; it already ends in a slash.
     */
    public static final String DEFAULT_BASE_URL = "https://api.service.example/";

    /**
     * volatile, so the unlocked first read sees a fully built instance.
     */
    private static volatile ApiSet mApiSet;

    private ApiUtil() {
    }

    public static String getBaseUrl() {
        String url = System.getProperty("app.server");
        if (url == null || url.trim().isEmpty()) {
            url = DEFAULT_BASE_URL;
        }
        // Retrofit needs a trailing slash; a value "x" becomes "x/", while a value already ending
        // in "/" is kept.
        return url.endsWith("/") ? url : url + "/";
    }

    public static ApiSet getApiInstance() {
        if (mApiSet == null) {
            // The second null check inside the lock stops two racing threads from both building a
            // client.
            synchronized (ApiSet.class) {
                if (mApiSet == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder()
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)
                            .addInterceptor(new HeadersInterceptor())
                            .addNetworkInterceptor(new HttpLoggingInterceptor()
                                    .setLevel(HttpLoggingInterceptor.Level.BASIC));
                    // With no application or no external cache directory, requests still work,
                    // just without a cache; otherwise the cache holds 10 MiB (10 * 1024 * 1024
                    // bytes) under "audiocache".
                    File cacheRoot = ApplicationUtils.getApplication() == null ? null
                            : ApplicationUtils.getApplication().getExternalCacheDir();
                    if (cacheRoot != null) {
                        builder.cache(new Cache(new File(cacheRoot, "audiocache"), 10 * 1024 * 1024));
                    }
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(getBaseUrl())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .client(builder.build())
                            .build();
                    mApiSet = retrofit.create(ApiSet.class);
                }
            }
        }
        return mApiSet;
    }

    /** Drops the client so the next call builds one for the current server setting. */
    public static void reset() {
        mApiSet = null;
    }
}
