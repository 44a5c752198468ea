/*
 * Holds the app's main ApiSet, the one the keep-alive and step-upload managers call. It is a
 * Retrofit proxy built once, on the first getApiInstance call, over an OkHttp client with a 10 MB
 * disk cache, HeadersInterceptor, Stetho and body logging in debug builds. It is set up like
 * ApiHealthUtil but with 5-minute rather than 20-minute timeouts, and because the proxy is cached,
 * base_url counts only as it stands at that first call.
 */
package com.sylera.pocketradio.http;

import com.blankj.utilcode.util.AppUtils;
import com.sylera.pocketradio.QApplication;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.ixrotec.common.http.HeadersInterceptor;
import com.ixrotec.common.util.CommonFileUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiUtil {

    /**
     * Passed to Retrofit.Builder.baseUrl only once, at the first build; any later value, including
     * getBaseUrl's rewrite, is ignored by the cached ApiSet.
     */
    public static String base_url = System.getProperty("app.server", "https://api.service.example/");

    private static ApiSet mApiSet;

    private ApiUtil() {
    }

    /**
     * Overwrites base_url with the server address (system property "app.server", else the fixed one) every time it is called.
     */
    public static String getBaseUrl() {
        base_url = System.getProperty("app.server", "https://api.service.example/");
        return base_url;
    }

    /**
     * Locks on ApiSet.class, which the other two API holders share. The second null check inside
     * the lock keeps a thread that waited there from building a second proxy.
     */
    public static ApiSet getApiInstance() {
        if (mApiSet == null) {
            synchronized (ApiSet.class) {
                if (mApiSet == null) {
                    File sdcache = new File(CommonFileUtils.getCacheDirectory(QApplication.getInstance()), "cache");
                    // 10 * 1024 * 1024 = 10,485,760 bytes, stored in a "cache" folder under the
                    // external cache directory, or the internal one when external storage is unavailable.
                    int cacheSize = 10 * 1024 * 1024;
                    Cache cache = new Cache(sdcache, cacheSize);
                    OkHttpClient okHttpClient = new OkHttpClient.Builder()
                            .cache(cache)
                            .connectTimeout(5, TimeUnit.MINUTES)    //设置连接超时时间
                            .readTimeout(5, TimeUnit.MINUTES)       //设置读取超时时间
                            .writeTimeout(5, TimeUnit.MINUTES)       //设置写的超时时间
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
                    // Retrofit turns each ApiSet method into an HTTP call, with Gson mapping the
                    // bodies and the RxJava adapter returning rx types that callers subscribe to.
                    mApiSet = retrofit.create(ApiSet.class);
                }
            }
        }
        return mApiSet;
    }

}
