package com.sylera.pocketradio

import com.sylera.pocketradio.miaomi.MmFrameAssembler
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
import rx.plugins.RxJavaHooks
import rx.schedulers.Schedulers
import standin.server.JsonServer
import java.io.File
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Exercise upload, and the rules the exercise and lamp screens rest on: the daily step store and the MiAo frame cutter. */
@RunWith(RobolectricTestRunner::class)
@Config(application = QApplication::class)
class HealthStoresTest {

    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun exerciseUploadSendsTodaysStepsAndSkipsSmallGains() {
        RxJavaHooks.setOnIOScheduler { Schedulers.immediate() }
        val server = JsonServer(tmp.root, 0)
        System.setProperty("app.server", server.start())
        File(tmp.root, "cms/sport").mkdirs()
        File(tmp.root, "cms/sport/reportSportInfo.json").writeText("""{"c":0,"d":{}}""")
        try {
            val dao = StepDataDao(RuntimeEnvironment.getApplication())
            val today = TimeStepUtil.getCurrentDate()
            dao.addNewData(step(today, 1200))
            var ok = 0
            val cb = object : CommonCallBack<Any> {
                override fun onSuccess(data: Any?) { ok++ }
                override fun onError(errorCode: Int, errorMsg: String?) {}
            }
            val uploads = { server.requests.filter { it.contains("reportSportInfo") } }
            ExerciseStepUploadManager.getInstance().uploadDataRequest(false, cb)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(1, ok)
            assertTrue(uploads()[0], uploads()[0].contains("\"step\":1200"))
            // a timed upload goes out only once the count grew by 500 or the place changed
            dao.updateCurData(step(today, 1500))
            ExerciseStepUploadManager.getInstance().uploadDataRequest(true, cb)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(1, uploads().size)
            dao.updateCurData(step(today, 1800))
            ExerciseStepUploadManager.getInstance().uploadDataRequest(true, cb)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(2, uploads().size)
            assertTrue(ExerciseStepUploadManager.uploadStepDataTime > 0)
        } finally {
            server.stop()
            RxJavaHooks.reset()
            System.clearProperty("app.server")
        }
    }

    private fun step(date: String, steps: Int) = StepEntity().apply { curDate = date; this.steps = steps }

    @Test
    fun stepStoreKeepsOneRowPerDayInDateOrder() {
        val dao = StepDataDao(RuntimeEnvironment.getApplication())
        assertNull(dao.getCurDataByDate("2026-12-14"))
        dao.addNewData(step("2026-12-14", 1200))
        dao.addNewData(step("2026-12-13", 300))
        dao.updateCurData(step("2026-12-14", 4500))
        assertEquals(4500, dao.getCurDataByDate("2026-12-14")!!.steps)
        assertEquals(listOf("2026-12-13", "2026-12-14"), dao.allDatas.map { it.curDate })
        // a day key and its weekday name: 2026-12-14 is a Monday; a bad key has none
        assertEquals("周一", TimeStepUtil.getWeekStr("2026-12-14"))
        assertEquals("", TimeStepUtil.getWeekStr("monday"))
        assertEquals(TimeStepUtil.getDateFormat().format(java.util.Date()), TimeStepUtil.getCurrentDate())
    }

    private fun frame(json: String): ByteArray {
        val body = json.toByteArray()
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
        assembler.feed(a.copyOfRange(10, a.size) + "MiAoZZZZ".toByteArray() + b)
        assertEquals(listOf(String(a), String(b)), frames)
    }
}
