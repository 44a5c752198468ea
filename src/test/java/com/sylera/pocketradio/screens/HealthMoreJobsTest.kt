/*
 * Robolectric tests, run under QApplication, for health flows that go over Bluetooth or through
 * the doctor and family screens. They cover the blood-pressure meter scan, the lamp link with its
 * start commands, brightness slider and audio-driven breathing, the ring's connect, readings and
 * uploads, the ECG cards and their dialogs, and the background worker. They also cover the
 * video-consult and family gates, the records, listening and exercise screens, and the pure
 * parsers for lamp streams and meter values. A device is put in reach through BleManager and
 * ShadowBluetoothGatt, with values preset on its characteristics, and the frames written to the
 * lamp are read back through MmLightDeviceUtil.parsePacket. The ring, lamp and ECG managers are
 * process singletons, so setUp zeroes their time gates and links and tearDown clears what is in
 * reach, unbinds the ring and forgets the lamp. Timed steps move the main looper clock with later,
 * and the lamp's own HandlerThread is drained with idleLamp.
 */
package com.sylera.pocketradio.screens

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGattService
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.mikephil.charting.charts.BarChart
import com.sylera.pocketradio.model.bean.*
import com.sylera.pocketradio.model.result.SportListResult
import com.sylera.pocketradio.stepcounter.bean.StepEntity
import com.sylera.pocketradio.stepcounter.dao.StepDataDao
import com.sylera.pocketradio.stepcounter.utils.TimeStepUtil
import com.sylera.pocketradio.ui.activity.*
import com.sylera.pocketradio.ui.dialog.NameAndIdCardDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.salient.artplayer.VideoView
import com.suke.widget.SwitchButton
import com.sylera.pocketradio.model.section.ListenerAttentivelySectionEntity
import android.widget.SeekBar
import android.widget.TextView
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.blankj.utilcode.util.SPUtils
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.obdevex.ringsdk.ServiceSdkCommandV2
import com.obdevex.ringsdk.battery.PowerState
import com.obdevex.ringsdk.be.DeviceManager
import com.obdevex.ringsdk.measure.MeasureResult
import com.sylera.pocketradio.QApplication
import com.sylera.pocketradio.R
import com.sylera.pocketradio.aizo.AizoManager
import com.sylera.pocketradio.miaomi.*
import com.sylera.pocketradio.yuwell.*
import com.sylera.pocketradio.service.HealthSyncWorker
import org.junit.After
import org.junit.Assert.*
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
import org.robolectric.shadows.ShadowBluetoothGatt
import rx.plugins.RxJavaHooks
import standin.server.JsonServer
import java.util.UUID

/** Health jobs on devices and doctors: background sync worker, meter and lamp links, ring readings, family and records behind their gates. */
@RunWith(RobolectricTestRunner::class)
@Config(application = QApplication::class)
class HealthMoreJobsTest {

    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var server: JsonServer
    /**
     * A getter, so each use fetches the current test's application instead of keeping one from an
     * earlier test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ioNow()
        server = tmp.startServer()
        resetApi()
        com.ixrotec.common.http.ApiUtil.reset()
        SPUtils.getInstance().clear()
        SPUtils.getInstance().put("jyo_user", """{"uid":7,"token":"t1","info":{"uid":7,"name":"me"}}""")
        SPUtils.getInstance().put("jyo_token", "t1")
        // Grants the Bluetooth, location, camera, audio and media permissions up front, so the
        // scan, connect and capture paths do not stop at a permission request.
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT",
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
        // process singletons: the ring manager's time gates and the lamp's link and request gate start clean
        val aizo = AizoManager.getInstance()
        for (name in listOf("lastTestTime", "lastConnectTime")) set(aizo, name, 0L)
        AizoManager.aizoPowerState = null
        MiaoMiServiceFastManager.mmDevice = null
        set(MiaoMiServiceFastManager.getInstance(), "mLastSleepReqTs", 0L)
    }

    @After
    fun tearDown() {
        // Clears everything put in reach, including the ring, before the server stops, so the
        // singletons hold no device from this test.
        BleManager.getInstance().clearReach()
        ServiceSdkCommandV2.inReach = null
        DeviceManager.notifyUnboundDevice()
        MiaoMiServiceFastManager.mmDevice = null
        server.stop()
        RxJavaHooks.reset()
        System.clearProperty("app.server")
    }

    /**
     * Writes a field declared on the target's own runtime class by reflection; getDeclaredField
     * does not find inherited fields, so the name must be declared on that exact class.
     */
    private fun set(target: Any, name: String, value: Any?) =
        target.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(target, value)


    /** A device in reach of the radio, showing one GATT service once linked. */
    private fun inReach(mac: String, name: String, service: UUID): BleDevice {
        // getRemoteDevice needs a well-formed MAC in upper-case hex with colons, or it throws
        // IllegalArgumentException.
        val bt = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)
        shadowOf(bt).setName(name)
        val gatt = ShadowBluetoothGatt.newInstance(bt)
        // Each test picks the service UUID for the kind of device it wants, such as the
        // blood-pressure meter, the lamp or an ECG card.
        shadowOf(gatt).addDiscoverableService(BluetoothGattService(service, BluetoothGattService.SERVICE_TYPE_PRIMARY))
        // discoverServices runs here, so the added service is already discovered when the app asks
        // for it.
        gatt.discoverServices()
        return BleDevice(bt).also { BleManager.getInstance().putInReach(it, gatt) }
    }

    /** The lamp frames written so far, as their JSON bodies. */
    private fun lampFrames() = BleManager.getInstance().written.mapNotNull { MmLightDeviceUtil.parsePacket(it) }

    /** The lamp manager parses and pages on its own thread: let it and the main thread run dry. */
    private fun idleLamp() = repeat(3) {
        // Three rounds of main, worker, main, since a message parsed on the worker can post back
        // to the main thread and that can post to the worker again; a chain needing more hops than
        // this is left pending.
        idle()
        val m = MiaoMiServiceFastManager.getInstance()
        // The worker HandlerThread is read from the private mWorkerThread field, and its looper is
        // idled through its shadow.
        shadowOf((m.javaClass.getDeclaredField("mWorkerThread").apply { isAccessible = true }.get(m) as android.os.HandlerThread).looper).idle()
        idle()
    }

    /**
     * Sets mac before connected, so the ring already has its address whenever code sees it as
     * connected.
     */
    private fun linkRing(mac: String) {
        set(DeviceManager, "mac", mac)
        set(DeviceManager, "connected", true)
    }

    /**
     * A meter in reach with preset values: linking and subscribing deliver a fragment and then the
     * final reading, which must be reported and must open the result screen for type 1.
     */
    @Test
    fun bloodPressureMeterIsFoundLinkedReadAndItsResultOpens() {
        tmp.serve("cms/health/healthList/v2", """{"c":0,"d":[]}""")
        tmp.serve("cms/health/reportHealthData", """{"c":0,"d":{}}""")
        inReach("AA:00:00:00:00:01", "Yuwell BP", YuwellConstant.BP_SERVICE_UUID)
        // the meter sends a cuff-pressure fragment, then the final reading 120/80 (mean 93)
        BleManager.getInstance().putValue(YuwellConstant.ICP_CHARACTERISTIC_UUID.toString(), byteArrayOf(0, 60, 0))
        // The reading bytes 0,120,0,80,0,93,0 must be reported as the hex rawData 00780050005d00,
        // since 120 is 0x78, 80 is 0x50 and 93 is 0x5d; the cuff-pressure fragment set before them
        // is not part of it.
        BleManager.getInstance().putValue(YuwellConstant.BPM_CHARACTERISTIC_UUID.toString(), byteArrayOf(0, 120, 0, 80, 0, 93, 0))
        // the dashboard is open: a scan finds the meter, links it and subscribes to its readings
        Robolectric.buildActivity(HealthNoProblemActivity::class.java).setup()
        YuwellScanFastManager.getInstance().startScan()
        idle()
        val report = server.requests.first { it.contains("reportHealthData") }
        // deviceName must be the name given to the shadow device.
        assertTrue(report, report.contains("\"deviceModel\":\"1810\"") && report.contains("\"rawData\":\"00780050005d00\"")
            && report.contains("\"deviceName\":\"Yuwell BP\""))
        val result = shadowOf(app).nextStartedActivity
        assertEquals(YuwellMeasureResultActivity::class.java.name, result.component!!.className)
        assertEquals(1, result.getIntExtra("type", 0))
    }

    @Test
    fun lampLinksGetsItsStartCommandsAndTheLightSliderWritesScaledBrightness() {
        // Linking the lamp makes the app write its start sequence; the first six frames other than
        // device_info must come in this order.
        YuwellScanFastManager.getInstance().connect(inReach("AA:00:00:00:00:02", "PQ-Lamp", YuwellConstant.MIAOMI_SERVICE_UUID))
        idleLamp()
        // (a lamp screen left open by an earlier test may also ask for the lamp's state)
        val start = lampFrames().filter { it.getString("type") != "device_info" }
        assertEquals(listOf("heartbeat", "set_sleep_schedule", "radar_control", "set_radar_sensitivity", "led_control", "vol_control"),
            start.take(6).map { it.getString("type") })
        // a PQ lamp: volume at half its 30 maximum
        assertEquals("15", start[5].getString("vol"))
        val lamp = Robolectric.buildActivity(MiaoMiOptActivity::class.java).setup().get()
        assertEquals("已连接", lamp.findViewById<TextView>(R.id.tvConnectStatus).text.toString())
        val light = lamp.findViewById<SeekBar>(R.id.sbLight)
        // The slider at 50 of 100 must produce a led_control frame with brightness 20, while max
        // stays 100 and colour temperature 1.
        light.progress = 50
        shadowOf(light).onSeekBarChangeListener.onStopTrackingTouch(light)
        idle()
        // 50 % of a PQ lamp's 40 levels
        val led = lampFrames().last { it.getString("type") == "led_control" }
        assertEquals(listOf("20", "100", "1"), listOf("brightness", "max", "color_temperature").map { led.getString(it) })
    }

    /** A PQ lamp linked, reporting brightness 12 of its 40 levels and a sleep window that never opens. */
    private fun lampAt12(mac: String) {
        // The device info is replaced only after idleLamp, once the link's own traffic has run, so
        // these values are the ones in place when the test begins.
        YuwellScanFastManager.getInstance().connect(inReach(mac, "PQ-Lamp", YuwellConstant.MIAOMI_SERVICE_UUID))
        idleLamp()
        set(MiaoMiServiceFastManager.getInstance(), "miaoMiDeviceInfo",
            com.ixrotec.common.model.MiaoMiDeviceInfo().apply { btn = "12"; sst = "00:00"; set = "00:00" })
    }

    /**
     * Returns the brightness of the latest led_control frame; it throws NoSuchElementException
     * when no such frame has been written.
     */
    private fun lastBrightness() = lampFrames().last { it.getString("type") == "led_control" }.getString("brightness")

    @Test
    fun playbackMakesTheLinkedLampBreathe() {
        // The playing-state event goes through the default EventBus, so this test covers delivery
        // to the breathing code as well as its first step.
        lampAt12("AA:00:00:00:00:15")
        org.greenrobot.eventbus.EventBus.getDefault().post(com.ixrotec.common.event.AudioStateEvent(true, 3))
        idleLamp()
        // the first step: 5 % of 40 levels
        assertEquals("2", lastBrightness())
        // The pause is posted to stop breathing before the test returns; nothing is checked after
        // it.
        org.greenrobot.eventbus.EventBus.getDefault().post(com.sylera.her.audio.event.AudioPauseEvent())
        idleLamp()
    }

    @Test
    fun aPauseReturnsTheLampToItsBrightnessFromBeforeBreathing() {
        lampAt12("AA:00:00:00:00:16")
        // Unlike the test above, the handlers are called directly, so only the restore logic is
        // tested, not EventBus delivery.
        LampBreathingManager.getInstance().onAudioStateEvent(com.ixrotec.common.event.AudioStateEvent(true, 3))
        idleLamp()
        LampBreathingManager.getInstance().onAudioPauseEvent(com.sylera.her.audio.event.AudioPauseEvent())
        idleLamp()
        // 12 is the btn value that lampAt12 put in the device info.
        assertEquals("12", lastBrightness())
    }

    @Test
    fun ringLinksOnTapThenItsReadingsReachTheScreenAndAManualReadingIsUploaded() {
        tmp.serve("cms/health/reportHealthData", """{"c":0,"d":{}}""")
        val mac = "AA:00:00:00:00:03"
        // anioMac and anioName name the bound ring that the connect flow looks for; the ring in
        // reach uses the same MAC.
        SPUtils.getInstance().put("anioMac", mac)
        SPUtils.getInstance().put("anioName", "RING-1")
        // The ring in reach reports battery 80, 3456 steps and three successful readings: heart
        // rate 72, temperature 36.6 and oxygen 97.
        ServiceSdkCommandV2.inReach = ServiceSdkCommandV2.RingInReach(mac, PowerState(80), 3456, listOf(
            MeasureResult(result = true, type = AizoManager.MEASURE_HR, heartrate = 72),
            MeasureResult(result = true, type = AizoManager.MEASURE_TEMP, bodytemp = 36.6f),
            MeasureResult(result = true, type = AizoManager.MEASURE_BO, bloodoxygen = 97)))
        // the device screens extend the raw BaseActivity: views are looked up through Activity
        val ring: android.app.Activity = Robolectric.buildActivity(AizoRingActivity::class.java).setup().get()
        fun text(id: Int) = ring.findViewById<TextView>(id).text.toString()
        assertEquals("未连接", text(R.id.tvConnectStatus))
        // not linked: a tap starts the connect flow to the bound ring, which then measures and syncs
        ring.findViewById<TextView>(R.id.btnMeasureSpo2).performClick()
        idle()
        assertEquals("已连接", text(R.id.tvConnectStatus))
        // The on-screen formats: battery and heart rate plain, temperature with a trailing space,
        // and steps grouped as 3,456 with the step suffix.
        assertEquals(listOf("80", "72", "97", "36.6 ", "3,456 步"),
            listOf(R.id.tvBattery, R.id.tvHeartRate, R.id.tvSpo2, R.id.tvTemperature, R.id.tvSteps).map { text(it) })
        // The sync report must carry the step count 3456 as well as Eiot.
        assertTrue(server.requests.any { it.contains("reportHealthData") && it.contains("Eiot") && it.contains("3456") })
        // a manual SpO2 reading is shown and reported as measured by hand
        ring.findViewById<TextView>(R.id.btnMeasureSpo2).performClick()
        idle()
        // The manual reading shows 97 %, while the sync above showed a bare 97.
        assertEquals("97 %", text(R.id.tvSpo2))
        // last picks the report from this second tap, not the earlier sync report.
        val manual = server.requests.last { it.contains("reportHealthData") }
        assertTrue(manual, manual.contains("\"measureMethod\":1") && manual.contains("bo") && manual.contains("97"))
    }

    /**
     * With the bound MAC in preferences and the adapter switched on, a tap on the ring picture
     * must show the connecting toast and then link.
     */
    @Test
    fun ringPictureStartsAConnectOnceTheHostBluetoothIsOn() {
        val mac = "AA:00:00:00:00:07"
        SPUtils.getInstance().put("anioMac", mac)
        ServiceSdkCommandV2.inReach = ServiceSdkCommandV2.RingInReach(mac, PowerState(80), 0, listOf())
        val ring: android.app.Activity = Robolectric.buildActivity(AizoRingActivity::class.java).setup().get()
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        ring.findViewById<View>(R.id.vRingClick).performClick()
        idle()
        assertEquals("正在连接戒指...", ShadowToast.getTextOfLatestToast())
        assertEquals("已连接", ring.findViewById<TextView>(R.id.tvConnectStatus).text.toString())
    }

    /**
     * Moves the main looper clock forward by the given number of seconds, running each task that
     * falls due along the way.
     */
    private fun later(seconds: Long) = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(seconds))

    /**
     * The card sends 0x0A before the test starts and 1F00 during it; only the second reaches the
     * upload.
     */
    @Test
    fun wlEcgLinkOpensItsDialogAndItsStartButtonRecordsAndUploads() {
        tmp.serve("cms/health/uploadElectrocardiogramFile", """{"c":0,"d":{}}""")
        // Clears the health client's cached mApiSet and calls getBaseUrl, so the upload does not
        // find a value cached by an earlier test.
        com.sylera.pocketradio.http.ApiHealthUtil::class.java.getDeclaredField("mApiSet").apply { isAccessible = true }.set(null, null)
        com.sylera.pocketradio.http.ApiHealthUtil.getBaseUrl()
        Robolectric.buildActivity(EcgExplainActivity::class.java).setup()
        val card = inReach("AA:00:00:00:00:05", "WL ECG", YuwellConstant.ECG_SERVICE_UUID)
        BleManager.getInstance().putValue(YuwellConstant.ECG_CHARACTERISTIC_UUID.toString(), byteArrayOf(0x0A))
        YuwellScanFastManager.getInstance().connect(card)
        idle()
        val dialog = ShadowDialog.getLatestDialog() as com.sylera.pocketradio.ui.dialog.EcgBottomDialog
        try {
            val start = dialog.findViewById<TextView>(R.id.button_tv)
            assertEquals("开始检测", start.text.toString())
            start.performClick()
            // the 3 s countdown, then the 60 s test while the card goes on sending
            later(4)
            // Fed after the countdown, so these samples land in the running test.
            EcgDataManage.getInstance().appendEcgData("1F00")
            // 61 s passes the 60 s test length, which ends the test and starts the upload.
            later(61)
            idle()
            val upload = server.requests.first { it.contains("uploadElectrocardiogramFile") }
            assertTrue(upload, upload.contains("\n1F\n0\n") && !upload.contains("\nA\n"))
            // Once the upload is done, the start button offers the result instead.
            assertEquals("查看结果", start.text.toString())
        } finally {
            if (dialog.isShowing) dialog.dismiss()
        }
    }

    /**
     * A Yuwell card at [address] measures on the ECG dialog, its analysis going to the partner
     * server of its setting and the health report answered with [report]; [check] reads the
     * dialog once the measurement is done.
     */
    private fun yuwellEcgMeasurement(address: String, report: String, check: (android.app.Dialog) -> Unit) {
        // The partner server property gets the same value as app.server, so analysis requests
        // reach the same JsonServer and appear in server.requests; !! fails at once if app.server
        // is unset.
        System.setProperty("app.yuwell.server", System.getProperty("app.server")!!)
        // Clears the partner client's cached mApiSet before getBaseUrl, so the property just set
        // is not masked by an earlier test's value.
        com.sylera.pocketradio.http.ApiYuwellUtil::class.java.getDeclaredField("mApiSet").apply { isAccessible = true }.set(null, null)
        com.sylera.pocketradio.http.ApiYuwellUtil.getBaseUrl()
        // The analysis reply uses errorCode and data, a different shape from the c and d replies
        // of the app's own server, and carries avgHr 67.
        tmp.serve("app/publicEcg/publicAnalysisEcgData", """{"errorCode":0,"data":{"data":{"avgHr":"67"}}}""")
        tmp.serve("cms/health/reportHealthData", report)
        // (a dialog closed at the end of an earlier test may have left its flag up)
        com.sylera.pocketradio.ui.dialog.YuEcgBottomDialog.isShowDia = false
        Robolectric.buildActivity(EcgExplainActivity::class.java).setup()
        val card = inReach(address, "Yuwell ECG", YuwellConstant.ECG_YUWELL_SERVICE_UUID)
        // Four bytes are preset on the card's characteristic; the loop below feeds the same four
        // as the hex string 000005F3.
        BleManager.getInstance().putValue(YuwellConstant.ECG_YUWELL_CHARACTERISTIC_UUID.toString(), byteArrayOf(0, 0, 5, 0xF3.toByte()))
        YuwellScanFastManager.getInstance().connect(card)
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        try {
            // the dialog counts 3 s down and measures 30 s while the card goes on sending
            repeat(9) {
                // Nine rounds of 4 s give 36 s of looper time, which covers the 3 s countdown plus
                // the 30 s measurement, with data fed each round.
                YuEcgDataManage.getInstance().appendEcgData("000005F3")
                later(4)
            }
            // The health report must include avgHr, showing that the analysis result reached it
            // before check runs.
            assertTrue(server.requests.any { it.contains("reportHealthData") && it.contains("avgHr") })
            check(dialog)
        } finally {
            if (dialog.isShowing) dialog.dismiss()
            // Cleared even on failure, so no later test sees the partner server property.
            System.clearProperty("app.yuwell.server")
        }
    }

    @Test
    fun yuwellEcgAnalysisGoesToThePartnerServerOfItsSetting() =
        yuwellEcgMeasurement("AA:00:00:00:00:06", """{"c":0,"d":{}}""") {
            val analysis = server.requests.first { it.contains("publicAnalysisEcgData") }
            // The body sent for analysis must hold rawEcg, whose first value is written with four
            // decimals as 1.0000.
            assertTrue(analysis, analysis.contains("\"rawEcg\":[\"1.0000\""))
        }

    /**
     * The report reply here has c 1 instead of 0, and the dialog must treat that as the end of the
     * upload.
     */
    @Test
    fun yuwellEcgDialogClosesWhenTheAnalysisReportIsRefused() =
        yuwellEcgMeasurement("AA:00:00:00:00:09", """{"c":1,"d":{}}""") { dialog ->
            // the refused report ends the upload: the dialog does not wait on it for ever
            assertFalse(dialog.isShowing)
        }

    @Test
    fun yuwellEcgCardLostMidTestClosesTheDialogAndSaysSo() {
        // The static dialog flag is reset as in the measurement helper above, and commonAct is set
        // to a built explanation screen and cleared again in finally.
        com.sylera.pocketradio.ui.dialog.YuEcgBottomDialog.isShowDia = false
        com.ixrotec.common.util.CommonUtils.commonAct = Robolectric.buildActivity(EcgExplainActivity::class.java).setup().get()
        try {
            val card = inReach("AA:00:00:00:00:0B", "Yuwell ECG", YuwellConstant.ECG_YUWELL_SERVICE_UUID)
            BleManager.getInstance().putValue(YuwellConstant.ECG_YUWELL_CHARACTERISTIC_UUID.toString(), byteArrayOf(0, 0, 5, 0xF3.toByte()))
            YuwellScanFastManager.getInstance().connect(card)
            idle()
            val dialog = ShadowDialog.getLatestDialog()
            later(5) // the countdown, then the card drops its link while measuring
            // disconnect drops the card's link while the measurement runs; the 2 s that follow
            // give the dialog time to react.
            BleManager.getInstance().disconnect(card)
            later(2)
            assertFalse(dialog.isShowing)
            // the engine that is to speak the prompt comes up after the dialog has closed
            val tts = shadowOf(org.robolectric.shadows.ShadowTextToSpeech.getLastTextToSpeechInstance())
            // The engine must still be live after the dialog has closed; calling onInit with
            // SUCCESS by hand lets it speak the pending prompt.
            assertFalse(tts.isShutdown)
            tts.onInitListener.onInit(android.speech.tts.TextToSpeech.SUCCESS)
            assertEquals("测量中断，请重新测量", tts.lastSpokenText)
        } finally {
            com.ixrotec.common.util.CommonUtils.commonAct = null
            // Shuts down the shared speech manager, so its engine does not carry into later tests.
            com.ixrotec.common.manager.doubao.SpeechTTSManager.getInstance().onDestory()
        }
    }

    /**
     * After 31 s, past the 30 s idle timer, the manager must still be in status 2, because a test
     * is running.
     */
    @Test
    fun wlEcgStaysLinkedWhenTheIdleTimerEndsDuringATest() {
        Robolectric.buildActivity(EcgExplainActivity::class.java).setup()
        val card = inReach("AA:00:00:00:00:0A", "WL ECG", YuwellConstant.ECG_SERVICE_UUID)
        BleManager.getInstance().putValue(YuwellConstant.ECG_CHARACTERISTIC_UUID.toString(), byteArrayOf(0x0A))
        YuwellScanFastManager.getInstance().connect(card)
        idle()
        // closing the first dialog starts the 30 s idle timer; the card's next packet opens another
        ShadowDialog.getLatestDialog().dismiss()
        idle()
        EcgDataManage.getInstance().appendEcgData("0A")
        val dialog = ShadowDialog.getLatestDialog() as com.sylera.pocketradio.ui.dialog.EcgBottomDialog
        try {
            dialog.findViewById<TextView>(R.id.button_tv).performClick()
            // the 60 s test is running when the idle timer ends
            later(31)
            assertEquals(EcgDataManage.USERECG_STATUE_2, EcgDataManage.getInstance().getEcgStatus())
        } finally {
            if (dialog.isShowing) dialog.dismiss()
        }
    }

    @Test
    fun backgroundWorkerAsksTheLampForSleepDataAndReportsTheLinkedRing() {
        tmp.serve("cms/health/reportHealthData", """{"c":0,"d":{}}""")
        val lamp = inReach("AA:00:00:00:00:04", "MMLB-Lamp", YuwellConstant.MIAOMI_SERVICE_UUID)
        YuwellScanFastManager.getInstance().connect(lamp)
        idleLamp()
        set(MiaoMiServiceFastManager.getInstance(), "mLastSleepReqTs", 0L)
        // Counts the sleep-report requests already sent during linking, so the check below needs
        // exactly one more. The mLastSleepReqTs timestamp is zeroed just before this, so any
        // timestamp recorded while linking cannot hold back the worker's request.
        val asked = lampFrames().count { it.getString("type") == "req_sleep_report" }
        ServiceSdkCommandV2.inReach = ServiceSdkCommandV2.RingInReach("AA:00:00:00:00:05", PowerState(50), 1200, emptyList())
        linkRing("AA:00:00:00:00:05")
        // Parameters with executors that run each task on the calling thread, plus progress and
        // foreground updaters returning futures that never complete, so doWork can run straight on
        // the test thread.
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0,
            { it.run() }, WorkManagerTaskExecutor { it.run() }, WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> SettableFuture.create<Void>() }, { _, _, _ -> SettableFuture.create<Void>() })
        // doWork is called directly, not through WorkManager, and must return success.
        assertEquals(ListenableWorker.Result.success(), HealthSyncWorker(app, params).doWork())
        idleLamp()
        // The worker must ask the linked lamp for exactly one sleep report.
        assertEquals(asked + 1, lampFrames().count { it.getString("type") == "req_sleep_report" })
        assertTrue(server.requests.any { it.contains("reportHealthData") && it.contains("Eiot") && it.contains("1200") })
    }

    /** The view in a tree that shows [text], if any. */
    private fun find(root: View, text: String): TextView? = when (root) {
        is TextView -> root.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /**
     * Returns the root view of the latest dialog, for searching its texts with find.
     */
    private fun lastDialogView() = ShadowDialog.getLatestDialog().window!!.decorView

    /**
     * With quota 0 and no ID card on record, the consult must be refused with the real-name dialog
     * and no signing request. The header video and the title button then lead to the player and
     * the family screen.
     */
    @Test
    fun videoConsultRefusesAUserWithoutVipOrRealNameAndLeadsToFamilyAndTheIntroVideo() {
        tmp.serve("shop/service/serviceInfoV2", """{"c":0,"d":{"serviceInfo":{"id":11,"name":"视频问诊","mobileSecondImgUrl":"http://img.invalid/d.png","quota":0,"priceYuan":"30"}}}""")
        tmp.serve("user/checkLimit", """{"c":0,"d":{"quota":0,"firstUseDoctor":1}}""")
        SPUtils.getInstance().put("userConfig", """{"videoUrl":"http://video.invalid/intro.mp4"}""")
        val intent = Intent(app, DoctorVideoActivity::class.java).putExtra("serviceId", 11)
        val doctor = Robolectric.buildActivity(DoctorVideoActivity::class.java, intent).setup().get()
        idle()
        // quota used up and no ID card on record: the call is refused and the real-name form comes up instead
        doctor.findViewById<CheckBox>(R.id.agree_cb).isChecked = true
        doctor.findViewById<View>(R.id.relNowWz).performClick()
        idle()
        assertTrue(ShadowDialog.getLatestDialog() is NameAndIdCardDialog)
        // No getSign request: the refusal happens before any call is set up.
        assertTrue(server.requests.none { it.contains("heHuan/getSign") })
        ShadowDialog.getLatestDialog().dismiss()
        // the header video opens in the player, the title button opens the family members
        val header = doctor.javaClass.getDeclaredField("headView").apply { isAccessible = true }.get(doctor) as View
        // The header is read from the doctor screen's private headView field to reach its play
        // button.
        header.findViewById<View>(R.id.tvPlayVideo).performClick()
        val play = shadowOf(doctor).nextStartedActivity
        assertEquals(MediaRecordsPlayVideoActivity::class.java.name, play.component!!.className)
        val player: android.app.Activity = Robolectric.buildActivity(MediaRecordsPlayVideoActivity::class.java, play).setup().get()
        // The player's data source must be the videoUrl from the userConfig preference.
        assertEquals("http://video.invalid/intro.mp4", player.findViewById<VideoView>(R.id.video_view).dataSourceObject)
        doctor.findViewById<View>(R.id.tvRight).performClick()
        assertEquals(HeHuanFamilyUserActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /**
     * Two members fill the family, so an invite is refused and nothing is shared; removing the
     * first member needs a confirm, after which the list reloads.
     */
    @Test
    fun familyMembersListTwoRefuseAThirdAndOneIsRemovedOnConfirm() {
        tmp.serve("user/heHuan/getMembers", """{"c":0,"d":{"memberList":[{"uid":21,"name":"妈妈"},{"uid":22,"name":"爸爸"}]}}""")
        tmp.serve("user/heHuan/delMember", """{"c":0,"d":{}}""")
        val family = Robolectric.buildActivity(HeHuanFamilyUserActivity::class.java).setup().get()
        idle()
        val list = family.findViewById<RecyclerView>(R.id.recyclerview)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as BaseQuickAdapter<HhFamliyUserChildBean, *>
        // Each member is paired with isValidData; both real members are valid.
        assertEquals(listOf("妈妈" to true, "爸爸" to true), adapter.data.map { it.name to it.isValidData })
        // two members already: an invite is refused
        family.findViewById<View>(R.id.tvRight).performClick()
        // The refusal text is found anywhere in the latest dialog's views.
        assertNotNull(find(lastDialogView(), "当前家庭成员已满，请先移除现有成员后再邀请"))
        assertTrue(server.requests.none { it.contains("wechatShare") })
        ShadowDialog.getLatestDialog().dismiss()
        // removing the first member asks first, then drops the member and reloads the list
        tmp.serve("user/heHuan/getMembers", """{"c":0,"d":{"memberList":[{"uid":22,"name":"爸爸"}]}}""")
        // The members reply is replaced beforehand, so the reload after delMember returns only the
        // second member. Measuring and laying out at 1080×1920 makes the RecyclerView create view
        // holders, without which findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.right_remove_tv).performClick()
        // No delMember request yet: the remove tap only opens the confirm dialog.
        assertTrue(server.requests.none { it.contains("delMember") })
        // The confirm button is found by its text in the dialog's view tree.
        find(lastDialogView(), "确认")!!.performClick()
        idle()
        assertTrue(server.requests.any { it.contains("delMember") })
        // one member left, padded with an empty slot
        assertEquals(listOf("爸爸" to true, null to false), adapter.data.map { it.name to it.isValidData })
    }

    /**
     * The first tab lists the two records in reply order. Switching tab fetches again, and an
     * empty reply leaves an empty list showing its empty view.
     */
    @Test
    fun consultRecordsListByTabAndShowEmptyForAnEmptyTab() {
        tmp.serve("cms/equity/userEquityRecordList", """{"c":0,"d":[{"id":1,"type":1,"source":1,"useState":1,"createTime":1765000000000},{"id":2,"type":1,"source":2,"useState":0,"createTime":1765100000000}]}""")
        val records = Robolectric.buildActivity(DoctorEqRecordsActivity::class.java).setup().get()
        idle()
        val list = records.findViewById<RecyclerView>(R.id.recyclerview)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as BaseQuickAdapter<DoctorEquityBean, *>
        assertEquals(listOf(1, 2), adapter.data.map { it.id })
        // the second tab asks again; no records there leaves the list empty
        tmp.serve("cms/equity/userEquityRecordList", """{"c":0,"d":[]}""")
        // The records reply is swapped to an empty list before the tab tap, so the second request
        // receives it.
        val indicator = records.findViewById<ViewGroup>(R.id.magic_indicator)
        find(indicator, "健康咨询")!!.performClick()
        idle()
        // Exactly two fetches: one on opening and one for the tab.
        assertEquals(2, server.requests.count { it.contains("userEquityRecordList") })
        assertEquals(0, adapter.data.size)
        assertTrue(adapter.hasEmptyView())
    }

    /**
     * Quota 0 shows none left today, and a call is refused with a toast. The list holds one
     * consult, and turning the switch off sends a status update and flips the label.
     */
    @Test
    fun listeningShowsTodaysQuotaAndHistoryRefusesACallWithNoneLeftAndSwitchesListeningOff() {
        tmp.serve("user/checkLimit", """{"c":0,"d":{"quota":0}}""")
        tmp.serve("cms/psychic/consultList", """{"c":0,"d":{"consultSwitch":1,"list":[{"id":5,"userId":33,"nick":"小李","state":0,"createTime":1765000000000,"updateTime":1765000600000}]}}""")
        tmp.serve("cms/psychic/updatePsychicStatus", """{"c":0,"d":{}}""")
        val item = HomeServiceMainBean().apply { secondName = "暖心聆听" }
        val intent = Intent(app, ListenAttentivelyActivity::class.java).putExtra("serviceItem", item)
        val listen = Robolectric.buildActivity(ListenAttentivelyActivity::class.java, intent).setup().get()
        idle()
        assertEquals("（今日还剩 0 次）", listen.findViewById<TextView>(R.id.tvSyCount).text.toString())
        @Suppress("UNCHECKED_CAST")
        val adapter = listen.findViewById<RecyclerView>(R.id.recyclerview).adapter as BaseQuickAdapter<ListenerAttentivelySectionEntity, *>
        // Header rows are skipped, leaving only the nickname of the one consult.
        assertEquals(listOf("小李"), adapter.data.filter { !it.isHeader }.map { it.t.nick })
        assertEquals("关闭暖心倾听", listen.findViewById<TextView>(R.id.open_listen_tv).text.toString())
        listen.findViewById<View>(R.id.relVoip).performClick()
        assertEquals("今日次数已经用完", ShadowToast.getTextOfLatestToast())
        // Setting isChecked in code is enough here: the request check below shows the change
        // listener ran.
        listen.findViewById<SwitchButton>(R.id.switch_button).isChecked = false
        idle()
        assertTrue(server.requests.any { it.contains("updatePsychicStatus") })
        assertEquals("开启暖心倾听", listen.findViewById<TextView>(R.id.open_listen_tv).text.toString())
    }

    /**
     * Steps for today and yesterday go into the local step store; the week chart must show them as
     * its last two bars, and the server's past records fill the list.
     */
    @Test
    fun exerciseHistoryChartsTheWeekFromTheStepStoreAndListsPastRecords() {
        tmp.serve("cms/sport/sportPageList", """{"c":0,"d":{"list":{"result":[{"id":1,"step":8800,"dateTime":"2026-12-01"}]}}}""")
        val dao = StepDataDao(app)
        val today = TimeStepUtil.getCurrentDate()
        // Yesterday is 86,400,000 ms (24 hours) before now, formatted with the step store's own
        // date format.
        val yesterday = TimeStepUtil.getDateFormat().format(java.util.Date(System.currentTimeMillis() - 86_400_000L))
        dao.addNewData(StepEntity().apply { curDate = today; steps = 2300 })
        dao.addNewData(StepEntity().apply { curDate = yesterday; steps = 1200 })
        val history = Robolectric.buildActivity(ExerciseHistoryActivity::class.java).setup().get()
        idle()
        val week = history.findViewById<BarChart>(R.id.mBarChart).data.getDataSetByIndex(0)
        // Seven bars, oldest first: five empty days, then 1200 for yesterday and 2300 for today.
        assertEquals(listOf(0f, 0f, 0f, 0f, 0f, 1200f, 2300f), (0 until 7).map { week.getEntryForIndex(it).y })
        @Suppress("UNCHECKED_CAST")
        val past = history.findViewById<RecyclerView>(R.id.recyclerview).adapter as BaseQuickAdapter<SportListResult.ListBean.ResultBean, *>
        // The past list holds the one server record, 8800 steps.
        assertEquals(listOf(8800), past.data.map { it.step })
    }

    @Test
    fun streamReassemblerJoinsPagedAndPlainJsonAcrossChunks() {
        val out = mutableListOf<String>()
        // The listener records each event as text, so the order of callbacks can be compared at
        // the end.
        val r = MmStreamReassembler(null, object : MmStreamReassembler.Listener {
            override fun onPageHeader(pageIndex: Int, totalPages: Int) { out += "page $pageIndex/$totalPages" }
            override fun onMessageComplete(fullJson: String, missedLastFrag: Boolean) { out += "msg $fullJson $missedLastFrag" }
            override fun onPlainJson(singleJson: String) { out += "json $singleJson" }
        })
        // a two-page message goes out whole as soon as its last page arrives
        r.append("<DATA:1/2>{\"type\":\"sleep_report\",")
        // Each DATA header with i/n fires onPageHeader(i, n) and the page bodies are joined; page
        // 2 of 2 closes the JSON, so onMessageComplete gets the whole object with missedLastFrag
        // false. resetAssembly below drops any partial state before the unmarked input.
        r.append("<DATA:2/2>\"score\":80}")
        // unmarked JSON split mid-string, with a brace inside a string value
        r.resetAssembly()
        // The closing brace here sits inside a string value, so it does not end the object.
        r.append("{\"type\":\"breath_data\",\"note\":\"}")
        // This chunk closes the string and then the object, giving one onPlainJson call; the
        // object that starts after it is never closed, so it produces no event.
        r.append("\"}{\"a\":1")
        assertEquals(listOf("page 1/2", "page 2/2", "msg {\"type\":\"sleep_report\",\"score\":80} false",
            "json {\"type\":\"breath_data\",\"note\":\"}\"}"), out)
    }

    @Test
    fun streamReassemblerWaitsForTheWholeLastPage() {
        val out = mutableListOf<String>()
        // Page headers are ignored in this test; only the finished messages are recorded.
        val r = MmStreamReassembler(null, object : MmStreamReassembler.Listener {
            override fun onPageHeader(pageIndex: Int, totalPages: Int) {}
            override fun onMessageComplete(fullJson: String, missedLastFrag: Boolean) { out += fullJson }
            override fun onPlainJson(singleJson: String) { out += "json $singleJson" }
        })
        // the last page comes in two notifications, its <END> in a third
        r.append("<DATA:1/2>{\"type\":\"sleep_report\",")
        // The second page ends open here; the message must still come out once and whole, with 80
        // joined on from the next chunk.
        r.append("<DATA:2/2>\"score\":")
        r.append("80}")
        // The END marker adds no event, and the one-page message that follows is reported through
        // onMessageComplete, not onPlainJson.
        r.append("<END>")
        r.append("<DATA:1/1>{\"type\":\"awake_detail\"}")
        assertEquals(listOf("{\"type\":\"sleep_report\",\"score\":80}", "{\"type\":\"awake_detail\"}"), out)
    }

    @Test
    fun meterRulesGlucoseByMealTimeTemperatureBoundsAndTheClockSyncFrame() {
        // Reads the des label of the glucose verdict, or null when bloodSugar returns no map.
        fun sugar(time: String?, v: Double) = YuwellDataParseUtils.bloodSugar(time, v)?.get("des")
        // fasting (01) is held to 6.1, after a meal (02) and unset to 7.8
        assertEquals(listOf("偏高", "正常", "正常", "偏低"), listOf(sugar("01", 6.5), sugar("02", 6.5), sugar(null, 7.8), sugar("00", 2.7)))
        // Below, 6.5 is high under code 01 but normal under 02, 7.8 with no code is still normal,
        // so that bound is inclusive, and 2.7 under 00 is low. An unknown code, 03, gives no
        // verdict at all.
        assertEquals(null, sugar("03", 5.0))
        // For temperature, 38.0 is still normal, 38.1 is high and 35.4 is low.
        assertEquals(listOf("正常", "偏高", "偏低"), listOf(38.0, 38.1, 35.4).map { YuwellDataParseUtils.temperaturePressLevel(it)!!["des"] })
        // the clock frame: year low byte first, then month, day, hour, minute, second
        val now = java.util.Calendar.getInstance()
        val frame = YuwellDataParseUtils.getNowTimeData()
        assertEquals(7, frame.size)
        // Rebuilds the year from the first two bytes, low byte first; masking each with 0xFF stops
        // a negative signed byte from adding sign bits.
        assertEquals(now.get(java.util.Calendar.YEAR), (frame[0].toInt() and 0xFF) or ((frame[1].toInt() and 0xFF) shl 8))
        // Calendar months count from 0, so the frame's 1-based month is compared with MONTH + 1.
        assertEquals(now.get(java.util.Calendar.MONTH) + 1, frame[2].toInt())
    }
}
