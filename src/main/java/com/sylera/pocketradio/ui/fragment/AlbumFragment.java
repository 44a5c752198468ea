/*
 * Shows image and video feeds as a two-column grid grouped under day headers, with an optional
 * banner header above the grid. Loading starts with a banner request, and its result always
 * triggers the first feed page request. Paging uses requestFeedId as a cursor: zero means the
 * first page; otherwise it holds the endTime of the last feed already shown and is sent to
 * imgFeedList for the next page. Refresh calls, publish-success events and data-refresh events all
 * reset the cursor to zero and reload. Every feed result also tells the optional circleListener to
 * finish its refresh.
 */
package com.sylera.pocketradio.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.FragmentAlbumBinding;
import com.sylera.pocketradio.event.FeedUpdateEvent;
import com.sylera.pocketradio.manage.ToCameraCustomDataManager;
import com.sylera.pocketradio.model.HomeFeedsBean;
import com.sylera.pocketradio.model.bean.ImageBean;
import com.sylera.pocketradio.model.bean.PhotoBean;
import com.sylera.pocketradio.model.result.FeedImgBannerResult;
import com.sylera.pocketradio.model.result.FeedMediaResult;
import com.sylera.pocketradio.model.section.AlbumSectionEntity;
import com.sylera.pocketradio.presenter.DynamicContract;
import com.sylera.pocketradio.presenter.DynamicPresenter;
import com.sylera.pocketradio.ui.activity.GalleryActivity;
import com.sylera.pocketradio.ui.adapter.AlbumListAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.imageview.ShapeableImageView;
import com.stx.xhb.xbanner.XBanner;
import com.ixrotec.common.event.ActionImEvent;
import com.ixrotec.common.mvp.BaseFragment;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.CountlyUtil;
import com.ixrotec.common.util.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlbumFragment extends BaseFragment<DynamicContract.Presenter> implements DynamicContract.View {
    private FragmentAlbumBinding binding;
    AlbumListAdapter mAdapter;
    private View headBannerView;
    /**
     * Paging cursor: 0 requests the first page; after each non-empty page it holds the endTime of
     * that page's last feed.
     */
    long requestFeedId=0;
    /**
     * Empty-state view, inflated once in initData and reused whenever a first-page load has
     * nothing to show and no banner header is installed.
     */
    View empeyView;
    /**
     * Optional callback set through setCircleListener; it may stay null, so every use is
     * null-checked.
     */
    CircleFriendsFragment.CircleRefreshAndLoadMore circleListener;

    @Override
    public DynamicContract.Presenter createPresenter() {
        return new DynamicPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FragmentAlbumBinding.bind(view);
        baseBinding = binding;
    }

    @Override
    public void initView() {

        binding.ivToGallery.setOnClickListener(this::onClick);


    }

    /**
     * Registers for events here and unregisters in onDestroyView, so the two must stay paired. The
     * cursor is reset before the banner request because the banner result immediately requests
     * feeds with it.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        //注册
        EventBus.getDefault().register(this);
        empeyView = LayoutInflater.from(binding.recyclerview.getContext()).inflate(R.layout.layout_album_empty, null);

        initRecyclerView();


        requestFeedId = 0;
        getPresenter().photoProcessBannerList();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_album;
    }


    private void initRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(this.getContext(), 2);
        binding.recyclerview.setLayoutManager(layoutManager);
        binding.recyclerview.setNestedScrollingEnabled(true);
        binding.recyclerview.postInvalidate();
        mAdapter=new AlbumListAdapter();


        binding.recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AlbumSectionEntity itemSection = mAdapter.getItem(position);
                // Header rows and feeds whose data is not FeedMobileAppData are ignored. A feed
                // with a video opens the gallery with one entry carrying the video thumbnail and
                // URL. Otherwise only a feed with exactly one image opens it, with that image as
                // imgVo, so multi-image feeds do nothing here.
                if (!itemSection.isHeader && itemSection.t.data instanceof HomeFeedsBean.FeedMobileAppData) {
                    HomeFeedsBean.FeedMobileAppData data = (HomeFeedsBean.FeedMobileAppData) itemSection.t.data;
                    if (data.video != null) {
                        List<PhotoBean> photoList = new ArrayList<>();
                        PhotoBean photoBean = new PhotoBean();
                        ImageBean imageVo = new ImageBean();

                        photoBean.uid = data.userId;

                        imageVo.imgUrl = data.video.imgUrl;
                        imageVo.imgSize = data.video.imgSize;
                        photoBean.thumbnail = imageVo;
                        photoBean.videoUrl = data.video.videoUrl;
                        photoList.add(photoBean);
                        GalleryActivity.actionStart(getActivity(), photoList, itemSection.t.id, 0,true);
                    } else {
                        if (!CollectionUtils.isEmpty(data.imgList) && data.imgList.size() == 1) {
                            List<PhotoBean> photoList = new ArrayList<>();
                            PhotoBean photoBean = new PhotoBean();
                            ImageBean imageVo = new ImageBean();

                            photoBean.uid = data.userId;

                            imageVo.imgUrl = data.imgList.get(0).imgUrl;
                            imageVo.imgSize = data.imgList.get(0).imgSize;
                            photoBean.imgVo = imageVo;
                            photoList.add(photoBean);
                            GalleryActivity.actionStart(getActivity(), photoList, itemSection.t.id, 0,true);
                        }
                    }

                }
                //查看大图
            }
        });



    }


    @Override
    public void onResume() {
        super.onResume();
        // Brackets each visible period: stayAlbumStart runs on resume and stayAlbumEnd runs on
        // pause.
        CountlyUtil.stayAlbumStart();

    }
    @Override
    public void onPause() {
        super.onPause();
        CountlyUtil.stayAlbumEnd();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivToGallery:
                if (CommonUtils.checkClick()) {
                    ToCameraCustomDataManager.getInstance().mainToCommonGallery();
                }

                break;
        }
    }
    /**
     * While the cursor is still zero this acts like a refresh, because imgFeedListResult replaces
     * the list when requestFeedId is 0.
     */
    public void onLoadMore() {
        getPresenter().imgFeedList(requestFeedId);
    }

    public void onRefresh() {
        requestFeedId=0;
        getPresenter().imgFeedList(requestFeedId);
    }
    @Override
    public void imgFeedListResult(boolean success, FeedMediaResult result) {
        // The current year's label is computed once so each feed can be compared against it. Feeds
        // from this year get a month-and-day header; older feeds get a header that also includes
        // the year.
        SimpleDateFormat yearSimpleDateFormat = new SimpleDateFormat("yyyy年");
        String date = TimeUtils.millis2String(System.currentTimeMillis(), yearSimpleDateFormat);
        // The parent's refresh indicator is finished on every result, success or failure.
        if (circleListener != null) {
            circleListener.finishRefresh();
        }


        if (success && result != null && result.list!=null&&!CollectionUtils.isEmpty(result.list)) {
            if(!CollectionUtils.isEmpty(result.list)){
                List<HomeFeedsBean> feedList =result.list;
                List<AlbumSectionEntity> list = new ArrayList<>();
                String timeDay = "";
                for (HomeFeedsBean feed : feedList) {
                    if (feed != null) {
                        feed.fetchContent();
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年M月d日");
                        String tempTimeDay = TimeUtils.millis2String(feed.endTime, simpleDateFormat);
                        String timeyear = TimeUtils.millis2String(feed.endTime, yearSimpleDateFormat);
                        if (StringUtils.equals(timeyear, date)) {
                            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("M月d日");
                            tempTimeDay = TimeUtils.millis2String(feed.endTime, simpleDateFormat2);
                        }
                        // A header row is added only when a feed's day label differs from the
                        // previous feed's, so consecutive feeds from the same day share one
                        // header. For example, three feeds where the first two end on the same day
                        // and the third on an earlier day give header, feed, feed, header, feed.
                        // The label starts empty on each call, so an appended page always begins
                        // with a header, even when that header repeats the last day already shown.
                        if (StringUtils.equals(timeDay, tempTimeDay)) {

                        } else {
                            list.add(new AlbumSectionEntity(true, tempTimeDay));
                            timeDay = tempTimeDay;
                        }
                        //无视频的多图为类型2，其余为类型1
                        int type = 1;
                        // Type 2 marks a feed with no video and more than one image. Every other
                        // feed stays type 1, including feeds whose data is not FeedMobileAppData;
                        // for example, a video feed with three images is type 1.
                        if (feed.data instanceof HomeFeedsBean.FeedMobileAppData) {
                            HomeFeedsBean.FeedMobileAppData appData = (HomeFeedsBean.FeedMobileAppData) feed.data;

                            if (appData.video == null) {
                                if (!CollectionUtils.isEmpty(appData.imgList) && appData.imgList.size() > 1) {
                                    type = 2;
                                }
                            }
                        }


                        list.add(new AlbumSectionEntity(feed, type));
                    }
                }
                // Appends only when paging past the first page and the adapter already holds rows.
                // Otherwise the list is replaced, so a refresh or an event reload clears the old
                // rows.
                if (requestFeedId != 0&&!CollectionUtils.isEmpty(mAdapter.getData())) {
                    mAdapter.addData(list);
                } else {
                    mAdapter.setList(list);
                }

                // The cursor comes from the raw result list, not the built section list, so it is
                // the endTime of the last feed the result returned.
                requestFeedId=result.list.get(result.list.size()-1).endTime;
                //更新最后加载光标
                mAdapter.getLoadMoreModule().loadMoreComplete();
            }else {
                mAdapter.getLoadMoreModule().loadMoreEnd(true);
                if(requestFeedId==0&&mAdapter.getHeaderLayout()==null){
                    List<AlbumSectionEntity> list = new ArrayList<>();
                    mAdapter.setList(list);
                    mAdapter.setEmptyView(empeyView);
                }


            }



        } else {
            // A failed, null or empty result ends loading more. The empty view is shown only on a
            // first-page load when no banner header is installed.
            mAdapter.getLoadMoreModule().loadMoreEnd(true);
            if(requestFeedId==0&&mAdapter.getHeaderLayout()==null){
                List<AlbumSectionEntity> list = new ArrayList<>();
                mAdapter.setList(list);
                mAdapter.setEmptyView(empeyView);
            }

        }
    }

    @Override
    public void photoProcessBannerListResult(boolean success, FeedImgBannerResult result) {
        // The first feed page is requested whatever the banner outcome, so feed loading never
        // depends on banner success.
        getPresenter().imgFeedList(requestFeedId);

        if (success && result != null && !CollectionUtils.isEmpty(result.list)) {
            // Existing headers are removed before adding, so repeated banner results never stack
            // headers. The header view itself is inflated once and reused.
            mAdapter.removeAllHeaderView();
            if (headBannerView == null) {
                headBannerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_albumbanner_headview, (ViewGroup) mRootView, false);
            }
            LinearLayout root_bannerview = headBannerView.findViewById(R.id.root_bannerview);
            ViewGroup.LayoutParams layoutParams = root_bannerview.getLayoutParams();
            // Banner height is 32% of the app screen width, truncated to an int; a 1080-pixel
            // width gives 345.
            layoutParams.height=(int)(ScreenUtils.getAppScreenWidth()*0.32);
            XBanner xBanner = headBannerView.findViewById(R.id.bannerAlbum);
            mAdapter.addHeaderView(headBannerView);
            //初始化轮播
            bindBannerData(xBanner, result);

        } else {
            // A failed or empty banner result removes the header, which lets an empty first feed
            // page show the empty view.
            mAdapter.removeAllHeaderView();
        }


    }
    /*==================================处理轮播============================================*/
    private void bindBannerData(XBanner xBanner, FeedImgBannerResult imgBannerResult) {
        if (!CollectionUtils.isEmpty(imgBannerResult.list)) {
            // Each banner page uses layout_album_bannerview and is bound to one ListBean from the
            // result.
            xBanner.setBannerData(R.layout.layout_album_bannerview, imgBannerResult.list);
            //设置图片加载
            xBanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    // Tags each page view with its position before bannerUrl is loaded into
                    // ivBannerBg.
                    view.setTag(position);
                    FeedImgBannerResult.ListBean listBean = (FeedImgBannerResult.ListBean) model;
                    try {
                        ShapeableImageView ivBgImg = view.findViewById(R.id.ivBannerBg);
                        GlideUtils.loadCacheListImage(mContext, listBean.bannerUrl, listBean.bannerUrl, ivBgImg, R.drawable.transparent);

                        ivBgImg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ThreadUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Tapping a banner opens the single-select gallery, then
                                        // passes the tapped entry to setCategoryData on the same
                                        // manager.
                                        ToCameraCustomDataManager.getInstance().mainToSingleSelGallery();
                                        ToCameraCustomDataManager.getInstance().setCategoryData(listBean);

                                    }

                                });
                            }
                        });
                    } catch (Exception e) {
                    }
                }
            });
            //延迟选中第一页
            xBanner.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Page 0 is selected 50 ms later through a post on the banner view, not in the
                    // same call as setBannerData.
                    xBanner.onPageSelected(0);
                }

            }, 50l);
        }
    }

    /**
     * The owner calls this to receive finishRefresh on each feed result; passing null turns that
     * callback off.
     */
    public void setCircleListener(CircleFriendsFragment.CircleRefreshAndLoadMore circleListener) {
        this.circleListener = circleListener;
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view goes away, matching the register call in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyTabSelect(ActionImEvent event) {
        switch (event.getType()) {
            // A successful publish reloads from the first page and replaces the current list.
            case TYPE_PUBLISH_SUCC:
                // 发布成功
                requestFeedId=0;
                getPresenter().imgFeedList(requestFeedId);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyTabSelect(FeedUpdateEvent event) {

        switch (event) {
            // DATA_REFRESH triggers the same first-page reload; every other value is ignored.
            case DATA_REFRESH:
                requestFeedId=0;
                getPresenter().imgFeedList(requestFeedId);
                break;
            default:
                break;
        }
    }


}
