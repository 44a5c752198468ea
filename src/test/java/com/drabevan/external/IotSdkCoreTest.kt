/*
 * Robolectric tests of LumiCoreManager. init runs the manifest-registered configurations once
 * until release, initAuth reports a login refusal and clears hasInit, and requests go out signed.
 * A local JsonServer serves JSON files from a temporary folder, and its base URL without the
 * trailing slash goes into each config built by config. setUp and tearDown both release the SDK,
 * so every test starts uninitialised. RxJava 2's IO scheduler is replaced with trampoline, so
 * repository calls run on the test thread.
 */
package com.drabevan.external

import android.app.Application
import com.drabevan.api.push.IPushReport
import com.drabevan.api.push.PushReport
import com.drabevan.arms.lifecycle.delegate.AppManager
import com.drabevan.external.core.auth.OnCoreSDKAuthCallback
import com.drabevan.external.http.interceptor.strategy.DefaultInterceptorStrategy
import com.drabevan.external.manager.session.ILumiUserInfo
import com.drabevan.external.utils.MD5Utils
import com.drabevan.external.utils.json.Jsons
import com.drabevan.module.smart_connect.model.repository.BleAccessDepository
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.JsonServer
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Core SDK lifecycle, manifest configurations and the signed HTTP stack against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class IotSdkCoreTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private lateinit var server: JsonServer
    private lateinit var base: String
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * These id and token values must reappear in the login body and in the signed headers.
     */
    private val user = object : ILumiUserInfo {
        override val userId = "u1"
        override val userToken = "t1"
    }

    /**
     * Only the client id varies, so a second init can show whether the new value was taken.
     */
    private fun config(clientId: String = "cid-1") = LumiCoreManager.LumiCoreSDKConfig.builder()
        .baseUrl(base).appId("app-1").appKey("key-1").userInfo(user).clientId(clientId).build()

    private fun serve(path: String, json: String) = File(tmp.root, "$path.json").apply {
        parentFile!!.mkdirs()
        writeText(json)
    }

    @Before
    fun setUp() {
        LumiCoreManager.getInstance().release(app) // another test class may have left the SDK started
        server = JsonServer(tmp.root, 0)
        // The slash is dropped so that paths such as "$base/app/x" contain no double slash.
        base = server.start().removeSuffix("/")
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        LumiCoreManager.getInstance().release(app)
        RxJavaPlugins.reset()
        server.stop()
    }

    @Test
    fun init_runsManifestConfigurations_reportsClientId_andOnlyOnceUntilReleased() {
        // Collects each client id handed to the push report strategy.
        val reported = mutableListOf<String>()
        PushReport.getInstance().setPushReportStrategy(object : IPushReport {
            override fun pushClientId(clientId: String) {
                reported += clientId
            }
        })
        LumiCoreManager.getInstance().init(app, true, config())

        // ConfigApp ran: the activity registry and the JSON strategy are set up
        assertSame(app, AppManager.instance.app)
        assertTrue(Jsons.isJsonObject("{\"a\":1}"))
        // The client id is reported exactly once by the first init.
        assertEquals(listOf("cid-1"), reported)
        assertEquals("app-1", LumiConfigWrapper.appId)

        // A second init passes false and cid-2, yet clientId stays cid-1 and debuggable stays
        // true, so init is ignored while the SDK is started.
        LumiCoreManager.getInstance().init(app, false, config("cid-2"))
        assertEquals("cid-1", LumiConfigWrapper.clientId)
        assertTrue(LumiConfigWrapper.debuggable)

        LumiCoreManager.getInstance().release(app)
        // After release, init runs fully again and reports cid-2.
        LumiCoreManager.getInstance().init(app, false, config("cid-2"))
        assertEquals(listOf("cid-1", "cid-2"), reported)
    }

    @Test
    fun initAuth_refusedByServer_reportsFailure_andLeavesSdkUninitialised() {
        // The login path answers code 401, so initAuth must take its failure branch.
        serve("app/v1.0/lumi/ctgmanager/account/login", """{"code":401,"message":"account refused"}""")
        // The callback arrives on another thread, so the test waits on a latch with a 10 s limit.
        val done = CountDownLatch(1)
        var failure: Pair<Int, String>? = null
        LumiCoreManager.getInstance().initAuth(app, config(), object : OnCoreSDKAuthCallback {
            override fun onSuccess(authUserId: String, authUserToken: String) = done.countDown()
            override fun onFail(errCode: Int, msg: String) {
                failure = errCode to msg
                done.countDown()
            }
        })
        assertTrue(done.await(10, TimeUnit.SECONDS))
        assertEquals(401 to "account refused", failure)
        // A refusal is not retried: exactly one login request is made.
        val request = server.requests.single()
        assertTrue(request, request.startsWith("POST /app/v1.0/lumi/ctgmanager/account/login "))
        // The login body carries userId as iotAccount and userToken as refreshToken.
        assertTrue(request.contains("\"iotAccount\":\"u1\"") && request.contains("\"refreshToken\":\"t1\""))
        // the flag is cleared on the auth thread just after the callback: give it a moment
        val until = System.currentTimeMillis() + 2000
        while (LumiCoreManager.getInstance().hasInit && System.currentTimeMillis() < until) Thread.sleep(10)
        assertFalse(LumiCoreManager.getInstance().hasInit)
    }

    @Test
    fun initAuth_afterARefusal_asksTheServerAgain() {
        serve("app/v1.0/lumi/ctgmanager/account/login", """{"code":401,"message":"account refused"}""")
        // Each round waits for hasInit to clear before the next, so the second call also starts
        // from an uninitialised SDK.
        repeat(2) {
            val done = CountDownLatch(1)
            LumiCoreManager.getInstance().initAuth(app, config(), object : OnCoreSDKAuthCallback {
                override fun onSuccess(authUserId: String, authUserToken: String) = done.countDown()
                override fun onFail(errCode: Int, msg: String) = done.countDown()
            })
            assertTrue(done.await(10, TimeUnit.SECONDS))
            val until = System.currentTimeMillis() + 2000
            while (LumiCoreManager.getInstance().hasInit && System.currentTimeMillis() < until) Thread.sleep(10)
        }
        // Two requests show that the first refusal is not reused.
        assertEquals(2, server.requests.size)
    }

    @Test
    fun signedRequest_reachesServer_andResponseIsUnwrapped() {
        LumiCoreManager.getInstance().init(app, false, config())
        LumiCoreManager.getInstance().setBaseUrl(base)
        // The server wraps the time in code, requestId and result.
        serve("app/v1.0/lumi/app/time", """{"code":0,"requestId":"r1","result":{"timeStamp":1700000000123}}""")

        // The repository returns the bare timeStamp from result as a Long.
        assertEquals(1700000000123L, BleAccessDepository().getServiceTime().blockingGet())
        assertTrue(server.requests.single().startsWith("GET /app/v1.0/lumi/app/time"))
    }

    @Test
    fun defaultStrategy_signsRequest_andDropsSigningOnlyHeaders() {
        LumiCoreManager.getInstance().init(app, false, config())
        // An extra header added here must appear on every request the strategy signs.
        LumiCoreManager.getInstance().httpExtraConfigManager.addHttpExtraHeader("X-Extra", "1")
        val signed = DefaultInterceptorStrategy().intercept(Request.Builder().url("$base/app/x?b=2&a=1").build())

        assertEquals("app-1", signed.header("Appid"))
        assertEquals("u1", signed.header("UserId"))
        assertEquals("t1", signed.header("Token"))
        assertEquals("1", signed.header("Sys-Type"))
        assertEquals("1", signed.header("X-Extra"))
        // The nonce is 32 lowercase hex characters.
        assertTrue(signed.header("Nonce")!!.matches(Regex("[0-9a-f]{32}")))
        assertTrue(signed.header("Sign")!!.isNotEmpty())
        // The app key and request id are not sent as headers.
        assertNull(signed.header("Appkey"))
        assertNull(signed.header("Requestid"))

        // a request marked as not needing the user goes without UserId and Token, and without the marker
        val anonymous = DefaultInterceptorStrategy().intercept(
            Request.Builder().url("$base/app/x").header("isNeedUserIdAndToken", "false").build()
        )
        assertNull(anonymous.header("UserId"))
        assertNull(anonymous.header("Token"))
        assertNull(anonymous.header("isNeedUserIdAndToken"))
        // An MD5 digest in hex is always 32 characters.
        assertEquals(32, MD5Utils.getMD5("x").length)
    }
}
