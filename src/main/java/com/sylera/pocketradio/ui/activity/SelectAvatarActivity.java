/*
 * Lets the user take a photo in an inline camera preview or pick one from the gallery, checks it
 * for a face, then uploads it and saves the returned URL as the user's avatar. A captured or
 * picked path goes through processCapturedPhoto, which compresses the image and runs face
 * detection on an IO thread, then switches the screen to the after-photo state. Confirm is enabled
 * only if a face was found. Confirm uploads through UploadManager; on full success the URL is
 * written into the cached user info, an update event is posted and the presenter is asked to save
 * it, and its callbacks refresh user info and close the screen. avatarPath and mUploadFailed are
 * shared by these callbacks across threads.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivitySelectAvatarBinding;
import com.sylera.pocketradio.presenter.SelectAvatarContract;
import com.sylera.pocketradio.presenter.SelectAvatarPresenter;
import com.sylera.pocketradio.ui.widget.AvatarCameraView;
import com.sylera.pocketradio.util.FaceDetectUtils;
import com.sylera.pocketradio.util.PictureSelectorUtilsKt;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.TransferState;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.Constants;
import com.ixrotec.common.bean.ImageParam;
import com.ixrotec.common.bean.UserInfo;
import com.ixrotec.common.cos.MediaStoreData;
import com.ixrotec.common.cos.UploadManager;
import com.ixrotec.common.event.UserInfoUpdateEvent;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.toast.ToastHelper;
import com.ixrotec.common.util.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectAvatarActivity extends BaseActivity<SelectAvatarContract.Presenter> implements
        SelectAvatarContract.View, View.OnClickListener {
    /**
     * Intent extra key; when true, the back action sends the task to the background and finishes
     * the affinity instead of returning to a previous screen.
     */
    private static final String EXTRA_FROM_MAIN = "fromMainActivity";

    /**
     * Starts the screen with fromMainActivity false, so back behaves as a normal back press.
     */
    public static void actionStart(Context context) {
        actionStart(context, false);
    }

    public static void actionStart(Context context, boolean fromMainActivity) {
        Intent intent = new Intent(context, SelectAvatarActivity.class);
        intent.putExtra(EXTRA_FROM_MAIN, fromMainActivity);
        context.startActivity(intent);
    }

    ActivitySelectAvatarBinding binding;
    /**
     * Path of the current photo; it is replaced by the compressed copy when compression succeeds.
     * It stays empty until a photo is captured or picked, and Confirm refuses to upload while it
     * is empty.
     */
    private String avatarPath = "";
    /**
     * True while the captured-photo state is shown, false after showInitialState.
     */
    private boolean hasAvatar = false;
    private boolean mFromMainActivity;
    /**
     * Set by any task's onFail and reset at the start of each upload, so a single failed task
     * makes onAllSuccess reject the whole result.
     */
    private boolean mUploadFailed = false;

    /**
     * Gallery result handler; the work is posted to the main handler because it touches views.
     * Only the first selected item is used, and an empty or null result does nothing.
     */
    private OnResultCallbackListener<LocalMedia> avatarResultCallback = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            ThreadUtils.getMainHandler().post(() -> {
                if (result != null && result.size() > 0) {
                    String path = result.get(0).getCompressPath();
                    // The compressed path is empty when the selector produced no compressed copy,
                    // so the original path is used instead.
                    if (TextUtils.isEmpty(path)) {
                        path = result.get(0).getPath();
                    }
                    processCapturedPhoto(path);
                }
            });
        }

        @Override
        public void onCancel() {
        }
    };

    @Override
    public SelectAvatarContract.Presenter createPresenter() {
        return new SelectAvatarPresenter();
    }

    @Override
    public void initBinding() {
        binding = ActivitySelectAvatarBinding.inflate(LayoutInflater.from(this));
        // Hands the same binding to the base class field.
        baseBinding = binding;
    }

    @Override
    public void initView() {
        binding.relTitlenew.tvLeft.setOnClickListener(this);
        if (binding.relTitlenew.tvLeft.getVisibility() == View.VISIBLE) {
            binding.relTitlenew.tvLeft.setText("");
            binding.relTitlenew.tvTitle.setText("");
        } else {
            binding.relTitlenew.tvTitle.setText("");
            binding.relTitlenew.tvLeft.setText("");
        }

        // Placeholder click → open camera preview
        binding.linAvatarPlaceholder.setOnClickListener(this);
        // Captured photo click → back to preview
        binding.ivAvatar.setOnClickListener(this);
        // Initial state: click placeholder to open camera
        binding.ivCameraIcon.setOnClickListener(this);

        // Initial buttons click
        binding.tvUpload.setOnClickListener(this);
        binding.tvCamera.setOnClickListener(this);
        binding.tvFlip.setOnClickListener(this);

        // After-photo buttons click
        binding.tvRetake.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);

        // Called last, after every listener is attached, so the permission prompt or camera
        // preview starts with a fully wired screen.
        showInitialState();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBarMarginTop(R.id.rel_titlenew)
                .init();
    }

    @Override
    public void initData(Bundle savedInstanseBundle) {
        overridePendingTransition(0, 0);
        // Defaults to false when the extra is absent, for example when the screen was started
        // without actionStart.
        mFromMainActivity = getIntent().getBooleanExtra(EXTRA_FROM_MAIN, false);
    }

    /**
     * Resets to the placeholder with the upload, camera and flip buttons, then requests the camera
     * preview (asking for permission if needed).
     */
    private void showInitialState() {
        hasAvatar = false;
        binding.linAvatarPlaceholder.setVisibility(View.VISIBLE);
        binding.ivAvatar.setVisibility(View.GONE);
        binding.tvError.setVisibility(View.GONE);
        binding.tvSuccess.setVisibility(View.GONE);
        binding.linButtonsInitial.setVisibility(View.VISIBLE);
        binding.linButtonsAfterPhoto.setVisibility(View.GONE);
        ensureCameraAndPreview();
    }

    /**
     * Shows the captured photo with retake and confirm buttons. When success is false, Confirm is
     * disabled and drawn at half opacity and the error text replaces the success text.
     */
    private void showAvatarState(boolean success) {
        hasAvatar = true;
        binding.linAvatarPlaceholder.setVisibility(View.GONE);
        binding.ivAvatar.setVisibility(View.VISIBLE);
        binding.linButtonsInitial.setVisibility(View.GONE);
        binding.linButtonsAfterPhoto.setVisibility(View.VISIBLE);
        binding.tvRetake.setClickable(true);
        binding.tvConfirm.setClickable(success);
        binding.tvConfirm.setEnabled(success);
        binding.tvConfirm.setAlpha(success ? 1.0f : 0.5f);
        if (success) {
            binding.tvError.setVisibility(View.GONE);
            binding.tvSuccess.setVisibility(View.VISIBLE);
        } else {
            binding.tvError.setVisibility(View.VISIBLE);
            binding.tvSuccess.setVisibility(View.GONE);
        }
    }

    // ==================== Camera ====================

    private void ensureCameraAndPreview() {
        // With permission already granted the preview starts at once; otherwise the rationale
        // dialog runs and a denial falls back to the camera icon. Both callbacks hop to the UI
        // thread because they change views.
        if (PermissionUtils.isGranted(Constants.PREMISSIONS_CAMERA_NEW)) {
            startPreview();
        } else {
            CommonUtils.checkPermission(Constants.PREMISSIONS_CAMERA_NEW, "相机权限使用说明", "用于录制视频、录制声音、视频通话场景", new CommonCallBack() {
                @Override
                public void onSuccess(Object data) {
                    runOnUiThread(() -> startPreview());
                }

                @Override
                public void onError(int errCode, String errMsg) {
                    runOnUiThread(() -> showPlaceholder());
                }
            });
        }
    }

    private void startPreview() {
        // Show preview
        binding.ivCameraIcon.setVisibility(View.GONE);
        binding.avatarCameraView.setVisibility(View.VISIBLE);
        binding.avatarCameraView.startCamera(this);
    }

    private void showPlaceholder() {
        binding.avatarCameraView.setVisibility(View.GONE);
        binding.ivCameraIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Capture only works while the preview is running. Otherwise the user is told and the
     * permission and preview flow runs again, so a later tap can capture.
     */
    private void doInlineCapture() {
        if (binding.avatarCameraView != null && binding.avatarCameraView.isPreviewing()) {
            binding.avatarCameraView.capture(new AvatarCameraView.CaptureCallback() {
                @Override
                public void onSuccess(String filePath) {
                    processCapturedPhoto(filePath);
                }

                @Override
                public void onError(String msg) {
                    ToastHelper.getInstance().showToast("拍摄失败，请重试");
                }
            });
        } else {
            showToast("请先开启相机权限");
            ensureCameraAndPreview();
        }
    }

    /**
     * The raw photo is shown at once with Glide under a loading dialog. The background task then
     * compresses it and runs face detection on whichever path results.
     */
    private void processCapturedPhoto(String photoPath) {
        avatarPath = photoPath;
        // Hide preview and placeholder, show captured photo with loading overlay
        binding.avatarCameraView.setVisibility(View.INVISIBLE);
        binding.linAvatarPlaceholder.setVisibility(View.GONE);
        binding.ivCameraIcon.setVisibility(View.GONE);
        binding.ivAvatar.setVisibility(View.VISIBLE);
        Glide.with(this).load(avatarPath).into(binding.ivAvatar);
        showLoading("");
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() {
                String compressPath = compressImage(avatarPath);
                if (!TextUtils.isEmpty(compressPath)) {
                    // avatarPath is reassigned on the IO thread and read later on the UI thread,
                    // so face detection, the Confirm check and the upload all use the compressed
                    // file when one was written.
                    avatarPath = compressPath;
                }
                return FaceDetectUtils.containsFace(avatarPath);
            }

            @Override
            public void onSuccess(Boolean result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        // When a face is found, the file is also decoded to confirm it is
                        // readable. The success state appears only if decoding works, after a 1000
                        // ms delay posted through the title's left view.
                        if (result) {
                            Bitmap data = ImageUtils.getBitmap(avatarPath);
                            if (data != null) {
                                binding.relTitlenew.tvLeft.postDelayed(() -> showAvatarState(true), 1000);
                            }
                        } else {
                            showAvatarState(false);
                            ToastHelper.getInstance().showToast("未拍摄到人脸，请重新拍照");
                        }
                    }
                });
            }

            // An exception during compression or detection is treated the same as finding no face.
            @Override
            public void onFail(Throwable t) {
                runOnUiThread(() -> {
                    dismissLoading();
                    showAvatarState(false);
                    ToastHelper.getInstance().showToast("未拍摄到人脸，请重新拍照");
                });
            }
        });
    }

    /**
     * Writes a JPEG copy at quality 80, sample-size reduced toward 1080×1080, into the cache
     * directory and returns its path. The name carries currentTimeMillis, so each call creates a
     * new file. An empty path, an undecodable file, a null result or any exception returns the
     * input path, so the caller keeps the original.
     */
    private String compressImage(String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            return imagePath;
        }
        Bitmap source = null;
        Bitmap compressed = null;
        FileOutputStream fos = null;
        try {
            source = ImageUtils.getBitmap(imagePath);
            if (source == null) {
                return imagePath;
            }
            int maxSize = 1080;
            compressed = ImageUtils.compressBySampleSize(source, maxSize, maxSize);
            if (compressed == null) {
                return imagePath;
            }
            File cacheFile = new File(getCacheDir(), "avatar_compressed_" + System.currentTimeMillis() + ".jpg");
            fos = new FileOutputStream(cacheFile);
            compressed.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            return cacheFile.getAbsolutePath();
        } catch (Exception e) {
            return imagePath;
        } finally {
            if (fos != null) {
                try { fos.close(); } catch (Exception ignored) {}
            }
            // The compressed bitmap may be the same object as the source, so it is recycled only
            // when distinct. Both bitmaps are recycled here because only the file path is
            // returned.
            if (compressed != null && compressed != source && !compressed.isRecycled()) {
                compressed.recycle();
            }
            if (source != null && !source.isRecycled()) {
                source.recycle();
            }
        }
    }

    /**
     * Returns to the preview layout without prompting for permission; without permission only the
     * camera icon shows. avatarPath keeps the previous photo until the next capture or pick.
     */
    private void backToPreview() {
        binding.ivAvatar.setVisibility(View.GONE);
        binding.linButtonsAfterPhoto.setVisibility(View.GONE);
        binding.linButtonsInitial.setVisibility(View.VISIBLE);
        binding.ivCameraIcon.setVisibility(View.GONE);
        binding.linAvatarPlaceholder.setVisibility(View.VISIBLE);
        // Restart preview when camera permission is granted
        if (PermissionUtils.isGranted(Constants.PREMISSIONS_CAMERA_NEW)) {
            binding.avatarCameraView.setVisibility(View.VISIBLE);
            binding.avatarCameraView.startCamera(this);
        } else {
            showPlaceholder();
        }
    }

    // ==================== Gallery ====================

    private void doSelectFromGallery() {
        // Requests storage permission with a rationale; denial is ignored and the gallery simply
        // does not open.
        CommonUtils.checkPermission(
                Constants.getWRPermissionsArr(),
                "相册权限使用说明",
                "用于选择照片、视频场景",
                new CommonCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        runOnUiThread(() -> toGallery());
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                    }
                }
        );
    }

    private void toGallery() {
        // Opens the album picker through the Kotlin helper; the chosen image arrives in
        // avatarResultCallback.
        PictureSelectorUtilsKt.captureFromAlbum(this, 1f, 1f, avatarResultCallback);
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped whenever CommonUtils.checkClick returns false.
        if (!CommonUtils.checkClick()) {
            return;
        }
        if (v.getId() == R.id.tvLeft) {
            onBackPressed();
        } else if (v.getId() == R.id.linAvatarPlaceholder || v.getId() == R.id.ivCameraIcon) {
            // Only start preview when it's not already active
            if (binding.avatarCameraView.getVisibility() != View.VISIBLE) {
                ensureCameraAndPreview();
            }
        } else if (v.getId() == R.id.ivAvatar) {
            backToPreview();
        } else if (v.getId() == R.id.tvUpload) {
            doSelectFromGallery();
        } else if (v.getId() == R.id.tvCamera) {
            doInlineCapture();
        } else if (v.getId() == R.id.tvFlip) {
            binding.avatarCameraView.switchCamera();
        } else if (v.getId() == R.id.tvRetake) {
            backToPreview();
        } else if (v.getId() == R.id.tvConfirm) {
            // Guards against confirming before any photo has been captured or picked.
            if (TextUtils.isEmpty(avatarPath)) {
                showToast("请先选择头像");
                return;
            }
            uploadAvatar();
        }
    }

    @Override
    public void onBackPressed() {
        if (mFromMainActivity) {
            // The task goes to the background, and finishAffinity closes this activity and those
            // below it with the same affinity, so back never lands on an earlier screen.
            moveTaskToBack(true);
            finishAffinity();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The camera is released after the base teardown; the null checks cover a destroy that
        // happens before binding was inflated.
        if (binding != null && binding.avatarCameraView != null) {
            binding.avatarCameraView.release();
        }
    }

    // ==================== Upload ====================

    private void uploadAvatar() {
        // Cleared before every attempt so a failure from an earlier upload cannot reject this one.
        mUploadFailed = false;
        showLoading("上传中...");
        // getSize gives width and height, joined as "width*height"; a 1080 by 810 photo gives
        // "1080*810".
        int[] avatarSize = ImageUtils.getSize(avatarPath);
        String size = avatarSize[0] + "*" + avatarSize[1];
        ArrayList<ImageParam> image = new ArrayList<>();
        image.add(new ImageParam(avatarPath, size));
        // Each image path is wrapped as MediaStoreData; here the list always holds exactly one
        // entry.
        ArrayList<MediaStoreData> mList = new ArrayList<>();
        for (ImageParam item : image) {
            mList.add(new MediaStoreData(item.getImgUrl()));
        }

        // The listener is attached before commitsFils starts the transfer, so no callback is
        // missed.
        UploadManager uploadManage = UploadManager.createUploadManage();
        uploadManage.initUpload(getApplicationContext());
        uploadManage.setUpLoadListener(new UploadManager.UpLoadListener() {
            @Override
            public void onSuccess(int taskId, CosXmlRequest request, CosXmlResult result, MediaStoreData resultData) {
            }

            @Override
            public void onAllSuccess(List<MediaStoreData> resultDatas) {
                // Posted to the main handler because it updates views and user state. deleteOnExit
                // only marks the files for removal when the process exits.
                ThreadUtils.getMainHandler().post(() -> {
                    try {
                        if (resultDatas != null) {
                            for (MediaStoreData mediaStoreData : resultDatas) {
                                File file = new File(mediaStoreData.data);
                                if (file.exists()) {
                                    file.deleteOnExit();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Success requires that no task failed and that the first result has a
                    // non-empty URL; anything else dismisses loading and asks the user to retry.
                    if (!mUploadFailed && resultDatas != null && !resultDatas.isEmpty() && !TextUtils.isEmpty(resultDatas.get(0).url)) {
                        String url = resultDatas.get(0).url;
                        UserInfo userInfo = UserManager.getInstance().getUserInfo();
                        userInfo.avatar = url;
                        UserManager.getInstance().setUserInfo(userInfo);
                        EventBus.getDefault().post(UserInfoUpdateEvent.MSGUPDATE);
                        // Loading stays visible until the presenter reports through
                        // onAvatarUpdateSuccess or onAvatarUpdateFailed.
                        getPresenter().updateAvatar(url);
                    } else {
                        dismissLoading();
                        showToast("头像上传失败，请重试");
                    }
                });
            }

            @Override
            public void onProgress(int taskId, long progress, long max) {
            }

            @Override
            public void onFail(int taskId, CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                mUploadFailed = true;
            }

            @Override
            public void onStateChanged(int taskId, TransferState state) {
            }
        });
        // The user's uid, as a string, is passed with the file list.
        uploadManage.commitsFils(String.valueOf(UserManager.getInstance().getUserInfo().uid), mList);
    }

    /**
     * After the server accepts the avatar, user info is fetched again. The screen closes only when
     * that fetch returns non-null; otherwise it stays open with a failure toast.
     */
    @Override
    public void onAvatarUpdateSuccess() {
        UserManager.getInstance().getUserInfoData(new UserManager.UserInfoListener() {
            @Override
            public void onUserInfo(UserInfo userInfo) {
                dismissLoading();
                if (userInfo != null) {
                    showToast("头像设置成功");
                    finish();
                } else {
                    showToast("头像设置失败请重试");
                }
            }
        });
    }

    @Override
    public void onAvatarUpdateFailed(String msg) {
        dismissLoading();
        showToast(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_avatar;
    }

    @Override
    public void onAvatarUploadSuccess() {
    }
}
