/*
 * Shows a swipeable full-screen gallery of one feed's photos and videos, with a footer for the
 * feed's author, time, text, likes and comments. actionStart packs the item list, start page, feed
 * id and comment flag into the Intent, and initData reads them back. initView finds the views,
 * builds the banner and asks the presenter for the feed detail. The presenter callbacks then fill
 * feedBean and redraw the footer. Page changes go through currSelect, which pauses the shared
 * player, starts video pages after a delay and records the page in positionPage. EventBus carries
 * title toggles and comment-count changes, and deleting an item calls the API and rebuilds the
 * banner.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityGalleryBinding;
import com.sylera.pocketradio.event.CommentSendEvent;
import com.sylera.pocketradio.event.FeedUpdateEvent;
import com.sylera.pocketradio.event.HideOrShowTitleEvent;
import com.sylera.pocketradio.http.ApiUtil;
import com.sylera.pocketradio.model.BaseHomeFeedData;
import com.sylera.pocketradio.model.HomeFeedsBean;
import com.sylera.pocketradio.model.bean.PhotoBean;
import com.sylera.pocketradio.model.bean.VideoBaseRes;
import com.sylera.pocketradio.model.result.FeedDetailResult;
import com.sylera.pocketradio.presenter.DynamicContract;
import com.sylera.pocketradio.presenter.DynamicPresenter;
import com.sylera.pocketradio.ui.dialog.NoteCommentFragmentDialog;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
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
import com.ixrotec.common.util.DateUtils;
import com.ixrotec.common.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.salient.artplayer.MediaPlayerManager;
import org.salient.artplayer.VideoView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GalleryActivity extends BaseActivity<DynamicContract.Presenter> implements DynamicContract.View {
    public static final String NOTE_ID = "NOTE_ID";

    /**
     * Pages of the banner, in order: every page index used here, such as positionPage or the view
     * tag, is an index into this list, and a successful delete removes an entry from it.
     */
    private List<PhotoBean> dataList;
    /**
     * Index of the selected page: it starts from the Intent and is updated at the end of
     * currSelect. The delete button reads it, and the delayed video start compares against it.
     */
    private int positionPage;
    private ExpandableTextView expand_text_view;
    private TextView gallery_back;
    private ImageView gallery_delete;
    XBanner xBanner;
    TextView tv_indicator;
    private TextView tvCLnum, tvLikeTips, tvName, tvTime;
    private ImageView ivLike;
    private LinearLayout linComm;
    /**
     * Only decides whether the comment and like footer is shown; it does not block the click
     * handlers.
     */
    private boolean isShowComment = false;
    private int screenHeight;
    private int screenWidth;
    private RelativeLayout rootView;

    /**
     * The cast needs mList to really be an ArrayList, or it throws ClassCastException. A feedId of
     * 0 or less means no feed detail is fetched, so like and comment stay inactive.
     */
    public static void actionStart(Context context, List<PhotoBean> mList, int feedId, int position, boolean isShowComment) {

        Intent intent = new Intent(context, GalleryActivity.class);
        intent.putParcelableArrayListExtra("key_data", (ArrayList<? extends Parcelable>) mList);
        intent.putExtra("key_position", position);
        intent.putExtra("feedId", feedId);
        intent.putExtra("isShowComment", isShowComment);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gallery;
    }

    /**
     * Also stored in baseBinding, so the base class and this class share one inflated layout.
     */
    ActivityGalleryBinding binding;

    @Override
    public void initBinding() {
        baseBinding = binding = ActivityGalleryBinding.inflate(LayoutInflater.from(this));

    }

    @Override
    public DynamicContract.Presenter createPresenter() {
        return new DynamicPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // These keys must match the ones written by actionStart; a missing extra falls back to
        // position 0, feed id 0 and a hidden footer.
        dataList = getIntent().getParcelableArrayListExtra("key_data");
        positionPage = getIntent().getIntExtra("key_position", 0);
        feedId = getIntent().getIntExtra("feedId", 0);
        isShowComment = getIntent().getBooleanExtra("isShowComment", false);
    }

    @Override
    public void initView() {
        binding.linComm.setOnClickListener(this::onClick);
        binding.tvComment.setOnClickListener(this::onClick);
        binding.ivLike.setOnClickListener(this::onClick);
        binding.tvLikeTips.setOnClickListener(this::onClick);
        // One control panel is built here and attached to whichever video page starts playing.
        controlPanel = new GalleryVideoControlPanel(mContext);
        xBanner = findViewById(R.id.banner);
        tv_indicator = findViewById(R.id.tv_indicator);
        expand_text_view = findViewById(R.id.expand_text_view);

        gallery_back = findViewById(R.id.gallery_back);
        gallery_delete = findViewById(R.id.gallery_delete);
        rootView = findViewById(R.id.gallery_root);
        tvCLnum = findViewById(R.id.tvCLnum);
        tvLikeTips = findViewById(R.id.tvLikeTips);
        tvName = findViewById(R.id.tvName);
        tvTime = findViewById(R.id.tvTime);
        ivLike = findViewById(R.id.ivLike);
        linComm = findViewById(R.id.linComm);
        // All views must be looked up before this point, because initBanner calls updateTitle
        // (tv_indicator) and the page loader reads gallery_back.
        initBanner();
        addListener();

        // feedBean stays null until feedDetailResult succeeds. Until then, comment clicks only
        // show a toast and like clicks do nothing.
        if (feedId > 0) {
            getPresenter().feedDetail(feedId);
        }
        linComm.setVisibility(isShowComment ? View.VISIBLE : View.GONE);
        checkDelBtn(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (!CommonUtils.checkClick()) return;
        int id = v.getId();
        if (id == R.id.tvComment || id == R.id.linComm) {

            if (feedBean != null) {
                // Comment changes made in the dialog come back as CommentSendEvent and are counted
                // in commenSend.
                NoteCommentFragmentDialog.Companion.getInstance(feedBean.id)
                        .show(getSupportFragmentManager());
            } else {
                ToastUtils.showShortToast("内容为空，请重新进入");
            }
            return;
        }
        if (id == R.id.ivLike || id == R.id.tvLikeTips) {

            if (feedBean != null) {
                // The second argument toggles the like: 0 when already praised, 1 when not. The
                // footer is only changed once feedPraiseResult reports success.
                getPresenter().feedPraise(String.valueOf(feedBean.id), feedBean.praise ? 0 : 1, 1, 0);
            }

            return;
        }
    }

    private void addListener() {
        gallery_back.setOnClickListener(v -> finish());
        gallery_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The page is taken from positionPage at click time; an empty list makes get
                    // throw, which is caught and printed here.
                    PhotoBean photoBean = dataList.get(positionPage);
                    delete(photoBean, positionPage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void initBanner() {

        // Screen size is cached once per banner build and used for the long-image zoom below.
        screenWidth = ScreenUtils.getScreenWidth();
        screenHeight = ScreenUtils.getScreenHeight();
        // Runs for each page view the banner binds. The view is tagged with its position so
        // currSelect can later find it with findViewWithTag.
        xBanner.loadImage((banner, model, view, position) -> {
            PhotoBean photoBean = (PhotoBean) model;
            VideoView videoView = view.findViewById(R.id.videoView);
            SubsamplingScaleImageView imageView = view.findViewById(R.id.subsamplingScaleImageView);
            PhotoView photoView = view.findViewById(R.id.preview_image);
            view.setTag(position);

            // A page with no videoUrl is an image: PhotoView shows by default and is swapped for
            // the subsampling view once the decoded bitmap proves to be a long image.
            if (StringUtils.isEmpty(photoBean.videoUrl)) {
                videoView.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                photoView.setVisibility(View.VISIBLE);

                if (photoBean.imgVo != null) {
                    Glide.with(mContext).asBitmap().load(photoBean.imgVo.imgUrl).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (MediaUtils.isLongImage(resource.getWidth(), resource.getHeight())) {
                                imageView.setVisibility(View.VISIBLE);
                                photoView.setVisibility(View.GONE);

                                // Picks the larger of the two fit ratios so the image covers the
                                // screen. Example: screen 1080x2340 and bitmap 1080x6000 give
                                // max(1.0, 0.39) = 1.0, so the width fills and the view starts at
                                // the top-left corner.
                                float minZoom = Math.max((float) screenWidth / resource.getWidth(), (float) screenHeight / resource.getHeight());

                                imageView.setImage(ImageSource.cachedBitmap(resource), new ImageViewState(minZoom, new PointF(0, 0), 0));
                            } else {
                                imageView.setVisibility(View.GONE);
                                photoView.setVisibility(View.VISIBLE);
                                photoView.setImageBitmap(resource);
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
                }


                // Only the long-image view toggles the title on tap. It passes true when the back
                // button is hidden, so each tap flips the title bar.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideOrShowTitle(new HideOrShowTitleEvent(gallery_back.getVisibility() == View.GONE));
                    }
                });

            } else {

                videoView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                photoView.setVisibility(View.GONE);

                EventBus.getDefault().post(new AudioEvent(false));
            }

        });
        xBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                currSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The data is set before the current item, so setBannerCurrentItem has pages to move to.
        xBanner.setBannerData(R.layout.item_gallery, dataList);
        xBanner.setBannerCurrentItem(positionPage);

        updateTitle();

        // Only a video on page 0 is started directly from here; playback for other start pages
        // depends on the page-change listener calling currSelect.
        if (!CollectionUtils.isEmpty(dataList) &&
                !StringUtils.isEmpty(dataList.get(0).videoUrl) && positionPage == 0) {
            currSelect(0);
        }

    }

    @Override
    public void feedPraiseResult(boolean isSuccess, String msg, int feedId, int type, int position, String clientId) {
        if (isSuccess && feedBean != null) {
            // Here feedId carries the new like state: 1 sets praise and adds one, and any other
            // value clears it and subtracts one. Example: 5 likes and feedId 1 gives 6.
            feedBean.praise = feedId == 1;
            feedBean.praiseCount = feedId == 1 ? feedBean.praiseCount + 1 : feedBean.praiseCount - 1;
            updateUiData();

            return;

        }
        // On failure, or when no feed is loaded, clientId is shown as the toast text, or a generic
        // network-error message when it is empty.
        showToast(StringUtils.isEmpty(clientId) ? "网络错误，请重试" : clientId);
    }

    private int feedId;
    /**
     * Null until feedDetailResult succeeds; updateUiData and commenSend both dereference it.
     */
    HomeFeedsBean feedBean;

    @Override
    public void feedDetailResult(boolean success, FeedDetailResult result) {
        if (success) {
            feedBean = result.detail;
            // fetchContent runs before updateUiData so that the content it reads is filled in; a
            // failed detail call leaves feedBean unchanged.
            feedBean.fetchContent();
            updateUiData();

        }
    }


    private void updateUiData() {
        ivLike.setSelected(feedBean.praise);
        // Example: 3 comments and 7 likes gives "3 条评论•7次赞 ".
        tvCLnum.setText(feedBean.commentCount + " 条评论•" + feedBean.praiseCount + "次赞 ");
        String time = DateUtils.getFormatTime1(feedBean.endTime);
        tvTime.setText("" + time);

        String name = "";
        if (feedBean.data != null) {
            // The name is only taken from BaseHomeFeedData, and is replaced by "我" for the user's
            // own feed; any other data type leaves it empty.
            if (feedBean.data instanceof BaseHomeFeedData) {
                name = ((BaseHomeFeedData) feedBean.data).userName;
                if (feedBean.isMineChild()) {
                    name = "我";

                }

            }
        }
        tvName.setText(name);
        if (!StringUtils.isEmpty(feedBean.content)) {
            expand_text_view.setContent(feedBean.content);
            expand_text_view.setVisibility(View.VISIBLE);
        } else {
            expand_text_view.setVisibility(View.GONE);
        }
    }

    private void delete(PhotoBean photoBean, int position) {
        if (photoBean == null) {
            return;
        }

        // The prompt wording depends on whether the item has a videoUrl.
        String msg = StringUtils.isEmpty(photoBean.videoUrl) ? "确认要删除该照片吗？" : "确认要删除该视频吗？";

        DialogUtils.generalDialogCommon(this, msg, "提示", "确认", "取消", new DialogUtils.OnCancleOrOkClickListener() {
            @Override
            public void onOkClick(String content) {
                if (photoBean == null) {
                    return;
                }
                String videoUrl = "";
                if (!StringUtils.isEmpty(photoBean.videoUrl)) {
                    videoUrl = photoBean.videoUrl;
                }
                String path = "";
                // The image URL is preferred as the delete key; an item without imgVo falls back
                // to its videoUrl, which may be empty.
                if (photoBean.imgVo != null) {
                    path = photoBean.imgVo.imgUrl;
                } else {
                    path = videoUrl;
                }
                // position is the index captured when the delete button was pressed, not re-read
                // after the dialog closes.
                deletePhoto(path, position);
            }
        });

    }

    private void deletePhoto(String path, int position) {

        // The request runs on the io scheduler and its result on the main thread. Only a result
        // whose getC() is 0 counts as success, and errors are just printed.
        ApiUtil.getApiInstance().feedDeletePhoto(feedId, path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result != null && result.getC() == 0) {
                        // Tells other listeners that feed data changed so they can reload before
                        // this screen rebuilds.
                        EventBus.getDefault().post(FeedUpdateEvent.DATA_REFRESH);
                        // The item is removed from the list before the adapter is notified, so the
                        // adapter sees the new size.
                        dataList.remove(position);
                        try {
                            xBanner.getViewPager().getAdapter().notifyDataSetChanged();

                        } catch (Exception e) {
                        }
                        ToastUtils.showShortToast("删除成功");
                        initDate();
                    }

                }, error -> error.printStackTrace());
    }

    /**
     * An emptied gallery closes the screen. Otherwise positionPage is clamped and the banner is
     * rebuilt, e.g. deleting index 2 of 3 leaves size 2 and moves positionPage to 1.
     */
    private void initDate() {
        if (dataList.size() == 0) {
            finish();
            return;
        }
        if (positionPage >= dataList.size()) {
            positionPage = dataList.size() - 1;
        }
        initBanner();
        updateTitle();
    }

    private GalleryVideoControlPanel controlPanel;

    private void updateTitle() {

        // Uses the banner's own current item, not positionPage: item 0 of 4 shows "1/4", and a
        // single item hides the counter.
        tv_indicator.setText((xBanner.getBannerCurrentItem() + 1) + "/" + dataList.size());

        tv_indicator.setVisibility(dataList.size() <= 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Always pauses the shared player first, so leaving a video page stops it. For a video page,
     * playback waits 300 ms for the tagged page view and then another 800 ms on that view.
     */
    private void currSelect(int position) {
        MediaPlayerManager.instance().pause();
        PhotoBean photoBean = dataList.get(position);
        if (!TextUtils.isEmpty(photoBean.videoUrl)) {
            // wait for the page view to be created and tagged before starting playback
            ThreadUtils.getMainHandler().postDelayed(new Runnable() {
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
                                VideoBaseRes res = new VideoBaseRes();
                                res.videoUrl = photoBean.videoUrl;
                                // Each start sets the video up again on the page's own VideoView
                                // and attaches the shared control panel.
                                videoView.setUp(res.videoUrl, VideoView.WindowType.FULLSCREEN, res);
                                videoView.setControlPanel(controlPanel);

                                videoView.start();
                            }
                        }, 800);
                    }
                }
            }, 300);

        }
        // positionPage is updated last, but the delayed runnable reads it about 1.1 s later, so it
        // sees the newest selection.
        updateTitle();
        positionPage = position;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with stayPhotoDetailsEnd in onStop, and the Umeng page start is paired with
        // onPageEnd in onPause.
        CountlyUtil.stayPhotoDetailsStart();
        MobclickAgent.onPageStart(this.getClass().getSimpleName()); //统计页面
    }

    @Override
    protected void onStop() {
        super.onStop();
        CountlyUtil.stayPhotoDetailsEnd();
        // Any stop, such as going home or opening another screen, finishes the gallery. onDestroy
        // then releases the player and unregisters from EventBus.
        finish();
    }

    @Override
    protected void onDestroy() {
        // The shared player is released before unregistering, so no video keeps playing after the
        // screen is gone.
        MediaPlayerManager.instance().releasePlayerAndView(mContext);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hideOrShowTitle(HideOrShowTitleEvent event) {
        // The indicator, delete button and back button are shown or hidden together, following
        // event.isShow.
        if (event.isShow) {
            tv_indicator.setVisibility(View.VISIBLE);
            checkDelBtn(View.VISIBLE);
            gallery_back.setVisibility(View.VISIBLE);
        } else {
            tv_indicator.setVisibility(View.GONE);
            checkDelBtn(View.GONE);
            gallery_back.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commenSend(CommentSendEvent event) {
        // A sent comment adds one. A deleted comment subtracts one but never goes below zero, so a
        // count of 0 stays 0.
        long count = feedBean.commentCount;
        if (event == CommentSendEvent.SEND_SUCCESS) {
            feedBean.commentCount = ++count;
        } else if (event == CommentSendEvent.DEL_SUCCESS && count != 0) {
            feedBean.commentCount = --count;
        }
        updateUiData();

    }

    private void checkDelBtn(int visibility) {
        gallery_delete.setVisibility(View.INVISIBLE);

    }

    @Override
    protected void initImmersionBar() {
        // titleBarMarginTop on the root keeps the content below the status bar, and
        // statusBarDarkFont uses dark status-bar icons.
        ImmersionBar.with(this).statusBarDarkFont(true).titleBarMarginTop(R.id.gallery_root)
                .init();
    }

    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

}
