/*
 * Drives the feed screens end to end under Robolectric. Each test serves canned JSON for the
 * endpoints a screen calls, walks the screens by tapping views, then checks both what the app
 * posted (read back through server.sent) and what it shows. setUp starts a logged-in server,
 * clears UploadManager's static instance and serves a one-entry timeline and an empty feed detail.
 * Tests re-serve an endpoint when a later reload must see new data, so the serving always comes
 * before the action that causes the reload. The row, until and tap helpers force RecyclerView
 * layout, poll background work and forward taps, while hosts is handed to the shared show and open
 * helpers on every call.
 */
package com.sylera.pocketradio

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.sylera.pocketradio.screens.find
import com.sylera.pocketradio.screens.idle
import com.sylera.pocketradio.screens.open
import com.sylera.pocketradio.screens.sent
import com.sylera.pocketradio.screens.serve
import com.sylera.pocketradio.screens.show
import com.sylera.pocketradio.screens.startLoggedIn
import com.sylera.pocketradio.screens.stopServer
import com.sylera.pocketradio.screens.tap
import com.sylera.pocketradio.ui.activity.CommentActivity
import com.sylera.pocketradio.ui.activity.DynamicDetailsActivity
import com.sylera.pocketradio.ui.activity.DynamicNewMsgActivity
import com.sylera.pocketradio.ui.activity.FeedsEditActivity
import com.sylera.pocketradio.ui.activity.MainActivity
import com.sylera.pocketradio.ui.view.WaveImageView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.server.JsonServer
import java.io.File
import java.net.URLDecoder
import java.time.Duration

/** Commenting on a feed by text or voice, the feed message list, publishing a post with photos. */
@RunWith(RobolectricTestRunner::class)
@Config(application = QApplication::class)
class FeedCommentPublishJobsTest {

    /**
     * Per-test folder that startLoggedIn and serve are called on and that file() creates media
     * files in; JUnit removes it after each test.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Set in setUp and stopped in tearDown; its sent lists are how the tests read back what the
     * app posted.
     */
    private lateinit var server: JsonServer
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Activities brought up by the show and open helpers during one test; the same list is passed
     * to them on every call.
     */
    private val hosts = mutableListOf<Activity>()

    @Before
    fun setUp() {
        server = tmp.startLoggedIn()
        // UploadManager keeps the application of its first use; this test's is the live one
        com.ixrotec.common.cos.UploadManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Granted up front so that starting a voice recording does not stop on a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // One timeline entry with id 12, the same id that feedDetail and the posted comment carry,
        // so a comment started from the feed lands on this feed.
        tmp.serve("cms/feed/newFeedTimelineList", """{"c":0,"d":{"list":[{"id":12,"type":9999,"uid":8,"mainUserId":8,"startTime":1,"endTime":300,"content":"a","commentCount":0,"praiseCount":0}]}}""")
        tmp.serve("operation/opData/newsList", """{"c":0,"d":[{"id":1,"imgUrl":""}]}""")
        // Starts with an empty commentList; commented() re-serves this path with one comment when
        // a refreshed sheet or detail must show it.
        tmp.serve("cms/feed/feedDetail", """{"c":0,"d":{"detail":{"id":12,"type":9999,"uid":8,"mainUserId":8,"startTime":1,"endTime":2,"content":"hers","commentList":[]}}}""")
        tmp.serve("cms/feed/feedComment", """{"c":0,"d":{}}""")
    }

    @After
    fun tearDown() {
        // Runs even when a test fails, so the next test can start its own server.
        stopServer(server)
    }

    /** the comment the server holds once one was sent */
    private fun commented(comment: String) =
        tmp.serve("cms/feed/feedDetail", """{"c":0,"d":{"detail":{"id":12,"type":9999,"uid":8,"mainUserId":8,"startTime":1,"endTime":2,"content":"hers","commentList":[{"id":5,"operateId":7,"operateNick":"Li",$comment}]}}}""")

    /**
     * Forces the list to exactly 1080 by 4000 pixels and lays it out so Robolectric binds view
     * holders for the visible positions; the !! fails the test when the position was not bound,
     * for example when the adapter has fewer items.
     */
    private fun row(list: RecyclerView, pos: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** the feed's detail, opened as a feed message opens it */
    private fun detail() = DynamicDetailsActivity.launcher(hosts.show(FragmentActivity::class.java), "12").let { hosts.open(DynamicDetailsActivity::class.java) }

    /** the CIRCLE tab of the main screen */
    private fun circle(): View {
        // Tapping tv_audio switches MainActivity to the tab whose fragment carries the CIRCLE tag;
        // the !! fails if that fragment was never added.
        val main = hosts.show(MainActivity::class.java)
        main.find<View>(R.id.tv_audio).tap()
        return main.supportFragmentManager.findFragmentByTag("CIRCLE")!!.requireView()
    }

    /** the tab's "more" menu, one entry of it tapped */
    private fun more(circle: View, entry: Int) {
        circle.findViewById<View>(R.id.more_tv).tap()
        // The menu is a dialog, so its entry is looked up in the latest shown dialog rather than
        // in the activity.
        ShadowDialog.getLatestDialog().findViewById<View>(entry).tap()
    }

    /**
     * Calls the imported one-argument tap from screens, not itself, because this extension takes
     * no argument.
     */
    private fun View.tap() = tap(this)

    private fun until(done: () -> Boolean) {
        // Polls up to 500 times, idling and then sleeping 10 ms between checks, so background work
        // gets about five seconds plus idle time before the test fails.
        repeat(500) { idle(); if (done()) return; Thread.sleep(10) }
        throw AssertionError("not reached")
    }

    @Test
    fun aTextCommentFromTheFeedReachesTheServerAndShowsInTheSheet() {
        val list = circle().findViewById<RecyclerView>(R.id.recyclerview)
        // Row 1 is where this test finds the timeline entry's comment button; performClick runs
        // its listener directly.
        row(list, 1).findViewById<View>(R.id.comment_img).performClick()
        val sheet = hosts.open(CommentActivity::class.java)
        // Opening the comment sheet loads the feed detail exactly once.
        assertEquals(1, server.sent("/cms/feed/feedDetail").size)
        // The message field opens an input dialog, and the EditText and confirm button are looked
        // up in that dialog.
        sheet.find<View>(R.id.tvDialogMessage).tap()
        val input = ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.et_input_message)
        // Served before confirming, so the reload that follows the post returns the new comment.
        commented(""""content":"Nice"""")
        input.setText("Nice")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_confirm).tap()
        idle()
        // single() also fails if the comment was posted twice.
        val body = server.sent("/cms/feed/feedComment").single()
        assertTrue(body, body.contains("\"feedId\":12") && body.contains("\"content\":\"Nice\""))
        // Exactly one row after the reload, taken from the comment served by commented().
        val comments = sheet.find<RecyclerView>(R.id.rvNoteComment).also { assertEquals(1, it.adapter!!.itemCount) }
        assertEquals("Nice", row(comments, 0).findViewById<TextView>(R.id.tv_comment_content).text.toString())
    }

    @Test
    fun aVoiceCommentOnTheFeedDetailIsRecordedUploadedAndShown() {
        // The upload answers with the remote path that the comment must then carry as voiceUrl.
        tmp.serve("cms/pub/uploadFile", """{"c":0,"d":"voice/5.m4a"}""")
        val detail = detail()
        detail.find<View>(R.id.go_to_comment_ly).tap()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.iv_audio).tap()
        val button = dialog.findViewById<WaveImageView>(R.id.btnAudio)
        // A press on the wave button starts a recording into the file that WaveImageView keeps in
        // audioFile.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        // the shadowed recorder writes nothing: the microphone's bytes stand in the file it was given
        val file = WaveImageView::class.java.getDeclaredField("audioFile").apply { isAccessible = true }.get(button) as File
        // Gives the upload a non-empty file to send.
        file.writeBytes(ByteArray(64) { it.toByte() })
        // Advances the main looper clock by three seconds while the button is held; the posted
        // voiceTime is expected to be 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        commented(""""voiceUrl":"voice/5.m4a","voiceTime":3""")
        // A release at the current uptime ends the recording, which is followed by the upload and
        // then the comment post.
        button.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10f, 10f, 0))
        idle()
        // The multipart upload carries the recorded file's own name.
        assertTrue(server.sent("/cms/pub/uploadFile").single().contains("filename=\"${file.name}\""))
        val body = server.sent("/cms/feed/feedComment").single()
        assertTrue(body, body.contains("\"voiceUrl\":\"voice/5.m4a\"") && body.contains("\"voiceTime\":3"))
        assertTrue(!file.exists()) // the temp recording goes once uploaded
        // Two rows for one served comment; the comment at position 1 must show its audio layout.
        val rows = detail.find<RecyclerView>(R.id.rcy).also { assertEquals(2, it.adapter!!.itemCount) }
        assertEquals(View.VISIBLE, row(rows, 1).findViewById<View>(R.id.bic_audio_ll).visibility)
    }

    @Test
    fun theFeedMessageListOpensAFeedAndIsCleared() {
        // Two messages for feed 12; row 0 is the first entry, so its name reads Mum.
        tmp.serve("cms/feed/messageList", """{"c":0,"d":{"list":[{"id":1,"feedId":12,"operateNick":"Mum","content":"Nice","operateType":2},
            {"id":2,"feedId":12,"operateNick":"Dad","operateType":1}]}}""")
        tmp.serve("cms/feed/clearMessageList", """{"c":0}""")
        more(circle(), R.id.msg_list_ly)
        val messages = hosts.open(DynamicNewMsgActivity::class.java)
        val list = messages.find<RecyclerView>(R.id.rcy)
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("Mum", row(list, 0).findViewById<TextView>(R.id.name_tv).text.toString())
        // Tapping a message opens that feed's detail; open fails if DynamicDetailsActivity was not
        // started.
        row(list, 0).tap()
        hosts.open(DynamicDetailsActivity::class.java)
        // Re-served before clearing, so a reload after the clear finds no messages.
        tmp.serve("cms/feed/messageList", """{"c":0,"d":{"list":[]}}""")
        messages.find<View>(R.id.clear_tv).tap()
        // Clearing asks for confirmation in a dialog first.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_dialog_ok).tap()
        assertEquals(1, server.sent("/cms/feed/clearMessageList").size)
        // The adapter's own data list must be emptied, not just the view.
        assertEquals(0, (list.adapter as com.sylera.pocketradio.ui.adapter.DynamicNewMsgAdapter).data.size)
    }

    /** what the picker hands back for these files */
    private fun picked(vararg paths: String, mime: String = "image/jpeg") = ArrayList(paths.map { p ->
        LocalMedia().apply { path = p; realPath = p; mimeType = mime; width = 40; height = 30; size = 2048; duration = 12_000 }
    })
    /**
     * Writes 256 bytes (0 through 255, wrapping to negative byte values past 127) so uploads have
     * real content, and returns the path for picked().
     */
    private fun file(name: String) = tmp.newFile(name).apply { writeBytes(ByteArray(256) { it.toByte() }) }.path

    @Test
    fun postsWithPhotosOrAVideoAreUploadedThenPublishedWithTheirUrls() {
        tmp.serve("cms/feed/publishContent", """{"c":0}""")
        val circle = circle()
        // Runs one full publish from the CIRCLE menu and returns the last publish body,
        // URL-decoded so the JSON inside it can be matched.
        fun publish(text: String, media: ArrayList<LocalMedia>): String {
            more(circle, R.id.fpm_message_ll)
            val edit = hosts.open(FeedsEditActivity::class.java)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the picker ignores a second open within a moment
            edit.find<View>(R.id.choose_media_img).tap()
            // the picker hands back what was picked
            SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(media)
            // Lets the picked media reach the edit screen before the text is entered.
            idle()
            edit.find<EditText>(R.id.feeds_edit_et).setText(text)
            edit.find<View>(R.id.feeds_edit_publish).tap()
            // The screen finishes only once publishing is done, so the test waits for isFinishing
            // before reading the request.
            until { edit.isFinishing }
            return URLDecoder.decode(server.sent("/cms/feed/publishContent").last(), "UTF-8")
        }
        val photos = publish("Garden", picked(file("a.jpg"), file("b.jpg")))
        // Collects each file: URL that contains /cos/ and ends in .jpg; two photos must give two
        // such URLs.
        val urls = Regex("file:[^\"]*/cos/[^\"]*\\.jpg").findAll(photos).map { it.value }.toList()
        assertEquals(photos, 2, urls.size)
        // Every collected URL must point to an existing file.
        assertTrue(photos.contains("Garden") && urls.all { File(java.net.URI(it)).isFile })
        // The 12_000 ms duration set by picked() is expected as a videoTime of "12", sent as a
        // string, and a video post carries no imgUrl array.
        val video = publish("Walk", picked(file("walk.mp4"), mime = "video/mp4"))
        assertTrue(video, Regex("\"videoUrl\":\"file:[^\"]*/cos/[^\"]*\\.mp4\"").containsMatchIn(video) &&
            video.contains("\"videoTime\":\"12\"") && !video.contains("\"imgUrl\":["))
    }

    @Test
    fun aVideoWhoseFrameCannotBeReadIsRefusedByTheAlbumUploadInsteadOfCrashingIt() {
        tmp.serve("cms/feed/publishContent", """{"c":0}""")
        // A 256-byte file that the metadata retriever is told to fail on below.
        val video = file("broken.mp4")
        // the device cannot decode this file
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addException(
            org.robolectric.shadows.util.DataSource.toDataSource(video), IllegalArgumentException("not a video"))
        // The upload helper is called directly, without the edit screen.
        com.sylera.pocketradio.util.AlbumUploadHelper.upload(app, picked(video, mime = "video/mp4"))
        // Waits for the error toast; if the failure crashed the upload, no toast appears and until
        // throws.
        until { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "上传视频异常" }
        // Nothing is published after the refusal.
        assertTrue(server.sent("/cms/feed/publishContent").isEmpty())
    }

    @Test
    fun aFailedUploadPublishesNothingAndAnEmptyCommentIsNotSent() {
        // gone.jpg is only a path under the temp root and no file is created there, so the upload
        // has nothing to read.
        val edit = hosts.show(FeedsEditActivity::class.java, Intent(app, FeedsEditActivity::class.java)
            .putParcelableArrayListExtra(FeedsEditActivity.EXTRA_LOCAL_MEDIA, picked(File(tmp.root, "gone.jpg").path)))
        edit.find<View>(R.id.feeds_edit_publish).tap()
        // Waits until the upload manager's state reaches FAILED.
        until { com.ixrotec.common.cos.UploadManager.createUploadManage().mangerState == com.tencent.cos.xml.transfer.TransferState.FAILED }
        // A short sleep and an idle let the failure callbacks reach the main thread before
        // checking that nothing was published.
        Thread.sleep(100); idle()
        assertTrue(server.sent("/cms/feed/publishContent").isEmpty())
        // The edit screen stays open after the failed upload.
        assertTrue(!edit.isFinishing)
        detail().find<View>(R.id.go_to_comment_ly).tap()
        val input = ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.et_input_message)
        // Only spaces: the IME send action below must not post a comment.
        input.setText("   ")
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        idle()
        assertTrue(server.sent("/cms/feed/feedComment").isEmpty())
    }

    @Test
    fun photosWithAZeroHeightAndAReplyWithoutANameShowInTheDetail() {
        // Both images report a height of 0 in imgSize, and the one comment has a toId but no
        // toNick.
        tmp.serve("cms/feed/feedDetail", """{"c":0,"d":{"detail":{"id":12,"type":90001,"uid":8,"mainUserId":8,"startTime":1,"endTime":2,
            "data":{"userId":8,"imgList":[{"imgUrl":"a.png","imgSize":"640*0"},{"imgUrl":"b.png","imgSize":"640*0"}]},
            "commentList":[{"id":5,"operateId":9,"operateNick":"Wu","toId":8,"content":"hi"}]}}}""")
        val rows = detail().find<RecyclerView>(R.id.rcy)
        val images = row(rows, 0).findViewById<RecyclerView>(R.id.recyclerViewImg)
        // Lays the image grid out at 1000 pixels so that its children exist.
        com.sylera.pocketradio.screens.layout(images, 1000)
        // an unusable size gives the square grid cell
        assertEquals(com.blankj.utilcode.util.SizeUtils.dp2px(228f), images.getChildAt(0).findViewById<View>(R.id.ivFeedImg).layoutParams.width)
        // With no name, the reply line holds only its prefix and a trailing space.
        assertEquals("回复 ", row(rows, 1).findViewById<TextView>(R.id.bic_tonick_tv).text.toString())
    }

    @Test
    fun theDetailOfTheAlbumThatIsPlayingShowsItAsPlaying() {
        // The album feed has albumId 77, which matches the song set as playing below.
        tmp.serve("cms/feed/feedDetail", """{"c":0,"d":{"detail":{"id":12,"type":10006,"uid":8,"mainUserId":8,"startTime":1,"endTime":2,
            "data":{"albumId":77,"typeId":1,"sourceId":"s77"},"commentList":[]}}}""")
        // PlayListDataSource is a singleton, so the song set here outlives this test unless it is
        // reset.
        val songs = com.sylera.her.audio.player.data.model.PlayListDataSource.getInstance()
        songs.setPlaySong(com.sylera.her.audio.player.data.model.AudioEntity().apply { albumId = "77" })
        try {
            val rows = detail().find<RecyclerView>(R.id.rcy)
            // For the album that is playing, the play button is hidden.
            assertEquals(View.GONE, row(rows, 0).findViewById<View>(R.id.ivMediaPlay).visibility)
        } finally {
            // Cleared in finally so that later tests do not start with a playing song.
            songs.setPlaySong(null)
        }
    }
}
