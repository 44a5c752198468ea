/*
 * Builds the app's Gson, OkHttpClient and Retrofit on first request and returns the same object
 * afterwards, so any RepositoryConfigModule passed to a later call is ignored. provideRetrofit
 * builds the client and the Gson through the other providers; this does not deadlock because all
 * of these methods share one reentrant lock. Each configuration hook runs on its builder before
 * build is called.
 */
package com.drabevan.arms.repository.di.module

import android.app.Application
import android.content.Context
import com.drabevan.arms.repository.http.handler.RxErrorHandler
import com.drabevan.arms.repository.http.listener.GlobalResponseErrorListener
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/**
 * Builds the app's one Gson, OkHttpClient and Retrofit from a [RepositoryConfigModule], letting
 * its configurations adjust each builder.
 */
class ClientModule private constructor(private val mApplication: Application) {

    private var mGson: Gson? = null
    private var mOkHttpClient: OkHttpClient? = null
    private var mRetrofit: Retrofit? = null
    private var mRxErrorHandler: RxErrorHandler? = null

    @Synchronized
    fun provideGson(config: RepositoryConfigModule): Gson = mGson ?: GsonBuilder().also {
        config.provideGsonConfiguration()?.configGson(mApplication, it)
    }.create().also { mGson = it }

    @Synchronized
    fun provideClient(config: RepositoryConfigModule): OkHttpClient = mOkHttpClient ?: OkHttpClient.Builder()
        .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
        .readTimeout(TIME_OUT, TimeUnit.SECONDS)
        .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
        .also { config.provideOkhttpConfiguration()?.configOkhttp(mApplication, it) }
        .build().also { mOkHttpClient = it }

    @Synchronized
    fun provideRetrofit(config: RepositoryConfigModule): Retrofit = mRetrofit ?: Retrofit.Builder()
        .baseUrl(config.provideBaseUrl())
        .client(provideClient(config))
        .also { config.provideRetrofitConfiguration()?.configRetrofit(mApplication, it, provideGson(config)) }
        .build().also { mRetrofit = it }

    @Synchronized
    fun provideRxErrorHandler(listener: GlobalResponseErrorListener): RxErrorHandler =
        mRxErrorHandler ?: RxErrorHandler(mApplication, listener).also { mRxErrorHandler = it }

    interface GsonConfiguration {
        fun configGson(context: Context, builder: GsonBuilder)
    }

    interface OkhttpConfiguration {
        fun configOkhttp(context: Context, builder: OkHttpClient.Builder)
    }

    interface RetrofitConfiguration {
        fun configRetrofit(context: Context, builder: Retrofit.Builder, gson: Gson)
    }

    companion object {
        private const val TIME_OUT = 10L

        @Volatile
        private var instance: ClientModule? = null

        @JvmStatic
        fun getInstance(application: Application): ClientModule =
            instance ?: synchronized(this) {
                instance ?: ClientModule(application).also { instance = it }
            }
    }
}
