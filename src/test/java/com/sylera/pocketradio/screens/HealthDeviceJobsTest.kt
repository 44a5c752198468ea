/*
 * Robolectric tests, run under QApplication, for the health screens and device flows: the
 * dashboard's cards and where a tap on each leads, the sync service's minute tick, the
 * blood-pressure result page, the ring and lamp device screens, and the ECG data manager with its
 * bottom dialog. setUp starts the server, resets the API clients including the health client's
 * cached mApiSet, and stores user 7 with token t1 in preferences. tearDown stops the server,
 * resets the RxJava hooks and clears the app.server property. Ring and ECG state lives in
 * process-wide singletons (DeviceManager, EcgDataManage), so tests that change them restore them
 * in finally blocks. Assertions read the server's request strings and the intents the screens
 * start.
 */
package com.sylera.pocketradio.screens

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.obdevex.ringsdk.be.DeviceManager
import com.sylera.pocketradio.QApplication
import com.sylera.pocketradio.R
import com.sylera.pocketradio.model.result.HealthNoProblemResult
import com.sylera.pocketradio.service.HealthSyncService
import com.sylera.pocketradio.ui.activity.EcgExplainActivity
import com.sylera.pocketradio.ui.activity.HealthNoProblemActivity
import com.sylera.pocketradio.ui.activity.WebAgentViewActivity
import com.sylera.pocketradio.ui.activity.YuwellMeasureResultActivity
import com.sylera.pocketradio.ui.activity.DoctorVideoActivity
import com.sylera.pocketradio.miaomi.AizoRingActivity
import com.sylera.pocketradio.miaomi.DeviceListActivity
import com.sylera.pocketradio.miaomi.MiaoMiOptActivity
import android.widget.SeekBar
import org.junit.Assert.assertFalse
import com.ixrotec.common.CommonCallBack
import com.sylera.pocketradio.yuwell.EcgDataManage
import com.sylera.pocketradio.ui.dialog.EcgBottomDialog
import com.github.mikephil.charting.charts.LineChart
import android.view.View
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.annotation.Config
import rx.plugins.RxJavaHooks
import standin.server.JsonServer

/** Health device jobs: the dashboard and its cards, background sync, and the device flows, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = QApplication::class)
class HealthDeviceJobsTest {

    /**
     * A per-test directory; setUp starts the server on it.
     */
    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var server: JsonServer

    @Before
    fun setUp() {
        ioNow()
        server = tmp.startServer()
        resetApi()
        // Sets the static mApiSet of the health client to null by reflection (the null receiver
        // works only for a static field), then calls getBaseUrl, so this test does not find a
        // value cached by an earlier one.
        com.sylera.pocketradio.http.ApiHealthUtil::class.java.getDeclaredField("mApiSet").apply { isAccessible = true }.set(null, null)
        com.sylera.pocketradio.http.ApiHealthUtil.getBaseUrl()
        // Preferences are not cleared in this class, so these keys are overwritten instead. The
        // dashboard URL checked below must carry this token, t1.
        SPUtils.getInstance().put("jyo_user", """{"uid":7,"token":"t1","info":{"uid":7,"name":"me"}}""")
        SPUtils.getInstance().put("jyo_token", "t1")
    }

    @After
    fun tearDown() {
        server.stop()
        // Removes any RxJava hooks set during the test, so they do not affect the next one.
        RxJavaHooks.reset()
        // Clears app.server, so no later test reads this run's value.
        System.clearProperty("app.server")
    }


    /**
     * The dashboard asks for card types 10, 1, 2, 4, 5, 6 and 7 and gets three cards back; they
     * must keep the reply's order 10, 1, 7.
     */
    @Test
    fun dashboardLoadsItsCardsAndCardsOpenHistoryOrEcgExplanation() {
        tmp.serve("cms/health/healthList/v2",
            """{"c":0,"d":[{"type":10,"title":"心电","status":1},{"type":1,"title":"血压","data":{"state":"1"}},{"type":7,"title":"睡眠"}]}""")
        val activity = Robolectric.buildActivity(HealthNoProblemActivity::class.java).setup().get()
        idle()
        val body = server.requests.first { it.contains("healthList/v2") }
        // The request body must list the card types as the JSON array [10,1,2,4,5,6,7].
        assertTrue(body, body.contains("[10,1,2,4,5,6,7]"))
        val list = activity.findViewById<RecyclerView>(R.id.rcy)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as BaseQuickAdapter<HealthNoProblemResult, *>
        assertEquals(listOf(10, 1, 7), adapter.data.map { it.type })
        // no ECG card is linked on this host: the fresh list shows the ECG card as not connected
        assertEquals(0, adapter.data[0].status)
        // Position 1 is the type-1 blood-pressure card. It opens the web history page, whose URL
        // must end with type=1 and report connectstatus=0 for this host.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, list, 1)
        val history = shadowOf(activity).nextStartedActivity
        assertEquals(WebAgentViewActivity::class.java.name, history.component!!.className)
        val url = history.getStringExtra(WebAgentViewActivity.INTENT_URL)!!
        assertTrue(url, url.contains("connectstatus=0") && url.contains("token=t1") && url.endsWith("type=1"))
        // an ECG card with no reading opens the explanation instead of its history
        adapter.getOnItemClickListener()!!.onItemClick(adapter, list, 0)
        idle()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(EcgExplainActivity::class.java.name, next.component!!.className)
    }

    /**
     * With nothing linked, a tick must send no report; after linkRing(true), the same tick must
     * post a reportHealthData request containing Eiot.
     */
    @Test
    fun backgroundSyncRunsOnTheMinuteTickAndReportsTheLinkedRing() {
        tmp.serve("cms/health/reportHealthData", """{"c":0,"d":{}}""")
        // create() runs only onCreate, and the service must already be in the foreground by then.
        val controller = Robolectric.buildService(HealthSyncService::class.java).create()
        val service = controller.get()
        assertNotNull(shadowOf(service).lastForegroundNotification)
        // nothing linked: a tick sends nothing
        service.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        idle()
        assertTrue(server.requests.none { it.contains("reportHealthData") })
        // a linked ring: the tick reads its steps and reports them
        linkRing(true)
        try {
            // ACTION_TIME_TICK reaches only receivers registered at runtime, so this broadcast
            // tests the receiver the service registered itself.
            service.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
            idle()
            val report = server.requests.first { it.contains("reportHealthData") }
            assertTrue(report, report.contains("Eiot"))
        } finally {
            // Runs even when an assertion fails, so the linked flag and the live service do not
            // leak into later tests.
            DeviceManager.notifyUnboundDevice()
            controller.destroy()
        }
    }

    @Test
    fun bloodPressureResultShowsValuesAdviceAndLeadsToADoctor() {
        // The detail gives systolic 152, diastolic 96, doctor service id 11 and a measurement
        // description; the chat reply supplies the advice text.
        tmp.serve("cms/health/healthDetail", """{"c":0,"d":{"userHealthData":{"id":31,"type":1,"data":{"systolicPressure":"152","diastolicPressure":"96",
            "doctorServiceId":11,"measurementResult":{"des":"轻度","themeColor":"#FF8800"}}}}}""")
        tmp.serve("cms/gpt/chat", """{"c":0,"d":{"answer":"血压偏高，建议复测并咨询医生。"}}""")
        val app = RuntimeEnvironment.getApplication()
        // a finished measurement opens the result page as the meter manager does (type 1, result page)
        YuwellMeasureResultActivity.jumpToType(app, 1, 2)
        // The intent started by jumpToType is taken back and used to build the screen, so the page
        // sees exactly the extras the jump set.
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(YuwellMeasureResultActivity::class.java, intent).setup().get()
        idle()
        assertTrue(server.requests.any { it.contains("healthDetail") })
        assertTrue(server.requests.any { it.contains("gpt/chat") })
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        // tvHeight shows the systolic value and tvLow the diastolic one.
        assertEquals("152", text(R.id.tvHeight))
        assertEquals("96", text(R.id.tvLow))
        assertEquals("轻度", text(R.id.tvDes))
        assertEquals("血压偏高，建议复测并咨询医生。", text(R.id.scrollingTextView))
        // not normal and a doctor service is offered: the button leads to the video doctor
        assertEquals("咨询视频医生", text(R.id.btn_next))
        activity.findViewById<TextView>(R.id.btn_next).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DoctorVideoActivity::class.java.name, next.component!!.className)
        // The doctor screen gets the detail's doctorServiceId, 11, as its serviceId extra; 0 here
        // would mean the extra is missing.
        assertEquals(11, next.getIntExtra("serviceId", 0))
    }

    /** The device screens extend the raw BaseActivity: look views up through Activity. */
    private fun <T : android.view.View> android.app.Activity.view(id: Int): T = findViewById(id)

    /**
     * Writes the private connected field of DeviceManager by reflection. Only that flag changes,
     * not the mac.
     */
    private fun linkRing(on: Boolean) =
        DeviceManager::class.java.getDeclaredField("connected").apply { isAccessible = true }.set(DeviceManager, on)

    /**
     * The device list holds two entries, and position 1 opens the ring screen; the intent it
     * starts is reused to build that screen.
     */
    @Test
    fun ringOpensFromTheDeviceListAndMeasuresOnlyWhenLinked() {
        val list = Robolectric.buildActivity(DeviceListActivity::class.java).setup().get()
        val rv = list.view<RecyclerView>(R.id.recyclerView)
        val adapter = rv.adapter as BaseQuickAdapter<*, *>
        assertEquals(2, adapter.data.size)
        adapter.getOnItemClickListener()!!.onItemClick(adapter, rv, 1)
        val intent = shadowOf(list).nextStartedActivity
        assertEquals(AizoRingActivity::class.java.name, intent.component!!.className)
        val ring = Robolectric.buildActivity(AizoRingActivity::class.java, intent).setup().get()
        fun text(id: Int) = ring.view<TextView>(id).text.toString()
        // Unlinked, the status and battery fields show their placeholder texts.
        assertEquals("未连接", text(R.id.tvConnectStatus))
        assertEquals("--", text(R.id.tvBattery))
        val heart = ring.view<TextView>(R.id.btnMeasureHeart)
        // no ring: the tap only starts the connect flow, no measuring
        heart.performClick()
        idle()
        // Still enabled: the unlinked tap did not put the button into the measuring state.
        assertTrue(heart.isEnabled)
        linkRing(true)
        try {
            heart.performClick()
            // These checks come before idle(), while the measurement is still pending.
            assertFalse(heart.isEnabled)
            assertEquals("测量中...", heart.text.toString())
            // the ring answers (here: a failed reading): the buttons come back and no value is shown
            idle()
            assertTrue(heart.isEnabled)
            assertEquals("立即测量", heart.text.toString())
            assertEquals("--", text(R.id.tvHeartRate))
        } finally {
            // Runs even if an assertion fails, so the linked flag does not leak.
            DeviceManager.notifyUnboundDevice()
        }
    }

    /**
     * The lamp screen with no lamp linked: the slider runs from 0 to 100, stopping at 40 shows
     * 40%, and disconnect finishes the screen.
     */
    @Test
    fun lampScreenShowsItsStateAndTheLightSliderAndClosesOnDisconnect() {
        val controller = Robolectric.buildActivity(MiaoMiOptActivity::class.java).setup()
        val lamp = controller.get()
        assertEquals("未连接", lamp.view<TextView>(R.id.tvConnectStatus).text.toString())
        val light = lamp.view<SeekBar>(R.id.sbLight)
        assertEquals(100, light.max)
        // Setting progress in code does not call onStopTrackingTouch, so the listener is fetched
        // from the shadow and called by hand, as a finger lift would.
        light.progress = 40
        shadowOf(light).onSeekBarChangeListener.onStopTrackingTouch(light)
        assertEquals("40%", lamp.view<TextView>(R.id.tvLightPercent).text.toString())
        lamp.view<TextView>(R.id.tvDisconnect).performClick()
        assertTrue(lamp.isFinishing)
    }

    /**
     * Drives EcgDataManage directly. Status 1 comes before the test and status 2 during it, and
     * only packets that arrive in status 2 reach the uploaded file.
     */
    @Test
    fun ecgSamplesAreDecodedBufferedUploadedAndAnswered() {
        tmp.serve("cms/health/uploadElectrocardiogramFile", """{"c":0,"d":{}}""")
        tmp.serve("cms/gpt/chat", """{"c":0,"d":{"answer":"心电未见异常。"}}""")
        Robolectric.buildActivity(EcgExplainActivity::class.java).setup()
        val ecg = EcgDataManage.getInstance()
        var spoken: String? = null
        var uploaded: Boolean? = null
        try {
            // a packet before the test runs opens the dialog, is decoded but not kept
            ecg.updateEcgStatus(EcgDataManage.USERECG_STATUE_1)
            ecg.appendEcgData("FF")
            // Only onPlayTTS is recorded; it receives the answer text from the chat reply.
            ecg.setUiListener(object : EcgDataManage.OnEcgUiListener {
                override fun onTick(time: Long) {}
                override fun onFinish() {}
                override fun onCancel() {}
                override fun onPlayTTS(result: String?) { spoken = result }
                override fun onUploadEnd(readState: Boolean?) {}
            })
            ecg.updateEcgStatus(EcgDataManage.USERECG_STATUE_2)
            // The hex string 0A1F00 holds three one-byte samples, 0x0A, 0x1F and 0x00. The upload
            // must list them as A, 1F and 0 on separate lines.
            ecg.appendEcgData("0A1F00")
            // The callback receives true once the upload succeeds; idle() below lets the request
            // and its reply run.
            ecg.upLoadTxtFile(object : CommonCallBack<Boolean> {
                override fun onSuccess(data: Boolean?) { uploaded = data }
                override fun onError(errorCode: Int, errorMsg: String?) {}
            })
            idle()
            assertEquals(true, uploaded)
            val upload = server.requests.first { it.contains("uploadElectrocardiogramFile") }
            // one line a sample, a leading zero dropped
            assertTrue(upload, upload.contains("A\n1F\n0\n") && !upload.contains("FF"))
            assertEquals("心电未见异常。", spoken)
        } finally {
            // The manager is a singleton, so clearing its listener, closing the dialog and
            // returning to status 0 keep this test's state out of later ones.
            ecg.setUiListener(null)
            org.robolectric.shadows.ShadowDialog.getLatestDialog()?.dismiss()
            ecg.updateEcgStatus(EcgDataManage.USERECG_STATUE_0)
        }
    }

    /**
     * Builds the dialog directly on an explanation screen in test mode 2, then checks the idle
     * card, the chart scaling, a prompt text and the start button with no card linked.
     */
    @Test
    fun ecgDialogShowsTheIdleCardPlotsSamplesAndClosesWithoutACard() {
        val host = Robolectric.buildActivity(EcgExplainActivity::class.java).setup().get()
        val ecg = EcgDataManage.getInstance()
        ecg.updateEcgMode(EcgDataManage.ECGTESTMODE_2)
        val dialog = EcgBottomDialog.showDialog(host) {}
        try {
            fun text(id: Int) = dialog.findViewById<TextView>(id).text.toString()
            // no ECG card linked on this host: the idle card for the 60 s test
            assertEquals("心脏检测设备未连接", text(R.id.tvTitle))
            assertEquals("开始检测", text(R.id.button_tv))
            val chart = dialog.findViewById<LineChart>(R.id.chart)
            assertEquals(View.INVISIBLE, chart.visibility)
            // during a test the decoded samples plot at a tenth and a lost contact is prompted
            ecg.updateEcgStatus(EcgDataManage.USERECG_STATUE_2)
            // Each sample is divided by 10 with integer division before plotting: 455 gives 45
            // rather than a rounded 46, and -15 gives -1, truncated toward zero rather than
            // floored to -2.
            dialog.addEcgDataToChats(intArrayOf(455, -15))
            assertEquals(listOf(45f, -1f), (0 until 2).map { chart.data.getDataSetByIndex(0).getEntryForIndex(it).y })
            dialog.updateTextMeasurementPrompt(2)
            assertEquals("检测异常，手指请勿离开设备", text(R.id.tvDesc1))
            // Status is back at 0 before the tap, so the start button finds no test running and no
            // card.
            ecg.updateEcgStatus(EcgDataManage.USERECG_STATUE_0)
            // start without a card: the dialog just closes
            dialog.findViewById<TextView>(R.id.button_tv).performClick()
            assertFalse(dialog.isShowing)
        } finally {
            ecg.updateEcgStatus(EcgDataManage.USERECG_STATUE_0)
            if (dialog.isShowing) dialog.dismiss()
            // destortTimer runs so the manager's timer does not carry on after the test.
            ecg.destortTimer()
        }
    }
}
