package com.sylera.pocketradio.screens

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.ixrotec.common.bean.LoginInfo
import com.ixrotec.common.util.CommonUtils
import com.sylera.pocketradio.http.ApiUtil
import org.junit.rules.TemporaryFolder
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rx.plugins.RxJavaHooks
import rx.schedulers.Schedulers
import standin.server.JsonServer
import java.io.File

/** ApiUtil keeps its first ApiSet for the process: drop it so the next call reads app.server anew. */
fun resetApi() {
    ApiUtil::class.java.getDeclaredField("mApiSet").apply { isAccessible = true }.set(null, null)
    ApiUtil.getBaseUrl()
}

/** The upload manager is a process singleton: drop its store handle and last report so a test starts clean. */
fun resetStepUpload() {
    val m = com.sylera.pocketradio.manage.ExerciseStepUploadManager.getInstance()
    for (name in listOf("stepDataDao", "reportSportInfoParmCache")) {
        m.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(m, null)
    }
    com.blankj.utilcode.util.SPUtils.getInstance().remove("reportSportInfoParmCache")
}

/** The user the app-screen tests log in as. */
const val USER_JSON = """{"uid":7,"token":"tk","imToken":"im","info":{"uid":7,"mobile":"13800000000","nickName":"Li"}}"""

/** Logs [json]'s user in as the login screen does. */
fun logIn(json: String = USER_JSON) =
    com.sylera.pocketradio.manage.LoginHelper.getInstance().saveLoginInfo(GsonUtils.fromJson(json, LoginInfo::class.java))

/** The base REST client and the app's own built anew; with [calling], also the IM client and the calling layer, which keep the application of their first use. */
fun resetClients(calling: Boolean = false) {
    com.ixrotec.common.http.ApiUtil.reset()
    if (calling) {
        com.ixrotec.tencent.http.ApiUtil.reset()
        com.ixrotec.tencent.calling.liteav.trtccalling.TUICallingImpl.destroySharedInstance()
        com.ixrotec.tencent.calling.liteav.trtccalling.model.TRTCCalling.destroySharedInstance()
    }
    resetApi()
}

/** WxPayHelper keeps the application of its first use: drop it so a test's is the live one. */
fun resetWxPay() = com.sylera.pocketradio.pay.WxPayHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)

/** Rx IO work runs at once on the caller's thread. */
fun ioNow() = RxJavaHooks.setOnIOScheduler { Schedulers.immediate() }

/** The server stand-in serving this folder, started, with app.server pointing at it. */
fun TemporaryFolder.startServer(): JsonServer = JsonServer(root, 0).also { System.setProperty("app.server", it.start()) }

/** Rx hooks back to normal, the server stand-in stopped, app.server cleared. */
fun stopServer(server: JsonServer) {
    RxJavaHooks.reset()
    server.stop()
    System.clearProperty("app.server")
}

/** The server stand-in answers [path] with [json]. */
fun TemporaryFolder.serve(path: String, json: String) = File(root, "$path.json").apply { parentFile!!.mkdirs() }.writeText(json)

/** The requests the server stand-in got for [path]. */
fun JsonServer.sent(path: String) = requests.filter { it.contains(path) }

/** CommonUtils.checkClick drops taps within 800 ms of wall time; each tap here is a new one. */
fun clearTapGuard() = CommonUtils::class.java.getDeclaredField("clickTime").apply { isAccessible = true }.setLong(null, 0L)

fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun tap(v: View) {
    clearTapGuard()
    v.performClick()
    idle()
}

fun <T : View> Activity.find(id: Int): T = window.decorView.findViewById(id)

fun layout(list: View, h: Int = 4000) {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, h)
}

/** Row [pos] of [list], scrolled to and laid out. */
fun row(list: RecyclerView, pos: Int): View {
    list.scrollToPosition(pos)
    layout(list)
    return list.findViewHolderForAdapterPosition(pos)!!.itemView
}

/** A screen of [cls] built and shown, kept among these hosts. */
fun <T : Activity> MutableList<Activity>.show(cls: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), cls)): T =
    Robolectric.buildActivity(cls, intent).setup().get().also { add(it); idle() }

/** The next screen of [cls] the app or one of these hosts started, built and shown. */
fun <T : Activity> MutableList<Activity>.open(cls: Class<T>): T {
    while (true) {
        val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            ?: firstNotNullOfOrNull { shadowOf(it).nextStartedActivity }
            ?: throw AssertionError("${cls.simpleName} not started")
        if (intent.component?.className == cls.name) return show(cls, intent)
    }
}

/** An app-screen test's start: stores cleared, the permission guide done, Rx IO at once, taps let
 *  through, the server stand-in serving this folder, every client (the calling layer too) built
 *  anew, and the test user logged in. */
fun TemporaryFolder.startLoggedIn(): JsonServer {
    com.blankj.utilcode.util.SPUtils.getInstance().clear(true)
    com.blankj.utilcode.util.SPUtils.getInstance("app_main_sp").put("permissionGuideDone", true)
    ioNow()
    clearTapGuard()
    return startServer().also { resetClients(calling = true); logIn() }
}
