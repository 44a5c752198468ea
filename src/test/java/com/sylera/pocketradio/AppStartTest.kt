/*
 * Runs the real application under Robolectric against a local JSON server to cover its start
 * paths. These are splash to main for a stored user, tab switching and jump extras on the main
 * screen, privacy consent followed by one-tap login, refusing consent, SMS login and logout. setUp
 * wipes both preference files and rebuilds the REST clients against a fresh server, so each test
 * begins with no consent, user or guide flag. Each test stores only the flags it needs, serves the
 * endpoints it expects and idles the main looper before reading results. startMain records every
 * MainActivity it starts so tearDown can destroy it.
 */
package com.sylera.pocketradio

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.SPUtils
import com.ixrotec.common.manager.UserManager
import com.ixrotec.common.util.CommonUtils
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.sylera.pocketradio.event.PermissionMainPageEvent
import com.sylera.pocketradio.manage.LoginHelper
import com.sylera.pocketradio.screens.USER_JSON
import com.sylera.pocketradio.screens.ioNow
import com.sylera.pocketradio.screens.logIn
import com.sylera.pocketradio.screens.resetClients
import com.sylera.pocketradio.screens.serve
import com.sylera.pocketradio.screens.startServer
import com.sylera.pocketradio.screens.stopServer
import com.sylera.pocketradio.ui.activity.LoginActivity
import com.sylera.pocketradio.ui.activity.MainActivity
import com.sylera.pocketradio.ui.activity.SplashActivity
import com.sylera.pocketradio.ui.activity.VipUpgradesActivity
import com.sylera.pocketradio.util.FragmentHelper
import com.tencent.imsdk.v2.V2TIMManager
import io.dcloud.feature.sdk.DCUniMPSDK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import standin.server.JsonServer
import java.util.concurrent.TimeUnit

/** The app's start on the host: QApplication, the splash against the server stand-in, the main screen and its start jobs. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @get:Rule
    val tmp = TemporaryFolder()

    private lateinit var server: JsonServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The default file holds the user, and "app_main_sp" holds the isAgreePriv consent flag
        // and the permissionGuideDone flag that the tests set.
        SPUtils.getInstance().clear(true)
        SPUtils.getInstance("app_main_sp").clear(true)
        ioNow()
        // the REST clients read app.server when they are built: set it, then let them be built anew
        server = tmp.startServer()
        resetClients()
        // Clears the one-tap token, so the login path gets none unless a test sets one.
        PhoneNumberAuthHelper.setStandInToken(null)
        V2TIMManager.getInstance().unInitSDK() // as in a fresh process: the IM SDK starts after consent
    }

    @After
    fun tearDown() {
        // Activities already destroyed are skipped, and the rest go through pause, stop and
        // destroy.
        started.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        PhoneNumberAuthHelper.setStandInToken(null)
        stopServer(server)
    }

    /**
     * With the default 0 it runs only tasks already due, while larger values move the clock past
     * delayed posts such as the splash wait.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)

    /**
     * The privacy dialog text comes from the config endpoint, so it is served only in the tests
     * that reach the consent dialog.
     */
    private fun servePrivacyText() = tmp.serve("user/config/config", """{"c":0,"m":"","d":{"data":"privacy terms","list":[]}}""")

    private val started = mutableListOf<ActivityController<MainActivity>>()

    /**
     * setup() takes the activity through create, start and resume. The controller is recorded for
     * tearDown, and the looper is idled so start-up posts run.
     */
    private fun startMain(intent: Intent = Intent(app, MainActivity::class.java)) =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { started += it; idle() }

    /**
     * The !! fails the test if no fragment was ever added under the key, and shown means added and
     * not hidden.
     */
    private fun shown(main: MainActivity, key: String) =
        main.supportFragmentManager.findFragmentByTag(key)!!.let { it.isAdded && !it.isHidden }

    @Test
    fun splashTakesALoggedInUserToTheMainScreenWhichSwitchesTabs() {
        // No @Config names an application here, so Robolectric builds the manifest's QApplication.
        assertTrue(app is QApplication)
        assertSame(app, QApplication.getInstance())
        // Consent and a logged-in user are stored first, so the splash skips the dialog and goes
        // on to the sync request.
        SPUtils.getInstance("app_main_sp").put("isAgreePriv", true)
        logIn()
        tmp.serve("operation/opData/sync", """{"c":0,"m":"","d":{"list":[]}}""")

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Two seconds let the splash finish its wait and the sync request return.
        idle(2000)
        assertTrue(server.requests.any { it.startsWith("GET /operation/opData/sync") })
        val toMain = shadowOf(app).nextStartedActivity
        assertEquals("com.sylera.pocketradio.main", toMain.action)
        assertTrue(splash.isFinishing)
        // The main action resolves through the manifest to MainActivity.
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(toMain, 0)!!.activityInfo.name)

        // first start: the permission guide, then the call tab once it is passed
        val main = startMain(toMain).get()
        // permissionGuideDone is not set, so the first screen shown is the permission guide.
        assertEquals(CommonUtils.KEY_PERMISSION, FragmentHelper.currentKey)
        assertTrue(shown(main, CommonUtils.KEY_PERMISSION))
        main.onPermissionMainPageEvent(PermissionMainPageEvent.PERMISSION_READY) // as the guide's event reaches it
        idle()
        assertEquals(CommonUtils.KEY_CALL, FragmentHelper.currentKey)
        assertTrue(shown(main, CommonUtils.KEY_CALL))

        // Each bottom-bar view maps to a fragment key: tv_audio shows CIRCLE and tv_university
        // shows CALL.
        for ((id, key) in listOf(R.id.tv_my to "MY", R.id.tv_service to "SERVICE", R.id.tv_audio to "CIRCLE", R.id.tv_university to "CALL")) {
            main.findViewById<View>(id).performClick()
            idle()
            assertEquals(key, FragmentHelper.currentKey)
            assertTrue(key, shown(main, key))
        }
        // The loop ends on CALL, so MY is hidden again.
        assertFalse(shown(main, "MY"))
    }

    @Test
    fun jumpExtrasSelectTheTabAndTheChildPage() {
        logIn()
        // The guide flag skips the permission guide, so the jump extras choose the first tab.
        SPUtils.getInstance("app_main_sp").put("permissionGuideDone", true)
        val controller = startMain(Intent(app, MainActivity::class.java).putExtra(CommonUtils.JUMP_MAIN_KEY, "MY")
            .putExtra(CommonUtils.JUMP_MAIN_CHILDKEY, CommonUtils.KEY_MY_VIP))
        val main = controller.get()
        assertTrue(shown(main, "MY"))
        // The child key KEY_MY_VIP starts VipUpgradesActivity on top of the MY tab.
        assertEquals(VipUpgradesActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // a later jump reaches the open main screen through onNewIntent
        controller.newIntent(Intent().putExtra(CommonUtils.JUMP_MAIN_KEY, "SERVICE"))
        idle()
        assertTrue(shown(main, "SERVICE"))
        assertFalse(shown(main, "MY"))
    }

    @Test
    fun privacyConsentStartsTheSdksThenOneTapLoginOpensMain() {
        // The auth helper will hand back "gw-token". No consent flag is stored, so the splash
        // shows the privacy dialog.
        PhoneNumberAuthHelper.setStandInToken("gw-token")
        tmp.serve("user/oneClickLogin", """{"c":0,"m":"","d":$USER_JSON}""")
        servePrivacyText()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle(2000)
        // single() also fails unless exactly one dialog fragment is present.
        val dialog = splash.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        assertFalse(SPUtils.getInstance("app_main_sp").getBoolean("isAgreePriv", false))

        dialog.requireView().findViewById<View>(R.id.privacy_two_confirm).performClick()
        idle(500)
        assertTrue(SPUtils.getInstance("app_main_sp").getBoolean("isAgreePriv", false))
        // After consent, DCUniMPSDK reports that it is initialised.
        assertTrue(DCUniMPSDK.getInstance().isInitialize)
        // The one-tap login request must carry the token set above.
        assertTrue(server.requests.any { it.startsWith("POST /user/oneClickLogin") && it.contains("gw-token") })
        assertTrue(UserManager.getInstance().isLogin)
        assertEquals("com.sylera.pocketradio.main", shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun refusingThePrivacyTwiceEndsTheSplashWithoutConsent() {
        servePrivacyText()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle(2000)
        splash.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
            .requireView().findViewById<View>(R.id.privacy_two_cancel).performClick()
        idle()
        // The first refusal only swaps in a second dialog, and the splash stays open.
        assertFalse(splash.isFinishing)
        splash.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
            .requireView().findViewById<View>(R.id.privacy_three_cancel).performClick()
        idle()
        // Refusing the second dialog finishes the splash with no consent stored and no user logged
        // in.
        assertTrue(splash.isFinishing)
        assertFalse(SPUtils.getInstance("app_main_sp").getBoolean("isAgreePriv", false))
        assertFalse(UserManager.getInstance().isLogin)
    }

    @Test
    fun smsLoginSendsTheCodeThenLogsInAndOpensMain() {
        SPUtils.getInstance("app_main_sp").put("isAgreePriv", true)
        tmp.serve("user/M10/sendsms", """{"c":0,"m":"","d":{}}""")
        tmp.serve("user/M10/jyCameraLogin/login", """{"c":0,"m":"","d":$USER_JSON}""")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        idle()
        login.findViewById<EditText>(R.id.login_phone_et).setText("13800000000")
        // The agreement checkbox is ticked before the send-code button is clicked.
        login.findViewById<View>(R.id.login_phone_cb).performClick()
        login.findViewById<View>(R.id.login_phone_sendsms_btn).performClick()
        idle()
        assertTrue(server.requests.any { it.startsWith("POST /user/M10/sendsms") && it.contains("13800000000") })
        // Once the code has been sent, the code entry row is visible.
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.login_phone_sms_ll).visibility)

        login.findViewById<EditText>(R.id.edit_security_code).setText("123456")
        // No button is pressed, because entering the six-digit code starts the login. The 500 ms
        // cover the request and the jump to the main screen.
        idle(500)
        assertTrue(server.requests.any { it.startsWith("POST /user/M10/jyCameraLogin/login") && it.contains("smscode=123456") })
        assertTrue(UserManager.getInstance().isLogin)
        assertEquals("com.sylera.pocketradio.main", shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun logoutClearsTheSessionAndRelaunchesTheApp() {
        logIn()
        SPUtils.getInstance("app_main_sp").put("permissionGuideDone", true)
        val main = startMain().get()
        assertTrue(UserManager.getInstance().isLogin)

        // Logout goes through LoginHelper, and the 600 ms let its posted work run.
        LoginHelper.getInstance().pageClickLogout()
        idle(600)
        assertFalse(UserManager.getInstance().isLogin)
        assertTrue(main.isFinishing)
        val relaunch = shadowOf(app).nextStartedActivity
        assertNotNull(relaunch)
        // The relaunch targets SplashActivity by class, while the main screen is reached by
        // action.
        assertEquals(SplashActivity::class.java.name, relaunch.component!!.className)
    }
}
