/*
 * Shows a swipeable full-screen pager over a user's album entries, each either a photo or a video,
 * opened with a list, a start index and a paging cursor. initData reads those extras and initView
 * builds the banner. The banner's page binder shows a zoomable bitmap, using a subsampling view
 * for long images, or a video view. A page change pauses playback, starts a delayed video on video
 * pages, updates the date label, and asks the presenter for the next page once the last entry is
 * reached. Deletion asks for confirmation and calls the presenter; on success the entry is
 * removed, the pager rebuilt, and the screen closed when nothing is left. positionPage is the
 * shared current index read by delete, loadMore and the delayed video start.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityGallerymyalbumBinding;
import com.sylera.pocketradio.event.FeedUpdateEvent;
import com.sylera.pocketradio.event.HideOrShowTitleEvent;
import com.sylera.pocketradio.model.bean.MyAlbumInfoBean;
import com.sylera.pocketradio.model.bean.VideoBaseRes;
import com.sylera.pocketradio.model.bean.VideoVoDTO;
import com.sylera.pocketradio.presenter.DynamicContract;
import com.sylera.pocketradio.presenter.DynamicPresenter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.utils.MediaUtils;
import com.stx.xhb.xbanner.XBanner;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.event.AudioEvent;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.CountlyUtil;
import com.ixrotec.common.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.salient.artplayer.MediaPlayerManager;
import org.salient.artplayer.VideoView;

public class GalleryMyAlbumActivity extends BaseActivity<DynamicContract.Presenter> implements DynamicContract.View {
    public final static String NOTE_ID = "NOTE_ID";
    private TextView gallery_back;
    private ImageView gallery_delete;
    /**
     * One panel, created in initView, is attached to whichever video view currSelect starts.
     */
    private GalleryVideoControlPanel controlPanel;
    XBanner xBanner;

    /**
     * Entries in page order; indexes passed to the banner, delete and currSelect refer to this
     * list, which grows on paging results and shrinks on delete.
     */
    private List<MyAlbumInfoBean> dataList;
    private int screenWidth;
    private int screenHeight;
    /**
     * Index of the current page: taken from the intent, updated at the end of currSelect, and
     * clamped in initDate after a deletion.
     */
    private int positionPage;
    /**
     * Paging cursor for photoListByPage; each non-empty result replaces it with the id of that
     * result's last entry.
     */
    private long lastId;


    ActivityGallerymyalbumBinding binding;

    /**
     * The list must be an ArrayList of Parcelable items or the cast throws ClassCastException; the
     * three keys must match those read in initData.
     */
    public static void actionStart(Context context, List<MyAlbumInfoBean> dataList, int position, long lastId) {
        Intent intent = new Intent(context, GalleryMyAlbumActivity.class);
        intent.putParcelableArrayListExtra("key_data", (ArrayList<? extends Parcelable>) dataList);
        intent.putExtra("key_position", position);
        intent.putExtra("lastId", lastId);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; hideOrShowTitle is the subscriber method this
        // registration needs.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initBinding() {
        binding = ActivityGallerymyalbumBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public DynamicContract.Presenter createPresenter() {
        return new DynamicPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Missing extras give a null list, position 0 and cursor 0.
        dataList = getIntent().getParcelableArrayListExtra("key_data");
        positionPage = getIntent().getIntExtra("key_position", 0);
        lastId = getIntent().getLongExtra("lastId", 0);
    }

    @Override
    public void initView() {
        controlPanel = new GalleryVideoControlPanel(mContext);
        xBanner = findViewById(R.id.banner);
        gallery_back = findViewById(R.id.gallery_back);
        gallery_delete = findViewById(R.id.gallery_delete);

        // The views must be looked up before initBanner and addListener use them.
        initBanner();
        addListener();
        checkDelBtn(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // The switch handles no ids, so a click that passes the check reaches only the default
        // branch.
        if (!CommonUtils.checkClick()) {
            return;
        }
        switch (v.getId()) {
            default:
                break;
        }
    }

    private void addListener() {
        gallery_back.setOnClickListener(view -> finish());
        gallery_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // An index or null-list exception here is caught and printed, and no dialog is
                    // shown.
                    MyAlbumInfoBean bean = dataList.get(positionPage);
                    delete(bean, positionPage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initBanner() {
        // Cached for the long-image scale computed in the page binder.
        screenWidth = ScreenUtils.getScreenWidth();
        screenHeight = ScreenUtils.getScreenHeight();
        //绑定每页的图片或视频
        xBanner.loadImage((banner, model, view, position) -> {
            MyAlbumInfoBean bean = (MyAlbumInfoBean) model;
            VideoView videoView = view.findViewById(R.id.videoView);
            SubsamplingScaleImageView imageView = view.findViewById(R.id.subsamplingScaleImageView);
            PhotoView preview_image = view.findViewById(R.id.preview_image);
            // The position tag lets currSelect find this page view with findViewWithTag.
            view.setTag(position);
            // Entries without videoVo are treated as photos; a photo whose imgVo is null leaves
            // the PhotoView empty.
            if (bean.videoVo == null) {
                imageView.setVisibility(View.GONE);
                preview_image.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.GONE);
                if (bean.imgVo != null) {
                    Glide.with(mContext)
                            .asBitmap()
                            .load(bean.imgVo.imgUrl)
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                    if (MediaUtils.isLongImage(bitmap.getWidth(), bitmap.getHeight())) {
                                        imageView.setVisibility(View.VISIBLE);
                                        preview_image.setVisibility(View.GONE);
                                        //加载长图
                                        float minScale = Math.max((float) screenWidth / bitmap.getWidth(), (float) screenHeight / bitmap.getHeight());
                                        // The larger ratio makes the image cover the screen in
                                        // both directions, starting at the top-left; for a
                                        // 1080x2340 screen and a 1080x6000 bitmap, max(1.0, 0.39)
                                        // gives a scale of 1.0, so the width fits and the rest
                                        // scrolls vertically.
                                        imageView.setImage(ImageSource.cachedBitmap(bitmap), new ImageViewState(minScale, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                                    } else {
                                        imageView.setVisibility(View.GONE);
                                        preview_image.setVisibility(View.VISIBLE);
                                        preview_image.setImageBitmap(bitmap);
                                    }
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                }
                            });
                }
                // The tap listener is set only on the subsampling view, and the event carries
                // isShow as true when the back button is currently hidden.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hideOrShowTitle(new HideOrShowTitleEvent(gallery_back.getVisibility() == View.GONE));
                    }
                });
            } else {
                imageView.setVisibility(View.GONE);
                preview_image.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
                // Binding a video page only posts AudioEvent(false); playback is started from
                // currSelect.
                EventBus.getDefault().post(new AudioEvent(false));
            }
        });
        //监听切换
        xBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // currSelect runs first because it sets positionPage to the new index, and
                // loadMore compares that field with the last index.
                currSelect(position);
                loadMore();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Data must be set before the current item, and updateTitle reads the banner's current
        // item, so it comes last.
        xBanner.setBannerData(R.layout.item_gallery, dataList);
        xBanner.setBannerCurrentItem(positionPage);
        updateTitle();
        //第一个是视频
        if (!CollectionUtils.isEmpty(dataList) && dataList.get(0).videoVo != null && positionPage == 0) {
            currSelect(0);
        }
    }

    /**
     * The prompt wording is picked from videoVo, and nothing is sent until the dialog's OK button
     * is pressed.
     */
    private void delete(MyAlbumInfoBean mMyAlbumInfoBean, int position) {
        if (null == mMyAlbumInfoBean) {
            return;
        }
        String textTitle;
        if (mMyAlbumInfoBean.videoVo == null) {
            textTitle = "确认要删除该照片吗？";
        } else {
            textTitle = "确认要删除该视频吗？";
        }

        VideoVoDTO videoVoDTO = mMyAlbumInfoBean.videoVo;
        DialogUtils.generalDialogCommon(this, textTitle
                , "提示", "确认", "取消", new DialogUtils.OnCancleOrOkClickListener() {
            @Override
            public void onOkClick(String str) {
                if (null == mMyAlbumInfoBean) {
                    return;
                }
                showLoading("");

                List<Long> photoIds = new ArrayList<>();
                photoIds.add(mMyAlbumInfoBean.id);
                // Saving the index lets deletePhotoResult, which arrives later, remove the same
                // entry; only this one id is sent.
                delPosition = position;
                getPresenter().deletePhoto(photoIds);
            }
        });
    }

    /**
     * Index confirmed for deletion, written in the dialog callback and read in deletePhotoResult.
     */
    int delPosition = 0;

    @Override
    public void deletePhotoResult(boolean success, String msg) {
        dismissLoading();
        if (success) {
            // Posted before the local removal so other subscribers reload their own data.
            EventBus.getDefault().post(FeedUpdateEvent.DATA_REFRESH);
            dataList.remove(delPosition);
            try {
                // Any exception from refreshing the adapter is ignored, because initDate rebinds
                // the banner right after.
                xBanner.getViewPager().getAdapter().notifyDataSetChanged();
            } catch (Exception e) {
            }
            ToastUtils.showShortToast("删除成功");
            initDate();
        } else {
            ToastUtils.showShortToast(msg + "");
        }
    }

    /**
     * An empty list finishes the screen before initBanner could index into it; otherwise the index
     * is clamped, e.g. three entries with positionPage 2, after deleting the last one, leave size
     * 2 and positionPage 1.
     */
    private void initDate() {
        if (dataList.size() == 0) {
            finish();
            return;
        }
        if (positionPage >= dataList.size()) {
            positionPage = dataList.size() - 1;
        }
        // Rebinding resets the data, listeners and current item from the clamped positionPage.
        initBanner();
        updateTitle();
    }

    /**
     * Formats the current entry's creation time, in milliseconds, with the pattern below; an empty
     * list would throw here, which initDate prevents.
     */
    private void updateTitle() {
        //获取当前项 设置一下底部日期
        binding.tvIndicatorTime.setText(TimeUtils.millis2String(dataList.get(xBanner.getBannerCurrentItem()).getCreateTime(), "yyyy年M月d日"));
    }

    private void currSelect(int position) {
        // Any playing video is paused before a new page takes over.
        MediaPlayerManager.instance().pause();
        MyAlbumInfoBean mMyAlbumInfoBean = dataList.get(position);
        if (mMyAlbumInfoBean.videoVo != null) {
            // The two posts add up to 1100 ms between selection and playback; if no page carries
            // the tag at the 300 ms mark, nothing starts.
            Handler handler = ThreadUtils.getMainHandler();
            //延迟显示视频 等待viewpager 动画结束
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    View view = xBanner.getViewPager().findViewWithTag(position);
                    if (view != null) {
                        view.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // A page left or a screen closed before the delay ends starts nothing.
                                if (isFinishing() || position != positionPage) return;
                                VideoView videoView = view.findViewById(R.id.videoView);
                                VideoBaseRes mVideoBaseRes = new VideoBaseRes();
                                mVideoBaseRes.videoUrl = mMyAlbumInfoBean.videoVo.videoUrl;
                                // Playback uses the fullscreen window type and the entry's video
                                // URL.
                                videoView.setUp(mVideoBaseRes.videoUrl, VideoView.WindowType.FULLSCREEN, mVideoBaseRes);
                                videoView.setControlPanel(controlPanel);
                                videoView.start();
                            }
                        }, 800);
                    }
                }
            }, 300);
        }
        updateTitle();
        // Set after the posts are queued, so the delayed check compares against the latest
        // selection; updateTitle above reads the banner's item, not this field.
        positionPage = position;
    }


    /**
     * A request is made only on the last index, and each return to that page sends the same cursor
     * again while no newer result has replaced it.
     */
    private void loadMore() {
        if (CollectionUtils.isEmpty(dataList)) {
            return;
        }
        if (positionPage == dataList.size() - 1) {
            getPresenter().photoListByPage(lastId);
        }
    }

    @Override
    public void photoListByPageResult(boolean success, List<MyAlbumInfoBean> result) {
        // A null or empty result leaves the list, banner and cursor unchanged.
        if (!CollectionUtils.isEmpty(result)) {
            if (CollectionUtils.isEmpty(result)) {
                return;
            }
            if (dataList == null) {
                dataList = new ArrayList<>();
            }
            dataList.addAll(result);
            // Rebinding the whole list resets the pager, so the current item is restored to keep
            // the user on the same page.
            xBanner.setBannerData(R.layout.item_gallery, dataList);
            xBanner.setBannerCurrentItem(positionPage);
            MyAlbumInfoBean bean = result.get(result.size() - 1);
            // The next request continues after the last entry just added.
            lastId = bean.id;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the analytics timers; onStop and onPause end them.
        CountlyUtil.stayPhotoDetailsStart();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    protected void onStop() {
        super.onStop();
        CountlyUtil.stayPhotoDetailsEnd();
        // Leaving the screen, even to the background, closes it, so coming back shows the previous
        // screen.
        finish();
    }


    @Override
    protected void onDestroy() {
        // Releases the shared player and its view before unregistering from the bus.
        MediaPlayerManager.instance().releasePlayerAndView(mContext);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hideOrShowTitle(HideOrShowTitleEvent event) {
        boolean isShow = event.isShow;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gallerymyalbum;
    }


    /**
     * Takes any View visibility constant despite its parameter name; initView passes VISIBLE.
     */
    private void checkDelBtn(int gone) {
        gallery_delete.setVisibility(gone);
    }


    @Override
    protected void initImmersionBar() {
        // Dark status-bar icons, with gallery_root pushed below the status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)  // 是否为白底黑字
                .titleBarMarginTop(R.id.gallery_root)
                .init();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
}
