/*
 * Collects IRepositoryConfiguration implementations that are named in the application's manifest
 * meta-data. parse reads each meta-data entry whose String value starts with the given tag and
 * treats the entry's key as a class name. It then instantiates that class by reflection through
 * parseModule. An optional number after the colon sets where the new config goes in the result
 * list.
 */
package com.drabevan.arms.repository.utils

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import com.drabevan.arms.repository.base.IRepositoryConfiguration

/**
 * Repository 配置属性解析
 */

class ManifestParser<CONFIG : IRepositoryConfiguration>(
    private val context: Context,
    private val tag:String
){

    fun parse():List<CONFIG>{
        val configList = ArrayList<CONFIG>()
        try {
            val info = context.packageManager
                .getApplicationInfo(context.packageName,PackageManager.GET_META_DATA)
            // With no meta-data at all the list comes back empty instead of failing.
            info.metaData ?: return configList
            info.metaData.keySet().forEach {
                val data = info.metaData.get(it)
                if (data is String){
                    val params = data.split(":")
                    if (params.isNotEmpty() && tag == params.first()){
                        // A value of "tag:0" gives index 0, so the config goes to the front; "tag"
                        // alone or "tag:x" gives -1, which means append.
                        val index = if (params.size > 1){ params[1].toIntOrNull()?:-1 }else -1
                        Log.d("Repository ---> ", "Find ConfigRepository in [%s]".format(it) + " " + index)
                        // An index at or past the current size also appends, so with two configs
                        // already found, "tag:5" lands third; positions count only the entries
                        // parsed so far, in key iteration order.
                        if (index < 0 || index >= configList.size){
                            configList.add(parseModule<CONFIG>(it))
                        }else{
                            configList.add(index,parseModule<CONFIG>(it))
                        }
                    }
                }
            }
        }catch (e:PackageManager.NameNotFoundException){
            throw RuntimeException("Unable to find metadata to parse ConfigRepository",e)
        }

        return configList
    }

    private fun <CONFIG:IRepositoryConfiguration> parseModule(className:String):CONFIG{
        val clz: Class<*>
        try {
            clz = Class.forName(className)
        }catch (e:ClassNotFoundException){
            throw IllegalArgumentException("Unable to find ConfigRepository implementation", e)
        }
        val config: Any
        try {
            // The class needs an accessible no-argument constructor; both reflection failures are
            // rethrown as a RuntimeException that names the class.
            config = clz.newInstance()
        }catch (e: InstantiationException){
            throw RuntimeException("Unable to instantiate ConfigRepository implementation for $clz", e)
        }catch (e: IllegalAccessException){
            throw RuntimeException("Unable to instantiate ConfigRepository implementation for $clz", e)
        }

        if (config is IRepositoryConfiguration){
            return config as CONFIG
        }else{
            throw RuntimeException("ConfigRepository :$config must implements IRepositoryConfiguration")
        }
    }
}
