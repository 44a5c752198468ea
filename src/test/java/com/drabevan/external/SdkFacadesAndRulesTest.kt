/*
 * Exercises the push and analytics facades, the Gson setup that the repository configuration
 * installs, and the format and date helpers, each through its public singleton or static entry.
 * App push flows from PushDispatch to every callback registered on PushManager. Core push arrives
 * as a "LUMI@"-prefixed Base64 JSON string at LumiCorePushManager and reaches CorePushManager
 * callbacks only after AppManager and Jsons have been initialised. Statistics calls are captured
 * by a dynamic proxy so that the forwarded method names and arguments can be compared. The
 * callbacks and strategy registered here are process-wide singletons' state; the core callback is
 * never removed.
 */
package com.drabevan.external

import android.app.Application
import android.content.Context
import android.util.Base64
import com.drabevan.api.push.IPushCallBack
import com.drabevan.api.push.Push
import com.drabevan.api.push.PushDispatch
import com.drabevan.api.push.PushManager
import com.drabevan.arms.lifecycle.delegate.AppManager
import com.drabevan.arms.repository.di.module.RepositoryConfigModule
import com.drabevan.external.core.config.RepositoryConfiguration
import com.drabevan.external.http.ApiResponseWithJava
import com.drabevan.external.http.exception.ApiException
import com.drabevan.external.utils.DateUtil
import com.drabevan.external.utils.FormatUtils
import com.drabevan.external.utils.json.GsonStrategy
import com.drabevan.external.utils.json.Jsons
import com.evririo.aqara.statistics.Statistics
import com.evririo.aqara.statistics.StatisticsStrategy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy
import java.util.TimeZone
import com.drabevan.external.manager.push.IPushCallBack as CoreCallBack
import com.drabevan.external.manager.push.Push as CorePush
import com.drabevan.external.manager.push.PushManager as CorePushManager

/**
 * Target with non-null Kotlin properties; the SDK's Gson must fill in "", 0 and an empty list when
 * the JSON holds null, or holds an object where an array belongs.
 */
private class Row(val name: String, val size: Long, val list: List<String>)

/** Push and analytics facades, and the rules the HTTP stack and UI rest on. */
@RunWith(RobolectricTestRunner::class)
class SdkFacadesAndRulesTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Test
    fun pushFacade_fansOutToEachCallbackOnce_andDecodesCoreMessages() {
        val seen = mutableListOf<String>()
        val callback = object : IPushCallBack {
            override fun onMessage(context: Context, message: Push.Message) {
                seen += message.type
            }
        }
        // The same callback is added twice, yet seen ends with a single "alarm", so a duplicate
        // add must not double the delivery.
        PushManager.getInstance().addPushCallBack(callback)
        PushManager.getInstance().addPushCallBack(callback)
        PushDispatch.getInstance().onMessage(app, Push.Message(type = "alarm"))
        // After removal, the "dropped" message must reach no one, which keeps seen at one entry.
        PushManager.getInstance().removePushCallBack(callback)
        PushDispatch.getInstance().onMessage(app, Push.Message(type = "dropped"))
        assertEquals(listOf("alarm"), seen)

        // Both are set before the core push path runs, with GsonStrategy as the Jsons backend used
        // for decoding.
        AppManager.instance.init(app)
        Jsons.init(GsonStrategy())
        val core = mutableListOf<CorePush.Message>()
        CorePushManager.getInstance().addPushCallBack(object : CoreCallBack {
            override fun onMessage(context: Context, message: CorePush.Message) {
                core += message
            }
        })
        val json = """{"type":"resource_report","result":{"did":"d1"}}"""
        // NO_WRAP keeps the Base64 on one line after the "LUMI@" prefix; the JSON inside carries
        // the type and a nested result object.
        LumiCorePushManager.getInstance().onMessage("LUMI@" + Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP))
        // A string without the prefix is ignored rather than thrown on, so core.size stays at 1.
        LumiCorePushManager.getInstance().onMessage("not a message")
        assertEquals(1, core.size)
        assertEquals("resource_report", core[0].type)
        // The nested result object reaches the callback as a string, which JSONObject parses again
        // to read "did".
        assertEquals("d1", JSONObject(core[0].result).getString("did"))
    }

    @Test
    fun statisticsFacade_dropsEventsUntilRegistered_thenForwards() {
        val calls = mutableListOf<List<Any?>>()
        // Every interface call is recorded as its method name followed by its arguments; returning
        // null is enough for the methods the test calls.
        val strategy = Proxy.newProxyInstance(
            StatisticsStrategy::class.java.classLoader, arrayOf(StatisticsStrategy::class.java)
        ) { _, method, args -> calls += listOf(method.name) + (args?.toList() ?: emptyList()); null } as StatisticsStrategy

        // Sent before any strategy is registered, so it must not appear in calls at all.
        Statistics.trackEvent("Device\$Access\$Click", "1")
        Statistics.register(strategy)
        Statistics.trackEvent("Device\$Access\$Start", "2")
        // The deprecated three-argument overload is forwarded with "-1" appended as a last
        // argument, as the expected list shows.
        @Suppress("DEPRECATION")
        Statistics.trackEvent("Device\$Access\$Scan", "model", "lumi.x")

        assertEquals(
            listOf(
                listOf("trackEvent", "Device\$Access\$Start", "2"),
                listOf("trackEvent", "Device\$Access\$Scan", "model", "lumi.x", "-1")
            ), calls
        )
    }

    /**
     * applyOptions has to set gsonConfiguration on the builder, or the !! fails; the Gson is then
     * built from whatever configGson adds.
     */
    private fun sdkGson(): Gson {
        val builder = RepositoryConfigModule.Companion.Builder()
        RepositoryConfiguration().applyOptions(app, builder)
        return GsonBuilder().also { builder.gsonConfiguration!!.configGson(app, it) }.create()
    }

    @Test
    fun gsonDefaults_unwrapResults_defaultNulls_andTurnErrorCodesIntoApiExceptions() {
        val gson = sdkGson()
        val type = object : TypeToken<ApiResponseWithJava<Map<String, Any>>>() {}.type
        // Code 0 maps to SUCCESS, result becomes data, and Gson reads the untyped number 1 into
        // the map as the Double 1.0.
        val ok: ApiResponseWithJava<Map<String, Any>> = gson.fromJson("""{"code":0,"requestId":"r","result":{"a":1}}""", type)
        assertEquals(ApiResponseWithJava.Status.SUCCESS, ok.status)
        assertEquals(1.0, ok.data["a"])
        assertEquals("r", ok.requestId)

        // A non-zero code is thrown as ApiException from fromJson itself, carrying the code (302
        // here) in errCode.
        val error = assertThrows(ApiException::class.java) {
            gson.fromJson<ApiResponseWithJava<Map<String, Any>>>("""{"code":302,"message":"expired"}""", type)
        }
        assertEquals(302, error.errCode)

        val row = gson.fromJson("""{"name":null,"size":null,"list":{}}""", Row::class.java)
        assertEquals("", row.name)
        assertEquals(0L, row.size)
        assertTrue(row.list.isEmpty())
    }

    @Test
    fun gsonDefaults_readListsFromArrays() {
        // A real array still fills the list in order.
        assertEquals(listOf("a", "b"), sdkGson().fromJson("""{"name":"n","size":1,"list":["a","b"]}""", Row::class.java).list)
    }

    @Test
    fun formatUtils_checkInputsByTheirRules() {
        assertTrue(FormatUtils.isEmail("a.b@example.com"))
        assertFalse(FormatUtils.isEmail("a.b@"))
        assertTrue(FormatUtils.isInteger("42"))
        // Both a leading zero and 2147483647 are rejected, so isInteger is stricter than plain Int
        // parsing.
        assertFalse(FormatUtils.isInteger("042"))
        assertFalse(FormatUtils.isInteger("2147483647"))
        // Letters with digits pass, while eight digits alone fail.
        assertTrue(FormatUtils.isPasswordFormatValid("abc12345"))
        assertFalse(FormatUtils.isPasswordFormatValid("12345678"))
        assertTrue(FormatUtils.isChiMobileNO("13800138000"))
        assertTrue(FormatUtils.isContainChinese("房间A"))
        // A whole float loses its ".0"; formatDouble returns -1.0 for text it cannot parse.
        assertEquals("3", FormatUtils.formatFloatWithoutZero(3.0f))
        assertEquals(-1.0, FormatUtils.formatDouble("x"), 0.0)
        // Kolkata's +5:30 offset comes back as decimal hours with a sign, "+5.5".
        assertEquals("+5.5", FormatUtils.getCurrentTimezoneOffset(TimeZone.getTimeZone("Asia/Kolkata")))
    }

    @Test
    fun dateUtil_formatsCountdownsTimeZonesAndRelativeTimes() {
        // 3,723,456 ms is 1 h, 2 min and 3.456 s, giving hours, unpadded minutes, two-digit
        // seconds, and hundredths 45.
        assertEquals("1:2:03:45", DateUtil.getCountDownTimeWithHour(3_723_456))
        // 75 minutes stay as "75:00"; the minute form does not carry over into hours.
        assertEquals("75:00", DateUtil.getCountDownTimeWithMinute(75 * 60_000L))
        // Decimal hours become GMT±hh:mm, so 4.5 gives +04:30 and -3.5 gives -03:30; non-numeric
        // input comes back unchanged.
        assertEquals("GMT+04:30", DateUtil.parseCloudTimeZoneToDetail("4.5"))
        assertEquals("GMT-03:30", DateUtil.parseCloudTimeZoneToDetail("-3.5"))
        assertEquals("x", DateUtil.parseCloudTimeZoneToDetail("x"))
        assertEquals("40分钟以上", DateUtil.getTimeMinute(2700))
        // getTimeTag takes epoch seconds, hence the division by 1000, whereas isToday takes
        // milliseconds.
        assertEquals("刚刚", DateUtil.getTimeTag(System.currentTimeMillis() / 1000))
        assertTrue(DateUtil.isToday(System.currentTimeMillis()))
    }
}
