/*
 * Builds one shared Retrofit ApiSet on first use and keeps it until reset. getApiInstance sets up
 * OkHttp with 30-second timeouts, HeadersInterceptor, Stetho, body logging only in debug builds,
 * and a disk cache when the external cache directory exists; getBaseUrl supplies the address.
 * reset drops the instance, so the next call rebuilds it and reads the server property again.
 */
package com.ixrotec.common.http;

import com.blankj.utilcode.util.AppUtils;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.ixrotec.common.ApplicationUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the base layer's ApiSet. The server address comes from the system property
 * "app.server" when it is set, else the app's own address.
 */
public class ApiUtil {

    public static final String DEFAULT_BASE_URL = "https://api.service.example/";

    /**
     * volatile, so the double-checked lazy creation publishes a complete client to other threads.
     */
    private static volatile ApiSet mApiSet;

    private ApiUtil() {
    }

    public static String getBaseUrl() {
        String url = System.getProperty("app.server");
        // A blank value counts as unset, but a value that is set is used untrimmed.
        if (url == null || url.trim().isEmpty()) {
            url = DEFAULT_BASE_URL;
        }
        return url.endsWith("/") ? url : url + "/";
    }

    public static ApiSet getApiInstance() {
        if (mApiSet == null) {
            synchronized (ApiSet.class) {
                if (mApiSet == null) {
                    // HeadersInterceptor is an application interceptor, so it runs before the
                    // network interceptors, and its changes show up in Stetho and in the logged
                    // request.
                    OkHttpClient.Builder builder = new OkHttpClient.Builder()
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)
                            .addInterceptor(new HeadersInterceptor())
                            .addNetworkInterceptor(new StethoInterceptor())
                            .addNetworkInterceptor(new HttpLoggingInterceptor()
                                    .setLevel(AppUtils.isAppDebug()
                                            ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE));
                    // Without an application or an external cache directory the client runs with
                    // no disk cache.
                    File cacheRoot = ApplicationUtils.getApplication() == null ? null
                            : ApplicationUtils.getApplication().getExternalCacheDir();
                    if (cacheRoot != null) {
                        // 10 MiB, kept in a "cache" folder under the external cache directory.
                        builder.cache(new Cache(new File(cacheRoot, "cache"), 10 * 1024 * 1024));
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
        // References to the old ApiSet that callers already hold keep the old client; only later
        // getApiInstance calls get a new one.
        mApiSet = null;
    }
}
