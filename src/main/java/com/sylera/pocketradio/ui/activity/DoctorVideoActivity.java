/*
 * Runs a screen for starting a video consultation with a doctor and listing the user's past
 * medical records, driven by an MVP presenter whose answers come back through the
 * OnSiteContract.View methods. initData loads the service info, which may add a video header and
 * then sets the quota or price text. onResume checks limits, and when getFirstUseDoctor() is 0 it
 * signs in to the HHDoctor service only to fetch the record list. The consult button runs a fixed
 * chain: agreement checkbox, loaded service, camera, storage and microphone permissions, an
 * eligibility check, an identity-card check, then either a signed-in HHDoctor call or a payment
 * followed by a fresh eligibility check. Every sign-in goes through initAndloginHeHuan, and
 * heHuanSignResult receives the same action string back to choose between call and record fetch.
 */
package com.sylera.pocketradio.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.sylera.her.audio.controller.AudioPlayerController;
import com.sylera.her.audio.manager.AudioPlayCustomStateManager;
import com.sylera.her.audio.utils.LottieAnimUtils;
import com.sylera.pocketradio.QApplication;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityMediarecordsBinding;
import com.sylera.pocketradio.manage.DoctorKeepTimeTaskManager;
import com.sylera.pocketradio.manage.LoginHelper;
import com.sylera.pocketradio.model.bean.MedicRecordsInfo;
import com.sylera.pocketradio.model.result.HeHuanSignResult;
import com.sylera.pocketradio.model.result.ServiceInfoResult;
import com.sylera.pocketradio.presenter.OnSiteContract;
import com.sylera.pocketradio.presenter.OnSiteMainPresenter;
import com.sylera.pocketradio.ui.adapter.MediaRecordsAdapter;
import com.sylera.pocketradio.ui.dialog.ConsentAgreementDialog;
import com.sylera.pocketradio.ui.dialog.NameAndIdCardDialog;
import com.sylera.pocketradio.util.SpannableStringUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.hhmedic.android.sdk.HHDoctor;
import com.hhmedic.android.sdk.listener.HHCallExListener;
import com.hhmedic.android.sdk.model.HHCallInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.Constants;
import com.ixrotec.common.bean.CheckLimitResult;
import com.ixrotec.common.bean.OnsiteServiceResult;
import com.ixrotec.common.bean.TestSnResult;
import com.ixrotec.common.event.AudioRequestResumeEvent;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.logger.QLogUtil;
import com.ixrotec.common.manager.ActivityManager;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.manager.VipInfoManager;
import com.ixrotec.common.manager.VipPermissionManager;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.CountlyUtil;
import com.ixrotec.common.util.DialogUtils;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * createPresenter supplies OnSiteMainPresenter for getPresenter(), and the presenter's results
 * arrive in the overridden View methods checkLimitResult, getRecordListResult, heHuanSignResult
 * and getServiceInfoResult.
 */
public class DoctorVideoActivity extends BaseActivity<OnSiteContract.Presenter> implements OnSiteContract.View {

    ActivityMediarecordsBinding binding;

    /**
     * Read from the "serviceId" extra in initData and defaults to 0 when the activity was started
     * without it; sent as a string to getServiceInfo and reused as the order id in toPay.
     */
    int serviceId;


    /**
     * Stays null until getServiceInfoResult receives a successful result that carries a service;
     * handleClick refuses to start a consultation while it is null, and checkUiView returns early
     * on null.
     */
    OnsiteServiceResult.ServiceBean serviceInfo;

    @Override
    protected void initImmersionBar() {
        // titleBarMarginTop gives the view with id rel_title a top margin for the status bar, and
        // statusBarDarkFont(true) requests dark status-bar icons.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBarMarginTop(R.id.rel_title)
                .init();
    }

    /**
     * The id travels as the int extra "serviceId", the key that initData reads back.
     */
    public static void jumpTo(Context context, int serviceId) {
        context.startActivity(new Intent(context, DoctorVideoActivity.class)
                .putExtra("serviceId", serviceId));
    }

    @Override
    public void initBinding() {
        binding = ActivityMediarecordsBinding.inflate(LayoutInflater.from(this));
        // The same binding is also stored in baseBinding, the field inherited from BaseActivity.
        baseBinding = binding;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.tvTitle.setText("视频问诊");
        // A missing extra gives 0, which is still sent to getServiceInfo as "0".
        serviceId = getIntent().getIntExtra("serviceId", 0);
        showLoading("请稍后");
        // The adapter must exist before the request, because getServiceInfoResult adds its header
        // to it and getRecordListResult fills it; the loading dialog shown above is dismissed in
        // getServiceInfoResult.
        initrecyclerview();
        getPresenter().getServiceInfo(serviceId + "");
    }

    @Override
    public OnSiteContract.Presenter createPresenter() {
        return new OnSiteMainPresenter();
    }

    @Override
    public void initView() {
        // All three views share handleClick, which branches on the clicked view's id.
        binding.relNowWz.setOnClickListener(this::handleClick);
        binding.tvLeft.setOnClickListener(this::handleClick);
        binding.tvRight.setOnClickListener(this::handleClick);


        UserManager.getInstance().getConfigInfo();
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // Returning true consumes the long press on the agreement text, so the TextView's default
        // long-press handling does not run alongside the clickable span.
        binding.tvAgreement.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // The span from index 5 to 16 (end exclusive) covers the bracketed title, from the opening
        // 《 at index 5 to the closing 》 at index 15, so only that part opens the consent page
        // through clickableSpan1.
        SpannableStringUtils.getInstance().setString("阅读并同意《视频问诊知情同意书》")
                .addClickSpan(5, 16, clickableSpan1)
                .loadView(binding.tvAgreement);
    }

    /**
     * Created in initrecyclerview; getServiceInfoResult and getRecordListResult assume it already
     * exists.
     */
    private MediaRecordsAdapter adapter;

    private void initrecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(binding.recyclerview.getContext(),
                LinearLayoutManager.VERTICAL, false);
        binding.recyclerview.setLayoutManager(linearLayoutManager);
        binding.recyclerview.setNestedScrollingEnabled(false);
        binding.recyclerview.setHasFixedSize(true);
        binding.recyclerview.setFocusable(false);
        binding.recyclerview.postInvalidate();
        adapter = new MediaRecordsAdapter();
        binding.recyclerview.setAdapter(adapter);

        // Opens a record's detail page from the stored sign-in token. The "hehuanuser" preference
        // holds a HeHuanSignResult as JSON, and its userToken is used; a missing preference, a
        // null parse result or an empty token all leave an empty string.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CountlyUtil.doctorRecordEvent();
                // The listener's own adapter parameter shadows the field, so the outer
                // MediaRecordsAdapter is reached through DoctorVideoActivity.this.
                MedicRecordsInfo item = DoctorVideoActivity.this.adapter.getItem(position);
                String userToken = SPUtils.getInstance().getString("hehuanuser", "");
                if (!StringUtils.isEmpty(userToken)) {
                    HeHuanSignResult heHuanSignResult = GsonUtils.fromJson(userToken, HeHuanSignResult.class);
                    if (heHuanSignResult != null && !StringUtils.isEmpty(heHuanSignResult.userToken)) {
                        userToken = heHuanSignResult.userToken;
                    } else {
                        userToken = "";
                    }
                } else {
                    userToken = "";
                }
                // Without a token no detail URL can be built, so the user is asked to re-enter the
                // screen and nothing opens.
                if (StringUtils.isEmpty(userToken)) {
                    ToastUtils.showShortToast("服务出错请重新进入页面");
                    QLogUtil.logD(TAG, "hersdk getRecordList...userToken 为空");
                    return;
                }
                // HHDoctor builds the detail URL from the token and the record's medicRecordId,
                // and WebViewActivity shows it under the title 病例详情.
                String detailUrl2 = HHDoctor.getMedicDetailUrl(DoctorVideoActivity.this, userToken, item.medicRecordId);
                WebViewActivity.actionStart(DoctorVideoActivity.this, "病例详情", detailUrl2);
            }
        });
    }

    /**
     * Shows one of two guide animations until the user dismisses it, depending on whether
     * VipInfoManager has an entry for VIP level 1: the top-right doctorGuide view in that case,
     * the header's lavDoctorGuide otherwise. Each has its own flag in the "doctorGuide"
     * preferences, set by tapping tvRight or tvPlayVideo respectively, and an animation that is
     * already visible is left running instead of being restarted.
     */
    private void checkDoctorGuide() {
        //视屏问诊引导
        if (VipInfoManager.getInstance().getVipExpireListBeanByVipLevel(1) != null) {
            if (binding.doctorGuide.getVisibility() == View.VISIBLE) {
                return;
            }
            if (!SPUtils.getInstance("doctorGuide").getBoolean("isShowTopRightDoctorGuide", false)) {
                binding.doctorGuide.setVisibility(View.VISIBLE);
                LottieAnimUtils.startAudioGuideAnimal(binding.doctorGuide);
            } else {
                binding.doctorGuide.setVisibility(View.GONE);
                LottieAnimUtils.stopAnimal(binding.doctorGuide);
            }
        } else {
            // Only called from getServiceInfoResult after the header is inflated, so
            // lavDoctorGuide has been assigned by then.
            if (lavDoctorGuide.getVisibility() == View.VISIBLE) {
                return;
            }
            if (!SPUtils.getInstance("doctorGuide").getBoolean("isShowDoctorGuide", false)) {
                lavDoctorGuide.setVisibility(View.VISIBLE);
                LottieAnimUtils.startAudioGuideAnimal(lavDoctorGuide);
            } else {
                lavDoctorGuide.setVisibility(View.GONE);
                LottieAnimUtils.stopAnimal(lavDoctorGuide);
            }
        }
    }

    /**
     * Hides the soft keyboard before opening the consent page; updateDrawState gives the title a
     * fixed color and removes the default link underline.
     */
    ClickableSpan clickableSpan1 = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            KeyboardUtils.hideSoftInput(DoctorVideoActivity.this);
            WebViewActivity.actionStart(DoctorVideoActivity.this, WebViewActivity.doctor);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(ColorUtils.string2Int("#361605"));
            ds.setUnderlineText(false);
        }

    };

    /**
     * The back view finishes the screen, the consult view starts the call flow, and the top-right
     * view dismisses its guide and opens the family-user screen.
     */
    public void handleClick(View v) {
        if (v.getId() == R.id.tvLeft) {
            finish();
        } else if (v.getId() == R.id.relNowWz) {
            if (!binding.agreeCb.isChecked()) {
                // The dialog's confirm checks the box and replays the click, so handleClick runs
                // again, passes this check and continues to the serviceInfo test and the
                // permission requests.
                ConsentAgreementDialog.showDialog(mActivity, 7, new ConsentAgreementDialog.OnDialogEventListener() {
                    @Override
                    public void onClick() {
                        binding.agreeCb.setChecked(true);
                        binding.relNowWz.performClick();
                    }
                });
                return;
            }
            // A tap before getServiceInfoResult has succeeded stops here with a toast, since
            // checkUiView and the rest of the flow rely on the loaded service.
            if (serviceInfo == null) {
                ToastUtils.showShortToast("数据出错，请重新进入页面");
                return;
            }
            requestPermission();

        } else if (v.getId() == R.id.tvRight) {
            // With this flag set, checkDoctorGuide hides the top-right guide on later loads.
            SPUtils.getInstance("doctorGuide").put("isShowTopRightDoctorGuide", true);
            LottieAnimUtils.stopAnimal(binding.doctorGuide);
            ActivityUtils.startActivity(HeHuanFamilyUserActivity.class);
        }
    }

    /**
     * Asks VipPermissionManager whether a doctor call is allowed: true goes to sign-in and the
     * call, while false or null hides loading and goes to the identity check and payment. The
     * payment success path calls this method again, so the check decides anew after paying.
     */
    private void toCallDoctor() {
        VipPermissionManager.getInstance().checkDoctorIsCanNoUi(new CommonCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (data != null) {
                    if (data) {
                        toHehuan();
                    } else {
                        dismissLoading();
                        toDoctorVideoCheck();
                    }

                } else {
                    dismissLoading();
                    toDoctorVideoCheck();
                }
            }
        });
    }


    /**
     * A call needs a non-empty idCard on the stored user; without it NameAndIdCardDialog collects
     * one, and the success dialog's confirm runs the same steps as the first branch. onCancle of
     * the identity dialog does nothing, which ends the flow.
     */
    private void toHehuan() {
        if (UserManager.getInstance().getUserInfo() != null && !TextUtils.isEmpty(UserManager.getInstance().getUserInfo().idCard)) {
            showLoading("请稍后");
            // The flag is reset before each call so that onFinish reports this call only; audio is
            // paused before signing in, and the call itself starts in heHuanSignResult.
            isCallDoctorSuccess = false;
            CountlyUtil.doctorCallStart();
            pauseAudio();
            initAndloginHeHuan(HEHUAN_ACTION_CALL);
        } else {
            NameAndIdCardDialog.showDialog(this, new NameAndIdCardDialog.OnDialogEventListener() {
                @Override
                public void onSuccess() {
                    DialogUtils.generalDialogCommonStyle(DoctorVideoActivity.this, "恭喜您，完成了身份认证。\n 是否开始问诊？", "认证成功", "咨询医生", "稍后再说", "", false, true, new DialogUtils.OnCancleOrOkClickListener() {
                        @Override
                        public void onOkClick(String result) {
                            showLoading("请稍后");
                            isCallDoctorSuccess = false;
                            CountlyUtil.doctorCallStart();
                            pauseAudio();
                            initAndloginHeHuan(HEHUAN_ACTION_CALL);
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
     * Uses the same identity-card gate as toHehuan, but leads to toPay instead of a call.
     */
    private void toDoctorVideoCheck() {
        if (UserManager.getInstance().getUserInfo() != null && !TextUtils.isEmpty(UserManager.getInstance().getUserInfo().idCard)) {
            toPay();

        } else {
            NameAndIdCardDialog.showDialog(this, new NameAndIdCardDialog.OnDialogEventListener() {
                @Override
                public void onSuccess() {
                    DialogUtils.generalDialogCommonStyle(DoctorVideoActivity.this, "恭喜您，完成了身份认证。\n 是否开始问诊？", "认证成功", "咨询医生", "稍后再说", "", false, true, new DialogUtils.OnCancleOrOkClickListener() {
                        @Override
                        public void onOkClick(String result) {
                            toPay();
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
     * Stops with a toast unless the package com.tencent.mm is installed. The order passed to
     * OnSiteGoodsPayActivity is a new ServiceBean, serialized to JSON, with the current serviceId
     * and the fixed payType, totalAmount and selectCount set below, not the serviceInfo loaded
     * from the server.
     */
    private void toPay() {
        boolean wxInstalled = AppUtils.isAppInstalled("com.tencent.mm");
        if (!wxInstalled) {
            ToastUtils.showShortToast("微信未安装");
            return;
        }

        OnsiteServiceResult.ServiceBean serviceBean = new OnsiteServiceResult.ServiceBean();
        serviceBean.id = serviceId;
        serviceBean.payType = 1;
        serviceBean.totalAmount = 1000;
        serviceBean.selectCount = 1;
        OnSiteGoodsPayActivity.jumpTo(DoctorVideoActivity.this, GsonUtils.toJson(serviceBean), null, "", "", 0, new CommonCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // Only "onPaySuccess", compared case-insensitively, acts: toCallDoctor is posted
                // to the main handler with a 1000 ms delay and reruns the eligibility check. Fail
                // and cancel results leave the screen as it is.
                if (StringUtils.equalsIgnoreCase(result, "onPaySuccess")) {
                    ThreadUtils.getMainHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toCallDoctor();
                        }
                    }, 1000);
                } else if (StringUtils.equalsIgnoreCase(result, "onPayFail")) {
                } else if (StringUtils.equalsIgnoreCase(result, "onPayCancel")) {
                }
            }
        });
    }

    /**
     * Works with finish(): playback is paused here and marked for auto-play, and finish later
     * posts AudioRequestResumeEvent.REQUEST_RESUME.
     */
    private void pauseAudio() {
        AudioPlayerController.getInstance().requestPause();
        AudioPlayCustomStateManager.getInstance().setIsNeedAutoPlay(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the limit check, and with it a possible
        // record-list refresh through checkLimitResult, repeats after the call, payment or video
        // screens close.
        getPresenter().checkLimit(3);
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    /**
     * Camera, storage and microphone permissions are requested one after another, each only after
     * the previous one succeeded. Any refusal ends the chain and offers the settings dialog, and
     * only full success reaches toCallDoctor.
     */
    private void requestPermission() {
        CommonUtils.checkPermission(Constants.PREMISSIONS_CAMERA_NEW, "相机权限使用说明：", "用于拍照、录制视频、视频通话、视频问诊等场景", new CommonCallBack() {
            @Override
            public void onSuccess(Object data) {

                CommonUtils.checkPermission(Constants.getWRPermissionsArr(), "存储和读写权限使用说明：", "用于拍照、录制视频、发布/上传照片/视频等场景", new CommonCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        CommonUtils.checkPermission(Constants.PREMISSIONS_RECORD_AUDIO_NEW, "麦克风权限使用说明：",
                                "用于发表评论、录制视频、视频通话、视频问诊等场景", new CommonCallBack() {
                                    @Override
                                    public void onSuccess(Object data) {
                                        toCallDoctor();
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
     * The negative button only closes the dialog; the positive one opens the app's permission
     * settings through AndPermission, started from ActivityManager's forward activity with request
     * code 0.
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
                        AndPermission.with(ActivityManager.getInstance().getForwardActivity()).runtime().setting().start(0);
                    }
                })
                .show();
    }


    /**
     * Only a successful result with getFirstUseDoctor() equal to 0 signs in for the record list,
     * and heHuanSignResult then dismisses loading; every other outcome dismisses it here.
     */
    @Override
    public void checkLimitResult(boolean isSuccess, CheckLimitResult checkLimitResult) {
        if (!isSuccess || checkLimitResult == null) {
            dismissLoading();
        } else if (checkLimitResult.getFirstUseDoctor() == 0) {
            initAndloginHeHuan(HEHUAN_ACTION_MEDIARECORDS);
        } else {
            dismissLoading();
        }
    }

    @Override
    public void getRecordListResult(boolean isSuccess, List<MedicRecordsInfo> list) {
        dismissLoading();
        // A failed or empty result shows linEmptyView and hides the header title; tvMediaTitle is
        // null when no header was built, hence the null checks. Otherwise the list replaces the
        // adapter's data.
        if (!isSuccess || CollectionUtils.isEmpty(list)) {
            if (tvMediaTitle != null) {
                tvMediaTitle.setVisibility(View.GONE);
            }
            binding.linEmptyView.setVisibility(View.VISIBLE);
        } else {
            if (tvMediaTitle != null) {
                tvMediaTitle.setVisibility(View.VISIBLE);
            }
            binding.linEmptyView.setVisibility(View.GONE);
            adapter.setList(list);
        }
    }


    /**
     * Action tags passed to the presenter with each sign-in and echoed back to heHuanSignResult,
     * where they choose between a call and a record fetch.
     */
    private String HEHUAN_ACTION_CALL = "call";
    private String HEHUAN_ACTION_MEDIARECORDS = "mediarecords";


    /**
     * LoginHelper's checkHeHuanLogout runs before the presenter signs in for the given action.
     */
    private void initAndloginHeHuan(String action) {
        LoginHelper.getInstance().checkHeHuanLogout();
        getPresenter().initAndLoginHeHuanSign(action);
    }

    /**
     * Signs out of the HHDoctor session, then shuts down the V2TIMManager SDK, initialises it
     * again through QApplication.initImSdk and resets LoginHelper's listener. It runs after each
     * call end or failure handled below and right after a record-list sign-in.
     */
    private void logoutHeHuan() {
        getPresenter().logoutHeHuan();
        V2TIMManager.getInstance().unInitSDK();
        QApplication.getInstance().initImSdk();
        LoginHelper.getInstance().restListener();
    }

    /**
     * Reset before each call and set by onDoctorAgree; onFinish turns it into the end type sent to
     * CountlyUtil: 1 when the doctor agreed and 2 otherwise.
     */
    private boolean isCallDoctorSuccess = false;

    @Override
    public void heHuanSignResult(String action, boolean isSuccess, HeHuanSignResult heHuanSignResult, String errorMsg) {
        // With the call action, loading is hidden and HHDoctor.call starts with the fresh
        // userToken, and the listener keeps the keep task, analytics and sign-out in step with the
        // call. With the record action the session is only briefly needed, so it is signed out
        // before getRecordList. Any failure shows a busy toast.
        if (isSuccess) {
            if (StringUtils.equals(action, HEHUAN_ACTION_CALL)) {
                dismissLoading();
                HHDoctor.call(DoctorVideoActivity.this, heHuanSignResult.userToken, new HHCallExListener() {

                    @Override
                    public void onLoadDoctor(HHCallInfo hhCallInfo) {
                        LogUtils.dTag(TAG, "onLoadDoctor");
                    }

                    @Override
                    public void onDoctorAgree() {
                        LogUtils.dTag(TAG, "onDoctorAgree");
                        isCallDoctorSuccess = true;
                        // Only agreement starts the keep task and syncs usage, using the key that
                        // getHhkey takes from the stored token ("" when there is none).
                        DoctorKeepTimeTaskManager.getInstance().startDoctorKeep();
                        VipPermissionManager.getInstance().syncDataDoctor(getHhkey());
                    }

                    @Override
                    public void onCallError(String s) {
                        // Error, failure, cancel and queue timeout each cancel the keep task,
                        // report end type 2 and sign out; onFinish instead stops the task and
                        // reports 1 or 2.
                        DoctorKeepTimeTaskManager.getInstance().cancleDoctorKeep();
                        LogUtils.dTag(TAG, "onCallError");
                        CountlyUtil.doctorCallEnd(2);
                        logoutHeHuan();
                    }

                    @Override
                    public void onStart(String s) {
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
                        DoctorKeepTimeTaskManager.getInstance().stopDoctorKeep();
                        LogUtils.dTag(TAG, "onFinish");
                        // A doctor who agreed and then hung up gives 1; a call that ended before
                        // agreement gives 2.
                        int endType = isCallDoctorSuccess ? 1 : 2;
                        CountlyUtil.doctorCallEnd(endType);
                        logoutHeHuan();
                    }

                    @Override
                    public void onCallSuccess() {
                        LogUtils.dTag(TAG, "onCallSuccess");
                    }

                    @Override
                    public void onFail(int i) {
                        DoctorKeepTimeTaskManager.getInstance().cancleDoctorKeep();
                        LogUtils.dTag(TAG, "onFail");
                        CountlyUtil.doctorCallEnd(2);
                        logoutHeHuan();
                    }

                    @Override
                    public void onCancel() {
                        DoctorKeepTimeTaskManager.getInstance().cancleDoctorKeep();
                        LogUtils.dTag(TAG, "onCancel");
                        CountlyUtil.doctorCallEnd(2);
                        logoutHeHuan();
                    }

                    @Override
                    public void onLineUpTimeout() {
                        DoctorKeepTimeTaskManager.getInstance().cancleDoctorKeep();
                        LogUtils.dTag(TAG, "onLineUpTimeout");
                        CountlyUtil.doctorCallEnd(2);
                        logoutHeHuan();
                    }

                    @Override
                    public void onLineUp() {
                        LogUtils.dTag(TAG, "onLineUp");
                    }
                });
            } else if (StringUtils.equals(action, HEHUAN_ACTION_MEDIARECORDS)) {
                dismissLoading();
                // Any keep task is cancelled before signing out; the presenter then fetches the
                // list and answers in getRecordListResult.
                DoctorKeepTimeTaskManager.getInstance().cancleDoctorKeep();
                logoutHeHuan();
                getPresenter().getRecordList(DoctorVideoActivity.this);
            }
        } else {
            dismissLoading();
            ToastUtils.showShortToast("视频医生繁忙请稍后再试");

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    /**
     * Each finish(), including the one from the back view, posts a resume request for the audio
     * paused in pauseAudio.
     */
    @Override
    public void finish() {
        super.finish();
        EventBus.getDefault().post(AudioRequestResumeEvent.REQUEST_RESUME);
    }

    /**
     * Returns the "key" query value hidden in the fragment of the HHDoctor record-list URL for the
     * stored user token, or "" when the token, the URL, the fragment or the key is missing. It
     * reads the token the same way as the record click listener.
     */
    public String getHhkey() {
        String userToken = SPUtils.getInstance().getString("hehuanuser", "");
        if (!StringUtils.isEmpty(userToken)) {
            HeHuanSignResult heHuanSignResult = GsonUtils.fromJson(userToken, HeHuanSignResult.class);
            if (heHuanSignResult != null && !StringUtils.isEmpty(heHuanSignResult.userToken)) {
                userToken = heHuanSignResult.userToken;
            } else {
                userToken = "";
            }
        } else {
            userToken = "";
        }
        if (StringUtils.isEmpty(userToken)) {
            QLogUtil.logD(TAG, "hersdk getRecordList...userToken 为空");
            return "";
        }
        String s = HHDoctor.getMedicListUrl(this, userToken);
        if (!StringUtils.isEmpty(s)) {
            Uri uri = Uri.parse(s);
            if (uri != null) {
                String fragment = uri.getFragment();
                if (fragment != null) {
                    // the key sits in the query part of the URL fragment
                    Uri parse = Uri.parse("http://" + uri.getHost() + fragment);
                    String key = parse.getQueryParameter("key");
                    if (key != null) {
                        return key;
                    }
                }
            }
        }
        return "";
    }

    /**
     * headView, tvMediaTitle and lavDoctorGuide stay null until a service with a non-empty
     * mobileSecondImgUrl arrives.
     */
    private View headView;
    private TextView tvMediaTitle;
    LottieAnimationView lavDoctorGuide;
    /**
     * This starting width is replaced by ScreenUtils.getAppScreenWidth() when the header is built.
     */
    int appScreenWidth = 500;

    /**
     * Dismisses the loading shown in initData, keeps the service for handleClick and checkUiView,
     * and builds the video header only when the service has a mobileSecondImgUrl; checkUiView then
     * runs for every successful load, with or without a header.
     */
    @Override
    public void getServiceInfoResult(boolean isSuccess, ServiceInfoResult serviceInfoResult) {
        dismissLoading();
        if (isSuccess && serviceInfoResult != null && serviceInfoResult.serviceInfo != null) {
            serviceInfo = serviceInfoResult.serviceInfo;
            if (!StringUtils.isEmpty(serviceInfoResult.serviceInfo.mobileSecondImgUrl)) {
                // The header view is inflated once and then reused, while its child views are
                // looked up again on every call.
                if (headView == null) {
                    headView = LayoutInflater.from(mActivity).inflate(R.layout.item_medialist_layout, binding.recyclerview, false);
                }
                tvMediaTitle = (TextView) headView.findViewById(R.id.tvMediaTitle);
                adapter.addHeaderView(headView);
                ImageView ivCover = (ImageView) headView.findViewById(R.id.ivCover);
                RelativeLayout relContent = (RelativeLayout) headView.findViewById(R.id.relContent);
                TextView tvPlayVideo = (TextView) headView.findViewById(R.id.tvPlayVideo);
                lavDoctorGuide = (LottieAnimationView) headView.findViewById(R.id.lavDoctorGuide);
                Glide.with(mContext)
                        .load(serviceInfoResult.serviceInfo.mobileSecondImgUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.transparent)
                        .error(R.color.color_f92)
                        .into(ivCover);

                appScreenWidth = ScreenUtils.getAppScreenWidth();
                ViewGroup.LayoutParams param = relContent.getLayoutParams();
                // The content height is 96% of the app screen width, truncated: a width of 1080
                // gives 1036.8, so 1036.
                param.height = (int) (appScreenWidth * 0.96);
                relContent.setLayoutParams(param);

                // Tapping play marks the header guide as seen, then opens
                // MediaRecordsPlayVideoActivity with the videoUrl from UserManager's config and a
                // shared-element transition from the play button named "detail:header:videoview".
                tvPlayVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LottieAnimUtils.stopAnimal(lavDoctorGuide);
                        SPUtils.getInstance("doctorGuide").put("isShowDoctorGuide", true);
                        TestSnResult configInfo = UserManager.getInstance().getConfigInfo();
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(DoctorVideoActivity.this,
                                new Pair<View, String>(headView.findViewById(R.id.tvPlayVideo), "detail:header:videoview"));
                        Intent intent = new Intent(DoctorVideoActivity.this, MediaRecordsPlayVideoActivity.class)
                                .putExtra("videoPath", configInfo.videoUrl);
                        ActivityCompat.startActivity(DoctorVideoActivity.this, intent, options.toBundle());
                    }
                });
                checkDoctorGuide();
            }

            checkUiView();
        }
    }


    /**
     * Fetches the user config from the network and shows tvDuration only when getDoctorLimit() is
     * between 1 and 999998. That visibility then chooses where the quota or price goes: into
     * tvQuota when the duration line is visible, into the tvContent label otherwise.
     */
    private void checkUiView() {
        UserManager.getInstance().getNetUserConfig(new UserManager.UserMessageListener() {
            @Override
            public void onUserConfig(TestSnResult testSnResult) {
                if (testSnResult != null) {
                    binding.tvDuration.setText("");
                    binding.tvDuration.setVisibility((testSnResult.getDoctorLimit() < 999999 && testSnResult.getDoctorLimit() >= 1) ? View.VISIBLE : View.GONE);
                } else {
                    binding.tvDuration.setVisibility(View.GONE);
                }

                if (serviceInfo == null) {
                    return;
                }
                if (binding.tvDuration.getVisibility() == View.VISIBLE) {

                    if (serviceInfo.getQuota() > 0) {
                        // With a quota of 3 the text is 还剩3次免费权益, 8 characters: indices 0–2 dark,
                        // 2–3 (the number) blue, 7–8 (the last character) dark; str.length() keeps
                        // the blue span right for counts with more digits.
                        String str = serviceInfo.getQuota() + "";
                        String content = "还剩" + str + "次免费权益";
                        binding.tvQuota.setVisibility(View.VISIBLE);
                        binding.tvQuota.setMovementMethod(LinkMovementMethod.getInstance());
                        SpannableStringUtils.getInstance().setString(content)
                                .addForeColorSpan(0, 2, Color.parseColor("#cc000000"))
                                .addForeColorSpan(2, str.length() + 2, Color.parseColor("#4AA3F9"))
                                .addForeColorSpan(content.length() - 1, content.length(), Color.parseColor("#cc000000"))
                                .loadView(binding.tvQuota);
                    } else {
                        // The fixed prefix 免费权益已用完，付费问诊 is 12 characters, so 0–12 is dark and
                        // everything from index 12 on, the price and 元/次, is blue.
                        String content = "免费权益已用完，付费问诊" + serviceInfo.priceYuan + "元/次";
                        binding.tvQuota.setVisibility(View.VISIBLE);
                        binding.tvQuota.setMovementMethod(LinkMovementMethod.getInstance());
                        SpannableStringUtils.getInstance().setString(content)
                                .addForeColorSpan(0, 12, Color.parseColor("#cc000000"))
                                .addForeColorSpan(12, content.length(), Color.parseColor("#4AA3F9"))
                                .loadView(binding.tvQuota);
                    }
                } else {
                    // Without the duration line the label itself carries the price once the free
                    // quota is used up.
                    if (serviceInfo.getQuota() > 0) {
                        binding.tvContent.setText("咨询医生");
                    } else {
                        binding.tvContent.setText("咨询医生·" + serviceInfo.priceYuan + "元/次");
                    }
                }
            }
        });


    }

    /**
     * Requests cancellation of the keep task started in onDoctorAgree when the screen is
     * destroyed, in addition to the cancels in the call listener.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        DoctorKeepTimeTaskManager.getInstance().cancleDoctorKeep();
    }

    /**
     * Layout resource activity_mediarecords, the same layout whose generated binding initBinding
     * inflates.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_mediarecords;
    }
}
