/*
 * Opens a media picker for images and videos and wires in a custom CameraX camera, Glide
 * thumbnails, Luban compression, sandbox copying and permission prompts. toCommonGallery checks
 * camera, storage and microphone permissions one after another, and only when all three pass does
 * showGallery build and launch the picker. Any failed check opens requestPermission's dialog
 * instead. The picker's selection goes through getOnResultCallbackListener, which logs each item
 * and hands the list to the activity. The class keeps no state, so every call builds fresh
 * listeners and engines.
 */
package com.luck.lib.camerax.manager

import android.Manifest
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.PermissionUtils
import com.bumptech.glide.Glide
import com.luck.lib.camerax.PictureCameraActivity
import com.luck.lib.camerax.R
import com.luck.lib.camerax.SimpleCameraX
import com.luck.lib.camerax.listener.OnSimpleXPermissionDescriptionListener
import com.luck.lib.camerax.permissions.SimpleXPermissionUtil
import com.luck.lib.camerax.utils.GlideEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.config.SelectLimitType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.dialog.RemindDialog
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnCameraInterceptListener
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnPermissionDeniedListener
import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.interfaces.OnSelectLimitTipsListener
import com.luck.picture.lib.language.LanguageConfig
import com.luck.picture.lib.permissions.PermissionConfig
import com.luck.picture.lib.permissions.PermissionUtil
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.utils.DateUtils
import com.luck.picture.lib.utils.PictureFileUtils
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.luck.picture.lib.utils.ToastUtils
import com.ixrotec.common.CommonCallBack
import com.ixrotec.common.Constants
import com.ixrotec.common.util.CommonUtils
import com.ixrotec.common.util.LogUtil
import com.ixrotec.common.widget.dialogfragment.PermissionDialogFragment
import com.ixrotec.common.widget.dialogfragment.PermissionInfoBean
import java.io.File
import java.util.ArrayList
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

class SelectMediaClient {
    /**
     * Returns a new instance on each call rather than a shared one; this is harmless because the
     * class has no fields.
     */
    fun getInstance(): SelectMediaClient {
        return SelectMediaClient()
    }

    /**
     * 自定义相机
     */
    private fun getCameraInterceptListener(isNewCustomCameraNext: Boolean): OnCameraInterceptListener {
        // The picker calls this listener in place of its built-in camera, passing the host
        // fragment, the requested mode and a request code. The camera is started for a result
        // under that same fragment so the capture returns to the picker.
        return OnCameraInterceptListener { fragment, cameraMode, requestCode ->
            val builder = SimpleCameraX.of()
            builder.isAutoRotation(true)
            // The picker's combined video-and-image mode is mapped to ofAll for the camera
            // builder; every other mode is passed through unchanged.
            if (cameraMode == SelectMimeType.ofVideoAndImage()) {
                builder.setCameraMode(SelectMimeType.ofAll())
            } else {
                builder.setCameraMode(cameraMode)
            }
            builder.setVideoFrameRate(25)
            // 1600 * 1024 gives 1,638,400 as the bit rate value.
            builder.setVideoBitRate(1600 * 1024) // 注意视频比特率不能超过硬件上的视频编码比特率
            builder.setIsShowRightIcon(true)
            builder.setIsCustomCameraNext(true)
            builder.setIsNewCustomCameraNext(isNewCustomCameraNext)
            builder.isDisplayRecordChangeTime(true)
            builder.isManualFocusCameraPreview(true)
            builder.isZoomCameraPreview(true)
            // The message depends only on whether the denied permission is RECORD_AUDIO; any other
            // permission gets the camera text.
            builder.setPermissionDeniedListener { context, permission, permissionRequestCode ->
                val remindDialog = RemindDialog.buildDialog(context, if (TextUtils.equals(permission, Manifest.permission.RECORD_AUDIO)) "缺少麦克风权限\n可能会导致录视频无法采集声音" else "缺少相机权限\n可能会导致不能使用摄像头功能")
                remindDialog.setButtonText("去设置")
                remindDialog.setButtonTextColor(-8552961)
                remindDialog.setContentTextColor(-13421773)
                remindDialog.setOnDialogClickListener { v ->
                    SimpleXPermissionUtil.goIntentSetting(context as Activity, permissionRequestCode)
                    remindDialog.dismiss()
                }
                remindDialog.show()
            }
            builder.setPermissionDescriptionListener(object : OnSimpleXPermissionDescriptionListener {
                override fun onPermissionDescription(
                    context: Context?, view: ViewGroup?, permission: String
                ) {
                    // Passes true as the first flag, while the gallery's description listener
                    // passes false for the same call.
                    PictureCameraActivity.addPermissionDescription(true, view, arrayOf(permission))
                }

                override fun onDismiss(view: ViewGroup?) {
                    PictureCameraActivity.removePermissionDescription(view)
                }
            })
            builder.setImageEngine { context, url, imageView -> Glide.with(context).load(url).into(imageView) }
            builder.start(fragment.requireActivity(), fragment, requestCode)
        }
    }

    /**
     * The picker calls onResult with the chosen items; they are logged first and then delivered to
     * the activity.
     */
    fun getOnResultCallbackListener(ac: PictureCameraActivity): OnResultCallbackListener<LocalMedia> {
        return object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                logLocalMedia(result)
                ac.getSelectAlbumResult(result)
            }

            /**
             * Cancelling the picker does nothing, so the activity is not told about a cancelled
             * selection.
             */
            override fun onCancel() {
            }
        }
    }

    /**调用打印******/
    fun logLocalMedia(result: ArrayList<LocalMedia>?) {
        // The message string is built only when logging is enabled, so a large selection costs
        // nothing otherwise.
        if (LogUtil.isLoggable()) {
            if (result != null) {
                for (i in result.indices) {
                    val media = result[i]
                    // One log entry per item, prefixed by its index in the list, with the size
                    // formatted into readable units.
                    val msg = i.toString() + "  文件名: " + media.fileName +
                            "\n是否压缩:" + media.isCompressed +
                            "\n压缩:" + media.compressPath +
                            "\n初始路径:" + media.path +
                            "\n绝对路径:" + media.realPath +
                            "\n是否裁剪:" + media.isCut +
                            "\n裁剪路径:" + media.cutPath +
                            "\n是否开启原图:" + media.isOriginal +
                            "\n原图路径:" + media.originalPath +
                            "\n沙盒路径:" + media.sandboxPath +
                            "\n水印路径:" + media.watermarkPath +
                            "\n视频缩略图:" + media.videoThumbnailPath +
                            "\n原始宽高: " + media.width + "x" + media.height +
                            "\n裁剪宽高: " + media.cropImageWidth + "x" + media.cropImageHeight +
                            "\n文件大小: " + PictureFileUtils.formatAccurateUnitFileSize(media.size) +
                            "\n文件时长: " + media.duration
                    LogUtil.d(msg)
                }
            }
        }
    }

    /*** 请求录音、相机、读写权限 ***/
    fun requestPermission(ac: FragmentActivity) {
        // Builds three rows in a fixed order: audio, camera, storage. Each isCheck reflects
        // whether that permission is granted right now, so the dialog shows which ones are still
        // missing.
        val beans = ArrayList<PermissionInfoBean>()
        var bean = PermissionInfoBean()
        bean.name = "开启录音"
        bean.isCheck = PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)
        bean.imgResId = R.drawable.ic_p_record_def
        bean.imgResIdSele = R.mipmap.ic_p_record_sel //开启录音
        var bean1 = PermissionInfoBean()
        bean1.name = "开启相机"
        bean1.isCheck = PermissionUtils.isGranted(Manifest.permission.CAMERA)
        bean1.imgResId = R.mipmap.ic_p_camera_def
        bean1.imgResIdSele = R.mipmap.ic_p_camera_sel //开启相机
        var bean2 = PermissionInfoBean()
        bean2.name = "开启存储"
        // All storage permissions from the array are checked together and shown as a single row.
        bean2.isCheck = PermissionUtils.isGranted(*Constants.getWRPermissionsArr())
        bean2.imgResId = R.mipmap.ic_def_store
        bean2.imgResIdSele = R.mipmap.ic_sel_store //开启存储
        beans.add(bean)
        beans.add(bean1)
        beans.add(bean2)
        PermissionDialogFragment.newInstance().bindData(beans)
            .show(ac.supportFragmentManager)
    }

    /**公共图库***/
    fun toCommonGallery(ac: PictureCameraActivity, isNewCustomCameraNext: Boolean) {
        // The checks are nested so they run strictly in order: camera, then storage, then
        // microphone. Each one starts only after the one before it succeeds. A failure at any step
        // calls the base onError and then shows the permission dialog, and the remaining checks
        // are skipped.
        CommonUtils.checkPermission(Constants.PREMISSIONS_CAMERA_NEW, "相机权限使用说明：",
            "用于拍照、录制视频、视频通话、视频问诊等场景", object : CommonCallBack<String?> {

                override fun onSuccess(data: String?) {
                    CommonUtils.checkPermission(Constants.getWRPermissionsArr(), "存储和读写权限使用说明：",
                        "用于拍照、录制视频、发布/上传照片/视频等场景", object : CommonCallBack<String?> {

                            override fun onSuccess(data: String?) {
                                CommonUtils.checkPermission(
                                    Constants.PREMISSIONS_RECORD_AUDIO_NEW,
                                    "麦克风权限使用说明：", "用于发表评论、录制视频、视频通话、视频问诊等场景",
                                    object : CommonCallBack<String?> {

                                        override fun onSuccess(data: String?) {
                                            // Reached only after all three checks have succeeded.
                                            showGallery(ac, isNewCustomCameraNext)
                                        }

                                        override fun onError(errCode: Int, errMsg: String?) {
                                            super.onError(errCode, errMsg)
                                            requestPermission(ac)
                                        }
                                    })
                            }

                            override fun onError(errCode: Int, errMsg: String?) {
                                super.onError(errCode, errMsg)
                                requestPermission(ac)
                            }
                        })
                }

                override fun onError(errCode: Int, errMsg: String?) {
                    super.onError(errCode, errMsg)
                    requestPermission(ac)
                }
            })

    }

    /**开启图库**/
    fun showGallery(ac: PictureCameraActivity, isNewCustomCameraNext: Boolean) {
        val selectorStyle = PictureSelectorStyle()
        // The picker starts with an empty selection each time. It allows up to 9 items, of which
        // at most 1 may be a video. Videos are filtered to between 1 and 300 seconds. Both the
        // filter size and the select size are 100 * 1024 * 1024 = 104,857,600 bytes. The grid has
        // 3 columns and GIFs are excluded. The sandbox engine copies each source into the sandbox
        // and reports the pair (source, copy) through the callback.
        PictureSelector.create(ac).openGallery(SelectMimeType.ofAll()).setSelectedData(ArrayList())
            .setSelectorUIStyle(selectorStyle)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setCompressEngine(getCompressFileEngine())
            .setSandboxFileEngine { context: Context?, srcPath: String?, mineType: String?, call: OnKeyValueResultCallbackListener? ->
                call?.onCallback(
                    srcPath,
                    SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType)
                )
            }
            .setCameraInterceptListener(getCameraInterceptListener(isNewCustomCameraNext))
            .setSelectLimitTipsListener(object : OnSelectLimitTipsListener {
                override fun onSelectLimitTips(
                    context: Context?, media: LocalMedia?,
                    config: PictureSelectionConfig, limitType: Int
                ): Boolean {
                    // Only the two minimum-count limits are handled here, each with its own toast
                    // and a return of true. Every other limit type returns false and is left to
                    // the picker.
                    when (limitType) {
                        SelectLimitType.SELECT_MIN_SELECT_LIMIT ->
                            ToastUtils.showToast(
                                context,
                                "图片最少不能低于" + config.minSelectNum + "张"
                            )
                        // For example, if minVideoSelectNum is 1, the toast reads "视频最少不能低于1个".
                        SelectLimitType.SELECT_MIN_VIDEO_SELECT_LIMIT ->
                            ToastUtils.showToast(
                                context,
                                "视频最少不能低于" + config.minVideoSelectNum + "个"
                            )
                        else -> return false
                    }
                    return true
                }
            })
            .setPermissionDescriptionListener(object : OnPermissionDescriptionListener {
                override fun onPermissionDescription(fragment: Fragment, permissionArray: Array<String>?) {
                    // requireView throws if the fragment has no view yet. The description is added
                    // only when that root view is a ViewGroup.
                    val view = fragment.requireView()
                    if (view is ViewGroup) {
                        PictureCameraActivity.addPermissionDescription(false, view, permissionArray)
                    }
                }

                override fun onDismiss(fragment: Fragment) {
                    // Removes the description from the same root view that onPermissionDescription
                    // added it to.
                    PictureCameraActivity.removePermissionDescription(fragment.requireView() as ViewGroup)
                }
            })
            .setPermissionDeniedListener(getPermissionDeniedListener())
            .setAddBitmapWatermarkListener(null)
            .isAutoVideoPlay(true)
            .isLoopAutoVideoPlay(true)
            .isPageSyncAlbumCount(true)
            .setFilterVideoMinSecond(1)
            .setFilterVideoMaxSecond(300)
            .setFilterMaxFileSize(100 * 1024 * 1024L)
            .setSelectMaxFileSize(104857600.toLong())
            .setQueryFilterListener { media -> false }
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setLanguage(LanguageConfig.UNKNOWN_LANGUAGE)
            .setOutputCameraDir(null)
            .isDisplayTimeAxis(false)
            .isOnlyObtainSandboxDir(false)
            .isPageStrategy(false)
            .isOriginalControl(false)
            .isDisplayCamera(false)
            .isFastSlidingSelect(true)
            .isWithSelectVideoImage(false)
            .isPreviewFullScreenMode(true)
            .isVideoPauseResumePlay(true)
            .isPreviewZoomEffect(true)
            .isPreviewImage(true)
            .isPreviewVideo(true)
            .isPreviewAudio(false)
            .setImageSpanCount(3)
            .isMaxSelectEnabledMask(true)
            .isDirectReturnSingle(false)
            .setMaxSelectNum(9)
            .setMaxVideoSelectNum(1)
            .isGif(false)
            .forResult(getOnResultCallbackListener(ac))
    }

    private fun getPermissionDeniedListener(): OnPermissionDeniedListener {
        // The title is picked from the first permission in the array only. If it equals
        // PermissionConfig.CAMERA[0], the camera text is used. If it is RECORD_AUDIO, the
        // recording text is used. Anything else falls through to the storage text.
        return OnPermissionDeniedListener { fragment, permissionArray, requestCode, call ->
            val title: String
            title = if (TextUtils.equals(permissionArray[0], PermissionConfig.CAMERA[0])) {
                "缺少相机权限\n可能会导致不能使用摄像头功能"
            } else if (TextUtils.equals(
                    permissionArray[0],
                    Manifest.permission.RECORD_AUDIO
                )
            ) {
                "缺少录音权限\n访问您设备上的音频、媒体内容和文件"
            } else {
                "缺少存储权限\n访问您设备上的照片、媒体内容和文件"
            }
            val remindDialog = RemindDialog.buildDialog(fragment.context, title)
            remindDialog.setButtonText("去设置")
            // The colours are the same signed ARGB values used by the camera's denied dialog, so
            // both dialogs look the same.
            remindDialog.setButtonTextColor(-8552961)
            remindDialog.setContentTextColor(-13421773)
            remindDialog.setOnDialogClickListener { v ->
                PermissionUtil.goIntentSetting(fragment, requestCode)
                remindDialog.dismiss()
            }
            remindDialog.show()
        }
    }

    /**
     * 配置压缩引擎
     */
    fun getCompressFileEngine(): CompressFileEngine {
        // Luban's ignoreBy(100) leaves files under 100 KB uncompressed. The rename keeps the
        // extension after the last dot, or uses ".jpg" when there is no dot. For example,
        // "/a/photo.png" becomes the name from getCreateFileName("CMP_") followed by ".png".
        // Because && binds tighter than ||, the filter passes a path that is either an image
        // without an http prefix, or any path that is not a GIF.
        return CompressFileEngine { context, source, call ->
            Luban.with(context).load(source).ignoreBy(100).setRenameListener { filePath ->
                val indexOf = filePath.lastIndexOf(".")
                val postfix = if (indexOf != -1) filePath.substring(indexOf) else ".jpg"
                DateUtils.getCreateFileName("CMP_") + postfix
            }.filter { path ->
                PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path) || !PictureMimeType.isUrlHasGif(
                    path
                )
            }.setCompressListener(object : OnNewCompressListener {
                override fun onStart() {}
                override fun onSuccess(source: String, compressFile: File) {
                    // On success, the original source is paired with the absolute path of the
                    // compressed file.
                    call?.onCallback(source, compressFile.absolutePath)
                }

                override fun onError(source: String, e: Throwable) {
                    // On failure, the source is paired with null instead of a compressed path, so
                    // the picker still gets a reply for that item.
                    call?.onCallback(source, null)
                }
            }).launch()
        }
    }
}
