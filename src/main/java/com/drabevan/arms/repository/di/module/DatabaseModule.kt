/*
 * Declares the hook that lets callers change a Room database builder before RepositoryManager
 * builds it. It also provides a default that changes nothing.
 */
package com.drabevan.arms.repository.di.module

import android.content.Context
import androidx.room.RoomDatabase

class DatabaseModule {
    interface RoomConfiguration{

        companion object {
            /**
             * Leaves the builder untouched. Use it where a configuration is required but none is
             * wanted.
             */
            val EMPTY: RoomConfiguration = object : RoomConfiguration{
                override fun configRoom(context: Context, builder: RoomDatabase.Builder<*>, dbName: String) {

                }
            }
        }
        fun configRoom(context: Context, builder: RoomDatabase.Builder<*>, dbName: String="")
    }
}
