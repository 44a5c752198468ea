/*
 * Robolectric test of LumiHelper.startDeviceWarningCheck. For each model and reading, check writes
 * the reply the local JsonServer gives for v3.0/open/api, runs the check and returns the
 * WarningResult passed to the callback. The immediate IO scheduler makes the request run at once,
 * and idling the main looper delivers the callback, so check can read the result straight
 * afterwards. setUp stores a user with token, app id, app key and position.
 */
package com.drabevan.control.sylera

import android.app.Application
import android.os.Looper
import com.drabevan.control.sylera.http.ApiLmUtil
import com.drabevan.control.sylera.manager.LumiHelper
import com.drabevan.control.sylera.manager.LumiUserManager
import com.drabevan.control.sylera.model.WarningResult
import com.ixrotec.common.ApplicationUtils
import com.ixrotec.common.CommonCallBack
import com.ixrotec.common.bean.LvmiUserData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import rx.plugins.RxJavaHooks
import rx.schedulers.Schedulers
import standin.server.JsonServer
import java.io.File

/** LumiHelper's alarm rules over the device cloud's intent API, served by the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LumiHelperAlarmTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var server: JsonServer

    @Before
    fun setUp() {
        ApplicationUtils.init(RuntimeEnvironment.getApplication())
        // Without this hook the request would run on a background thread and the result would not
        // be ready after idle.
        RxJavaHooks.setOnIOScheduler { Schedulers.immediate() }
        server = JsonServer(tmp.root, 0)
        System.setProperty("app.server", server.start())
        // Reset after app.server is set, at the start of each test.
        ApiLmUtil.reset()
        LumiUserManager.getInstance().putUserInfo(LvmiUserData().apply {
            userId = "u1"; accessToken = "t1"; appId = "a1"; appKey = "k1"; positionId = "home"
        })
    }

    @After
    fun tearDown() {
        RxJavaHooks.reset()
        server.stop()
        System.clearProperty("app.server")
    }

    /**
     * Only the reading changes between calls; the subject is always d1 and the resource id x.
     */
    private fun check(model: String, value: String): WarningResult {
        File(tmp.root, "v3.0/open").mkdirs()
        File(tmp.root, "v3.0/open/api.json").writeText(
            """{"code":0,"result":[{"subjectId":"d1","resourceId":"x","value":"$value","timeStamp":7}]}""")
        var got: WarningResult? = null
        // Only onSuccess is overridden, so got stays null if no success arrives.
        LumiHelper.getInstance().startDeviceWarningCheck(model, "d1", object : CommonCallBack<WarningResult> {
            override fun onSuccess(t: WarningResult) {
                got = t
            }
        })
        shadowOf(Looper.getMainLooper()).idle()
        // Fails with a NullPointerException when onSuccess was not called by the time the looper
        // is idle.
        return got!!
    }

    @Test
    fun smokeAndGasReadingsRaiseAlarmsByTheirOwnRules() {
        // For the smoke model, a reading of 1 alarms and 0 does not.
        assertTrue(check("lumi.sensor_smoke.acn03", "1").isWarning)
        assertEquals(false, check("lumi.sensor_smoke.acn03", "0").isWarning)
        // For the gas model, 5 stays quiet and 6 alarms, so its rule differs from smoke's.
        assertEquals(false, check("lumi.sensor_gas.acn02", "5").isWarning)
        assertTrue(check("lumi.sensor_gas.acn02", "6").isWarning)
        val request = server.requests.last()
        // The check is a POST to v3.0/open/api with the query.resource.value method.
        assertTrue(request, request.startsWith("POST /v3.0/open/api") && request.contains("query.resource.value"))
    }
}
