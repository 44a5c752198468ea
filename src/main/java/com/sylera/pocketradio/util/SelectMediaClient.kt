/*
 * Opens the camera and the media gallery through the picture-selector library and sends the picked
 * media to a result listener or to FeedsEditActivity. Each public entry point runs a nested
 * CommonUtils.checkPermission chain in the order camera, then storage/read-write, then microphone.
 * Only when all three succeed does it call the private launcher, and any failure shows the summary
 * dialog from requestPermission. The launchers configure PictureSelector with shared listeners
 * built here: the camera intercept, the permission-denied dialog and the result callbacks. Several
 * launchers first reset state held in the ToCameraCustomDataManager and SelectorProviders
 * singletons, so those steps must run before the picker opens.
 */
package com.sylera.pocketradio.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.sylera.pocketradio.R
import com.sylera.pocketradio.manage.ToCameraCustomDataManager
import com.sylera.pocketradio.ui.activity.FeedsEditActivity
import com.sylera.pocketradio.ui.activity.MainActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.bumptech.glide.Glide
import com.luck.lib.camerax.SimpleCameraX
import com.luck.lib.camerax.listener.OnSimpleXPermissionDescriptionListener
import com.luck.lib.camerax.permissions.SimpleXPermissionUtil
import com.luck.picture.lib.basic.FragmentInjectManager
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.dialog.RemindDialog
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnCallbackListener
import com.luck.picture.lib.interfaces.OnCameraInterceptListener
import com.luck.picture.lib.interfaces.OnPermissionDeniedListener
import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener
import com.luck.picture.lib.interfaces.OnPreviewInterceptListener
import com.luck.picture.lib.interfaces.OnQueryFilterListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.interfaces.OnSelectLimitTipsListener
import com.luck.picture.lib.language.LanguageConfig
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.permissions.PermissionConfig
import com.luck.picture.lib.permissions.PermissionUtil
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.luck.picture.lib.utils.ToastUtils
import com.luck.pictureselector.CustomPreviewFragment
import com.luck.pictureselector.GlideEngine
import com.ixrotec.common.CommonCallBack
import com.ixrotec.common.Constants
import com.ixrotec.common.util.CommonUtils
import com.ixrotec.common.widget.dialogfragment.PermissionDialogFragment
import com.ixrotec.common.widget.dialogfragment.PermissionInfoBean

class SelectMediaClient {
    /**
     * Each read of this getter builds a new SelectMediaClient, so two reads never return the same
     * object.
     */
    val instance: SelectMediaClient //本类的对象
        get() = SelectMediaClient()


    /**
     * Public form that always passes false for isNewCustomCameraNext. toSingleCamera and
     * showSingleSelGallery use it.
     */
    fun getCameraInterceptListener(): OnCameraInterceptListener? {
        return getCameraInterceptListener(false)
    }

    /**
     * Builds the listener the picker calls instead of its own camera. It replaces that camera with
     * a configured SimpleCameraX screen, started on the calling fragment with the picker's
     * requestCode.
     */
    private fun getCameraInterceptListener(isNewCustomCameraNext: Boolean): OnCameraInterceptListener? {
        return OnCameraInterceptListener { fragment, cameraMode, requestCode ->
            val selectMimeType: Int = if (cameraMode == SelectMimeType.ofVideoAndImage()) {
                SelectMimeType.ofAll()
            } else {
                cameraMode
            }
            val isCustomCameramageAndVideo = true
            val isCameraRotateImage = true
            // Recording runs at 25 frames per second with a bit rate of 1600 * 1024 = 1,638,400.
            // Auto-rotation and custom-camera-next are fixed to true through the two local vals
            // above, and only the new-custom-camera-next flag varies per caller.
            SimpleCameraX.of()
                .setCameraMode(selectMimeType)
                .setVideoFrameRate(25)
                .setVideoBitRate(1600 * 1024)
                .isAutoRotation(isCameraRotateImage)
                .isDisplayRecordChangeTime(true)
                .isManualFocusCameraPreview(true)
                .isZoomCameraPreview(true)
                .setIsCustomCameraNext(isCustomCameramageAndVideo)
                .setIsShowRightIcon(true)
                .setIsNewCustomCameraNext(isNewCustomCameraNext)
                .setPermissionDescriptionListener(object :OnSimpleXPermissionDescriptionListener{
                    // Camera permission prompts reuse FeedsEditActivity's description overlay,
                    // passing true as its first argument (the gallery listeners pass false). Only
                    // the single permission currently being requested is passed, wrapped in a
                    // one-element array.
                    override fun onPermissionDescription(context: Context?,
                                                         container: ViewGroup?,
                                                         currentPermission:String) {
                        FeedsEditActivity.addPermissionDescription(true, container, arrayOf(currentPermission))
                    }
                    override fun onDismiss(container: ViewGroup?) {
                        FeedsEditActivity.removePermissionDescription(container)
                    }
                })
                .setPermissionDeniedListener { context: Context?, permission: String, requestCode: Int ->
                    val dialog: RemindDialog = RemindDialog.buildDialog(context,
                        if (TextUtils.equals(permission, Manifest.permission.RECORD_AUDIO))
                            "缺少麦克风权限\n可能会导致录视频无法采集声音" else
                            "缺少相机权限\n可能会导致不能使用摄像头功能")
                    // The dialog text depends on the denied permission: RECORD_AUDIO gets the
                    // microphone message, and every other permission gets the camera message.
                    dialog.setButtonText("去设置")
                    dialog.setButtonTextColor(-0x828201)
                    dialog.setContentTextColor(-0xcccccd)
                    // The button opens the system settings page for this app through
                    // SimpleXPermissionUtil, using the same requestCode the camera was started
                    // with, and then closes the dialog. The cast requires the context to be an
                    // Activity.
                    dialog.setOnDialogClickListener { view: View? ->
                        SimpleXPermissionUtil.goIntentSetting(context as Activity?, requestCode)
                        dialog.dismiss()
                    }
                    dialog.show()
                }
                .setImageEngine { context: Context, url: String?, imageView: ImageView ->
                    Glide.with(context).load(url).into(imageView)
                }
                .start(fragment.requireActivity(), fragment, requestCode)
        }
    }

    /**
     * Result listener used by every picker launched in this class. A selection is passed to
     * logLocalMedia, and a cancel does nothing. The ac parameter is not read.
     */
    fun getOnResultCallbackListener(ac: Activity): OnResultCallbackListener<LocalMedia?> {
        return object : OnResultCallbackListener<LocalMedia?> {
            override fun onResult(result: ArrayList<LocalMedia?>) {
                logLocalMedia(result)
            }

            override fun onCancel() {
            }
        }
    }
    /**
     * Result listener that opens FeedsEditActivity with the picked media after logging it. No
     * launcher in this class uses it; callers must pass it to forResult themselves.
     */
    fun getFeedsEditResultCallbackListener(ac: Activity): OnResultCallbackListener<LocalMedia?> {
        return object : OnResultCallbackListener<LocalMedia?> {
            override fun onResult(result: ArrayList<LocalMedia?>) {
                logLocalMedia(result)


                val intent: Intent = Intent(ac, FeedsEditActivity::class.java)
                // The whole list, nulls included, goes into the intent as a parcelable array list
                // under the key "localMedia". FeedsEditActivity has to read it back with that same
                // key.
                intent.putParcelableArrayListExtra("localMedia", result)
                ac.startActivity(intent)

            }

            override fun onCancel() {
            }
        }
    }

    /**
     * Runs the three-step permission chain and then opens FeedsEditActivity with no media
     * attached. If any step fails, the permission summary dialog is shown instead.
     */
    fun showFeedsEditActivity(ac: MainActivity) {
        // Clears the feed image banner result held by the ToCameraCustomDataManager singleton, so
        // the editor does not start with data left over from an earlier pick.
        ToCameraCustomDataManager.getInstance().cleanFeedImgBannerResult()
        // First step of the chain: camera permission. Each title/usage-text pair is what
        // checkPermission shows to explain the request. The next check starts only from inside
        // onSuccess, so the three requests never overlap.
        CommonUtils.checkPermission(
            Constants.PREMISSIONS_CAMERA_NEW,
            "相机权限使用说明","用于录制视频、录制声音、视频通话场景",
            object : CommonCallBack<String?> {
                override fun onSuccess(s: String?) {
                    CommonUtils.checkPermission(
                        Constants.getWRPermissionsArr(),
                        "存储和读写权限使用说明","用于录制视频、上传照片/视频等场景",
                        object : CommonCallBack<String?> {
                            override fun onSuccess(s: String?) {
                                CommonUtils.checkPermission(
                                    Constants.PREMISSIONS_RECORD_AUDIO_NEW,
                                    "麦克风权限使用说明","用于录制视频、录制声音场景",
                                    object : CommonCallBack<String?> {
                                        override fun onSuccess(s: String?) {
                                            // ActivityUtils starts the activity from its own
                                            // current context, not from ac, which is used only for
                                            // the failure dialog.
                                            ActivityUtils.startActivity(FeedsEditActivity::class.java)
                                        }

                                        // A failure at any of the three steps leads to the same
                                        // requestPermission(ac) summary, called after the default
                                        // onError handling.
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

    /**
     * 显示相机
     */
    fun showCameraDialog(ac: FragmentActivity) {
        // Shorthand that opens the camera flow with isNewCustomCameraNext set to false.
        showCameraDialog(ac, false)
    }

    /**
     * Same permission chain as showFeedsEditActivity, but after the microphone step it opens the
     * photo-and-video camera through toCamera, forwarding isNewCustomCameraNext to the camera
     * intercept listener.
     */
    fun showCameraDialog(ac: FragmentActivity, isNewCustomCameraNext: Boolean) {
        ToCameraCustomDataManager.getInstance().cleanFeedImgBannerResult()
        // Records FROMTYPE_CAMERA as the entry source in the shared manager before any permission
        // prompt runs. It is set even if the permissions are later refused.
        ToCameraCustomDataManager.getInstance()
            .setFromData(ToCameraCustomDataManager.FROMTYPE_CAMERA)
        CommonUtils.checkPermission(
            Constants.PREMISSIONS_CAMERA_NEW,
            "相机权限使用说明","用于录制视频、录制声音、视频通话场景",
            object : CommonCallBack<String?> {
                override fun onSuccess(s: String?) {
                    CommonUtils.checkPermission(
                        Constants.getWRPermissionsArr(),
                        "存储和读写权限使用说明","用于录制视频、上传照片/视频等场景",
                        object : CommonCallBack<String?> {
                            override fun onSuccess(s: String?) {
                                CommonUtils.checkPermission(
                                    Constants.PREMISSIONS_RECORD_AUDIO_NEW,
                                    "麦克风权限使用说明","用于录制视频、录制声音场景",
                                    object : CommonCallBack<String?> {
                                        override fun onSuccess(s: String?) {
                                            toCamera(ac, isNewCustomCameraNext)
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

    //显示权限弹框
    fun requestPermission(ac: FragmentActivity) {
        // Builds the three rows of PermissionDialogFragment and shows it on the activity's
        // supportFragmentManager. The dialog is shown whether or not anything is still missing.
        val permissionBeans: MutableList<PermissionInfoBean> = ArrayList()
        val recordBean = PermissionInfoBean()
        recordBean.name = "开启录音"
        // Each row's isCheck reflects the current grant state, so a granted permission shows its
        // selected icon (imgResIdSele) and a missing one shows the default icon.
        recordBean.isCheck =  PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)
        val name = recordBean.name
        recordBean.imgResId = (R.mipmap.ic_p_record_def)
        recordBean.imgResIdSele = (R.mipmap.ic_p_record_sel)

        val cameraBean = PermissionInfoBean()
        cameraBean.name = "开启相机"
        cameraBean.isCheck =  PermissionUtils.isGranted(Manifest.permission.CAMERA)
        cameraBean.imgResId = (R.mipmap.ic_p_camera_def)
        cameraBean.imgResIdSele = (R.mipmap.ic_p_camera_sel)

        val storageBean = PermissionInfoBean()
        storageBean.name = "开启存储"
        val strings = Constants.getWRPermissionsArr()
        // The storage row counts as granted only if every permission in getWRPermissionsArr is
        // granted. That array is spread into the vararg isGranted call.
        storageBean.isCheck =  PermissionUtils.isGranted(*strings)
        storageBean.imgResId = (R.mipmap.ic_def_store)
        storageBean.imgResIdSele = (R.mipmap.ic_sel_store)
        // Rows are added in the order recording, camera, storage, which is the order the dialog
        // receives them.
        permissionBeans.add(recordBean)
        permissionBeans.add(cameraBean)
        permissionBeans.add(storageBean)
        val permissionDialogFragment = PermissionDialogFragment.newInstance().bindData(permissionBeans)
        permissionDialogFragment.show(ac.supportFragmentManager)
    }

    /**
     * 显示拍照的相机
     */
    fun showCameraSingleSelDialog(ac: MainActivity) {
        // Opens the photo-only camera. Unlike the other entry points, it checks one combined
        // permission set instead of the three-step chain.
        ToCameraCustomDataManager.getInstance().cleanFeedImgBannerResult()

        var permissionArr: Array<String>? = null
        // SDK_INT > R means API 31 or newer, which uses PREMISSIONS_ALl12. API 30 and below use
        // PREMISSIONS_ALl.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            permissionArr = Constants.PREMISSIONS_ALl12
        } else {
            permissionArr = Constants.PREMISSIONS_ALl
        }
        // When everything is already granted, the camera opens directly with no prompt. Otherwise
        // checkPermission is called with a single success lambda, so a refusal does not open
        // requestPermission's dialog here.
        if (!PermissionUtils.isGranted(*permissionArr)) {
            CommonUtils.checkPermission(
                permissionArr,
                 "麦克风权限、读写权限、相机权限使用说明"
                ,"用于发表评论、录制视频、视频通话、视频问诊等场景"
            ) { s -> toSingleCamera(ac) }
        } else {
            toSingleCamera(ac)
        }
    }

    /**
     * Opens the picker straight into the camera for photos or videos, with no gallery grid. It is
     * reached from showCameraDialog only after all permissions pass. The camera intercept listener
     * swaps in SimpleCameraX, and results go to getOnResultCallbackListener.
     */
    internal fun toCamera(ac: Activity, isNewCustomCameraNext: Boolean) {
        pauseAudio()
        // Clears the selection list held by the SelectorProviders singleton, so media picked in an
        // earlier session is not returned with the new capture. An empty list is also passed to
        // setSelectedData below.
        SelectorProviders.getInstance().selectorConfig.selectedResult.clear()
        PictureSelector.create(ac)
            .openCamera(SelectMimeType.ofVideoAndImage())
            .setVideoQuality(0)
            .setSelectedData(ArrayList<LocalMedia?>())
            .isOriginalControl(false)
            .setCameraInterceptListener(getCameraInterceptListener(isNewCustomCameraNext))
            .setVideoThumbnailListener(getOnVideoThumbnailEventListener())
            .setCompressEngine(getCompressFileEngine())
            .forResult(getOnResultCallbackListener(ac)
            )
    }

    /**
     * Photo-only version of toCamera. It uses the default intercept listener
     * (isNewCustomCameraNext false) and sets no video quality or preset selection, but it also
     * clears the shared selection first.
     */
    private fun toSingleCamera(ac: Activity) {
        pauseAudio()
        SelectorProviders.getInstance().selectorConfig.selectedResult.clear()
        PictureSelector.create(ac)
            .openCamera(SelectMimeType.ofImage())
            .isOriginalControl(false)
            .setCameraInterceptListener(getCameraInterceptListener())
            .setVideoThumbnailListener(getOnVideoThumbnailEventListener())
            .setCompressEngine(getCompressFileEngine())
            .forResult(getOnResultCallbackListener(ac)
            )
    }

    /**
     * Three-step permission chain that ends by opening the image-only single-pick gallery in
     * showSingleSelGallery.
     */
    fun toSingleSelGallery(ac: MainActivity) {
        CommonUtils.checkPermission(
            Constants.PREMISSIONS_CAMERA_NEW,
             "相机权限使用说明","用于录制视频、录制声音、视频通话场景",
            object : CommonCallBack<String?> {
                override fun onSuccess(s: String?) {
                    CommonUtils.checkPermission(
                        Constants.getWRPermissionsArr(),
                        "存储和读写权限使用说明","用于录制视频、上传照片/视频等场景",
                        object : CommonCallBack<String?> {
                            override fun onSuccess(s: String?) {
                                CommonUtils.checkPermission(
                                    Constants.PREMISSIONS_RECORD_AUDIO_NEW,
                                    "麦克风权限使用说明","用于录制视频、录制声音场景",
                                    object : CommonCallBack<String?> {
                                        override fun onSuccess(s: String?) {
                                            showSingleSelGallery(ac)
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

    /**
     * Shorthand for the multi-pick gallery with isNewCustomCameraNext set to false.
     */
    fun toCommonGallery(ac: MainActivity) {
        toCommonGallery(ac, false)
    }

    /**
     * Three-step permission chain that ends in showGallery, passing isNewCustomCameraNext on to
     * the gallery's camera intercept listener.
     */
    fun toCommonGallery(ac: MainActivity, isNewCustomCameraNext: Boolean) {
        CommonUtils.checkPermission(
            Constants.PREMISSIONS_CAMERA_NEW,
             "相机权限使用说明","用于录制视频、录制声音、视频通话场景",
            object : CommonCallBack<String?> {
                override fun onSuccess(s: String?) {
                    CommonUtils.checkPermission(
                        Constants.getWRPermissionsArr(),
                        "存储和读写权限使用说明","用于录制视频、上传照片/视频等场景",
                        object : CommonCallBack<String?> {
                            override fun onSuccess(s: String?) {
                                CommonUtils.checkPermission(
                                    Constants.PREMISSIONS_RECORD_AUDIO_NEW,
                                    "麦克风权限使用说明","用于录制视频、录制声音场景",
                                    object : CommonCallBack<String?> {
                                        override fun onSuccess(s: String?) {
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

    /**
     *
     * 单选
     *
     */
    internal fun showSingleSelGallery(ac: Activity) {
        // Image-only gallery that is multiple-selection mode in name but capped at one image and
        // one video, so at most one item can be picked. Its size filter is 100 * 1024 * 1024 =
        // 104,857,600 bytes, and videos are filtered to 1 to 300 seconds. Each picked file is
        // copied into the app sandbox through the sandbox engine. That engine's callback uses a
        // safe call, so when no callback is given, the copy is not made at all.
        pauseAudio()
        // Marks the entry source as the single-pick gallery in the shared manager. showGallery
        // sets no source.
        ToCameraCustomDataManager.getInstance()
            .setFromData(ToCameraCustomDataManager.FROMTYPE_SINGLE_GALLERY)
        val selectorStyle =
            PictureSelectorStyle()
        initStyle(selectorStyle)
        PictureSelector.create(ac)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(selectorStyle)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setCompressEngine(getCompressFileEngine())
            .setSandboxFileEngine { context, srcPath, mineType, onKeyValueResultCallbackListener ->
                onKeyValueResultCallbackListener?.onCallback(
                    srcPath, SandboxTransformUtils.copyPathToSandbox(
                        context, srcPath, mineType
                    )
                )
            }
            .setCameraInterceptListener(getCameraInterceptListener())
            .setSelectLimitTipsListener(object : OnSelectLimitTipsListener {
                // Only limit types 5 and 7 get a custom toast, built from config.minSelectNum or
                // config.minVideoSelectNum. Returning true marks the tip as handled here, and
                // every other limit type returns false.
                override fun onSelectLimitTips(
                    context: Context?,
                    media: LocalMedia?,
                    config: PictureSelectionConfig,
                    limitType: Int
                ): Boolean {
                    when (limitType) {
                        5 -> {
                            ToastUtils.showToast(
                                context,
                                "图片最少不能低于" + config.minSelectNum + "张"
                            )
                            return true
                        }

                        7 -> {
                            ToastUtils.showToast(
                                context, "视频最少不能低于" + config.minVideoSelectNum
                                        + "个"
                            )
                            return true
                        }
                    }
                    return false
                }
            })
            .setPermissionDescriptionListener(object : OnPermissionDescriptionListener {
                // The description overlay is added only when the picker fragment's root view is a
                // ViewGroup. Any other root view gets no overlay.
                override fun onPermissionDescription(fragment: Fragment, permissionArray: Array<String?>?) {
                    val view: View = fragment.requireView()
                    if (view is ViewGroup) {
                        FeedsEditActivity.addPermissionDescription(false, view as ViewGroup?, permissionArray)
                    }
                }

                // Removes the overlay from the fragment's root view by casting it to ViewGroup.
                // The add side checks the view type before adding, but this side does not check
                // before casting.
                override fun onDismiss(fragment: Fragment) {
                    val view: View = fragment.requireView()
                    FeedsEditActivity.removePermissionDescription(view as ViewGroup?)
                }
            })
            .setPreviewInterceptListener(object : OnPreviewInterceptListener {
                // Replaces the library's preview screen with CustomPreviewFragment. All paging and
                // position state is handed over unchanged, and the fragment is injected into the
                // host activity under CustomPreviewFragment.TAG.
                override fun onPreview(
                    context: Context?,
                    position: Int,
                    totalNum: Int,
                    currentPage: Int,
                    bucketId: Long,
                    keyword: String?,
                    isGallery: Boolean,
                    data: ArrayList<LocalMedia?>?,
                    isDisplayDeleteButton: Boolean
                ) {
                    val instance: CustomPreviewFragment =
                        CustomPreviewFragment.newInstance()
                    instance.setInternalPreviewData(
                        isDisplayDeleteButton,
                        keyword,
                        isGallery,
                        position,
                        totalNum,
                        currentPage,
                        bucketId,
                        data
                    )
                    FragmentInjectManager.injectFragment(
                        context as FragmentActivity?,
                        CustomPreviewFragment.TAG,
                        instance
                    )
                }
            })
            .setPermissionDeniedListener(getPermissionDeniedListener())
            .setAddBitmapWatermarkListener(null)
            .isAutoVideoPlay(true)
            .isLoopAutoVideoPlay(true)
            .isPageSyncAlbumCount(true)
            .setFilterVideoMinSecond(1)
            .setFilterVideoMaxSecond(300)
            .setFilterMaxFileSize((100 * 1024 * 1024).toLong())
            .setSelectMaxFileSize((100 * 1024 * 1024).toLong())
            .setQueryFilterListener(object : OnQueryFilterListener {
                // Returns false for every item, so this filter treats all media the same.
                override fun onFilter(LocalMedia: LocalMedia?): Boolean {
                    return false
                }
            })
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setLanguage(LanguageConfig.SYSTEM_LANGUAGE) // 可以设置默认是中文还是英文 。
            .setOutputCameraDir(null) //单独指定系统相机输出目录
            .isDisplayTimeAxis(false)
            .isOnlyObtainSandboxDir(false)
            .isPageStrategy( false)
            .isOriginalControl( false)
            .isDisplayCamera(false)
            .isFastSlidingSelect(true)
            .isWithSelectVideoImage(false)
            .isPreviewFullScreenMode( true)
            .isVideoPauseResumePlay( true)
            .isPreviewZoomEffect( true)
            .isPreviewImage( true)
            .isPreviewVideo( true)
            .isPreviewAudio( false)
            .setImageSpanCount(3)
            .isMaxSelectEnabledMask( true)
            .isDirectReturnSingle( false)
            .setMaxSelectNum( 1)
            .setMaxVideoSelectNum( 1)
            .isGif(false)
            .forResult(getOnResultCallbackListener(ac))
    }


    /**
     *
     * 多选
     *
     */
    fun showGallery(ac: Activity, isNewCustomCameraNext: Boolean) {
        // Multi-pick gallery for images and videos, limited to 9 items with at most 1 video.
        // isWithSelectVideoImage(false) keeps videos and images from being picked together. The
        // size filter also comes to 104,857,600 bytes: 100 * 1024 is computed as Int 102,400, then
        // multiplied by 1024L. It starts with an empty selection, but unlike the camera launchers
        // it does not clear the SelectorProviders list.
        pauseAudio()
        val selectorStyle =
            PictureSelectorStyle()
        initStyle(selectorStyle)
        // The camera button inside this gallery uses the intercept listener built with the
        // caller's isNewCustomCameraNext, so camera shots taken from here go through
        // SimpleCameraX.
        PictureSelector.create(ac)
            .openGallery(SelectMimeType.ofAll())
            .setSelectedData(ArrayList<LocalMedia?>())
            .setSelectorUIStyle(selectorStyle)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setCompressEngine(getCompressFileEngine())
            .setSandboxFileEngine { context, srcPath, mineType, onKeyValueResultCallbackListener ->
                onKeyValueResultCallbackListener?.onCallback(
                    srcPath, SandboxTransformUtils.copyPathToSandbox(
                        context, srcPath, mineType
                    )
                )
            }
            .setCameraInterceptListener(getCameraInterceptListener(isNewCustomCameraNext))
            .setSelectLimitTipsListener { context, media, config, limitType ->
                when (limitType) {
                    5 -> {
                        ToastUtils.showToast(
                            context,
                            "图片最少不能低于" + config!!.minSelectNum + "张"
                        )
                        return@setSelectLimitTipsListener true
                    }

                    7 -> {
                        ToastUtils.showToast(
                            context, "视频最少不能低于" + config!!.minVideoSelectNum
                                    + "个"
                        )
                        return@setSelectLimitTipsListener true
                    }
                }
                // Any limit type other than 5 or 7 returns false, leaving the tip to the picker.
                false
            }
            .setPermissionDescriptionListener(object : OnPermissionDescriptionListener {
                // Same overlay behaviour as the single-pick gallery: it is added only when the
                // root view is a ViewGroup, passing false as the first flag.
                override fun onPermissionDescription(fragment: Fragment, permissionArray: Array<String?>?) {
                    val view: View = fragment.requireView()
                    if (view is ViewGroup) {
                        FeedsEditActivity.addPermissionDescription(false, view as ViewGroup?, permissionArray)
                    }
                }

                override fun onDismiss(fragment: Fragment) {
                    val view: View = fragment.requireView()
                    FeedsEditActivity.removePermissionDescription(view as ViewGroup?)
                }
            })
            .setPreviewInterceptListener(object : OnPreviewInterceptListener {
                override fun onPreview(
                    context: Context?,
                    position: Int,
                    totalNum: Int,
                    currentPage: Int,
                    bucketId: Long,
                    keyword: String?,
                    isGallery: Boolean,
                    data: ArrayList<LocalMedia?>?,
                    isDisplayDeleteButton: Boolean
                ) {
                    // Hands the full preview state, including position, page, album bucketId and
                    // data, to CustomPreviewFragment and injects it under
                    // CustomPreviewFragment.TAG, as in showSingleSelGallery.
                    val instance: CustomPreviewFragment =
                        CustomPreviewFragment.newInstance()
                    instance.setInternalPreviewData(
                        isDisplayDeleteButton,
                        keyword,
                        isGallery,
                        position,
                        totalNum,
                        currentPage, bucketId,
                        data
                    )
                    FragmentInjectManager.injectFragment(
                        context as FragmentActivity?,
                        CustomPreviewFragment.TAG,
                        instance
                    )
                }
            })
            .setPermissionDeniedListener(getPermissionDeniedListener())
            .setAddBitmapWatermarkListener(null)
            .isAutoVideoPlay(true)
            .isLoopAutoVideoPlay(true)
            .isPageSyncAlbumCount(true)
            .setFilterVideoMinSecond(1)
            .setFilterVideoMaxSecond(300)
            .setFilterMaxFileSize(100 * 1024 * 1024.toLong())
            .setSelectMaxFileSize(100 * 1024 * 1024.toLong())
            .setQueryFilterListener(object : OnQueryFilterListener {
                // Filters nothing out: every item gets false.
                override fun onFilter(LocalMedia: LocalMedia?): Boolean {
                    return false
                }
            })
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setLanguage(LanguageConfig.SYSTEM_LANGUAGE) // 可以设置默认是中文还是英文 。
            .setOutputCameraDir(null) //单独指定系统相机输出目录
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




    /**
     * custom dialog
     */
    private fun getPermissionDeniedListener(): OnPermissionDeniedListener? {
        // Shared denied-permission dialog for both galleries. It picks its text from the first
        // denied permission and offers a button that leads to the app's settings page.
        return object : OnPermissionDeniedListener {
            override fun onDenied(
                fragment: Fragment,
                permissionArray: Array<String?>,
                requestCode: Int,
                call:OnCallbackListener<Boolean>?
            ) {
                // The text is chosen from permissionArray[0]. If it matches the first entry of
                // PermissionConfig.CAMERA, the camera text is shown. If it is RECORD_AUDIO, the
                // recording text is shown. Anything else, such as a storage permission, gets the
                // storage text. The check requires the array to have at least one element.
                val content = if (TextUtils.equals(
                        permissionArray[0], PermissionConfig.CAMERA[0]
                    )) "缺少相机权限\n可能会导致不能使用摄像头功能" else if (TextUtils.equals(
                        permissionArray[0],
                        Manifest.permission.RECORD_AUDIO
                    )) "缺少录音权限\n访问您设备上的音频、媒体内容和文件" else "缺少存储权限\n访问您设备上的照片、媒体内容和文件"
                val dialog: RemindDialog = RemindDialog.buildDialog(fragment.getContext(), content)
                dialog.setButtonText("去设置")
                dialog.setButtonTextColor(-0x828201)
                dialog.setContentTextColor(-0xcccccd)
                // The button opens settings through PermissionUtil.goIntentSetting with the
                // fragment and its requestCode, then closes the dialog. The call listener passed
                // to onDenied is not invoked here.
                dialog.setOnDialogClickListener { view ->
                    PermissionUtil.goIntentSetting(fragment, requestCode)
                    dialog.dismiss()
                }
                dialog.show()
            }
        }
    }

    /**
     * Called at the start of each launcher before the picker opens. Its body is empty, so the call
     * has no effect.
     */
    fun pauseAudio() {
    }
}
