/*
 * Snapshots a Builder into read-only fields. The provide methods fill gaps with defaults, so
 * callers receive non-null values for everything except the three hook configurations, which stay
 * nullable.
 */
package com.drabevan.arms.repository.di.module

import com.drabevan.arms.repository.http.listener.GlobalResponseErrorListener
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The repository options the [com.drabevan.arms.repository.base.IRepositoryConfiguration]s set:
 * base URL, Gson/OkHttp/Retrofit hooks, Room settings and the global error listener.
 * One instance per process: the first builder given to [getInstance] decides it.
 */
class RepositoryConfigModule private constructor(builder: Companion.Builder) {

    private val mBaseUrl: HttpUrl? = builder.baseUrl
    private val mGsonConfiguration: ClientModule.GsonConfiguration? = builder.gsonConfiguration
    private val mOkhttpConfiguration: ClientModule.OkhttpConfiguration? = builder.okhttpConfiguration
    private val mRetrofitConfiguration: ClientModule.RetrofitConfiguration? = builder.retrofitConfiguration
    /**
     * toList copies the list, so configurations added to the builder afterwards do not reach this
     * module.
     */
    private val mRoomConfiguration: List<DatabaseModule.RoomConfiguration> = builder.roomConfigurations.toList()
    private val mErrorListener: GlobalResponseErrorListener? = builder.responseErrorListener

    /** The configured base URL, or [DEFAULT_BASE_URL] when none was set. */
    fun provideBaseUrl(): HttpUrl = mBaseUrl ?: DEFAULT_BASE_URL.toHttpUrl()

    fun provideGsonConfiguration(): ClientModule.GsonConfiguration? = mGsonConfiguration

    fun provideOkhttpConfiguration(): ClientModule.OkhttpConfiguration? = mOkhttpConfiguration

    fun provideRetrofitConfiguration(): ClientModule.RetrofitConfiguration? = mRetrofitConfiguration

    fun provideRoomConfiguration(): List<DatabaseModule.RoomConfiguration> =
        mRoomConfiguration.ifEmpty { listOf(DatabaseModule.RoomConfiguration.EMPTY) }

    fun provideResponseErrorListener(): GlobalResponseErrorListener =
        mErrorListener ?: GlobalResponseErrorListener.EMPTY

    companion object {
        /** Used only when no configuration gives a base URL; Retrofit needs one to build. */
        const val DEFAULT_BASE_URL = "http://localhost/"

        @Volatile
        private var instance: RepositoryConfigModule? = null

        @JvmStatic
        fun getInstance(builder: Builder): RepositoryConfigModule =
            instance ?: synchronized(this) {
                // If a first call used a builder with no base URL, a later call with a builder
                // that has one still returns the localhost default.
                instance ?: RepositoryConfigModule(builder).also { instance = it }
            }

        class Builder {
            /**
             * This is a public var, so setting it directly skips the blank check in
             * baseUrl(String).
             */
            var baseUrl: HttpUrl? = null
            var gsonConfiguration: ClientModule.GsonConfiguration? = null
            var okhttpConfiguration: ClientModule.OkhttpConfiguration? = null
            var retrofitConfiguration: ClientModule.RetrofitConfiguration? = null
            val roomConfigurations: MutableList<DatabaseModule.RoomConfiguration> = ArrayList()
            var responseErrorListener: GlobalResponseErrorListener? = null

            fun baseUrl(baseUrl: String): Builder {
                // A blank string such as "  " fails here with IllegalArgumentException; a
                // non-blank but malformed URL fails on the next line, in toHttpUrl.
                require(baseUrl.isNotBlank()) { "BaseUrl can not be empty" }
                this.baseUrl = baseUrl.toHttpUrl()
                return this
            }

            fun gsonConfiguration(gsonConfiguration: ClientModule.GsonConfiguration): Builder {
                // Setting a hook again replaces the earlier one, so only one of each kind is kept.
                this.gsonConfiguration = gsonConfiguration
                return this
            }

            fun okhttpConfiguration(okhttpConfiguration: ClientModule.OkhttpConfiguration): Builder {
                this.okhttpConfiguration = okhttpConfiguration
                return this
            }

            fun retrofitConfiguration(retrofitConfiguration: ClientModule.RetrofitConfiguration): Builder {
                this.retrofitConfiguration = retrofitConfiguration
                return this
            }

            fun roomConfiguration(roomConfiguration: DatabaseModule.RoomConfiguration): Builder {
                // Unlike the single hooks, each call adds another entry.
                roomConfigurations.add(roomConfiguration)
                return this
            }

            fun responseErrorListener(listener: GlobalResponseErrorListener): Builder {
                // Replaces any listener set earlier.
                this.responseErrorListener = listener
                return this
            }
        }
    }
}
