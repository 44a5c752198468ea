/*
 * Lazily builds one shared ApiSet, a Retrofit proxy that sends its calls to base_url through an
 * OkHttp client with a 10 MB disk cache, HeadersInterceptor, Stetho and debug-only body logging.
 * getApiInstance builds it on the first call and returns that same object afterwards, so base_url
 * must hold the wanted server before that first call. getBaseUrl only rewrites the field and never
 * rebuilds the proxy.
 */
package com.sylera.pocketradio.http;

import com.sylera.pocketradio.QApplication;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.ixrotec.common.http.HeadersInterceptor;
import com.ixrotec.common.util.CommonFileUtils;

import com.blankj.utilcode.util.AppUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiHealthUtil {

    /**
     * Read only when the ApiSet is first built; assignments made after that never reach the cached
     * instance.
     */
    public static String base_url = System.getProperty("app.server", "https://api.service.example/");

    private static ApiSet mApiSet;

    private ApiHealthUtil() {
    }

    /**
     * Resets base_url to the server address (system property "app.server", else the fixed one), so any value assigned elsewhere is
     * overwritten here.
     */
    public static String getBaseUrl() {
        base_url = System.getProperty("app.server", "https://api.service.example/");
        return base_url;
    }

    /**
     * Double-checked creation: the outer null test skips locking once the proxy exists, and the
     * inner one stops a thread that waited on the lock from building a second proxy. The lock is
     * the ApiSet class object, the same monitor ApiUtil and ApiYuwellUtil take, so their first
     * builds also wait on each other.
     */
    public static ApiSet getApiInstance() {
        if (mApiSet == null) {
            synchronized (ApiSet.class) {
                if (mApiSet == null) {
                    File sdcache = new File(CommonFileUtils.getCacheDirectory(QApplication.getInstance()), "cache");
                    // 10 * 1024 * 1024 = 10,485,760 bytes of disk cache under "cache" in the
                    // external cache directory, or the internal one when external storage is unavailable.
                    int cacheSize = 10 * 1024 * 1024;
                    Cache cache = new Cache(sdcache, cacheSize);
                    // HeadersInterceptor is an application interceptor, so it runs once per call.
                    // Stetho and the logger are network interceptors, run in the order added for
                    // each request actually sent, with full bodies logged only in debug builds.
                    OkHttpClient okHttpClient = new OkHttpClient.Builder()
                            .cache(cache)
                            .connectTimeout(20, TimeUnit.MINUTES)    //设置连接超时时间
                            .readTimeout(20, TimeUnit.MINUTES)       //设置读取超时时间
                            .writeTimeout(20, TimeUnit.MINUTES)       //设置写的超时时间
                            .addNetworkInterceptor(new StethoInterceptor())
                            .addInterceptor(new HeadersInterceptor())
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
