/*
 * Robolectric tests for TIMKit and C2CChatManagerKit on the IM SDK backed by IMServiceStandIn.
 * setUp resets the store, un-inits the SDK, removes listeners and re-inits TIMKit, so login state
 * does not carry over between tests. result turns a TIMKitCallBack into a value after draining the
 * main looper, and push injects custom messages between users. The two subscribers collect
 * LogoutEvent and TIMMessageReceiptEvent in order for the assertions.
 */
package com.ixrotec.tencent

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.ixrotec.common.event.LogoutEvent
import com.ixrotec.tencent.tim.TIMEventListener
import com.ixrotec.tencent.tim.TIMKit
import com.ixrotec.tencent.tim.TIMKitCallBack
import com.ixrotec.tencent.tim.chat.C2CChatManagerKit
import com.ixrotec.tencent.tim.chat.ChatInfo
import com.ixrotec.tencent.tim.event.TIMMessageReceiptEvent
import com.ixrotec.tencent.tim.message.MessageInfo
import com.ixrotec.tencent.tim.message.elem.NewFriendElem
import com.tencent.imsdk.v2.IMServiceStandIn
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** IM jobs: TIMKit login/logout with listener fan-out and kick-off, C2C messages and unread counts. */
@RunWith(RobolectricTestRunner::class)
class TencentImTest {

    private val events = mutableListOf<Any>()

    @Subscribe
    fun onLogout(e: LogoutEvent) {
        events += e
    }

    @Subscribe
    fun onReceipt(e: TIMMessageReceiptEvent) {
        events += e
    }

    @Before
    fun setUp() {
        IMServiceStandIn.getInstance().reset()
        V2TIMManager.getInstance().unInitSDK()
        TIMKit.removeIMEventListener(null)
        TIMKit.init(RuntimeEnvironment.getApplication(), 1400000001)
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T> result(call: (TIMKitCallBack<T>) -> Unit): Any? {
        // "none" means neither callback ran. Errors become "module:code" text, such as
        // "TIMKit:70003", so one equality check covers both outcomes.
        var out: Any? = "none"
        call(object : TIMKitCallBack<T> {
            override fun onSuccess(data: T) {
                out = data
            }

            override fun onError(module: String, errCode: Int, errMsg: String) {
                out = "$module:$errCode"
            }
        })
        idle()
        return out
    }

    private fun push(from: String, to: String, json: String) =
        IMServiceStandIn.getInstance().sendC2CCustomMessage(from, to, json.toByteArray())

    @Test
    fun loginFansOutMessagesAndKickOffPostsLogout() {
        val received = mutableListOf<V2TIMMessage>()
        var kicked = 0
        TIMKit.addIMEventListener(object : TIMEventListener() {
            override fun onNewMessages(msg: V2TIMMessage) {
                received += msg
            }

            override fun onForceOffline() {
                kicked++
            }
        })
        // Login with an empty sig fails with the TIMKit error shown; with a sig it succeeds and
        // passes null.
        assertEquals("TIMKit:70003", result<Any?> { TIMKit.login("42", "", it) })
        assertNull(result<Any?> { TIMKit.login("42", "sig", it) })
        assertEquals(V2TIMManager.V2TIM_STATUS_LOGINED, V2TIMManager.getInstance().loginStatus)

        push("9999", "42", """{"type":1,"msg":{"text":"hi"}}""")
        // The message addressed to "7" must not reach a listener logged in as "42".
        push("9999", "7", """{"type":1,"msg":{"text":"not for 42"}}""")
        idle()
        assertEquals(listOf("9999"), received.map { it.sender })

        // The kick fires onForceOffline once, posts TOKEN_EXPIRED on the bus and leaves the status
        // at LOGOUT.
        IMServiceStandIn.getInstance().kickOffline("42")
        idle()
        assertEquals(1, kicked)
        assertEquals(listOf<Any>(LogoutEvent.TOKEN_EXPIRED), events)
        assertEquals(V2TIMManager.V2TIM_STATUS_LOGOUT, V2TIMManager.getInstance().loginStatus)

        // After a kick, logging in and out again both still succeed.
        assertNull(result<Any?> { TIMKit.login("42", "sig", it) })
        assertNull(result<Any?> { TIMKit.logout(it) })
        assertEquals(V2TIMManager.V2TIM_STATUS_LOGOUT, V2TIMManager.getInstance().loginStatus)
    }

    @Test
    fun c2cMessagesLoadReadAndDeleteWithUnreadCounts() {
        // Pushed before login; the unread count still includes all three.
        push("9999", "42", """{"type":4005,"msgId":"a","msg":{"id":7}}""")
        push("9999", "42", """{"type":4005,"msgId":"b","msg":{"id":8}}""")
        push("9999", "42", """{"type":1,"msgId":"c","msg":{"text":"hello"}}""")
        result<Any?> { TIMKit.login("42", "sig", it) }
        val kit = C2CChatManagerKit()
        kit.setCurrentChatInfo(ChatInfo().apply { setType(1); setId("9999"); setChatName("nickName...") })

        assertEquals(3, result<Int> { kit.getChatUnReadCount(it) })
        fun load(last: MessageInfo<*>?, count: Int) =
            result<List<MessageInfo<*>>> { kit.loadOnLineMessages(last, count, it) } as List<MessageInfo<*>>
        val all = load(null, 500)
        // Messages load newest first: type 1 ("c"), then "b" and "a".
        assertEquals(listOf(1, 4005, 4005), all.map { it.msgType })
        // Loading after all[1] ("b") returns only the older "a", whose id is 7.
        assertEquals(listOf(7L), load(all[1], 500).map { (it.elemInfo.msg as NewFriendElem).id })
        // The count caps the page size.
        assertEquals(2, load(null, 2).size)

        // Deleting all[2] ("a") leaves only id 8 and lowers the unread count from 3 to 2.
        assertNull(result<Any?> { kit.deleteMessage(all[2], it) })
        assertEquals(listOf(8L), load(null, 500).filter { it.msgType == 4005 }.map { (it.elemInfo.msg as NewFriendElem).id })
        assertEquals(2, result<Int> { kit.getChatUnReadCount(it) })

        kit.setReadMessage()
        idle()
        assertEquals(0, result<Int> { kit.getChatUnReadCount(it) })
        // Reading a chat with another user posts no receipt event here.
        assertTrue(events.isEmpty())

        // reading a chat with oneself returns the read receipt to oneself
        push("42", "42", """{"type":1,"msg":{"text":"note"}}""")
        kit.setCurrentChatInfo(ChatInfo().apply { setType(1); setId("42") })
        kit.setReadMessage()
        idle()
        assertEquals("42", (events.single() as TIMMessageReceiptEvent).receipt.userID)
    }
}
