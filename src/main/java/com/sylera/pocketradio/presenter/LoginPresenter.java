/*
 * Drives SMS-code and quick login, the resend countdown, and fetching and reporting operation
 * data. getSmsCode starts a countdown in which a Timer thread posts a message each second to a
 * Handler. The Handler lowers mMaxCodeTime and pushes the value to the view until it reaches zero,
 * then signals that a new code may be sent and stops the Timer. Network calls run on the io
 * scheduler and deliver on the main thread, and each outcome goes to the attached view only when
 * getView() is not null.
 */
package com.sylera.pocketradio.presenter;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.sylera.pocketradio.http.ApiUtil;
import com.sylera.pocketradio.model.param.LoginBody;
import com.sylera.pocketradio.model.param.SmsCodeBody;
import com.sylera.pocketradio.model.result.SmsCodeResult;
import com.blankj.utilcode.util.AppUtils;
import com.ixrotec.common.bean.LoginInfo;
import com.ixrotec.common.http.BaseResult;
import com.ixrotec.common.mvp.BasePresent;

import java.util.Timer;
import java.util.TimerTask;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter extends BasePresent<LoginContract.View> implements LoginContract.Presenter {

    /**
     * Remaining countdown seconds, shared by the Handler, cancelTiming and startTiming.
     * startTiming always calls cancelTiming first, which sets the value to 60, so a countdown
     * starts from 60 rather than from this initial value.
     */
    private int mMaxCodeTime = 6;
    private Timer mCodeTimer;
    private TimerTask mCodeTask;
    private LoginInfo result;

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the presenter, so the
     * Timer's background ticks reach the view on that thread. Trace from 60: the first tick shows
     * 59, the 59th tick shows 1, and the 60th reaches 0, which takes the else branch.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mMaxCodeTime--;
            if (mMaxCodeTime > 0) {
                if (getView() != null) {
                    getView().refreshCodeContent(String.valueOf(mMaxCodeTime), false);
                }
            } else {
                if (getView() != null) {
                    getView().refreshCodeContent(null, true);
                }
                // The reset and cancel leave the next startTiming with a full count and no running
                // Timer.
                mMaxCodeTime = 60;
                cancelTiming();
            }
        }
    };

    @Override
    public void login(LoginBody body) {
        if (body == null) {
            return;
        }
        // Only the mobile number and SMS code are sent. A null body returns early without telling
        // the view.
        ApiUtil.getApiInstance().login(body.mobile, body.smscode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        if (result != null && result.getC() == 0) {
                            getView().loginResult(true, result.getD(), result.getM());
                        } else {
                            // A failure with a null result or an empty server message falls back
                            // to "wrong verification code, please log in again"; otherwise the
                            // server message is shown. For example, code 1 with message "" gives
                            // the fallback.
                            getView().loginResult(false, null, result == null || TextUtils.isEmpty(result.getM())?"验证码错误请重新登录":result.getM());
                        }
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().loginResult(false, null, "请检查网络重新登录");
                    }
                });
    }

    /**
     * Success here rests on a non-null result with a zero code, as in login.
     */
    @Override
    public void loginQuick(String channelId) {
        // An empty or null channelId returns without a request or a view callback. The outcome
        // reuses loginResult, with the same fallback messages as login.
        if (TextUtils.isEmpty(channelId)) {
            return;
        }
        ApiUtil.getApiInstance().loginQuick(channelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        if (result != null && result.getC() == 0) {
                            getView().loginResult(true, result.getD(), result.getM());
                        } else {
                            getView().loginResult(false, null, result == null || TextUtils.isEmpty(result.getM())?"验证码错误请重新登录":result.getM());
                        }
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().loginResult(false, null, "请检查网络重新登录");
                    }
                });
    }


    @Override
    public void getSmsCode(SmsCodeBody body) {
        if (body == null) {
            return;
        }
        // The countdown starts before the request, so the resend button is locked at once. Only a
        // transport error stops it; a rejected request lets it run on.
        startTiming();
        ApiUtil.getApiInstance().sendsms(body.mobile, body.deviceId, body.appId, 4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        if (result != null && result.getC() == 0) {
                            getView().getSmsCodeResult(true, result.getD(), result.getM());
                        } else {
                            // Failure text comes from checkMssage, which maps a null result or
                            // code -20000 to fixed messages.
                            getView().getSmsCodeResult(false, null, checkMssage(result));
                        }
                    }
                }, throwable -> {
                    // cancelTiming runs inside the view null check, so it runs only while a view
                    // is attached.
                    if (getView() != null) {
                        cancelTiming();
                        getView().getSmsCodeResult(false, null, "请检查网络重新登录");
                    }
                });
    }

    @Override
    public void getOpData() {
        // Sends 1 and the installed app's version code; success needs a zero code and non-null
        // data.
        ApiUtil.getApiInstance().getOpData(1, AppUtils.getAppVersionCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        if (result != null && result.getC() == 0 && result.getD() != null) {
                            getView().getOpDataResult(true, result.getD());
                        } else {
                            getView().getOpDataResult(false, null);
                        }
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().getOpDataResult(false, null);
                    }
                });
    }

    @Override
    public void opDataUp(int operationDataId) {
        // Fire-and-forget: both the result and any error are ignored, and the view is not told.
        ApiUtil.getApiInstance().opDataUp(operationDataId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                }, throwable -> {
                });
    }

    /**
     * Null result gives "please check the network"; code -20000 gives "this account does not yet
     * have access permission"; any other code returns the server message, which may be null or
     * empty.
     */
    private String checkMssage(BaseResult<SmsCodeResult> result) {
        if (result == null) {
            return "请检查网络";
        }
        String msg = result.getM();
        if (result.getC() == -20000) {
            return "该账号暂未开通使用权限";
        }
        return msg;
    }

    /**
     * Stops the Timer and drops it, so a second call does nothing to it, then restores the count
     * to 60. The view is not notified here.
     */
    @Override
    public void cancelTiming() {
        if (mCodeTimer != null) {
            mCodeTimer.cancel();
            mCodeTimer = null;
        }
        mMaxCodeTime = 60;
    }

    /**
     * Cancelling first keeps at most one Timer running if a code is requested again mid-countdown.
     */
    public void startTiming() {
        cancelTiming();
        mCodeTimer = new Timer();
        mCodeTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                mHandler.sendMessage(message);
            }
        };
        // The first tick comes after 100 ms, then one every 1000 ms, so the view shows 59 almost
        // at once.
        mCodeTimer.schedule(mCodeTask, 100, 1000);
    }
}
