/*
 * Keeps the IM session logged in. checkTimLoginStatus logs in through LoginHelper when
 * V2TIMManager reports the logged-out state and a stored LoginInfo exists. On error code 6206 or
 * 70001 it builds a shared task once and schedules it 30 seconds later. That task requests a new
 * sign from the API, stores it as the user's imToken, and then calls checkTimLoginStatus again on
 * the UI thread, so the login attempt runs once more with the updated token.
 */
package com.sylera.pocketradio.manage;

import com.sylera.pocketradio.http.ApiUtil;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.ixrotec.common.bean.LoginInfo;
import com.ixrotec.common.logger.QLogUtil;
import com.ixrotec.common.manager.UserManager;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TimLoginCheckManager {
    private static final String TAG = TimLoginCheckManager.class.getSimpleName();

    private static class SingletonHolder {
        private static final TimLoginCheckManager instance = new TimLoginCheckManager();
    }

    public static TimLoginCheckManager getInstance() {
        return TimLoginCheckManager.SingletonHolder.instance;
    }

    private TimLoginCheckManager() {
    }


    public void checkTimLoginStatus() {
        LoginInfo userInfo = UserManager.getInstance().getLoginInfo();
        // Without a stored login there is no uid or token to log in with, so nothing is attempted
        // and no retry is scheduled.
        if (userInfo == null) {
            return;
        }
        int loginStatus = V2TIMManager.getInstance().getLoginStatus();
        // Only the logged-out status triggers a login; any other value from getLoginStatus leaves
        // the session as it is.
        if (loginStatus == V2TIMManager.V2TIM_STATUS_LOGOUT) {
            //1. 注册监听
            LoginHelper.getInstance().initTrtcListener();
            //2. 登录
            LoginHelper.getInstance().login(String.valueOf(userInfo.uid), userInfo.imToken, new LoginHelper.OnTxLoginListener() {
                @Override
                public void onSuccess() {
                    QLogUtil.logD(TAG, "login onSuccess");
                }

                @Override
                public void onError(String msg, int code, String desc) {
                    // Any other error code ends the flow here with no retry.
                    if (code == 6206 || code == 70001) {
                        // Must run before the scheduling call, because simpleTask stays null until
                        // checkSimpleTask first builds it.
                        checkSimpleTask();
                        QLogUtil.logD(TAG, "checkTimLoginStatus onError" + msg + code + desc);
                        // Runs the task on ThreadUtils' single-thread pool after a 30000 ms delay,
                        // which spaces out repeated login attempts.
                        ThreadUtils.executeBySingleWithDelay(simpleTask, 30000, TimeUnit.MILLISECONDS);
                    }
                }
            });
        }


    }

    /**
     * Static and created only once, so every scheduling call is handed this same task object.
     */
    private static ThreadUtils.SimpleTask simpleTask;

    private void checkSimpleTask() {
        if (simpleTask == null) {
            simpleTask = new ThreadUtils.SimpleTask<Object>() {

                @Override
                public void onSuccess(Object result) {
                    QLogUtil.logD(TAG, "checkSimpleTask");
                    ApiUtil.getApiInstance().userGetSign()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(userSign -> {
                                        // The token is replaced only when getC() is 0 and the
                                        // response carries a non-empty sign; otherwise the old
                                        // imToken stays and the login is retried with it.
                                        if (userSign.getC() == 0 && userSign != null && userSign.getD() != null
                                                && !StringUtils.isEmpty(userSign.getD().sign)) {
                                            LoginInfo loginInfo = UserManager.getInstance().getLoginInfo();
                                            if (loginInfo == null) {
                                                return;
                                            }
                                            // Saved back through setLoginInfo, so the next
                                            // checkTimLoginStatus call reads the new sign as
                                            // imToken.
                                            loginInfo.imToken = userSign.getD().sign;
                                            UserManager.getInstance().setLoginInfo(loginInfo);

                                        }
                                        ThreadUtils.runOnUiThread(() -> {
                                            checkTimLoginStatus();
                                        });
                                    },
                                    throwable -> {
                                        // A failed sign request still triggers another login
                                        // check, which schedules this task again if login fails
                                        // with the same codes.
                                        ThreadUtils.runOnUiThread(() -> {
                                            checkTimLoginStatus();
                                        });
                                    });
                }

                @Override
                public Object doInBackground() throws Throwable {
                    // No background work is done; ThreadUtils hands the null result to onSuccess,
                    // which makes the request.
                    return null;
                }
            };
        }

    }


}
