/*
 * Runs the base layer's network-backed managers against a local JsonServer whose replies are JSON
 * files written into a temp folder. Each test checks both what a manager keeps and the request
 * lines the server recorded. setUp clears SharedPreferences, makes RxJava's io scheduler run
 * inline, points app.server at the new server and then resets ApiUtil. It also registers this
 * instance on EventBus to collect LogoutEvents, and tearDown undoes each step. Results are awaited
 * with idleUntil, which drains the main looper between checks because the callbacks arrive there.
 */
package com.ixrotec.common

import android.app.Application
import android.os.Looper
import com.blankj.utilcode.util.SPUtils
import com.ixrotec.common.event.LogoutEvent
import com.ixrotec.common.http.ApiUtil
import com.ixrotec.common.log.EventLogger
import com.ixrotec.common.util.CountlyUtil
import com.ixrotec.common.manager.BehaviorManager
import com.ixrotec.common.manager.ContactsListCacheManager
import com.ixrotec.common.bean.ContactInfoBean
import com.ixrotec.common.cos.MediaStoreData
import com.ixrotec.common.cos.UpLoadTaskManage
import com.ixrotec.common.http.HeadersInterceptor
import com.ixrotec.common.util.BigDecimalUtils
import com.ixrotec.common.manager.UserManager
import com.ixrotec.common.manager.VipPermissionManager
import com.ixrotec.common.upgrade.UpgradeDownloader
import com.ixrotec.common.upgrade.UpgradeManager
import com.ixrotec.common.upgrade.UpgradeOutputParams
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowToast
import rx.plugins.RxJavaHooks
import rx.schedulers.Schedulers
import standin.server.JsonServer
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

/** The base layer's REST jobs against the server stand-in: session store, token expiry, VIP gate, contacts, behaviour, upgrade. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseLayerServerTest {

    @get:Rule
    val tmp = TemporaryFolder()

    private lateinit var server: JsonServer
    /**
     * Filled by onLogout. With no thread mode given, EventBus calls it on the posting thread, so
     * events are present as soon as the post returns.
     */
    private val logouts = mutableListOf<LogoutEvent>()

    @Subscribe
    fun onLogout(e: LogoutEvent) {
        logouts += e
    }

    @Before
    fun setUp() {
        ApplicationUtils.init(RuntimeEnvironment.getApplication())
        SPUtils.getInstance().clear(true)
        // Work scheduled on io() now runs on the calling thread, leaving only the main-thread
        // delivery for idleUntil to drain.
        RxJavaHooks.setOnIOScheduler { Schedulers.immediate() }
        server = JsonServer(tmp.root, 0)
        System.setProperty("app.server", server.start())
        // The reset comes after app.server names this test's server, ahead of any request.
        ApiUtil.reset()
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        // Without unregistering, this instance would keep receiving logouts posted by later tests.
        EventBus.getDefault().unregister(this)
        // Restores the normal io scheduler for later tests.
        RxJavaHooks.reset()
        server.stop()
        System.clearProperty("app.server")
    }

    private fun serve(path: String, json: String) {
        val f = File(tmp.root, "$path.json")
        f.parentFile!!.mkdirs()
        f.writeText(json)
    }

    /**
     * Polls for up to 5 s in 10 ms steps. The last idle also runs anything posted in the same pass
     * that made the condition true.
     */
    private fun idleUntil(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!cond() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Writes the stored session under jyo_user and jyo_token. The name "old" lets the refresh
     * tests tell a stored user from a fetched one.
     */
    private fun login(uid: Long) {
        SPUtils.getInstance().put("jyo_user", """{"uid":$uid,"token":"t1","info":{"uid":$uid,"name":"old"}}""")
        SPUtils.getInstance().put("jyo_token", "t1")
    }

    @Test
    fun sessionStoreRefreshesUserAndConfigVipFirst() {
        // The preferences were cleared in setUp, so no session exists yet.
        assertFalse(UserManager.getInstance().isLogin)
        login(7)
        assertTrue(UserManager.getInstance().isLogin)
        serve("user/getUserInfoByUid", """{"c":0,"d":{"user":{"uid":7,"name":"new"}}}""")
        var refreshed: String? = null
        // The callback receives the fetched user, and the assertion after it shows the stored
        // userInfo is replaced too.
        UserManager.getInstance().getUserInfoData { refreshed = it.name }
        idleUntil { refreshed != null }
        assertEquals("new", refreshed)
        assertEquals("new", UserManager.getInstance().userInfo.name)

        // Both replies are served because fetching the config first requests vipInfo and then
        // getTestSn. That order is checked on the request log below.
        serve("cms/vip/vipInfo", """{"c":0,"d":{"vipLevel":99}}""")
        serve("user/M10/getTestSn", """{"c":0,"d":{"doctorLimit":3}}""")
        var config: Int? = null
        UserManager.getInstance().getNetUserConfig { config = it?.doctorLimit }
        idleUntil { config != null }
        assertEquals(3, config)
        assertEquals(3, UserManager.getInstance().configInfo.doctorLimit)
        // Each logged request begins with the method and then the path, so the second
        // space-separated field is the path.
        val paths = server.requests.map { it.split(" ")[1] }
        assertTrue(paths.indexOf("/cms/vip/vipInfo") < paths.indexOf("/user/M10/getTestSn"))
    }

    @Test
    fun userRefreshIgnoresNonZeroCode() {
        login(7)
        // Code 500 is non-zero, so the callback must not run and the stored name must stay "old"
        // even though d carries a user.
        serve("user/getUserInfoByUid", """{"c":500,"m":"busy","d":{"user":{"uid":7,"name":"new"}}}""")
        var called = false
        UserManager.getInstance().getUserInfoData { called = true }
        // The callback never fires here, so the wait is on the request itself, and the final idle
        // lets any wrong delivery show up.
        idleUntil { server.requests.isNotEmpty() }
        assertFalse(called)
        assertEquals("old", UserManager.getInstance().userInfo.name)
    }

    @Test
    fun expiredTokenPostsLogoutAndRetriesOnce() {
        login(7)
        // Code 20033 arrives with an expiry message on every try.
        serve("user/checkLimit", """{"c":20033,"m":"token expired"}""")
        var allowed: Boolean? = null
        VipPermissionManager.getInstance().checkDoctorIsCanNoUi { allowed = it }
        idleUntil { allowed != null }
        // Exactly one TOKEN_EXPIRED logout is posted. checkLimit is sent twice in all, the first
        // try plus one retry, and the caller still gets false.
        assertEquals(listOf(LogoutEvent.TOKEN_EXPIRED), logouts)
        assertEquals(2, server.requests.count { it.contains("/user/checkLimit") })
        assertEquals(false, allowed)
    }

    @Test
    fun vipGateFollowsQuota() {
        // Quota 2 allows, quota 0 denies. With the reply file deleted, the failed request also
        // yields false rather than no callback.
        serve("user/checkLimit", """{"c":0,"d":{"quota":2}}""")
        var allowed: Boolean? = null
        VipPermissionManager.getInstance().checkDoctorIsCanNoUi { allowed = it }
        idleUntil { allowed != null }
        assertEquals(true, allowed)

        serve("user/checkLimit", """{"c":0,"d":{"quota":0}}""")
        allowed = null
        VipPermissionManager.getInstance().checkDoctorIsCanNoUi { allowed = it }
        idleUntil { allowed != null }
        assertEquals(false, allowed)

        File(tmp.root, "user/checkLimit.json").delete()
        allowed = null
        VipPermissionManager.getInstance().checkDoctorIsCanNoUi { allowed = it }
        idleUntil { allowed != null }
        assertEquals(false, allowed)
    }

    @Test
    fun contactsCacheMapsRemarkAndPhone() {
        serve("cms/userContactsV2/contactsList",
            """{"c":0,"d":{"list":[{"friendId":11,"remark":"Mum","mobile":"13800000001"},{"friendId":12,"remark":"Dad","mobile":"13800000002"}]}}""")
        // getFriendRemark looks up by friendId and gives an empty string for an unknown id.
        // findContactsPhoneNum gives the matching bean or null.
        val cache = ContactsListCacheManager.getInstance()
        cache.getNetDeviceListEo()
        idleUntil { cache.getFriendRemark(12) == "Dad" }
        assertEquals("Mum", cache.getFriendRemark(11))
        assertEquals("", cache.getFriendRemark(99))
        assertEquals(11L, cache.findContactsPhoneNum("13800000001").friendId)
        assertNull(cache.findContactsPhoneNum("000"))
    }

    @Test
    fun contactsCacheKeepsContactsAfterOneWithoutMobile() {
        // The first contact has no mobile. The contact after it must still be cached and found by
        // phone number.
        serve("cms/userContactsV2/contactsList",
            """{"c":0,"d":{"list":[{"friendId":21,"remark":"Aunt"},{"friendId":22,"remark":"Gran","mobile":"13800000022"}]}}""")
        val cache = ContactsListCacheManager.getInstance()
        cache.getNetDeviceListEo()
        idleUntil { cache.getFriendRemark(22) == "Gran" }
        assertEquals("Aunt", cache.getFriendRemark(21))
        assertEquals(22L, cache.findContactsPhoneNum("13800000022").friendId)

        // syncContactsData loads a local list in the same way: contact 31 without a mobile, then
        // 32 with "139".
        cache.syncContactsData(listOf(ContactInfoBean(0).apply { friendId = 31 }, ContactInfoBean(0).apply { friendId = 32; mobile = "139" }))
        assertEquals(32L, cache.findContactsPhoneNum("139").friendId)
    }

    /**
     * Reads BehaviorManager's private uuidMap by reflection. The map is keyed by behaviour type
     * and holds the uuid returned by a START report.
     */
    @Suppress("UNCHECKED_CAST")
    private fun uuids(): Map<Int, String> =
        BehaviorManager::class.java.getDeclaredField("uuidMap").apply { isAccessible = true }
            .get(BehaviorManager.getInstance()) as Map<Int, String>

    @Test
    fun behaviourEndCarriesStartUuid() {
        val type = 20
        // An END with no earlier START for this type sends nothing.
        BehaviorManager.getInstance().behaviorReport(type, BehaviorManager.REPORTTYPE_END)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(server.requests.isEmpty())

        serve("cms/feed/behaviorReport", """{"c":0,"d":{"uuid":"u-1"}}""")
        // START stores the returned uuid "u-1" under type 20. END then sends it and removes the
        // entry, so exactly two requests reach the server.
        BehaviorManager.getInstance().behaviorReport(type, BehaviorManager.REPORTTYPE_START)
        idleUntil { uuids()[type] == "u-1" }
        BehaviorManager.getInstance().behaviorReport(type, BehaviorManager.REPORTTYPE_END)
        idleUntil { uuids()[type] == null }
        assertEquals(2, server.requests.size)
    }

    @Test
    fun upgradeCheckOffersNewerVersionOnly() {
        // versionCode 999999 is above the running app's, so an upgrade is offered with
        // upgradePolicy 1 passed through and the offer is cached.
        serve("cms/androidPkg/getLatestPkg",
            """{"c":0,"d":{"result":{"versionCode":999999,"appVersion":"9.9","url":"http://x/app.apk","pkgSize":10,"md5":"abc","upgradePolicy":1}}}""")
        var offered: UpgradeOutputParams? = null
        UpgradeManager.getInstance().setUpgradeCallback(object : UpgradeManager.UpgradeCallback {
            override fun onUpgrade(params: UpgradeOutputParams) { offered = params }
            override fun onNoUpgrade(params: UpgradeOutputParams?) {}
        })
        UpgradeManager.getInstance().checkUpdateClick()
        idleUntil { offered != null }
        assertEquals(999999, offered!!.versionCode)
        assertEquals(1, offered!!.upgradePolicy)
        assertNotNull(UpgradeManager.getInstance().loadUpgradeOutputParams4Cache())

        // versionCode 0 is not newer, so instead of an offer the manager shows the toast text
        // asserted below.
        serve("cms/androidPkg/getLatestPkg", """{"c":0,"d":{"result":{"versionCode":0,"url":"u","pkgSize":1,"md5":"m"}}}""")
        Thread.sleep(5)
        UpgradeManager.getInstance().checkUpdateClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "您已是最新版本" }
        assertEquals("您已是最新版本", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun eventLogUploadsBatchAndCachesFailureForRetry() {
        val app = RuntimeEnvironment.getApplication()
        // the app started by an earlier test may have set up the logger already; only a first init takes effect
        EventLogger.release()
        // Release comes first because only a first init takes effect. A batch size of 10 and a 60
        // s interval mean nothing is sent before the explicit flush.
        EventLogger.init(app, EventLogger.Config.Builder().batchSize(10).flushIntervalMs(60_000).build())
        try {
            CountlyUtil.clickMenu(2)
            EventLogger.flush()
            val cacheDir = File(app.filesDir, "event_log_cache")
            // No reply file exists yet, so the upload fails and the batch is written under
            // filesDir/event_log_cache. A file appearing there marks the end of the failed
            // attempt.
            idleUntil { cacheDir.listFiles()?.isNotEmpty() == true }
            assertTrue(server.requests.isNotEmpty())
            // Every request so far, including any retries, is a POST to the report path carrying
            // the clickMenu event.
            assertTrue(server.requests.all { it.startsWith("POST /cms/userBehaviorRecord/report") && it.contains("clickMenu") })
            val failed = server.requests.size

            serve("cms/userBehaviorRecord/report", """{"c":0}""")
            // With a code-0 reply served, retryCache resends the cached batch and the cache
            // directory empties.
            EventLogger.retryCache()
            idleUntil { cacheDir.listFiles().isNullOrEmpty() }
            assertTrue(server.requests.size > failed)
            assertTrue(server.requests.last().contains("clickMenu"))
        } finally {
            // Released in finally so the logger's setup does not carry into other tests even when
            // an assertion fails.
            EventLogger.release()
        }
    }

    @Test
    fun upgradePackageDownloadsThenInstallsOnlyWhenMd5Matches() {
        // 3000 bytes cycling through 0..250. They are written as pkg/app.json so the URL ending in
        // pkg/app returns them byte for byte.
        val apk = ByteArray(3000) { (it % 251).toByte() }
        File(tmp.root, "pkg").mkdirs()
        File(tmp.root, "pkg/app.json").writeBytes(apk)
        // Lowercase hex MD5, two digits per byte, which fullMd5 must match for the install to
        // start.
        val md5 = java.security.MessageDigest.getInstance("MD5").digest(apk).joinToString("") { "%02x".format(it) }
        val params = UpgradeOutputParams().apply {
            versionCode = 999; versionName = "9.9"; fullPackageUrl = System.getProperty("app.server") + "pkg/app"
            fullPackageSize = apk.size.toLong(); fullMd5 = md5
        }
        val downloader = UpgradeDownloader.getInstance(params)
        val results = mutableListOf<Boolean>()
        downloader.setUpgradeListener(object : UpgradeDownloader.UpgradeListener {
            override fun onProgress(progress: Int) {}
            override fun onComplete(isSuccess: Boolean) { results += isSuccess }
        })
        downloader.startUpgradeTask()
        // The task is read before it finishes, because it clears itself after reporting, and join
        // waits for its thread to end.
        val firstTask = downloader.geTask()
        idleUntil { results.isNotEmpty() }
        firstTask.join(5000) // the task clears itself after it reports
        assertEquals(listOf(true), results)
        assertTrue(downloader.isDownloadFinish)
        // A successful check starts an install intent with the APK MIME type.
        val install = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)

        // A wrong digest, with the earlier file deleted so the package is downloaded again. The
        // mismatch must report false and remove the downloaded file.
        params.fullMd5 = "0000"
        downloader.apkFile.delete()
        UpgradeDownloader.getInstance(params).startUpgradeTask()
        idleUntil { results.size == 2 }
        assertEquals(listOf(true, false), results)
        assertFalse(downloader.apkFile.exists())
    }

    @Test
    fun headersInterceptorHandsOnReplyThatIsNotOneObject() {
        // A top-level JSON array rather than an object. The interceptor must pass the body through
        // unchanged.
        serve("cms/feed/list", """[{"c":0,"d":1}]""")
        val client = OkHttpClient.Builder().addInterceptor(HeadersInterceptor()).build()
        val body = client.newCall(Request.Builder().url(System.getProperty("app.server") + "cms/feed/list").build())
            .execute().use { it.body!!.string() }
        assertEquals("""[{"c":0,"d":1}]""", body)
    }

    @Test
    fun priceWithHalfCentRoundsUp() {
        // The double 2.675 is stored just below 2.675, and 1.005f just below 1.005. Results of
        // ¥2.68 and 1.01 therefore show the half is rounded up from the decimal form, not from the
        // exact binary value.
        assertEquals("¥2.68", BigDecimalUtils.formatPrice(2.675))
        assertEquals("1.01", BigDecimalUtils.toDecimal(1.005f, 2))
    }

    @Test
    fun uploadStillRunningAtNextTickIsNotSentAgain() {
        // UploadManager keeps the application of its first use; this test's is the live one
        com.ixrotec.common.cos.UploadManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val photo = File(tmp.root, "a.jpg").apply { writeBytes(ByteArray(64)) }
        val release = CountDownLatch(1)
        // the caller's list holds the first upload's completion past the next 10 s tick, as a slow upload would
        val files = object : ArrayList<MediaStoreData>() {
            override fun remove(element: MediaStoreData): Boolean {
                release.await(20, TimeUnit.SECONDS)
                return super.remove(element)
            }
        }
        files += MediaStoreData(photo.path)
        UpLoadTaskManage.getInstance().upload("sn1", files)
        // Counts the files stored under filesDir/cos, one for each upload that was started.
        val stored = { File(RuntimeEnvironment.getApplication().filesDir, "cos").walk().count { it.isFile } }
        // Waits up to 12 s, past a 10 s tick, for a second stored file. None should appear, so the
        // loop normally runs to the deadline.
        val end = System.currentTimeMillis() + 12_000
        while (stored() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Once the first upload is released, it removes its entry from the list. A count of one
        // shows the running upload was not sent again.
        release.countDown()
        idleUntil { files.isEmpty() }
        assertEquals(1, stored())
        assertTrue(files.isEmpty())
    }
}
