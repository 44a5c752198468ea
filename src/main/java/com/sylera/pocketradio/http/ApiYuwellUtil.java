/*
 * Provides a separate ApiSet for the partner server, with the same interface, disk cache size and
 * 20-minute timeouts as ApiHealthUtil. It uses YuwellHeadersInterceptor instead of
 * HeadersInterceptor, so every call carries Basic authorization and a JSON content type. The proxy
 * is built once, on the first getApiInstance call, from base_url as it stands then.
 */
package com.sylera.pocketradio.http;

import com.sylera.pocketradio.QApplication;
import com.ixrotec.common.util.CommonFileUtils;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.blankj.utilcode.util.AppUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiYuwellUtil {

    /**
     * The partner server (system property "app.yuwell.server", else the fixed one). A host-only URL
     * parses with path "/", so Retrofit accepts it without a trailing slash; a URL with a path would
     * need one.
     */
    public static String base_url = System.getProperty("app.yuwell.server", "https://partner-api.example");

    /**
     * Kept apart from the ApiSet fields of ApiUtil and ApiHealthUtil, so the same interface
     * methods reach a different server through this holder.
     */
    private static ApiSet mApiSet;

    private ApiYuwellUtil() {
    }

    public static String getBaseUrl() {
        // Always restores the partner address of the setting, discarding any earlier assignment.
        base_url = System.getProperty("app.yuwell.server", "https://partner-api.example");
        return base_url;
    }

    /**
     * Same double-checked build as the other holders, and the ApiSet.class lock is shared with
     * them, so only one of the three builds at a time.
     */
    public static ApiSet getApiInstance() {
        if (mApiSet == null) {
            synchronized (ApiSet.class) {
                if (mApiSet == null) {
                    File sdcache = new File(CommonFileUtils.getCacheDirectory(QApplication.getInstance()), "cache");
                    // 10 * 1024 * 1024 = 10,485,760 bytes of disk cache.
                    int cacheSize = 10 * 1024 * 1024;
                    Cache cache = new Cache(sdcache, cacheSize);
                    // YuwellHeadersInterceptor runs as an application interceptor, once per call,
                    // so the headers it adds are already present when the network interceptors see
                    // the request and the logger prints it in debug builds.
                    OkHttpClient okHttpClient = new OkHttpClient.Builder()
                            .cache(cache)
                            .connectTimeout(20, TimeUnit.MINUTES)    //设置连接超时时间
                            .readTimeout(20, TimeUnit.MINUTES)       //设置读取超时时间
                            .writeTimeout(20, TimeUnit.MINUTES)       //设置写的超时时间
                            .addNetworkInterceptor(new StethoInterceptor())
                            .addInterceptor(new YuwellHeadersInterceptor())
                            .addNetworkInterceptor(new HttpLoggingInterceptor().setLevel(AppUtils.isAppDebug()
                                    ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE))
                            .build();
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(base_url)
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .client(okHttpClient)
                            .build();
                    mApiSet = retrofit.create(ApiSet.class);
                }
            }
        }
        return mApiSet;
    }

}
