/*
 * Robolectric tests drive the camera screens against a local JSON server and the default EventBus.
 * setUp resets shared state (stored preferences, the UploadManager singleton and the API client)
 * and points the app at a fresh server through the "app.server" system property. tearDown
 * unregisters from the bus, stops the server and clears that property. Each test builds a plain
 * Host activity and starts a camera screen through the library's entry point. It then rebuilds the
 * recorded intent as a real activity, clicks its views and checks results, files, server requests
 * and the bus events collected in events.
 */
package com.ixrotec.common

import android.Manifest
import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.SPUtils
import com.ixrotec.common.event.AudioRequestResumeEvent
import com.ixrotec.common.event.SelCameraToPicEvent
import com.ixrotec.common.http.ApiUtil
import com.luck.lib.camerax.CustomCameraConfig
import com.luck.lib.camerax.PictureCameraActivity
import com.luck.lib.camerax.SimpleCameraX
import com.luck.picture.lib.config.SelectMimeType
import com.wildma.idcardcamera.camera.IdCardCameraActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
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
import standin.server.JsonServer
import java.io.File
import java.io.FileOutputStream

/** The camera screens: the app's custom camera and the ID-card camera with its upload and OCR. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraJobsTest {

    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Empty activity that only starts the camera screens and receives the intents they record.
     */
    class Host : AppCompatActivity()

    private lateinit var server: JsonServer
    /**
     * Bus events in arrival order, filled by the two subscribers while this instance is registered
     * between setUp and tearDown.
     */
    private val events = mutableListOf<Any>()

    @Subscribe
    fun onSel(e: SelCameraToPicEvent) {
        events += e
    }

    @Subscribe
    fun onResume(e: AudioRequestResumeEvent) {
        events += e
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        ApplicationUtils.init(app)
        // Clearing with commit set to true empties stored preferences synchronously, so a user
        // saved by one test cannot reach the next.
        SPUtils.getInstance().clear(true)
        // UploadManager keeps the application of its first use; this test's is the live one
        com.ixrotec.common.cos.UploadManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Granted up front so the camera screens pass their permission checks without showing a
        // dialog.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Port 0 lets the server pick a free port; start returns the base address the app reads
        // from the property.
        server = JsonServer(tmp.newFolder("server"), 0)
        System.setProperty("app.server", server.start())
        // Reset after the property is set, so the client is rebuilt against this test's server
        // rather than an earlier one.
        ApiUtil.reset()
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        server.stop()
        System.clearProperty("app.server")
    }

    /**
     * Polls for up to five seconds, draining the main looper and sleeping 10 ms each round so
     * background threads can post back. On timeout it returns silently and leaves the next
     * assertion to fail.
     */
    private fun idleUntil(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!cond() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun customCameraOpensFromBuilderAndReportsGalleryAndClose() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        SimpleCameraX.of().setCameraMode(SelectMimeType.ofVideoAndImage()).setIsShowRightIcon(true)
            .setIsCustomCameraNext(true).start(host, null, 7)
        // The recorded intent is consumed on read, so it is taken once and kept for the checks and
        // for building the screen.
        val intent = shadowOf(host).nextStartedActivityForResult
        assertEquals(PictureCameraActivity::class.java.name, intent.intent.component!!.className)
        assertEquals(7, intent.requestCode)
        // The builder leaves its options in CustomCameraConfig statics; closing the screen later
        // clears isCustomCameraNext again.
        assertTrue(CustomCameraConfig.isShowRightIcon && CustomCameraConfig.isCustomCameraNext)

        val controller = Robolectric.buildActivity(PictureCameraActivity::class.java, intent.intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val camera = controller.get().customCameraView
        // The last child of the camera view is taken as the bottom bar; its child 2 is the button
        // that posts SEL_PIC.
        val bar = camera.getChildAt(camera.childCount - 1) as LinearLayout
        bar.getChildAt(2).performClick()
        assertEquals(listOf<Any>(SelCameraToPicEvent.SEL_PIC), events)

        // Child 2 of the camera view itself closes the screen with RESULT_CANCELED and clears
        // isCustomCameraNext.
        camera.getChildAt(2).performClick()
        assertTrue(controller.get().isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(controller.get()).resultCode)
        assertTrue(!CustomCameraConfig.isCustomCameraNext)
        // Pausing and stopping the cancelled screen must post REQUEST_RESUME as the last collected
        // event.
        controller.pause().stop()
        assertEquals(AudioRequestResumeEvent.REQUEST_RESUME, events.last())
    }

    @Test
    fun idCardPhotoIsUploadedReadByServerAndReported() {
        // A stored user with uid 9 gives the upload and OCR requests a logged-in user.
        SPUtils.getInstance().put("jyo_user", """{"uid":9,"info":{"uid":9,"name":"a"}}""")
        // server.let only yields tmp.root here; the JSON files under server/user are the replies
        // for the matching /user/... request paths.
        File(server.let { tmp.root }, "server/user").mkdirs()
        File(tmp.root, "server/user/ocrUpdateUserIdCard.json").writeText("""{"c":0}""")
        File(tmp.root, "server/user/getUserInfoByUid.json").writeText("""{"c":0,"d":{"user":{"uid":9,"name":"王一"}}}""")
        val photo = tmp.newFile("card.jpg")
        // A small real JPEG (40 x 25 at quality 80) gives the upload a nonempty file whose byte
        // length is compared after it is stored.
        FileOutputStream(photo).use { Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it) }

        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        var ok: Boolean? = null
        IdCardCameraActivity.jumpTo(host, CommonCallBack<Boolean> { ok = it })
        val activity = Robolectric.buildActivity(IdCardCameraActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // photoPath is private, so it is set by reflection; this skips taking a picture and lets
        // the confirm button act on the prepared file.
        IdCardCameraActivity::class.java.getDeclaredField("photoPath").apply { isAccessible = true }.set(activity, photo.absolutePath)
        activity.findViewById<android.view.View>(com.wildma.idcardcamera.R.id.iv_camera_result_ok).performClick()
        // Upload and requests run off the main thread, so the test waits until the callback has
        // set ok.
        idleUntil { ok != null }
        assertEquals(true, ok)
        assertTrue(activity.isFinishing)
        val ocr = server.requests.first { it.contains("/user/ocrUpdateUserIdCard") }
        assertTrue(ocr.startsWith("GET"))
        // The name comes only from the getUserInfoByUid reply, so user info must be refreshed
        // after the OCR call.
        assertEquals("王一", com.ixrotec.common.manager.UserManager.getInstance().userInfo.name)
        // Exactly one file must land under filesDir/cos, with the same byte length as the photo.
        val stored = File(RuntimeEnvironment.getApplication().filesDir, "cos").walk().filter { it.isFile }.toList()
        assertEquals(photo.length(), stored.single().length())
    }

    @Test
    fun customCameraPhotoIsSavedAndReturnedAsResult() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val out = tmp.newFolder("shots")
        // Image-only mode with an output folder; in this mode child 1 of the bottom bar is the
        // capture button.
        SimpleCameraX.of().setCameraMode(SelectMimeType.ofImage()).setOutputPathDir(out.absolutePath).start(host, null, 3)
        val controller = Robolectric.buildActivity(PictureCameraActivity::class.java,
            shadowOf(host).nextStartedActivityForResult.intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val camera = controller.get().customCameraView
        (camera.getChildAt(camera.childCount - 1) as LinearLayout).getChildAt(1).performClick()
        val activity = controller.get()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result intent carries the saved file as a Uri in EXTRA_OUTPUT, which must point into
        // the chosen folder.
        val saved = shadowOf(activity).resultIntent.getParcelableExtra<android.net.Uri>(android.provider.MediaStore.EXTRA_OUTPUT)!!
        assertEquals(out.absolutePath, File(saved.path!!).parent)
        assertTrue(File(saved.path!!).isFile)
        assertTrue(activity.isFinishing)
        controller.pause().stop()
        // Unlike the cancel path, stopping the screen after a capture must not post
        // REQUEST_RESUME.
        assertTrue(events.none { it == AudioRequestResumeEvent.REQUEST_RESUME })
    }
}
