/*
 * Hosts a full-screen CustomCameraView that captures a photo or video, or opens the
 * PictureSelector gallery, and then uploads the chosen media through UploadManager and publishes
 * it as a feed through ApiUtil. Capture results arrive in handleCameraSuccess and gallery results
 * in getSelectAlbumResult. Both fill the shared imageResults and videoResults lists, which
 * processImages and processVideo turn into ImageFeedParam lists for upload. A
 * PictureUpLoadListener bound to each upload drives the progress dialog, starts any pending video
 * upload after the images finish, and calls sendFeeds and then publishContent. If the upload
 * manager is still IN_PROGRESS, onCreate reattaches to that upload, and static helpers add or
 * remove a tagged permission explanation view.
 */
package com.luck.lib.camerax;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.luck.lib.camerax.dialog.UploadProgressDialog;
import com.luck.lib.camerax.listener.CameraListener;
import com.luck.lib.camerax.listener.ClickListener;
import com.luck.lib.camerax.listener.IObtainCameraView;
import com.luck.lib.camerax.listener.ImageCallbackListener;
import com.luck.lib.camerax.manager.SelectMediaClient;
import com.luck.lib.camerax.permissions.PermissionChecker;
import com.luck.lib.camerax.permissions.PermissionResultCallback;
import com.luck.lib.camerax.utils.FileUtils;
import com.luck.lib.camerax.utils.GlideEngine;
import com.luck.lib.camerax.utils.ImageFileCompressEngine;
import com.luck.lib.camerax.utils.MeOnCameraInterceptListener;
import com.luck.lib.camerax.utils.MeOnPermissionDeniedListener;
import com.luck.lib.camerax.utils.MeOnPermissionDescriptionListener;
import com.luck.lib.camerax.utils.MeOnPreviewInterceptListener;
import com.luck.lib.camerax.utils.MeOnSelectLimitTipsListener;
import com.luck.lib.camerax.utils.MeOnVideoThumbnailEventListener;
import com.luck.lib.camerax.utils.MeSandboxFileEngine;
import com.luck.lib.camerax.utils.SimpleXSpUtils;
import com.luck.picture.lib.animators.AnimationType;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.VideoPlayerEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnQueryFilterListener;
import com.luck.picture.lib.language.LanguageConfig;
import com.luck.picture.lib.permissions.PermissionConfig;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.BitmapUtils;
import com.luck.picture.lib.utils.DensityUtil;
import com.luck.picture.lib.utils.SdkVersionUtils;
import com.luck.picture.lib.widget.MediumBoldTextView;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.TransferState;
import com.ixrotec.common.bean.ImageFeedParam;
import com.ixrotec.common.bean.PublishContentParam;
import com.ixrotec.common.bean.UserInfo;
import com.ixrotec.common.bean.VideoParam;
import com.ixrotec.common.cos.MediaStoreData;
import com.ixrotec.common.cos.UploadManager;
import com.ixrotec.common.event.AudioRequestResumeEvent;
import com.ixrotec.common.event.NotifyLifeMainRefreshEvent;
import com.ixrotec.common.event.PictureSelectedEvent;
import com.ixrotec.common.event.SelCameraToPicEvent;
import com.ixrotec.common.http.ApiUtil;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.toast.ToastHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PictureCameraActivity extends AppCompatActivity implements IObtainCameraView {

    /**
     * Tag set on the explanation view by addPermissionDescription; removePermissionDescription
     * finds the view by this same tag, so the two must stay equal.
     */
    private static final String TAG_EXPLAIN_VIEW = "TAG_EXPLAIN_VIEW";
    /**
     * Taken from the runtime class, so a subclass logs under its own simple name.
     */
    private final String TAG = getClass().getSimpleName();
    boolean idSelSuccess;
    /**
     * Built in onCreate and used as the whole content view; almost every callback and lifecycle
     * method forwards to it.
     */
    private CustomCameraView mCameraView;
    /**
     * Created in onCreate, shown while uploads run and set to null in onDestroy, which is why
     * every later use checks for null first.
     */
    private UploadProgressDialog mUploadProgressDialog;
    /**
     * One-shot callback: onRequestPermissionsResult delivers it and then clears it, so a second
     * result is ignored until a new one is set.
     */
    private PermissionResultCallback mPermissionResultCallback;
    private SelectMediaClient selectMediaClient = new SelectMediaClient();
    /**
     * 图片结果，用于等待从相机或相册返回的图片。
     */
    private List<LocalMedia> imageResults = new ArrayList<>();

    /**
     * 视频结果，用于等待从相机或相册返回的视频。
     */
    private List<LocalMedia> videoResults = new ArrayList<>();

    /**
     * Replaced on every upload by uploadFilesEntity, or by onCreate when it resumes an upload, so
     * it always matches the latest files and media type.
     */
    private PictureUpLoadListener listener;
    /**
     * Set only through onBackPressed(boolean); onStop posts the audio-resume event only while this
     * is false.
     */
    private boolean isSuccess;
    /**
     * Assigned in onCreate after the dialog is built; the dialog's retry handler reads it only
     * when clicked, so that order is fine.
     */
    private UploadManager uploadManager;

    /**
     *注册一个ActivityResult请求的启动器，用于启动ActivityResult请求并处理返回结果。
     */
    private ActivityResultLauncher<Intent> launcherResult;
    private VideoPlayerEngine videoPlayerEngine;
    /**
     * 样式
     */
    private PictureSelectorStyle selectorStyle;
    private List<LocalMedia> result;

    /**
     * 主入口
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags are set before super.onCreate and setContentView, so the first layout
        // already fills the screen under translucent status and navigation bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // From Android P on, content may also extend into the display cutout on the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        /*设置屏幕恒亮*/
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        // Registration lets notifyTabSelect receive SelCameraToPicEvent on the main thread;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        mCameraView = new CustomCameraView(this);
        RelativeLayout.LayoutParams rl_Params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mCameraView.setLayoutParams(rl_Params);
        setContentView(mCameraView);
        // Must exist before initStyle fills it and before toGallery hands it to PictureSelector.
        selectorStyle=new PictureSelectorStyle();
        initStyle();
        //创建ActivityResultLauncher
        launcherResult = createActivityResultLauncher();
        mCameraView.post(new Runnable() {
            @Override
            public void run() {
                //用在onCreate()中，哪怕是onCreate的最后一行，都有可能拿到width和height为0。
                //所以用View.post()延迟到下一次绘制的时候;因为View.post(Runnable)是把Runnable任务加入到队列当中，
                // 所以它的执行时机是在View的onDraw()之后。
                mCameraView.setCameraConfig(getIntent());
            }
        });
        // Thumbnail loading is delegated to CustomCameraConfig.imageEngine; when no engine is set,
        // the ImageView is left untouched.
        mCameraView.setImageCallbackListener(new ImageCallbackListener() {
            @Override
            public void onLoadImage(String url, ImageView imageView) {
                if (CustomCameraConfig.imageEngine != null) {
                    CustomCameraConfig.imageEngine.loadImage(imageView.getContext(), url, imageView);
                }
            }
        });
        // The type code reaches PictureSelectedEvent: 1 for a photo, 2 for a recording. After a
        // photo the corner thumbnail is refreshed with the newest gallery image.
        mCameraView.setCameraListener(new CameraListener() {
            @Override
            public void onPictureSuccess(@NonNull String file) {
                handleCameraSuccess(1);
                getLastPhoto();
            }

            @Override
            public void onRecordSuccess(@NonNull String file) {
                handleCameraSuccess(2);
            }

            @Override
            public void onError(int videoCaptureError, @NonNull String message, @Nullable Throwable cause) {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }

        });
        // The cancel control opens the gallery instead of leaving; leaving is done by the close
        // control below.
        mCameraView.setOnCancelClickListener(new ClickListener() {
            @Override
            public void onClick() {
                  toGallery();
            }
        });
        // Only posts SEL_PIC; notifyTabSelect here reacts to SEL_PIC_END alone, so other
        // subscribers must handle this value.
        mCameraView.setOnRightlClickListener(new ClickListener() {
            @Override
            public void onClick() {
               // 切换相机模式
               EventBus.getDefault().post(SelCameraToPicEvent.SEL_PIC);
            }
        });
        // Closing counts as a cancel: RESULT_CANCELED with isSuccess false.
        mCameraView.setOnCloselClickListener(new ClickListener() {
            @Override
            public void onClick() {
                handleCameraCancel();
            }
        });
        getLastPhoto();


        // The first handler retries and the second abandons. Retry recommits the manager's cached
        // data under the current user id and keeps the listener already attached. Abandon
        // dismisses the dialog, resets the captured preview and leaves through onBackPressed.
        mUploadProgressDialog = new UploadProgressDialog(this, view1 -> {
            //再次发送  方法
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            uploadManager.commitsFils(String.valueOf(userInfo.uid), uploadManager.getCacheData());
            uploadManager.setMediaType(uploadManager.getMediaType());
        }, view12 -> {
            mUploadProgressDialog.dismiss();
            //重置截图
            mCameraView.resetImagePreview();
            onBackPressed();
        });
        uploadManager = UploadManager.createUploadManage();
        uploadManager.initUpload(getApplicationContext());
        Log.e(TAG, "onCreate: " + uploadManager.getMangerState() + "  " + uploadManager);
        // When the manager reports an upload still IN_PROGRESS, the dialog is shown at once. A new
        // listener is bound to the manager's own file list and media type, that list is set again
        // as the resource data, and the transfer resumes, so progress and completion reach this
        // activity.
        if (uploadManager.getMangerState() == TransferState.IN_PROGRESS) {
            mUploadProgressDialog.show();
            //赋予监听
            listener = new PictureUpLoadListener();
            listener.setParams(uploadManager.getFiles(), uploadManager.getMediaType());

            //重新赋值文件
            uploadManager.setResourceData(uploadManager.getFiles());
            uploadManager.setUpLoadListener(listener);
            //继续上传
            uploadManager.uploadResume();
        }
    }

    /**
     * Builds the title bar, bottom bar and main grid styles from library colors and drawables, and
     * stores them in selectorStyle for toGallery to use.
     */
    private void initStyle() {
        /**
         * 标题栏、主界面、底部栏样式... 自定义主要看 PictureSelectorStyle
         */
        TitleBarStyle titleBarStyle=new TitleBarStyle();
        int colorBg = ContextCompat.getColor(this, R.color.ps_color_bg_lib);
        int colorBlack = ContextCompat.getColor(this, R.color.ps_color_black);
        int colorWhite = ContextCompat.getColor(this, R.color.ps_color_white);
        int colorBrown = ContextCompat.getColor(this, R.color.ps_color_brown_lib);
        titleBarStyle.setTitleBackgroundColor(colorBg);
        titleBarStyle.setTitleTextColor(colorBlack);
        titleBarStyle.setHideCancelButton(false);
        titleBarStyle.setTitleCancelTextColor(colorBlack);
        titleBarStyle.setTitleLeftBackResource(R.drawable.adb_iv_back);
        titleBarStyle.setPreviewTitleLeftBackResource(R.drawable.adb_iv_back);
        titleBarStyle.setPreviewDeleteBackgroundResource(R.drawable.adb_iv_del);
        BottomNavBarStyle bottomNavBarStyle=new BottomNavBarStyle();
        bottomNavBarStyle.setBottomPreviewNormalTextColor(colorWhite);
        bottomNavBarStyle.setBottomPreviewSelectTextColor(colorWhite);
        bottomNavBarStyle.setBottomNarBarBackgroundColor(colorBrown);
        bottomNavBarStyle.setBottomSelectNumResources(R.drawable.ps_demo_blue_num_selected);
        bottomNavBarStyle.setBottomEditorTextColor(colorWhite);
        bottomNavBarStyle.setBottomOriginalTextColor(colorWhite);
        bottomNavBarStyle.setCompleteCountTips(false);
        SelectMainStyle selectMainStyle=new SelectMainStyle();
        selectMainStyle.setStatusBarColor(colorBg);
        selectMainStyle.setNavigationBarColor(colorBrown);
        selectMainStyle.setSelectNumberStyle(true);
        selectMainStyle.setPreviewSelectNumberStyle(true);
        // Spacing is given as 8 dp and converted to pixels, because the style expects a pixel
        // value.
        selectMainStyle.setAdapterItemSpacingSize(SizeUtils.dp2px(8));
        selectMainStyle.setAdapterItemIncludeEdge(false);
        selectMainStyle.setDarkStatusBarBlack(true);
        selectMainStyle.setSelectBackground(R.drawable.ps_demo_blue_num_selector);
        selectMainStyle.setMainListBackgroundColor(colorWhite);
        selectMainStyle.setPreviewSelectBackground(R.drawable.ps_demo_preview_blue_num_selector);
        selectMainStyle.setSelectNormalBackgroundResources(R.drawable.ps_select_complete_normal_bg);
        selectMainStyle.setSelectNormalTextColor(colorWhite);
        // The normal state shows the plain send label; the selected state at setSelectText uses
        // the counted send label instead.
        selectMainStyle.setSelectNormalText(getString(R.string.lib_ps_send));
        selectMainStyle.setSelectNormalTextColor(colorWhite);
        selectMainStyle.setSelectTextColor(colorWhite);
        selectMainStyle.setSelectBackgroundResources(R.drawable.ps_select_complete_bg);
        selectMainStyle.setSelectText(getString(R.string.ps_send_num));
        selectMainStyle.setCompleteSelectRelativeTop(true);
        selectMainStyle.setPreviewSelectRelativeBottom(true);
        /**
         * 设置各项样式
         */
        selectorStyle.setTitleBarStyle(titleBarStyle);
        selectorStyle.setBottomBarStyle(bottomNavBarStyle);
        selectorStyle.setSelectMainStyle(selectMainStyle);
    }

    /**
     * Both result lists are cleared first, because getSelectAlbumResult appends to them rather
     * than replacing them. The gallery shows all media types and allows up to 9 items, at most 1
     * of them a video. Videos must run 1 to 300 seconds, and files may be up to 100 * 1024 * 1024
     * = 104857600 bytes. The result comes back through launcherResult.
     */
    private void toGallery() {
        imageResults.clear();
        videoResults.clear();
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofAll())
                .setSelectedData(new ArrayList<>())
                .setSelectorUIStyle(selectorStyle)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new ImageFileCompressEngine())
                .setSandboxFileEngine(new MeSandboxFileEngine())
                .setCameraInterceptListener(new MeOnCameraInterceptListener())
                .setSelectLimitTipsListener(new MeOnSelectLimitTipsListener())
                .setPermissionDescriptionListener(new MeOnPermissionDescriptionListener())
                .setPreviewInterceptListener(new MeOnPreviewInterceptListener())
                .setPermissionDeniedListener(new MeOnPermissionDeniedListener())
                .setAddBitmapWatermarkListener(null)
                .isAutoVideoPlay(true)
                .isLoopAutoVideoPlay(true)
                .isPageSyncAlbumCount(true)
                .setFilterVideoMinSecond(1)
                .setFilterVideoMaxSecond(300)
                .setFilterMaxFileSize(100 * 1024 * 1024)
                .setSelectMaxFileSize(100 * 1024 * 1024)
                .setQueryFilterListener(new OnQueryFilterListener() {
                    @Override
                    public boolean onFilter(LocalMedia media) {
                        return false;
                    }
                })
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
                .setVideoPlayerEngine(videoPlayerEngine)
                .setVideoThumbnailListener(new MeOnVideoThumbnailEventListener(getVideoThumbnailDir()))
                .setCustomLoadingListener(null)
                .setInjectLayoutResourceListener(null)
                .setSkipCropMimeType()
                .setRecyclerAnimationMode(AnimationType.DEFAULT_ANIMATION)
                .forResult(launcherResult);
    }

    /**
     * 获取最后一张图片 并设置
     */
    private void getLastPhoto() {
        // FileUtils.getLatestPhoto returns a Pair whose second element is used as the image's
        // location string. When there is no photo the string stays null and is passed on as it is.
        Pair lastMedia = FileUtils.getLatestPhoto(this);
        String uri = null;
        if (lastMedia != null) {
            uri = (String) lastMedia.second;
        }
        Log.e(TAG, "getLastPhoto: " + uri);
        // When the right icon is disabled, 0 is passed for that resource slot.
        if(CustomCameraConfig.isShowRightIcon){
            mCameraView.setIconSrc(R.drawable.btn_camera_sel, R.drawable.camera_right, uri);
        }else{
            mCameraView.setIconSrc(0, R.drawable.camera_right, uri);
        }
    }

    /**
     * On RESULT_OK, the selected media is read from the returned Intent and passed to
     * getSelectAlbumResult. A cancel is only logged, and any other result code is ignored.
     */
    private ActivityResultLauncher<Intent> createActivityResultLauncher() {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        final int resultCode = result.getResultCode();
                        if (resultCode == RESULT_OK) {
                            ArrayList<LocalMedia> uploadList = PictureSelector.obtainSelectorList(result.getData());
                            getSelectAlbumResult(uploadList);
                        } else if (resultCode == RESULT_CANCELED) {
                            Log.d(TAG, "onActivityResult PictureSelector Cancel");
                        }
                    }
                });
    }

    /**
     * Works only when CustomCameraConfig.isNewCustomCameraNext is set. Items whose MIME type
     * starts with "image/" go to imageResults and every other item goes to videoResults. Images
     * are uploaded first. Videos are uploaded here only when there are no images; otherwise
     * onAllSuccess of the image upload starts them. A null or empty list shows an error toast.
     */
    public void getSelectAlbumResult(ArrayList<LocalMedia> uploadList) {
            Log.e(TAG, "handleCameraSuccess: " + 1 + "   " + CustomCameraConfig.isCustomCameraNext);
            if (CustomCameraConfig.isNewCustomCameraNext) {
                if(uploadList!=null&&!uploadList.isEmpty()){
                    //分类图片和视频
                    for (int i = 0; i < uploadList.size(); i++) {
                        LocalMedia media = uploadList.get(i);
                        if(media.getMimeType().startsWith("image/")){
                            imageResults.add(media);
                        }else{
                            videoResults.add(media);
                        }
                        Log.e(TAG, "getSelectAlbumResult: "+media);
                    }
                    if(!imageResults.isEmpty()){
                        processImages();
                    }else if(!videoResults.isEmpty()){
                        processVideo();
                    }
                }else{
                    ToastHelper.getInstance().showToast("拍摄数据出错,请重试");
                    Log.e(TAG, "handleCameraSuccess: event.uri == null");
                }
            }else {
                Log.e(TAG, "getSelectAlbumResult: other select");
            }
    }

    /**
     * The output Uri is the EXTRA_OUTPUT the caller put into the launching Intent. In the new
     * flow, the lists are cleared, the capture is wrapped in a one-item LocalMedia list and
     * uploaded through toPreview. In the older custom flow, a PictureSelectedEvent is posted for
     * another subscriber. Otherwise the activity returns RESULT_OK and leaves with isSuccess true.
     */
    private void handleCameraSuccess(int type) {
        Uri uri = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Log.e(TAG, "handleCameraSuccess: " + type + "   " + CustomCameraConfig.isCustomCameraNext);
        if (CustomCameraConfig.isNewCustomCameraNext) {
            imageResults.clear();
            videoResults.clear();
            // Built with a null result list; the list is filled in on the next lines from the Uri.
            PictureSelectedEvent selectedEvent = new PictureSelectedEvent(type, null, uri, true);
            if(selectedEvent.uri!=null){
                selectedEvent.result= CollectionUtils.newArrayList(buildLocalMedia(selectedEvent.uri));
                toPreview(selectedEvent);
            }
            else {
                ToastHelper.getInstance().showToast("拍摄数据出错,请重试");
                Log.e(TAG, "handleCameraSuccess: event.uri == null");
            }
        } else if (CustomCameraConfig.isCustomCameraNext) {
            EventBus.getDefault().post(new PictureSelectedEvent(type, null, uri, true));
        } else {
            Intent intent = new Intent();
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            setResult(RESULT_OK, getIntent());
            onBackPressed(true);
        }

    }

    /*
    *  筛选图片 上传
    * */
    private void processImages(){
        //判断url合法性，需要上传的进行打包
        ArrayList<ImageFeedParam> files = new ArrayList<>();
        for (int i = 0; i < imageResults.size(); i++) {
            LocalMedia media = imageResults.get(i);
            if (StringUtils.isEmpty(media.getCustomData())) {
                if (media.isCompressed()) {
                    files.add(new ImageFeedParam(media.getCompressPath(), mediaSize(media), mediaQualitySize(media)));
                } else {
                    String realPath;
                    if (!TextUtils.isEmpty(media.getSandboxPath())) {
                        realPath = media.getSandboxPath();
                    } else {
                        realPath = media.getRealPath();
                    }
                    files.add(new ImageFeedParam(realPath, mediaSize(media), mediaQualitySize(media)));
                }
            } else {
                files.add(new ImageFeedParam(media.getCustomData(), mediaSize(media), mediaQualitySize(media)));
            }
        }

        upload(files, 1);
        if (mUploadProgressDialog != null) {

            mUploadProgressDialog.show();
        }
    }

    /*
    *  筛选视频 上传
    * */
    private void processVideo(){
        ArrayList<ImageFeedParam> files = new ArrayList<>();
        for (int i = 0; i < videoResults.size(); i++) {
            LocalMedia media = videoResults.get(i);
            String path;
            if (!TextUtils.isEmpty(media.getSandboxPath())) {
                path = media.getSandboxPath();
            } else {
                path = media.getRealPath();
            }
            // This entry's size string is taken before fetchFirstFrame may swap the media's width
            // and height; the thumbnail entry gets the swapped values.
            files.add(new ImageFeedParam(path, mediaSize(media), mediaQualitySize(media)));
            fetchFirstFrame(path,files,media);
        }
        upload(files, 4);
        if (mUploadProgressDialog != null) {

            mUploadProgressDialog.show();
        }
    }

    /**
     * The event's list replaces the matching field rather than being copied into it. Type 1 goes
     * to images and every other type to videos. A null or empty list is logged and nothing is
     * uploaded.
     */
    private void toPreview(PictureSelectedEvent event) {
        if (event.type == 1) {
            imageResults=event.result;
            if(imageResults==null||imageResults.isEmpty()){
                Log.e(TAG, "toPreview: imageResults==null || imageResults.isEmpty()");
                return;
            }
            processImages();
        } else {
            videoResults=event.result;
            if(videoResults==null||videoResults.isEmpty()){
                Log.e(TAG, "toPreview: videoResults==null || videoResults.isEmpty()");
                return;
            }
            processVideo();
        }

    }
    /*
    * 获取首帧图片并保存
    * */
    public String fetchFirstFrame(String videoPath,ArrayList<ImageFeedParam> files, LocalMedia media){
        // 创建MediaMetadataRetriever对象
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // 判断文件是否存在
        File file = new File(videoPath);
        // A missing file is only logged; setDataSource then throws, the catch below swallows it,
        // and bitmap stays null.
        if (!file.exists()) {
            Log.d("vieoUpload","文件不存在");
        }
        Bitmap bitmap = null;
        try {
            // 设置视频文件路径
            retriever.setDataSource(videoPath);
            // 获取视频的第一帧图片
            bitmap = retriever.getFrameAtTime(300);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: the media reports 1920x1080 but the frame is 1080 wide and 1920 high. That
        // takes the portrait branch, and since the width is greater than the height the media
        // becomes 1080x1920.
        if (bitmap != null) {
            // 判断是否为横屏视频
            if (bitmap.getWidth() > bitmap.getHeight()) {
                // 交换媒体文件的宽度和高度
                if (media.getWidth() < media.getHeight()) {
                    int temp = media.getWidth();
                    media.setWidth(media.getHeight());
                    media.setHeight(temp);
                    Log.d("vieoUpload","宽高互换: "+bitmap.getWidth()+" "+bitmap.getHeight()+" --> "+media.getWidth()+" "+media.getHeight());
                }
            } else {
                // 交换媒体文件的宽度和高度
                if (media.getWidth() > media.getHeight()) {
                    int temp = media.getWidth();
                    media.setWidth(media.getHeight());
                    media.setHeight(temp);
                    Log.d("vieoUpload","宽高互换: "+bitmap.getWidth()+" "+bitmap.getHeight()+" --> "+media.getWidth()+" "+media.getHeight());
                }
            }
        }
        // 释放资源
        try {
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bitmap != null) {
            // The JPEG is written only while external storage is mounted; otherwise the frame is
            // recycled and no thumbnail entry is added.
            if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
                FileOutputStream fos = null;
                try {
                    String dir = getVideoThumbnailDir();
                    File file2 = new File(dir, "thumbnails_" + System.currentTimeMillis() + ".jpg");

                    fos = new FileOutputStream(file2);
                    // Quality 70 on the JPEG scale of 0 to 100.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos);
                    fos.flush();
                    fos.close();
                    media.setVideoThumbnailPath(dir);
                    // The thumbnail is appended after the video's entry, which keeps the [video,
                    // thumbnail] order that sendFeeds reads by index.
                    files.add(new ImageFeedParam(file2.getAbsolutePath(), mediaSize(media), mediaQualitySize(media)));
                    return file2.getAbsolutePath();
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            } else {
                bitmap.recycle();
            }
        }
        return "";
    }

    /**
     * Returns the "Thumbnail" folder under the app's external files root, creating it if needed,
     * with a trailing separator so callers can append a file name. The gallery's video thumbnail
     * listener is given the same directory.
     */
    private String getVideoThumbnailDir() {
        File externalFilesDir = getBaseContext().getExternalFilesDir("");
        File mediaDir = new File(externalFilesDir.getAbsolutePath(), "Thumbnail");
        if (!mediaDir.exists()) {
            mediaDir.mkdirs();
        }
        return mediaDir.getAbsolutePath() + File.separator;
    }

    /**
     * An empty list shows a toast and starts nothing; otherwise the upload proceeds.
     */
    public void upload(List<ImageFeedParam> files, int mediaType) {

        if (files.isEmpty()) {
            ToastHelper.getInstance().showToast("请选择文件再上传");
            return;
        }
        Log.e(TAG, "upload: " + files.size());
        //显示进度条，调用上传API
        uploadFilesEntity(files, mediaType);
    }

    /**
     * Each entry becomes a MediaStoreData holding the local path and the KB size from
     * mediaQualitySize. A new listener remembers this exact list and media type, so that
     * onAllSuccess can map uploaded URLs back to dimensions. The resource data and listener are
     * set before commitsFils is called under the user's id.
     */
    private void uploadFilesEntity(List<ImageFeedParam> files, int mediaType) {
        ArrayList<MediaStoreData> fileEntities = new ArrayList<>();
        //此处也可以直接把 集合丢进去另一个方法中,然后进行转换,以下就不 额外实现方法,直接在这里转换
        for (int i = 0; i < files.size(); i++) {
            MediaStoreData fileEntity = new MediaStoreData(files.get(i).getImgUrl());
            fileEntity.size = files.get(i).getSize();
            fileEntities.add(fileEntity);
        }

        listener = new PictureUpLoadListener();
        listener.setParams(files, mediaType);
        uploadManager.setResourceData(files);
        uploadManager.setUpLoadListener(listener);
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        uploadManager.commitsFils(String.valueOf(userInfo.uid), fileEntities, true);
        uploadManager.setMediaType(mediaType);

    }

    /**
     * Only types 1, 2, 3 and 4 are handled. Type 2 publishes a parameter without media, types 1
     * and 3 publish the image list, and any other type shows a toast. Type 4 requires exactly two
     * entries: entry 0 supplies the video URL and size, and entry 1 supplies the thumbnail URL and
     * its "width*height" string. The list holds uploaded URLs in upload order.
     */
    private void sendFeeds(List<ImageFeedParam> list, int mediaType) {
        PublishContentParam params;
        if (mediaType == 2) {
            params = new PublishContentParam("");
        } else if (mediaType == 1 || mediaType == 3) {
            params = new PublishContentParam("", list);
        } else if (mediaType == 4) {
            if (list.size() != 2) {
                ToastHelper.getInstance().showToast("上传视频异常");
                return;
            }
            params = new PublishContentParam("", new VideoParam(
                    list.get(0).getImgUrl(),
                    list.get(0).getSize().toString(),
                    list.get(1).getImgUrl(),
                    list.get(1).getImgSize(),
                    list.get(0).getSize()
            ));
        } else {
            ToastHelper.getInstance().showToast("未知类型Feeds ： " + mediaType);
            return;
        }
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // Device info is filled with the current user's id just before the request is sent.
        params.fillDeviceInfo(userInfo.uid);
        publishContent(params, mediaType);


    }

    /**
     * The subscription returned by subscribe is not stored, so the lint warning about an unused
     * result is suppressed.
     */
    @SuppressLint("CheckResult")
    private void publishContent(PublishContentParam params, int mediaType) {
        ApiUtil.getApiInstance()
                .publishContent(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (isFinishing()) {
                        if (result != null) {

                            if (result.getC() == 0) {
                                EventBus.getDefault().post(new NotifyLifeMainRefreshEvent());
                            }
                        }
                        Log.e(TAG, "publishContent: " + TAG + "is finished");
                        return;
                    }
                    mCameraView.resetImagePreview();
                    // The dialog is closed only when both lists are empty. After an image publish
                    // with a video still pending, the list check keeps the dialog open for the
                    // video upload that onAllSuccess has already started.
                    if(videoResults.isEmpty() && imageResults.isEmpty()){
                        if (mUploadProgressDialog != null&&mUploadProgressDialog.isShowing()) {
                            mUploadProgressDialog.dismiss();
                        }
                    }
                    if (result != null) {

                        // A response code of 0 counts as success and tells the main screen to
                        // refresh.
                        if (result.getC() == 0) {
                            EventBus.getDefault().post(new NotifyLifeMainRefreshEvent());
                        }
                    }

                }, error -> {
                    Log.e(TAG, "publishContent: error", error);
                    if (isFinishing()) {
                        Log.e(TAG, "publishContent: " + TAG + "is finished");
                        return;
                    }
                    mCameraView.resetImagePreview();
                    ToastHelper.getInstance().showToast("发布失败,请重试");
                    if (mUploadProgressDialog != null) {
                        mUploadProgressDialog.setResult(false);
                    }
                });
    }

    /*
     * 日志打印错误
     * */
    private void logError(String s) {
        Log.e(TAG, s);
    }

    /**
     * Returns the size in KB, truncated, with a floor of 100 for sizes under 100 bytes. Examples:
     * 50 bytes gives 100, and 2048000 bytes gives 2000.
     */
    private long mediaQualitySize(LocalMedia media) {
        if (media.getSize() < 100) {
            return 100;
        }
        return media.getSize() / 1024;
    }

    /**
     * Produces "width*height", for example "1080*1920"; PictureUpLoadListener reads it back
     * through getImgSize.
     */
    private String mediaSize(LocalMedia media) {
        return media.getWidth() + "*" + media.getHeight();
    }

    /**
     * 将不同类型的Uri转换为LocalMedia对象。
     *
     * @param uri Uri对象,封装了文件路径或内容URI。
     * @return LocalMedia 对象,包含媒体文件的详细信息。
     */
    protected LocalMedia buildLocalMedia(Uri uri) {
        String cutPath;
        if (PictureMimeType.isContent(uri.toString())) {
            cutPath = uri.toString();
        } else {
            cutPath = uri.getPath();
        }
        LocalMedia media = LocalMedia.generateLocalMedia(getApplication(), cutPath);
        Application application = getApplication();
        PictureSelectionConfig config = PictureSelectionConfig.getInstance();
        media.setChooseModel(config.chooseMode);
        if (SdkVersionUtils.isQ() && !PictureMimeType.isContent(cutPath)) {
            media.setSandboxPath(cutPath);
        } else {
            media.setSandboxPath(null);
        }
        if (config.isCameraRotateImage && PictureMimeType.isHasImage(media.getMimeType())) {
            BitmapUtils.rotateImage(application, cutPath);
        }
        LocalMedia result = LocalMedia.generateLocalMedia(application, cutPath);
        result.setChooseModel(PictureSelectionConfig.getInstance().chooseMode);
        if (SdkVersionUtils.isQ() && !PictureMimeType.isContent(cutPath)) {
            result.setSandboxPath(cutPath);
        } else {
            result.setSandboxPath(null);
        }
        return result;
    }

    /**
     * 处理摄像头预览取消
     */
    private void handleCameraCancel() {
        setResult(RESULT_CANCELED);
        onBackPressed(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mCameraView.onCancelMedia();
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarded so the camera view can adapt its layout to the new configuration.
        mCameraView.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        CustomCameraConfig.destroy();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            finishAfterTransition();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (!isSuccess) {
            EventBus.getDefault().post(AudioRequestResumeEvent.REQUEST_RESUME);
        }
    }

    /**
     * Records the outcome before the normal back handling runs, so onStop sees it.
     */
    public void onBackPressed(boolean isSuccess) {
        Log.e(TAG, "onBackPressed: " + isSuccess);
        this.isSuccess = isSuccess;
        onBackPressed();
    }

    @Override
    public void finish() {
        CustomCameraConfig.destroy();
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (CustomCameraConfig.explainListener != null) {
            // receipt onDismiss callback.
            CustomCameraConfig.explainListener.onDismiss(mCameraView);
        }
        if (requestCode == PermissionChecker.PERMISSION_SETTING_CODE) {
            if (PermissionChecker.checkSelfPermission(this, new String[]{Manifest.permission.CAMERA})) {
                // resume initialize camera
                mCameraView.buildUseCameraCases();
            } else {
                // set request permission state
                SimpleXSpUtils.putBoolean(this, Manifest.permission.CAMERA, true);
                // cancel
                handleCameraCancel();
            }
        } else if (requestCode == PermissionChecker.PERMISSION_RECORD_AUDIO_SETTING_CODE) {
            if (!PermissionChecker.checkSelfPermission(this, new String[]{Manifest.permission.RECORD_AUDIO})) {
                // set request permission state
                SimpleXSpUtils.putBoolean(this, Manifest.permission.RECORD_AUDIO, true);

                Toast.makeText(getApplicationContext(), "Missing recording permission", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Stores the callback that the next onRequestPermissionsResult will receive.
     */
    public void setPermissionsResultAction(PermissionResultCallback resultCallback) {
        mPermissionResultCallback = resultCallback;
    }

    @Override
    protected void onDestroy() {
        uploadManager.setUpLoadListener(null);
        if (mUploadProgressDialog != null&&mUploadProgressDialog.isShowing()) {
            mUploadProgressDialog.dismiss();
        }
        mUploadProgressDialog = null;
        mCameraView.onDestroy();
        super.onDestroy();
        // Unregistered only after super.onDestroy, which ends event delivery to notifyTabSelect.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mPermissionResultCallback != null) {
            PermissionChecker.getInstance().onRequestPermissionsResult(grantResults, mPermissionResultCallback);
            mPermissionResultCallback = null;
        }
    }

    @Override
    public ViewGroup getCustomCameraView() {
        return mCameraView;
    }

    /**
     * 图片选择结束时关闭相机
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyTabSelect(SelCameraToPicEvent event) {
        if (event == SelCameraToPicEvent.SEL_PIC_END) {
            handleCameraCancel();
        }
    }

    /**
     * add Permission Description
     */
    public static void addPermissionDescription(boolean isCameraPermission, ViewGroup parentView, String[] permissions) {
        int padding = DensityUtil.dip2px(parentView.getContext(), 10);
        int vPadding = DensityUtil.dip2px(parentView.getContext(), 15);
        MediumBoldTextView explainView = new MediumBoldTextView(parentView.getContext());
        explainView.setTag(TAG_EXPLAIN_VIEW);
        explainView.setTextSize(14);
        explainView.setTextColor(Color.parseColor("#333333"));
        explainView.setPadding(padding, vPadding, padding, vPadding);
        String leftText;
        String rightText;
        if (TextUtils.equals(permissions[0], PermissionConfig.CAMERA[0])) {
            leftText = "相机权限使用说明";
            rightText = "相机权限使用说明\n用户app用于拍照/录视频";
        } else if (TextUtils.equals(permissions[0], Manifest.permission.RECORD_AUDIO)) {
            if (isCameraPermission) {
                leftText = "麦克风权限使用说明";
                rightText = "麦克风权限使用说明\n用户app用于录视频时采集声音";
            } else {
                leftText = "录音权限使用说明";
                rightText = "录音权限使用说明\n用户app用于采集声音";
            }
        } else {
            leftText = "存储权限使用说明";
            rightText = "存储权限使用说明\n用户app写入/下载/保存/读取/修改/删除图片、视频、文件等信息";
        }
        int leftTextLength = leftText.length() + 0;
        SpannableStringBuilder spannable = new SpannableStringBuilder(rightText);
        // AbsoluteSizeSpan is given pixels here, so the 16 dp are converted first.
        spannable.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(parentView.getContext(), 16)), 0, leftTextLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(0xFF333333), 0, leftTextLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        explainView.setText(spannable);
        explainView.setBackground(ContextCompat.getDrawable(parentView.getContext(), R.drawable.ps_demo_permission_desc_bg));
        if (isCameraPermission) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = DensityUtil.getStatusBarHeight(parentView.getContext());
            params.leftMargin = padding;
            params.rightMargin = padding;
            parentView.addView(explainView, params);
        } else {
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topToBottom = R.id.title_bar;
            params.leftToLeft = ConstraintSet.PARENT_ID;
            params.leftMargin = padding;
            params.rightMargin = padding;
            parentView.addView(explainView, params);
        }
    }

    /**
     * remove Permission Description
     */
    public static void removePermissionDescription(ViewGroup parentView) {
        // Looks the view up by TAG_EXPLAIN_VIEW.
        parentView.removeView(parentView.findViewWithTag(TAG_EXPLAIN_VIEW));
    }


    /**
     * Holds the files and media type of one upload and turns UploadManager callbacks into dialog
     * updates and feed publishing. Dialog changes go through runOnUiThread.
     */
    class PictureUpLoadListener implements UploadManager.UpLoadListener {
        int mediaType;
        List<ImageFeedParam> files;

        public void setParams(List<ImageFeedParam> files, int mediaType) {
            this.mediaType = mediaType;
            this.files = files;
        }


        @Override
        public void onProgress(int index, long complete, long target) {
            logError("onProgress = " + index + " " + complete + " " + target);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mUploadProgressDialog != null) {
                        // Percent of bytes sent. For example, 512000 of 2048000 bytes gives 25.
                        int progress = (int) (complete * 100.0 / target);
                        mUploadProgressDialog.setProgress(progress);
                        mUploadProgressDialog.setHint("正在上传到", "家庭相册");
                        Log.e(TAG, "onProgress: " + progress);
                    }else{
                        Log.e(TAG, "run: mUploadProgressDialog == null");
                    }
                }
            });
        }

        @Override
        public void onStateChanged(int index, TransferState state) {
            logError("onStateChanged = " + index);
        }

        /**
         * Per-file success is only logged; the URLs are gathered later from the list passed to
         * onAllSuccess.
         */
        @Override
        public void onSuccess(int index, CosXmlRequest request, CosXmlResult result,MediaStoreData data) {
            logError("onSuccess = " + index + "   url==" + result.accessUrl);
        }

        /**
         * Switches the dialog to failed; its retry handler commits the manager's cached data
         * again.
         */
        @Override
        public void onFail(final int index, CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
            logError("onFail = " + index);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mUploadProgressDialog != null) {
                        mUploadProgressDialog.setResult(false);
                    }
                }
            });

        }

        /**
         * Returns the "width*height" string recorded for a local path. It first checks the same
         * index, which works while the upload order matches the input order, then searches the
         * whole list, and falls back to "0*0".
         */
        private String mediaSize(String path, int index) {
            Log.e(TAG, "mediaSize: " + path);
            if (TextUtils.equals(files.get(index).getImgUrl(), path)) {
                return files.get(index).getImgSize();
            }
            for (int i = 0; i < files.size(); i++) {
                if (TextUtils.equals(files.get(i).getImgUrl(), path)) {
                    return files.get(i).getImgSize();
                }
            }
            return "0*0";
        }

        /**
         * Builds a list of uploaded URLs with their local dimensions and sizes, skipping entries
         * whose URL is empty. The local list shadows the field; mediaSize reads the field. Video
         * and thumbnail files are then scheduled for removal and the dialog is marked successful.
         * Any pending videos start uploading, and the feed for this upload is published.
         */
        @Override
        public void onAllSuccess(List<MediaStoreData> list) {
            logError("onAllSuccess");
            ArrayList<ImageFeedParam> files = new ArrayList<>();
            Log.e(TAG, "onAllSuccess: " + this.files.toString());
            for (int i = 0; i < list.size(); i++) {
                logError(i + " : " + "fileEntity:" + list.get(i));
                MediaStoreData fileEntity = list.get(i);
                if (!StringUtils.isEmpty(list.get(i).url)) {
                    files.add(new ImageFeedParam(list.get(i).url, mediaSize(fileEntity.data, i), fileEntity.size));
                }
            }

            //删除视频文件和缩略图
            ThreadUtils.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        for (int i = 0; i < list.size(); i++) {
                            File file = new File(list.get(i).data);
                            if (file.exists()) {
                                // deleteOnExit only registers the file to be removed when the VM
                                // exits; it does not delete the file now.
                                file.deleteOnExit();
                            }
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            });
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mUploadProgressDialog != null) {
                        mUploadProgressDialog.setResult(true);
                    }
                }
            });
            // processVideo creates a new listener for the video upload, so this instance keeps
            // mediaType 1 and the image feed below is still published as images.
            if(mediaType==1){
                imageResults.clear();
                if(!videoResults.isEmpty()){
                    processVideo();
                }
            } else if (mediaType==4) {
                videoResults.clear();
            }
            sendFeeds(files, mediaType);
        }
    }
}
