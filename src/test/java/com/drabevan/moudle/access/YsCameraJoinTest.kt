/*
 * Drives YsAccessViewModel through a camera join while the app's request domain points at a local
 * JsonServer that replies with JSON files written by serve. setUp starts the server and stores its
 * base URL as app.server and in the user session. It then releases and re-inits LumiHelper and
 * sets the core manager's base URL, because the domain from an earlier start would otherwise stay
 * in place. tearDown releases the SDK, stops the server and clears the property. The view model's
 * LiveData is polled with the main looper drained, because its results are posted back rather than
 * returned.
 */
package com.drabevan.moudle.access

import android.app.Application
import android.os.Looper
import com.drabevan.control.sylera.manager.LumiHelper
import com.drabevan.control.sylera.manager.LumiUserManager
import com.drabevan.moudle.access.viewmodel.YsAccessViewModel
import com.ixrotec.common.ApplicationUtils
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
import standin.server.JsonServer
import java.io.File

/** The EZVIZ camera join against the server stand-in and the EZVIZ SDK stand-in (no camera present). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class YsCameraJoinTest {
    /**
     * A fresh folder for each test serves as the server's file root and is deleted afterwards.
     */
    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var server: JsonServer

    @Before
    fun setUp() {
        ApplicationUtils.init(RuntimeEnvironment.getApplication())
        server = JsonServer(tmp.root, 0)
        System.setProperty("app.server", server.start())
        // appRequestDomain takes the server URL so session-scoped requests reach it. userId, token
        // and positionId fill in a logged-in session.
        LumiUserManager.getInstance().putUserInfo(LvmiUserData().apply {
            appRequestDomain = System.getProperty("app.server"); baseH5Url = "https://h5.app.example/"; userId = "u1"; token = "t1"; positionId = "home"
        })
        // Releasing before init makes the SDK start again inside this test's session instead of
        // keeping an earlier one.
        LumiHelper.getInstance().release()
        LumiHelper.getInstance().initlumiSDk()
        // the SDK keeps the domain of its first start; this run's server is set the SDK's way
        com.drabevan.external.LumiCoreManager.getInstance().setBaseUrl(System.getProperty("app.server")!!)
    }

    @After
    fun tearDown() {
        // Releasing here lets the next test's init start from scratch.
        LumiHelper.getInstance().release()
        server.stop()
        System.clearProperty("app.server")
    }

    /**
     * Writes the reply to path plus ".json" under the server root, where path is the request path
     * without its leading slash.
     */
    private fun serve(path: String, json: String) {
        val f = File(tmp.root, "$path.json")
        f.parentFile!!.mkdirs()
        f.writeText(json)
    }

    /**
     * Polls for up to 5 s, draining the main looper every 20 ms so posted LiveData updates land.
     * It returns quietly on timeout, so the assertion after each call is what fails.
     */
    private fun waitFor(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!cond() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun anUnboundOfflineCameraAsksForWifiAndTheHotspotStepReportsItsFailure() {
        // A false bindingState result marks the camera as unbound, and the token reply lets the
        // flow go on to the network check with no camera reachable.
        serve("app/v1.0/lumi/app/yscamera/bindingState", """{"code":0,"message":"","result":false}""")
        serve("app/v1.0/lumi/app/yscamera/accessToken", """{"code":0,"message":"","result":{"accessToken":"at-1","expireTime":1}}""")
        val vm = YsAccessViewModel()
        vm.init("SN1", "CODE1", YsAccessViewModel.BOX_CAMERA_MODEL)
        vm.queryDeviceInfoInAqara()
        waitFor { vm.currentStateLiveData.value == YsAccessViewModel.YsStateEnum.NO_CONNECT_WIFI }
        assertEquals(YsAccessViewModel.YsStateEnum.NO_CONNECT_WIFI, vm.currentStateLiveData.value)

        vm.routerWifiName = "home-wifi"
        vm.routerWifiPwd = "secret"
        // With router credentials set, auto AP configuration is tried. With no camera hotspot
        // present, it must report an API error with errorCode 100 instead of leaving the LiveData
        // unset.
        vm.configuratorApAccessByAuto()
        waitFor { vm.wifiConfigRespondLiveData.value?.isApiError == true }
        assertTrue(vm.wifiConfigRespondLiveData.value!!.isApiError)
        assertEquals(100, vm.wifiConfigRespondLiveData.value!!.errorCode)
    }
}
