/*
 * Declares the backend contract that Statistics delegates to: setup, event tracking, preset
 * properties, an on/off switch, user login, fragment auto-tracking, WebView handling and install
 * tracking. Statistics never calls the three deprecated overloads; it substitutes "-1" as the id
 * instead.
 */
package com.evririo.aqara.statistics

import android.content.Context
import android.webkit.WebView
import kotlin.ReplaceWith
import org.json.JSONObject

interface StatisticsStrategy {
    fun init(context: Context)
    @Deprecated(message = "move to trackEvent with eventId", replaceWith = ReplaceWith("trackEvent(eventName: String, eventId: String)"))
    fun trackEvent(eventName: String)
    fun trackEvent(eventName: String, eventId: String)
    @Deprecated(message = "move to trackEvent with eventId", replaceWith = ReplaceWith("trackEvent(eventName: String, properties: JSONObject, eventId: String)"))
    fun trackEvent(eventName: String, properties: JSONObject?)
    fun trackEvent(eventName: String, properties: JSONObject?, eventId: String)
    @Deprecated(message = "move to trackEvent with eventId", replaceWith = ReplaceWith("trackEvent(eventName: String, property: String, value: String, eventId: String)"))
    fun trackEvent(eventName: String, property: String, value: String)
    fun trackEvent(eventName: String, property: String, value: String, eventId: String)
    /**
     * Statistics.getPresetProperties replaces a null result here with an empty JSONObject.
     */
    fun getPresetProperties(): JSONObject?
    fun enableStatistics(isEnable: Boolean)
    fun login(userId: String?)
    fun enableAutoTrackFragment(clazz: Class<*>)
    fun showUpWebView(webView: WebView, isSupportJellyBean: Boolean)
    fun trackInstallation()
}
