/*
 * Previews the first item of a picked media list as a full-screen video and, on confirm, hands the
 * whole list onward. The static jumpTo launchers put the list, and optionally a close-button
 * label, into the intent. initData parses the list, fills in missing dimensions, picks a playback
 * path, starts the video view and then slides the two bottom buttons in. Confirm either gives the
 * list to the static callback stored by one launcher or opens FeedsEditActivity with it, while
 * close routes back according to the source marker held by ToCameraCustomDataManager.
 */
package com.sylera.pocketradio.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityFeedvideopreviewBinding;
import com.sylera.pocketradio.manage.ToCameraCustomDataManager;
import com.sylera.pocketradio.model.bean.VideoBaseRes;
import com.sylera.pocketradio.model.result.FeedImgBannerResult;
import com.sylera.pocketradio.presenter.DynamicContract;
import com.sylera.pocketradio.presenter.DynamicPresenter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.lib.camerax.utils.DensityUtil;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.utils.MediaUtils;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.event.SelCameraToPicEvent;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.util.CommonUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.salient.artplayer.MediaPlayerManager;
import org.salient.artplayer.VideoView;

public class FeedVideoPreviewActivity extends BaseActivity< DynamicContract.Presenter> implements DynamicContract.View {
    ActivityFeedvideopreviewBinding binding;
    private GalleryVideoControlPanel controlPanel;
    private int layout_width;
    private String emptyStr = "";
    private List<Integer> mList = new ArrayList<>();
    private int mLastDraPosition = -1;
    /**
     * Set only by the callback-taking jumpTo and read in toFeedsActivity; because it is static it
     * outlives the activity instance, so onDestroy sets it back to null.
     */
    static CommonCallBack<ArrayList<LocalMedia>> callBack;
    /**
     * Holds the list from the intent after analyticalSelectResults has filled in sizes; stays null
     * when the intent carried no localMedia extra.
     */
    ArrayList<LocalMedia> localMediaList;

    /**
     * Stores the callback so that confirm delivers the list back to the caller instead of opening
     * the edit screen; unlike the other overload it does no click debounce.
     */
    public static void jumpTo(Context context, ArrayList<LocalMedia> list, CommonCallBack<ArrayList<LocalMedia>> callback) {
        callBack = new WeakReference<>(callback).get();
        Intent intent = new Intent(context, FeedVideoPreviewActivity.class);
        intent.putParcelableArrayListExtra("localMedia", list);
        context.startActivity(intent);
    }

    /**
     * Returns without launching when CommonUtils.checkClick reports false; the given label
     * replaces the close button text.
     */
    public static void jumpTo(Context context, ArrayList<LocalMedia> list, String btnStr) {
        if (!CommonUtils.checkClick())
            return;
        Intent intent = new Intent(context, FeedVideoPreviewActivity.class);
        intent.putExtra("backStr", btnStr);
        intent.putParcelableArrayListExtra("localMedia", list);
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
        // Assigns the same inflated binding to the base class field and to the typed field used
        // throughout this class.
        baseBinding = binding = ActivityFeedvideopreviewBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        binding.ivConfirm.setOnClickListener(this::onClick);
        binding.ivClose.setOnClickListener(this::onClick);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        controlPanel = new GalleryVideoControlPanel(this);

        // Without this extra no video is set up and localMediaList stays null.
        if (getIntent().hasExtra("localMedia"))
            analyticalSelectResults(getIntent().getParcelableArrayListExtra("localMedia"));

        if (getIntent().hasExtra("backStr")) {
            String backStr = getIntent().getStringExtra("backStr");
            // A null or empty label falls back to a fixed default text.
            binding.ivClose.setText(StringUtils.isEmpty(backStr) ? "取消" : backStr);
        }
        // layout_width must be set before startBottomBtnAnim, because it sets the slide distance;
        // a 1080 px screen gives 1080 in portrait and 540 in landscape.
        int screenWidth = DensityUtil.getScreenWidth(this);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            layout_width = screenWidth;
        } else {
            layout_width = screenWidth / 2;
        }
        startBottomBtnAnim();
    }

    private void startBottomBtnAnim() {
        // Both buttons ignore taps until the slide-in finishes; onAnimationEnd makes them
        // clickable again.
        binding.ivClose.setClickable(false);
        binding.ivConfirm.setClickable(false);
        // Close starts a quarter of layout_width to the right and confirm a quarter to the left,
        // both ending at their laid-out spot; with layout_width 1080 the integer division gives
        // offsets of 270 and -270 px.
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

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivClose) {
            onBackPressed();

        } else if (id == R.id.ivConfirm) {
            toFeedsActivity();
        }
    }

    /**
     * 跳转附件编辑界面
     */
    public void toFeedsActivity() {
        // The selection-end event is posted before the list is delivered, whichever path follows.
        EventBus.getDefault().post(SelCameraToPicEvent.SEL_PIC_END);
        dismissLoading();
        // With a stored callback the caller receives the list; otherwise the list is forwarded in
        // a new intent to FeedsEditActivity.
        if (callBack != null) {
            callBack.onSuccess(localMediaList);
        } else {
            Intent feedsEditActivityIntent = new Intent(this, FeedsEditActivity.class);
            feedsEditActivityIntent.putParcelableArrayListExtra("localMedia", localMediaList);
            startActivity(feedsEditActivityIntent);
        }
        // The activity finishes on both paths, and the manager's source marker is then reset to
        // none.
        finish();
        ToCameraCustomDataManager.getInstance().setFromData(ToCameraCustomDataManager.FROMTYPE_NONE);
    }

    @Override
    public void onBackPressed() {
        // super runs first, so the activity is already finishing when the marker reopens the
        // camera or the gallery; any other marker value does nothing here.
        super.onBackPressed();
        if (ToCameraCustomDataManager.getInstance().getFromTypeMarker() == ToCameraCustomDataManager.FROMTYPE_CAMERA) {
            ToCameraCustomDataManager.getInstance().mainToCommonCamera();
        } else if (ToCameraCustomDataManager.getInstance().getFromTypeMarker() == ToCameraCustomDataManager.FROMTYPE_GALLERY) {
            ToCameraCustomDataManager.getInstance().mainToCommonGallery();
        } else if (ToCameraCustomDataManager.getInstance().getFromTypeMarker() == ToCameraCustomDataManager.FROMTYPE_FEED_CAMERA) {
        }
    }

    @Override
    public void photoProcessListResult(boolean success, FeedImgBannerResult result) {
        if (success && result != null) {
            if (CollectionUtils.isEmpty(result.list))
                return;
        }
    }

    @Override
    public void handlePhotoResult(boolean success, String dbImg, String key, String cId, String errormsg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared player and its view for this context when the screen goes away.
        MediaPlayerManager.instance().releasePlayerAndView(mContext);
        callBack = null;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBarMarginTop(R.id.flTop)
                .init();
    }

    /**
     * 相册或者相机拿到的文件 进行解析
     */
    private void analyticalSelectResults(ArrayList<LocalMedia> result) {
        // Any item with a zero width or height gets its real size read from the file at
        // getRealPath, using the image or video reader to match its MIME type; every item's paths
        // and sizes are then logged.
        for (LocalMedia media : result) {

            boolean isVideo = PictureMimeType.isHasVideo(media.getMimeType());

            if (media.getWidth() == 0 || media.getHeight() == 0) {
                if (PictureMimeType.isHasImage(media.getMimeType())) {
                    MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(this, media.getRealPath());
                    media.setWidth(imageExtraInfo.getWidth());
                    media.setHeight(imageExtraInfo.getHeight());
                } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                    MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(this, media.getRealPath());
                    media.setWidth(videoExtraInfo.getWidth());
                    media.setHeight(videoExtraInfo.getHeight());
                }
            }

            d("文件名: " + media.getFileName());
            d("是否压缩:" + media.isCompressed());
            d("压缩:" + media.getCompressPath());
            d("初始路径:" + media.getPath());
            d("绝对路径:" + media.getRealPath());
            d("是否裁剪:" + media.isCut());
            d("裁剪路径:" + media.getCutPath());
            d("是否开启原图:" + media.isOriginal());
            d("原图路径:" + media.getOriginalPath());
            d("沙盒路径:" + media.getSandboxPath());
            d("水印路径:" + media.getWatermarkPath());
            d("视频缩略图:" + media.getVideoThumbnailPath());
            d("原始宽高: " + media.getWidth() + "x" + media.getHeight());
            d("裁剪宽高: " + media.getCropImageWidth() + "x" + media.getCropImageHeight());
            d("文件大小: " + PictureFileUtils.formatAccurateUnitFileSize(media.getSize()));
            d("文件时长: " + media.getDuration());
        }
        // The same list objects, now with sizes filled in, are what confirm passes on.
        this.localMediaList = result;
        // Only the first item is previewed, so the list must be non-empty; get(0) on an empty list
        // throws IndexOutOfBoundsException.
        LocalMedia media = result.get(0);
        // The path is chosen in this order: custom data if non-empty, else the compressed path if
        // the item is compressed, else the sandbox path if non-empty, else the real path. For
        // example, an uncompressed item with no custom data and an empty sandbox path plays from
        // its real path.
        String pictureUrl = StringUtils.isEmpty(media.getCustomData()) ? (media.isCompressed() ? media.getCompressPath() : (TextUtils.isEmpty(media.getSandboxPath()) ? media.getRealPath() : media.getSandboxPath())) : media.getCustomData();

        VideoBaseRes videoBaseRes = new VideoBaseRes();
        videoBaseRes.videoUrl = pictureUrl;
        // The control panel has to be attached before setUp and start so that it drives this
        // playback.
        binding.videoView.setControlPanel(controlPanel);
        binding.videoView.setUp(videoBaseRes.videoUrl, VideoView.WindowType.FULLSCREEN, videoBaseRes);
        binding.videoView.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause use the same simple class name, so each
        // visible period is reported as one page view.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedvideopreview;
    }
}
