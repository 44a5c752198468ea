/*
 * Receives raw push strings and strips one leading "LUMI@" prefix. Text that is neither a JSON
 * object nor a JSON array is Base64-decoded as UTF-8 before parsing. The JSON is then parsed into
 * a Push.Message holding "type" and "result", and that message goes to PushDispatch along with the
 * application from AppManager. Parse failures are logged and the message is dropped, and a single
 * shared instance comes from the SingletonHolder companion.
 */
package com.drabevan.external

import android.util.Base64
import com.drabevan.arms.lifecycle.delegate.AppManager
import com.drabevan.arms.utils.SingletonHolder
import com.drabevan.external.manager.push.Push
import com.drabevan.external.manager.push.PushDispatch
import com.drabevan.external.utils.json.isJsonArray
import com.drabevan.external.utils.json.isJsonObject
import com.drabevan.external.utils.log.Logs
import org.json.JSONObject
import java.nio.charset.Charset

class LumiCorePushManager {
    val TAG = LumiCorePushManager::class.java.simpleName
    private val PREFIX = "LUMI@"


    fun onMessage(msg: String) {

        var msg = msg

        // Only one prefix is removed, from the start only, so "LUMI@abc" becomes "abc".
        if (msg.startsWith(PREFIX)) {
            msg = msg.substring(PREFIX.length, msg.length)
        }

        // Base64.decode throws on input that is not valid Base64; such a message is logged
        // and dropped here, since this call sits outside runCatching.
        if (!msg.isJsonObject() && !msg.isJsonArray()) {
            //不是json格式为base64 解码
            val data: ByteArray = try {
                Base64.decode(msg.trim(), Base64.DEFAULT)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                Logs.e(TAG, " convert $msg to Push.Message error")
                return
            }
            // The JSON parse below then runs on this decoded text rather than on the raw input.
            msg = String(data, Charset.forName("UTF-8"))
        }

        kotlin.runCatching {
            // Input that is a JSON array passes the check above but throws here, so it ends up in
            // onFailure.
            val json = JSONObject(msg)
            val type = json.getString("type")
            // A nested object is turned back into JSON text, and any other value is read through
            // getString, so "result" is always stored as a string. A missing "type" or "result"
            // throws and goes to onFailure.
            val result = if (json["result"] is JSONObject) {
                json.getJSONObject("result").toString()
            } else {
                json.getString("result")
            }

            Push.Message().apply {
                this.type = type
                this.result = result
            }
        }.onSuccess { message ->
            Logs.d(TAG, "message:$message")
            val push = PushDispatch.getInstance()
            push.onMessage(AppManager.getInstance().app, message)

        }.onFailure { error ->
            error.printStackTrace()
            // The logged text is the decoded form when Base64 decoding took place.
            Logs.e(TAG, " convert $msg to Push.Message error")
        }
    }

    companion object : SingletonHolder<LumiCorePushManager>({ LumiCorePushManager() }) {

    }

}
