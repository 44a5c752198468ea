/*
 * Robolectric tests feed custom JSON payloads through IMServiceStandIn.sendC2CCustomMessage and
 * check what MessageInfoUtil builds from the returned V2TIMMessage. The payload's "type" picks
 * msgType and the elem class, "msgId" and "msg" fill elemInfo, and extra holds a preview text
 * chosen per type. Other tests cover raw maps for untyped and unknown types, and IoT messages
 * whose nested message string is typed by eventType or msgType. They also cover malformed
 * payloads, list conversion that skips bad entries, and fields copied from the SDK message. setUp
 * resets the message store so each test starts empty.
 */
package com.ixrotec.tencent

import com.ixrotec.tencent.tim.message.MessageInfoUtil
import com.ixrotec.tencent.tim.message.MessageType
import com.ixrotec.tencent.tim.message.elem.ChatInviteElem
import com.ixrotec.tencent.tim.message.elem.ChatRoomInteractElem
import com.ixrotec.tencent.tim.message.elem.ChatRoomMemberCountElem
import com.ixrotec.tencent.tim.message.elem.ChatRoomStatusElem
import com.ixrotec.tencent.tim.message.elem.ClockinSuccessMsgElem
import com.ixrotec.tencent.tim.message.elem.FeedMsgElem
import com.ixrotec.tencent.tim.message.elem.IotWaringElem
import com.ixrotec.tencent.tim.message.elem.MsgBoperationElem
import com.ixrotec.tencent.tim.message.elem.MsgListenPointElem
import com.ixrotec.tencent.tim.message.elem.MsgLookPointElem
import com.ixrotec.tencent.tim.message.elem.MsgOnsiteOrderElem
import com.ixrotec.tencent.tim.message.elem.MsgOpActivityElem
import com.ixrotec.tencent.tim.message.elem.MsgPayStatusElem
import com.ixrotec.tencent.tim.message.elem.MsgSettingRemindElem
import com.ixrotec.tencent.tim.message.elem.MsgTvBillElem
import com.ixrotec.tencent.tim.message.elem.NewFriendElem
import com.ixrotec.tencent.tim.message.elem.NewPhotoElem
import com.ixrotec.tencent.tim.message.elem.NewVideoElem
import com.ixrotec.tencent.tim.message.elem.OrderServiceMsgElem
import com.ixrotec.tencent.tim.message.elem.ScheduleSyncElem
import com.ixrotec.tencent.tim.message.elem.TextElem
import com.ixrotec.tencent.tim.message.elem.VoipInviteElem
import com.ixrotec.tencent.tim.message.elem.lumi.IotMsgElem
import com.ixrotec.tencent.tim.message.elem.lumi.IotMsgGatewayOffline
import com.ixrotec.tencent.tim.message.elem.lumi.IotMsgGatewayOnline
import com.ixrotec.tencent.tim.message.elem.lumi.IotMsgSubDataReport
import com.ixrotec.tencent.tim.message.elem.lumi.IotMsgSubdeviceOffline
import com.ixrotec.tencent.tim.message.elem.lumi.IotMsgSubdeviceOnline
import org.robolectric.RuntimeEnvironment
import com.tencent.imsdk.v2.IMServiceStandIn
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Parsing of each custom message type into its elem (MessageInfoUtil). */
@RunWith(RobolectricTestRunner::class)
class MessageInfoUtilTest {

    @Before
    fun setUp() = IMServiceStandIn.getInstance().reset()

    /**
     * Sends from "9999" to "42" and converts the returned message; the result can be null, as the
     * malformed case shows.
     */
    private fun parse(json: String) =
        MessageInfoUtil.TIMMessage2MessageInfo(IMServiceStandIn.getInstance().sendC2CCustomMessage("9999", "42", json.toByteArray()))

    @Test
    fun eachCustomTypeParsesIntoItsElem() {
        // Maps each type code to the elem class its msg must become. A failing case reports the
        // type and the parsed object.
        val cases = mapOf(
            1 to TextElem::class.java, 4002 to ChatInviteElem::class.java, 4004 to NewVideoElem::class.java,
            4005 to NewFriendElem::class.java, 4006 to ChatRoomStatusElem::class.java, 4007 to VoipInviteElem::class.java,
            4009 to MsgSettingRemindElem::class.java, 4010 to MsgListenPointElem::class.java, 4011 to MsgLookPointElem::class.java,
            4012 to MsgBoperationElem::class.java, 4015 to NewPhotoElem::class.java, 4016 to MsgOnsiteOrderElem::class.java,
            4017 to ScheduleSyncElem::class.java, 4018 to ChatRoomInteractElem::class.java, 4019 to ChatRoomMemberCountElem::class.java,
            4021 to MsgOpActivityElem::class.java, 4022 to MsgTvBillElem::class.java, 4023 to MsgPayStatusElem::class.java,
            4027 to FeedMsgElem::class.java, 4030 to OrderServiceMsgElem::class.java, 4033 to ClockinSuccessMsgElem::class.java,
            30001 to IotWaringElem::class.java,
        )
        for ((type, cls) in cases) {
            // msgId "m$type" makes each id distinct; for example, type 4002 must come back as
            // elemInfo.msgId "m4002".
            val info = parse("""{"type":$type,"msgId":"m$type","msg":{}}""")
            assertEquals(type, info.msgType)
            assertEquals("m$type", info.elemInfo.msgId)
            assertTrue("$type -> ${info.elemInfo.msg}", cls.isInstance(info.elemInfo.msg))
        }
    }

    @Test
    fun extraTextFollowsTheTypeRules() {
        fun extra(type: Int, msg: String) = parse("""{"type":$type,"msg":$msg}""").extra
        assertEquals("hi", extra(1, """{"text":"hi"}"""))
        assertEquals("take pills", extra(4009, """{"content":"take pills"}"""))
        assertEquals("cleaning", extra(4016, """{"serviceName":"cleaning"}"""))
        assertEquals("look", extra(4011, """{"content":"look"}"""))
        // For 4017 and 4019 the preview is fixed text, whatever the msg holds; 4017's content
        // "ignored" never shows.
        assertEquals("日程同步通知", extra(4017, """{"content":"ignored"}"""))
        assertEquals("客厅人数变更通知", extra(4019, "{}"))
        // 4005 gives an empty string but 4033 gives null, so code reading extra has to handle
        // both.
        assertEquals("", extra(4005, """{"id":3}"""))
        assertNull(extra(4033, """{"coin":"5"}"""))

        // Feed fields are copied by name from msg into FeedMsgElem.
        val feed = parse("""{"type":4027,"msg":{"friendNick":"Li","feedId":"f1","content":"nice"}}""").elemInfo.msg as FeedMsgElem
        assertEquals(listOf("Li", "f1", "nice"), listOf(feed.friendNick, feed.feedId, feed.content))
        // The warning's nested data object is typed too, so data.did is read without casts.
        val warn = parse("""{"type":30001,"msg":{"data":{"did":"d1","model":"lumi.flood.acn001"}}}""").elemInfo.msg as IotWaringElem
        assertEquals("d1", warn.data.did)
    }

    @Test
    fun untypedAndUnknownTypesKeepTheRawPayload() {
        // 4029 has a message type constant but no elem class, so msg stays a generic map. Gson
        // reads JSON numbers into it as Double, hence 2.0.
        val vip = parse("""{"type":4029,"msg":{"level":2}}""")
        assertEquals(MessageType.MSG_TYPE_MSG_VIPMSG_CHANGE, vip.msgType)
        assertEquals(2.0, (vip.elemInfo.msg as Map<*, *>)["level"])

        // An unknown code maps to MSG_TYPE_UNKNOWN, while elemInfo.type keeps the raw 5555 and
        // extra gets a fixed text.
        val unknown = parse("""{"type":5555,"msg":{}}""")
        assertEquals(MessageType.MSG_TYPE_UNKNOWN, unknown.msgType)
        assertEquals(5555, unknown.elemInfo.type)
        assertEquals("未知消息类型", unknown.extra)
    }

    @Test
    fun iotMessageDataIsTypedByEventOrReport() {
        // Type 30000 carries its real payload as a JSON string in msg.message. Building it with
        // Gson escapes the inner JSON; the helper returns the inner data field.
        fun data(message: String): Any? {
            val json = com.google.gson.JsonObject().apply {
                addProperty("type", 30000)
                add("msg", com.google.gson.JsonObject().apply { addProperty("message", message) })
            }
            return (parse(json.toString()).elemInfo.msg as IotMsgElem<*>).data.data
        }
        assertEquals("g1", (data("""{"eventType":"gateway_online","data":{"did":"g1","subDids":["s1"]}}""") as IotMsgGatewayOnline).did)
        assertEquals("g2", (data("""{"eventType":"gateway_offline","data":{"did":"g2"}}""") as IotMsgGatewayOffline).did)
        assertEquals("s3", (data("""{"eventType":"subdevice_online","data":{"did":"s3"}}""") as IotMsgSubdeviceOnline).did)
        assertEquals("s4", (data("""{"eventType":"subdevice_offline","data":{"did":"s4"}}""") as IotMsgSubdeviceOffline).did)
        // A resource_report named by msgType yields a list of IotMsgSubDataReport rather than one
        // object.
        val reports = data("""{"msgType":"resource_report","data":[{"subjectId":"d9","resourceId":"3.1.85","value":"1","time":"1700000000000"}]}""") as List<*>
        assertEquals("3.1.85", (reports.single() as IotMsgSubDataReport).resourceId)
        // An eventType that is not recognised leaves data as a plain map.
        assertTrue(data("""{"eventType":"other","data":{"x":1}}""") is Map<*, *>)
    }

    @Test
    fun malformedPayloadsAreSkippedWithoutStoppingTheList() {
        // A payload that is not JSON gives null instead of throwing.
        assertNull(parse("not json"))
        // A null msg or a broken inner string still yields an IoT-typed info, so a bad inner
        // payload does not drop the message.
        assertEquals(MessageType.MSG_TYPE_IOT_MSG, parse("""{"type":30000,"msg":null}""").msgType)
        assertEquals(MessageType.MSG_TYPE_IOT_MSG, parse("""{"type":30000,"msg":{"message":"{broken"}}""").msgType)
        val store = IMServiceStandIn.getInstance()
        val list = listOf(store.sendC2CCustomMessage("9999", "42", "not json".toByteArray()),
            store.sendC2CCustomMessage("9999", "42", """{"type":1,"msg":{"text":"hi"}}""".toByteArray()))
        // During list conversion the unparseable first message is dropped and the next one kept,
        // leaving only "hi".
        assertEquals(listOf("hi"), MessageInfoUtil.TIMMessages2MessageInfos(list, false).map { it.extra })
    }

    @Test
    fun messageFieldsComeFromTheSdkMessage() {
        // Logging in as "9999", the sender, makes isSelf true for the sent message.
        V2TIMManager.getInstance().initSDK(RuntimeEnvironment.getApplication(), 1400000001, V2TIMSDKConfig())
        V2TIMManager.getInstance().login("9999", "sig", null)
        val sent = IMServiceStandIn.getInstance().sendC2CCustomMessage("9999", "42", """{"type":1,"msg":{"text":"x"}}""".toByteArray())
        val info = MessageInfoUtil.TIMMessage2MessageInfo(sent)
        assertEquals(sent.msgID, info.id)
        // The SDK timestamp is in seconds and msgTime in milliseconds, hence the factor of 1000.
        assertEquals(sent.timestamp * 1000, info.msgTime)
        assertEquals("9999", info.fromUser)
        assertEquals("42", info.conversationId)
        assertTrue(info.isSelf)

        // After remove, converting the same message gives null.
        info.remove()
        assertNull(MessageInfoUtil.TIMMessage2MessageInfo(sent))
    }
}
