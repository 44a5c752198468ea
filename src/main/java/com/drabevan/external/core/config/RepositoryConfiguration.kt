/*
 * Builds the networking stack for the repository module by passing callbacks to
 * RepositoryConfigModule's builder. These set a base URL, the Gson setup, the OkHttp interceptors
 * and the Retrofit converters. LumiConfigWrapper.baseUrl decides whether a base URL and a global
 * domain are set, and LumiConfigWrapper.debuggable decides whether request logging is added.
 */
package com.drabevan.external.core.config

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.drabevan.arms.repository.base.IRepositoryConfiguration
import com.drabevan.arms.repository.di.module.ClientModule
import com.drabevan.arms.repository.di.module.RepositoryConfigModule
import com.drabevan.external.LumiConfigWrapper
import com.drabevan.external.core.gson.ApiResponseDefaultAdapter
import com.drabevan.external.core.gson.DOUBLE
import com.drabevan.external.core.gson.FLOAT
import com.drabevan.external.core.gson.LONG
import com.drabevan.external.core.gson.ListDefaultAdapter
import com.drabevan.external.core.gson.STRING
import com.drabevan.external.http.ApiResponseWithJava
import com.drabevan.external.http.interceptor.LogInterceptor
import com.drabevan.external.http.interceptor.RequestInterceptor
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class RepositoryConfiguration : IRepositoryConfiguration {

    override fun applyOptions(context: Context, builder: RepositoryConfigModule.Companion.Builder) {
        // An empty baseUrl means no base URL is passed to the builder here.
        if (LumiConfigWrapper.baseUrl.isNotEmpty()) {
            builder.baseUrl(LumiConfigWrapper.baseUrl)
        }
        builder.gsonConfiguration(object : ClientModule.GsonConfiguration {
            override fun configGson(context: Context, builder: GsonBuilder) {
                // Nulls are written out, and map keys that are objects are serialized as key-value
                // arrays instead of through toString. Hierarchy adapters also apply to subclasses.
                // Since MutableList::class.java is java.util.List, every List type goes through
                // ListDefaultAdapter, and every ApiResponseWithJava subtype goes through
                // ApiResponseDefaultAdapter.
                builder.serializeNulls().setPrettyPrinting().enableComplexMapKeySerialization()
                .registerTypeAdapter(String::class.java, STRING)
                    .registerTypeAdapter(Double::class.java, DOUBLE)
                    .registerTypeAdapter(Float::class.java, FLOAT)
                    .registerTypeAdapter(Long::class.java, LONG)
                    .registerTypeHierarchyAdapter(
                        MutableList::class.java,
                        ListDefaultAdapter()
                    )
                    .registerTypeHierarchyAdapter(
                        ApiResponseWithJava::class.java,
                        ApiResponseDefaultAdapter()
                    )
            }
        }).okhttpConfiguration(object : ClientModule.OkhttpConfiguration {
            override fun configOkhttp(context: Context, builder: OkHttpClient.Builder) {
                if (LumiConfigWrapper.baseUrl.isNotEmpty()) {
                    //Start multiple dynamic domain handles support multiple baseUrl.
                    RetrofitUrlManager.getInstance().setGlobalDomain(LumiConfigWrapper.baseUrl);
                }
                // Hands the builder to RetrofitUrlManager, which adds its interceptor before
                // RequestInterceptor. OkHttp runs application interceptors in the order they are
                // added, so LogInterceptor, added last in debug builds, sees the request after
                // both of the others.
                RetrofitUrlManager.getInstance().with(builder)
                builder.addInterceptor(RequestInterceptor())
                if (LumiConfigWrapper.debuggable) {
                    builder.addInterceptor(LogInterceptor())
                }
                builder.retryOnConnectionFailure(true)
            }
        }).retrofitConfiguration(object : ClientModule.RetrofitConfiguration {
            override fun configRetrofit(context: Context, builder: Retrofit.Builder, gson: Gson) {
                // Scalars comes first because Retrofit uses the first factory that accepts a type,
                // and the Gson factory accepts any type. Otherwise, plain String and primitive
                // bodies would go through Gson.
                builder.addConverterFactory(ScalarsConverterFactory.create())
                builder.addConverterFactory(GsonConverterFactory.create(gson))
                builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            }
        });
    }


}
