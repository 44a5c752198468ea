package com.ixrotec.tencent.http;

import com.ixrotec.common.http.HeadersInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the IM/call part's ApiSet, on the same server and headers as the base
 * layer's com.ixrotec.common.http.ApiUtil.
 */
public class ApiUtil {

    private static volatile ApiSet mApiSet;

    private ApiUtil() {
    }

    public static ApiSet getApiInstance() {
        if (mApiSet == null) {
            synchronized (ApiSet.class) {
                if (mApiSet == null) {
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)
                            .addInterceptor(new HeadersInterceptor())
                            .build();
                    mApiSet = new Retrofit.Builder()
                            .baseUrl(com.ixrotec.common.http.ApiUtil.getBaseUrl())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .client(client)
                            .build()
                            .create(ApiSet.class);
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
