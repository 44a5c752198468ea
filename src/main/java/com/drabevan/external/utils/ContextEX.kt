/*
 * Keeps a device identifier in a file-level variable backed by the "devices_c" preference store,
 * optionally encrypted through Sec. initDeviceId fills it once: when getDeviceId comes back empty
 * it reads a MediaDrm property through getUniqueId, writes the encryption flag "a", hands the id
 * to setDeviceId, and finally passes the current id to onFinished. getDeviceId and setDeviceId
 * both read flag "a" to decide whether the stored "temp" entry is cipher text, so that flag must
 * be written before the id is stored. generateUUID is a separate path that keeps a random UUID in
 * a hidden properties file, read and written through readProperties and writeProperties.
 */
package com.drabevan.external.utils

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaDrm
import android.text.TextUtils
import com.jeremyliao.liveeventbus.utils.AppUtils
import com.drabevan.external.utils.log.Logs
import com.drabevan.external.utils.prefer.Prefer
import com.drabevan.external.utils.sec.Sec
import java.util.Locale
import java.util.UUID

/**
 * Memory cache of the plain id; empty means not loaded yet, so getDeviceId falls back to
 * preferences.
 */
private var deviceId = ""
/**
 * 将deviceId进行sp和内存双重缓存
 * 开启加密时,会对sp进行加密存储
 */
fun setDeviceId(value: String) {
    // The mode comes from the stored flag rather than a parameter, so the last initDeviceId call
    // decides it; if Sec.encrypt returns null, an empty string is stored.
    val isEncrypted = Prefer.getBoolean("a", false, "devices_c")

    // 有加密,加密存储
    Prefer.putString(
        "temp", if (isEncrypted)
                Sec.encrypt(value) ?: ""
            else
                value,
        "devices_c"
    )
    // Memory always holds the plain value, even when preferences hold cipher text.
    deviceId = value
}

fun getDeviceId(): String {
    val isEncrypted = Prefer.getBoolean("a", false, "devices_c")

    // Preferences are read only while memory is empty; a value that fails to decrypt becomes ""
    // and is read again on the next call.
    if (TextUtils.isEmpty(deviceId)) {
        val spDevId = Prefer.getString(
            "temp",
            "",
            "devices_c"
        )

        deviceId =
            if (isEncrypted) Sec.decrypt(spDevId) ?: "" else spDevId
    }
    return deviceId
}

/**
 * Same as the full overload with encryption off and callbacks that do nothing.
 */
fun Context.initDeviceId() {
    initDeviceId(false, { }, { })
}

/**
 * 移动App初始化DeviceId
 *
 * 方案：
 * 1. 如果内存中deviceId不存在，则获取设备唯一标识
 * 2. 将得到的DeviceId存入SP
 *
 * @param isNeedEncrypt         是否需要存储到sp中需要加密,默认:不需要
 * @param onFinished            [onFinished] 成功得到deviceId
 * @param onDenied              [onDenied] 权限被拒绝时的回调,当前未调用
 */
fun Context.initDeviceId(
    isNeedEncrypt: Boolean = false,
    onFinished: (String) -> Unit = { },
    onDenied: (List<String>) -> Unit
) {
    // Going through getDeviceId means an id already saved in preferences counts as present, so
    // MediaDrm is not queried again after a restart.
    if (com.drabevan.external.utils.getDeviceId().isEmpty()) {
        // Any exception from MediaDrm or storage is printed and dropped; onFinished below still
        // runs, then possibly with "".
        runCatching {
                var uuid = getUniqueId()
                if (uuid.isEmpty()) {
                    // 再次获取设备唯一标识
                    uuid = getUniqueId()
                }
                // Must precede setDeviceId, which reads this flag to choose encrypted or plain
                // storage.
                Prefer.putBoolean(
                    "a",
                    isNeedEncrypt,
                    "devices_c"
                )

                setDeviceId(uuid)
                Logs.d("not found device id in memory,get from sdcard ${com.drabevan.external.utils.getDeviceId()}")
            }.onFailure {
                it.printStackTrace()
            }
    } else {
        // deviceId作为全局属性缓存在内存中,已存在则直接使用
        Logs.d("found cache device id in memory ${com.drabevan.external.utils.getDeviceId()}")
    }

    onFinished(com.drabevan.external.utils.getDeviceId())
}

// 获取设备唯一标识
fun Context.getUniqueId(): String {
    val WIDEVINE_UUID = UUID(-1301668207276963122L, -6645017420763422227L)

    /**
     * 获取widevine唯一标识
     */

    val wvDrm = MediaDrm(WIDEVINE_UUID)
    // The raw bytes are Base64-encoded and then '+' and '=' are removed, for example "ab+c=="
    // becomes "abc"; '/' is kept, and a null encoding gives "".
    val widevineId = wvDrm.getPropertyByteArray("deviceUniqueId")
    var id = EncodeUtils.base64Encode2String(widevineId)?.replace("+",""
    )?.replace("=","")?: ""

    Logs.d("device id --- $id")

    return id
}

@SuppressLint("SdCardPath")
fun Context.generateUUID(isNeedEncrypt: Boolean = false): String {
    var uuidKey = "t"
    // Hidden file in the app's external files directory, named with the lowercase MD5 hex of the
    // key "t".
    val realPath = "${AppUtils.getApp()
        .getExternalFilesDir(null)
        ?.path}/.${EncryptUtils.encryptMD5ToString(uuidKey).lowercase(Locale.getDefault())}"
    var cacheUUID = readProperties(
        realPath,
        uuidKey,
        ""
    ) ?: ""

    // Nothing stored: a new 32-character hex UUID with its dashes removed is created and saved.
    if (cacheUUID.isEmpty()) {
        // 如果没有存储过uuid，生成新的uuid
        cacheUUID = UUID.randomUUID().toString().replace("-", "")
        //加密存储
        val encVersion = if (isNeedEncrypt) {
            // A null result from Sec.encrypt is written as an empty value, because writeProperties
            // stores null as "".
            Sec.encrypt(cacheUUID)
        } else {
            cacheUUID
        }

        // The same MD5 string is also written as the file's header comment.
        writeProperties(
            realPath,
            uuidKey,
            encVersion,
            EncryptUtils.encryptMD5ToString(uuidKey).lowercase(Locale.getDefault())
        )

        Logs.d("not found cached uuid, save to file --- $cacheUUID $encVersion")

    } else {
        // 存在缓存uuid
        Logs.d("found cached uuid --- $cacheUUID")
        // The caller must pass the same isNeedEncrypt value that was used when writing, or
        // decryption gives a wrong or empty value.
        cacheUUID = if (isNeedEncrypt) Sec.decrypt(cacheUUID) ?: "" else cacheUUID
        // 存在缓存，却没取到数据。需要重写
        if (cacheUUID.isEmpty()) {
            // Blanking the entry makes the next call take the first branch and create a fresh
            // UUID; this call still returns "".
            writeProperties(
                realPath,
                uuidKey,
                "",
                EncryptUtils.encryptMD5ToString(uuidKey).lowercase(Locale.getDefault())
            )
        }
    }
    return cacheUUID
}

/**
 * The value of [key] in the properties file at [path]; [defaultValue] when the file or key is
 * missing or unreadable.
 */
fun readProperties(path: String, key: String, defaultValue: String?): String? {
    val file = java.io.File(path)
    if (!file.exists()) return defaultValue
    return runCatching {
        // getProperty returns defaultValue when the file exists but has no such key.
        java.util.Properties().apply { file.inputStream().use { load(it) } }.getProperty(key, defaultValue)
    }.getOrElse {
        it.printStackTrace()
        defaultValue
    }
}

/**
 * Stores [value] (null as "") under [key] in the properties file at [path], keeping its other
 * keys; [comment] is written as the file's header.
 */
fun writeProperties(path: String, key: String, value: String?, comment: String?) {
    runCatching {
        val file = java.io.File(path)
        // Creates any missing parent directories so the first write can succeed.
        file.parentFile?.mkdirs()
        val properties = java.util.Properties()
        // Existing entries are loaded first, so only this key changes when the whole file is
        // rewritten.
        if (file.exists()) file.inputStream().use { properties.load(it) }
        properties.setProperty(key, value ?: "")
        file.outputStream().use { properties.store(it, comment) }
    }.onFailure { it.printStackTrace() }
}
