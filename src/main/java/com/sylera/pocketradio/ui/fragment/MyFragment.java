/*
 * Builds the account tab as a vertical list of menu rows, each a MyInfoBean keyed by a numeric id;
 * tapping a row opens a feature screen, runs a chain of permission checks or clears image caches.
 * getMyData assembles the rows, reusing static row objects shared by every instance plus one
 * per-instance message row. Results from managers, the presenter and the event bus then change
 * fields on rows found by id and redraw the list. getPageData requests those results once in
 * initData and again each time the fragment is shown. Event-bus registration in initData is paired
 * with unregistration in onDestroyView.
 */
package com.sylera.pocketradio.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.FragmentMyBinding;
import com.sylera.pocketradio.manage.LoginHelper;
import com.sylera.pocketradio.manage.UniManager;
import com.sylera.pocketradio.model.bean.AlbumEntranceBean;
import com.sylera.pocketradio.model.bean.MyInfoBean;
import com.sylera.pocketradio.model.result.CheckH5ActivityResult;
import com.sylera.pocketradio.model.result.MyCouponCountResult;
import com.sylera.pocketradio.model.result.TenantEntranceResult;
import com.sylera.pocketradio.presenter.MainContract;
import com.sylera.pocketradio.presenter.MainPresenter;
import com.sylera.pocketradio.ui.activity.AboutUsActivity;
import com.sylera.pocketradio.ui.activity.EquityActivity;
import com.sylera.pocketradio.ui.activity.GiftCardTypeListActivity;
import com.sylera.pocketradio.ui.activity.HealthNoProblemActivity;
import com.sylera.pocketradio.ui.activity.MainActivity;
import com.sylera.pocketradio.ui.activity.MerchantManagementActivity;
import com.sylera.pocketradio.ui.activity.MyAlbumActivity;
import com.sylera.pocketradio.ui.activity.MyCouponListActivity;
import com.sylera.pocketradio.ui.activity.MyGoldActivity;
import com.sylera.pocketradio.ui.activity.MyMessageActivity;
import com.sylera.pocketradio.ui.activity.QyContactsMainActivity;
import com.sylera.pocketradio.ui.activity.QyDynciaActivity;
import com.sylera.pocketradio.ui.activity.QyMyActivity;
import com.sylera.pocketradio.ui.activity.SwitchDeviceActivity;
import com.sylera.pocketradio.ui.activity.UserReportActivity;
import com.sylera.pocketradio.ui.activity.VipUpgradesActivity;
import com.sylera.pocketradio.ui.activity.WebLyShopActivity;
import com.sylera.pocketradio.ui.activity.WebVolunteerActivity;
import com.sylera.pocketradio.ui.adapter.MyListAdapter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.Constants;
import com.ixrotec.common.bean.ActivityInfoBean;
import com.ixrotec.common.bean.UserInfo;
import com.ixrotec.common.bean.VipInfoBean;
import com.ixrotec.common.event.UnReadUpdateEvent;
import com.ixrotec.common.event.UserInfoUpdateEvent;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.manager.ActivityManager;
import com.ixrotec.common.manager.MyActivityManager;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.manager.VipInfoManager;
import com.ixrotec.common.mvp.BaseFragment;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.CountlyUtil;
import com.ixrotec.common.util.DialogUtils;
import com.ixrotec.common.view.web.CommonWebActivity;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also serves as the presenter's view: the MainContract.View callbacks at the end receive the
 * results that getPageData asks the presenter for.
 */
public class MyFragment extends BaseFragment<MainContract.Presenter> implements MainContract.View{
    /**
     * Argument key read in initData; newInstance never puts it, so fragments built there read the
     * default false and keep the title bar visible.
     */
    private static final String EXTRA_FROM_MAIN = "fromMainActivity";
    private static String TAG = "MyFragment";
    /**
     * Assigned in onViewCreated and shared with the base class's baseBinding field.
     */
    FragmentMyBinding binding;
    MyListAdapter adapter;
    /**
     * True hides the title bar; set only from the arguments bundle.
     */
    private boolean mFromMainActivity;

    /**
     * The arguments bundle is empty but non-null, so initData still takes the getArguments branch
     * and sets the title bar to visible.
     */
    public static MyFragment newInstance() {
        MyFragment fragment = new MyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public MainContract.Presenter createPresenter() {
        // Each fragment instance gets its own MainPresenter, whose results come back through the
        // callbacks below.
        return new MainPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both fields point to the same binding, so views reached through either are the same
        // objects.
        baseBinding = binding = FragmentMyBinding.bind(view);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must be matched by the unregister in onDestroyView; EventBus throws if the same object
        // registers twice, so initData must run only once per view.
        EventBus.getDefault().register(this);
        if (null != getArguments()) {
            // A missing key reads as false, which leaves the title bar visible.
            mFromMainActivity = getArguments().getBoolean(
                    EXTRA_FROM_MAIN, false);

            //从主页进入时隐藏标题栏
            if (mFromMainActivity) {
                binding.relTitle.setVisibility(View.GONE);
            } else {
                binding.relTitle.setVisibility(View.VISIBLE);
            }
        }
        binding.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back control finishes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        // The adapter has to exist before getPageData, because checkVolunteer and every result
        // callback look rows up through it.
        initRecy();

        getPageData();
        binding.relLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the confirm button triggers logout; cancel just closes the dialog.
                DialogUtils.generalDialogCommon(getActivity(), "退出后不会删除任何历史数据，下次登录依然可以使用本账号.", "", "确定", "取消", new DialogUtils.OnCancleOrOkClickListener() {
                    @Override
                    public void onOkClick(String parama) {
                        LoginHelper.getInstance().pageClickLogout();
                    }
                });
            }
        });
        // Shown as the version label at the bottom of the page.
        String version = "版本 Version " + AppUtils.getAppVersionName();
        Log.d(TAG,version);
        binding.tvMyVersion.setText(version);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes visible again after a hide/show transaction, not
        // when it is hidden.
        if(!hidden){
            //页面可见的时候，
            UserManager.getInstance().getNetUserConfig(null);
            getPageData();
            if (null != adapter) {
                // Rebuilds the list from the same row objects, so fields set earlier by callbacks
                // survive the rebuild.
                adapter.setList(getMyData());
            }
        }
    }
    /**
     * Each request is independent and returns through its own callback, which patches one row by
     * id; if that row is not in the list, the result is dropped.
     */
    private void getPageData(){
        getActivitys();
        checkIsTeacher();
        checkVolunteer();
        getPresenter().getMyCouponCount();
        getPresenter().tenantEntrance();
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    private void initRecy(){
        adapter = new MyListAdapter(new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerview.setLayoutManager(layoutManager);
        binding.recyclerview.setAdapter(adapter);
        adapter.setList(getMyData());
        // Only views with these ids are routed to the child click listener set further down; taps
        // elsewhere in a row go to the item click listener.
        adapter.addChildClickViewIds(R.id.tvMyActivity,R.id.tvLookNum,R.id.tvLyShop,R.id.linEq1,R.id.linEq2,R.id.tvDesc);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns early when CommonUtils.checkClick rejects the tap, so nothing below runs
                // for that tap.
                if (!CommonUtils.checkClick()) {
                    return;
                }
                // Reads through the outer adapter field to get a typed MyInfoBean instead of the
                // raw adapter passed to the callback.
                MyInfoBean item = MyFragment.this.adapter.getItem(position);
                // Dispatches on the row id; an id with no branch here does nothing on a row tap.
                if (item.id == 1) {
                    //信息展示
                    ActivityUtils.startActivity(MyMessageActivity.class);
                } else if (item.id == 2) {
                    //亲友圈
                    QyDynciaActivity.actionStart(getActivity());
                    // Clears the shared static row's content, then redraws only this position, and
                    // only when the list holds more than one row.
                    mydyncia.content = "";
                    if(MyFragment.this.adapter.getData().size() > 1){
                        MyFragment.this.adapter.notifyItemChanged(position);
                    }
                } else if (item.id == 3) {
                    //通讯录
                    //清除小红点
                    EventBus.getDefault().post(UnReadUpdateEvent.CLEAN_CONTACT_UODATE);
                    // The clear event is posted before the contacts screen opens, so subscribers
                    // reset their state first.
                    ActivityUtils.startActivity(QyContactsMainActivity.class);
                } else if (item.id == 4) {
                    //我的订单
                    UniManager.getInstance().openUniOrderList(mContext);
                } else if (item.id == 5) {
                    //关联视窗
                    QyMyActivity.actionStart(getActivity());
                } else if (item.id == 6) {
                    //切换设备
                    ActivityUtils.startActivity(SwitchDeviceActivity.class);
                } else if (item.id == 7) {
                    //清除缓存
                    Glide.get(getContext()).clearMemory();
                    // Glide requires clearDiskCache to run off the main thread, while clearMemory
                    // above must run on it, hence the split.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Glide.get(getContext()).clearDiskCache();
                        }
                    }).start();
                    // The toast appears immediately, before the background disk clear has
                    // finished.
                    ToastUtils.showShortToast("清除成功");
                } else if (item.id == 8) {
                    //关于我们
                    ActivityUtils.startActivity(AboutUsActivity.class);
                } else if (item.id == 11) {
                    //vip升级
                    ActivityUtils.startActivity(VipUpgradesActivity.class);
                } else if (item.id == 12) {
                    //App版本更新
                    if (getActivity() instanceof MainActivity) {
                        // Only runs when the host is MainActivity; under any other host the tap
                        // does nothing.
                        MainActivity activity = (MainActivity) getActivity();
                        activity.appVersionCheck();
                    }
                } else if (item.id == 13) {
                    //意见反馈
                    UserReportActivity.actionStartFeedBack(getActivity());
                } else if (item.id == 14) {
                    //礼品卡
                    ActivityUtils.startActivity(GiftCardTypeListActivity.class);
                } else if (item.id == 15) {
                    //我的卡券
                    CountlyUtil.myCouponClick();
                    ActivityUtils.startActivity(MyCouponListActivity.class);
                }else if(item.id == 17){
                    //智能家居
                }
                else if (item.id == 18){
                    //商户入口
                    String[] arr =   Constants.getBluebootPermissionsArr();
                    String title = "蓝牙权限使用说明";
                    String sub_title = "需要允许口袋收音机【蓝牙】权限，才能使用";
                    CommonUtils.checkPermission(arr, title, sub_title, new CommonCallBack() {
                        @Override
                        public void onSuccess(Object object) {

                             // role and isCateringRobot are the values tenantEntranceResult last
                             // wrote onto this row; before any result they hold the row's initial
                             // values.
                             MerchantManagementActivity.actionStart(getActivity(), item.role,item.isCateringRobot);
                        }

                        @Override
                        public void onError(int errorCode, String errorMessage) {

                        }
                    });
                } else if (item.id == 20){
                    //蓝帆使者 爱心银行
                    WebVolunteerActivity.actionStart(getActivity());

                } else  if (item.id == 21){
                    //相册

                    MyAlbumActivity.actionStart(getActivity());
                }
                else  if (item.id == 22){
                    //我的健康
                    String[] arr =   Constants.getBluebootPermissionsArr();
                    String title = "蓝牙权限使用说明";
                    String sub_title = "需要允许口袋收音机【蓝牙】权限，才能使用";
                    CommonUtils.checkPermission(arr, title, sub_title, new CommonCallBack() {
                        @Override
                        public void onSuccess(Object object) {
                            ActivityUtils.startActivity(HealthNoProblemActivity.class);
                        }

                        @Override
                        public void onError(int errorCode, String errorMessage) {

                        }
                    });
                }
                else  if (item.id == 23){
                    //老师入口
                    requestPermission();
                }
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId()==R.id.tvMyActivity){
                    MyGoldActivity.jumpToMyGold(getActivity());
                }else if (view.getId()==R.id.tvLookNum){
                    // Flips the row's phone-visibility flag; the non-null payload lets the adapter
                    // do a partial rebind of that one row.
                    MyInfoBean item = MyFragment.this.adapter.<MyInfoBean>getItem(position);
                    item.isShowPhoe =!item.isShowPhoe;
                    MyFragment.this.adapter.notifyItemChanged(position, 0);
                }else if (view.getId() == R.id.tvLyShop) {
                    WebLyShopActivity.actionStart(getActivity(),"");
                }else if(view.getId() == R.id.linEq1){
                    // linEq1 opens the first equity entry and linEq2 the second; each returns
                    // quietly when there is no VIP info or the equity list is null or empty.
                    VipInfoBean vipInfo = VipInfoManager.getInstance().getVipInfo();
                    if(vipInfo == null){
                        return;
                    }
                    if(CollectionUtils.isEmpty(vipInfo.equityUserList)){
                        return;
                    }
                    // After the emptiness check this is always true, so the first entry always
                    // exists here.
                    if(vipInfo.equityUserList.size() > 0){
                        EquityActivity.actionStart(getActivity(), vipInfo.equityUserList.get(0).getEquityId());
                    }
                }else if(view.getId() == R.id.linEq2){
                    VipInfoBean vipInfo = VipInfoManager.getInstance().getVipInfo();
                    if(vipInfo == null){
                        return;
                    }
                    if(CollectionUtils.isEmpty(vipInfo.equityUserList)){
                        return;
                    }
                    // Index 1 needs at least two entries; with exactly one, the tap on linEq2 does
                    // nothing.
                    if(vipInfo.equityUserList.size() > 1){
                        EquityActivity.actionStart(getActivity(), vipInfo.equityUserList.get(1).getEquityId());
                    }
                }else if(view.getId() == R.id.tvDesc) {
                        MyAlbumActivity.actionStart(getActivity());
                }
            }
        });
    }

    /**
     * Asks for camera, then storage, then microphone permission, and each step starts only when
     * the one before it succeeds. Any denial along the way opens toSettingPer instead. Once all
     * three are granted, the device string, access token, IM token and uid are added as query
     * parameters to the web page URL.
     */
    private void requestPermission() {
        String permissions[] = Constants.PREMISSIONS_CAMERA_NEW;
        String title = "相机权限使用说明";
        String sub_title = "用于录制视频、录制声音、视频通话场景";
        CommonUtils.checkPermission(permissions, title, sub_title, new CommonCallBack() {
            @Override
            public void onSuccess(Object object) {


                //存储读写权限
                String[] arr =   Constants.getWRPermissionsArr();
                // Shadows the outer title and sub_title, so each step's dialog shows its own text.
                String title = "存储和读写权限使用说明";
                String sub_title = "用于拍照、录制视频、发布/上传照片/视频等场景";
                CommonUtils.checkPermission(arr, title, sub_title, new CommonCallBack() {
                    @Override
                    public void onSuccess(Object object) {
                        //RECORD_AUDIO
                        String[] arr =   Constants.PREMISSIONS_RECORD_AUDIO_NEW;
                        String title = "麦克风权限使用说明";
                        String sub_title = "用于录制视频、视频通话等场景";
                        CommonUtils.checkPermission(arr, title, sub_title, new CommonCallBack() {
                            @Override
                            public void onSuccess(Object object) {
                                // Values are read only after every permission is granted, so they
                                // reflect the login state at that moment.
                                String deviceUnStr = CommonUtils.getDeviceUnStr();
                                String accessToken = UserManager.getInstance().getAccessToken();
                                String imToken = UserManager.getInstance().getLoginInfo().imToken;
                                long id = UserManager.getInstance().getLoginInfo().uid;
                                CommonWebActivity.actionStart(getActivity(), "", "https://h5.example//vbox/?v=25_2026002/#/course/teacher?deviceId=" + deviceUnStr + "&token=" + accessToken + "&imToken=" + imToken + "&uid=" + id, true, true);
                            }

                            @Override
                            public void onError(int errorCode, String errorMessage) {
                                toSettingPer();
                            }
                        });

                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        toSettingPer();
                    }
                });

            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                toSettingPer();
            }
        });
    }
    /**
     * Negative button just dismisses. Positive opens the app's permission settings through
     * AndPermission, using the activity that ActivityManager reports as in front rather than this
     * fragment's activity, with request code 0.
     */
    private void toSettingPer() {
        new AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.live_premission_title1))
                .setNegativeButton(
                        getString(R.string.live_premission_cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .setPositiveButton(
                        getString(R.string.live_premission_setting),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The settings screen opens from whatever activity is in front
                                // when the button is pressed.
                                AndPermission.with(ActivityManager.getInstance().getForwardActivity()).runtime().setting().start(0);
                            }
                        }).show();
    }

    /**
     * Returns a new list on each call, but apart from the per-instance mymessage row the objects
     * in it are the shared static rows. The add order is the display order; only these twelve rows
     * appear, and ids such as 2, 3 or 21 have no row in the list.
     */
    private List<MyInfoBean> getMyData(){
        List<MyInfoBean> list = new ArrayList<>();
        list.add(mymessage);
        list.add(vipBean);
        list.add(myCourse);
        list.add(myActivity);
        list.add(myVolunteer);
        list.add(myServices);
        list.add(myTenantEntrance);
        list.add(mycoupon);
        list.add(myorder);
        list.add(feedback);
        list.add(myreadme);
        list.add(mycleancance);

        return  list;
    }
    @Override
    public void initView() {

    }

    @Override
    public void initImmersionBar() {
        // Dark status-bar icons, plus a top margin on vTopTi equal to the status bar height so the
        // title clears it.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBarMarginTop(R.id.vTopTi)
                .init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in initData; without this the bus keeps a reference to the
        // fragment after its view is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so adapter calls here are allowed; it refreshes the first row
     * and the whole list, then asks the adapter to update its VIP row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyTabSelect(UserInfoUpdateEvent event) {
        if (event != null) {
            adapter.notifyItemChanged(0);
            adapter.notifyDataSetChanged();
            adapter.updateVipItem();
        }
    }

    /**
     * Static rows are shared by every MyFragment instance, so a field changed in one instance is
     * seen by all. The first constructor argument is the id that the click dispatch and
     * getMyInfoById match on.
     */
    public static MyInfoBean mydyncia = new MyInfoBean(2, "亲友圈", 0);
    public static MyInfoBean myqy = new MyInfoBean(3, "通讯录", 0);
    public static MyInfoBean myorder = new MyInfoBean(4, "我的订单", "", 0);
    public static MyInfoBean myjysc = new MyInfoBean(5, "关联视窗", 0);
    public static MyInfoBean myswitchdevice = new MyInfoBean(6, "切换设备", 0);
    public static MyInfoBean mycleancance = new MyInfoBean(7, "清除缓存", 0);
    public static MyInfoBean myreadme = new MyInfoBean(8, "关于我们", 0);
    public static MyInfoBean myresta = new MyInfoBean(9, "注销账号", 0);
    public static MyInfoBean vipBean = new MyInfoBean(11, "", 3);
    public static MyInfoBean myupdateversion = new MyInfoBean(12, "版本更新", 0);
    public static MyInfoBean feedback = new MyInfoBean(13, "意见反馈", 0);
    public static MyInfoBean myExchange = new MyInfoBean(14, "礼品卡", 0);
    public static MyInfoBean mycoupon = new MyInfoBean(15, "我的卡券", 0);
    public static MyInfoBean myActivity = new MyInfoBean(16, "活动", 4);
    public static MyInfoBean myIotDevice = new MyInfoBean(17, "智能家居", "绑定与查看", 0);
    public static MyInfoBean myTenantEntrance = new MyInfoBean(18, "商户入口","",5);
    public static MyInfoBean myServices = new MyInfoBean(19, "常用服务","",6);
    public static MyInfoBean myVolunteer = new MyInfoBean(20, "示例品牌蓝帆使者爱心银行","",5);
    public static MyInfoBean albumEntrance = new MyInfoBean(21, "相册","",7);
    public static MyInfoBean myHealth = new MyInfoBean(22, "我的健康","",0);
    public static MyInfoBean myCourse = new MyInfoBean(23, "老师入口","",8);

    /**
     * An instance field, unlike the rows above, so each fragment gets its own message row.
     */
    public MyInfoBean mymessage = new MyInfoBean(1, "信息展示",2);

    /**
     * Sets the activity row's isShow to 0 for a null or empty list and 1 otherwise, and stores the
     * list on the row; for example, two activities give isShow 1 with both kept on the row.
     */
    public void getActivitys() {
        MyActivityManager.getInstance().getActivityList(new MyActivityManager.ActivityListListener() {
            @Override
            public void onActivityList(List<ActivityInfoBean> activityList) {
                MyInfoBean myActivity = adapter.getMyInfoById(16);
                if (myActivity != null) {
                    myActivity.isShow = CollectionUtils.isEmpty(activityList) ? 0 : 1;
                    myActivity.activitys = activityList;
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Writes 1 or 0 into the teacher row's isTeacher and redraws; nothing happens if row 23 is
     * absent.
     */
    public void checkIsTeacher() {
        MyActivityManager.getInstance().checkTeacher(new MyActivityManager.ActivityListListener() {
            @Override
            public void checkTeacher(boolean isTeacher) {
                MyInfoBean myCourse = adapter.getMyInfoById(23);
                if (myCourse != null) {
                    myCourse.isTeacher = isTeacher ? 1 :0;
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Synchronous and network-free: it reads the cached user info, and isShow becomes 1 only when
     * that info exists and its volunteer flag is true; a null user gives 0.
     */
    public void checkVolunteer() {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        MyInfoBean myVolunteer = adapter.getMyInfoById(20);
        if (myVolunteer != null) {
            myVolunteer.isShow = (userInfo != null && userInfo.volunteer) ? 1 : 0;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void checkH5ActivityResult(boolean isSuccess, CheckH5ActivityResult mCheckH5ActivityResult) {

    }

    /**
     * Failure or a null result sets the coupon count to 0, so an old count is not left showing
     * after an error.
     */
    @Override
    public void getMyCouponCountResult(boolean isSuccess, MyCouponCountResult result) {
        MyInfoBean myCoupon = adapter.getMyInfoById(15);
        if (myCoupon != null) {
            myCoupon.numContent = (isSuccess && result != null) ? result.count : 0;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Each field falls back to a neutral value (empty role, 0, 0, hidden) on failure or a null
     * result. On success with showEntrance false, the role, robot flag and count are still copied
     * but isShow is 0.
     */
    @Override
    public void tenantEntranceResult(boolean isSuccess, TenantEntranceResult mTenantEntranceResult) {
        MyInfoBean mTenantEntrance = adapter.getMyInfoById(18);
        if (mTenantEntrance != null) {
            mTenantEntrance.role = (isSuccess && mTenantEntranceResult != null) ? mTenantEntranceResult.role : "";
            mTenantEntrance.isCateringRobot = (isSuccess && mTenantEntranceResult != null) ? mTenantEntranceResult.isCateringRobot : 0;
            mTenantEntrance.numContent =( isSuccess && mTenantEntranceResult != null) ? mTenantEntranceResult.unFinishCount : 0;
            mTenantEntrance.isShow = ( isSuccess && mTenantEntranceResult != null && mTenantEntranceResult.showEntrance) ? 1 : 0;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * isShow is 1 for any successful non-null result, whatever it contains, and the bean is stored
     * on the row even when it is null.
     */
    @Override
    public void albumEntranceResult(boolean isSuccess, AlbumEntranceBean mAlbumEntranceBean) {
        MyInfoBean mAlbumEntrance = adapter.getMyInfoById(21);
        if (mAlbumEntrance != null) {
            mAlbumEntrance.isShow = isSuccess && mAlbumEntranceBean != null ? 1 : 0;
            mAlbumEntrance.mAlbumEntranceBean = mAlbumEntranceBean;

            adapter.notifyDataSetChanged();
        }
    }
}
