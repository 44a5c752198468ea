/*
 * Shows the doctor services for one type id and takes the user from a tapped service to either a
 * video call with a doctor or a web consultation page. The list is fetched through the presenter
 * on every resume, and each result rebuilds the RecyclerView. Taps are routed by item.type: 2
 * means video and 3 means image-text. Each path can pass through consent, runtime permissions, an
 * identity check, an entitlement check and a payment screen. Video calls sign in through the
 * presenter and then hand off to the HHDoctor SDK. isCallDoctorSuccess is shared between the call
 * start and the SDK callbacks, and playback paused here is asked to resume in finish().
 */
package com.sylera.pocketradio.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sylera.her.audio.controller.AudioPlayerController;
import com.sylera.her.audio.manager.AudioPlayCustomStateManager;
import com.sylera.pocketradio.QApplication;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityDoctortypelistBinding;
import com.sylera.pocketradio.manage.DoctorKeepTimeTaskManager;
import com.sylera.pocketradio.manage.LoginHelper;
import com.sylera.pocketradio.model.result.HeHuanSignResult;
import com.sylera.pocketradio.model.result.OnlineConsultationPageResult;
import com.sylera.pocketradio.presenter.OnSiteContract;
import com.sylera.pocketradio.presenter.OnSiteMainPresenter;
import com.sylera.pocketradio.ui.adapter.DoctorTypeListAdapter;
import com.sylera.pocketradio.ui.dialog.ConsentAgreementDialog;
import com.sylera.pocketradio.ui.dialog.NameAndIdCardDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.hhmedic.android.sdk.HHDoctor;
import com.hhmedic.android.sdk.listener.HHCallExListener;
import com.hhmedic.android.sdk.model.HHCallInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.Constants;
import com.ixrotec.common.bean.OnsiteServiceResult;
import com.ixrotec.common.event.AudioRequestResumeEvent;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.logger.QLogUtil;
import com.ixrotec.common.manager.ActivityManager;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.manager.VipPermissionManager;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.CountlyUtil;
import com.ixrotec.common.util.DialogUtils;
import com.yanzhenjie.permission.AndPermission;

import org.greenrobot.eventbus.EventBus;

public class DoctorTypeListActivity extends BaseActivity<OnSiteContract.Presenter> implements OnSiteContract.View {

    /**
     * Assigned in initBinding, which also stores it as baseBinding for the base class.
     */
    ActivityDoctortypelistBinding binding;
    private DoctorTypeListAdapter adapter;
    /**
     * Service type id read from the launching Intent (default 0). It is sent to
     * serviceListByTypeId on every resume.
     */
    private int tid;
    /**
     * Action tag passed into the sign-in request and compared again in heHuanSignResult, so only a
     * sign-in started here leads to a call.
     */
    private String HEHUAN_ACTION_CALL = "call";
    /**
     * Reset to false before each call attempt and set true only in onDoctorAgree. onFinish reads
     * it to report whether the call was effective.
     */
    private boolean isCallDoctorSuccess = false;

    /**
     * Starts this screen, putting the service type id into the "tid" extra that initData reads.
     */
    public static void jumpTo(Context context, int tid) {
        context.startActivity(new Intent(context, DoctorTypeListActivity.class).putExtra("tid", tid));
    }

    @Override
    public void initBinding() {
        baseBinding = binding = ActivityDoctortypelistBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public OnSiteContract.Presenter createPresenter() {
        return new OnSiteMainPresenter();
    }

    @Override
    public void initView() {
        binding.tvLeft.setOnClickListener(this::handleClick);
        binding.tvRight.setOnClickListener(this::handleClick);
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.tvTitle.setText("在家看医生");
        // Missing extra gives 0, which is then sent as the type id when the list is loaded.
        tid = getIntent().getIntExtra("tid", 0);
    }

    private void initRecyclerView() {
        // Vertical, non-reversed list. Nested scrolling and focus are turned off so the list does
        // not take scroll or focus from its container.
        LinearLayoutManager layoutManager = new LinearLayoutManager(binding.recyclerview.getContext(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerview.setLayoutManager(layoutManager);
        binding.recyclerview.setNestedScrollingEnabled(false);
        binding.recyclerview.setHasFixedSize(true);
        binding.recyclerview.setFocusable(false);
        binding.recyclerview.postInvalidate();

        // A new adapter is made on each call, and serviceListByTypeId calls this for every result,
        // so earlier rows are replaced.
        adapter = new DoctorTypeListAdapter();
        // Registering these view ids is what makes the child-click listener below fire for the
        // consult button and the quota view.
        adapter.addChildClickViewIds(R.id.relBtnWz, R.id.tvQuota);
        binding.recyclerview.setAdapter(adapter);
        // A tap on the row body only opens a detail screen by item id: type 2 opens the video
        // screen, type 3 the image-text screen, and other types do nothing.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            OnsiteServiceResult.ServiceBean item = adapter.getItem(position);
            if (item.type == 2)
                DoctorVideoActivity.jumpTo(this, item.id);
            else if (item.type == 3)
                DoctorImgTextActivity.jumpTo(this, item.id);
        });
        adapter.setOnItemChildClickListener((adapter12, view, position) -> {
            final int id = view.getId();
            // Both registered child views lead to the same flow, chosen by the item's type.
            if (id == R.id.relBtnWz || id == R.id.tvQuota) {
                OnsiteServiceResult.ServiceBean item = adapter.getItem(position);
                if (item.type == 2) {
                    // A video service must first pass the consent dialog (code 7). Its confirm
                    // then starts the permission chain, which ends in toCallVideoDoctor.
                    ConsentAgreementDialog.showDialog(mActivity, 7, new ConsentAgreementDialog.OnDialogEventListener() {
                        @Override
                        public void onClick() {
                            requestPermission(item);
                        }
                    });
                } else if (item.type == 3) {
                    // An image-text item that already has a url skips the entitlement check and
                    // goes straight to the identity check and page request.
                    if (!StringUtils.isEmpty(item.url)) {
                        toImgTextDetail();
                    } else if (item.quota > 0) {
                        // Items without a url go through toCallImgTextDoctor, which checks
                        // entitlement and may lead to payment.
                        toCallImgTextDoctor(item);
                    } else {
                        toCallImgTextDoctor(item);
                    }
                }
            }
        });
    }

    /**
     * Shared click handler for the title bar: the left view closes the screen and the right view
     * opens the records screen.
     */
    public void handleClick(View view) {
        if (view.getId() == R.id.tvLeft) {
            finish();
        } else if (view.getId() == R.id.tvRight) {
            ActivityUtils.startActivity(DoctorEqRecordsActivity.class);
        }
    }

    @Override
    public void serviceListByTypeIdResult(OnsiteServiceResult data, boolean isSuccess) {
        // Runs on both success and failure, so the loading indicator never stays up after a list
        // request.
        dismissLoading();
        // The list is rebuilt before the outcome is checked, so a failed or empty result leaves an
        // empty list.
        initRecyclerView();
        if (isSuccess) {
            // Rows are set only when the request succeeded and returned a non-null, non-empty
            // list.
            if (data != null && !CollectionUtils.isEmpty(data.list))
                adapter.setList(data.list);
        }
    }

    /**
     * 呼叫医生
     */
    private void toCallVideoDoctor(OnsiteServiceResult.ServiceBean item) {
        // The entitlement check answers asynchronously. true goes straight to the call. false or
        // null dismisses loading and sends the user through identity check and payment. This
        // method shows no loading itself, so that dismiss only matters if a caller showed one.
        VipPermissionManager.getInstance().checkDoctorIsCanNoUi(new CommonCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (data != null) {
                    if (data) {
                        // toHehuanVideo shows its own loading, then signs in and calls.
                        toHehuanVideo();
                    } else {
                        dismissLoading();
                        toDoctorVideoCheck(item);
                    }
                } else {
                    dismissLoading();
                    toDoctorVideoCheck(item);
                }
            }
        });
    }

    /**
     * The user counts as verified only when user info exists and its idCard is non-empty.
     * Otherwise the name and ID dialog runs first, then a confirm dialog, and only its OK button
     * starts the same call steps.
     */
    private void toHehuanVideo() {
        if (UserManager.getInstance().getUserInfo() != null
                && !TextUtils.isEmpty(UserManager.getInstance().getUserInfo().idCard)) {
            showLoading("请稍后");
            // Cleared before each attempt so a doctor agreement from an earlier call cannot mark
            // this call as effective.
            isCallDoctorSuccess = false;
            CountlyUtil.doctorCallStart();
            //点击了呼叫按钮需要暂停
            pauseAudio();
            // The sign-in answer comes back in heHuanSignResult with from equal to this action
            // tag.
            initAndloginHeHuan(HEHUAN_ACTION_CALL);
        } else {
            NameAndIdCardDialog.showDialog(DoctorTypeListActivity.this, new NameAndIdCardDialog.OnDialogEventListener() {
                @Override
                public void onSuccess() {
                    DialogUtils.generalDialogCommonStyle(
                            DoctorTypeListActivity.this,
                            "恭喜您，完成了身份认证。\n 是否开始问诊？",
                            "认证成功",
                            "咨询医生",
                            "稍后再说",
                            "",
                            false,
                            true,
                            new DialogUtils.OnCancleOrOkClickListener() {
                                @Override
                                public void onOkClick(String content) {
                                    showLoading("请稍后");
                                    // Repeats the verified-branch steps in the same order: reset
                                    // the flag, record the start, pause audio, then sign in.
                                    isCallDoctorSuccess = false;
                                    CountlyUtil.doctorCallStart();
                                    pauseAudio();
                                    initAndloginHeHuan(HEHUAN_ACTION_CALL);
                                }
                            });
                }

                // Dismissing the identity dialog leaves the user on the list with nothing started.
                @Override
                public void onCancle() {

                }
            });
        }
    }

    private void toCallImgTextDoctor(OnsiteServiceResult.ServiceBean item) {
        // Loading is shown before the async check. The false and null branches dismiss it. The
        // true branch keeps it until onlineConsultationPageResult dismisses it.
        showLoading("请稍后");
        VipPermissionManager.getInstance().checkDoctorImgTextIsCanNoUi(new CommonCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (data != null) {
                    if (data) {
                        // Entitled users go to the identity check and page request without
                        // payment.
                        toImgTextDetail();
                    } else {
                        dismissLoading();
                        toDoctorImgTextCheck(item);
                    }
                } else {
                    dismissLoading();
                    toDoctorImgTextCheck(item);
                }
            }
        });
    }

    /**
     * Same identity rule as the video path. A verified user pauses audio and asks the presenter
     * for the consultation page. The reply arrives in onlineConsultationPageResult, which opens
     * the page.
     */
    private void toImgTextDetail() {
        if (UserManager.getInstance().getUserInfo() != null
                && !TextUtils.isEmpty(UserManager.getInstance().getUserInfo().idCard)) {
            pauseAudio();
            getPresenter().onlineConsultationPage();
        } else {
            // Loading may still be showing from toCallImgTextDoctor, so it is removed before the
            // identity dialog appears.
            dismissLoading();
            NameAndIdCardDialog.showDialog(DoctorTypeListActivity.this, new NameAndIdCardDialog.OnDialogEventListener() {
                @Override
                public void onSuccess() {
                    DialogUtils.generalDialogCommonStyle(
                            DoctorTypeListActivity.this,
                            "恭喜您，完成了身份认证。\n 是否开始问诊？",
                            "认证成功",
                            "咨询医生",
                            "稍后再说",
                            "",
                            false,
                            true,
                            new DialogUtils.OnCancleOrOkClickListener() {
                                @Override
                                public void onOkClick(String content) {
                                    // Loading is shown again because the page request below ends
                                    // in onlineConsultationPageResult, which dismisses it.
                                    showLoading("请稍后");
                                    pauseAudio();
                                    getPresenter().onlineConsultationPage();
                                }
                            });
                }

                @Override
                public void onCancle() {

                }
            });
        }
    }

    /**
     * 视频
     */
    private void toDoctorVideoCheck(OnsiteServiceResult.ServiceBean item) {
        // Same identity rule as the other paths. A verified user goes to payment, and an
        // unverified one does so only after passing the dialog and pressing OK in the confirm
        // dialog.
        if (UserManager.getInstance().getUserInfo() != null
                && !TextUtils.isEmpty(UserManager.getInstance().getUserInfo().idCard)) {
            toDoctorVideoPay(item);
        } else {
            NameAndIdCardDialog.showDialog(DoctorTypeListActivity.this, new NameAndIdCardDialog.OnDialogEventListener() {
                @Override
                public void onSuccess() {
                    DialogUtils.generalDialogCommonStyle(
                            DoctorTypeListActivity.this,
                            "恭喜您，完成了身份认证。\n 是否开始问诊？",
                            "认证成功",
                            "咨询医生",
                            "稍后再说",
                            "",
                            false,
                            true,
                            new DialogUtils.OnCancleOrOkClickListener() {
                                @Override
                                public void onOkClick(String content) {
                                    toDoctorVideoPay(item);
                                }
                            });
                }

                // Cancel here drops the flow with no payment started.
                @Override
                public void onCancle() {

                }
            });
        }
    }

    private void toDoctorVideoPay(OnsiteServiceResult.ServiceBean item) {
        // Payment is refused with a toast when this package is not installed, and nothing else
        // happens.
        if (!AppUtils.isAppInstalled("com.tencent.mm")) {
            ToastUtils.showShortToast("微信未安装");
            return;
        }
        // The order request is a new bean carrying only the item id plus fixed payType 1,
        // totalAmount 1000 and selectCount 1. Gson turns it into JSON for the payment screen.
        OnsiteServiceResult.ServiceBean param = new OnsiteServiceResult.ServiceBean();
        param.id = item.id;
        param.payType = 1;
        param.totalAmount = 1000;
        param.selectCount = 1;
        OnSiteGoodsPayActivity.jumpTo(this, GsonUtils.toJson(param), null, "", "", 0, new CommonCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // Results are matched ignoring case. Only "onPaySuccess" acts; the fail and cancel
                // branches leave the user on this screen.
                if (StringUtils.equalsIgnoreCase(data, "onPaySuccess")) {
                    // After a 1000 ms delay on the main thread, toCallVideoDoctor runs again, so
                    // entitlement is checked once more before the call.
                    ThreadUtils.getMainHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toCallVideoDoctor(item);
                        }
                    }, 1000);
                } else if (StringUtils.equalsIgnoreCase(data, "onPayFail")) {
                } else if (StringUtils.equalsIgnoreCase(data, "onPayCancel")) {
                }
            }
        });
    }

    /**
     * 图文
     */
    private void toDoctorImgTextCheck(OnsiteServiceResult.ServiceBean item) {
        if (UserManager.getInstance().getUserInfo() != null
                && !TextUtils.isEmpty(UserManager.getInstance().getUserInfo().idCard)) {
            toDoctorImgTextPay(item);
        } else {
            NameAndIdCardDialog.showDialog(DoctorTypeListActivity.this, new NameAndIdCardDialog.OnDialogEventListener() {
                @Override
                public void onSuccess() {
                    DialogUtils.generalDialogCommonStyle(
                            DoctorTypeListActivity.this,
                            "恭喜您，完成了身份认证。\n 是否开始问诊？",
                            "认证成功",
                            "咨询医生",
                            "稍后再说",
                            "",
                            false,
                            true,
                            new DialogUtils.OnCancleOrOkClickListener() {
                                @Override
                                public void onOkClick(String content) {
                                    toDoctorImgTextPay(item);
                                }
                            });
                }

                // Cancel drops the flow without payment.
                @Override
                public void onCancle() {

                }
            });
        }
    }

    private void toDoctorImgTextPay(OnsiteServiceResult.ServiceBean item) {
        // Same install check as the video payment: toast and stop if the package is absent.
        if (!AppUtils.isAppInstalled("com.tencent.mm")) {
            ToastUtils.showShortToast("微信未安装");
            return;
        }
        // Same fixed order fields as the video payment, built on a fresh bean with only the item
        // id copied.
        OnsiteServiceResult.ServiceBean param = new OnsiteServiceResult.ServiceBean();
        param.id = item.id;
        param.payType = 1;
        param.totalAmount = 1000;
        param.selectCount = 1;
        OnSiteGoodsPayActivity.jumpTo(this, GsonUtils.toJson(param), null, "", "", 0, new CommonCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (StringUtils.equalsIgnoreCase(data, "onPaySuccess")) {
                    // After a 1000 ms delay on the main thread, a successful payment marks the
                    // adapter's type-3 item as bought, refreshes every row and opens the page flow
                    // directly, without a second entitlement check.
                    ThreadUtils.getMainHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pauseAudio();
                            // Uses whatever getItemByType(3) returns, not necessarily the row that
                            // was tapped.
                            adapter.getItemByType(3).isShop = true;
                            adapter.notifyDataSetChanged();
                            toImgTextDetail();
                        }
                    }, 1000);
                } else if (StringUtils.equalsIgnoreCase(data, "onPayFail")) {
                } else if (StringUtils.equalsIgnoreCase(data, "onPayCancel")) {
                }
            }
        });
    }

    @Override
    public void onlineConsultationPageResult(boolean isSuccess, OnlineConsultationPageResult data) {
        // Dismisses the loading left by the image-text paths whatever the outcome.
        dismissLoading();
        // Opens the consultation page only when the request succeeded and data is non-null.
        // Otherwise a toast is shown and the user stays here.
        if (isSuccess && data != null) {
            WebAgentViewActivity.actionStart(this, "问诊", "", data.url, "");
        } else {
            ToastUtils.showShortToast("获取图文信息出错请稍后再试。");
        }
    }

    /**
     * Called before every call or consultation start. It asks the player to pause and sets the
     * auto-play flag, and finish() posts the matching resume event.
     */
    private void pauseAudio() {
        AudioPlayerController.getInstance().requestPause();
        AudioPlayCustomStateManager.getInstance().setIsNeedAutoPlay(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is requested on every resume, so returning from payment, a call or a page
        // reloads it. Each reply rebuilds the adapter.
        getPresenter().serviceListByTypeId(tid);
        //统计开始
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    /**
     * 先申请相机权限，在申请其他权限，再调用接口，如果有其中一个没有允许就跳转到设置页面进行配置
     */
    private void requestPermission(OnsiteServiceResult.ServiceBean item) {
        // Permissions are asked in a fixed chain: camera, then storage, then microphone. Each step
        // starts only after the one before succeeds. Any refusal stops the chain and opens the
        // settings prompt. Only when all three succeed does the video entitlement check run.
        CommonUtils.checkPermission(Constants.PREMISSIONS_CAMERA_NEW, "相机权限使用说明：", "用于拍照、录制视频、视频通话、视频问诊等场景", new CommonCallBack() {

            @Override
            public void onSuccess(Object data) {
                CommonUtils.checkPermission(Constants.getWRPermissionsArr(), "存储和读写权限使用说明：", "用于拍照、录制视频、发布/上传照片/视频等场景", new CommonCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        CommonUtils.checkPermission(Constants.PREMISSIONS_RECORD_AUDIO_NEW, "麦克风权限使用说明：", "用于发表评论、录制视频、视频通话、视频问诊等场景", new CommonCallBack() {
                            @Override
                            public void onSuccess(Object data) {
                                // Last link of the chain; from here the flow is the same as a
                                // direct video tap.
                                toCallVideoDoctor(item);
                            }

                            @Override
                            public void onError(int code, String msg) {
                                toSettingPer();
                            }
                        });
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toSettingPer();
                    }
                });
            }

            @Override
            public void onError(int code, String msg) {
                toSettingPer();
            }
        });
    }

    /**
     * Builds a two-button dialog from string resources. The negative button only closes it. The
     * positive button opens the app's permission settings through AndPermission with request code
     * 0, on the activity ActivityManager reports as forward, which is not necessarily this one.
     */
    private void toSettingPer() {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.live_premission_title1))
                .setNegativeButton(getString(R.string.live_premission_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(getString(R.string.live_premission_setting), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AndPermission.with(ActivityManager.getInstance().getForwardActivity())
                                .runtime()
                                .setting()
                                .start(0);
                    }
                })
                .show();
    }

    // 登录和缓 视频 start
    private void initAndloginHeHuan(String action) {
        // The existing session check runs before the presenter's sign-in. The action string comes
        // back unchanged as from in heHuanSignResult.
        LoginHelper.getInstance().checkHeHuanLogout();
        getPresenter().initAndLoginHeHuanSign(action);
    }

    /**
     * Tears down the call session after any call outcome. The presenter logs out, the IM SDK is
     * uninitialised and then set up again by the application, and the login listener is reset.
     * Uninit must come before init so the fresh set-up is not undone.
     */
    private void logoutHeHuan() {
        getPresenter().logoutHeHuan();
        V2TIMManager.getInstance().unInitSDK();
        QApplication.getInstance().initImSdk();
        LoginHelper.getInstance().restListener();
    }

    @Override
    public void heHuanSignResult(String from, boolean isSuccess, HeHuanSignResult signObj, String err) {
        // Success is acted on only for the call action. A successful reply tagged with any other
        // action does nothing here, including leaving loading shown.
        if (isSuccess) {
            if (StringUtils.equals(from, HEHUAN_ACTION_CALL)) {
                // Loading is cleared before the SDK takes over the screen.
                dismissLoading();
                //进行sdk跳转
                HHDoctor.call(this, signObj.userToken, new HHCallExListener() {
                    @Override
                    public void onLoadDoctor(HHCallInfo hhCallInfo) {
                        LogUtils.dTag(TAG, "onLoadDoctor");
                    }

                    @Override
                    public void onDoctorAgree() {
                        LogUtils.dTag(TAG, "onDoctorAgree");
                        //通话时间开始
                        DoctorKeepTimeTaskManager.getInstance().startDoctorKeep();
                        isCallDoctorSuccess = true;
                        //视频时间开始，随时同步问诊信息
                        VipPermissionManager.getInstance().syncDataDoctor(getHhkey());

                    }

                    @Override
                    public void onCallError(String errMsg) {
                        LogUtils.dTag(TAG, "onCallError");
                        // Error end: the time task is cancelled, not stopped, the call is reported
                        // with code 2, and the session is logged out.
                        DoctorKeepTimeTaskManager.getInstance().cancleDoctorKeep();
                        CountlyUtil.doctorCallEnd(2);
                        logoutHeHuan();
                    }

                    @Override
                    public void onStart(String url) {
                        LogUtils.dTag(TAG, "onStart");

                    }

                    @Override
                    public void onCalling() {
                        LogUtils.dTag(TAG, "onCalling");

                    }

                    @Override
                    public void onInTheCall() {
                        LogUtils.dTag(TAG, "onInTheCall");

                    }

                    @Override
                    public void onFinish() {
                        LogUtils.dTag(TAG, "onFinish");
                        //通话时间结束
                        DoctorKeepTimeTaskManager.getInstance().stopDoctorKeep();
                        //是否有效通话
                        CountlyUtil.doctorCallEnd(isCallDoctorSuccess ? 1 : 2);
                        logoutHeHuan();
                    }

                    @Override
                    public void onCallSuccess() {
                        LogUtils.dTag(TAG, "onCallSuccess");

                    }

                    @Override
                    public void onFail(int code) {
                        LogUtils.dTag(TAG, "onFail");
                        DoctorKeepTimeTaskManager.getInstance().cancleDoctorKeep();
                        CountlyUtil.doctorCallEnd(2);
                        logoutHeHuan();
                    }

                    @Override
                    public void onCancel() {
                        LogUtils.dTag(TAG, "onCancel");
                        DoctorKeepTimeTaskManager.getInstance().cancleDoctorKeep();
                        CountlyUtil.doctorCallEnd(2);
                        logoutHeHuan();
                    }

                    @Override
                    public void onLineUpTimeout() {
                        LogUtils.dTag(TAG, "onLineUpTimeout");
                        DoctorKeepTimeTaskManager.getInstance().cancleDoctorKeep();
                        CountlyUtil.doctorCallEnd(2);
                        logoutHeHuan();
                    }

                    @Override
                    public void onLineUp() {
                        LogUtils.dTag(TAG, "onLineUp");
                    }
                });
            }
        } else {
            // A failed sign-in of any action clears loading and shows a busy toast. No session was
            // opened, so nothing is logged out.
            dismissLoading();
            ToastUtils.showShortToast("视频医生繁忙请稍后再试");
        }
    }

    // 登录和缓 视频 end

    @Override
    public void finish() {
        // super.finish() runs before the resume event is posted. The event pairs with pauseAudio
        // so playback paused on this screen can resume after leaving it.
        super.finish();
        //退出页面继续播放语音
        EventBus.getDefault().post(AudioRequestResumeEvent.REQUEST_RESUME);
    }

    /**
     * Looks up the saved sign-in JSON under "hehuanuser" and takes its userToken. It asks the SDK
     * for a list URL and returns the "key" query value hidden in that URL's fragment. Any missing
     * piece gives an empty string, never null.
     */
    public String getHhkey() {
        String hh_user = SPUtils.getInstance().getString("hehuanuser", "");//之前的登陆信息
        String userToken = "";
        if (!StringUtils.isEmpty(hh_user)) {
            // A blank saved string skips parsing. A parse giving null, or a result with an empty
            // token, leaves userToken empty.
            HeHuanSignResult param = GsonUtils.fromJson(hh_user, HeHuanSignResult.class);
            if (param != null && !StringUtils.isEmpty(param.userToken))
                userToken = param.userToken;
        }
        if (StringUtils.isEmpty(userToken)) {
            QLogUtil.logD(TAG, "hersdk getRecordList...userToken 为空");
            return "";
        }

        // An empty URL from the SDK also gives an empty key.
        String url = HHDoctor.getMedicListUrl(this, userToken);
        if (StringUtils.isEmpty(url)) {
            return "";
        }
        Uri uri = Uri.parse(url);
        if (uri != null) {
            String fragment = uri.getFragment();
            if (fragment != null) {
                String key = Uri.parse("http://" + uri.getHost() + fragment).getQueryParameter("key");
                // Without a fragment or a key parameter the method falls through to the empty
                // string.
                if (key != null) {
                    return key;
                }
            }
        }
        return "";
    }

    @Override
    protected void onPause() {
        // Page end is reported on every pause, pairing with the page start in onResume.
        super.onPause();
        //统计页面结束
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the call time task when the screen is destroyed, so a timer started by
        // onDoctorAgree does not keep running after the screen is gone.
        DoctorKeepTimeTaskManager.getInstance().cancleDoctorKeep();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_doctortypelist;
    }
}
