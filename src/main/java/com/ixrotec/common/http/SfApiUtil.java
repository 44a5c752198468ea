/*
 * Builds the Retrofit client for ApiSet once, lazily, on the base URL held in base_url. It is
 * backed by OkHttp with a 10 MB disk cache, short timeouts, Stetho and logging network
 * interceptors, Gson conversion and an RxJava call adapter. getApiInstance hands out that single
 * shared instance, and base_url is read only during that first build.
 */
package com.ixrotec.common.http;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.blankj.utilcode.util.AppUtils;

import com.ixrotec.common.ApplicationUtils;
import com.ixrotec.common.util.CommonFileUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class SfApiUtil {


    /**
     * The private constructor stops instantiation; every member is static.
     */
    private SfApiUtil() {

    }


    /**
     * base_url is public and mutable, but it only matters until the client is built; changing it
     * afterwards does not move the existing instance.
     */
    public static String base_url = "https://gis.sf-express.com/";


    private static ApiSet mApiSet = null;

    /**
     * 重置并获取基本服务地址
     *
     * @return
     */
    public static String getBaseUrl() {
        // Resets base_url to the constant before returning it, overwriting any value assigned
        // elsewhere.
        base_url = "https://gis.sf-express.com/";
        return base_url;
    }


    /**
     * 获取api接口实例
     *
     * @return
     */
    public static ApiSet getApiInstance() {
        // Double-checked creation: the unlocked check skips locking once built, and the second
        // check inside the lock stops two threads from each building a client.
        if (null == mApiSet) {
            synchronized (ApiSet.class) {
                if (null == mApiSet) {
                    // The HTTP cache lives in a cache folder under the app's external cache
                    // directory (or its internal cache directory when external storage is unavailable),
                    // capped at 10 × 1024 × 1024 = 10,485,760 bytes.
                    File httpCacheDirectory = new File(CommonFileUtils.getCacheDirectory(ApplicationUtils.getApplication()), "cache");
                    //设置缓存 10M
                    int cacheSize = 10 * 1024 * 1024;
                    Cache cache = new Cache(httpCacheDirectory, cacheSize);

                    // Connect times out after 5 seconds, and reads and writes after 10. Network
                    // interceptors see only real network traffic, so responses served from the
                    // cache bypass them.
                    OkHttpClient okHttpClient = new OkHttpClient.Builder()
                            .cache(cache)
                            .connectTimeout(5, TimeUnit.SECONDS)
                            .readTimeout(10, TimeUnit.SECONDS)
                            .writeTimeout(10, TimeUnit.SECONDS)
                            .addNetworkInterceptor(new StethoInterceptor())
                            .addNetworkInterceptor(new HttpLoggingInterceptor()
                                    .setLevel(AppUtils.isAppDebug() ? HttpLoggingInterceptor.Level.BODY
                                            : HttpLoggingInterceptor.Level.NONE))
                            .build();

                    // BODY-level logging is used only in debug builds, and NONE otherwise.
                    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                    Retrofit retrofit = retrofitBuilder
                            .baseUrl(base_url)
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .client(okHttpClient)
                            .build();

                    // The proxy is created once and cached in mApiSet for every later call.
                    mApiSet = retrofit.create(ApiSet.class);

                }
            }
        }

        // Returns the same instance on every call after the first.
        return mApiSet;
    }


}
