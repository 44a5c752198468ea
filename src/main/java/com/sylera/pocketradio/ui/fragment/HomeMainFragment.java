/*
 * Shows a paged feed in a RecyclerView with pull-to-refresh and load-more, requesting pages
 * through the presenter and collecting them in feedList before handing the whole list to the
 * adapter. Paging uses requestFeedId as a cursor: 0 asks for the first page, and after each
 * non-empty page it becomes the endTime of the last loaded item. A first-page result triggers a
 * banner request, and the banner row is inserted only when that request answers. EventBus events
 * reload the list, patch single items, toggle the unread float view and resync each bean's isCheck
 * play flag against the audio controller. Row and header taps open other screens, dialogs, a
 * calendar insert or a phone call.
 */
package com.sylera.pocketradio.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylera.her.audio.controller.AudioPlayerController;
import com.sylera.her.audio.event.AudioAlbumEvent;
import com.sylera.her.audio.event.ClearTabSelectAnimEvent;
import com.sylera.her.audio.manager.VipAudioTimeManager;
import com.sylera.her.audio.model.AudioAlbumInfoBean;
import com.sylera.her.audio.player.data.model.AudioEntity;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.FragmentHomeMainBinding;
import com.sylera.pocketradio.event.FeedListUpdateEvent;
import com.sylera.pocketradio.event.FeedTypeEvent;
import com.sylera.pocketradio.event.FeedUpdateEvent;
import com.sylera.pocketradio.event.ShowHomeFeedTopCommentEvent;
import com.sylera.pocketradio.manage.ToCameraCustomDataManager;
import com.sylera.pocketradio.manage.WeatherDataManager;
import com.sylera.pocketradio.model.HomeFeedsBean;
import com.sylera.pocketradio.model.result.HomeBannerResult;
import com.sylera.pocketradio.model.result.HomeFeedResult;
import com.sylera.pocketradio.presenter.DynamicContract;
import com.sylera.pocketradio.presenter.DynamicPresenter;
import com.sylera.pocketradio.ui.activity.AddReminderActivity;
import com.sylera.pocketradio.ui.activity.ChatActivity;
import com.sylera.pocketradio.ui.activity.CommentActivity;
import com.sylera.pocketradio.ui.activity.DynamicNewMsgActivity;
import com.sylera.pocketradio.ui.activity.FeedsEditActivity;
import com.sylera.pocketradio.ui.activity.HomeMainActivity;
import com.sylera.pocketradio.ui.activity.MapActivity;
import com.sylera.pocketradio.ui.activity.MyAlbumListActivity;
import com.sylera.pocketradio.ui.activity.MyMessageActivity;
import com.sylera.pocketradio.ui.activity.SearchActivity;
import com.sylera.pocketradio.ui.activity.UserRemarkMessageActivity;
import com.sylera.pocketradio.ui.activity.WeatherActivity;
import com.sylera.pocketradio.ui.activity.WebAgentViewActivity;
import com.sylera.pocketradio.ui.activity.WebViewActivity;
import com.sylera.pocketradio.ui.adapter.HomeMainListAdapter;
import com.sylera.pocketradio.ui.dialog.HomeMainMoreDialog;
import com.sylera.pocketradio.util.SharePreUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.drabevan.control.sylera.manager.LumiHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.Constants;
import com.ixrotec.common.event.ActionImEvent;
import com.ixrotec.common.event.AudioEvent;
import com.ixrotec.common.event.NotifyLifeMainRefreshEvent;
import com.ixrotec.common.event.UnReadCountEvent;
import com.ixrotec.common.event.UnReadUpdateEvent;
import com.ixrotec.common.event.WeatherEvent;
import com.ixrotec.common.location.LocationUtils;
import com.ixrotec.common.manager.ActivityManager;
import com.ixrotec.common.manager.ContactsListCacheManager;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.mvp.BaseFragment;
import com.ixrotec.common.remind.CalendarProviderManager;
import com.ixrotec.common.remind.model.CalendarEventParams;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.CountlyUtil;
import com.ixrotec.common.util.DialogUtils;
import com.ixrotec.common.util.GlideUtils;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.salient.artplayer.MediaPlayerManager;

/**
 * Acts as the View of DynamicContract: the presenter answers through getHomeFeedResult and
 * getHomeBannerResult, and this fragment also serves as the refresh layout's listener.
 */
public class HomeMainFragment extends BaseFragment<DynamicContract.Presenter> implements DynamicContract.View, OnRefreshLoadMoreListener {
    /**
     * Set in initData from mRootView; every method that touches views relies on initData having
     * run first.
     */
    private FragmentHomeMainBinding binding;
    private final String TAG = this.getClass().getSimpleName();
    private HomeMainListAdapter mAdapter;
    /**
     * Paging cursor passed to getHomeFeed. 0 makes getHomeFeedResult treat the answer as a first
     * page, clearing feedList and requesting the banner; any other value appends to the list.
     */
    long requestFeedId = 0;
    /**
     * The fragment's own copy of every loaded bean. It is handed whole to mAdapter.setList and
     * cleared only when a first-page answer arrives.
     */
    List<HomeFeedsBean> feedList = new ArrayList<>();

    /**
     * Last unread count received from UnReadCountEvent; a value above zero shows the float view.
     */
    public int dynciaCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_main;
    }

    @Override
    public DynamicContract.Presenter createPresenter() {
        return new DynamicPresenter();
    }

    @Override
    public void initView() {
        // The overlay that onShowReversalContent reveals hides itself on any tap.
        binding.relRc.setOnClickListener(v -> binding.relRc.setVisibility(View.GONE));
    }

    @Override
    public void initImmersionBar() {
        // titleBarMarginTop pushes relConecnt below the status bar so the header is not drawn
        // under it.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBarMarginTop(R.id.relConecnt)
                .init();
    }

    /**
     * Sticky, so the last NotifyLifeMainRefreshEvent is replayed when initData registers. At that
     * moment initRecyclerView has not yet run, so onRefresh stops at its mAdapter null check, and
     * the first load comes from initData's own request.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshList(NotifyLifeMainRefreshEvent event) {
        Log.e(TAG, "refreshList: ");
        onRefresh(binding.refreshLayout);
    }

    /**
     * Intentionally empty: the binding is created in initData from the already inflated root view.
     */
    @Override
    public void initBinding(LayoutInflater inflater, ViewGroup container, boolean bindData) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Binds to mRootView, which is inflated from getLayoutId, and also stores the binding in
        // the inherited baseBinding field.
        binding = FragmentHomeMainBinding.bind(mRootView);
        baseBinding = binding;
        binding.moreTv.setOnClickListener(this::onClick);
        binding.myHomeLy.setOnClickListener(this::onClick);
        binding.newMsgLy.setOnClickListener(this::onClick);
        binding.newCommentMsgLy.setOnClickListener(this::onClick);
        binding.photoImg.setOnClickListener(this::onClick);
        binding.ivSharePhoto.setOnClickListener(this::onClick);
        // Must follow the binding setup: sticky subscribers such as unReadCountFun and
        // showTopCommentEvent may be called during register() and touch binding views.
        EventBus.getDefault().register(this);
        initRefreshLayout();
        initRecyclerView();
        // Resets the cursor so the first answer clears feedList and triggers the banner request.
        requestFeedId = 0;
        getPresenter().getHomeFeed(requestFeedId);
        // Runs after registration, so a float view shown by a replayed sticky UnReadCountEvent is
        // hidden again on first display.
        showOrDismissFloatView(false);
        // Posts the same CLEAN_DYNCIA_UODATE value that onRefresh posts on every reload.
        EventBus.getDefault().post(UnReadUpdateEvent.CLEAN_DYNCIA_UODATE);
    }

    private void initRefreshLayout() {
        // This fragment receives both callbacks: onRefresh resets the cursor, and onLoadMore keeps
        // it.
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        binding.refreshLayout.setEnableLoadMore(true);
    }

    private void initRecyclerView() {
        //垂直方向的LinearLayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(binding.recyclerview.getContext(), RecyclerView.VERTICAL, false);
        binding.recyclerview.setLayoutManager(layoutManager);
        // On every scroll, finds the first item of item type 16 whose isCheck is set. If it lies
        // outside the visible range, the shared media player is released. For example, with rows 3
        // to 7 visible and the checked item at 10, playback is released. mAdapter is assigned
        // further down but is only read once scrolling happens.
        binding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // -1 means no checked item of that type was found, so nothing is released.
                int position = -1;
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).getItemType() == 16 && mAdapter.getData().get(i).isCheck) {
                        position = i;
                        break;
                    }
                }
                if (position != -1) {
                    if (position < firstVisibleItem || position > lastVisibleItem) {
                        //说明当前正在播放的item已经滑出视野了，要暂停播放
                        MediaPlayerManager.instance().releasePlayerAndView(getContext());
                    }
                }
            }
        });
        // Starts empty; the rows come from feedList through setList.
        mAdapter = new HomeMainListAdapter(new ArrayList<HomeFeedsBean>());
        // Inflated without a parent and shown by the adapter whenever its data list is empty.
        View emptyView = LayoutInflater.from(binding.recyclerview.getContext()).inflate(R.layout.layout_homemain_empty, null);
        mAdapter.setEmptyView(emptyView);
        // A child view reaches onItemChildClick below only if its id is registered here.
        mAdapter.addChildClickViewIds(R.id.weather_ly, R.id.head_img, R.id.comment_img, R.id.comment_tv,
                R.id.delete_tv, R.id.add_lv, R.id.look_report, R.id.play_demand_music_ly,
                R.id.add_room, R.id.iv_play, R.id.emergency_help_layout, R.id.emergency_help_details_img,
                R.id.more_img, R.id.emergency_tv, R.id.eliminate_tv);
        binding.recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // A click rejected by CommonUtils.checkClick is dropped before any lookup.
                if (!CommonUtils.checkClick()) {
                    return;
                }
                int vId = view.getId();
                // The bean at the clicked adapter position; a null result ends the handling.
                HomeFeedsBean feedBean = mAdapter.getItem(position);
                if (feedBean == null) {
                    return;
                }
                if (vId == R.id.head_img) {
                    // Your own feed opens your profile without a logout option; anyone else's
                    // opens their remark page by mainUserId.
                    if (feedBean.isMainChild()) {
                        MyMessageActivity.actionStartNoLogout(getActivity());
                    } else {
                        UserRemarkMessageActivity.actionStart(getActivity(), String.valueOf(feedBean.mainUserId));
                    }
                } else if (vId == R.id.delete_tv) {
                    // The presenter deletes only after confirmation. The row leaves feedList when
                    // a FeedListUpdateEvent with updateType 5 arrives in updateAdatpterDataEvent.
                    DialogUtils.generalDialogCommon(getContext(), "是否删除该条动态？", "删除", "确定", "取消", new DialogUtils.OnCancleOrOkClickListener() {
                        @Override
                        public void onOkClick(String content) {
                            getPresenter().deleteContent(feedBean.id);
                        }
                    });
                } else if (vId == R.id.iv_play) {
                    // Releases any current player before flipping this bean's isCheck. The flag is
                    // what the scroll listener looks for, and the whole list is rebound so every
                    // row redraws its state.
                    MediaPlayerManager.instance().releasePlayerAndView(getContext());
                    Log.e(TAG, "onItemChildClick: " + position);
                    if (feedBean.isCheck) {
                        feedBean.isCheck = false;
                    } else {
                        feedBean.isCheck = true;
                    }
                    mAdapter.notifyDataSetChanged();
                } else if (vId == R.id.normal_ry) {

                } else if (vId == R.id.look_report) {//查看报告
                    // Only FeedWatchData carries a report. An empty reportUrl gives a "report
                    // still generating" toast instead of opening the web page.
                    if (feedBean.data instanceof HomeFeedsBean.FeedWatchData) {
                        HomeFeedsBean.FeedWatchData feedWatchData = (HomeFeedsBean.FeedWatchData) feedBean.data;
                        if (!StringUtils.isEmpty(feedWatchData.reportUrl)) {
                            WebViewActivity.actionStart(getActivity(), "问诊报告", feedWatchData.reportUrl);
                        } else {
                            ToastUtils.showShort("问诊报告生成中，请稍后。");
                        }
                    }
                } else if (vId == R.id.comment_img || vId == R.id.comment_tv) {
                    CommentActivity.actionStart(getActivity(), feedBean.id);
                } else if (vId == R.id.emergency_help_layout || vId == R.id.emergency_help_details_img) {
                    // Opens the map with the help request's coordinates, place and contact number;
                    // other data types are ignored.
                    if (feedBean.data instanceof HomeFeedsBean.EmergencyHelpData) {
                        HomeFeedsBean.EmergencyHelpData data = (HomeFeedsBean.EmergencyHelpData) feedBean.data;
                        MapActivity.launch(getContext(), Double.valueOf(data.latitude), Double.valueOf(data.longitude), data.location, data.poiName, data.mobile);
                    }
                } else if (vId == R.id.add_lv) {//添加日历
                    // Acts only on CAMERA_REMIND feeds with FeedMobileAppData. The same calendar
                    // insert is written twice: once in the permission callback and once for the
                    // already-granted case, so the two copies must change together.
                    if (feedBean.type == FeedTypeEvent.CAMERA_REMIND.type && feedBean.data instanceof HomeFeedsBean.FeedMobileAppData) {
                        HomeFeedsBean.FeedMobileAppData data = (HomeFeedsBean.FeedMobileAppData) feedBean.data;
                        if (!PermissionUtils.isGranted(Constants.PREMISSIONS_CALENDAR)) {
                            // When the calendar permission is missing, the insert runs only in
                            // onSuccess after it is granted. No onError override is given here.
                            CommonUtils.checkPermission(Constants.PREMISSIONS_CALENDAR,
                                    "日历权限说明", "用于添加提醒的场景", new CommonCallBack() {
                                        @Override
                                        public void onSuccess(Object obj) {
                                            CalendarEventParams calendarEventParams = new CalendarEventParams();
                                            calendarEventParams.setCalId(CalendarProviderManager.getCalendarAccount(getContext()));
                                            calendarEventParams.setTitle(data.remindContent);
                                            calendarEventParams.setStart(data.remindTime);
                                            // The event ends 120000 after its start (60*1000
                                            // twice). A remindTime of 5000000 gives an end of
                                            // 5120000, a two-minute event if the value is in
                                            // milliseconds.
                                            calendarEventParams.setEnd(data.remindTime + 60 * 1000 + 60 * 1000);
                                            calendarEventParams.setAlerm(true);
                                            //调用添加事件方法
                                            long eventID = CalendarProviderManager.insertEventAndReminder(getContext(), calendarEventParams);
                                            // An event id of 0 counts as failure. Only a non-zero
                                            // id marks the feed confirmed through the presenter at
                                            // this adapter position.
                                            if (eventID != 0) {
                                                ToastUtils.showShort("添加成功");
                                                getPresenter().confirmFeed(feedBean.id, position);
                                            } else {
                                                ToastUtils.showShort("添加失败");
                                            }
                                        }
                                    });

                        } else {
                            CalendarEventParams calendarEventParams = new CalendarEventParams();
                            calendarEventParams.setCalId(CalendarProviderManager.getCalendarAccount(getContext()));
                            calendarEventParams.setTitle(data.remindContent);
                            calendarEventParams.setStart(data.remindTime);
                            calendarEventParams.setEnd(data.remindTime + 60 * 1000 + 60 * 1000);
                            calendarEventParams.setAlerm(true);
                            //调用添加事件方法
                            long eventID = CalendarProviderManager.insertEventAndReminder(getContext(), calendarEventParams);
                            if (eventID != 0) {
                                ToastUtils.showShort("添加成功");
                                getPresenter().confirmFeed(feedBean.id, position);
                            } else {
                                ToastUtils.showShort("添加失败");
                            }
                        }
                    }
                } else if (vId == R.id.play_demand_music_ly) { //播放音频
                    // The VIP audition check can veto playback before any state is touched.
                    if (!VipAudioTimeManager.getInstance().checkClickAudition()) {
                        return;
                    }
                    // A second tap on a playing item stops it. The -1 ClearTabSelectAnimEvent is
                    // also caught by notifyTabSelect here, which clears every isCheck through
                    // restDataPlay, and AudioEvent(false) is posted alongside.
                    if (feedBean.isCheck) {
                        feedBean.isCheck = false;
                        EventBus.getDefault().post(new ClearTabSelectAnimEvent(-1, "-1"));
                        EventBus.getDefault().post(new AudioEvent(false));
                        mAdapter.notifyDataSetChanged();
                        return;
                    }
                    if (feedBean.type == FeedTypeEvent.CAMERA_DEMAND_MUSIC.type && feedBean.data instanceof HomeFeedsBean.FeedMobileAppData) {
                        HomeFeedsBean.FeedMobileAppData data = (HomeFeedsBean.FeedMobileAppData) feedBean.data;
                        // typeId 0 and 1 are refused with a toast, and nothing is posted or
                        // confirmed.
                        if (data.typeId == 0 || data.typeId == 1) {
                            ToastUtils.showShort("因版权问题该内容只能在口袋收音机视窗上播放");
                            return;
                        }
                        // notifyTabSelect in this fragment also receives this event and schedules
                        // its own delayed checkDataPlay, so two delayed resync passes follow a
                        // tap.
                        EventBus.getDefault().post(new ClearTabSelectAnimEvent(feedBean.id, data.sourceId));
                        AudioAlbumInfoBean playAlbumInfoBean = new AudioAlbumInfoBean();
                        playAlbumInfoBean.typeId = data.typeId;
                        playAlbumInfoBean.sourceType = data.sourceType;
                        playAlbumInfoBean.sourceId = data.sourceId;
                        playAlbumInfoBean.title = data.title; // 音频主名称
                        playAlbumInfoBean.typeName = data.typeName;
                        // Posted sticky, so a subscriber registered after this moment still
                        // receives the album to play.
                        EventBus.getDefault().postSticky(new AudioAlbumEvent(playAlbumInfoBean));
                        SPUtils.getInstance().put("cacheSourceId", "13");
                        getPresenter().confirmFeed(feedBean.id, position);
                        // After 1000 ms, each isCheck is recomputed from the audio controller's
                        // current song rather than set from this tap, then the list is rebound.
                        ThreadUtils.getMainHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkDataPlay();
                                mAdapter.notifyDataSetChanged();
                            }
                        }, 1000);
                    }
                } else if (vId == R.id.add_room) { //进入聊天
                    // Opens the chat for this feed's id.
                    ChatActivity.toChat(getActivity(), feedBean.id);
                } else if (view.getId() == R.id.weather_ly) {
                    // Without location permission, a dialog offers to open the app's permission
                    // settings through AndPermission on the foreground activity. With permission,
                    // the tap is logged and the weather screen opens.
                    if (!PermissionUtils.isGranted(Constants.PREMISSIONS_LOCATIONCLICK)) { //请求位置权限,并提示如果拒绝将打开设置页面
                        DialogUtils.generalDialogCommon(getActivity(), "为获取天气信息，需授权设备位置信息", "提示", "设置", "取消", new DialogUtils.OnCancleOrOkClickListener() {
                            @Override
                            public void onOkClick(String content) {
                                AndPermission.with(ActivityManager.getInstance().getForwardActivity())
                                        .runtime()
                                        .setting()
                                        .start(0);
                            }
                        });
                    } else {
                        CountlyUtil.weatherClick();
                        ActivityUtils.startActivity(WeatherActivity.class);
                    }
                } else if (view.getId() == R.id.emergency_tv) {//拨打电话
                    // Dialing is offered only for the four AQARA_ feed types carrying AqaraData.
                    // After confirmation it checks the SIM first, then the call permission, and
                    // only then calls the stored mobile number.
                    if (feedBean.type == FeedTypeEvent.AQARA_GAS.type || feedBean.type == FeedTypeEvent.AQARA_SMOKE.type
                            || feedBean.type == FeedTypeEvent.AQARA_WATER.type || feedBean.type == FeedTypeEvent.AQARA_LUNAR.type) {
                        if (feedBean.data instanceof HomeFeedsBean.AqaraData) {
                            HomeFeedsBean.AqaraData mAqaraData = (HomeFeedsBean.AqaraData) feedBean.data;
                            DialogUtils.generalDialogCommon(getActivity(), String.format("电话：%s", mAqaraData.mobile), "拨打电话", "确认", "取消", new DialogUtils.OnCancleOrOkClickListener() {
                                @Override
                                public void onOkClick(String content) {
                                    if (PhoneUtils.isSimCardReady()) {
                                        CommonUtils.checkPermission(Constants.PREMISSIONS_CALL_PHONE,
                                                "电话权限使用说明：", "用于拨打客服电话,给好友拨打电话等场景", new CommonCallBack() {
                                                    @Override
                                                    public void onSuccess(Object obj) {
                                                        PhoneUtils.call(mAqaraData.mobile);
                                                    }

                                                    @Override
                                                    public void onError(int code, String msg) {
                                                    }
                                                });
                                    } else {
                                        // No ready SIM card gives a toast and no permission
                                        // request.
                                        ToastUtils.showShort("请插入sim卡或用手机拨叫");
                                    }
                                }
                            });
                        }
                    }
                } else if (view.getId() == R.id.eliminate_tv) {
                    // No feed-type check here: any feed whose data is AqaraData opens the device
                    // detail page.
                    if (feedBean.data instanceof HomeFeedsBean.AqaraData) {
                        HomeFeedsBean.AqaraData mAqaraData = (HomeFeedsBean.AqaraData) feedBean.data;
                        LumiHelper.getInstance().jumpDeviceDetails(mContext, mAqaraData.model, mAqaraData.did, mAqaraData.deviceName);
                    }
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (!CommonUtils.checkClick()) {
                    return;
                }
                // Row taps open pages only for device-alarm feeds and health-report feeds; every
                // other type does nothing.
                HomeFeedsBean itemData = mAdapter.getItem(position);
                if (itemData.type == FeedTypeEvent.AQARA_GAS.type || itemData.type == FeedTypeEvent.AQARA_SMOKE.type
                        || itemData.type == FeedTypeEvent.AQARA_WATER.type || itemData.type == FeedTypeEvent.AQARA_LUNAR.type) {
                    long uid = UserManager.getInstance().getUserInfo().uid;
                    // The device page opens only when the feed's uid equals the logged-in user's
                    // uid, compared as strings.
                    if (StringUtils.equals(String.valueOf(itemData.uid), String.valueOf(uid))) {
                        if (itemData.data instanceof HomeFeedsBean.AqaraData) {
                            HomeFeedsBean.AqaraData mAqaraData = (HomeFeedsBean.AqaraData) itemData.data;
                            LumiHelper.getInstance().jumpDeviceDetails(mContext, mAqaraData.model, mAqaraData.did, mAqaraData.deviceName);
                        }
                    }

                } else if (itemData.type == FeedTypeEvent.HEALTH_TYPE_BLOOD_PRESSURE_REPORT.type //血压
                        || itemData.type == FeedTypeEvent.HEALTH_TYPE_BLOOD_SUGAR_REPORT.type //血糖
                        || itemData.type == FeedTypeEvent.HEALTH_TYPE_URIC_ACID_REPORT.type //尿酸
                        || itemData.type == FeedTypeEvent.HEALTH_TYPE_BLOOD_OXYGEN_REPORT.type //血氧
                        || itemData.type == FeedTypeEvent.HEALTH_TYPE_TEMPERATURE_REPORT.type //体温
                        || itemData.type == FeedTypeEvent.HEALTH_TYPE_PULSE_REPORT.type //心率
                        || itemData.type == FeedTypeEvent.HEALTH_TYPE_SLEEP_REPORT.type //睡眠
                        || itemData.type == FeedTypeEvent.HEALTH_TYPE_BODY_FAT_REPORT.type //体脂
                        || itemData.type == FeedTypeEvent.HEALTH_TYPE_ELECTROCARDIOGRAM_REPORT.type) //心电
                {
                    // The title prefix is "my" for your own feed. Otherwise it is the friend's
                    // remark, or userName plus a trailing space when no remark is cached.
                    // healthType 1 to 8 and 10 select the measurement name; any other value keeps
                    // the generic "record" title. For a friend with remark R and healthType 2, the
                    // title is R followed by 的血糖.
                    if (itemData.data instanceof HomeFeedsBean.HealthData) {

                        HomeFeedsBean.HealthData data = (HomeFeedsBean.HealthData) itemData.data;
                        boolean isself = itemData.isMainChild();
                        String remark = data.userName + " ";
                        if (!StringUtils.isEmpty(ContactsListCacheManager.getInstance().getFriendRemark(itemData.mainUserId))) {
                            remark = ContactsListCacheManager.getInstance().getFriendRemark(itemData.mainUserId);
                        }
                        String title = isself ? "我的记录" : remark + "的记录";
                        if (data.healthType == 1) {
                            title = isself ? "我的血压" : remark + "的血压";
                        } else if (data.healthType == 2) {
                            title = isself ? "我的血糖" : remark + "的血糖";
                        } else if (data.healthType == 3) {
                            title = isself ? "我的尿酸" : remark + "的尿酸";
                        } else if (data.healthType == 4) {
                            title = isself ? "我的血氧" : remark + "的血氧";
                        } else if (data.healthType == 5) {
                            title = isself ? "我的体温" : remark + "的体温";
                        } else if (data.healthType == 6) {
                            title = isself ? "我的心率" : remark + "的心率";
                        } else if (data.healthType == 7) {
                            title = isself ? "我的睡眠" : remark + "的睡眠";
                        } else if (data.healthType == 8) {
                            title = isself ? "我的体脂" : remark + "的体脂";
                        } else if (data.healthType == 10) {
                            title = isself ? "我的心电" : remark + "的心电";
                        }
                        // healthType and mainUserId are passed as strings, with an empty third
                        // argument.
                        WebAgentViewActivity.toDeviceRecord(String.valueOf(data.healthType), title, "", String.valueOf(itemData.mainUserId));
                    }
                }
            }
        });

        // The overlay appears only for non-empty content. Its image falls back to
        // defaultBgDrawable, and the overlay hides again on tap through initView.
        mAdapter.setShowReversalContentListener(new HomeMainListAdapter.ShowReversalContentListener() {
            @Override
            public void onShowReversalContent(String content, String imgUrl) {
                if (!StringUtils.isEmpty(content)) {
                    binding.relRc.setVisibility(View.VISIBLE);
                    GlideUtils.setImage(getActivity(), binding.ivReversalBg, imgUrl, R.drawable.defaultBgDrawable);
                    binding.tvReversalContent.setText(content);
                }
            }
        });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e(TAG, "onHiddenChanged: " + hidden);
        if (!hidden) {
            LocationUtils.getInstance().startLocation(true);
            ContactsListCacheManager.getInstance().getNetDeviceListEo();
            EventBus.getDefault().post(UnReadUpdateEvent.CLEAN_HOMEBANNER_UODATE);
            onRefresh(binding.refreshLayout);
            Log.e(TAG, "onHiddenChanged: " + hidden);
        } else {
            MediaPlayerManager.instance().releasePlayerAndView(getContext());
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Releases the shared player so playback does not continue while the fragment is paused.
        MediaPlayerManager.instance().releasePlayerAndView(getContext());
    }

    /**
     * Only VISIBLE and GONE are checked, so the two early returns skip a change that is already in
     * place; any other state is overwritten.
     */
    public void showOrDismissFloatView(boolean show) {
        if (show && binding.newMsgLy.getVisibility() == View.VISIBLE) {
            return;
        }
        if (!show && binding.newMsgLy.getVisibility() == View.GONE) {
            return;
        }
        binding.newMsgLy.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 重置播放状态
     */
    private void restDataPlay() {
        // Clears the play flag on every loaded bean and rebinds, so no row shows as playing; an
        // empty list is left alone.
        if (CollectionUtils.isEmpty(feedList)) {
            return;
        }
        for (HomeFeedsBean bean : feedList) {
            if (bean != null) {
                bean.isCheck = false;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 验证列表是否是播放状态
     */
    private void checkDataPlay() {
        // Marks as playing only CAMERA_DEMAND_MUSIC beans that match the controller's current
        // song. typeId 6 compares sourceId with the song's playId; other types compare sourceId
        // with its albumId. With no current song, every flag stays false. The adapter is not
        // notified here, so each caller rebinds or calls setList afterwards.
        if (CollectionUtils.isEmpty(feedList)) {
            return;
        }
        for (HomeFeedsBean bean : feedList) {
            if (bean != null) {
                bean.isCheck = false;
                if (bean.type == FeedTypeEvent.CAMERA_DEMAND_MUSIC.type && bean.data instanceof HomeFeedsBean.FeedMobileAppData) {
                    HomeFeedsBean.FeedMobileAppData data = (HomeFeedsBean.FeedMobileAppData) bean.data;
                    AudioEntity songInfo = AudioPlayerController.getInstance().getCurrPlaySongCanNullInfo();
                    if (songInfo == null) {
                        continue;
                    }
                    if (data.typeId == 6) {
                        if (StringUtils.equals(data.sourceId, songInfo.getPlayId())) {
                            bean.isCheck = true;
                        }
                    } else {
                        if (StringUtils.equals(data.sourceId + "", songInfo.getAlbumId())) {
                            bean.isCheck = true;
                        }
                    }
                }
            }
        }
    }

    //加载更多
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Guards calls that arrive before initRecyclerView has built the adapter.
        if (mAdapter == null) {
            return;
        }
        // Keeps the current cursor, so an empty or failed page leaves it unchanged and the next
        // load-more repeats the same request.
        getPresenter().getHomeFeed(requestFeedId);
    }

    //刷新数据
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (mAdapter == null) {
            return;
        }
        // A full reload: the cursor resets to 0, the list scrolls to the top, the float view
        // hides, the clean value is posted and weather data is requested.
        requestFeedId = 0;
        getPresenter().getHomeFeed(requestFeedId);
        if (binding.recyclerview != null) {
            binding.recyclerview.scrollToPosition(0);
        }
        showOrDismissFloatView(false);
        EventBus.getDefault().post(UnReadUpdateEvent.CLEAN_DYNCIA_UODATE);
        //请求天气
        WeatherDataManager.getInstance().syncRequestWeatherData();
    }

    @Override
    public void getHomeFeedResult(boolean success, HomeFeedResult result) {
        String weatherdata = SharePreUtils.getLastData(getContext());
        String nowString = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
        dismissLoading();
        binding.refreshLayout.finishRefresh(0);
        binding.refreshLayout.finishLoadMore(0);
        if (success && result != null && !CollectionUtils.isEmpty(result.list)) {
            if (requestFeedId == 0) {
                feedList.clear();
                if (CollectionUtils.isNotEmpty(result.feedConfig)) {
                    mAdapter.setFeedConfig(result.feedConfig);
                }

                if (!TextUtils.isEmpty(weatherdata) && nowString.equals(SharePreUtils.getWeatherSaveTime(getContext()))) {
                    HomeFeedsBean weatherBean = new HomeFeedsBean();
                    weatherBean.type = FeedTypeEvent.CAMERA_WEATHER.type;
                }
            }
            // Null entries are skipped, so feedList never holds a null from this loop.
            for (int i = 0; i < result.list.size(); i++) {
                if (result.list.get(i) == null) {
                    continue;
                }
                result.list.get(i).fetchContent();
                feedList.add(result.list.get(i));
            }
            checkDataPlay();
            if (requestFeedId == 0) {
                getPresenter().getHomeBanner();
            } else {
                mAdapter.setList(feedList);
            }
            // The next cursor is the endTime of the last bean. If the last item has endTime 5000,
            // the next load-more calls getHomeFeed(5000).
            requestFeedId = feedList.get(feedList.size() - 1).endTime;
        } else {
            // A failed or empty first page still empties the list and asks for the banner, so the
            // screen shows the banner or the empty view. A failed later page changes nothing.
            if (requestFeedId == 0) {
                feedList.clear();
                if (!TextUtils.isEmpty(weatherdata) && nowString.equals(SharePreUtils.getWeatherSaveTime(getContext()))) {
                    HomeFeedsBean weatherBean = new HomeFeedsBean();
                    weatherBean.type = FeedTypeEvent.CAMERA_WEATHER.type;
                }
                getPresenter().getHomeBanner();
            }
        }
    }

    @Override
    public void getHomeBannerResult(boolean success, List<HomeBannerResult> result) {
        if (success) {
            HomeFeedsBean bean = new HomeFeedsBean();
            bean.bannerResults = result;
            bean.type = FeedTypeEvent.HOME_FEED_BANNER.type;
            if (CollectionUtils.isNotEmpty(feedList)) {//如果有天气置顶
                if (feedList.get(0).type == FeedTypeEvent.CAMERA_WEATHER.type) {
                    feedList.add(1, bean);
                } else {
                    feedList.add(0, bean);
                }
            } else {
                feedList.add(0, bean);
            }
            mAdapter.setList(feedList);
        } else {
            mAdapter.setList(feedList);
        }
    }

    @Override
    public void onDestroyView() {
        // Paired with the register call in initData, so events stop reaching views that are being
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * 更新了点击SOURCEID或id
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyTabSelect(ClearTabSelectAnimEvent event) {
        if (mAdapter == null) {
            return;
        }
        // An id of -1 clears every play flag at once. Any other id recomputes the flags from the
        // player after 1000 ms and rebinds.
        if (event.id == -1) {//重置
            restDataPlay();
        } else {
            ThreadUtils.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkDataPlay();
                    mAdapter.notifyDataSetChanged();
                }
            }, 1000);
        }
    }


    /**
     * 接收未读消息数
     *
     * @param readCountEvent
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void unReadCountFun(UnReadCountEvent readCountEvent) {
        // Sticky, so the latest count is applied on registration, and the float view shows only
        // while it is above zero.
        dynciaCount = readCountEvent.dynciaCount;
        showOrDismissFloatView(dynciaCount > 0);
    }

    /**
     * 发布动态成功事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void publishFeedSuccess(ActionImEvent event) {
        // Only TYPE_PUBLISH_SUCC reloads the first page. Unlike onRefresh, it neither scrolls to
        // the top nor hides the float view.
        if (event.getType() == ActionImEvent.ActionType.TYPE_PUBLISH_SUCC) {
            requestFeedId = 0;
            getPresenter().getHomeFeed(requestFeedId);
        }
    }

    /**
     * 动态数据刷新事件
     *
     * @param updateEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(FeedUpdateEvent updateEvent) {
        // Only the DATA_REFRESH constant reloads; other FeedUpdateEvent values are ignored.
        if (updateEvent == FeedUpdateEvent.DATA_REFRESH) {
            requestFeedId = 0;
            getPresenter().getHomeFeed(requestFeedId);
        }
    }

    /**
     * 点赞、评论、删除等操作Event
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAdatpterDataEvent(FeedListUpdateEvent event) {
        if (event == null) {
            return;
        }
        if (CollectionUtils.isNotEmpty(feedList)) {
            // Walks from the end and stops at the first bean with the matching feedId, so a
            // removal cannot shift any index still to be visited. An unknown updateType still
            // refreshes the list when a match is found; no match changes nothing.
            for (int i = feedList.size() - 1; i >= 0; i--) {
                HomeFeedsBean bean = feedList.get(i);
                if (bean.id == event.feedId) {
                    if (event.updateType == 5) {//删除
                        feedList.remove(i);
                    } else if (event.updateType == 1) {//点赞
                        // type 1 means praised and adds one; any other type clears the praise and
                        // subtracts one. For example, praiseCount 3 with type 1 becomes 4.
                        bean.praise = event.type == 1;
                        bean.praiseCount = (event.type == 1) ? bean.praiseCount + 1 : bean.praiseCount - 1;
                    } else if (event.updateType == 4) {
                        // updateType 4 only sets confirm to 1.
                        bean.confirm = 1;
                    } else if (event.updateType == 3) {//减少一条评论
                        bean.commentCount--;
                    } else if (event.updateType == 2) {//增加一条评论
                        bean.commentCount++;
                    }
                    mAdapter.setList(feedList);
                    break;
                }
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void showTopCommentEvent(ShowHomeFeedTopCommentEvent event) {
        // Sticky, so the last count is shown on registration. This method only shows the bar; it
        // is hidden by the two taps that open the new-message list.
        if (event.unReadCount > 0) {
            binding.newCommentMsgLy.setVisibility(View.VISIBLE);
            binding.newCommentMsgTv.setText(event.unReadCount + "条新消息");
            // Uses the avatar of event.elem as the bar's image, falling back to a transparent
            // drawable.
            GlideUtils.setImage(getContext(), binding.newCommentMsgImg, event.elem.friendAvatar, R.drawable.transparent);
        }
    }


    /**
     * Handles taps on the header views wired in initData. Each id has its own independent if, and
     * checkClick can drop a tap before any of them run.
     */
    public void onClick(View view) {
        int vId = view.getId();
        if (!CommonUtils.checkClick()) {
            return;
        }
        //动态页面分享按钮
        if (vId == R.id.ivSharePhoto) {
            CountlyUtil.publishFeedSourceType = "2";//记录发布动态入口
            CountlyUtil.clickMenu(5);
            // Logs the menu click, then opens the camera entry through ToCameraCustomDataManager.
            ToCameraCustomDataManager.getInstance().mainToCommonCamera();
        }
        //动态页面的照片按钮设置为我的相册
        if (vId == R.id.photo_img) {
            ActivityUtils.startActivity(MyAlbumListActivity.class);
        }
        if (vId == R.id.my_home_ly) {
            EventBus.getDefault().post(UnReadUpdateEvent.CLEAN_CONTACT_UODATE);
            ActivityUtils.startActivity(HomeMainActivity.class);
        }
        if (vId == R.id.more_tv) {
            CountlyUtil.publishFeedSourceType = "1";//记录发布动态入口
            // The dialog's listener maps each menu row to a screen. The message-list row does the
            // same three steps as a tap on new_comment_msg_ly.
            HomeMainMoreDialog dialog = new HomeMainMoreDialog(getContext());
            dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view.getId() == R.id.msg_list_ly) {
                        binding.newCommentMsgLy.setVisibility(View.GONE);
                        ActivityUtils.startActivity(DynamicNewMsgActivity.class);
                        EventBus.getDefault().post(UnReadUpdateEvent.CLEAN_COMMENT_UODATE);
                    }
                    if (view.getId() == R.id.fpm_ondemand_ll) {
                        ActivityUtils.startActivity(SearchActivity.class);
                    }
                    if (view.getId() == R.id.fpm_reminder_ll) {
                        ActivityUtils.startActivity(AddReminderActivity.class);
                    }
                    if (view.getId() == R.id.fpm_album_ll) {
                        ToCameraCustomDataManager.getInstance().circleFriendsToCommonGallery();
                    }
                    if (view.getId() == R.id.fpm_message_ll) {
                        ActivityUtils.startActivity(FeedsEditActivity.class);
                    }
                    if (view.getId() == R.id.root_bannerview) {//点击胶囊相册
                        CountlyUtil.onImportWechatPhotosEvent();
                        // Builds a mini-program launch request through IWXAPI. Its path carries
                        // the user's uid, access token and device string as query parameters, with
                        // miniprogramType 0.
                        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                        req.path = "/pages/selected_photo/selected_photo?uid=" + UserManager.getInstance().getUserInfo().uid + "&token=" + UserManager.getInstance().getAccessToken() + "&deviceId=" + CommonUtils.getDeviceUnStr();   //拉起小程序页面的可带参路径，不填默认拉起主页面
                        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                        api.sendReq(req);
                    }
                }
            });
            dialog.show();
        }
        if (vId == R.id.new_msg_ly) {
            // Tapping the unread float view does a full reload, and onRefresh hides the view
            // again.
            onRefresh(binding.refreshLayout);
        }
        if (vId == R.id.new_comment_msg_ly) {
            // Hides the comment bar before opening the message list, then posts the clean value
            // for comments.
            binding.newCommentMsgLy.setVisibility(View.GONE);
            ActivityUtils.startActivity(DynamicNewMsgActivity.class);
            EventBus.getDefault().post(UnReadUpdateEvent.CLEAN_COMMENT_UODATE);
        }
    }

    //定位后刷新天气
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void locaitonEvent(WeatherEvent event) {
        // Only WEATHER_REQUST updates the weather row, and only once the adapter exists.
        if (event == WeatherEvent.WEATHER_REQUST) {
            if (mAdapter != null) {
                mAdapter.updateWeather();
            }
        }
    }

}
