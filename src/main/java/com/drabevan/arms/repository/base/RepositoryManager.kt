/*
 * Holds one process-wide manager that hands out Retrofit service proxies and Room databases,
 * creating each only once and caching it. Each cache comes from the injected Cache.Factory on
 * first request and is keyed by class name. Lookup and creation run while holding a lock on that
 * cache, so concurrent callers for the same class get the same instance. Before a Room database is
 * built, its builder passes through every RoomConfiguration in list order.
 */
package com.drabevan.arms.repository.base

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.drabevan.arms.cache.base.Cache
import com.drabevan.arms.cache.base.CacheType
import com.drabevan.arms.repository.di.module.DatabaseModule
import kotlin.jvm.JvmStatic
import retrofit2.Retrofit

class RepositoryManager private constructor(
    var mApplication: Application,
    val mRetrofit: Retrofit,
    val mCacheFactory: Cache.Factory,
    val mRoomConfiguration: List<DatabaseModule.RoomConfiguration>
) : IRepositoryManager {

    /**
     * Both caches stay null until the first request of their kind.
     */
    private var mRetrofitServiceCache: Cache<String, Any>? = null
    private var mRoomDatabaseCache: Cache<String, Any>? = null

    override fun <T> obtainRetrofitService(service: Class<T>): T {
        // Retrofit service cache manager
        if (this.mRetrofitServiceCache == null){
            // Built from the factory with the Retrofit service cache type on the first call only.
            mRetrofitServiceCache = mCacheFactory.build(CacheType.RETROFIT_SERVICE_CACHE) as Cache<String, Any>
        }
        // Keeps the cache in a local val so it can be the lock object. If it is still null, this
        // throws IllegalArgumentException with the given message.
        val retrofitService = requireNotNull(mRetrofitServiceCache) {
            "Cannot return null from a Cache.Factory#build(int) method"
        }
        synchronized(retrofitService){
            // Key is the interface's fully qualified name, so each interface gets one proxy.
            var serviceInstance = mRetrofitServiceCache?.get(service.name)
            if (serviceInstance == null){
                // Retrofit.create builds a dynamic proxy implementing the interface.
                serviceInstance = mRetrofit.create(service)
                mRetrofitServiceCache?.put(service.name, serviceInstance!!)
            }
            return serviceInstance!! as T
        }
    }

    override fun <DB : RoomDatabase> obtainRoomDatabase(
        database: Class<DB>, dbName: String
    ): DB {
        if (mRoomDatabaseCache == null){
            this.mRoomDatabaseCache = mCacheFactory.build(CacheType.ROOM_DATABASE_CACHE_TYPE) as Cache<String, Any>
        }
        val roomDatabaseCache = requireNotNull(mRoomDatabaseCache) {
            "Cannot return null from a Cache.Factory#build(int) method"
        }
        synchronized(roomDatabaseCache){
            // Key is the database class name alone. A later call for the same class with a
            // different dbName returns the instance already built.
            var databaseInstance = mRoomDatabaseCache?.get(database.name) as RoomDatabase?
            if (databaseInstance == null){
                val builder = Room.databaseBuilder(mApplication, database, dbName)
                // Each configuration may change the builder before build(). With an empty list,
                // Room's defaults apply.
                for (configuration in mRoomConfiguration) {
                    configuration.configRoom(mApplication, builder, dbName)
                }
                databaseInstance = builder.build()
                mRoomDatabaseCache?.put(database.name, databaseInstance as RoomDatabase)
            }
            // Unchecked cast back to the caller's type.
            return databaseInstance!! as DB
        }
    }

    override fun clearAllCache() {

    }

    override fun getContext(): Context {
        return mApplication as Context
    }

    companion object{
        private var instance: RepositoryManager? = null
        @JvmStatic
        fun getInstance(
            mApplication: Application,
            mRetrofit: Retrofit,
            mCacheFactory: Cache.Factory,
            mRoomConfiguration: List<DatabaseModule.RoomConfiguration>
        ): RepositoryManager {
            // Double-checked creation under the companion's lock. After the first call, every call
            // returns that instance and ignores its arguments.
            if (instance == null){
                synchronized(this) {
                    if (instance == null){
                        instance = RepositoryManager(
                            mApplication, mRetrofit, mCacheFactory, mRoomConfiguration
                        )
                    }
                }
            }
            return instance!!
        }
    }
}
