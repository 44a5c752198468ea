/*
 * Sends access-flow analytics through Statistics.trackEvent, each event under a fixed name. Each
 * event with a payload builds a new JSONObject on every call. The click, start and result events
 * add the current userId from LumiConfigWrapper; the plain scan and search events send no payload.
 * The two trackAccessResultEvent overloads share one event name, and the longer one also adds
 * errorCode and errorMsg.
 */
package com.drabevan.moudle.access.utils

import com.drabevan.external.LumiConfigWrapper
import com.evririo.aqara.statistics.Statistics
import org.json.JSONObject

object StatisticsUtils {
    fun trackAccessClickEvent() {
        val jsonObject = JSONObject()
        jsonObject.put("userId", LumiConfigWrapper.userId)
        // The backslash escapes the dollar signs, so the event name keeps literal $ separators
        // instead of being read as a string template.
        Statistics.trackEvent("Device\$Access\$Click", jsonObject)
    }

    fun trackAccessStartEvent() {
        val jsonObject = JSONObject()
        jsonObject.put("userId", LumiConfigWrapper.userId)
        Statistics.trackEvent("Device\$Access\$Start", jsonObject)
    }

    fun trackAccessScanEvent() {
        Statistics.trackEvent("Device\$Access\$Scan")
    }

    fun trackAccessScanResultEvent(deviceName: String?, result: Int) {
        val jsonObject = JSONObject()
        // A null deviceName leaves the key out, because JSONObject.put removes the mapping when
        // given null.
        jsonObject.put("deviceName", deviceName)
        jsonObject.put("result", result)
        Statistics.trackEvent("Device\$Access\$ScanResult", jsonObject)
    }

    fun trackAccessSearchEvent() {
        Statistics.trackEvent("Device\$Access\$Search")
    }

    fun trackAccessSearchResultEvent(keyWord: String, resultCount: Int) {
        val jsonObject = JSONObject()
        jsonObject.put("keyWord", keyWord)
        jsonObject.put("resultCount", resultCount)
        Statistics.trackEvent("Device\$Access\$SearchResult", jsonObject)
    }

    fun trackAccessSwitchEvent(type: Int, source: Int) {
        val jsonObject = JSONObject()
        jsonObject.put("type", type)
        jsonObject.put("source", source)
        Statistics.trackEvent("Device\$Access\$Switch", jsonObject)
    }


    fun trackAccessResultEvent(result: Int, model: String?) {
        val jsonObject = JSONObject()
        jsonObject.put("userId", LumiConfigWrapper.userId)
        // As with deviceName above, a null model or errorMsg drops that key from the payload.
        jsonObject.put("deviceModel", model)
        jsonObject.put("result", result)
        Statistics.trackEvent("Device\$Access\$Result", jsonObject)
    }

    fun trackAccessResultEvent(result: Int, errorCode: Int, model: String?, errorMsg: String?) {
        val jsonObject = JSONObject()
        jsonObject.put("userId", LumiConfigWrapper.userId)
        jsonObject.put("deviceModel", model)
        jsonObject.put("result", result)
        jsonObject.put("errorCode", errorCode)
        jsonObject.put("errorMsg", errorMsg)
        Statistics.trackEvent("Device\$Access\$Result", jsonObject)
    }

}
