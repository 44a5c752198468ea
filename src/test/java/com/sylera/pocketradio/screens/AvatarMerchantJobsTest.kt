/*
 * Robolectric tests that build real screens and check both what they show and which requests reach
 * the JsonServer: picking an avatar with and without a detected face, the merchant console's web
 * page and its printer prompt, an album list for a tag, the audio groups screen, and audio search.
 * Before each test, setUp wipes the shared preferences, starts a fresh server in the temporary
 * folder, resets the HTTP clients and logs in user 7 with token tk; tearDown stops the server.
 * Assertions read server.requests, one string per request starting with the method and path, so a
 * test can prove that a call was or was not made. The avatar tests poll with until, because the
 * screen finishes that work off the main thread.
 */
package com.sylera.pocketradio.screens

import android.graphics.Bitmap
import android.media.FaceDetector
import android.os.Looper
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.ixrotec.common.manager.UserManager
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.sylera.pocketradio.R
import com.sylera.pocketradio.ui.activity.SelectAvatarActivity
import com.sylera.pocketradio.ui.activity.MerchantManagementActivity
import com.sylera.pocketradio.gpsdk.BluetoothDeviceList
import com.sylera.pocketradio.ui.activity.AlbumListContentActivity
import com.sylera.pocketradio.ui.activity.AudioMoreActivity
import com.sylera.pocketradio.ui.activity.AudioHistoryListActivity
import com.sylera.pocketradio.ui.activity.AudioSearchActivity
import com.sylera.her.audio.model.AudioAlbumInfoBean
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import android.webkit.WebView
import android.widget.TextView
import android.view.ViewGroup
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import standin.server.JsonServer
import java.io.File
import java.net.URLDecoder
import java.time.Duration

/** Face detector that finds one sure face in any picture (the platform one is native). */
@Implements(FaceDetector::class)
class ShadowFaceFound {
    /**
     * Reports one face whatever the bitmap holds. Face is an inner class of FaceDetector, so its
     * private constructor takes the enclosing detector as its parameter; null is passed for it,
     * and the confidence goes straight into the private mConfidence field. The caller's array
     * needs at least one slot, since slot 0 is always written.
     */
    @Implementation
    fun findFaces(bitmap: Bitmap, faces: Array<FaceDetector.Face?>): Int {
        val face = FaceDetector.Face::class.java.getDeclaredConstructor(FaceDetector::class.java)
            .apply { isAccessible = true }.newInstance(null)
        FaceDetector.Face::class.java.getDeclaredField("mConfidence").apply { isAccessible = true }.setFloat(face, 0.9f)
        faces[0] = face
        return 1
    }
}

/** The avatar with the face check and upload, the merchant console, the audio sub-screens. */
@RunWith(RobolectricTestRunner::class)
class AvatarMerchantJobsTest {

    /**
     * Gives each test a fresh directory that is deleted afterwards; the picked photo is written
     * here and setUp starts the server on it, so nothing carries over between tests.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Assigned in setUp for each test and stopped in tearDown; its requests list is what the
     * assertions inspect.
     */
    private lateinit var server: JsonServer

    @Before
    fun setUp() {
        // The true argument makes SPUtils commit rather than apply, so the wipe is finished before
        // login and no user or setting from an earlier test can be read.
        SPUtils.getInstance().clear(true)
        ioNow()
        server = tmp.startServer()
        resetClients()
        com.sylera.her.audio.http.ApiUtil.reset()
        // Logs in uid 7 with token tk: the merchant test expects token=tk in the console URL, and
        // the avatar test's profile refetch is for this user.
        logIn("""{"uid":7,"token":"tk","info":{"uid":7,"name":"Li","gender":1,"birthday":"0"}}""")
    }

    @After
    fun tearDown() {
        stopServer(server)
    }

    /** the compression, face check and COS upload run on worker threads: drive the main looper until [done] */
    private fun until(done: () -> Boolean) {
        // Runs up to 1000 rounds, each idling, then checking, then sleeping 10 ms. A condition
        // that never holds therefore fails after about ten seconds of sleep plus idling, and a
        // condition that is already true still waits for one idle.
        repeat(1000) { idle(); if (done()) return; Thread.sleep(10) }
        // An AssertionError makes JUnit report a test failure rather than an error.
        throw AssertionError("not reached")
    }

    /**
     * Writes a blank 64×48 JPEG at quality 90 and returns its path. The name is fixed, so a second
     * call in one test would fail, because TemporaryFolder.newFile refuses a file that already
     * exists.
     */
    private fun photo(): String {
        val f = tmp.newFile("me.jpg")
        f.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return f.absolutePath
    }

    /** hands a gallery pick to the screen as the picture selector does */
    @Suppress("UNCHECKED_CAST")
    private fun pick(activity: SelectAvatarActivity, path: String) {
        // Reads the screen's private avatarResultCallback by reflection, so renaming that field
        // breaks this helper with NoSuchFieldException; the generic cast is unchecked and only
        // fails once the callback is used.
        val cb = SelectAvatarActivity::class.java.getDeclaredField("avatarResultCallback")
            .apply { isAccessible = true }.get(activity) as OnResultCallbackListener<LocalMedia>
        // Sends one LocalMedia carrying only its path, as a single-picture selection.
        cb.onResult(arrayListOf(LocalMedia().apply { this.path = path }))
        idle()
    }

    /**
     * Without ShadowFaceFound the blank photo must be rejected: the error shows, confirm is
     * disabled at half alpha, retake brings back the placeholder, and no profile update is ever
     * posted.
     */
    @Test
    fun avatarWithoutAFaceCannotBeConfirmed() {
        val activity = Robolectric.buildActivity(SelectAvatarActivity::class.java).setup().get()
        pick(activity, photo())
        val error = activity.findViewById<View>(R.id.tvError)
        until { error.visibility == View.VISIBLE }
        val confirm = activity.findViewById<View>(R.id.tvConfirm)
        assertFalse(confirm.isEnabled)
        assertEquals(0.5f, confirm.alpha)
        tap(activity.findViewById(R.id.tvRetake))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.linAvatarPlaceholder).visibility)
        assertTrue(server.requests.none { it.startsWith("POST /user/update") })
    }

    /**
     * With ShadowFaceFound registered, every findFaces call reports one face, so the same blank
     * photo passes the check.
     */
    @Test
    @Config(shadows = [ShadowFaceFound::class])
    fun avatarWithAFaceIsUploadedAndSavedInTheProfile() {
        tmp.serve("user/update", """{"c":0,"m":"","d":null}""")
        // The refetched profile carries avatar a, unlike the file URL sent in the update, so the
        // stored-avatar check below proves the profile was read back from the server rather than
        // set locally.
        tmp.serve("user/getUserInfoByUid", """{"c":0,"d":{"user":{"uid":7,"name":"Li","avatar":"a"}}}""")
        val activity = Robolectric.buildActivity(SelectAvatarActivity::class.java).setup().get()
        pick(activity, photo())
        val success = activity.findViewById<View>(R.id.tvSuccess)
        // Each round also moves the main looper's clock on by one second, so that delayed messages
        // come due as well.
        until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); success.visibility == View.VISIBLE }
        val confirm = activity.findViewById<View>(R.id.tvConfirm)
        assertTrue(confirm.isEnabled)
        tap(confirm)
        // The confirm tap finishes the screen; waiting for isFinishing keeps the request checks
        // below from running too early.
        until { activity.isFinishing }
        // single demands exactly one update request; the request is URL-decoded so the avatar
        // value reads as a plain URI.
        val update = URLDecoder.decode(server.requests.single { it.startsWith("POST /user/update") }, "UTF-8")
        // Takes the avatar parameter's value, stopping at the first space after it.
        val url = update.substringAfter("avatar=").substringBefore(' ')
        // Because && short-circuits, File(URI), which throws for a non-file URI, only runs once
        // the file: prefix is confirmed. The path must contain /cos/ and name an existing file, so
        // the upload really wrote the picture.
        assertTrue(update, url.startsWith("file:") && url.contains("/cos/") && File(java.net.URI(url)).isFile)
        assertEquals("a", UserManager.getInstance().userInfo.avatar) // the profile as fetched again
        assertTrue(server.requests.any { it.startsWith("GET /user/getUserInfoByUid") })
    }

    /**
     * Searches depth-first for the first WebView. A WebView is returned before its own children
     * are examined, and null comes back when the tree has none.
     */
    private fun webIn(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webIn(g.getChildAt(it)) } }

    /**
     * Opens the console as a boss with the catering flag set to 1 and no printer linked. The
     * loaded URL must carry the token, the role, the flag as xxc=1 and printerstatus=0.
     */
    @Test
    fun merchantConsoleOpensTheWorkPlatformAndAsksToConnectAPrinterBeforePrinting() {
        val app = RuntimeEnvironment.getApplication()
        val intent = android.content.Intent(app, MerchantManagementActivity::class.java)
            .putExtra(MerchantManagementActivity.INTENT_ROLE, "boss").putExtra(MerchantManagementActivity.INTENT_ISCATERINGROBOT, 1)
        val activity = Robolectric.buildActivity(MerchantManagementActivity::class.java, intent).setup().get()
        idle()
        // Opening the console alone must request the receipt content.
        assertTrue(server.requests.any { it.startsWith("GET /shop/order/getReceiptContent") })
        // The !! turns a missing WebView into an immediate failure.
        val web = shadowOf(webIn(activity.window.decorView)!!)
        val url = web.lastLoadedUrl
        assertTrue(url, url.contains("merchanthome/workplatform") && url.contains("token=tk") && url.contains("role=boss")
                && url.contains("xxc=1") && url.contains("printerstatus=0"))

        // the page asks to print a bill while no printer is connected: the connect prompt comes up
        val hybrid = web.getJavascriptInterface("hybrid")!!
        // Calls merchantPrintBill on the object registered under the JavaScript name hybrid, as
        // the page would, with an order JSON; isAccessible also lets it reach a method that is not
        // public.
        hybrid.javaClass.getDeclaredMethod("merchantPrintBill", String::class.java).apply { isAccessible = true }
            .invoke(hybrid, """{"orderNo":"A1"}""")
        idle()
        // getLatestDialog returns the most recently created dialog, which here is the connect
        // prompt.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("蓝牙连接", dialog.findViewById<TextView>(R.id.tv_content1).text.toString())
        tap(dialog.findViewById(R.id.tv_dialog_ok)) // OK stays shut without a printer
        assertTrue(dialog.isShowing)
        tap(dialog.findViewById(R.id.linConn))
        assertFalse(dialog.isShowing)
        // The connect row closes the prompt and opens the Bluetooth device list.
        assertEquals(BluetoothDeviceList::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /**
     * Opens the list for tag 5 with the title taken from the intent; the two albums from the reply
     * must appear in order, none preselected.
     */
    @Test
    fun albumListOfATagLoadsItsFirstPageFromTheServer() {
        // The albums sit in the nested d.list.result array of this reply.
        tmp.serve("cms/music/albumListByTagId", """{"c":0,"d":{"list":{"result":[{"id":1,"sourceId":"s1","sourceType":1,"title":"晨读"},{"id":2,"sourceId":"s2","sourceType":1,"title":"夜话"}]}}}""")
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(AlbumListContentActivity::class.java,
            android.content.Intent(app, AlbumListContentActivity::class.java).putExtra("tagId", 5).putExtra("tagTitle", "故事")).setup().get()
        idle()
        assertEquals("故事", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertTrue(server.requests.any { it.startsWith("GET /cms/music/albumListByTagId") })
        @Suppress("UNCHECKED_CAST")
        val adapter = activity.findViewById<RecyclerView>(R.id.recyclerview).adapter as BaseQuickAdapter<AudioAlbumInfoBean, *>
        assertEquals(listOf("晨读", "夜话"), adapter.data.map { it.title })
        assertTrue(adapter.data.none { it.isCheck })
    }

    /**
     * The two groups in the reply must give exactly two pager pages; the history and search taps
     * each start their own screen.
     */
    @Test
    fun audioMoreShowsOneTabPerServerGroupAndOpensHistoryAndSearch() {
        tmp.serve("cms/music/albumGroupList", """{"c":0,"d":{"list":[{"id":3,"typeId":1,"groupName":"有声书"},{"id":4,"typeId":2,"groupName":"相声"}]}}""")
        val activity = Robolectric.buildActivity(AudioMoreActivity::class.java).setup().get()
        idle()
        val pager = activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.mViewPager)
        assertEquals(2, pager.adapter!!.count)
        tap(activity.findViewById(R.id.tvHistory))
        // nextStartedActivity removes the intent it returns, so the search check below sees only
        // the intent from the second tap.
        assertEquals(AudioHistoryListActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        tap(activity.findViewById(R.id.tvSearch))
        assertEquals(AudioSearchActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }

    @Test
    fun audioSearchByKeywordShowsTheFoundAlbums() {
        tmp.serve("cms/music/yunTingAlbumSearch", """{"c":0,"d":{"list":{"result":[{"id":9,"sourceId":"y9","sourceType":3,"title":"三国演义"}]}}}""")
        val activity = Robolectric.buildActivity(AudioSearchActivity::class.java).setup().get()
        idle()
        val box = activity.findViewById<android.widget.EditText>(R.id.edtSearch)
        box.setText("  三国 ")
        // Calling onEditorAction with IME_ACTION_SEARCH fires the screen's editor-action listener,
        // as a keyboard search press would.
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        idle()
        // The box holds the trimmed keyword after the search, so the trimmed text is written back
        // into the field.
        assertEquals("三国", box.text.toString())
        assertTrue(server.requests.any { it.startsWith("GET /cms/music/yunTingAlbumSearch") })
        // The results panel must become visible, with the one album from the reply in its adapter.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.rel_result).visibility)
        @Suppress("UNCHECKED_CAST")
        val found = activity.findViewById<RecyclerView>(R.id.recyclerviewResult).adapter as BaseQuickAdapter<AudioAlbumInfoBean, *>
        assertEquals(listOf("三国演义"), found.data.map { it.title })
    }
}
