package com.drabevan.control.sylera.http;

import com.ixrotec.common.http.HeadersInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app server's device endpoints (the device-cloud user of the logged-in account and the list
 * of models that can be added). The base URL is the system property "app.server" when set.
 */
public class ApiUtil {

    public static String base_url = "https://api.service.example/";

    private static ApiSet mApiSet;

    private ApiUtil() {
    }

    /** Drops the built client, so the next call reads the base URL again. */
    public static void reset() {
        mApiSet = null;
    }

    public static String getBaseUrl() {
        String server = System.getProperty("app.server");
        if (server != null && !server.isEmpty()) {
            return server.endsWith("/") ? server : server + "/";
        }
        return base_url;
    }

    public static ApiSet getApiInstance() {
        if (mApiSet == null) {
            synchronized (ApiUtil.class) {
                if (mApiSet == null) {
                    OkHttpClient okHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(10, TimeUnit.SECONDS)
                            .writeTimeout(10, TimeUnit.SECONDS)
                            .addInterceptor(new HeadersInterceptor())
                            .addNetworkInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                            .build();
                    mApiSet = new Retrofit.Builder()
                            .baseUrl(getBaseUrl())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .client(okHttpClient)
                            .build()
                            .create(ApiSet.class);
                }
            }
        }
        return mApiSet;
    }
}
