/*
 * Produces a QR payload for camera network access from the Wi-Fi credentials held in a builder.
 * Callers set access info, mode and listener on QrAccessBuilder, call build, then call
 * startAccess. startAccess validates the inputs, picks the LumiDevSDK generator by mode and
 * reports either a failure code or the payload through the listener. The manager keeps the builder
 * itself, so later setter calls change what startAccess sees, and onDestroy drops the listener so
 * no further callbacks are delivered.
 */
package com.drabevan.module.smart_connect.model.camera

import android.content.Context
import com.drabevan.lumidevsdk.LumiDevSDK
import com.drabevan.module.smart_connect.data.AccessConfigBean
import com.drabevan.module.smart_connect.exception.ACCESS_ERROR_ACCESS_MODE
import com.drabevan.module.smart_connect.exception.ACCESS_ERROR_GENERATE_QR
import com.drabevan.module.smart_connect.exception.ACCESS_ERROR_PARAMETER
import com.drabevan.module.smart_connect.icallback.IAccessCallBack
import com.drabevan.module.smart_connect.icallback.IDeviceAccessListener

class AccessQrManager private constructor(val builder: QrAccessBuilder) :
    IAccessCallBack {
    override fun startAccess() {
        if (null == builder.accessInfo) {
            builder.accessListener?.accessFail(ACCESS_ERROR_PARAMETER, "access info is null")
            return
        }
        if (builder.accessInfo?.password.isNullOrBlank()) {
            builder.accessListener?.accessFail(ACCESS_ERROR_PARAMETER, "wifi password is null")
            return
        }
        // A null mode also fails here. setAccessMode with an unknown string produces that null:
        // "camera_c" makes getEnum return null, and this reports ACCESS_ERROR_ACCESS_MODE.
        if (!CameraAccessMode.values().contains(builder.accessMode)) {
            builder.accessListener?.accessFail(ACCESS_ERROR_ACCESS_MODE, " access mode is not support")
            return
        }
        builder.accessInfo?.let {
            // Only ACCESS_MODE_CAMERA_B uses generateCodeByNew; ACCESS_MODE_CAMERA_A falls to the
            // else branch and uses generateCode.
            val qrInfo = when (builder.accessMode) {
                CameraAccessMode.ACCESS_MODE_CAMERA_B -> {
                    LumiDevSDK.generateCodeByNew(
                        it.ssid,
                        it.password ?: "",
                        it.bindKey,
                        it.fastLinkUrl
                    )
                }
                else -> {
                    LumiDevSDK.generateCode(
                        it.ssid,
                        it.password ?: "",
                        it.bindKey,
                        it.fastLinkUrl
                    )
                }
            }
            // Both a null and a blank SDK result are reported as ACCESS_ERROR_GENERATE_QR, so
            // accessResult only ever receives a non-blank payload.
            if (qrInfo.isNullOrBlank()) {
                builder.accessListener?.accessFail(ACCESS_ERROR_GENERATE_QR, "qr info is null")
                return
            }
            builder.accessListener?.accessResult(qrInfo)
        }
    }

    override fun onDestroy() {
        // Every callback goes through a safe call, so after this startAccess still runs but
        // reports nothing.
        builder.accessListener = null
    }

    /**
     *模式
     */
    enum class CameraAccessMode(val model: String) {

        /**
         * A
         */
        ACCESS_MODE_CAMERA_A("camera_a"),

        /**
         * B
         */
        ACCESS_MODE_CAMERA_B("camera_b");


        companion object {
            fun contains(model: String) =
                values().contains(valueOf(model))

            /**
             * Matches on the model string, not the constant name, so "camera_b" gives
             * ACCESS_MODE_CAMERA_B; any other text, including a different letter case, gives null.
             */
            fun getEnum(model: String) = run {
                values().forEach {
                    if (it.model.contentEquals(model)) {
                        return@run it
                    }
                }
                return@run null
            }
        }
    }

    class QrAccessBuilder {
        internal var accessInfo: AccessConfigBean? = null
        internal var accessListener: IDeviceAccessListener? = null
        internal var accessMode: CameraAccessMode? = null
        internal var context: Context? = null
        fun setAccessMode(accessMode: String): QrAccessBuilder {
            this.accessMode = CameraAccessMode.getEnum(accessMode)
            return this
        }

        fun setAccessMode(accessMode: CameraAccessMode): QrAccessBuilder {
            this.accessMode = accessMode
            return this
        }

        fun setAccessInfo(accessInfo: AccessConfigBean): QrAccessBuilder {
            this.accessInfo = accessInfo
            return this
        }

        fun setAccessListener(accessListener: IDeviceAccessListener?): QrAccessBuilder {
            this.accessListener = accessListener
            return this
        }

        /**
         * Returns a new manager that shares this builder instance, so building twice yields two
         * managers bound to the same mutable settings.
         */
        fun build(context: Context): AccessQrManager {
            this.context = context
            return AccessQrManager(this)
        }
    }
}
