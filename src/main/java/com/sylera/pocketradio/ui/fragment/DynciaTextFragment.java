/*
 * Shows a paged feed of posts, each under a date header and followed by its comment rows, in a
 * RecyclerView. Tapping a row can like, comment, delete, add a calendar reminder, open a report or
 * map, or start audio playback. Pages are requested from the presenter with the feedId cursor and
 * come back through textFeedListResult. That method appends them to feedList, and fillAdapterData
 * then rebuilds every adapter row from feedList. EventBus events and presenter callbacks edit
 * feedList in place and rebuild the rows. checkDataPlay resets each row's isCheck flag from the
 * player's current track, usually after a one-second delay. The fragment registers with EventBus
 * in initData and unregisters in onDestroyView.
 */
package com.sylera.pocketradio.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sylera.her.audio.controller.AudioPlayerController;
import com.sylera.her.audio.event.AudioAlbumEvent;
import com.sylera.her.audio.event.ClearTabSelectAnimEvent;
import com.sylera.her.audio.manager.AudioDetailManager;
import com.sylera.her.audio.manager.AudioPlayerManager;
import com.sylera.her.audio.manager.NewsCacheDataManager;
import com.sylera.her.audio.manager.VipAudioTimeManager;
import com.sylera.her.audio.model.AudioAlbumContentResult;
import com.sylera.her.audio.model.AudioAlbumInfoBean;
import com.sylera.her.audio.player.data.model.AudioEntity;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.FragmentDynciaTextBinding;
import com.sylera.pocketradio.event.FeedListUpdateEvent;
import com.sylera.pocketradio.event.FeedTypeEvent;
import com.sylera.pocketradio.event.FeedUpdateEvent;
import com.sylera.pocketradio.http.ApiUtil;
import com.sylera.pocketradio.model.HomeFeedsBean;
import com.sylera.pocketradio.model.bean.ShareMsgBean;
import com.sylera.pocketradio.model.result.FeedDetailResult;
import com.sylera.pocketradio.model.result.FeedTextResult;
import com.sylera.pocketradio.model.section.AlbumSectionEntity;
import com.sylera.pocketradio.presenter.DynamicContract;
import com.sylera.pocketradio.presenter.DynamicPresenter;
import com.sylera.pocketradio.share.entity.ShareBundle;
import com.sylera.pocketradio.share.manager.ShareManager;
import com.sylera.pocketradio.share.weights.CustomPopWindow;
import com.sylera.pocketradio.share.weights.QyShareView;
import com.sylera.pocketradio.ui.activity.ExerciseActivity;
import com.sylera.pocketradio.ui.activity.MapActivity;
import com.sylera.pocketradio.ui.activity.WebViewActivity;
import com.sylera.pocketradio.ui.adapter.DynciaTextListAdapter;
import com.sylera.pocketradio.ui.dialog.SendMessageDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.Constants;
import com.ixrotec.common.event.ActionImEvent;
import com.ixrotec.common.event.AudioEvent;
import com.ixrotec.common.event.UnReadUpdateEvent;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.manager.ActivityManager;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.mvp.BaseFragment;
import com.ixrotec.common.remind.CalendarProviderManager;
import com.ixrotec.common.remind.model.CalendarEventParams;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.DialogUtils;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 图文、动态
 */
public class DynciaTextFragment extends BaseFragment<DynamicContract.Presenter> implements DynamicContract.View {

    /**
     * Set in onViewCreated, where it is also assigned to baseBinding; every view access goes
     * through it, so it must be bound before initData or the click and event handlers run.
     */
    private FragmentDynciaTextBinding binding;
    /**
     * Created in initRecyclerView from initData; onLoadMore, onRefresh, notifyPageView and
     * notifyTabSelect return early while it is still null.
     */
    DynciaTextListAdapter mAdapter;
    /**
     * Static, so it is shared by every instance of this fragment; once a share request made with
     * isShare true succeeds, later share taps reuse it without asking the presenter again.
     */
    public static ShareMsgBean shareMsgBean;
    /**
     * Optional callback from setCircleListener; textFeedListResult calls finishRefresh on it for
     * every page result, whether it succeeded or failed.
     */
    CircleFriendsFragment.CircleRefreshAndLoadMore circleListener;
    /**
     * Paging cursor passed to textFeedList: 0 asks for the first page, and after each non-empty
     * page it holds the endTime of the last feed in feedList.
     */
    long feedId = 0;
    /**
     * Raw feeds from every page loaded so far; the adapter rows are never edited directly but are
     * rebuilt from this list by fillAdapterData.
     */
    List<HomeFeedsBean> feedList = new ArrayList<>();
    /**
     * Inflated once in initData without a parent and then reused as the adapter's empty view for
     * every empty result.
     */
    View empeyView;

    /**
     * No "tag" argument is stored, so onViewCreated leaves the title bar visible.
     */
    public static DynciaTextFragment newInstance() {
        Bundle args = new Bundle();
        DynciaTextFragment fragment = new DynciaTextFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The "Single" tag makes onViewCreated hide the title bar relTitle.
     */
    public static DynciaTextFragment newInstanceSingle() {
        Bundle args = new Bundle();
        args.putString("tag","Single");
        DynciaTextFragment fragment = new DynciaTextFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dyncia_text;
    }

    /**
     * Read from the arguments in onViewCreated; only the exact value "Single" changes behaviour,
     * and any other value or null keeps the title bar.
     */
    String viewTag;
    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        baseBinding = binding = FragmentDynciaTextBinding.bind(rootView);
        if (getArguments() != null) {
            // getSerializable returns the String stored by putString; the value stays null for
            // fragments made by newInstance.
            viewTag = (String) getArguments().getSerializable("tag");
        }
        binding.relTitle.setVisibility(StringUtils.equals(viewTag, "Single") ? View.GONE:View.VISIBLE);
        // All three listeners go to OnClick, which picks the action by view id.
        binding.tvLeft.setOnClickListener(this::OnClick);
        binding.tvShare.setOnClickListener(this::OnClick);
        binding.newMsgLy.setOnClickListener(this::OnClick);
    }

    @Override
    public void initView() {

    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                getActivity().finish();
                break;
            case R.id.tvShare:
                // With nothing cached yet, the request uses isShare true, so
                // getWeChatShareUrlResult caches the data and opens the share panel when it
                // arrives.
                if(shareMsgBean == null){
                    getPresenter().getWeChatShareUrl(String.valueOf(UserManager.getInstance().getUserInfo().uid),true);
                }else {
                    showShare(shareMsgBean);
                }
                break;
            case R.id.new_msg_ly:
                // Tapping the new-message bar reloads from the first page; onRefresh also hides
                // the bar again.
                onRefresh();
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registration comes before the first request so events posted while loading are received;
        // it is undone in onDestroyView.
        EventBus.getDefault().register(this);
        // This prefetch uses isShare false, and getWeChatShareUrlResult ignores such results, so
        // shareMsgBean stays unset and the first share tap still makes its own request.
        getPresenter().getWeChatShareUrl(String.valueOf(UserManager.getInstance().getUserInfo().uid),false);

        binding.tvTitle.setText("亲友圈");
        empeyView = LayoutInflater.from(binding.recyclerview.getContext()).inflate(R.layout.layout_common_empty, null);
        initRecyclerView();
        // The cursor and list are reset so the request below loads page one and textFeedListResult
        // treats it as a fresh list.
        feedId = 0;
        feedList.clear();
        getPresenter().textFeedList(feedId);
        showOrDismissFloatView(false);
        // The unread-clear event is posted for other subscribers whenever the list is loaded from
        // the top; onRefresh posts it too.
        EventBus.getDefault().post(UnReadUpdateEvent.CLEAN_DYNCIA_UODATE);
    }



    /**
     * 初始化布局
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(binding.recyclerview.getContext(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerview.setLayoutManager(linearLayoutManager);
        binding.recyclerview.postInvalidate();

        mAdapter = new DynciaTextListAdapter();

        // Only the child ids registered here trigger onItemChildClick; a view handled below but
        // missing from these calls never gets a callback.
        mAdapter.addChildClickViewIds(R.id.linStepView,R.id.tv_remind_js, R.id.tvDoctorLookBg, R.id.linEmergencyHelpView);
        mAdapter.addChildClickViewIds(R.id.ivAudioCover, R.id.ivVideoCover, R.id.ivTvCover, R.id.feed_delete_btn_tv, R.id.feed_comment_btn_tv, R.id.linLike, R.id.ivLike);
        mAdapter.addChildClickViewIds(R.id.tvPointUseLook, R.id.tvPointUseListen, R.id.ivDemandVideoCover, R.id.ivDemandAudioCover);
        mAdapter.addChildClickViewIds(R.id.feed_delete_btn_tv1, R.id.feed_comment_btn_tv1);

        binding.recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // checkClick throttles repeated taps; when it returns false the tap is dropped
                // before any row is read.
                if (!CommonUtils.checkClick()) {
                    return;
                }
                int childViewId = view.getId();
                AlbumSectionEntity albumEntity = mAdapter.getItem(position);
                HomeFeedsBean bean = albumEntity.t;
                // Date header rows carry no feed, so taps on them are ignored.
                if (albumEntity.isHeader) {
                    return;
                }
                if (bean == null) {
                    return;
                }
                if (childViewId == R.id.feed_delete_btn_tv) {//删除
                    DialogUtils.generalDialogCommon(getContext(), "是否删除该条动态？", "删除", "确定", "取消", new DialogUtils.OnCancleOrOkClickListener() {
                        @Override
                        public void onOkClick(String content) {
                            getPresenter().deleteContent(bean.id);
                        }
                    });

                } else if (childViewId == R.id.linLike || childViewId == R.id.ivLike) {//点赞
                    // Toggles the like: it sends 0 when the feed is already liked and 1 otherwise,
                    // and it passes the adapter position back for the presenter's result.
                    getPresenter().feedPraise(String.valueOf(bean.id), bean.praise ? 0 : 1, 1, position);
                } else if (childViewId == R.id.feed_comment_btn_tv) {//评论
                    // A plain comment on the feed: type 0 with no reply target (isReply 0 and
                    // nickname null).
                    showCommentDialog(0, 0, albumEntity.t.id, 0, null);
                } else if (childViewId == R.id.tv_remind_js) {//日程提醒
                    // Only camera-reminder feeds that carry mobile-app data can add a calendar
                    // event.
                    if (bean.type == FeedTypeEvent.CAMERA_REMIND.type && bean.data instanceof HomeFeedsBean.FeedMobileAppData) {
                        HomeFeedsBean.FeedMobileAppData appData = (HomeFeedsBean.FeedMobileAppData) bean.data;
                        // Without calendar permission the event is added only inside onSuccess,
                        // after the user grants it; otherwise nothing is inserted.
                        if (!PermissionUtils.isGranted(Constants.PREMISSIONS_CALENDAR)) {
                            CommonUtils.checkPermission(Constants.PREMISSIONS_CALENDAR
                                    , "日历权限说明", "用于添加提醒的场景", new CommonCallBack() {
                                        @Override
                                        public void onSuccess(Object o) {
                                            CalendarEventParams params = new CalendarEventParams();
                                            params.setCalId(CalendarProviderManager.getCalendarAccount(getContext()));
                                            params.setTitle(appData.remindContent);
                                            params.setStart(appData.remindTime);
                                            // The end is remindTime plus 60,000 ms plus another
                                            // 60,000 ms, so an event starting at 10:00:00 ends at
                                            // 10:02:00.
                                            params.setEnd(appData.remindTime + 1000 * 60 + (1000 * 60));
                                            params.setAlerm(true);
                                            // An id of 0 means the insert failed; on success
                                            // confirmFeed reports the feed as confirmed and passes
                                            // the row position.
                                            long id = CalendarProviderManager.insertEventAndReminder(getContext(), params);
                                            if (id != 0) {
                                                ToastUtils.showShortToast("添加成功");
                                                getPresenter().confirmFeed(bean.id, position);
                                            } else {
                                                ToastUtils.showShortToast("添加失败");
                                            }

                                        }
                                    });
                        } else {
                            // This is the same insert as the permission callback above, so the two
                            // copies must be changed together.
                            CalendarEventParams params = new CalendarEventParams();
                            params.setCalId(CalendarProviderManager.getCalendarAccount(getContext()));
                            params.setTitle(appData.remindContent);
                            params.setStart(appData.remindTime);
                            params.setEnd(appData.remindTime + 1000 * 60 + (1000 * 60));
                            params.setAlerm(true);
                            long id = CalendarProviderManager.insertEventAndReminder(getContext(), params);
                            if (id != 0) {
                                ToastUtils.showShortToast("添加成功");
                                getPresenter().confirmFeed(bean.id, position);
                            } else {
                                ToastUtils.showShortToast("添加失败");
                            }

                        }
                    }

                } else if (childViewId == R.id.tvPointUseListen || childViewId == R.id.ivDemandAudioCover) {//点播音频
                    // The audition check runs first here, so a failed check also blocks the stop
                    // toggle below.
                    if (!VipAudioTimeManager.getInstance().checkClickAudition()) {
                        return;
                    }
                    // isCheck marks the row that matches current playback, so a second tap stops
                    // it: the -1 clear event makes notifyTabSelect reset every flag, and
                    // AudioEvent(false) is also posted.
                    if (bean.isCheck) {
                        bean.isCheck = false;
                        EventBus.getDefault().post(new ClearTabSelectAnimEvent(-1, "-1"));
                        EventBus.getDefault().post(new AudioEvent(false));
                        mAdapter.notifyDataSetChanged();
                        return;
                    }
                    if (bean.type == FeedTypeEvent.CAMERA_DEMAND_MUSIC.type && bean.data instanceof HomeFeedsBean.FeedMobileAppData) {
                        HomeFeedsBean.FeedMobileAppData appData = (HomeFeedsBean.FeedMobileAppData) bean.data;
                        if (appData.typeId == 0 || appData.typeId == 1) {
                            ToastUtils.showShortToast("因版权问题该内容只能在口袋收音机视窗上播放");
                            return;
                        }
                        EventBus.getDefault().post(new ClearTabSelectAnimEvent(bean.id,appData.sourceId));
                        AudioAlbumInfoBean audioAlbumInfoBean = new AudioAlbumInfoBean();
                        audioAlbumInfoBean.typeId = appData.typeId;
                        audioAlbumInfoBean.sourceType = appData.sourceType;
                        audioAlbumInfoBean.sourceId = appData.sourceId;
                        audioAlbumInfoBean.title = appData.title;
                        audioAlbumInfoBean.typeName = appData.typeName;
                        // Posted sticky, so a subscriber that registers later still receives the
                        // album to play.
                        EventBus.getDefault().postSticky(new AudioAlbumEvent(audioAlbumInfoBean));
                        // The same key and value are written at the end of the V10 audio branch
                        // below.
                        SPUtils.getInstance().put("cacheSourceId", "13");
                        getPresenter().confirmFeed(bean.id, position);
                        // The one-second delay gives playback time to switch before checkDataPlay
                        // reads the current track and re-marks the rows.
                        ThreadUtils.getMainHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkDataPlay(mAdapter.getData());
                                mAdapter.notifyDataSetChanged();
                            }
                        }, 1000);
                    }


                } else if (childViewId == R.id.tvPointUseLook || childViewId == R.id.ivDemandVideoCover) {//点播视频
                    ToastUtils.showShortToast("请在口袋收音机视窗上收看");

                } else if (childViewId == R.id.feed_comment_btn_tv1) {
                    // Reply to a comment: type 2, with the comment's operateId as the reply target
                    // and operateNick as the replied nickname.
                    showCommentDialog(0, 2, albumEntity.t.id, albumEntity.t.feedCommentBean.operateId, albumEntity.t.feedCommentBean.operateNick);
                } else if (childViewId == R.id.feed_delete_btn_tv1) {
                    //删除评论
                    DialogUtils.generalDialogCommon(getContext(), "删除该条评论？", "删除", "确定", "取消", new DialogUtils.OnCancleOrOkClickListener() {
                        @Override
                        public void onOkClick(String content) {
                            // A comment row's bean.id is the parent feed id copied in
                            // fillAdapterData, so the delete goes to the right feed, and the
                            // comment id comes from feedCommentBean.
                            getPresenter().deleteFeedOperate(bean.id, bean.feedCommentBean.getId(), position);
                        }
                    });

                } else if (childViewId == R.id.tvDoctorLookBg) {//问诊报告
                    if (bean.data instanceof HomeFeedsBean.FeedWatchData) {
                        HomeFeedsBean.FeedWatchData watchData = (HomeFeedsBean.FeedWatchData) bean.data;
                        // An empty reportUrl means the report is not ready yet, so a toast is
                        // shown instead of opening the web page.
                        if (!StringUtils.isEmpty(watchData.reportUrl)) {
                            WebViewActivity.actionStart(getActivity(), "问诊报告", watchData.reportUrl);
                        } else {
                            com.blankj.utilcode.util.ToastUtils.showShort("问诊报告生成中，请稍后。");
                        }
                    }
                } else if (childViewId == R.id.linEmergencyHelpView) {//打开地图
                    if (bean.data instanceof HomeFeedsBean.EmergencyHelpData) {
                        HomeFeedsBean.EmergencyHelpData helpData = (HomeFeedsBean.EmergencyHelpData) bean.data;
                        // Opens the map at the helper's coordinates and passes the location text,
                        // POI name and mobile number along.
                        MapActivity.launch(getContext(), Double.valueOf(helpData.latitude), Double.valueOf(helpData.longitude), helpData.location, helpData.poiName, helpData.mobile);
                    }
                } else if (childViewId == R.id.linStepView) {//打开运动界面
                    ActivityUtils.startActivity(ExerciseActivity.class);
                } else if (childViewId == R.id.ivTvCover || childViewId == R.id.ivVideoCover) {
                    com.blankj.utilcode.util.ToastUtils.showShort("因版本原因，该节目请在口袋收音机视窗设备上播放。");
                } else if (childViewId == R.id.ivAudioCover) {
                    if (bean.data instanceof HomeFeedsBean.FeedV10Data) {
                        HomeFeedsBean.FeedV10Data mV10 = (HomeFeedsBean.FeedV10Data) bean.data;
                        if (mV10.typeId == 1) {
                            ToastUtils.showShortToast("因版权问题该内容只能在口袋收音机视窗上播放");
                            return;
                        }
                       // checkIsOldData rejects items that lack the id their playback route needs.
                       if (mV10 == null || checkIsOldData(mV10)) {
                            return;
                        }
                        // The stop toggle comes before the audition check in this branch, so a
                        // playing item can be stopped even when the audition check would fail.
                        if (bean.isCheck) {
                            bean.isCheck = false;
                            EventBus.getDefault().post(new ClearTabSelectAnimEvent(-1, "-1"));
                            EventBus.getDefault().post(new AudioEvent(false));
                            mAdapter.notifyDataSetChanged();
                            return;
                        }
                        if (!VipAudioTimeManager.getInstance().checkClickAudition()) {
                            return;
                        }
                        // There are three routes: 6 loads the radio's list and plays it with
                        // playResounce, 3 fetches the content detail and resumes it, and any other
                        // type posts a sticky AudioAlbumEvent.
                        if (mV10.typeId == 6) {
                            //听广播
                            ApiUtil.getApiInstance().radioListByRadioId(mV10.sourceId)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(result -> {
                                        // Empty results are skipped, and the empty error handler
                                        // drops network errors, so in both cases nothing plays and
                                        // nothing is shown.
                                        if(result != null && result.getD()!= null){
                                            AudioAlbumContentResult audioAlbumContentResult = new AudioAlbumContentResult();
                                            audioAlbumContentResult.city = result.getD().city;
                                            audioAlbumContentResult.list = result.getD().list;
                                            AudioPlayerManager.getInstance().playResounce(6,audioAlbumContentResult);
                                        }
                                    }, throwable -> {
                                    });
                        } else if (mV10.typeId == 3) {
                            AudioDetailManager.getInstance().getContentDetail(mV10.sourceId, mV10.sourceType, mV10.typeId, new CommonCallBack<AudioEntity>() {
                                @Override
                                public void onSuccess(AudioEntity data) {
                                    AudioPlayerManager.getInstance().preparePlay4ResumeByEntity(data);
                                }
                            });
                        } else {
                            AudioAlbumInfoBean mDto = new AudioAlbumInfoBean();
                            mDto.typeId = mV10.typeId;
                            mDto.sourceType = mV10.sourceType;
                            // The album route uses albumId as the source id rather than
                            // mV10.sourceId.
                            mDto.sourceId = String.valueOf(mV10.albumId);
                            mDto.title = mV10.title;
                            mDto.typeName = mV10.typeName;
                            try {
                                mDto.id = (int)mV10.albumId;
                            }catch (Exception e){}

                            if (mDto.typeId == 3) {
                                AudioEntity audioEntity = new AudioEntity();
                                audioEntity.setAlbumId("" + mV10.albumId);
                                NewsCacheDataManager.getInstance().cleanCheckNewCacheData(audioEntity);
                            }
                            EventBus.getDefault().postSticky(new AudioAlbumEvent(mDto));
                        }

                        // This same delayed row refresh runs after all three routes.
                        ThreadUtils.getMainHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkDataPlay(mAdapter.getData());
                                mAdapter.notifyDataSetChanged();
                            }
                        }, 1000);

                        SPUtils.getInstance().put("cacheSourceId", "13");

                    }
                }


            }

        });


    }

    /**
     * Returns true for null data, for non-radio items whose albumId is -1, and for radio items
     * (typeId 6) whose sourceId is empty. Examples: typeId 2 with albumId -1 gives true; typeId 6
     * with albumId -1 and a non-empty sourceId gives false.
     */
    private boolean checkIsOldData(HomeFeedsBean.FeedV10Data mV10) {
        if (mV10 == null) {
            return true;
        }else if(mV10.albumId == -1 && mV10.typeId!=6){
            return true;
        }else if(StringUtils.isEmpty(mV10.sourceId) && mV10.typeId ==6){
            return true;
        }
        return false;
    }

    /**
     * Recomputes the isCheck flags against the current track right away, without the one-second
     * delay used by the click handlers.
     */
    public void notifyPageView() {
        if (mAdapter != null) {
            checkDataPlay(mAdapter.getData());
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The cursor is left as it is, so textFeedListResult appends the next page instead of
     * replacing the list.
     */
    public void onLoadMore() {
        if (mAdapter == null) return;
        getPresenter().textFeedList(feedId);
    }

    /**
     * feedList is cleared before the request, but the adapter keeps its old rows until the result
     * arrives and fillAdapterData rebuilds them.
     */
    public void onRefresh() {
        if (mAdapter == null) return;
        feedId = 0;
        feedList.clear();
        getPresenter().textFeedList(feedId);

        if (binding.recyclerview != null) {
            binding.recyclerview.scrollToPosition(0);
        }
        showOrDismissFloatView(false);

        EventBus.getDefault().post(UnReadUpdateEvent.CLEAN_DYNCIA_UODATE);
    }


    public void setCircleListener(CircleFriendsFragment.CircleRefreshAndLoadMore circleListener) {
        this.circleListener = circleListener;
    }


    /**
     * A failed or empty result on the first page (feedId 0) empties the rows so the empty view
     * shows; on later pages the loaded rows stay. A non-empty page is appended, rebuilt and moves
     * the cursor.
     */
    @Override
    public void textFeedListResult(boolean isSuccess, FeedTextResult bean) {
        dismissLoading();
        if (circleListener != null) {
            circleListener.finishRefresh();
        }

        if (!isSuccess || bean == null || bean.list == null || CollectionUtils.isEmpty(bean.list)) {
            if (feedId == 0) {
                mAdapter.setList(new ArrayList<>());
                mAdapter.setEmptyView(empeyView);
            }
            mAdapter.setEmptyView(empeyView);
            return;
        }


        if (!CollectionUtils.isEmpty(bean.list)) {
            // A zero cursor means this result is page one, so any feeds still held are dropped
            // before appending.
            if (feedId == 0) {
                feedList.clear();
            }
            for (int i = 0; i < bean.list.size(); i++) {
                HomeFeedsBean feedsBean = bean.list.get(i);
                // Null entries in the page are skipped so the rebuild and the cursor read below
                // never see them.
                if (feedsBean != null) {
                    feedList.add(feedsBean);
                }
            }
            fillAdapterData();
            // The next load continues after the last feed held: if its endTime is 5000, onLoadMore
            // then calls textFeedList(5000).
            feedId = feedList.get(feedList.size() - 1).endTime;
        } else {
            if (feedId == 0) {
                //加载空界面
                mAdapter.setList(new ArrayList<>());
                mAdapter.setEmptyView(empeyView);
            }
        }
        mAdapter.setEmptyView(empeyView);

    }

    /**
     * Flattens feedList into rows: a header each time the date label changes, then the feed row
     * (type 1), then one row (type 2) per comment. Headers are only merged for adjacent feeds, so
     * the server order decides the grouping.
     */
    private void fillAdapterData() {
        String currYearText = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy年");
        String todayText = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy年M月d日");
        String currDateText = "";

        List<AlbumSectionEntity> allDatas = new ArrayList<>();
        for (HomeFeedsBean feedsBean : feedList) {
            if (feedsBean == null) {
                continue;
            }
            feedsBean.fetchContent();
            String dataDateText = TimeUtils.millis2String(feedsBean.endTime, "yyyy年M月d日");
            String showDateTime = TimeUtils.millis2String(feedsBean.endTime, "yyyy年M月d日");
            String year = TimeUtils.millis2String(feedsBean.endTime, "yyyy年");
            // Labels use the full date for other years and the month and day for this year, with
            // today shown as 今天 and the previous day as 昨天.
            if (StringUtils.equals(year, currYearText)) {
                dataDateText = TimeUtils.millis2String(feedsBean.endTime, "M月d日");
                Calendar cal_1 = Calendar.getInstance();//获取当前日期
                cal_1.setTime(new Date());
                cal_1.set(Calendar.HOUR_OF_DAY, 0);
                cal_1.set(Calendar.MINUTE, 0);
                cal_1.set(Calendar.SECOND, 0);
                cal_1.set(Calendar.MILLISECOND, 0);
                Calendar cal_2 = Calendar.getInstance();
                cal_2.setTime(new Date(feedsBean.endTime));
                cal_2.set(Calendar.HOUR_OF_DAY, 0);
                cal_2.set(Calendar.MINUTE, 0);
                cal_2.set(Calendar.SECOND, 0);
                cal_2.set(Calendar.MILLISECOND, 0);
                // Both times are cut to local midnight before subtracting; a feed from yesterday
                // at 15:00 gives -86,400,000 / 86,400,000 = -1, which selects 昨天.
                int between_days = (int) ((cal_2.getTimeInMillis() - cal_1.getTimeInMillis()) / (1000 * 3600 * 24));
                if (StringUtils.equals(todayText, showDateTime)) {
                    dataDateText = "今天";
                } else if (between_days == -1) {
                    dataDateText = "昨天";
                }
            }
            // A header row is added only when the label differs from the previous feed's label.
            if (!StringUtils.equals(currDateText, dataDateText)) {
                currDateText = dataDateText;
                allDatas.add(new AlbumSectionEntity(true, currDateText));
            }
            allDatas.add(new AlbumSectionEntity(feedsBean, 1));

            if (CollectionUtils.isNotEmpty(feedsBean.commentList)) {
                for (int i = 0; i < feedsBean.commentList.size(); i++) {
                    // Each comment is wrapped in a new HomeFeedsBean that carries the parent feed
                    // id, so the click handlers and updateAdatpterDataEvent can reach the feed.
                    HomeFeedsBean feedBean = new HomeFeedsBean();
                    feedBean.id = feedsBean.id;
                    feedBean.feedCommentBean = feedsBean.commentList.get(i);
                    allDatas.add(new AlbumSectionEntity(feedBean, 2));
                }
            }
        }

        // The flags are set before setList so the first draw already shows the current playback.
        checkDataPlay(allDatas);

        mAdapter.setList(allDatas);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Clears each row's flag, then sets it again where the row matches the current track. V10
     * radio (6) matches sourceId to playId, V10 type 3 matches any track whose display type is 3,
     * and other V10 types match albumId. Demand-music rows match sourceId to playId for type 6 and
     * to albumId otherwise. With no track, every flag stays false.
     */
    private void checkDataPlay(List<AlbumSectionEntity> array) {
        if(CollectionUtils.isEmpty(array)){
            return;
        }

        for (AlbumSectionEntity item : array) {
            // Comment rows also carry a feed, so their flags are cleared as well; header rows have
            // none and are skipped.
            if (item == null || item.t == null) {
                continue;
            }
            HomeFeedsBean data = item.t;
            if(data == null){
                continue;
            }
            data.isCheck = false;
            if (data.data instanceof HomeFeedsBean.FeedV10Data) {
                HomeFeedsBean.FeedV10Data mV10 = (HomeFeedsBean.FeedV10Data) data.data;
                AudioEntity info = AudioPlayerController.getInstance().getCurrPlaySongCanNullInfo();
                if (info == null) {
                    continue;
                }

                if (mV10.typeId == 6) {
                    if (StringUtils.equals(mV10.sourceId, info.getPlayId())) {
                        data.isCheck = true;
                    }
                } else if (mV10.typeId == 3) {
                    if (info.getDisplayType() == 3) {
                        data.isCheck = true;
                    }
                } else {
                    if (StringUtils.equals("" + mV10.albumId, info.getAlbumId())) {
                        data.isCheck = true;
                    }
                }
            }

            if (data.type == FeedTypeEvent.CAMERA_DEMAND_MUSIC.type && data.data instanceof HomeFeedsBean.FeedMobileAppData) {
                HomeFeedsBean.FeedMobileAppData appData = (HomeFeedsBean.FeedMobileAppData) data.data;
                AudioEntity info = AudioPlayerController.getInstance().getCurrPlaySongCanNullInfo();
                if (info == null) {
                    continue;
                }
                if (appData.typeId == 6) {
                    if (StringUtils.equals(appData.sourceId, info.getPlayId())) {
                        data.isCheck = true;
                    }
                } else {
                    if (StringUtils.equals("" + appData.sourceId, info.getAlbumId())) {
                        data.isCheck = true;
                    }
                }
            }
        }
    }
    /**
     * Clears every flag and redraws without checking the player; notifyTabSelect uses it when
     * playback is stopped.
     */
    private void restDataPlay(List<AlbumSectionEntity> array) {
        if(CollectionUtils.isEmpty(array)){
            return;
        }
        for (AlbumSectionEntity item : array) {
            if (item == null || item.t == null) {
                continue;
            }
            HomeFeedsBean data = item.t;
            if(data == null){
                continue;
            }
            data.isCheck = false;
        }
        mAdapter.notifyDataSetChanged();
    }


    /**
     * An id of -1 means playback was stopped, so the flags reset at once; any other event
     * re-checks against the player after 1000 ms.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyTabSelect(ClearTabSelectAnimEvent event) {
        if (mAdapter == null) {
            return;
        }
        if(event.id == -1){
            restDataPlay(mAdapter.getData());
            return;
        }
        ThreadUtils.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkDataPlay(mAdapter.getData());
                mAdapter.notifyDataSetChanged();
            }
        }, 1000);
    }


    @Override
    public void getWeChatShareUrlResult(boolean isSuccess, ShareMsgBean data,boolean isShare) {
        // Only a successful request made with isShare true caches the data and opens the panel;
        // prefetch results are dropped.
        if (isSuccess && isShare) {
            shareMsgBean = data;
            showShare(shareMsgBean);
        }
    }

    CustomPopWindow shareWidown;
    /**
     * The panel is kept in a field so the listener callbacks can dismiss it; both a completed
     * share and a share click close it.
     */
    private void showShare(ShareMsgBean shareMsgBean) {
        ShareBundle bundle = new ShareBundle();
        shareWidown = ShareManager.with(getActivity()).shareType(1)
                .shareImage(shareMsgBean.friendAvatar)
                .setTitleContent(shareMsgBean.headContent)
                .shareUrl(shareMsgBean.shareUrl)
                .shareTitle(shareMsgBean.title)
                .setHeadImgUrl(shareMsgBean.headImgUrl)
                .setDescribtion(shareMsgBean.content)
                .shareBundle(bundle)
                .setShareSuccessListener(new QyShareView.ShareSuccessListener() {

                    @Override
                    public void shareSuccess(int type) {
                        shareWidown.dissmiss();
                    }

                    @Override
                    public void shareClick() {
                        shareWidown.dissmiss();
                    }
                })
                .setIsBack(true)
                .startShareLayout();
    }


    /**
     * The comment dialog opens only once microphone permission is held. If the request fails, an
     * alert offers to open the app's permission settings, and no dialog is shown.
     */
    public void showCommentDialog(int inputType, int type, int mFeedId, int isReply, String repliedNickName) {
        if (!PermissionUtils.isGranted("android.permission.RECORD_AUDIO")) {
            CommonUtils.checkPermission(Constants.PREMISSIONS_RECORD_AUDIO_NEW, "麦克风权限使用说明："
                    , "用于发表评论、录制视频、视频通话、视频问诊等场景", new CommonCallBack() {
                        @Override
                        public void onSuccess(Object o) {
                            toCommentDialog(inputType, type, mFeedId, isReply, repliedNickName);
                        }

                        @Override
                        public void onError(int code, String mesg) {
                            //没有权限弹出框
                            new AlertDialog.Builder(getActivity())
                                    .setMessage(getString(R.string.live_premission_title3))
                                    .setNegativeButton(getString(R.string.live_premission_cancel), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface di, int which) {
                                            di.dismiss();
                                        }
                                    })
                                    .setPositiveButton(getString(R.string.live_premission_setting), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface di, int which) {
                                            AndPermission.with(ActivityManager.getInstance().getForwardActivity())
                                                    .runtime()
                                                    .setting()
                                                    .start(0);
                                        }
                                    })
                                    .show();
                        }
                    });
        } else {
            toCommentDialog(inputType, type, mFeedId,isReply,repliedNickName);
        }
    }

    /**
     * The public method's type argument arrives here as fromWhere, and an isReply of 0 is passed
     * on as null, meaning no reply target.
     */
    private void toCommentDialog(int inputType, int fromWhere, int mFeedId, int isReply, String repliedNickName) {
        SendMessageDialog dialog;
        dialog = new SendMessageDialog(mContext, fromWhere, inputType, mFeedId, isReply == 0 ? null : isReply, repliedNickName);
        dialog.setWavViewPermission(true);
        // Both text and audio successes go through updateAdatpterDataEvent with updateType 2, the
        // same path an EventBus update takes, so the feed's comment rows are replaced.
        dialog.setSendMessageListener(new SendMessageDialog.SendMessageListener() {
            @Override
            public void onSendTextMessageSuccess(FeedDetailResult bean) {
                FeedListUpdateEvent event = new FeedListUpdateEvent();
                event.updateType = 2;
                event.feedId = mFeedId;
                event.bean = bean;
                updateAdatpterDataEvent(event);
            }

            @Override
            public void onSendAudioMessageSuccess(FeedDetailResult bean) {
                FeedListUpdateEvent event = new FeedListUpdateEvent();
                event.updateType = 2;
                event.feedId = mFeedId;
                event.bean = bean;
                updateAdatpterDataEvent(event);
            }
        });
        dialog.show();

    }

    /**
     * Returns early when the bar is already in the requested state, so only a real change touches
     * the view.
     */
    public void showOrDismissFloatView(boolean isShow) {
        if (binding.newMsgLy == null) {
            return;
        }
        if (isShow && binding.newMsgLy.getVisibility() == View.VISIBLE) {
            return;
        }
        if (!isShow && binding.newMsgLy.getVisibility() == View.GONE) {
            return;
        }
        binding.newMsgLy.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onDestroyView() {
        // Matches the registration in initData, so no event reaches this fragment after its views
        // are gone.
        EventBus.getDefault().unregister(this);

        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void publishFeedSuccess(ActionImEvent event) {
        // Publishing a new post reloads from the first page so it appears at the top.
        if (event.getType() == ActionImEvent.ActionType.TYPE_PUBLISH_SUCC) {
            feedId = 0;
            feedList.clear();
            getPresenter().textFeedList(feedId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(FeedUpdateEvent event) {
        // DATA_REFRESH reloads from page one without scrolling or clearing unread state, unlike
        // onRefresh.
        if (event == FeedUpdateEvent.DATA_REFRESH) {
            feedId = 0;
            feedList.clear();
            getPresenter().textFeedList(feedId);
        }
    }

    /**
     * Acts on the feed with the event's feedId, searching from the end. updateType 5 removes the
     * feed, 1 applies a like (type 1 adds one, anything else subtracts one, so 3 becomes 4 or 2),
     * 4 sets confirm to 1, 3 removes one comment and 2 replaces all comments. Rows are rebuilt
     * after the first match, and no match changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAdatpterDataEvent(FeedListUpdateEvent event) {
        if(event == null){
            return;
        }

        if(CollectionUtils.isEmpty(feedList)){
            return;
        }

        // The backward walk lets remove(i) run safely, and the method returns right after handling
        // the first matching feed.
        for (int i = feedList.size() - 1; i >= 0; i--) {
            HomeFeedsBean feedBean = feedList.get(i);
            if(feedBean.id == event.feedId){
                if (event.updateType == 5) {
                    feedList.remove(i);
                } else if (event.updateType == 1) {
                    feedBean.praise = event.type == 1;
                    feedBean.praiseCount = event.type == 1 ? feedBean.praiseCount + 1 : feedBean.praiseCount - 1;
                } else if (event.updateType == 4) {
                    feedBean.confirm = 1;
                } else if (event.updateType == 3) {
                    if (feedBean.commentList != null) {
                        for (int j = 0; j < feedBean.commentList.size(); j++) {
                            // updateType 3 needs commentId set; deleteFeedOperateResult supplies
                            // it, and only the first comment with that id is removed.
                            if (feedBean.commentList.get(j).getId() == event.commentId.longValue()) {

                                feedBean.commentList.remove(j);
                                break;
                            }
                        }
                    }
                } else if (event.updateType == 2) {
                    // updateType 2 needs event.bean and its detail, as toCommentDialog's listener
                    // provides them.
                    feedBean.commentList = event.bean.detail.commentList;
                }
                fillAdapterData();
                return;
            }
        }
    }

    @Override
    public void deleteFeedOperateResult(boolean isSuccess, Integer feedId, Long commentId, int position) {
        // Only a successful delete changes the local list, by turning the result into an
        // updateType 3 event; a failure leaves the rows as they are.
        if (isSuccess) {
            FeedListUpdateEvent event = new FeedListUpdateEvent();
            event.updateType = 3;
            event.feedId = feedId;
            event.commentId = commentId;
            updateAdatpterDataEvent(event);
        }
    }


    @Override
    public DynamicContract.Presenter createPresenter() {
        return new DynamicPresenter();
    }
}
