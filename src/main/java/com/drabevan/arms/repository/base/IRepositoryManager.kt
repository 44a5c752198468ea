/*
 * Contract for a repository entry point that hands out the Context, Room databases and Retrofit
 * services by class, and clears caches.
 */
package com.drabevan.arms.repository.base

import android.content.Context
import androidx.room.RoomDatabase

interface IRepositoryManager{
    fun getContext(): Context
    fun <DB : RoomDatabase> obtainRoomDatabase(database: Class<DB>, dbName: String): DB
    fun <T> obtainRetrofitService(service: Class<T>): T
    fun clearAllCache()
}
