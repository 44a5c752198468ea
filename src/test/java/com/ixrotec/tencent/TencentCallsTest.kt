/*
 * Robolectric tests for the call entry points in TencentUtils, run against the IM SDK and, where a
 * lookup is needed, a local JSON server. setUp re-inits the app statics, resets the message store
 * and destroys the calling singletons before logging in as "42" with a stored user, so each test
 * starts with a fresh SDK and no call in progress. Each test starts a call and takes the started
 * screen's intent with nextCallScreen. It opens that intent as BaseCallActivity and reads the call
 * signals sent to the callee from C2C history with signalsTo.
 */
package com.ixrotec.tencent

import android.content.Intent
import android.os.Looper
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.ixrotec.common.ApplicationUtils
import com.ixrotec.common.bean.StageItemBean
import com.ixrotec.tencent.calling.liteav.trtccalling.TUICalling
import com.ixrotec.tencent.calling.liteav.trtccalling.TUICallingImpl
import com.ixrotec.tencent.calling.liteav.trtccalling.model.TRTCCalling
import com.ixrotec.tencent.calling.liteav.trtccalling.ui.base.BaseCallActivity
import com.ixrotec.tencent.calling.liteav.trtccalling.ui.manager.CustomCallTypeCacheDataManager
import com.ixrotec.tencent.tim.message.MessageInfoUtil
import com.ixrotec.tencent.tim.message.elem.VoipInviteElem
import com.ixrotec.tencent.utils.TencentUtils
import com.tencent.imsdk.v2.IMServiceStandIn
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.JsonServer
import java.io.File
import java.time.Duration

/** Call jobs: single, by-uid, stage, listener and recovered video calls, and the listener wait screen. */
@RunWith(RobolectricTestRunner::class)
class TencentCallsTest {

    @get:Rule
    val folder = TemporaryFolder()
    /**
     * Null unless the test called serve; tearDown stops it only if one was started.
     */
    private var server: JsonServer? = null
    /**
     * A getter, so each use reads the current test's Application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // each test has a new Application; the app's statics must hold this one
        ApplicationUtils.init(app)
        Utils.init(app)
        IMServiceStandIn.getInstance().reset()
        V2TIMManager.getInstance().unInitSDK()
        // The shared call instances are destroyed before the SDK is re-inited, so none keeps the
        // previous test's Application or call state.
        TRTCCalling.destroySharedInstance()
        TUICallingImpl.destroySharedInstance()
        V2TIMManager.getInstance().initSDK(app, 1400000001, V2TIMSDKConfig())
        V2TIMManager.getInstance().login("42", "sig", null)
        SPUtils.getInstance().put("jyo_user", """{"uid":42,"info":{"uid":42,"mobile":"138","avatar":"a.png"}}""")
    }

    @After
    fun tearDown() {
        server?.stop()
        System.clearProperty("app.server")
    }

    /**
     * Each pair is a request path without extension plus its reply; "user/getUserLoginInfoByUid"
     * is written as user/getUserLoginInfoByUid.json under the folder root. Both ApiUtil clients
     * are reset so they pick up the new address.
     */
    private fun serve(vararg files: Pair<String, String>): JsonServer {
        for ((path, json) in files) {
            File(folder.root, "$path.json").apply { parentFile!!.mkdirs() }.writeText(json)
        }
        val s = JsonServer(folder.root, 0)
        System.setProperty("app.server", s.start())
        com.ixrotec.common.http.ApiUtil.reset()
        com.ixrotec.tencent.http.ApiUtil.reset()
        server = s
        return s
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Waits for the server reply on the io thread, then for the next call screen. */
    private fun nextCallScreen(): Intent {
        // Up to 500 rounds of 20 ms, about ten seconds, returning the first started activity; a
        // started intent is consumed once it is read.
        repeat(500) {
            idle()
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no call screen started")
    }

    private fun signalsTo(peer: String): List<VoipInviteElem> {
        var list: List<V2TIMMessage> = emptyList()
        // The history reply arrives through the callback, which has run by the time idle returns.
        // The list is reversed to oldest first, and every message is expected to be a call signal.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(peer, 50, null, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(t: List<V2TIMMessage>) {
                list = t
            }

            override fun onError(code: Int, desc: String) = Unit
        })
        idle()
        return list.reversed().map { MessageInfoUtil.TIMMessage2MessageInfo(it).elemInfo.msg as VoipInviteElem }
    }

    private fun open(intent: Intent) = Robolectric.buildActivity(BaseCallActivity::class.java, intent).setup().get()

    @Test
    fun singleCallInvitesTheCalleeAndEndsWhenRejected() {
        TencentUtils.callSingleVoip("7")
        val intent = nextCallScreen()
        assertEquals(BaseCallActivity::class.java.name, intent.component!!.className)
        assertArrayEquals(arrayOf("7"), intent.getStringArrayExtra("userIDs"))
        // Role CALL marks this side as the caller.
        assertEquals(TUICalling.Role.CALL, intent.getSerializableExtra("role"))

        val screen = open(intent)
        idle()
        val invite = signalsTo("7").single()
        assertEquals("invite", invite.action)
        // A plain single call sends customCallType 0.
        assertEquals(0, invite.customCallType)
        assertTrue(TRTCCalling.sharedInstance(app).isOnCalling)

        // A reject from "7" that carries the same callId ends the call and finishes the screen.
        IMServiceStandIn.getInstance().sendC2CCustomMessage("7", "42",
            """{"type":4007,"msg":{"action":"reject","callId":"${invite.callId}"}}""".toByteArray())
        idle()
        assertFalse(TRTCCalling.sharedInstance(app).isOnCalling)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun uidAndStageCallsLookUpTheCalleesLeavingOutSelf() {
        // The reply lists caller 42 plus 7 and 8. callVoip("99") looks up uid 99 and calls
        // everyone except the logged-in user, giving ["7", "8"].
        serve("user/getUserLoginInfoByUid" to """{"c":0,"m":"","d":[{"uid":42,"mobile":"138"},{"uid":7,"mobile":"139"},{"uid":8,"mobile":"137"}]}""")
        TencentUtils.callVoip("99")
        assertArrayEquals(arrayOf("7", "8"), nextCallScreen().getStringArrayExtra("userIDs"))
        assertFalse(TencentUtils.isCallStage)

        // A stage call dials stageMainUserId directly and sets isCallStage, which the uid call
        // leaves false.
        TencentUtils.callStageVoip(StageItemBean().apply { stageMainUserId = "8" })
        assertArrayEquals(arrayOf("8"), nextCallScreen().getStringArrayExtra("userIDs"))
        assertTrue(TencentUtils.isCallStage)
    }

    @Test
    fun listenerCallWaitsForAFreeListenerThenCallsIt() {
        serve("cms/psychic/getAvailableUserId" to """{"c":0,"m":"","d":{"userId":"99"}}""")
        TencentUtils.callListenerAttentively()
        val waitIntent = nextCallScreen()
        // The first screen is the wait screen marked CUSTOM_CALL; no call has started yet.
        assertEquals(TUICalling.CustomSchedule.CUSTOM_CALL, waitIntent.getSerializableExtra("customWaitSchedule"))
        val waitScreen = open(waitIntent)
        assertNotNull(waitScreen.findViewById(R.id.tv_wait_cancle))

        // Advancing the clock four seconds lets the wait screen ask getAvailableUserId; the reply
        // "99" starts the real call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        val callIntent = nextCallScreen()
        assertArrayEquals(arrayOf("99"), callIntent.getStringArrayExtra("userIDs"))
        open(callIntent)
        idle()
        assertEquals(CustomCallTypeCacheDataManager.CUSTOMCALL_CALLINGTYPE, signalsTo("99").single().customCallType)
    }

    @Test
    fun listenerWaitScreenGivesUpWhenNoneIsFree() {
        // A reply with c -1 and null data means no listener is free.
        val s = serve("cms/psychic/getAvailableUserId" to """{"c":-1,"m":"no listener","d":null}""")
        TencentUtils.callListenerAttentively()
        val waitScreen = open(nextCallScreen())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        // Polls for up to about ten seconds until the wait screen has finished and a
        // notConnectedReport request has reached the server.
        repeat(500) {
            if (waitScreen.isFinishing && s.requests.any { it.contains("/cms/psychic/notConnectedReport") }) return
            idle()
            Thread.sleep(20)
        }
        throw AssertionError("wait screen still open: ${s.requests}")
    }

    @Test
    fun recoveredCallGoesStraightToTheListener() {
        // Recovery skips the wait screen and lookup; the invite carries CALLRECOVER and the stored
        // avatar "a.png".
        TencentUtils.callRecover("99")
        val intent = nextCallScreen()
        assertArrayEquals(arrayOf("99"), intent.getStringArrayExtra("userIDs"))
        open(intent)
        idle()
        val invite = signalsTo("99").single()
        assertEquals(CustomCallTypeCacheDataManager.CUSTOMCALL_CALLRECOVER, invite.customCallType)
        assertEquals("a.png", invite.avatar)
    }
}
