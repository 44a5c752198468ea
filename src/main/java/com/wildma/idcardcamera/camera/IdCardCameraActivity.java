/*
 * Lets the user photograph an ID card or pick an image from the gallery, crops a camera frame to
 * the on-screen frame, then uploads the image and passes its URL to ocrUpdateUserIdCard. The
 * layout and listeners are set up by init, which runs only once storage and camera permissions are
 * granted, either at creation or in the permission result callback. The shared photoPath field
 * links the stages: a saved crop or a gallery pick sets it, retaking clears it, and confirming
 * uploads only when it is non-empty. The static callback set by jumpTo gets true after the server
 * reply has code 0 and user info is reloaded.
 */
package com.wildma.idcardcamera.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.animators.AnimationType;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnQueryFilterListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.pictureselector.GlideEngine;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.TransferState;
import com.wildma.idcardcamera.R;
import com.wildma.idcardcamera.cropper.CropImageView;
import com.wildma.idcardcamera.utils.CommonUtils;
import com.wildma.idcardcamera.utils.FileUtils;
import com.wildma.idcardcamera.utils.ImageUtils;
import com.wildma.idcardcamera.utils.PermissionUtils;
import com.wildma.idcardcamera.utils.ScreenUtils;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.bean.ImageParam;
import com.ixrotec.common.bean.UserInfo;
import com.ixrotec.common.cos.MediaStoreData;
import com.ixrotec.common.cos.UploadManager;
import com.ixrotec.common.http.ApiUtil;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.util.GlideUtils;
import com.ixrotec.common.view.LoadingDialog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <pre>
 *     desc   : 身份证拍照及裁剪页
 * </pre>
 */
public class IdCardCameraActivity extends Activity implements View.OnClickListener {
    /**
     * Request code passed to the first permission check. onRequestPermissionsResult treats every
     * result the same way and does not compare requestCode.
     */
    public static final int PERMISSION_CODE_FIRST = 0x12;

    private CameraPreview mCameraPreview;
    /**
     * The frame the user lines the card up in. initView sets its size, and its position drives the
     * crop region in cropImage.
     */
    private View centerView;
    private ImageView mIvCameraFlash;
    /**
     * mLlCameraOption holds the capture controls and mLlCameraResult holds the confirm and retake
     * buttons; setCropLayout and setTakePhotoLayout always toggle the two as a pair.
     */
    private View mLlCameraOption;
    private View mLlCameraResult;
    private CropImageView mCropImageView;
    /**
     * Cropped frame from the last photo. cropImage writes it on the capture worker thread and then
     * reads it inside the runnable it posts to the UI thread.
     */
    private Bitmap mCropBitmap;

    private ImageEngine imageEngine;
    private PictureSelectorStyle selectorStyle;
    private int animationMode = AnimationType.DEFAULT_ANIMATION;
    public LoadingDialog mLoadingDialog;//加载效果
    /**
     * Static, so it lives beyond this activity instance and is replaced on each jumpTo call that
     * passes a non-null callback.
     */
    static CommonCallBack<Boolean> callBack;//结果回调函数
    /**
     * Path of the image to upload. Null or empty means nothing is chosen yet, which the confirm
     * button checks with TextUtils.isEmpty.
     */
    private String photoPath;

    /**
     * Keeps the manual-settings toast to one per permission result, even when several permissions
     * are permanently denied. It is reset to true after the loop.
     */
    private boolean isToast = true;

    /**
     * 打开身份证拍照页
     *
     * @param mActivity 上下文
     */
    public static void jumpTo(Context mActivity, CommonCallBack<Boolean> callBack) {
        // A null callback leaves any earlier static callback in place.
        if (callBack != null) {
            WeakReference<CommonCallBack<Boolean>> weakReference = new WeakReference(callBack);
            IdCardCameraActivity.callBack = weakReference.get();
        }
        Intent intent = new Intent(mActivity, IdCardCameraActivity.class);
        mActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a true result runs init here. Otherwise the layout is set up only if
        // onRequestPermissionsResult later sees every permission granted.
        boolean isPermission = PermissionUtils.checkPermissionFirst(this, PERMISSION_CODE_FIRST,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA});
        if (isPermission) {
            init();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A single denial is enough to clear this flag. All permissions must be granted for init
        // to run; otherwise the activity finishes.
        boolean isAllGrant = true;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                //checkSelfPermission返回false且shouldShowRequestPermissionRationale返回false，即禁止再询问；
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    if (isToast) {
                        Toast.makeText(this, "请手动打开该应用需要的权限", Toast.LENGTH_SHORT).show();
                        isToast = false;
                    }

                }
                isAllGrant = false;
            }
        }
        isToast = true;

        if (isAllGrant) {
            Log.d("onRequestPermission", "onRequestPermissionsResult: 允许所有权限");
            init();
        } else {
            Log.d("onRequestPermission", "onRequestPermissionsResult: 有权限不允许");
            finish();
        }
    }

    /**
     * Views exist only after this runs. This is why onStart and onStop check mCameraPreview for
     * null, since they can run before permissions are granted.
     */
    private void init() {

        setContentView(R.layout.activity_camera);
        imageEngine = GlideEngine.createGlideEngine();
        selectorStyle = new PictureSelectorStyle();
        // selectorStyle must be created first, because initStyle fills that object with the title,
        // bottom bar and main styles that toGallery later hands to the picker.
        initStyle();
        ImmersionBar.with(this).init();
        initView();
        initListener();
    }

    private void initView() {
        mCameraPreview = (CameraPreview) findViewById(R.id.camera_preview);
        centerView = findViewById(R.id.center_view);

        mIvCameraFlash = (ImageView) findViewById(R.id.iv_camera_flash);
        mLlCameraOption = findViewById(R.id.ll_camera_option);
        mLlCameraResult = findViewById(R.id.ll_camera_result);
        mCropImageView = (CropImageView) findViewById(R.id.crop_image_view);

        //获取需要的身份证正反面宽高（根据屏幕宽度来确定身份证宽高）
        float width = ScreenUtils.getScreenWidth(this) - ScreenUtils.dpToPx(this, 16.0F);
        // Height keeps a 359:210 width-to-height ratio. For example, on a 1080 px wide screen
        // where dpToPx(16) is 48, width is 1032 and height is 1032*210/359 = 603.68, which
        // truncates to 603.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) width, (int) ((width * 210.0F) / 359.0F));
        centerView.setLayoutParams(layoutParams);
        //延迟显示相机预览
        Handler handler = new Handler();
        // The preview is made visible 500 ms later. The Handler is created on the UI thread, so
        // the runOnUiThread wrapper runs its body directly on that same thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCameraPreview.setVisibility(View.VISIBLE);
                    }
                });
            }
        }, 500);
    }

    private void initListener() {
        mCameraPreview.setOnClickListener(this);
        mIvCameraFlash.setOnClickListener(this);
        findViewById(R.id.choose_photo).setOnClickListener(this);
        findViewById(R.id.iv_camera_close).setOnClickListener(this);
        findViewById(R.id.iv_camera_take).setOnClickListener(this);
        findViewById(R.id.iv_camera_result_ok).setOnClickListener(this);
        findViewById(R.id.iv_camera_result_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Only the views registered in initListener reach this method.
        int i = v.getId();
        if (i == R.id.camera_preview) {
            mCameraPreview.focus();

        } else if (i == R.id.choose_photo) {
            toGallery();

        } else if (i == R.id.iv_camera_close) {
            finish();

        } else if (i == R.id.iv_camera_take) {
            try {
                // A photo is taken only when CommonUtils.isFastClick returns false. Any exception
                // thrown while starting the capture falls back to onBackPressed.
                boolean isFastDoubleClick = CommonUtils.isFastClick();
                if (!isFastDoubleClick) {
                    takePhoto();
                }
            } catch (Exception e) {
                onBackPressed();
            }
        } else if (i == R.id.iv_camera_flash) {
            // On a device without a flash, only a toast is shown. Otherwise the icon follows the
            // state that switchFlashLight returns.
            if (CameraUtils.hasFlash(IdCardCameraActivity.this)) {
                boolean isOpenFlash = mCameraPreview.switchFlashLight();
                mIvCameraFlash.setImageResource(isOpenFlash ? R.mipmap.camera_flash_on : R.mipmap.camera_flash_off);
            } else {
                Toast.makeText(IdCardCameraActivity.this, R.string.no_flash, Toast.LENGTH_SHORT).show();
            }

        } else if (i == R.id.iv_camera_result_ok) {
            // Upload proceeds only after a crop was saved or a gallery image was picked. Retaking
            // clears photoPath again.
            if (!TextUtils.isEmpty(photoPath)) {
                //提交上传图片
                updateImg();
            } else {
                ToastUtils.showShort("请选择文件再上传");
            }
        } else if (i == R.id.iv_camera_result_cancel) {
            //重拍
            mCameraPreview.setEnabled(true);
            // Retake re-enables the preview that takePhoto disabled and restarts the preview that
            // takePhoto's frame callback stopped. The flash icon is reset to off.
            mCameraPreview.addCallback();
            mCameraPreview.startPreview();
            mIvCameraFlash.setImageResource(R.mipmap.camera_flash_off);
            setTakePhotoLayout();
        }
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // A disabled view gets no clicks, so tap-to-focus is blocked while the frame is captured.
        // Only the retake button enables the view again.
        mCameraPreview.setEnabled(false);
        Camera camera = CameraUtils.getCamera();
        // A one-shot callback delivers a single preview frame instead of a full picture. The
        // preview size is read before stopping so that the raw bytes are decoded with matching
        // dimensions.
        camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(final byte[] bytes, Camera camera) {
                final Camera.Size size = camera.getParameters().getPreviewSize(); //获取尺寸,格式转换的时候要用到
                camera.stopPreview();
                // Decoding and cropping run on a new thread. cropImage posts all view and file
                // work back with runOnUiThread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        int w = size.width;
                        int h = size.height;
                        Bitmap bitmap = ImageUtils.getBitmapFromByte(bytes, w, h);
                        cropImage(bitmap);
                    }
                }).start();
            }
        });
    }

    /**
     * 裁剪相机预览图
     */
    private void cropImage(Bitmap bitmap) {
        // Turns the frame's edges into fractions of the preview view's size, then multiplies those
        // fractions by the bitmap's size. For example, a frame left of 24 on a 1080 wide preview
        // gives scaleLeft 0.0222, so on a 1920 wide bitmap left is 1920*24/1080 = 42.67, which
        // truncates to 42.
        int centerViewLeft = centerView.getLeft();//扫描框左边
        // The top edge is a fixed 260 dp, not the view's measured top.
        float centerViewTop = ScreenUtils.dpToPx(this, 260.0F);//扫描框顶边
        int centerViewRight = centerViewLeft + centerView.getRight();//扫描框右边
        final float centerViewBottom = centerViewTop + centerView.getHeight();//扫描框底边
        float scaleLeft = (float) centerViewLeft / (float) mCameraPreview.getWidth();
        float scaleTop = centerViewTop / (float) mCameraPreview.getHeight();
        float scaleRight = (float) centerViewRight / (float) mCameraPreview.getWidth();
        float scaleBottom = centerViewBottom / (float) mCameraPreview.getBottom();

        int left = (int) (bitmap.getWidth() * scaleLeft);
        int top = (int) (bitmap.getHeight() * scaleTop);

        // Width and height are the fraction spans times the bitmap size. Bitmap.createBitmap
        // throws IllegalArgumentException if the region runs past the bitmap's edges.
        mCropBitmap = Bitmap.createBitmap(bitmap, left, top, (int) ((scaleRight - scaleLeft) * bitmap.getWidth()), (int) ((scaleBottom - scaleTop) * bitmap.getHeight()));

        // Posted to the UI thread because cropImage runs on the capture worker thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The crop view is sized to match the frame, so the cropped bitmap shows at the
                // frame's size.
                mCropImageView.setLayoutParams(new LinearLayout.LayoutParams(centerView.getWidth(), centerView.getHeight()));
                setCropLayout();
                mCropImageView.setImageBitmap(mCropBitmap);
                // The cache file is named by the current time in milliseconds. photoPath is set
                // only if the JPEG save succeeds; a failed save leaves photoPath unchanged.
                String cachePath = new StringBuffer().append(FileUtils.getImageCacheDir(IdCardCameraActivity.this)).append(File.separator).append(System.currentTimeMillis()).append(".jpg").toString();
                if (ImageUtils.save(mCropBitmap, cachePath, Bitmap.CompressFormat.JPEG)) {
                    photoPath = cachePath;
                }
            }
        });
    }

    /**
     * 设置裁剪布局
     */
    private void setCropLayout() {
        // Switches to the result state: hides the frame, the preview and the capture controls, and
        // shows the crop view with the confirm and retake buttons.
        centerView.setVisibility(View.GONE);
        mCameraPreview.setVisibility(View.GONE);
        mLlCameraOption.setVisibility(View.GONE);
        mCropImageView.setVisibility(View.VISIBLE);
        mLlCameraResult.setVisibility(View.VISIBLE);
    }

    /**
     * 设置拍摄布局
     */
    private void setTakePhotoLayout() {
        // Clearing photoPath first means the confirm button refuses to upload until a new image is
        // saved or picked.
        photoPath = "";
        centerView.setVisibility(View.VISIBLE);
        mCameraPreview.setVisibility(View.VISIBLE);
        mLlCameraOption.setVisibility(View.VISIBLE);
        mCropImageView.setVisibility(View.GONE);
        mLlCameraResult.setVisibility(View.GONE);
        mCameraPreview.focus();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Null until init has run, which happens only after permissions are granted.
        if (mCameraPreview != null) {
            mCameraPreview.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mCameraPreview != null) {
            mCameraPreview.onStop();
        }
        // Closes any upload dialog when the activity leaves the screen.
        dismissLoading();
    }

    /**
     * 跳转到相册
     */
    private void toGallery() {
        // Passing an empty preselection opens the picker with nothing selected. With
        // setMaxSelectNum(1), the result holds at most one image.
        ArrayList<LocalMedia> selectList = new ArrayList<>();
        OnResultCallbackListener listener = new MeOnResultCallbackListener();
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())// 图片
                .setSelectorUIStyle(selectorStyle)// 主题样式设置
                .setImageEngine(imageEngine)// 外部传入图片加载引擎
                .isPageSyncAlbumCount(true)// 是否同步标题栏数量
                .setFilterMaxFileSize(100 * 1024 * 1024)// 过滤最大文件大小 单位:byte
                .setSelectMaxFileSize(100 * 1024 * 1024)
                .setQueryFilterListener(new OnQueryFilterListener() {
                    @Override
                    public boolean onFilter(LocalMedia media) {
                        return false;
                    }
                })// 自定义过滤文件，保留true 过滤false
                .setSelectionMode(SelectModeConfig.MULTIPLE)// 选择模式
                .isDisplayTimeAxis(false)// 资源时间轴
                .isOnlyObtainSandboxDir(false)// 是否只获取指定目录下资源
                .isPageStrategy(false)// 分页加载
                .isOriginalControl(false)// 是否原图
                .isDisplayCamera(false)// 是否显示拍照按钮
                .isOpenClickSound(false)// 是否开启点击声音
                .isFastSlidingSelect(true)// 是否支持滑动选择
                .isWithSelectVideoImage(false)// 视频和图片是否可以同选
                .isPreviewFullScreenMode(true)// 预览全屏
                .isVideoPauseResumePlay(true)// 视频暂停/恢复播放
                .isPreviewZoomEffect(true)// 预览仿微信朋友圈图片缩放效果
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewAudio(false)// 是否可预览音频
                .setImageSpanCount(3)// 每行展示个数
                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                .isDirectReturnSingle(false)//单选是否直接返回
                .setMaxSelectNum(1)// 最大图片选择数量 int
                .setMaxVideoSelectNum(0)// 视频最大选择数量
                .setRecyclerAnimationMode(animationMode)// RecycleView动画效果
                .isGif(false)// 是否显示gif图片
                .setSelectedData(selectList)// 当前已选中的图片
                .forResult(listener);
    }

    /**
     * Receives picker results. It takes the first item's real path as photoPath, loads that path
     * into the crop view's inner image view, and switches to the result layout. Cancel changes
     * nothing.
     */
    private class MeOnResultCallbackListener implements OnResultCallbackListener<LocalMedia> {

        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            if (result != null && result.size() > 0) {
                photoPath = result.get(0).getRealPath();

                GlideUtils.setImage(IdCardCameraActivity.this, mCropImageView.getmImageView(), photoPath, R.drawable.transparent);
                setCropLayout();
            }
        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * 配置图库样式
     */
    private void initStyle() {
        // 标题栏样式
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        // Each color is resolved once from resources and reused across the title bar, bottom bar
        // and main styles.
        int ps_color_bg = ContextCompat.getColor(this, R.color.ps_color_bg);// 标题栏背景色
        int ps_color_black = ContextCompat.getColor(this, R.color.ps_color_black);// 标题栏标题字体色
        int ps_color_white = ContextCompat.getColor(this, R.color.ps_color_white);// 白色
        int ps_color_brown = ContextCompat.getColor(this, R.color.ps_color_brown);// 底部导航条背景色
        titleBarStyle.setTitleBackgroundColor(ps_color_bg);// 标题栏背景色
        titleBarStyle.setTitleTextColor(ps_color_black);// 标题栏标题字体色
        titleBarStyle.setHideCancelButton(false);// 是否隐藏标题栏默认的取消按钮
        titleBarStyle.setTitleCancelTextColor(ps_color_black);// 标题右侧取消按钮字体色

        titleBarStyle.setTitleLeftBackResource(R.drawable.adb_iv_back);
        titleBarStyle.setPreviewTitleLeftBackResource(R.drawable.adb_iv_back);// 预览界面标题栏返回箭头
        titleBarStyle.setPreviewDeleteBackgroundResource(R.drawable.adb_iv_del);// 预览界面标题栏删除按钮样式

        // 底部导航条样式
        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        bottomNavBarStyle.setBottomPreviewNormalTextColor(ps_color_white);// 预览字体默认色
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ps_color_white);// 预览字体选中色
        bottomNavBarStyle.setBottomNarBarBackgroundColor(ps_color_brown);// 底下导航条背景色
        bottomNavBarStyle.setBottomSelectNumResources(com.luck.pictureselector.R.drawable.ps_demo_blue_num_selected);// 选中数字样式
        bottomNavBarStyle.setBottomEditorTextColor(ps_color_white);// 编辑字体色
        bottomNavBarStyle.setBottomOriginalTextColor(ps_color_white);// 原图字体色
        bottomNavBarStyle.setCompleteCountTips(false);// 数字角标是否显示

        // 主体样式
        SelectMainStyle selectMainStyle = new SelectMainStyle();
        selectMainStyle.setStatusBarColor(ps_color_bg);// 状态栏颜色
        selectMainStyle.setNavigationBarColor(ps_color_brown);// 导航栏颜色
        selectMainStyle.setSelectNumberStyle(true);// 选中数字样式
        selectMainStyle.setPreviewSelectNumberStyle(true);// 预览界面选择样式
        selectMainStyle.setAdapterItemSpacingSize(SizeUtils.dp2px(8));// 列表item间距
        selectMainStyle.setAdapterItemIncludeEdge(false);// Item 是否包含边缘间距
        selectMainStyle.setDarkStatusBarBlack(true);// 状态栏样式模式

        selectMainStyle.setSelectBackground(com.luck.pictureselector.R.drawable.ps_demo_blue_num_selector);
        selectMainStyle.setMainListBackgroundColor(ps_color_white);
        selectMainStyle.setPreviewSelectBackground(com.luck.pictureselector.R.drawable.ps_demo_preview_blue_num_selector);
        selectMainStyle.setSelectNormalBackgroundResources(com.luck.pictureselector.R.drawable.ps_select_complete_normal_bg);
        selectMainStyle.setSelectNormalTextColor(ps_color_white);
        selectMainStyle.setSelectNormalText(getString(com.luck.pictureselector.R.string.ps_send));
        selectMainStyle.setSelectNormalTextColor(ps_color_white);
        selectMainStyle.setSelectTextColor(ps_color_white);
        selectMainStyle.setSelectBackgroundResources(com.luck.pictureselector.R.drawable.ps_select_complete_bg);
        selectMainStyle.setSelectText(getString(com.luck.pictureselector.R.string.ps_send_num));
        selectMainStyle.setCompleteSelectRelativeTop(true);
        selectMainStyle.setPreviewSelectRelativeBottom(true);

        // The three parts take effect only once attached to selectorStyle, which toGallery passes
        // to the picker.
        selectorStyle.setTitleBarStyle(titleBarStyle);
        selectorStyle.setBottomBarStyle(bottomNavBarStyle);
        selectorStyle.setSelectMainStyle(selectMainStyle);
    }

    /**
     * 显示加载框
     */
    public void showLoading(String hintMessage) {
        // Any exception while showing the dialog is printed and swallowed, so the upload continues
        // without the dialog.
        try {
            // Returns early when CommonUtils.isDestroy reports that this activity is gone.
            if (com.ixrotec.common.util.CommonUtils.isDestroy(this)) {
                return;
            }
            // The dialog is created once and reused. A dialog that is already showing is left as
            // it is, so its earlier hint text stays.
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(this);
            }
            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.showTxt(hintMessage);
                mLoadingDialog.show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissLoading() {
        try {
            if (com.ixrotec.common.util.CommonUtils.isDestroy(this)) {
                return;
            }
            // Safe to call when no dialog was ever created or it is already hidden.
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void updateImg() {
        //长时间上传，加载ui显示
        if (this.isDestroyed() || this.isFinishing()) {
            return;
        }

        showLoading("上传中...");

        List<ImageParam> selectImgs = new ArrayList<>();

        // getSize gives width and height. For example, a 1032 by 603 image gives imgRes
        // "1032*603".
        int[] sizes = com.blankj.utilcode.util.ImageUtils.getSize(photoPath);
        String imgRes = String.valueOf(sizes[0]) + "*" + String.valueOf(sizes[1]);
        // Only one image is queued, because photoPath holds a single path.
        selectImgs.add(new ImageParam(photoPath, imgRes));

        upload(selectImgs);
    }

    /**
     * 上传
     */
    public void upload(List<ImageParam> list) {
        uploadFilesEntity(list);
    }

    /**
     * 用腾讯云上传
     */
    private void uploadFilesEntity(List<ImageParam> imgUrl) {
        // Wraps each image path in MediaStoreData, which is the form the upload manager takes.
        ArrayList<MediaStoreData> list = new ArrayList<>();
        for (int i = 0; i < imgUrl.size(); i++) {
            list.add(new MediaStoreData(imgUrl.get(i).getImgUrl()));
        }
        // A new manager is created and initialized for each upload. The listener is set before
        // commitsFils so that callbacks from the started transfer reach it.
        UploadManager uploadManager = UploadManager.createUploadManage();
        uploadManager.initUpload(this);
        uploadManager.setUpLoadListener(new UploadManager.UpLoadListener() {
            @Override
            public void onSuccess(int i, CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult, MediaStoreData mediaStoreData) {

            }

            @Override
            public void onFail(int i, CosXmlRequest cosXmlRequest, CosXmlClientException e, CosXmlServiceException e1) {
                // A failed transfer only hides the loading dialog. The user stays on the result
                // screen and can confirm again.
                dismissLoading();
            }

            @Override
            public void onAllSuccess(List<MediaStoreData> list) {

                dismissLoading();
                // Only the first uploaded item's url is sent to ocrUpdateUserIdCard. The request
                // runs on the io scheduler, and its reply is handled on the main thread.
                if (CollectionUtils.isNotEmpty(list) && list.size() > 0) {
                    ApiUtil.getApiInstance().ocrUpdateUserIdCard(list.get(0).url).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(result -> {
                                // Code 0 counts as success: the user info is reloaded, and only
                                // then does the callback get true and the activity close. A
                                // non-zero code shows the reply's message as a toast.
                                if (result != null && result.getC() == 0) {

                                    UserManager.getInstance().getUserInfoData(new UserManager.UserInfoListener() {
                                        @Override
                                        public void onUserInfo(UserInfo object) {
                                            if (callBack != null) {
                                                callBack.onSuccess(true);
                                            }
                                            finish();
                                        }
                                    });

                                } else {
                                    ToastUtils.showShort(result.getM());
                                }

                            }, throwable -> ToastUtils.showShort(throwable.getMessage()));
                }

            }

            @Override
            public void onProgress(int i, long l, long l1) {

            }

            @Override
            public void onStateChanged(int i, TransferState transferState) {

            }
        });
        // commitsFils receives the current user's uid as a string together with the wrapped files.
        uploadManager.commitsFils(String.valueOf(UserManager.getInstance().getUserInfo().uid), list);
    }


    private void confirm() {
    }
}
