// Stand-in for the ring vendor SDK (com.obdevex, not served by any registry): only the members the code calls.
package com.obdevex.ringsdk.base

import com.obdevex.ringsdk.bean.The3rdAuthInfo

/**
 * The SDK's small store: third-party service details, their update times and the MACs cleared for
 * each paid function. Kept for the life of the process, so each start asks the server again.
 */
object LocalSave {
    var appVersion: String = ""
    var appName: String = ""
    var region: String = ""

    private val ecgAuthInfo = mutableListOf<The3rdAuthInfo>()
    private val moodAuthInfo = mutableListOf<The3rdAuthInfo>()
    private val gluAuthInfo = mutableListOf<The3rdAuthInfo>()
    private var ecgAuthInfoUpdateTime = 0L
    private var moodAuthInfoUpdateTime = 0L
    private var gluAuthInfoUpdateTime = 0L
    private var the3rdAuthInfoUpdateTime = 0L

    var ecgMacList: MutableList<String> = mutableListOf()
    var moodMacList: MutableList<String> = mutableListOf()
    var gluMacList: MutableList<String> = mutableListOf()

    fun getEcgAuthInfo(): MutableList<The3rdAuthInfo> = ecgAuthInfo
    fun getMoodAuthInfo(): MutableList<The3rdAuthInfo> = moodAuthInfo
    fun getGluAuthInfo(): MutableList<The3rdAuthInfo> = gluAuthInfo

    fun getEcgAuthInfoUpdateTime(): Long = ecgAuthInfoUpdateTime
    fun setEcgAuthInfoUpdateTime(time: Long) { ecgAuthInfoUpdateTime = time }
    fun getMoodAuthInfoUpdateTime(): Long = moodAuthInfoUpdateTime
    fun setMoodAuthInfoUpdateTime(time: Long) { moodAuthInfoUpdateTime = time }
    fun getGluAuthInfoUpdateTime(): Long = gluAuthInfoUpdateTime
    fun setGluAuthInfoUpdateTime(time: Long) { gluAuthInfoUpdateTime = time }
    fun getThe3rdAuthInfoUpdateTime(): Long = the3rdAuthInfoUpdateTime
    fun setThe3rdAuthInfoUpdateTime(time: Long) { the3rdAuthInfoUpdateTime = time }
}
