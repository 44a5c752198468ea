/*
 * Shows the caller's waiting screen for a listener. After a 3-second countdown it asks the server
 * for an available listener ID, and on success launches BaseCallActivity in custom-call mode with
 * that ID as the only callee. A -30001 reply starts up to three more queries, each after a
 * 60-second countdown, and these share retryCount and mTimer. Any other code, a null result or a
 * request error shows a toast and finishes. finish stops the countdown and, in custom-call mode,
 * reports the first user ID as not connected.
 */
package com.ixrotec.tencent.calling.liteav.trtccalling.ui.listenerwait;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.util.GlideUtils;
import com.ixrotec.common.widget.blur.BlurredView;
import com.ixrotec.common.widget.countdowntimer.CountDownTimerSupport;
import com.ixrotec.common.widget.countdowntimer.OnCountDownTimerListener;
import com.ixrotec.tencent.R;
import com.ixrotec.tencent.calling.liteav.trtccalling.TUICalling;
import com.ixrotec.tencent.calling.liteav.trtccalling.ui.base.BaseCallActivity;
import com.ixrotec.tencent.calling.liteav.trtccalling.ui.base.BaseTUICallView;
import com.ixrotec.tencent.calling.liteav.trtccalling.ui.manager.ListenerWaitDataManager;
import com.ixrotec.tencent.http.ApiUtil;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @description 呼叫，等待接听界面
 */
public class TUIListenerWaitView extends BaseTUICallView {
    private static final String TAG = "TUICallVideoView";

    private View                   mRootView;
    private View                   tvWaitCancle;
    /**
     * Counts -30001 retries; clickStart resets it to 0 but retryClickStart does not, so the
     * three-retry limit covers the whole wait.
     */
    int retryCount=0;
    /**
     * Only one countdown is live at a time: both start methods stop and replace any existing
     * timer, and finish stops it.
     */
    private CountDownTimerSupport mTimer;
    private BlurredView bv_voipwait_blur;
    private ImageView ivShapeBg;
    int initLevel;

    public TUIListenerWaitView(Context context, TUICalling.Role role, TUICalling.Type type, String[] userIDs,
                               String sponsorID, String groupID, boolean isFromGroup) {
        super(context, role, type, userIDs, sponsorID, groupID, isFromGroup);
    }

    @Override
    protected void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.trtccalling_videocall_activity_wait_main, this);
        mRootView = findViewById(R.id.cl_wait_root);
        tvWaitCancle = findViewById(R.id.tv_wait_cancle);
        ivShapeBg = findViewById(R.id.ivShapeBg);
        bv_voipwait_blur = findViewById(R.id.bv_voipwait_blur);

        ImageView returnImage = findViewById(R.id.img_video_back);
        setImageBackView(returnImage);
        // The first countdown starts as soon as the layout is built, before the view is attached
        // to a window.
        clickStart();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        initListener();
        initLevel=100;
        bv_voipwait_blur.setBlurredLevel(100);
        // The URL comes from ListenerWaitDataManager, and bg_fping serves as both the placeholder
        // and the error image.
        GlideUtils.setImage(mContext,ivShapeBg, ListenerWaitDataManager.getInstance().getWaitBgUrlStr(), R.drawable.bg_fping,R.drawable.bg_fping);

    }

    private void initListener() {
        tvWaitCancle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling goes through this class's finish, so the timer stops and a
                // not-connected report may be sent.
                finish();
            }
        });
    }

    private void notConnectedReport(String userID) {
        // Only custom-call waits are reported; both the result and any error are ignored, so the
        // report never changes the screen.
        if (getCustomWaitSchedule() != TUICalling.CustomSchedule.CUSTOM_CALL) return;
        ApiUtil.getApiInstance().notConnectedReport(userID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                result -> {

                }, throwable -> {

                });
    }

    @Override
    public void onUserEnter(String userId) {
        super.onUserEnter(userId);
    }

    @Override
    public void onUserLeave(String userId) {
        super.onUserLeave(userId);
    }

    @Override
    public void onReject(String userId) {
        super.onReject(userId);
    }

    @Override
    public void onNoResp(String userId) {
        super.onNoResp(userId);
    }

    @Override
    public void onLineBusy(String userId) {
        super.onLineBusy(userId);
    }
    /**
     * Set only when the server returns a usable listener ID.
     */
    String availableUserId;
    private void getAvailableUserId() {
        ApiUtil.getApiInstance().getAvailableUserId()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                result -> {
                    String showMsg="暂无在线倾听师，请重试";
                    if(result!=null){
                        // Success needs code 0 and a non-empty userId; that ID then replaces
                        // mUserIDs entirely, so the launched call has exactly one callee.
                        if(result.getC() == 0&&result.getD()!=null&&!StringUtils.isEmpty(result.getD().userId)){
                            availableUserId=result.getD().userId;
                            mUserIDs = new String[]{String.valueOf(result.getD().userId)};
                            runOnUiThread(() -> {
                                // The screen may have closed while the request was in flight, and
                                // then no call screen is opened.
                                if (isDestroyed()) return;
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent intent = new Intent(mContext, BaseCallActivity.class);
                                        intent.putExtra("customWaitSchedule", TUICalling.CustomSchedule.CUSTOM_CALL);
                                        intent.putExtra("type", mCallType);
                                        intent.putExtra("role", mRole);
                                        // Sponsor and group-origin extras are added only for the
                                        // called role.
                                        if (TUICalling.Role.CALLED == mRole) {
                                            intent.putExtra("sponsorID", mSponsorID);
                                            intent.putExtra("isFromGroup", mIsFromGroup);
                                        }
                                        intent.putExtra("userIDs", mUserIDs);
                                        intent.putExtra("groupId", mGroupID);
                                        intent.putExtra("enableFloatWindow", false);
                                        // mContext need not be an Activity, and Android requires
                                        // this flag to start an activity from a non-Activity
                                        // context.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        mContext.startActivity(intent);
                                    }
                                };
                                mMainHandler.post(runnable);
                            });
                        }else{
                            // -30001 is the only code that is retried. Example: the first query
                            // and three retries all return -30001, so four queries run and the
                            // fourth reply ends the wait with the server message or the default
                            // text.
                            if(result.getC() == -30001){
                                if(retryCount>=3){
                                  showMsg=result!=null&&!StringUtils.isEmpty(result.getM())?result.getM():showMsg;
                                  ToastUtils.showShortToast(showMsg);
                                  finish();
                                }else{
                                    retryCount++;
                                    retryClickStart();
                                }
                            }else{
                                showMsg=result!=null&&!StringUtils.isEmpty(result.getM())?result.getM():showMsg;
                                ToastUtils.showShortToast(showMsg);
                                finish();
                            }
                        }

                    }else{
                        showMsg=result!=null&&!StringUtils.isEmpty(result.getM())?result.getM():showMsg;
                        ToastUtils.showShortToast(showMsg);
                        finish();
                    }


                }, throwable -> {
                    // Request errors are not retried; they end the wait at once.
                    ToastUtils.showShortToast( "服务出错，请重试！");
                    finish();
                });
    }
    public void clickStart() {
        // 倒计时
        retryCount=0;
        if (mTimer != null) {
            mTimer.stop();
            mTimer = null;
        }
        // 3,000 ms in total with 1,000 ms ticks, so the first query runs about three seconds after
        // the layout is built.
        mTimer = new CountDownTimerSupport(3 * 1000, 1000);
        mTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
            @Override
            public void onTick(long t) {
                // Stops the ticking once the hosting screen has been destroyed.
                if (mTimer != null && isDestroyed()) {
                    mTimer.stop();  // 界面销毁了，停止倒计时
                }

                Log.d("CountDownTimerSupport", "onTick : " + t + "ms");
            }

            @Override
            public void onFinish() {
                // 倒计时完成后，查询可用的倾听师
                getAvailableUserId();
                Log.d("CountDownTimerSupport", "onFinish");
            }

            @Override
            public void onCancel() {
                Log.d("CountDownTimerSupport", "onCancel");
            }
        });
        mTimer.start();
    }
    public void retryClickStart() {
        // 倒计时
        if (mTimer != null) {
            mTimer.stop();
            mTimer = null;
        }
        // Each retry waits a full 60 seconds, so three retries add about three minutes before the
        // final failure toast.
        mTimer = new CountDownTimerSupport(60 * 1000, 1000);
        mTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
            @Override
            public void onTick(long t) {
                if (mTimer != null && isDestroyed()) {
                    mTimer.stop();  // 界面销毁了，停止倒计时
                }

                Log.d("CountDownTimerSupport", "onTick : " + t + "ms");
            }

            @Override
            public void onFinish() {
                // 倒计时完成后，查询可用的倾听师
                getAvailableUserId();
                Log.d("CountDownTimerSupport", "onFinish");
            }

            @Override
            public void onCancel() {
                Log.d("CountDownTimerSupport", "onCancel");
            }
        });
        mTimer.start();
    }
    /**
     * Video and volume callbacks are ignored while waiting.
     */
    @Override
    public void onUserVideoAvailable(final String userId, boolean isVideoAvailable) {

    }

    @Override
    public void onUserVoiceVolume(final Map<String, Integer> volumeMap) {

    }
    @Override
    protected void finish() {
        // The base finish runs first; the timer stop and the report follow, and the report is sent
        // only when mUserIDs has at least one entry.
        super.finish();
        if (mTimer != null) {
            mTimer.stop();
        }
        if (null != mUserIDs && mUserIDs.length >= 1) {
            // Only the first ID is reported; after a successful lookup this is the ID the server
            // returned.
            notConnectedReport(mUserIDs[0]);
        }
    }

    @Override
    public void onSwitchToAudio(boolean isSwitchSuccess, String message) {

    }
}
