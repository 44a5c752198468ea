/*
 * Shows one feed post and its comments, fetched by the post id that arrives in the launching
 * intent. The presenter's feedDetailResult callback appends the post to feedList, and
 * fillAdapterData flattens that list into adapter rows: one post row, then one row per comment.
 * Taps on row children are routed to deleting, commenting, replying, calendar reminders, maps,
 * reports or starting audio playback, and playing rows are marked through checkDataPlay. EventBus
 * events, including the ones this screen posts itself, edit feedList and rebuild the rows.
 * initView must run before any result arrives, because it registers for events and creates
 * mAdapter, which fillAdapterData and checkDataPlay use.
 */
package com.sylera.pocketradio.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.sylera.pocketradio.databinding.ActivityDynamicDetailsBinding;
import com.sylera.pocketradio.event.FeedListUpdateEvent;
import com.sylera.pocketradio.event.FeedTypeEvent;
import com.sylera.pocketradio.event.FeedUpdateEvent;
import com.sylera.pocketradio.http.ApiUtil;
import com.sylera.pocketradio.model.HomeFeedsBean;
import com.sylera.pocketradio.model.result.FeedDetailResult;
import com.sylera.pocketradio.model.section.AlbumSectionEntity;
import com.sylera.pocketradio.presenter.DynamicContract;
import com.sylera.pocketradio.presenter.DynamicPresenter;
import com.sylera.pocketradio.ui.adapter.DynamicDetailsAdapter;
import com.sylera.pocketradio.ui.dialog.SendMessageDialog;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.Constants;
import com.ixrotec.common.event.AudioEvent;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.manager.ActivityManager;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.remind.CalendarProviderManager;
import com.ixrotec.common.remind.model.CalendarEventParams;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.DialogUtils;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DynamicDetailsActivity extends BaseActivity<DynamicContract.Presenter> implements DynamicContract.View {

    /**
     * Inflated in initBinding and also handed to the base class as baseBinding, so both refer to
     * the same view tree.
     */
    ActivityDynamicDetailsBinding binding;

    /**
     * Id of the shown post as a string from the intent; it must parse as a decimal int, because
     * both loading paths pass it to Integer.parseInt.
     */
    private String dynamicId;
    /**
     * Holds the flattened section rows; created once in initRecyclerView and replaced wholesale by
     * fillAdapterData.
     */
    private DynamicDetailsAdapter mAdapter;
    /**
     * Source list for the rows; it is cleared before each detail request and appended to on
     * success, so it normally holds the single loaded post.
     */
    List<HomeFeedsBean> feedList = new ArrayList<>();

    /**
     * Starts this screen with the post id under the "dynamicId" extra, the key getDetailsData
     * reads back.
     */
    public static void launcher(Context context, String dynamicId) {
        Intent intent = new Intent(context, DynamicDetailsActivity.class);
        intent.putExtra("dynamicId", dynamicId);
        context.startActivity(intent);
    }

    @Override
    public DynamicContract.Presenter createPresenter() {
        return new DynamicPresenter();
    }


    @Override
    public void initView() {
        // Registration is paired with the unregister in onDestroy; without it the like, comment
        // and refresh events below never reach this screen.
        EventBus.getDefault().register(this);
        binding.closeTv.setOnClickListener(this::onClick);
        binding.goToCommentLy.setOnClickListener(this::onClick);
        initRecyclerView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initBinding() {
        binding = ActivityDynamicDetailsBinding.inflate(LayoutInflater.from(this));
        // Shares this binding with the base class.
        baseBinding = binding;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getDetailsData(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A second launch while this screen is already open delivers a new intent here; the post
        // is reloaded for the new id instead of keeping the old one.
        getDetailsData(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus stops delivering events to this instance after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    public void getDetailsData(Intent intent) {
        dynamicId = intent.getStringExtra("dynamicId");

        // Clears the old post first, because feedDetailResult appends rather than replaces;
        // otherwise a reload would show the post twice.
        feedList.clear();
        getPresenter().feedDetail(Integer.parseInt(dynamicId));
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onClick(View v) {
        // The two ids are checked in separate ifs, and the close branch does not return.
        int i = v.getId();
        if (i == R.id.close_tv) {
            finish();
        }
        if (i == R.id.go_to_comment_ly) {
            // With no rows, for example after a failed load or a removed post, there is no post id
            // to comment on, so the screen shows a toast and closes.
            if (mAdapter == null || CollectionUtils.isEmpty(mAdapter.getData())) {
                ToastUtils.showShortToast("该动态已删除");
                finish();
                return;
            }

            // Row 0 is always the post row, because fillAdapterData adds each post before its
            // comment rows; messageType 0 with no operator means a new top-level comment.
            showCommentDialog(0, 0, mAdapter.getData().get(0).t.id, 0, null);
        }
    }

    /**
     * Creates the vertical list and its adapter, and registers every child view id whose taps are
     * dispatched below.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rcy.setLayoutManager(manager);
        binding.rcy.postInvalidate();

        mAdapter = new DynamicDetailsAdapter();
        // Only ids listed here reach onItemChildClick; a new tappable view in a row layout must be
        // added to these calls as well.
        mAdapter.addChildClickViewIds(R.id.feed_avatar_iv, R.id.bic_avatar_iv);
        mAdapter.addChildClickViewIds(R.id.ivVideoCover, R.id.ivAudioCover, R.id.ivTvCover,
                R.id.tv_remind_js, R.id.tvDoctorLookBg, R.id.linEmergencyHelpView);
        mAdapter.addChildClickViewIds(R.id.tvPointUseLook, R.id.tvPointUseListen, R.id.ivDemandVideoCover, R.id.ivDemandAudioCover);
        mAdapter.addChildClickViewIds(R.id.feed_delete_btn_tv1, R.id.feed_comment_btn_tv1);
        mAdapter.addChildClickViewIds(R.id.feed_delete_btn_tv, R.id.feed_comment_btn_tv, R.id.ivLike);

        binding.rcy.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tap is ignored whenever CommonUtils.checkClick() returns false.
                if (!CommonUtils.checkClick()) return;
                int id = view.getId();
                AlbumSectionEntity sectionEntity = mAdapter.getItem(position);
                HomeFeedsBean feedBean = sectionEntity.t;
                // Header rows and rows without a bean carry nothing to act on, so the tap stops
                // here.
                if (sectionEntity.isHeader || feedBean == null) {
                    return;
                }
                if (id == R.id.feed_avatar_iv || id == R.id.bic_avatar_iv) {
                    // Avatar taps open the user's own message screen for the main child, or the
                    // remark screen for the user whose mainUserId is on the post.
                    if (feedBean.isMainChild()) {
                        MyMessageActivity.actionStartNoLogout(DynamicDetailsActivity.this);
                    } else {
                        UserRemarkMessageActivity.actionStart(DynamicDetailsActivity.this, String.valueOf(feedBean.mainUserId));
                    }
                } else if (id == R.id.feed_delete_btn_tv) {
                    // Deletion waits for the user to confirm; the presenter call runs only from
                    // onOkClick.
                    DialogUtils.generalDialogCommon(DynamicDetailsActivity.this, "是否删除该条动态？", "删除", "确定", "取消", new DialogUtils.OnCancleOrOkClickListener() {
                        @Override
                        public void onOkClick(String dateString) {
                            getPresenter().deleteContent(feedBean.id);
                        }
                    });
                } else if (id == R.id.feed_comment_btn_tv) {
                    showCommentDialog(0, 0, feedBean.id, 0, null);
                } else if (id == R.id.tv_remind_js) { //添加日历提醒
                    // Only camera-reminder posts whose data is FeedMobileAppData can add a
                    // calendar entry; other posts ignore this tap.
                    if (feedBean.type == FeedTypeEvent.CAMERA_REMIND.type && feedBean.data instanceof HomeFeedsBean.FeedMobileAppData) {
                        HomeFeedsBean.FeedMobileAppData mobileAppData = (HomeFeedsBean.FeedMobileAppData) feedBean.data;

                        // Without calendar permission it is requested first, and the event is
                        // inserted only in the success callback; when permission is already held
                        // the same steps run at once in the else branch.
                        if (!PermissionUtils.isGranted(Constants.PREMISSIONS_CALENDAR)) {
                            CommonUtils.checkPermission(Constants.PREMISSIONS_CALENDAR, "日历权限说明", "用于添加提醒的场景", new CommonCallBack() {
                                @Override
                                public void onSuccess(Object data) {
                                    CalendarEventParams eventParams = new CalendarEventParams();
                                    eventParams.setCalId(CalendarProviderManager.getCalendarAccount(DynamicDetailsActivity.this));
                                    eventParams.setTitle(mobileAppData.remindContent);
                                    eventParams.setStart(mobileAppData.remindTime);
                                    // The end time is remindTime plus 60000 twice, so a start of
                                    // 1,000,000 gives an end of 1,120,000 in the same units.
                                    eventParams.setEnd(mobileAppData.remindTime + 60 * 1000 + 60 * 1000);
                                    eventParams.setAlerm(true);

                                    long rst = CalendarProviderManager.insertEventAndReminder(DynamicDetailsActivity.this, eventParams);
                                    // A zero result from insertEventAndReminder counts as failure;
                                    // any other value counts as success and also confirms the post
                                    // at this row position.
                                    if (rst != 0) {
                                        ToastUtils.showShortToast("添加成功");
                                        getPresenter().confirmFeed(feedBean.id, position);

                                    } else {
                                        ToastUtils.showShortToast("添加失败");
                                    }
                                }
                            });
                        } else {
                            CalendarEventParams eventParams = new CalendarEventParams();
                            // Same event building as the permission callback above, for the case
                            // where permission is already granted.
                            eventParams.setCalId(CalendarProviderManager.getCalendarAccount(DynamicDetailsActivity.this));
                            eventParams.setTitle(mobileAppData.remindContent);
                            eventParams.setStart(mobileAppData.remindTime);
                            eventParams.setEnd(mobileAppData.remindTime + 60 * 1000 + 60 * 1000);
                            eventParams.setAlerm(true);

                            long rst = CalendarProviderManager.insertEventAndReminder(DynamicDetailsActivity.this, eventParams);
                            if (rst != 0) {
                                ToastUtils.showShortToast("添加成功");
                                getPresenter().confirmFeed(feedBean.id, position);
                            } else {
                                ToastUtils.showShortToast("添加失败");
                            }
                        }

                    }
                } else if (id == R.id.tvPointUseListen || id == R.id.ivDemandAudioCover) {
                    // Nothing happens unless the VIP audition check allows playback.
                    if (VipAudioTimeManager.getInstance().checkClickAudition()) {
                        // A second tap on a row that is already marked as playing stops it: the
                        // mark is cleared, the tab animation reset and AudioEvent(false) posted,
                        // then the list redraws.
                        if (feedBean.isCheck) {
                            feedBean.isCheck = false;

                            EventBus.getDefault().post(new ClearTabSelectAnimEvent(-1, "-1"));
                            EventBus.getDefault().post(new AudioEvent(false));
                            mAdapter.notifyDataSetChanged();
                            return;
                        }

                        if (feedBean.type == FeedTypeEvent.CAMERA_DEMAND_MUSIC.type && feedBean.data instanceof HomeFeedsBean.FeedMobileAppData) {
                            HomeFeedsBean.FeedMobileAppData mobileAppData = (HomeFeedsBean.FeedMobileAppData) feedBean.data;
                            // Music demand items with typeId 0 or 1 only show a toast and are
                            // never played here.
                            if (mobileAppData.typeId == 0 || mobileAppData.typeId == 1){
                                ToastUtils.showShortToast("因版权问题该内容只能在口袋收音机视窗上播放");
                                return;
                            }

                            // Tells listeners which post and source is now selected, so the tab
                            // highlight follows it.
                            EventBus.getDefault().post(new ClearTabSelectAnimEvent(feedBean.id, mobileAppData.sourceId));

                            AudioAlbumInfoBean albumBean = new AudioAlbumInfoBean();

                            albumBean.typeId = mobileAppData.typeId;
                            albumBean.sourceType = mobileAppData.sourceType;
                            albumBean.sourceId = mobileAppData.sourceId;
                            albumBean.title = mobileAppData.title;
                            albumBean.typeName = mobileAppData.typeName;

                            // Posted sticky, so a subscriber that registers after this call still
                            // receives the album to play.
                            EventBus.getDefault().postSticky(new AudioAlbumEvent(albumBean));
                            SPUtils.getInstance().put("cacheSourceId", "13");

                            // Confirms the post at this row position once playback has been
                            // requested.
                            getPresenter().confirmFeed(feedBean.id, position);
                            //延迟刷新播放状态
                            ThreadUtils.getMainHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Runs one second after the tap, so the marks reflect whatever
                                    // the player reports as current by then; content that has not
                                    // started yet stays unmarked.
                                    checkDataPlay();
                                    mAdapter.notifyDataSetChanged();
                                }
                            }, 1000);

                        }
                    }
                } else if (id == R.id.tvPointUseLook || id == R.id.ivDemandVideoCover) {
                    ToastUtils.showShortToast("请在口袋收音机视窗上收看");
                } else if (id == R.id.feed_comment_btn_tv1) { //回复
                    // Reply to a comment row: messageType 2 with that comment's operateId and
                    // operateNick, which fillAdapterData copied into feedCommentBean.
                    showCommentDialog(0, 2, feedBean.id, feedBean.feedCommentBean.operateId, feedBean.feedCommentBean.operateNick);
                } else if (id == R.id.feed_delete_btn_tv1) { //删除评论
                    DialogUtils.generalDialogCommon(DynamicDetailsActivity.this, "删除该条评论？", "删除", "确定", "取消", new DialogUtils.OnCancleOrOkClickListener() {
                        @Override
                        public void onOkClick(String dateString) {
                            // Removes the comment on the server; deleteFeedOperateResult then
                            // posts the update that removes it from the list.
                            getPresenter().deleteFeedOperate(feedBean.id, feedBean.feedCommentBean.getId(), position);
                        }
                    });
                } else if (id == R.id.tvDoctorLookBg) { //查看报告
                    if (feedBean.data instanceof HomeFeedsBean.FeedWatchData) {
                        HomeFeedsBean.FeedWatchData feedWatchData = (HomeFeedsBean.FeedWatchData) feedBean.data;
                        // An empty reportUrl means the report is not ready, so a toast is shown
                        // instead of the web page.
                        if (!StringUtils.isEmpty(feedWatchData.reportUrl)) {
                            WebViewActivity.actionStart(DynamicDetailsActivity.this, "问诊报告", feedWatchData.reportUrl);
                        } else {
                            com.blankj.utilcode.util.ToastUtils.showShort("问诊报告生成中，请稍后。");
                        }
                    }
                } else if (id == R.id.linEmergencyHelpView) {
                    if (feedBean.data instanceof HomeFeedsBean.EmergencyHelpData) {
                        HomeFeedsBean.EmergencyHelpData helpData = (HomeFeedsBean.EmergencyHelpData) feedBean.data;

                        // Opens the map at the coordinates sent with the emergency help post,
                        // along with its location, place name and phone number.
                        MapActivity.launch(DynamicDetailsActivity.this, Double.valueOf(helpData.latitude), Double.valueOf(helpData.longitude), helpData.location, helpData.poiName, helpData.mobile);
                    }
                } else if (id == R.id.ivTvCover || id == R.id.ivVideoCover) {
                    com.blankj.utilcode.util.ToastUtils.showShort("因版本原因，该节目请在口袋收音机视窗设备上播放。");
                } else if (id == R.id.ivAudioCover) {
                    // Audio cover taps act only on FeedV10Data posts; the typeId decides how
                    // playback is started.
                    if (feedBean.data instanceof HomeFeedsBean.FeedV10Data) {
                        HomeFeedsBean.FeedV10Data feedV10Data = (HomeFeedsBean.FeedV10Data) feedBean.data;
                        // typeId 1 content only shows a toast and is not played here.
                        if (feedV10Data.typeId == 1) {
                            ToastUtils.showShortToast("因版权问题该内容只能在口袋收音机视窗上播放");
                            return;
                        }

                        // Stops when checkIsOldData judges the data to lack a playable id.
                        if (feedV10Data == null || checkIsOldData(feedV10Data)) return;

                        // Same stop-on-second-tap behaviour as the music demand branch above; it
                        // runs before the VIP check, so stopping is never blocked by that check.
                        if (feedBean.isCheck) {
                            feedBean.isCheck = false;

                            EventBus.getDefault().post(new ClearTabSelectAnimEvent(-1, "-1"));
                            EventBus.getDefault().post(new AudioEvent(false));
                            mAdapter.notifyDataSetChanged();
                            return;
                        }

                        if (!VipAudioTimeManager.getInstance().checkClickAudition()) return;

                        // Three start paths: typeId 6 loads a radio station list, typeId 3 loads
                        // single content detail, and every other type posts an album event for the
                        // player to pick up.
                        if (feedV10Data.typeId == 6) {
                            ApiUtil.getApiInstance().radioListByRadioId(feedV10Data.sourceId)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(warpRes -> {
                                        // The radio request runs on the io scheduler and is
                                        // delivered on the main thread; a null response or null
                                        // payload starts nothing.
                                        if (warpRes != null && warpRes.getD() != null) {

                                            AudioAlbumContentResult albumContentResult = new AudioAlbumContentResult();
                                            albumContentResult.city = warpRes.getD().city;
                                            albumContentResult.list = warpRes.getD().list;

                                            // Builds the album content from the station's city and
                                            // list and plays it as type 6.
                                            AudioPlayerManager.getInstance().playResounce(6, albumContentResult);

                                        }
                                    }, throwable -> {
                                    });

                        } else if (feedV10Data.typeId == 3) {
                            // Content detail is fetched asynchronously and played from the
                            // returned entity when it arrives.
                            AudioDetailManager.getInstance().getContentDetail(feedV10Data.sourceId, feedV10Data.sourceType, feedV10Data.typeId, new CommonCallBack<AudioEntity>() {
                                @Override
                                public void onSuccess(AudioEntity audioEntity) {
                                    AudioPlayerManager.getInstance().preparePlay4ResumeByEntity(audioEntity);
                                }
                            });
                        } else {
                            AudioAlbumInfoBean albumBean = new AudioAlbumInfoBean();

                            albumBean.typeId = feedV10Data.typeId;
                            albumBean.sourceType = feedV10Data.sourceType;
                            // The album's source id is the numeric albumId as a string, for
                            // example 42 becomes "42".
                            albumBean.sourceId = feedV10Data.albumId + "";
                            albumBean.title = feedV10Data.title;
                            albumBean.typeName = feedV10Data.typeName;

                            try {
                                // The id is albumId narrowed to int by the cast.
                                albumBean.id = (int) feedV10Data.albumId;
                            } catch (Exception e) {
                            }

                            if (albumBean.typeId == 3) {
                                AudioEntity audioAlbumBean = new AudioEntity();
                                audioAlbumBean.setAlbumId(feedV10Data.albumId + "");
                                NewsCacheDataManager.getInstance().cleanCheckNewCacheData(audioAlbumBean);
                            }

                            // Sticky, as in the demand branch, so the album reaches a subscriber
                            // even if it registers later.
                            EventBus.getDefault().postSticky(new AudioAlbumEvent(albumBean));
                        }

                        //延迟刷新播放状态
                        ThreadUtils.getMainHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Recomputes the play marks one second after the start request,
                                // once the player may report the new item as current.
                                checkDataPlay();
                                mAdapter.notifyDataSetChanged();
                            }
                        }, 1000);

                        // Stored in SPUtils under "cacheSourceId" after every start path, the same
                        // value the demand branch stores.
                        SPUtils.getInstance().put("cacheSourceId", "13");
                    }

                }
            }
        });


    }


    /**
     * Recomputes isCheck for every row by comparing it with the entity the player reports as
     * currently playing.
     */
    private void checkDataPlay() {
        // No rows means there is nothing to mark.
        if (CollectionUtils.isEmpty(mAdapter.getData())) return;

        for (AlbumSectionEntity sectionEntity : mAdapter.getData()) {
            if (sectionEntity == null || sectionEntity.t == null) {
                continue;
            }

            HomeFeedsBean feedData = sectionEntity.t;
            if (feedData == null) continue;

            // Every visited row is first reset, so at most the rows matching the current item stay
            // marked; if nothing is playing, each row ends up unmarked.
            feedData.isCheck = false;
            if (feedData.data instanceof HomeFeedsBean.FeedV10Data) {
                HomeFeedsBean.FeedV10Data feedV10Data = (HomeFeedsBean.FeedV10Data) feedData.data;
                // A null entity skips the rest of this row, including the demand-music check
                // below, which leaves the row unmarked.
                AudioEntity bean = AudioPlayerController.getInstance().getCurrPlaySongCanNullInfo();
                if (bean == null) continue;

                // Radio (typeId 6) matches by sourceId against the play id; typeId 3 has no id to
                // compare, so any current entity with display type 3 marks the row.
                if (feedV10Data.typeId == 6) {
                    if (StringUtils.equals(feedV10Data.sourceId, bean.getPlayId())) {
                        feedData.isCheck = true;
                    }
                } else if (feedV10Data.typeId == 3) { //只能按类型判断
                    if (bean.getDisplayType() == 3) {
                        feedData.isCheck = true;
                    }
                } else {
                    // Other types compare the albumId as a string, so albumId 42 matches an entity
                    // whose album id is "42".
                    if (StringUtils.equals(feedV10Data.albumId + "", bean.getAlbumId())) {
                        feedData.isCheck = true;
                    }
                }
            }

            // Camera demand music rows match by play id for typeId 6, and otherwise by sourceId
            // against the album id.
            if (feedData.type == FeedTypeEvent.CAMERA_DEMAND_MUSIC.type && feedData.data instanceof HomeFeedsBean.FeedMobileAppData) {
                HomeFeedsBean.FeedMobileAppData mobileAppData = (HomeFeedsBean.FeedMobileAppData) feedData.data;
                AudioEntity bean = AudioPlayerController.getInstance().getCurrPlaySongCanNullInfo();
                if (bean == null) continue;

                if (mobileAppData.typeId == 6) {
                    if (StringUtils.equals(mobileAppData.sourceId, bean.getPlayId())) {
                        feedData.isCheck = true;
                    }
                } else {
                    if (StringUtils.equals(mobileAppData.sourceId + "", bean.getAlbumId())) {
                        feedData.isCheck = true;
                    }
                }
            }
        }
    }

    /**
     * True when the data is null, when a non-radio item has albumId -1, or when a radio item
     * (typeId 6) has an empty sourceId; for example typeId 2 with albumId -1 gives true, and
     * typeId 6 with sourceId "" also gives true.
     */
    private boolean checkIsOldData(HomeFeedsBean.FeedV10Data feedV10Data) {
        return feedV10Data == null
                || feedV10Data.albumId == -1 && feedV10Data.typeId != 6
                || StringUtils.isEmpty(feedV10Data.sourceId) && feedV10Data.typeId == 6;
    }

    @Override
    public void feedDetailResult(boolean isSuccess, FeedDetailResult bean) {
        // A failed call, a null result or a missing detail leaves the list and the rows as they
        // were.
        if (isSuccess && bean != null && bean.detail != null) {
            // fetchContent runs before the post is stored, so the rows are built from the post
            // after that call has run.
            bean.detail.fetchContent();

            // Appends to the list that getDetailsData or refreshData cleared before the request,
            // then rebuilds all rows.
            feedList.add(bean.detail);
            fillAdapterData();
        }
    }

    @Override
    public void deleteFeedOperateResult(boolean isSuccess, Integer feedId, Long eventId, int positon) {
        // On success this posts updateType 3 with the comment id; this screen receives its own
        // event in updateAdatpterDataEvent, which removes the comment and rebuilds the rows.
        if (isSuccess) {
            FeedListUpdateEvent event = new FeedListUpdateEvent();
            event.updateType = 3;
            event.feedId = feedId;
            event.commentId = eventId;
            EventBus.getDefault().post(event);
        }
    }


    /**
     * Comments may be recorded as audio, so RECORD_AUDIO is checked first; the dialog opens right
     * away if granted, or after a successful permission request.
     */
    public void showCommentDialog(int inputType, final int messageType, final int mFeedId, final int operateId, final String operateName) {
        if (!PermissionUtils.isGranted("android.permission.RECORD_AUDIO")) {
            CommonUtils.checkPermission(Constants.PREMISSIONS_RECORD_AUDIO_NEW, "麦克风权限使用说明：", "用于发表评论、录制视频、视频通话、视频问诊等场景", new CommonCallBack() {
                @Override
                public void onSuccess(Object data) {
                    toCommentDialog(inputType, messageType, mFeedId, operateId, operateName);
                }

                @Override
                public void onError(int code, String msg) {
                    // When the request fails, a dialog offers to close or to open the app's
                    // permission settings through AndPermission on the activity that
                    // ActivityManager reports as in front.
                    new AlertDialog.Builder(DynamicDetailsActivity.this)
                            .setMessage(getString(R.string.live_premission_title3))
                            .setNegativeButton(getString(R.string.live_premission_cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            }).setPositiveButton(getString(R.string.live_premission_setting), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            AndPermission.with(ActivityManager.getInstance().getForwardActivity())
                                    .runtime()
                                    .setting()
                                    .start(0);
                        }
                    }).show();
                }
            });
        } else {
            toCommentDialog(inputType, messageType, mFeedId, operateId, operateName);
        }
    }

    private void toCommentDialog(int inputType, int messageType, int mFeedId, int operateId, String operateName) {
        // An operateId of 0 means no comment is being replied to and is passed as null; any other
        // value is passed as the reply target.
        SendMessageDialog dialog = new SendMessageDialog(mContext, messageType, inputType, mFeedId, operateId == 0 ? null : operateId, operateName);
        dialog.setWavViewPermission(true);
        // Text and audio sends are handled the same way: each posts updateType 2 with the server
        // result, and updateAdatpterDataEvent replaces this post's comment list with it.
        dialog.setSendMessageListener(new SendMessageDialog.SendMessageListener() {
            @Override
            public void onSendTextMessageSuccess(FeedDetailResult result) {
                FeedListUpdateEvent event = new FeedListUpdateEvent();
                event.updateType = 2;
                event.feedId = mFeedId;
                event.bean = result;
                EventBus.getDefault().post(event);
            }

            @Override
            public void onSendAudioMessageSuccess(FeedDetailResult result) {
                FeedListUpdateEvent event = new FeedListUpdateEvent();
                event.updateType = 2;
                event.feedId = mFeedId;
                event.bean = result;
                EventBus.getDefault().post(event);
            }
        });
        dialog.show();
    }

    /**
     * Flattens feedList into rows: a type 1 row for each post, followed by a type 2 row for each
     * of its comments, so a post with 3 comments gives 4 rows.
     */
    private void fillAdapterData() {
        List<AlbumSectionEntity> items = new ArrayList<>();
        for (HomeFeedsBean bean : feedList) {
            items.add(new AlbumSectionEntity(bean, 1));

            if (CollectionUtils.isNotEmpty(bean.commentList)) {
                for (int i = 0; i < bean.commentList.size(); i++) {
                    // Each comment row gets a new bean with the post's id and shared commentList
                    // and holds one comment in feedCommentBean; the reply and delete taps rely on
                    // these fields.
                    HomeFeedsBean feedsBean = new HomeFeedsBean();
                    feedsBean.id = bean.id;
                    feedsBean.commentList = bean.commentList;
                    feedsBean.feedCommentBean = bean.commentList.get(i);
                    items.add(new AlbumSectionEntity(feedsBean, 2));
                }
            }
        }

        // The marks are computed on the new rows once the adapter holds them.
        mAdapter.setList(items);
        // Marks the playing row again after every rebuild, because the new comment rows start
        // unmarked.
        checkDataPlay();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(FeedUpdateEvent event) {
        // Only the DATA_REFRESH value reloads, and only once a post id is known; the list is
        // cleared first, as in getDetailsData.
        if (event == FeedUpdateEvent.DATA_REFRESH && !TextUtils.isEmpty(dynamicId)) {
            feedList.clear();
            getPresenter().feedDetail(Integer.parseInt(dynamicId));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAdatpterDataEvent(FeedListUpdateEvent event) {
        // Events that arrive before the post has loaded are dropped.
        if (event == null || !CollectionUtils.isNotEmpty(feedList)) {
            return;
        }

        // Searches from the end for the first post whose id matches the event, applies the change,
        // rebuilds the rows once and stops.
        for (int i = feedList.size() - 1; i >= 0; i--) {
            HomeFeedsBean bean = feedList.get(i);
            if (bean.id == event.feedId) {
                // updateType 5 leaves the screen through onBackPressed; the rows are still rebuilt
                // after it.
                if (event.updateType == 5) {
                    onBackPressed();
                } else {
                    if (event.updateType == 1) { //点赞
                        // A like with type 1 sets praise and adds one, so a count of 4 becomes 5;
                        // any other type clears praise and subtracts one.
                        bean.praise = event.type == 1 ? true : false;
                        bean.praiseCount = event.type == 1 ? bean.praiseCount + 1 : bean.praiseCount - 1;
                    } else if (event.updateType == 4) { //设为已读
                        bean.confirm = 1;
                    } else if (event.updateType == 3) { //删除回复
                        if (CollectionUtils.isNotEmpty(bean.commentList)) {
                            for (int b = 0; b < bean.commentList.size(); b++) {
                                // Removes only the first comment whose id equals the unboxed
                                // commentId.
                                if (bean.commentList.get(b).getId() == event.commentId.longValue()) {
                                    bean.commentList.remove(b);
                                    break;
                                }
                            }
                        }
                    } else if (event.updateType == 2) { //添加回复、发表评论
                        // A new comment or reply replaces the whole comment list with the one from
                        // the server result.
                        bean.commentList = event.bean.detail.commentList;
                    }
                }

                // Runs for every event that matches the post, including unrecognized update types,
                // so the rows always follow feedList.
                fillAdapterData();
                break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page timing starts here and ends in onPause under the same simple class name, so each
        // visible period is counted as one page view.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_details;
    }
}
