/*
 * Splash screen that decides where the app goes next. Two seconds after creation, handler message
 * 1 calls jumpToMain, which routes on two things: the login state and the "isAgreePriv" flag
 * stored in the "app_main_sp" preferences. A user who has not agreed sees the privacy dialogs, and
 * confirming there runs app init and starts one-key phone login. A user who has agreed but is not
 * logged in goes straight to one-key login, whose token callbacks either log in through the
 * presenter or fall back to LoginActivity. A logged-in user may see an ad fetched during onCreate,
 * with a per-second countdown on handler message 0 before the launcher opens.
 */
package com.sylera.pocketradio.ui.activity;

import android.animation.ObjectAnimator;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylera.pocketradio.QApplication;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.manage.LoginHelper;
import com.sylera.pocketradio.model.result.OpDataResult;
import com.sylera.pocketradio.presenter.LoginContract;
import com.sylera.pocketradio.presenter.LoginPresenter;
import com.sylera.pocketradio.ui.fragment.PrivacyThreeFragment;
import com.sylera.pocketradio.ui.fragment.PrivacyTwoFragment;
import com.sylera.pocketradio.util.CustomUtils;
import com.sylera.pocketradio.util.quicklogin.BaseUIConfig;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.tencent.imsdk.v2.V2TIMManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.umlink.MobclickLink;
import com.umeng.umlink.UMLinkListener;
import com.ixrotec.common.bean.LoginInfo;
import com.ixrotec.common.bean.OpDataChildBean;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.logger.QLogUtil;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.CountlyUtil;
import com.ixrotec.common.util.GlideUtils;
import com.ixrotec.common.util.OpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements LoginContract.View so the presenter can report back through loginResult and
 * getOpDataResult. Implements View.OnClickListener so both privacy dialogs send their button
 * clicks to onClick.
 */
public class SplashActivity extends BaseActivity<LoginContract.Presenter> implements LoginContract.View, View.OnClickListener {

    private static String TAG = "SplashActivity";
    /**
     * Read once in onCreate and used there and in jumpToMain; onClick writes the preference but
     * does not change this field.
     */
    private boolean isAgree;//是否同意过隐私政策
    /**
     * Set only by getOpDataResult, and only when the list is non-empty and its first element is
     * non-null. While it stays null, logged-in users skip the ad and launch at once.
     */
    private OpDataResult opDataResult;//广告数据
    private RelativeLayout topView;
    private ImageView ivContent;
    private TextView tvSkip;
    /**
     * Seconds shown on the skip button. Each message 0 shows the value, then decrements it.
     * Starting at 5 shows 5, 4, 3, 2, 1 and launches on the tick that reaches 0. Starting at 1
     * launches on the first tick.
     */
    private int timeCount = 5;
    /**
     * True from onResume until onStop; the token callback reads it to decide whether to close the
     * splash.
     */
    private boolean isResume;//是否正在前台

    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    private TokenResultListener mTokenResultListener;
    private BaseUIConfig mUIConfig;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splashjava;
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void initView() {

    }

    /**
     * 请求广告数据，并延迟检查登录状态以及隐私政策弹框展示
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QLogUtil.logD(TAG, "onCreate");
        isAgree = SPUtils.getInstance("app_main_sp").getBoolean("isAgreePriv", false);
        topView = findViewById(R.id.top_view);
        ivContent = findViewById(R.id.ivContent);
        tvSkip = findViewById(R.id.tvSkip);
        if (isAgree) {
            // Deep links are handled here only after the user has agreed; otherwise onClick
            // handles them once the user confirms the privacy dialog.
            MobclickLink.handleUMLinkURI(this, getIntent().getData(), umlinkAdapter);
        }
        if (UserManager.getInstance().isLogin()) {
            // Ad data is requested early so it can arrive before the delayed routing message
            // fires; getOpDataResult stores it.
            getPresenter().getOpData();
        }
        // Routing runs through handler message 1 after 2000 ms, which gives the ad request time to
        // return before jumpToMain reads opDataResult.
        handler.sendEmptyMessageDelayed(1, 2000);
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }


    //广告数据
    private void checkOperate(final OpDataChildBean data) {
        // Reports the ad id to the presenter before the image is shown.
        getPresenter().opDataUp(data.id);
        GlideUtils.setImage(ivContent.getContext(), ivContent, data.picUrl, R.drawable.bg_launcher_opt);
        CountlyUtil.receivedIntalPushEvent("" + data.id, "" + data.tplType);
        // Fades topView from fully opaque to alpha 0 over 300 ms.
        ObjectAnimator animal_alpha_out = ObjectAnimator.ofFloat(topView, "alpha", 1f, 0.5f, 0f);
        animal_alpha_out.setDuration(300);
        animal_alpha_out.start();
        // Restarts the countdown at 5 ticks, so the launcher opens about four seconds after the
        // first tick unless the user skips or taps the ad.
        timeCount = 5;
        handler.sendEmptyMessage(0);
        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip opens MainActivity directly rather than going through
                // CommonUtils.toLauncher, which the countdown uses.
                ActivityUtils.startActivity(MainActivity.class);
                MobclickAgent.onProfileSignIn("" + UserManager.getInstance().getUserInfo().uid);
                finish();
            }
        });
        ivContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CountlyUtil.intalPushEvent("" + data.id, "" + data.tplType);
                // Tapping the ad hands the bean to OpUtils.launcher and closes the splash.
                OpUtils.launcher(data);
                finish();
            }
        });
    }

    private void jumpToMain() {
        if (!UserManager.getInstance().isLogin()) {
            if (!isAgree) {//未同意
                showTwoPrivacy();
            } else {//同意未登录
                //一键登录sdk初始化
                sdkInit("YOUR_AUTH_SDK_INFO");
                // Runs after sdkInit so that mPhoneNumberAuthHelper is already set; oneKeyLogin
                // then uses both the helper and mUIConfig.
                mUIConfig = BaseUIConfig.init(0, this, mPhoneNumberAuthHelper);
                //一键登录
                oneKeyLogin();

            }
        } else {//已经登录
            // For a logged-in user, the invitation check's code decides the path. Code "5" skips
            // the ad and launches on the next tick. Any other code shows the ad if one was loaded;
            // otherwise it launches immediately through the same one-tick countdown.
            CustomUtils.onCheckInvitation(CustomUtils.OPENKEY_BUS, new CustomUtils.CheckInvitationListener() {
                @Override
                public void onCode(String code) {
                    if (StringUtils.equalsIgnoreCase(code, "5")) {
                        timeCount = 1;
                        handler.sendEmptyMessage(0);
                    } else {
                        if (opDataResult != null) {
                            checkOperate(opDataResult.list.get(0));
                        } else {
                            timeCount = 1;
                            handler.sendEmptyMessage(0);
                        }
                    }
                }
            });
        }
    }

    /**
     * Builds the token listener that oneKeyLogin passes to getInstance again, so this must run
     * before oneKeyLogin. The secret is applied to the helper here.
     */
    public void sdkInit(String secretInfo) {
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                try {
                    // This one callback receives every result code. "600024" requests a token with
                    // a 5000 ms timeout. "600001" closes the auth page and the splash only when
                    // the activity is not in the foreground. "600000" passes the token to the
                    // presenter's loginQuick. Any other code opens LoginActivity. If parsing
                    // throws, the stack trace is printed and nothing else happens.
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    if ("600024".equals(tokenRet.getCode())) {
                        QLogUtil.logD(TAG, "终端支持认证");
                        getLoginToken(5000);
                    } else if ("600001".equals(tokenRet.getCode())) {
                        if (!isResume) {
                            mPhoneNumberAuthHelper.hideLoginLoading();
                            mPhoneNumberAuthHelper.quitLoginPage();
                            mPhoneNumberAuthHelper.setAuthListener(null);
                            finish();
                        } else {
                            //唤起授权页成功
                            QLogUtil.logD(TAG, "唤起授权页成功");
                        }
                    } else {
                        if ("600000".equals(tokenRet.getCode())) {
                            QLogUtil.logD(TAG, "获取token成功：" + tokenRet.getToken());
                            getPresenter().loginQuick(tokenRet.getToken());
                        } else {
                            mPhoneNumberAuthHelper.setAuthListener(null);
                            ActivityUtils.startActivity(LoginActivity.class);
                            finish();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                mPhoneNumberAuthHelper.hideLoginLoading();
                mPhoneNumberAuthHelper.quitLoginPage();
                mPhoneNumberAuthHelper.setAuthListener(null);
                QLogUtil.logD(TAG, "失败：" + s);
                ActivityUtils.startActivity(LoginActivity.class);
                finish();
            }
        };
        //初始化sdk
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(SplashActivity.this, mTokenResultListener);
        //关闭sdk日志
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(false);
        // 设置鉴权秘钥
        mPhoneNumberAuthHelper.setAuthSDKInfo(secretInfo);
    }

    /**
     * 一键登录流程
     */
    private void oneKeyLogin() {
        // Reassigns the helper field using the application context and the listener that sdkInit
        // created.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), mTokenResultListener);
        mPhoneNumberAuthHelper.checkEnvAvailable();
        //配置授权页面UI
        mUIConfig.configAuthPage();
        //由应用自己控制授权页的取消
        mPhoneNumberAuthHelper.userControlAuthPageCancel();
        //不跟随系统深色模式
        mPhoneNumberAuthHelper.setAuthPageUseDayLight(false);
        mPhoneNumberAuthHelper.keepAuthPageLandscapeFullSreen(true);
        mPhoneNumberAuthHelper.expandAuthPageCheckedScope(true);
        //检查环境，结果在 mTokenResultListener 中回调
        mPhoneNumberAuthHelper.checkEnvAvailable(1);
    }

    /**
     * Called from the token listener; timeOut is in milliseconds and is passed straight to the
     * helper.
     */
    public void getLoginToken(int timeOut) {
        mPhoneNumberAuthHelper.getLoginToken(this, timeOut);
    }


    @Override
    public void loginResult(boolean success, LoginInfo loginInfo, String errorMsg) {
        // On success, the presenter's timing is cancelled, the login info is saved and the TRTC
        // listener is set up before IM login. IM onSuccess and onError run the same steps, so an
        // IM failure still finishes the splash and opens the launcher.
        if (success) {
            getPresenter().cancelTiming();
            KeyboardUtils.hideSoftInput(this);
            if (loginInfo != null) {
                if (loginInfo.newX) {//新注册
                    CountlyUtil.newRegistrationEvent(loginInfo.info.area);
                }
                LoginHelper.getInstance().saveLoginInfo(loginInfo);
                LoginHelper.getInstance().initTrtcListener();
                //IM 处于未登录状态时才登录
                if (V2TIMManager.getInstance().getLoginStatus() == 3) {
                    LoginHelper.getInstance().login(String.valueOf(loginInfo.uid), loginInfo.imToken, new LoginHelper.OnTxLoginListener() {
                        @Override
                        public void onSuccess() {
                            finish();
                            mPhoneNumberAuthHelper.hideLoginLoading();
                            mPhoneNumberAuthHelper.quitLoginPage();
                            mPhoneNumberAuthHelper.setAuthListener(null);
                            MobclickAgent.onProfileSignIn(UserManager.getInstance().getUserInfo().uid + "");
                            CommonUtils.toLauncher();
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            finish();
                            mPhoneNumberAuthHelper.hideLoginLoading();
                            mPhoneNumberAuthHelper.quitLoginPage();
                            mPhoneNumberAuthHelper.setAuthListener(null);
                            MobclickAgent.onProfileSignIn(UserManager.getInstance().getUserInfo().uid + "");
                            CommonUtils.toLauncher();
                        }
                    });
                }
            } else {
                // A success with a null loginInfo is handled like a failure: the loading indicator
                // is hidden, errorMsg is shown and the auth page stays open.
                mPhoneNumberAuthHelper.hideLoginLoading();
                ToastUtils.showShortToast(errorMsg);
            }
        } else {
            mPhoneNumberAuthHelper.hideLoginLoading();
            ToastUtils.showShortToast(errorMsg);
        }

    }

    @Override
    public void getOpDataResult(boolean success, OpDataResult result) {
        // Keeps a result only when list.get(0) is non-null, so checkOperate in jumpToMain always
        // receives a real bean.
        if (success) {
            if (result != null) {
                if (CollectionUtils.isNotEmpty(result.list)) {
                    if (result.list.get(0) != null) {
                        opDataResult = result;
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        //隐私弹框
        int id = v.getId();
        // Both confirm buttons share the agreement path; only the dialog that gets dismissed
        // differs.
        if (id == R.id.privacy_two_confirm || id == R.id.privacy_three_confirm) {
            if (id == R.id.privacy_two_confirm) {
                dismissTwoPrivacyDialog();
            } else {
                dismissThreePrivacyDialog();
            }
            // The flag is saved before the init calls, so later launches take the agreed branch in
            // onCreate and jumpToMain.
            SPUtils.getInstance("app_main_sp").put("isAgreePriv", true);
            // 同意隐私政策之后的初始化
            QApplication.getInstance().init();
            QApplication.getInstance().initUniApp();
            // The deep-link check runs 200 ms later on the main handler, using the same listener
            // that onCreate uses.
            ThreadUtils.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MobclickLink.handleUMLinkURI(SplashActivity.this, getIntent().getData(), umlinkAdapter);
                }
            }, 200);

            //一键登录sdk初始化
            sdkInit("YOUR_AUTH_SDK_INFO");
            mUIConfig = BaseUIConfig.init(0, this, mPhoneNumberAuthHelper);
            //一键登录
            oneKeyLogin();
        } else if (id == R.id.privacy_two_cancel) {
            // Cancel on the first dialog exits the activity if that dialog reports a network
            // failure; otherwise it shows the second dialog. Cancel on the second dialog always
            // finishes.
            if (privacyDialog != null && !privacyDialog.isNetWorkSuccess()) {
                dismissTwoPrivacyDialog();
                finish();
            } else {
                dismissTwoPrivacyDialog();
                showThreePrivacy();
            }
        } else if (id == R.id.privacy_three_cancel) {
            dismissThreePrivacyDialog();
            finish();
        }
    }

    //友盟超链回调
    public UMLinkListener umlinkAdapter = new UMLinkListener() {
        // The listener is a field initializer, so it already exists when onCreate passes it. Link
        // parameters are kept only when the "bus" entry passes CustomUtils.checkOpenParamBusIsEx.
        // They are then stored as JSON under CustomUtils.OPENWAKEUP in the static preferences.
        @Override
        public void onLink(String path, HashMap<String, String> linkData) {

            for (Map.Entry<String, String> entry : linkData.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                Log.e(TAG, "onLink:  " + path + "  Key: " + key + ", Value: " + value);
            }
            if (!StringUtils.isEmpty(path)) {
                QLogUtil.logD(TAG, "splash=path=" + path);
            }
            if (linkData == null || linkData.isEmpty()) {
                return;
            } else {
                QLogUtil.logD(TAG, "splash=query_params=" + linkData.toString());
                if (linkData.containsKey("bus")) {
                    String busValue = linkData.get("bus");
                    if (CustomUtils.checkOpenParamBusIsEx(busValue)) {
                        String params = GsonUtils.toJson(linkData);
                        SPStaticUtils.put(CustomUtils.OPENWAKEUP, params);
                    }
                }
            }
        }

        @Override
        public void onInstall(HashMap<String, String> linkData, Uri uri) {
            QLogUtil.logD(TAG, "splash=" + linkData.toString());
        }

        @Override
        public void onError(String s) {
            QLogUtil.logD(TAG, "splash=onError=" + s.toString());
        }
    };

    /**
     * Equals 0, so it matches case 0. onPause removes only these countdown ticks and leaves a
     * pending message 1 in the queue.
     */
    private int SKIP_COUNT = 0x00;
    /**
     * Carries two kinds of message: 0 is a countdown tick that reschedules itself every 1000 ms,
     * and 1 runs jumpToMain once.
     */
    public Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 0:
                    tvSkip.setText("跳过 " + timeCount);
                    timeCount--;
                    if (timeCount < 1) {
                        // When the count drops below 1, the user's uid is recorded as a profile
                        // sign-in and the launcher opens.
                        MobclickAgent.onProfileSignIn(UserManager.getInstance().getUserInfo().uid + "");
                        CommonUtils.toLauncher();
                        finish();
                    } else {
                        handler.sendEmptyMessageDelayed(SKIP_COUNT, 1000);
                    }
                    break;
                case 1:
                    jumpToMain();
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
        // For a logged-in user with ad data, this restarts the tick that onPause removed.
        // timeCount is left unchanged, so the countdown continues from where it stopped.
        if (handler != null && UserManager.getInstance().isLogin() && opDataResult != null) {
            handler.sendEmptyMessage(SKIP_COUNT);
            return;
        }
        // Re-shows whichever privacy dialog is still referenced, checking the second dialog first;
        // each branch returns before onPageStart.
        if (privacyThreeFragment != null) {
            privacyThreeFragment.show(this);
            return;
        }
        if (privacyDialog != null) {
            privacyDialog.show(this);
            return;
        }
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (handler != null) {
            handler.removeMessages(SKIP_COUNT);
        }
        //友盟统计
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    protected void onStop() {
        super.onStop();
        isResume = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Clears every pending tick and routing message and nulls the handler, so no delayed
            // message runs after destroy.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }


    //首次协议弹框
    private PrivacyTwoFragment privacyDialog = null;
    //第二次隐私政策弹框
    private PrivacyThreeFragment privacyThreeFragment = null;

    private void showTwoPrivacy() {
        // The dismiss call nulls the reference, so every show builds a fresh fragment with this
        // activity as its click listener.
        dismissTwoPrivacyDialog();
        if (privacyDialog == null) {
            privacyDialog = new PrivacyTwoFragment();
            privacyDialog.setOnClickListener(this);
        }
        privacyDialog.show(this);
    }

    private void dismissTwoPrivacyDialog() {
        if (privacyDialog != null) {
            // dismissAllowingStateLoss lets the dialog close even after state is saved. Nulling
            // the reference tells onResume there is no dialog to re-show.
            privacyDialog.dismissAllowingStateLoss();
            privacyDialog = null;
        }
    }

    private void showThreePrivacy() {
        // Same pattern as showTwoPrivacy: any existing fragment is dismissed and a new one is
        // built and shown.
        dismissThreePrivacyDialog();
        if (privacyThreeFragment == null) {
            privacyThreeFragment = new PrivacyThreeFragment();
            privacyThreeFragment.setOnClickListener(this);
        }
        privacyThreeFragment.show(this);
    }

    private void dismissThreePrivacyDialog() {
        if (privacyThreeFragment != null) {
            privacyThreeFragment.dismissAllowingStateLoss();
            privacyThreeFragment = null;
        }
    }


}
