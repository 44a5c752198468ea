/*
 * Forwards analytics calls from static entry points to whichever StatisticsStrategy was last
 * registered, held in one shared nullable field. Call register before init and before any
 * tracking: until a strategy is registered, every call does nothing and getPresetProperties
 * returns an empty JSONObject. The deprecated overloads without an event id pass "-1" as the id to
 * the strategy's id-taking methods, never to its deprecated ones.
 */
package com.evririo.aqara.statistics

import android.content.Context
import android.webkit.WebView
import kotlin.ReplaceWith
import kotlin.jvm.JvmStatic
import org.json.JSONObject

object Statistics {
    private var statisticsStrategy: StatisticsStrategy? = null

    @JvmStatic
    fun register(statisticsStrategy: StatisticsStrategy) {
        // Each call replaces the previous strategy, so only one backend receives events at a time.
        this.statisticsStrategy = statisticsStrategy
    }

    @JvmStatic
    fun init(context: Context) {
        statisticsStrategy?.init(context)
    }

    @JvmStatic
    @Deprecated(message = "use trackEvent with eventId", replaceWith = ReplaceWith("Statistics.trackEvent(eventName: String, eventId: String)"))
    fun trackEvent(eventName: String) {
        // The "-1" id marks events sent through the legacy overloads.
        statisticsStrategy?.trackEvent(eventName, "-1")
    }

    @JvmStatic
    @Deprecated(message = "use trackEvent with eventId", replaceWith = ReplaceWith("Statistics.trackEvent(eventName: String, properties: JSONObject, eventId: String)"))
    fun trackEvent(eventName: String, properties: JSONObject) {
        statisticsStrategy?.trackEvent(eventName, properties, "-1")
    }

    @JvmStatic
    @Deprecated(message = "use trackEvent with eventId", replaceWith = ReplaceWith("Statistics.trackEvent(eventName: String, property: String, value: String, eventId: String)"))
    fun trackEvent(eventName: String, property: String, value: String) {
        statisticsStrategy?.trackEvent(eventName, property, value, "-1")
    }

    @JvmStatic
    fun trackEvent(eventName: String, eventId: String) {
        statisticsStrategy?.trackEvent(eventName, eventId)
    }

    @JvmStatic
    fun trackEvent(eventName: String, properties: JSONObject, eventId: String) {
        statisticsStrategy?.trackEvent(eventName, properties, eventId)
    }

    @JvmStatic
    fun trackEvent(eventName: String, property: String, value: String, eventId: String) {
        statisticsStrategy?.trackEvent(eventName, property, value, eventId)
    }

    @JvmStatic
    fun getPresetProperties(): JSONObject {
        // Falls back to a new empty JSONObject both when no strategy is registered and when the
        // strategy returns null, so callers never receive null.
        return statisticsStrategy?.getPresetProperties()?:JSONObject()
    }

    @JvmStatic
    fun enableStatistics(isEnable: Boolean) {
        statisticsStrategy?.enableStatistics(isEnable)
    }
    @JvmStatic
    fun login(userId: String) {
        // This entry point requires a non-null userId, although the strategy's login accepts null.
        statisticsStrategy?.login(userId)
    }

    @JvmStatic
    fun enableAutoTrackFragment(clazz: Class<*>) {
        statisticsStrategy?.enableAutoTrackFragment(clazz)
    }

    @JvmStatic
    fun showUpWebView(webView: WebView, isSupportJellyBean: Boolean) {
        statisticsStrategy?.showUpWebView(webView, isSupportJellyBean)
    }

    @JvmStatic
    fun trackInstallation() {
        statisticsStrategy?.trackInstallation()
    }
}
