/*
 * Configures and launches the PictureSelector media picker: a single cropped image from the
 * gallery, a camera capture with or without cropping, and a gallery where several images and
 * videos can be picked. Each launcher builds a selector chain and gives the library engines made
 * here, namely a Glide image loader, a Luban compression engine, a UCrop crop engine and a
 * SimpleCameraX interceptor, which the library calls back while the user selects. Results go to
 * the caller's OnResultCallbackListener, and a null context makes every launcher do nothing. Crop
 * output and video thumbnails are written to directories that are created on demand under
 * QApplication's external files dir.
 */
package com.sylera.pocketradio.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.sylera.pocketradio.QApplication
import com.sylera.pocketradio.R
import com.sylera.pocketradio.ui.activity.FeedsEditActivity
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.lib.camerax.SimpleCameraX
import com.luck.lib.camerax.listener.OnSimpleXPermissionDescriptionListener
import com.luck.lib.camerax.permissions.SimpleXPermissionUtil
import com.luck.lib.camerax.utils.ImageFileCompressEngine
import com.luck.lib.camerax.utils.MeOnPermissionDeniedListener
import com.luck.lib.camerax.utils.MeOnPermissionDescriptionListener
import com.luck.lib.camerax.utils.MeOnPreviewInterceptListener
import com.luck.lib.camerax.utils.MeOnSelectLimitTipsListener
import com.luck.lib.camerax.utils.MeOnVideoThumbnailEventListener
import com.luck.lib.camerax.utils.MeSandboxFileEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.dialog.RemindDialog
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnCameraInterceptListener
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.interfaces.OnVideoThumbnailEventListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.luck.picture.lib.utils.DateUtils
import com.luck.picture.lib.utils.PictureFileUtils
import com.luck.picture.lib.utils.StyleUtils
import com.luck.pictureselector.GlideEngine
import com.ixrotec.common.util.LogUtil
import com.yalantis.ucrop.UCrop
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

/**
 * Limits used only by openAlbumMultiplex: up to 9 items in total, of which at most 1 may be a
 * video.
 */
private const val maxSelectNum: Int = 9
private const val maxSelectVideoNum: Int = 1
/**
 * Recomputed on every access. getExternalFilesDir can return null, for example when shared storage
 * is unavailable or the application instance is not yet set, and then the fixed DCIM path is used
 * instead.
 */
private val baseDir: String
    get() {
        val file: File? = QApplication.getInstance()?.getExternalFilesDir("")
        return if (file != null) {
            file.absolutePath
        } else {
            "/sdcard/DCIM/"
        }
    }
/**
 * Each read calls mkdirs, so the Thumbnail directory is created the first time it is needed and
 * recreated if it was deleted.
 */
val videoThumbnailDir: String
    get() {
        return mkdirs(child = "Thumbnail")
    }
/**
 * Crop output directory handed to UCrop through buildOptions, created on each read if it is
 * missing.
 */
val sandboxPath: String
    get() {
        return mkdirs(child = "Sandbox")
    }


/**
 * Returns the path with a trailing separator so callers can append a file name directly. The
 * result of mkdirs is not checked, so the path is returned even if the directory could not be
 * created.
 */
private fun mkdirs(child: String):String{
    val file = File(baseDir, child)
    if (!file.exists()) file.mkdirs()
    return file.absolutePath + File.separator
}


/**
 * Falls back to -0x1, which is 0xFFFFFFFF, opaque white as an ARGB color int, when no application
 * instance exists. A style built before the application is set would therefore show white instead
 * of the resource color.
 */
private fun getCompatColor(rid: Int): Int {
    val context = QApplication.getInstance()
    return if (context != null) ContextCompat.getColor(context, rid) else -0x1
}

/**
 * Yields an empty string when there is no application instance, so the style setters still receive
 * a non-null text.
 */
private fun getString(sid: Int): String {
    return QApplication.getInstance()?.getString(sid) ?: ""
}

/**
 * Debug dump of every path and size field that PictureSelector fills in, useful for seeing which
 * of the compressed, cut, sandbox or original paths is populated after a selection.
 */
fun logLocalMedia(result: ArrayList<out LocalMedia?>?) {
    if (LogUtil.isLoggable()) {
        // Null entries are dropped before indexing, so the printed index is the position in the
        // filtered list. For example, [a, null, b] logs a as 0 and b as 1.
        result?.filterNotNull()?.forEachIndexed { i, media ->
            val log = i.toString() + "  文件名: " + media.fileName +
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
            // One log call per item, and nothing is built when logging is disabled.
            LogUtil.d(log)
        }
    }
}

/**
 * Fills the given style in place with the app's title bar, bottom bar and grid look. It is called
 * before each gallery launch with a fresh PictureSelectorStyle, so no style object is shared
 * between launches. The local variable names do not match the color resources they read, so go by
 * the resource ids.
 */
fun initStyle(pss: PictureSelectorStyle) {
    val blackColor = getCompatColor(R.color.ps_color_bg)
    val blueColor = getCompatColor(R.color.ps_color_black)
    val greenColor = getCompatColor(R.color.ps_color_white)
    val numComplete = getCompatColor(R.color.ps_color_white)

    val titleBarStyle = TitleBarStyle()
    titleBarStyle.setTitleBackgroundColor(blackColor)
    titleBarStyle.setTitleTextColor(greenColor)
    // The cancel button is hidden and its text is blank, so only the left back drawable closes the
    // picker.
    titleBarStyle.setHideCancelButton(true)
    titleBarStyle.setTitleCancelText("")
    titleBarStyle.setTitleCancelTextColor(greenColor)
    titleBarStyle.setTitleLeftBackResource(R.drawable.adb_album_back2)
    titleBarStyle.setPreviewTitleLeftBackResource(R.drawable.adb_album_back2)
    titleBarStyle.setPreviewDeleteBackgroundResource(R.drawable.adb_iv_del)
    titleBarStyle.setTitleDrawableRightResource(R.drawable.ps_ic_default_arrow)

    val bottomNavBarStyle = BottomNavBarStyle()
    bottomNavBarStyle.bottomPreviewNormalTextColor = greenColor
    bottomNavBarStyle.setBottomPreviewSelectTextColor(greenColor)
    // The bottom bar background and the navigation bar colour below both use the ps_color_white
    // resource, so the two bars match.
    bottomNavBarStyle.setBottomNarBarBackgroundColor(numComplete)
    bottomNavBarStyle.bottomSelectNumResources = R.drawable.ps_demo_blue_num_selected
    bottomNavBarStyle.setBottomEditorTextColor(greenColor)
    bottomNavBarStyle.setBottomOriginalTextColor(greenColor)
    bottomNavBarStyle.setCompleteCountTips(false)

    var selectMainStyle = SelectMainStyle()
    selectMainStyle.setStatusBarColor(blackColor)
    selectMainStyle.setNavigationBarColor(numComplete)
    selectMainStyle.setSelectNumberStyle(true)
    selectMainStyle.setPreviewSelectNumberStyle(true)
    // Grid spacing is 8 dp converted to pixels for the current screen density. Edges are excluded,
    // so only the gaps between cells get spacing.
    selectMainStyle.setAdapterItemSpacingSize(SizeUtils.dp2px(8f))
    selectMainStyle.setAdapterItemIncludeEdge(false)
    selectMainStyle.setDarkStatusBarBlack(true)
    selectMainStyle.setSelectBackground(R.drawable.ps_demo_blue_num_selector)
    selectMainStyle.setMainListBackgroundColor(greenColor)
    selectMainStyle.setPreviewSelectBackground(R.drawable.ps_demo_preview_blue_num_selector)
    selectMainStyle.setSelectNormalBackgroundResources(R.drawable.ps_select_complete_normal_bg)
    selectMainStyle.setSelectNormalTextColor(greenColor)
    // Button texts come from string resources through getString, so they are empty strings if no
    // application instance exists.
    selectMainStyle.setSelectNormalText(getString(R.string.ps_send))
    selectMainStyle.setSelectNormalTextColor(blueColor)
    selectMainStyle.setSelectTextColor(greenColor)
    selectMainStyle.setSelectBackgroundResources(R.drawable.ps_select_complete_bg)
    selectMainStyle.setSelectText(getString(R.string.ps_send_num))
    selectMainStyle.setCompleteSelectRelativeTop(true)
    selectMainStyle.setPreviewSelectRelativeBottom(true)

    // Each sub-style only takes effect once it is attached to pss here; the caller then passes pss
    // to setSelectorUIStyle.
    pss.setTitleBarStyle(titleBarStyle)
    pss.setBottomBarStyle(bottomNavBarStyle)
    pss.setSelectMainStyle(selectMainStyle)
}

/**
 * Opens an images-only gallery in single mode with the camera tile hidden and GIFs excluded.
 * Because isDirectReturnSingle is true, tapping one image ends the picking without a confirm step.
 * The crop engine uses the caller's aspect ratio, and the compression engine is set as well. A
 * null context does nothing and never invokes the callback.
 */
fun captureFromAlbum(
        context: Context?,
        aspectRatioX: Float,
        aspectRatioY: Float,
        resultCallback: OnResultCallbackListener<LocalMedia?>
) {
    context?.run {
        // A new style per call, filled by initStyle, so changes made to one launch's style do not
        // leak into the next.
        val ts = PictureSelectorStyle()
        initStyle(ts)
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(ts)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(getCompressFileEngine())
                .setCropEngine(getImageFileCropEngine(aspectRatioX, aspectRatioY))
                .setMaxSelectNum(1)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .isGif(false)
                .isDisplayCamera(false)
                .isWithSelectVideoImage(false)
                .setImageSpanCount(3)
                .forResult(resultCallback)
    }
}

/**
 * Opens the camera for a photo with default interceptor settings: the rear camera and
 * isNewCustomCameraNext set to false. Only the compression engine is attached; no crop engine is
 * set, so no crop step is configured.
 */
fun captureFromCameraUncropped(
        context: Context?,
        aspectRatioX: Float,
        aspectRatioY: Float,
        resultCallback: OnResultCallbackListener<LocalMedia?>
) {
    context?.run {
        PictureSelector.create(context)
                .openCamera(SelectMimeType.ofImage())
                .isOriginalControl(false)
                .setCameraInterceptListener(getCameraInterceptListener())
                .setVideoThumbnailListener(getOnVideoThumbnailEventListener())
                .setCompressEngine(getCompressFileEngine())
                .forResult(resultCallback)
    }
}

@JvmOverloads
fun captureFromCamera(
        context: Context?,
        aspectRatioX: Float,
        aspectRatioY: Float,
        resultCallback: OnResultCallbackListener<LocalMedia?>,
        isFrontCamera: Boolean = false
) {
    // Unlike captureFromCameraUncropped, this one crops to aspectRatioX:aspectRatioY before compressing.
    context?.run {
        // isFrontCamera is forwarded to SimpleCameraX through setCameraAroundState in
        // getCameraInterceptListener.
        PictureSelector.create(context)
                .openCamera(SelectMimeType.ofImage())
                .isOriginalControl(false)
                .setCameraInterceptListener(
                        getCameraInterceptListener(
                                isNewCustomCameraNext = false,
                                isFrontCamera = isFrontCamera))
                .setVideoThumbnailListener(getOnVideoThumbnailEventListener())
                .setCompressEngine(getCompressFileEngine())
                .setCropEngine(getImageFileCropEngine(aspectRatioX, aspectRatioY))
                .forResult(resultCallback)
    }
}


/**
 * Returns a lambda that PictureSelector invokes when it wants an image cropped. UCrop is started
 * from the host fragment with the library's requestCode, so the crop result returns through the
 * fragment's activity result and the library handles it. Options are rebuilt on each call, so they
 * reflect the selector style that is active at crop time.
 */
private fun getImageFileCropEngine(aspectRatioX: Float, aspectRatioY: Float): CropFileEngine {
    return CropFileEngine { fragment: Fragment,
                            srcUri: Uri,
                            destinationUri: Uri,
                            dataSource: ArrayList<String>, requestCode: Int ->
        val options = buildOptions(aspectRatioX, aspectRatioY)
        // dataSource is the list of paths handed over by the library, passed unchanged to UCrop.
        val cu = UCrop.of(srcUri, destinationUri, dataSource)
        cu.withOptions(options)
        // Makes UCrop load its preview with Glide through UCropGlideImageEngine.
        cu.setImageEngine(UCropGlideImageEngine())
        cu.start(fragment.requireActivity(), fragment, requestCode)
    }
}

/**
 * Builds fixed crop behaviour: a locked aspect ratio, no bottom controls, and output into
 * sandboxPath. The colours follow the selector's current style when it has a status bar colour,
 * and otherwise fall back to grey bars with white widgets. For example, a 16:9 ratio gives a
 * rectangular frame, while 1:1 also turns on the circular dimmed layer.
 */
private fun buildOptions(aspectRatioX: Float, aspectRatioY: Float): UCrop.Options {
    val options = UCrop.Options()
    options.setHideBottomControls(true)
    options.setFreeStyleCropEnabled(false)
    options.setShowCropFrame(true)
    options.setShowCropGrid(false)
    // square ratios get a circular dimmed layer
    options.setCircleDimmedLayer(aspectRatioX == aspectRatioY)
    options.withAspectRatio(aspectRatioX, aspectRatioY)
    // Reading sandboxPath here creates the Sandbox directory before UCrop writes any file into it.
    options.setCropOutputPathDir(sandboxPath)
    options.isCropDragSmoothToCenter(true)
    options.setSkipCropMimeType(arrayOf<String?>(null))
    options.isForbidCropGifWebp(true)
    options.isForbidSkipMultipleCrop(true)
    // Allows zooming the image up to 100 times its fitted size while cropping.
    options.setMaxScaleMultiplier(100f)
    // PictureSelectionConfig.selectorStyle is a static library field. The crop screen only copies
    // its colours when it exists and its status bar colour is nonzero, because zero means no
    // colour was set.
    if (PictureSelectionConfig.selectorStyle != null &&
                    PictureSelectionConfig.selectorStyle!!
                            .getSelectMainStyle()
                            .statusBarColor != 0
    ) {
        val mainStyle = PictureSelectionConfig.selectorStyle!!.getSelectMainStyle()
        val isDarkStatusBarBlack = mainStyle.isDarkStatusBarBlack
        val statusBarColor = mainStyle.statusBarColor
        options.isDarkStatusBarBlack(isDarkStatusBarBlack)
        // If the style's status bar colour fails the library's validity check, both bars fall back
        // to grey.
        if (StyleUtils.checkStyleValidity(statusBarColor)) {
            options.setStatusBarColor(statusBarColor)
            options.setToolbarColor(statusBarColor)
        } else {
            options.setStatusBarColor(getCompatColor(R.color.ps_color_grey))
            options.setToolbarColor(getCompatColor(R.color.ps_color_grey))
        }
        // The toolbar icons and title use the picker's title text colour so the crop screen reads
        // like the picker. White is used if that colour is invalid.
        val titleBarStyle = PictureSelectionConfig.selectorStyle!!.getTitleBarStyle()
        if (StyleUtils.checkStyleValidity(titleBarStyle.titleTextColor)) {
            options.setToolbarWidgetColor(titleBarStyle.titleTextColor)
        } else {
            options.setToolbarWidgetColor(getCompatColor(R.color.ps_color_white))
        }
    } else {
        options.setStatusBarColor(getCompatColor(R.color.ps_color_grey))
        options.setToolbarColor(getCompatColor(R.color.ps_color_grey))
        options.setToolbarWidgetColor(getCompatColor(R.color.ps_color_white))
    }
    return options
}


/**
 * Returns a listener that replaces the library's built-in camera with SimpleCameraX. Each time the
 * library needs a capture, a new SimpleCameraX is configured and started from the fragment with
 * the given requestCode, so the result comes back to the library. The permission prompts are wired
 * to FeedsEditActivity's helpers and to a reminder dialog.
 */
@JvmOverloads
fun getCameraInterceptListener(isNewCustomCameraNext: Boolean = false, isFrontCamera: Boolean = false): OnCameraInterceptListener{
    return OnCameraInterceptListener { fragment: Fragment, cameraMode: Int, requestCode: Int ->
        val cameraInterceptor: SimpleCameraX = SimpleCameraX.of()
        cameraInterceptor.isAutoRotation(true)
        cameraInterceptor.setCameraAroundState(isFrontCamera)
        // The combined video-and-image mode is passed as ofAll. Any other mode, such as ofImage,
        // is passed through unchanged.
        cameraInterceptor.setCameraMode(if (cameraMode == SelectMimeType.ofVideoAndImage()) SelectMimeType.ofAll() else cameraMode)
        cameraInterceptor.setVideoFrameRate(25)
        // 1600 * 1024 = 1,638,400 bits per second for recorded video, at 25 frames per second.
        cameraInterceptor.setVideoBitRate(1600 * 1024)
        cameraInterceptor.setIsShowRightIcon(false)
        cameraInterceptor.setIsNewCustomCameraNext(isNewCustomCameraNext)
        cameraInterceptor.isDisplayRecordChangeTime(true)
        cameraInterceptor.isManualFocusCameraPreview(true)
        cameraInterceptor.isZoomCameraPreview(true)
        // Shows a reminder when a permission is refused. The microphone text is used only for
        // RECORD_AUDIO; every other permission gets the camera text. The button opens the system
        // settings page with the given request code and then closes the dialog.
        cameraInterceptor.setPermissionDeniedListener { context, permission, permissionRequestCode ->
            val dialog = RemindDialog.buildDialog(
                    context,
                    if (TextUtils.equals(
                                    permission,
                                    Manifest.permission.RECORD_AUDIO)
                    ) "缺少麦克风权限\n可能会导致录视频无法采集声音" else "缺少相机权限\n可能会导致不能使用摄像头功能")
            dialog.setButtonText("去设置")
            dialog.setButtonTextColor(Color.parseColor("#7D7DFF"))
            dialog.setContentTextColor(Color.parseColor("#333333"))
            dialog.setOnDialogClickListener {
                SimpleXPermissionUtil.goIntentSetting(
                        context as Activity?,
                        permissionRequestCode
                )
                dialog.dismiss()
            }
            dialog.show()
        }
        // Shows an explanation panel in the camera's ViewGroup while a permission request is
        // pending, and removes it when the request finishes.
        cameraInterceptor.setPermissionDescriptionListener(object : OnSimpleXPermissionDescriptionListener {
            override fun onPermissionDescription(
                    context: Context?,
                    viewGroup: ViewGroup?,
                    permission: String
            ) {
                FeedsEditActivity.addPermissionDescription(
                    true,
                    viewGroup,
                    arrayOf(permission))
            }

            override fun onDismiss(viewGroup: ViewGroup?) {
                FeedsEditActivity.removePermissionDescription(viewGroup)
            }
        })

        // Lets SimpleCameraX load its previews, such as the shot it has just taken, with Glide.
        cameraInterceptor.setImageEngine { context, url, imageView -> Glide.with(context).load(url).into(imageView) }
        cameraInterceptor.start(fragment.requireActivity(), fragment, requestCode)
    }
}


/**
 * Produces a listener that makes a JPEG thumbnail for a video path and reports it back through the
 * key-value callback. The callback receives the file path on success, null if writing the file
 * failed, and an empty string if Glide failed or cleared the load. If there is no application
 * instance, the callback is never invoked.
 */
fun getOnVideoThumbnailEventListener(): OnVideoThumbnailEventListener {
    return object : OnVideoThumbnailEventListener {
        /**
         * Captured once when the listener is created, so the Thumbnail directory is made at that
         * point and not for every video.
         */
        private val targetPath: String = videoThumbnailDir

        override fun onVideoThumbnail(
                context: Context?,
                videoPath: String?,
                call: OnKeyValueResultCallbackListener?
        ) {
            QApplication.getInstance()?.run {
                // Glide decodes a frame of the video as a Bitmap at 0.6 of the target size, which
                // keeps the thumbnail small before it is compressed.
                Glide.with(this)
                        .asBitmap()
                        .sizeMultiplier(0.6f)
                        .load(videoPath)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                    resource: Bitmap, transition: Transition<in Bitmap>?
                            ) {
                                val outputBytes = ByteArrayOutputStream()
                                // The frame is compressed to JPEG at quality 60 in memory first,
                                // and the bytes are then written to the file in a single write.
                                resource.compress(Bitmap.CompressFormat.JPEG, 60, outputBytes)
                                var fileOutputStream: FileOutputStream? = null
                                var fileAbsolutePath: String? = null
                                try {
                                    // The millisecond timestamp in the name keeps files apart. Two
                                    // thumbnails produced in the same millisecond would get the
                                    // same name.
                                    val file = File(targetPath, "thumbnails_" + System.currentTimeMillis() + ".jpg")
                                    fileOutputStream = FileOutputStream(file)
                                    fileOutputStream.write(outputBytes.toByteArray())
                                    fileOutputStream.flush()
                                    fileAbsolutePath = file.absolutePath
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                } finally {
                                    // Both streams are closed in finally, so they are also
                                    // released when the write throws.
                                    PictureFileUtils.close(fileOutputStream)
                                    PictureFileUtils.close(outputBytes)
                                }
                                // fileAbsolutePath stays null unless every step of the try block
                                // finished, so a failed write reports null rather than a partial
                                // file.
                                call?.onCallback(videoPath, fileAbsolutePath)

                            }
                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                call?.onCallback(videoPath, "")
                            }
                            override fun onLoadCleared(placeholder: Drawable?) {
                                call?.onCallback(videoPath, "")
                            }
                        })
            }

        }
    }
}

/**
 * Returns a lambda that compresses the URIs with Luban and reports each source with its output
 * path on the key-value callback. Files below the ignoreBy threshold of 100 are not compressed.
 * Compressed files are renamed to a CMP_ name that keeps the original extension.
 */
fun getCompressFileEngine(): CompressFileEngine {
    return CompressFileEngine { context: Context?,
                                source: ArrayList<Uri?>?,
                                call: OnKeyValueResultCallbackListener? ->
        Luban.with(context)
                .load(source)
                .ignoreBy(100)
                .setRenameListener { filePath ->
                    val indexOf = filePath.lastIndexOf(".")
                    // Keeps the source extension, falling back to .jpg when the path has no dot.
                    // For example, a.png becomes CMP_<generated name>.png.
                    val postfix = if (indexOf != -1) filePath.substring(indexOf) else ".jpg"
                    DateUtils.getCreateFileName("CMP_") + postfix
                }
                .filter { path ->
                    if (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)) return@filter true
                    !PictureMimeType.isUrlHasGif(path)
                }
                .setCompressListener(object : OnNewCompressListener {
                    override fun onStart() {}
                    override fun onSuccess(source: String, compressFile: File) {
                        // Reports the compressed file's absolute path for the given source.
                        call?.onCallback(source, compressFile.absolutePath)
                    }
                    override fun onError(source: String, e: Throwable) {
                        // A null path tells the caller that this source produced no compressed
                        // file.
                        call?.onCallback(source, null)
                    }
                }).launch()
    }
}


/**
 * Opens a gallery of images and videos in multiple mode with up to 9 items, of which at most 1 is
 * a video, and images and videos cannot be mixed. This launcher uses the camerax utils'
 * GlideEngine, compression engine and listener classes rather than the engines built in this file.
 * Video thumbnails go to videoThumbnailDir.
 */
fun openAlbumMultiplex(
        context: Context?,
        resultCallback: OnResultCallbackListener<LocalMedia>
) {
    context?.run {
        val ts = PictureSelectorStyle()
        initStyle(ts)

        // A fresh empty list on each call, so no earlier selection is pre-checked when the gallery
        // opens.
        val selectedData = ArrayList<LocalMedia>()
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofAll())
                .setSelectedData(selectedData) // 已选数据
                .setSelectorUIStyle(ts) // 相册自定义样式
                .setImageEngine(com.luck.lib.camerax.utils.GlideEngine.createGlideEngine()) // 图片加载引擎
                .setCompressEngine(ImageFileCompressEngine()) // 压缩引擎
                .setSandboxFileEngine(MeSandboxFileEngine()) // 沙盒文件处理引擎
                .setSelectLimitTipsListener(MeOnSelectLimitTipsListener()) // 选择限制提示事件
                .setPermissionDescriptionListener(MeOnPermissionDescriptionListener()) // 权限说明提示事件
                .setPreviewInterceptListener(MeOnPreviewInterceptListener()) // 预览拦截事件
                .setPermissionDeniedListener(MeOnPermissionDeniedListener()) // 权限拒绝事件
                .setAddBitmapWatermarkListener(null) // 图片添加水印
                .isAutoVideoPlay(true) // 列表中视频自动播放
                .isLoopAutoVideoPlay(true) // 自动播放视频时是否循环播放
                .isPageSyncAlbumCount(true) // 分页加载时目录是否同步专辑数量
                .setFilterVideoMinSecond(1) // 过滤视频最小秒数
                .setFilterVideoMaxSecond(300) // 过滤视频最大秒数
                .setFilterMaxFileSize(100 * 1024 * 1024) // 过滤文件最大值
                .setSelectMaxFileSize(100 * 1024 * 1024) // 选择文件最大值
                .setQueryFilterListener(null) // 查询过滤器
                .setSelectionMode(SelectModeConfig.MULTIPLE) // 选择模式
                .setOutputCameraDir(null) // 自定义相机输出目录
                .isDisplayTimeAxis(false) // 是否显示时间轴
                .isOnlyObtainSandboxDir(false) // 开启后只获取沙盒目录
                .isPageStrategy(false) // 分页加载
                .isOriginalControl(false) // 显示原图按钮
                .isDisplayCamera(false) // 显示相机
                .isFastSlidingSelect(true) // 快速滑动选择
                .isWithSelectVideoImage(false) // 图片和视频是否可以同选
                .isPreviewFullScreenMode(true) // 是否全屏显示
                .isVideoPauseResumePlay(true) // 预览视频是否可以暂停播放
                .isPreviewZoomEffect(true) // 图片预览缩放效果
                .isPreviewImage(true) // 是否预览图片
                .isPreviewVideo(true) // 是否预览视频
                .isPreviewAudio(false) // 是否预览音频
                .setImageSpanCount(3) // 列表每行显示数量
                .isMaxSelectEnabledMask(true) // 强制是否显示已选图片遮罩
                .isDirectReturnSingle(false) // 单选直接返回
                .setMaxSelectNum(maxSelectNum) // 有效的最大选择数量
                .setMaxVideoSelectNum(maxSelectVideoNum) // 有效的多选视频数量
                .isGif(false) // 是否查看gif
                .setVideoThumbnailListener(MeOnVideoThumbnailEventListener(videoThumbnailDir)) // 视频缩略图
                .setCustomLoadingListener(null) // 自定义loading
                .setInjectLayoutResourceListener(null) // 替换实现自定义布局
                .setSkipCropMimeType(*arrayOf<String?>(null)) // 跳过裁剪的文件类型
                .setRecyclerAnimationMode(-1) // 列表动画
                .forResult(resultCallback)
    }
}
