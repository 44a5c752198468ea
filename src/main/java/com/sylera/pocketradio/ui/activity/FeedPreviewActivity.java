/*
 * Shows picked media in a swipeable gallery, lets the user apply a server-listed processing
 * category to the current photo, and then passes the list on to a caller callback or to
 * FeedsEditActivity. Callers enter through the static jumpTo overloads; initData fills the gallery
 * from the "localMedia" extra, asks the presenter for categories, and photoProcessListResult,
 * checkPermission and initCategoryList then build the category bar with a leading entry whose type
 * is null. Picking a category goes through handlePic: compress if needed, look in a per-user disk
 * cache keyed by category id and file MD5, or else load the bitmap with Glide and send it
 * base64-encoded through the presenter, whose handlePhotoResult stores the returned image on the
 * media via LocalMediaExtras. Every step reads mLastDraPosition as the index of the current
 * gallery item. Confirming turns stored results into PNG files on a background thread before
 * handing the list on.
 */
package com.sylera.pocketradio.ui.activity;

import com.sylera.pocketradio.util.LocalMediaExtras;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityFeedpreviewBinding;
import com.sylera.pocketradio.manage.ToCameraCustomDataManager;
import com.sylera.pocketradio.model.param.HandlePhotoBody;
import com.sylera.pocketradio.model.result.FeedImgBannerResult;
import com.sylera.pocketradio.presenter.DynamicContract;
import com.sylera.pocketradio.presenter.DynamicPresenter;
import com.sylera.pocketradio.ui.adapter.FeedCategoryAdapter;
import com.sylera.pocketradio.ui.adapter.FeedPreviewAdapter;
import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.lib.camerax.utils.DensityUtil;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.utils.DateUtils;
import com.luck.picture.lib.utils.MediaUtils;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.luck.picture.lib.utils.SdkVersionUtils;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.event.SelCameraToPicEvent;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.logger.QLogUtil;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.manager.VipInfoManager;
import com.ixrotec.common.manager.VipPermissionManager;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.util.CommonFileUtils;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.DialogUtils;
import com.ixrotec.common.view.yc.gallerybannerlib.GalleryRecyclerView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.OnRenameListener;

/**
 * The presenter is a DynamicPresenter; it reports back through photoProcessListResult with the
 * category list and through handlePhotoResult with a processed image.
 */
public class FeedPreviewActivity extends BaseActivity<DynamicContract.Presenter> implements DynamicContract.View {
    ActivityFeedpreviewBinding binding;
    ArrayList<LocalMedia> localMediaList;
    FeedPreviewAdapter contentAdapter;
    FeedCategoryAdapter categoryAdapter;
    private String emptyStr = "";

    private List<Integer> mList = new ArrayList<>();
    /**
     * Index into contentAdapter of the item shown in the gallery. It stays -1 until
     * analyticalSelectResults sets it to 0, and then follows gallery selection and deletions.
     */
    private int mLastDraPosition = -1;

    /**
     * Static, so the callback outlives this instance until onDestroy clears it. While it is
     * non-null, handlePicToEdits delivers the final list to it instead of opening
     * FeedsEditActivity.
     */
    static CommonCallBack<ArrayList<LocalMedia>> callBack;

    /**
     * Sets the shared callback and always opens the preview, even for a single video. It applies
     * no click throttle and passes no "backStr" extra, so the close button keeps its layout text.
     */
    public static void jumpTo(Context context, ArrayList<LocalMedia> models, CommonCallBack<ArrayList<LocalMedia>> mCallBack) {
        callBack = new WeakReference<>(mCallBack).get();
        Intent intent = new Intent(context, FeedPreviewActivity.class);
        intent.putParcelableArrayListExtra("localMedia", models);
        context.startActivity(intent);
    }

    /**
     * Does nothing when CommonUtils.checkClick rejects the tap. The callback field is left as it
     * is here, so a callback set by the other overload still wins until that activity is
     * destroyed.
     */
    public static void jumpTo(Context context, ArrayList<LocalMedia> models, String backStr) {
        if (!CommonUtils.checkClick()) {
            return;
        }

        // a single video skips the preview and goes straight to the editor
        if (models.size() == 1 && PictureMimeType.isHasVideo(models.get(0).getMimeType())) {
            Intent intent = new Intent(context, FeedsEditActivity.class);
            intent.putParcelableArrayListExtra("localMedia", models);
            context.startActivity(intent);
            return;
        }

        Intent intent = new Intent(context, FeedPreviewActivity.class);
        intent.putExtra("backStr", backStr);
        intent.putParcelableArrayListExtra("localMedia", models);
        context.startActivity(intent);
    }

    @Override
    public DynamicContract.Presenter createPresenter() {
        return new DynamicPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initBinding() {
        binding = ActivityFeedpreviewBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public void initView() {
        // All three buttons route to onClick, which tells them apart by view id.
        binding.ivDel.setOnClickListener(this::onClick);
        binding.ivConfirm.setOnClickListener(this::onClick);
        binding.ivClose.setOnClickListener(this::onClick);
        // holding the compare button shows the processed image on top
        binding.ivCompare.setOnTouchListener((v, event) -> {

            if (v.getId() == R.id.ivCompare) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        if (binding.ivCompareContent.getVisibility() == View.VISIBLE) {
                            binding.ivCompareContent.setVisibility(View.GONE);
                        }
                        break;
                    case MotionEvent.ACTION_DOWN:
                        if (binding.ivCompareContent.getVisibility() == View.GONE) {
                            if (!CollectionUtils.isEmpty(contentAdapter.getData())) {
                                // This check keeps the index below the list size before getItem is
                                // called.
                                if (contentAdapter.getData().size() > mLastDraPosition) {
                                    LocalMedia data = contentAdapter.getItem(mLastDraPosition);
                                    // The overlay appears only for items that have a processed
                                    // result stored by setDbImg. It loads the file at the media's
                                    // available path, not the stored result.
                                    if (!StringUtils.isEmpty(LocalMediaExtras.getDbImg(data))) {
                                        loadCurOldData(data);
                                        binding.ivCompareContent.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                        break;

                }
            }
            return true;
        });
    }

    /**
     * Content URIs are parsed to Uri only when the media is neither cut nor compressed, since the
     * available path is otherwise a file path. When no processed result is stored, nothing loads
     * and the overlay keeps whatever image it showed before.
     */
    private void loadCurOldData(LocalMedia media) {
        if (!StringUtils.isEmpty(LocalMediaExtras.getDbImg(media))) {
            String path = media.getAvailablePath();
            Glide.with(binding.ivCompareContent.getContext())
                    .load(PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path)
                    .centerInside()
                    .placeholder(R.drawable.transparent)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(binding.ivCompareContent);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The content adapter must exist before analyticalSelectResults fills it, and the category
        // adapter before the presenter's list request can answer.
        initRecyclerView();
        if (getIntent().hasExtra("localMedia")) {
            analyticalSelectResults(getIntent().getParcelableArrayListExtra("localMedia"));
        }

        if (getIntent().hasExtra("backStr")) {
            String backStr = getIntent().getStringExtra("backStr");
            binding.ivClose.setText(StringUtils.isEmpty(backStr) ? "\u53d6\u6d88" : backStr);
        }
        initCategoryRecyclerView();

        getPresenter().photoProcessList();

        // The slide offset used by startBottomBtnAnim is a quarter of this width. For example, a
        // 1080 px wide portrait screen gives layout_width 1080 and an offset of 270 px; in
        // landscape it gives 540 and 135 px.
        int deviceWidth = DensityUtil.getScreenWidth(this);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            layout_width = deviceWidth;
        } else {
            layout_width = deviceWidth / 2;
        }
        startBottomBtnAnim();
    }

    private int layout_width;

    /**
     * Both buttons ignore taps until the animation ends, so a click can't land while they are
     * still moving. Close slides in from the right and confirm from the left, both ending at their
     * layout position after 500 ms.
     */
    private void startBottomBtnAnim() {
        binding.ivClose.setClickable(false);
        binding.ivConfirm.setClickable(false);

        ObjectAnimator translationClose = ObjectAnimator.ofFloat(binding.ivClose, "translationX", layout_width / 4, 0);
        ObjectAnimator translationConfirm = ObjectAnimator.ofFloat(binding.ivConfirm, "translationX", -layout_width / 4, 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translationClose, translationConfirm);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.ivClose.setClickable(true);
                binding.ivConfirm.setClickable(true);
            }
        });
        animatorSet.setDuration(500);
        animatorSet.start();
    }

    private void initRecyclerView() {
        contentAdapter = new FeedPreviewAdapter();
        binding.topRecyclerview.setAdapter(contentAdapter);
    }

    private void updateTitle() {
        // The counter is one-based: index 0 of 3 items reads "1/3". With one item or none, both
        // the counter and the delete button are hidden.
        binding.tvCur.setText(String.format("%s/%s", mLastDraPosition + 1, contentAdapter.getData().size()));
        binding.tvCur.setVisibility(contentAdapter.getData().size() <= 1 ? View.GONE : View.VISIBLE);
        binding.ivDel.setVisibility(contentAdapter.getData().size() <= 1 ? View.GONE : View.VISIBLE);
    }

    private void initCategoryRecyclerView() {
        binding.categoryRecy.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        binding.categoryRecy.setNestedScrollingEnabled(false);
        binding.categoryRecy.setHasFixedSize(true);
        binding.categoryRecy.setFocusable(false);
        categoryAdapter = new FeedCategoryAdapter();
        // Child clicks only reach the listener below for view ids registered here.
        categoryAdapter.addChildClickViewIds(R.id.item_root);
        binding.categoryRecy.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            FeedImgBannerResult.ListBean model = categoryAdapter.getItem(position);
            if (view.getId() == R.id.item_root) {
                // The category id is written to the current media before any processing or
                // permission check, so it stays set even when the permission check later answers
                // false.
                LocalMedia localMedia = contentAdapter.getItem(mLastDraPosition);
                LocalMediaExtras.setcId(localMedia, String.valueOf(model.getId()));
                // the entry without a type restores the original image
                if (model.type == null) {
                    // Clearing both the stored base64 result and the custom data path means
                    // handlePicToEdits will neither write nor save an image for this item.
                    LocalMediaExtras.setDbImg(localMedia, "");
                    localMedia.setCustomData("");
                    contentAdapter.notifyDataSetChanged();
                    categoryAdapter.resetSelected();
                    model.isSelected = true;
                    categoryAdapter.notifyItemChanged(position, "selected_change");
                    binding.ivCompare.setVisibility(View.GONE);
                    return;
                }

                // Either branch leaves a loading dialog up until handlePic or the permission
                // callback dismisses it.
                showLoading("");
                // only check the processing permission when there is no cached result
                if (StringUtils.isEmpty(getLocakMediaPath(localMedia)) || StringUtils.isEmpty(getPicCache(String.valueOf(model.id), getLocakMediaPath(localMedia)))) {
                    VipPermissionManager.getInstance().checkPhotoHandleIsCan(new CommonCallBack<Boolean>() {
                        @Override
                        public void onSuccess(Boolean value) {
                            dismissLoading();
                            if (value != null && value) {
                                handlePic(localMedia, model.id);
                                categoryAdapter.resetSelected();
                                model.isSelected = true;
                                categoryAdapter.notifyItemChanged(position, "selected_change");
                            }
                        }
                    });
                } else {
                    handlePic(localMedia, model.id);
                    categoryAdapter.resetSelected();
                    model.isSelected = true;
                    categoryAdapter.notifyItemChanged(position, "selected_change");
                    binding.ivCompare.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The cache lives in a directory named per user id, and its key joins "pic_", the category id
     * and the MD5 of the file at key. For example, category 7 and digest D give "pic_7D". Nothing
     * is stored when the path or the category id is empty.
     */
    private void savePicCache(String dbImg, String cId, String key) {
        if (StringUtils.isEmpty(key)) {
            return;
        }

        if (StringUtils.isEmpty(cId)) {
            return;
        }

        String md5 = FileUtils.getFileMD5ToString(key);
        String dir = String.format("%s%s", "pichandle_history", String.valueOf(UserManager.getInstance().getUserInfo().uid));
        String cacheKey = String.format("%s%s%s", "pic_", cId, md5);
        CacheDiskStaticUtils.put(cacheKey, dbImg, CacheDiskUtils.getInstance(dir));
    }

    /**
     * This must build the directory and key exactly as savePicCache does, or cached results are
     * never found. It returns an empty string on a miss.
     */
    private String getPicCache(String cId, String key) {
        String md5 = FileUtils.getFileMD5ToString(key);
        String dir = String.format("%s%s", "pichandle_history", String.valueOf(UserManager.getInstance().getUserInfo().uid));
        String cacheKey = String.format("%s%s%s", "pic_", cId, md5);
        return CacheDiskStaticUtils.getString(cacheKey, "", CacheDiskUtils.getInstance(dir));
    }

    /**
     * The image is compressed first when it has no compress path, so the cache key and the
     * uploaded bytes both come from the compressed file.
     */
    private void handlePic(LocalMedia media, int id) {
        if (media == null) {
            return;
        }
        showLoading("\u5904\u7406\u4e2d...");

        if (StringUtils.isEmpty(media.getCompressPath())) {
            customCompressListener(media, new CommonCallBack<LocalMedia>() {
                @Override
                public void onSuccess(LocalMedia localMedia) {
                    heanlePicLast(localMedia, id);
                }
            });
        } else {
            heanlePicLast(media, id);
        }
    }

    private String getLocakMediaPath(LocalMedia media) {
        // The path is picked in this order: compress path when compressed, else sandbox path when
        // set, else real path. Cache reads and writes all use this same choice.
        return media.isCompressed() ? media.getCompressPath() : (TextUtils.isEmpty(media.getSandboxPath()) ? media.getRealPath() : media.getSandboxPath());
    }

    private void heanlePicLast(LocalMedia media, int id) {
        // The cache is checked again here because compression may have changed the path used as
        // the key.
        String curKey = getLocakMediaPath(media);
        String cache = getPicCache(String.valueOf(id), curKey);
        if (!StringUtils.isEmpty(cache)) {
            handlePhotoCacheResult(cache);
            return;
        }

        Glide.with(this)
                .asBitmap()
                .load(curKey)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // send the image as base64 to the processing service
                        String base64 = EncodeUtils.base64Encode2String(ImageUtils.bitmap2Bytes(resource));
                        HandlePhotoBody body = new HandlePhotoBody(base64, id);
                        // curKey travels with the request so that handlePhotoResult can cache the
                        // result under the same file path.
                        getPresenter().handlePhoto(body, curKey);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // On a failed load the loading dialog is closed and a toast is shown; no
                        // request is sent.
                        dismissLoading();
                        ToastUtils.showShortToast("\u56fe\u7247\u52a0\u8f7d\u9519\u8bef\uff0c\u8bf7\u91cd\u8bd5");
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }

                });
    }


    /**
     * Compresses one image through Luban and then calls back with the same media object, now
     * updated. Media that already has a compress path is returned at once.
     */
    private void customCompressListener(LocalMedia media, CommonCallBack<LocalMedia> mCompressCallBack) {
        if (StringUtils.isEmpty(media.getCompressPath())) {
            // The queue maps the source path to its media so the engine's key/value callback can
            // find which item finished.
            ConcurrentHashMap<String, LocalMedia> mQueue = new ConcurrentHashMap<>();
            ArrayList<Uri> mCompressData = new ArrayList<>();
            String path = media.getAvailablePath();
            // Only images are queued. For other media the engine gets an empty list.
            if (PictureMimeType.isHasImage(media.getMimeType())) {
                mCompressData.add(PictureMimeType.isContent(path) ? Uri.parse(path) : Uri.fromFile(new File(path)));
                mQueue.put(path, media);
            }
            getCompressFileEngine().onStartCompress(this, mCompressData, new OnKeyValueResultCallbackListener() {
                @Override
                public void onCallback(String srcPath, String compressPath) {
                    // An empty source path from the engine counts as finished without compression.
                    if (TextUtils.isEmpty(srcPath)) {
                        if (mCompressCallBack != null) {
                            mCompressCallBack.onSuccess(media);
                        }
                    } else {
                        LocalMedia queuedMedia = mQueue.get(srcPath);
                        if (queuedMedia != null) {
                            // On Android 10 and above, a compressed file is accepted only inside
                            // app-specific storage ("Android/data/" or "data/user/"), and it also
                            // becomes the sandbox path. Below that, the result is always stored,
                            // and it is marked compressed only when the path is non-empty; a
                            // failure passes null.
                            if (SdkVersionUtils.isQ()) {
                                if (!TextUtils.isEmpty(compressPath) && (compressPath.contains("Android/data/") || compressPath.contains("data/user/"))) {
                                    queuedMedia.setCompressPath(compressPath);
                                    queuedMedia.setCompressed(!TextUtils.isEmpty(compressPath));
                                    queuedMedia.setSandboxPath(queuedMedia.getCompressPath());
                                }
                            } else {
                                queuedMedia.setCompressPath(compressPath);
                                queuedMedia.setCompressed(!TextUtils.isEmpty(compressPath));
                            }
                            mQueue.remove(srcPath);
                        }
                        // The callback fires once the queue is empty, which for a single image is
                        // right after its entry is removed.
                        if (mQueue.size() == 0) {
                            if (mCompressCallBack != null) {
                                mCompressCallBack.onSuccess(media);
                            }
                        }
                    }
                }
            });
        } else {
            if (mCompressCallBack != null) {
                mCompressCallBack.onSuccess(media);
            }
        }
    }

    /**
     * A new engine is built for each compression; it holds no state.
     */
    private ImageFileCompressEngine getCompressFileEngine() {
        return new ImageFileCompressEngine();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.ivClose) {
            onBackPressed();
        } else if (viewId == R.id.ivDel) {

            // With one item left there is nothing to delete; the button is hidden in that case
            // anyway.
            if (contentAdapter.getItemCount() <= 1) {
                return;
            }

            DialogUtils.generalDialogCommon(this, "\u786e\u8ba4\u79fb\u9664\u8fd9\u5f20\u7167\u7247\u5417\uff1f", "\u63d0\u793a", "\u786e\u8ba4", "\u53d6\u6d88",
                    new DialogUtils.OnCancleOrOkClickListener() {
                        @Override
                        public void onOkClick(String str) {
                            updateDel();
                        }
                    });

        } else if (viewId == R.id.ivConfirm) {
            handlePicToEdits();
        }
    }


    @Override
    public void onBackPressed() {
        // The selection held by the picture selector is cleared before the screen closes, so
        // reopening the picker starts empty.
        SelectorProviders.getInstance().getSelectorConfig().selectedResult.clear();
        super.onBackPressed();

        // return to the screen the pictures were picked from
        if (ToCameraCustomDataManager.getInstance().getFromTypeMarker() == ToCameraCustomDataManager.FROMTYPE_CAMERA) {
            ToCameraCustomDataManager.getInstance().mainToCommonCamera();
        } else if (ToCameraCustomDataManager.getInstance().getFromTypeMarker() == ToCameraCustomDataManager.FROMTYPE_GALLERY) {
            ToCameraCustomDataManager.getInstance().mainToCommonGallery();
        } else if (ToCameraCustomDataManager.getInstance().getFromTypeMarker() == ToCameraCustomDataManager.FROMTYPE_FEED_CAMERA) {
            // nothing to reopen for the feed camera
        }
    }


    private void handlePicToEdits() {
        showLoading("\u8bf7\u7a0d\u540e...");
        // This is the adapter's own list, so setting custom data on its items below changes what
        // the adapter holds.
        localMediaList = (ArrayList<LocalMedia>) contentAdapter.getData();
        // The work runs on a single background thread after a 500 ms delay, while the loading
        // dialog shows.
        ThreadUtils.executeBySingleWithDelay(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                for (int i = 0; i < localMediaList.size(); i++) {
                    LocalMedia localMedia = localMediaList.get(i);
                    // write processed base64 images to cache files
                    if (!StringUtils.isEmpty(LocalMediaExtras.getDbImg(localMedia))) {
                        // Each stored base64 result is decoded and written as a PNG to a cache
                        // file named from the current milliseconds and the item index, such as
                        // "<millis>_2" for the third item. Its path then moves into custom data,
                        // and the base64 string is dropped.
                        byte[] bytes = EncodeUtils.base64Decode(LocalMediaExtras.getDbImg(localMedia));
                        long time = System.currentTimeMillis();
                        String newFilePath = CommonFileUtils.createImageCacheFilePath(FeedPreviewActivity.this,
                                String.format("%s%s%s", time, "_", i));
                        ImageUtils.save(ImageUtils.bytes2Bitmap(bytes), newFilePath, Bitmap.CompressFormat.PNG);
                        localMedia.setCustomData(newFilePath);
                        LocalMediaExtras.setDbImg(localMedia, "");
                    }

                    // also save processed images to the album
                    if (!StringUtils.isEmpty(localMedia.getCustomData())) {
                        ImageUtils.save2Album(ImageUtils.getBitmap(localMedia.getCustomData()), Bitmap.CompressFormat.PNG);
                        LocalMediaExtras.setDbImg(localMedia, "");
                    }
                }
                return "";
            }

            @Override
            public void onSuccess(String result) {
                // The end-of-selection event is posted before the result is handed on.
                EventBus.getDefault().post(SelCameraToPicEvent.SEL_PIC_END);
                dismissLoading();
                if (callBack != null) {
                    callBack.onSuccess(localMediaList);
                } else {
                    Intent intent = new Intent(FeedPreviewActivity.this, FeedsEditActivity.class);
                    intent.putParcelableArrayListExtra("localMedia", localMediaList);
                    startActivity(intent);
                }

                // The from-type marker is reset after finishing, so onBackPressed logic on a later
                // screen won't reopen the camera or gallery for this flow.
                finish();
                ToCameraCustomDataManager.getInstance().setFromData(ToCameraCustomDataManager.FROMTYPE_NONE);
            }
        }, 500, TimeUnit.MILLISECONDS);
    }

    /**
     * Picks the index to show after deleting the current item, removes that item, and refreshes
     * the overlay and title.
     */
    private void updateDel() {
        int newPosition;

        // For example, with 3 items and position 2 (the last), the new position is 1.
        if (mLastDraPosition + 1 == contentAdapter.getItemCount()) {
            // removing the last item selects the previous one
            newPosition = mLastDraPosition - 1;
        } else {
            // Position 0 stays 0, and a middle position such as 1 of 3 stays 1, which after
            // removal holds the item that followed.
            if (mLastDraPosition == 0 || mLastDraPosition + 1 >= contentAdapter.getItemCount()) {
                newPosition = 0;
            } else {
                newPosition = mLastDraPosition;
            }
        }

        if (mLastDraPosition < contentAdapter.getItemCount()) {
            contentAdapter.remove(mLastDraPosition);
        }

        mLastDraPosition = newPosition;
        loadCurOldData(contentAdapter.getItem(newPosition));
        updateTitle();
        if (contentAdapter.getItemCount() <= 1) {
            // updateTitle has already set the button to GONE for one item; INVISIBLE here keeps
            // its layout space.
            binding.ivDel.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void photoProcessListResult(boolean success, FeedImgBannerResult bannerResult) {
        // Nothing happens when the request failed or returned no categories, so the category bar
        // stays empty.
        if (success && bannerResult != null && !CollectionUtils.isEmpty(bannerResult.list)) {
            showVipTips();
            checkPermission(bannerResult);
        }
    }

    private void checkPermission(FeedImgBannerResult bannerResult) {
        showLoading("");
        // This is the check without UI. A null answer also leaves the category bar unbuilt, though
        // the loading dialog is closed.
        VipPermissionManager.getInstance().checkPhotoHandleIsCanNoUi(new CommonCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean value) {
                dismissLoading();
                if (value != null) {
                    initCategoryList(bannerResult, value);
                }
            }
        });
    }

    /**
     * Builds the bar with a leading entry whose type is null, named by a fixed string. It also
     * decides what starts selected from the category preselected in ToCameraCustomDataManager and
     * from the permission answer.
     */
    private void initCategoryList(FeedImgBannerResult bannerResult, Boolean isVip) {
        if (isVip == null) {
            isVip = false;
        }

        // category preselected before coming to this screen
        FeedImgBannerResult.ListBean defaultModel = ToCameraCustomDataManager.getInstance().getData();
        // With no preselection, or without permission, the leading entry is selected and the
        // preselection is ignored.
        if (defaultModel == null) {
            FeedImgBannerResult.ListBean clearModel = new FeedImgBannerResult.ListBean();
            clearModel.type = null;
            clearModel.isSelected = true;
            clearModel.name = "\u539f\u56fe";
            bannerResult.list.add(0, clearModel);

        } else {
            if (!isVip) {
                FeedImgBannerResult.ListBean clearModel = new FeedImgBannerResult.ListBean();
                clearModel.type = null;
                clearModel.isSelected = true;
                clearModel.name = "\u539f\u56fe";
                bannerResult.list.add(0, clearModel);

            } else {
                boolean isHasSadmeCId = false;
                int cId = 0;
                // Ids are compared as strings. Every matching entry is marked selected, and cId
                // keeps the id of the last match.
                for (int i = 0; i < bannerResult.list.size(); i++) {
                    FeedImgBannerResult.ListBean model = bannerResult.list.get(i);
                    if (StringUtils.equals(String.valueOf(model.getId()), String.valueOf(defaultModel.id))) {
                        cId = model.getId();
                        model.isSelected = true;
                        isHasSadmeCId = true;
                    }
                }
                FeedImgBannerResult.ListBean clearModel = new FeedImgBannerResult.ListBean();
                clearModel.type = null;
                // The leading entry starts selected only when no entry matched the preselected id.
                clearModel.isSelected = !isHasSadmeCId;
                clearModel.name = "\u539f\u56fe";
                bannerResult.list.add(0, clearModel);

                // apply the preselected category to the current image
                if (isHasSadmeCId) {
                    if (contentAdapter != null) {
                        LocalMedia localMedia = contentAdapter.getItem(mLastDraPosition);
                        LocalMediaExtras.setcId(localMedia, String.valueOf(cId));
                        boolean finalIsVip = isVip;
                        int finalCId = cId;
                        if (finalIsVip) {
                            ThreadUtils.getMainHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    handlePic(localMedia, finalCId);
                                }
                            }, 500);

                        }
                    }
                }
            }
        }

        // This must come after the leading entry is inserted, so adapter position 0 is that entry.
        categoryAdapter.setList(bannerResult.list);


        // When a preselection existed, the UI permission check runs and its callback only closes
        // the loading dialog.
        if (defaultModel != null) {
            VipPermissionManager.getInstance().checkPhotoHandleIsCan(new CommonCallBack<Boolean>() {
                @Override
                public void onSuccess(Boolean value) {
                    dismissLoading();
                }
            });
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the shared callback means a later jumpTo without a callback opens
        // FeedsEditActivity instead of calling a stale callback.
        callBack = null;
    }

    @Override
    protected void initImmersionBar() {
        // Dark status bar icons, with flTop pushed below the status bar.
        ImmersionBar.with(this).statusBarDarkFont(true).titleBarMarginTop(R.id.flTop).init();
    }

    /**
     * Fills in missing sizes, logs the selected media and shows them in the gallery.
     *
     * @param result selected media
     */
    private void analyticalSelectResults(ArrayList<LocalMedia> result) {
        for (LocalMedia media : result) {
            // Width and height are read from the real path only when either is zero, as image or
            // video size depending on the MIME type.
            if (media.getWidth() == 0 || media.getHeight() == 0) {
                boolean isHasVideo = PictureMimeType.isHasVideo(media.getMimeType());
                if (PictureMimeType.isHasImage(media.getMimeType())) {
                    MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(this, media.getRealPath());
                    media.setWidth(imageExtraInfo.getWidth());
                    media.setHeight(imageExtraInfo.getHeight());
                } else if (isHasVideo) {
                    MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(this, media.getRealPath());
                    media.setWidth(videoExtraInfo.getWidth());
                    media.setHeight(videoExtraInfo.getHeight());
                }
            }
            d("\u6587\u4ef6\u540d: " + media.getFileName());
            d("\u662f\u5426\u538b\u7f29:" + media.isCompressed());
            d("\u538b\u7f29:" + media.getCompressPath());
            d("\u521d\u59cb\u8def\u5f84:" + media.getPath());
            d("\u7edd\u5bf9\u8def\u5f84:" + media.getRealPath());
            d("\u662f\u5426\u88c1\u526a:" + media.isCut());
            d("\u88c1\u526a\u8def\u5f84:" + media.getCutPath());
            d("\u662f\u5426\u5f00\u542f\u539f\u56fe:" + media.isOriginal());
            d("\u539f\u56fe\u8def\u5f84:" + media.getOriginalPath());
            d("\u6c99\u76d2\u8def\u5f84:" + media.getSandboxPath());
            d("\u6c34\u5370\u8def\u5f84:" + media.getWatermarkPath());
            d("\u89c6\u9891\u7f29\u7565\u56fe:" + media.getVideoThumbnailPath());
            d("\u539f\u59cb\u5bbd\u9ad8: " + media.getWidth() + "x" + media.getHeight());
            d("\u88c1\u526a\u5bbd\u9ad8: " + media.getCropImageWidth() + "x" + media.getCropImageHeight());
            d("\u6587\u4ef6\u5927\u5c0f: " + PictureFileUtils.formatAccurateUnitFileSize(media.getSize()));
            d("\u6587\u4ef6\u65f6\u957f: " + media.getDuration());
        }

        contentAdapter.setList(result);
        // The gallery starts on item 0, reports selection only after a fling settles, and is sized
        // to the list before setUp.
        binding.topRecyclerview.setFlingSpeed(8000)
                .setDataAdapter(contentAdapter)
                .setSelectedPosition(0)
                .setCallbackInFling(false)
                .setOnItemSelectedListener(new GalleryRecyclerView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(RecyclerView recyclerView, View item, int position) {
                        // The index comes from the gallery's current item, while the media below
                        // is read by the callback's position argument.
                        mLastDraPosition = binding.topRecyclerview.getCurrentItem();
                        updateTitle();

                        QLogUtil.logD("onItemSelected-----", position + ",," + mLastDraPosition);
                        LocalMedia localMedia = contentAdapter.getItem(position);
                        // The category bar and compare button follow the cId stored on the newly
                        // shown item. An item without one shows no compare button.
                        categoryAdapter.setSelected(LocalMediaExtras.getcId(localMedia));
                        loadCurOldData(localMedia);
                        if (StringUtils.isEmpty(LocalMediaExtras.getcId(localMedia))) {
                            binding.ivCompare.setVisibility(View.GONE);
                        } else {
                            binding.ivCompare.setVisibility(View.VISIBLE);
                        }
                    }
                })
                .setSize(contentAdapter.getData().size())
                .setUp();
        // The index and title are set directly, so they are valid whether or not setUp reports a
        // selection.
        mLastDraPosition = 0;
        updateTitle();
        contentAdapter.notifyDataSetChanged();
    }


    @Override
    public void handlePhotoResult(boolean success, String dbImg, String key, String cId, String errormsg) {
        dismissLoading();
        if (success) {
            if (!StringUtils.isEmpty(dbImg)) {
                binding.ivCompare.setVisibility(View.VISIBLE);
                // This sync runs after each processed image that the server returned.
                VipPermissionManager.getInstance().syncDataPhoto();
                LocalMediaExtras.setDbImg(contentAdapter.getItem(mLastDraPosition), dbImg);
                contentAdapter.notifyDataSetChanged();
                savePicCache(dbImg, cId, key);
                loadCurOldData(contentAdapter.getItem(mLastDraPosition));
            }
        } else {
            binding.ivCompare.setVisibility(View.GONE);
            ToastUtils.showShortToast("" + errormsg);
        }
    }

    /**
     * Applies a result found in the disk cache the same way as a server result, but writes no
     * cache entry and leaves the overlay untouched.
     */
    public void handlePhotoCacheResult(String dbImg) {
        dismissLoading();
        if (!StringUtils.isEmpty(dbImg)) {
            VipPermissionManager.getInstance().syncDataPhoto();
            LocalMediaExtras.setDbImg(contentAdapter.getItem(mLastDraPosition), dbImg);
            binding.ivCompare.setVisibility(View.VISIBLE);
            contentAdapter.notifyDataSetChanged();
        }
    }

    private void showVipTips() {
        // Shown only to non-VIP users who haven't yet seen it. The flag is written when the
        // 3-second timer fires, so leaving the screen sooner lets the tip show again next time.
        if (!VipInfoManager.getInstance().isVip() && !SPUtils.getInstance().getBoolean("cameraPicGuide", false)) {
            binding.ivShowBuyVip.setVisibility(View.VISIBLE);

            ThreadUtils.getMainHandler().postDelayed(() -> {
                SPUtils.getInstance().put("cameraPicGuide", true);
                binding.ivShowBuyVip.setVisibility(View.GONE);
            }, 3000);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are reported under the same simple class name, so onResume and
        // onPause pair up.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_feedpreview;
    }


    /**
     * Luban-based compression. Results and failures are reported per source path through
     * OnKeyValueResultCallbackListener.
     */
    private static class ImageFileCompressEngine implements CompressFileEngine {

        @Override
        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
            // ignoreBy(100) is Luban's size threshold in kilobytes; files smaller than that are
            // not compressed.
            Luban.with(context).load(source).ignoreBy(100)
                    .setRenameListener(new OnRenameListener() {
                        @Override
                        public String rename(String filePath) {
                            // The new name is "CMP_" plus a generated name plus the text after the
                            // last dot in the path, or ".jpg" when there is no dot. For example,
                            // "/a/photo.png" becomes a CMP_ name ending in ".png".
                            int indexOf = filePath.lastIndexOf(".");
                            String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
                            return DateUtils.getCreateFileName("CMP_") + postfix;
                        }
                    }).filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // && binds before ||, so this is true for any path not detected as a
                            // GIF URL. A GIF path passes only when it is also an image URL and not
                            // http.
                            return PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)
                                    || !PictureMimeType.isUrlHasGif(path);
                        }
                    }).setCompressListener(new OnNewCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(String source, File compressFile) {
                            if (call != null) {
                                call.onCallback(source, compressFile.getAbsolutePath());
                            }
                        }

                        @Override
                        public void onError(String source, Throwable e) {
                            if (call != null) {
                                // A null compressed path makes customCompressListener leave the
                                // media marked as not compressed.
                                call.onCallback(source, null);
                            }
                        }
                    }).launch();
        }
    }
}
