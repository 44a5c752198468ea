package com.drabevan.moudle.access

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import java.lang.ref.WeakReference

/**
 * What the host handed to the access flow (home, room, servers, area) and the two ways out of it:
 * the success result back to the host's callback, and the fail page.
 */
object DeviceJoinService {
    private var mPositionId: String = ""

    val positionId: String
        get() = mPositionId

    @JvmStatic
    fun setPositionId(value: String?) {
        mPositionId = value ?: ""
    }

    private var mRoomId: String = ""

    val roomId: String
        get() = mRoomId

    @JvmStatic
    fun setRoomId(value: String?) {
        mRoomId = value ?: ""
    }

    private var mCoapServer: String = ""

    val coapServer: String
        get() = mCoapServer

    @JvmStatic
    fun setCoapServer(value: String?) {
        mCoapServer = value ?: ""
    }

    private var mServer: String = ""

    val server: String
        get() = mServer

    @JvmStatic
    fun setServer(value: String?) {
        mServer = value ?: ""
    }

    private var mArea: String = ""

    @get:JvmName("areaValue")
    val area: String
        get() = mArea

    @JvmStatic
    fun setArea(value: String?) {
        mArea = value ?: ""
    }

    private var mPositionZoneId: String = ""

    val positionZoneId: String
        get() = mPositionZoneId

    @JvmStatic
    fun setPositionZoneId(value: String?) {
        mPositionZoneId = value ?: ""
    }

    private var mImageUrlPrefix: String = ""

    val imageUrlPrefix: String
        get() = mImageUrlPrefix

    @JvmStatic
    fun setImageUrlPrefix(value: String?) {
        mImageUrlPrefix = value ?: ""
    }

    @JvmStatic
    fun getArea(): String = mArea

    /**
     * A page image from the config: a full URL is kept, a relative path is put under the image
     * prefix, a blank one gives "".
     */
    @JvmStatic
    fun getAccessIconUrl(path: String?): String {
        if (path.isNullOrBlank()) return ""
        if (path.startsWith("http://") || path.startsWith("https://")) return path
        return imageUrlPrefix.trimEnd('/') + "/" + path.trimStart('/')
    }

    @JvmStatic
    fun getDeviceIconUrl(model: String?): String {
        if (model.isNullOrBlank()) return ""
        return imageUrlPrefix.trimEnd('/') + "/device/" + model + "/device_icon.png"
    }

    @JvmStatic
    fun getDeviceIconUrlByModelAndXcode(model: String?, xcode: String?): String {
        if (xcode.isNullOrBlank()) return getDeviceIconUrl(model)
        if (model.isNullOrBlank()) return ""
        return imageUrlPrefix.trimEnd('/') + "/device/" + model + "/" + xcode + "/device_icon.png"
    }

    /**
     * The device is bound: the host's callback gets the access activity and the result JSON.
     */
    @JvmStatic
    fun gotoAccessSuccessPage(activity: Activity, result: String) {
        LMAccessSDKManager.getInstance().apiCallBack?.success(WeakReference(activity), result)
    }

    /**
     * The host's callback hears the failure, and the fail page opens with the code and message.
     */
    @JvmStatic
    fun gotoAccessFailPage(errorCode: Int?, errorMessage: String?) {
        LMAccessSDKManager.getInstance().apiCallBack?.fail(errorCode, errorMessage)
        ARouter.getInstance().build("/access/main_activity")
            .withString("router_fragment_target_path", "/access/addFailPage")
            .withInt("extra_data", errorCode ?: -1)
            .withString("extra_message", errorMessage ?: "")
            .navigation()
    }
}
