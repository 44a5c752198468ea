/*
 * Robolectric tests for the health screens and the rules beneath them. Each screen test starts a
 * local server, writes JSON replies under the temporary folder, drives an activity or the upload
 * manager, and then checks both the rows shown and the requests the server received. The
 * try/finally blocks stop the server and undo process-wide state, because the upload manager,
 * RxJava hooks and system properties outlive a single test. The remaining tests feed hand-made
 * input to the step store, the MiAo frame assembler, the meter level tables and the sleep window
 * policy.
 */
package com.sylera.pocketradio.screens

import com.sylera.pocketradio.QApplication
import com.sylera.pocketradio.R

import com.sylera.pocketradio.miaomi.MmFrameAssembler
import com.sylera.pocketradio.miaomi.MmSleepWindowPolicy
import com.sylera.pocketradio.yuwell.YuwellDataParseUtils
import java.util.Calendar
import com.sylera.pocketradio.stepcounter.bean.StepEntity
import com.sylera.pocketradio.stepcounter.dao.StepDataDao
import com.sylera.pocketradio.stepcounter.utils.TimeStepUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import android.os.Looper
import com.ixrotec.common.CommonCallBack
import com.sylera.pocketradio.manage.ExerciseStepUploadManager
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import com.blankj.utilcode.util.SPUtils
import com.sylera.pocketradio.model.bean.ExerciseBean
import com.sylera.pocketradio.ui.activity.ExerciseActivity
import com.sylera.pocketradio.ui.activity.DoctorTypeListActivity
import com.sylera.pocketradio.ui.activity.DoctorVideoActivity
import com.sylera.pocketradio.ui.activity.DoctorImgTextActivity
import com.ixrotec.common.bean.OnsiteServiceResult
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import rx.plugins.RxJavaHooks
import java.io.File
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Health screens: doctor list, exercise ranking and upload; and the rules they rest on: step store, MiAo frames, meter levels, sleep window. */
@RunWith(RobolectricTestRunner::class)
@Config(application = QApplication::class)
class HealthStoresTest {

    /**
     * JUnit gives each test a fresh folder and deletes it afterwards, so reply files written by
     * one test never reach another.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun exerciseRankingPutsTodaysOwnStepsInAndSendsThemUp() {
        ioNow()
        val server = tmp.startServer()
        resetApi()
        resetStepUpload()
        File(tmp.root, "cms/userContacts").mkdirs()
        // The ranking reply lists the user as friendId 7 with 100 steps and 2 praises, and friend
        // 9 with 5000; the screen must swap the 100 for the 2300 stored locally.
        File(tmp.root, "cms/userContacts/stepRank.json").writeText(
            """{"c":0,"d":{"list":[{"friendId":7,"todayStep":100,"praiseCount":2},{"friendId":9,"todayStep":5000}]}}""")
        File(tmp.root, "cms/sport").mkdirs()
        File(tmp.root, "cms/sport/reportSportInfo.json").writeText("""{"c":0,"d":{}}""")
        try {
            // Stores a logged-in user with uid 7, so ranking entry 7 is treated as the user's own
            // row.
            SPUtils.getInstance().put("jyo_user", """{"uid":7,"token":"t1","info":{"uid":7,"name":"me","targetStep":6000}}""")
            StepDataDao(RuntimeEnvironment.getApplication()).addNewData(step(TimeStepUtil.getCurrentDate(), 2300))
            val activity = Robolectric.buildActivity(ExerciseActivity::class.java).setup().get()
            // Idling the main looper lets the queued replies reach the adapter before its data is
            // read.
            shadowOf(Looper.getMainLooper()).idle()
            @Suppress("UNCHECKED_CAST")
            val data = (activity.findViewById<RecyclerView>(R.id.mRecyclerView).adapter as BaseQuickAdapter<ExerciseBean, *>).data
            // Row 0 is the user's own summary: its steps come from the store and its praise count
            // from the user's own ranking entry.
            assertEquals(2300, data[0].steps)
            assertEquals(2, data[0].praiseCount)
            // the ranking, most steps first, with the own row corrected to the stored count
            assertEquals(listOf(9L to 5000L, 7L to 2300L), data.drop(1).map { it.bean.friendId to it.bean.todayStep.toLong() })
            // Opening the screen also reports the stored count, with no explicit upload call.
            assertTrue(server.requests.any { it.contains("reportSportInfo") && it.contains("\"step\":2300") })
        } finally {
            server.stop()
            // Resets RxJava hooks so that hooks changed during this test do not carry over to
            // later tests.
            RxJavaHooks.reset()
            // Clears app.server so no later test inherits this test's value.
            System.clearProperty("app.server")
        }
    }

    @Test
    fun doctorListLoadsItsColumnAndRowsOpenVideoOrTextConsult() {
        ioNow()
        val server = tmp.startServer()
        resetApi()
        File(tmp.root, "shop/service").mkdirs()
        File(tmp.root, "shop/service/serviceListByColumId.json").writeText(
            """{"c":0,"d":{"list":[{"id":11,"type":2,"name":"视频问诊"},{"id":12,"type":3,"name":"图文问诊"}]}}""")
        try {
            val intent = android.content.Intent(RuntimeEnvironment.getApplication(), DoctorTypeListActivity::class.java).putExtra("tid", 2)
            val activity = Robolectric.buildActivity(DoctorTypeListActivity::class.java, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(server.requests.any { it.contains("serviceListByColumId") })
            val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
            @Suppress("UNCHECKED_CAST")
            val adapter = list.adapter as BaseQuickAdapter<OnsiteServiceResult.ServiceBean, *>
            assertEquals(listOf(11, 12), adapter.data.map { it.id })
            // Clicking row 0 must start the video consult, passing the row id 11 as serviceId.
            adapter.getOnItemClickListener()!!.onItemClick(adapter, list, 0)
            // nextStartedActivity hands back started intents in order, so each read returns the
            // intent from the click just before it.
            var next = shadowOf(activity).nextStartedActivity
            assertEquals(DoctorVideoActivity::class.java.name, next.component!!.className)
            assertEquals(11, next.getIntExtra("serviceId", 0))
            adapter.getOnItemClickListener()!!.onItemClick(adapter, list, 1)
            next = shadowOf(activity).nextStartedActivity
            assertEquals(DoctorImgTextActivity::class.java.name, next.component!!.className)
        } finally {
            server.stop()
            RxJavaHooks.reset()
            System.clearProperty("app.server")
        }
    }

    @Test
    fun exerciseUploadSendsTodaysStepsAndSkipsSmallGains() {
        ioNow()
        val server = tmp.startServer()
        resetApi()
        resetStepUpload()
        File(tmp.root, "cms/sport").mkdirs()
        File(tmp.root, "cms/sport/reportSportInfo.json").writeText("""{"c":0,"d":{}}""")
        try {
            val dao = StepDataDao(RuntimeEnvironment.getApplication())
            val today = TimeStepUtil.getCurrentDate()
            dao.addNewData(step(today, 1200))
            // Counts success callbacks, so the test can check that the first upload completed.
            var ok = 0
            val cb = object : CommonCallBack<Any> {
                override fun onSuccess(data: Any?) { ok++ }
                override fun onError(errorCode: Int, errorMsg: String?) {}
            }
            // Re-reads the server log on every call, so the size checks include requests made
            // after this line.
            val uploads = { server.requests.filter { it.contains("reportSportInfo") } }
            // The non-timed call (false) sends the stored 1200 straight away.
            ExerciseStepUploadManager.getInstance().uploadDataRequest(false, cb)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(1, ok)
            assertTrue(uploads()[0], uploads()[0].contains("\"step\":1200"))
            // a timed upload goes out only once the count grew by 500 or the place changed
            dao.updateCurData(step(today, 1500))
            ExerciseStepUploadManager.getInstance().uploadDataRequest(true, cb)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(1, uploads().size)
            // 1800 is 600 above 1200, past the 500 threshold, so a second request goes out.
            dao.updateCurData(step(today, 1800))
            ExerciseStepUploadManager.getInstance().uploadDataRequest(true, cb)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(2, uploads().size)
            // A sent upload records its time in the manager's static field.
            assertTrue(ExerciseStepUploadManager.uploadStepDataTime > 0)
        } finally {
            server.stop()
            RxJavaHooks.reset()
            System.clearProperty("app.server")
        }
    }

    /**
     * Builds a step row whose date string is the day key and whose steps are that day's count.
     */
    private fun step(date: String, steps: Int) = StepEntity().apply { curDate = date; this.steps = steps }

    @Test
    fun exerciseUploadTakesTheDayOfTheUpload() {
        ioNow()
        val server = tmp.startServer()
        resetApi()
        resetStepUpload()
        tmp.serve("cms/sport/reportSportInfo", """{"c":0,"d":{}}""")
        val m = ExerciseStepUploadManager.getInstance()
        // Reflection opens the private curSelDate field so the test can set the manager's day.
        val day = m.javaClass.getDeclaredField("curSelDate").apply { isAccessible = true }
        try {
            StepDataDao(RuntimeEnvironment.getApplication()).addNewData(step(TimeStepUtil.getCurrentDate(), 2600))
            // the manager was made on an earlier day
            day.set(m, "2020-01-01")
            // The upload must still send today's 2600 row, not a count for the day held in
            // curSelDate.
            m.uploadDataRequest(false, null)
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(server.sent("reportSportInfo")[0].contains("\"step\":2600"))
        } finally {
            // The manager instance is shared, so its day is set back to today for the tests that
            // follow.
            day.set(m, TimeStepUtil.getCurrentDate())
            stopServer(server)
        }
    }

    @Test
    fun stepStoreKeepsOneRowPerDayInDateOrder() {
        val dao = StepDataDao(RuntimeEnvironment.getApplication())
        // A day with no row gives null rather than a zero count.
        assertNull(dao.getCurDataByDate("2026-12-14"))
        dao.addNewData(step("2026-12-14", 1200))
        dao.addNewData(step("2026-12-13", 300))
        // Updating replaces the count in the existing day row instead of adding a second row.
        dao.updateCurData(step("2026-12-14", 4500))
        assertEquals(4500, dao.getCurDataByDate("2026-12-14")!!.steps)
        // Rows come back in date order, even though 2026-12-14 was added first.
        assertEquals(listOf("2026-12-13", "2026-12-14"), dao.allDatas.map { it.curDate })
        // a day key and its weekday name: 2026-12-14 is a Monday; a bad key has none
        assertEquals("周一", TimeStepUtil.getWeekStr("2026-12-14"))
        assertEquals("", TimeStepUtil.getWeekStr("monday"))
        // Today's key is the current date run through the store's own format, so it matches the
        // keys the store writes.
        assertEquals(TimeStepUtil.getDateFormat().format(java.util.Date()), TimeStepUtil.getCurrentDate())
    }

    private fun frame(json: String): ByteArray {
        val body = json.toByteArray()
        // For the 22-byte light body this gives MiAo0016, the body and 0000, 34 bytes in all; the
        // length is four upper-case hex digits.
        return "MiAo".toByteArray() + String.format("%04X", body.size).toByteArray() + body + "0000".toByteArray()
    }

    @Test
    fun frameAssemblerJoinsSplitFramesAndSkipsNoise() {
        val frames = mutableListOf<String>()
        val assembler = MmFrameAssembler { frames += String(it) }
        val a = frame("""{"cmd":"light","on":1}""")
        val b = frame("""{"cmd":"breath","v":16}""")
        // noise, then a frame split across two notifications, then a fake header with a bad length
        assembler.feed("xx".toByteArray() + a.copyOfRange(0, 10))
        assertEquals(0, frames.size)
        // The remaining 24 bytes complete frame a; MiAoZZZZ has no hex length and must be skipped,
        // so frame b right after it is still found.
        assembler.feed(a.copyOfRange(10, a.size) + "MiAoZZZZ".toByteArray() + b)
        assertEquals(listOf(String(a), String(b)), frames)
    }

    @Test
    fun frameAssemblerKeepsAHeaderBegunAtTheEndOfNoise() {
        val frames = mutableListOf<String>()
        val assembler = MmFrameAssembler { frames += String(it) }
        val a = frame("""{"cmd":"light","on":1}""")
        // ten bytes of noise, then the first two bytes of the header
        assembler.feed("0123456789".toByteArray() + a.copyOfRange(0, 2))
        assembler.feed(a.copyOfRange(2, a.size))
        assertEquals(listOf(String(a)), frames)
    }

    @Test
    fun measurementLevelsTakeTheWorseOfTheTwoPressures() {
        // Reads the des text of the level map; the !! asserts that each pressure pair here gets a
        // level.
        fun bp(s: Int, d: Int) = YuwellDataParseUtils.blooldPressLevel(s, d)!!["des"]
        assertEquals("正常", bp(120, 80))
        // A systolic of 120 alone counts as normal, but a diastolic of 105 raises the level, so
        // the worse of the two decides.
        assertEquals("中度", bp(120, 105))
        // Here the systolic 185 sets the level, while a diastolic of 70 is normal.
        assertEquals("重度", bp(185, 70))
        assertEquals("偏低", bp(85, 55))
        assertEquals("轻度", YuwellDataParseUtils.bloodOxygenLevel(92)!!["des"])
        // An oxygen reading of 101 gets no level and returns null.
        assertNull(YuwellDataParseUtils.bloodOxygenLevel(101))
    }

    @Test
    fun sleepWindowRunsAcrossMidnight() {
        // Minutes since midnight on the device clock, from 0 to 1439.
        val now = Calendar.getInstance().let { it.get(Calendar.HOUR_OF_DAY) * 60 + it.get(Calendar.MINUTE) }
        // Turns minutes back into HH:mm, wrapping hours at 24; for example, 1470 gives 00:30.
        fun hm(m: Int) = String.format("%02d:%02d", (m / 60) % 24, m % 60)
        // The host supplies only the start and end strings, and its write does nothing here.
        fun window(start: String?, end: String?) = MmSleepWindowPolicy(object : MmSleepWindowPolicy.Host {
            override fun getSleepWindowStartHm() = start
            override fun getSleepWindowEndHm() = end
            override fun write(data: ByteArray) {}
        }).isInSleepWindow
        // a window that started a minute ago and ends later, written as crossing midnight when it does
        assertEquals(true, window(hm((now + 1439) % 1440), hm((now + 60) % 1440)))
        // A window running from one to two hours ahead does not contain now.
        assertEquals(false, window(hm((now + 60) % 1440), hm((now + 120) % 1440)))
        // An unparsable start time gives false rather than throwing.
        assertEquals(false, window("25:99", "08:00"))
    }
}
