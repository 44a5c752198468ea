/*
 * Runs the phone-number login screen, which offers two ways in: an SMS verification code and
 * one-tap carrier login through PhoneNumberAuthHelper. initData calls sdkInit to build the token
 * listener and check the environment, then oneKeyLogin to set up the auth page; the quick-login
 * button is shown only when the listener reports support. On the SMS path, onClick checks the
 * number and the consent box and asks the presenter for a code; getSmsCodeResult switches panels,
 * and a complete code triggers presenter login. Both paths end in loginResult, which saves the
 * login and signs into IM. phoneStr carries the number from sending to login, and the presenter
 * countdown is cancelled on back and on finish.
 */
package com.sylera.pocketradio.ui.activity;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityLoginPhoneBinding;
import com.sylera.pocketradio.manage.LoginHelper;
import com.sylera.pocketradio.model.param.LoginBody;
import com.sylera.pocketradio.model.param.SmsCodeBody;
import com.sylera.pocketradio.model.result.SmsCodeResult;
import com.sylera.pocketradio.presenter.LoginContract;
import com.sylera.pocketradio.presenter.LoginPresenter;
import com.sylera.pocketradio.ui.dialog.ConsentAgreementDialog;
import com.sylera.pocketradio.util.SpannableStringUtils;
import com.sylera.pocketradio.util.quicklogin.BaseUIConfig;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.tencent.imsdk.v2.V2TIMManager;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.bean.LoginInfo;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.logger.QLogUtil;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.CountlyUtil;

/**
 * 手机登录和注册
 */
public class LoginActivity extends BaseActivity<LoginContract.Presenter> implements View.OnClickListener, LoginContract.View {
    /**
     * Set in initBinding, which also stores it as the base class's baseBinding; every view access
     * below goes through it.
     */
    ActivityLoginPhoneBinding binding;
    /**
     * Trimmed number captured when a send button is pressed; the code-completion login and the
     * "sent to" label reuse it, so edits to the field after sending have no effect.
     */
    String phoneStr;
    /**
     * Click span over the policy title in the consent text; it opens the policy page in
     * WebViewActivity.
     */
    ClickableSpan clickableSpan1 = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            // Closes the keyboard before leaving for the web page.
            KeyboardUtils.hideSoftInput(LoginActivity.this);
            WebViewActivity.actionStart(mActivity,"《个人信息保护政策》",  WebViewActivity.webBaseUrl + WebViewActivity.aggreementUrl);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super runs first so the default link styling is applied, then the colour is
            // overridden and the underline removed.
            super.updateDrawState(ds);
            ds.setColor(ColorUtils.string2Int("#361605"));
            ds.setUnderlineText(false);
        }

    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // The first send and resend share the same validation and request.
        if (id == R.id.login_phone_resendsms || id == R.id.login_phone_sendsms_btn) {
            //重新获取手机验证码
            //判断是否显示登录授权弹出框
            phoneStr = binding.loginPhoneEt.getText().toString().trim();
            // A malformed number stops here, before any consent dialog or request.
            if (!RegexUtils.isMobileSimple(phoneStr)) {
                ToastUtils.showShortToast("请填写正确的手机号");
                return;
            }
            // The checkbox's selected state stands for consent. Without it, the dialog is shown
            // and the request is sent only from its confirm callback, which also ticks the box;
            // the return stops a second send.
            if (!binding.loginPhoneCb.isSelected()) {
                ConsentAgreementDialog.showDialog(mActivity, 3, new ConsentAgreementDialog.OnDialogEventListener() {
                    @Override
                    public void onClick() {
                        binding.loginPhoneCb.setSelected(true);
                        SmsCodeBody data = new SmsCodeBody();
                        data.mobile = phoneStr;
                        data.deviceId = CommonUtils.getDeviceUnStr();
                        getPresenter().getSmsCode(data);
                    }
                });
                return;
            }
            SmsCodeBody data = new SmsCodeBody();
            data.mobile = phoneStr;
            data.deviceId = CommonUtils.getDeviceUnStr();
            getPresenter().getSmsCode(data);
        } else if (id == R.id.jump_quick_btn) {//一键登录
            // Requests a one-tap token with a 5000 ms timeout; the result arrives through
            // mTokenResultListener.
            getLoginToken(5000);
        } else if (id == R.id.jump_login_btn) {
            // Goes back to the number panel, clearing any partly typed code and stopping the
            // resend countdown.
            binding.loginPhoneLl.setVisibility(View.VISIBLE);
            binding.loginPhoneSmsLl.setVisibility(View.GONE);
            binding.editSecurityCode.setText("");
            getPresenter().cancelTiming();
            KeyboardUtils.hideSoftInput(this);
        } else if (id == R.id.login_phone_cb) {
            // Toggles selection by hand; this selected flag, not a checked state, is what the send
            // path reads.
            binding.loginPhoneCb.setSelected(!binding.loginPhoneCb.isSelected());
        }
    }

    /**
     * GetSmsCodeResult
     *
     * @param code     code
     * @param data     数据
     * @param errorMsg 错误信息
     */
    @Override
    public void getSmsCodeResult(boolean code, SmsCodeResult data, String errorMsg) {
        if (code) {
            getCodeSuccess();
            binding.loginPhoneLl.setVisibility(View.GONE);
            binding.loginPhoneSmsLl.setVisibility(View.VISIBLE);
            // Formats as "验证码已发送至 " plus a space and the number, for example "验证码已发送至
            // 13800000000".
            binding.loginPhoneSmstoTv.setText(String.format("%s %s", "验证码已发送至 ", phoneStr));
            // Opens the keyboard on the code input so the code can be typed straight away.
            KeyboardUtils.showSoftInput(binding.editSecurityCode);
        } else {
            ToastUtils.showShortToast(errorMsg);
        }
    }

    @Override
    public void finish() {
        // Stops the presenter countdown every time the screen closes, including after a successful
        // login.
        getPresenter().cancelTiming();
        super.finish();
    }

    @Override
    public LoginContract.Presenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void initView() {
        binding.jumpQuickBtn.setOnClickListener(this);
        binding.jumpLoginBtn.setOnClickListener(this);
        binding.loginPhoneCb.setOnClickListener(this);
        binding.loginPhoneResendsms.setOnClickListener(this);
        binding.loginPhoneSendsmsBtn.setOnClickListener(this);
        // The listener passes completed once the code input is full; only then is a login sent.
        binding.editSecurityCode.setOnTextChangeListener((smscode, completed) -> {
            if (completed) {
                //调用登录接口
                if (!RegexUtils.isMobileSimple(phoneStr)) {
                    ToastUtils.showShortToast("手机号错误请重新登录");
                    return;
                }
                LoginBody data = new LoginBody();
                data.mobile = phoneStr;
                data.smscode = smscode;
                getPresenter().login(data);
            }
        });

        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        binding.mTxUserAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.mTxUserAgreement.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // 长按不弹出复制等框
                return true;
            }
        });
        // Span range 7–17: "我已阅读并同意" takes the first 7 characters, and "《个人信息保护政策》" takes the next
        // 10, so only the bracketed title is clickable.
        SpannableStringUtils.getInstance().setString("我已阅读并同意《个人信息保护政策》")
                .addClickSpan(7, 17, clickableSpan1)
                .loadView(binding.mTxUserAgreement);
    }

    /**
     * 登录结果
     *
     * @param code     code
     * @param data     数据
     * @param errorMsg 错误信息
     */
    @Override
    public void loginResult(boolean code, LoginInfo data, String errorMsg) {
        // Shared by SMS and quick login. On success, it stops the timer, saves the login and
        // registers the TRTC listener before the IM sign-in. A null data or a failed result only
        // shows errorMsg.
        if (code) {
            getPresenter().cancelTiming();
            KeyboardUtils.hideSoftInput(this);
            if (data != null) {
                // newX marks a fresh registration, which is reported with the user's area.
                if (data.newX) {
                    CountlyUtil.newRegistrationEvent(data.info.area);
                }
                LoginHelper.getInstance().saveLoginInfo(data);
                LoginHelper.getInstance().initTrtcListener();
                // 3: IM 尚未登录
                if (V2TIMManager.getInstance().getLoginStatus() == 3) {
                    // Uses the numeric uid as a string IM user id with the server-issued imToken;
                    // success and error both lead to the same exit.
                    LoginHelper.getInstance().login(String.valueOf(data.uid), data.imToken, new LoginHelper.OnTxLoginListener() {
                        @Override
                        public void onSuccess() {
                            finish();
                            // Closes the carrier auth page and detaches the listener, whichever
                            // path was used to log in.
                            mPhoneNumberAuthHelper.hideLoginLoading();
                            mPhoneNumberAuthHelper.quitLoginPage();
                            mPhoneNumberAuthHelper.setAuthListener(null);
                            // Reads uid back from UserManager, which saveLoginInfo filled above.
                            MobclickAgent.onProfileSignIn(UserManager.getInstance().getUserInfo().uid + "");
                            CommonUtils.toLauncher();
                        }

                        @Override
                        public void onError(String module, int errorCode, String errorMsg) {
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
                ToastUtils.showShortToast(errorMsg);
            }
        } else {
            ToastUtils.showShortToast(errorMsg);
        }
    }


    /**
     * 验证码发送成功
     */
    public void getCodeSuccess() {
        // Makes the number field focusable and focused again.
        binding.loginPhoneEt.setFocusable(true);
        binding.loginPhoneEt.setFocusableInTouchMode(true);
        binding.loginPhoneEt.requestFocus();
        binding.loginPhoneEt.findFocus();
    }

    /**
     * 倒计时回调
     *
     * @param countDown 倒计数
     * @param code      状态码用于区分状态
     */
    @Override
    public void refreshCodeContent(String countDown, boolean code) {
        // An empty countDown shows the plain label; otherwise the seconds are prefixed, so "42"
        // gives "42s " followed by the label. code enables or disables the resend button.
        if (TextUtils.isEmpty(countDown)) {
            binding.loginPhoneResendsms.setText(getString(R.string.get_check_code));
        } else {
            binding.loginPhoneResendsms.setText(countDown + "s " + getString(R.string.get_check_code));
        }
        binding.loginPhoneResendsms.setEnabled(code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void initBinding() {
        baseBinding = binding = ActivityLoginPhoneBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must run before BaseUIConfig.init, since it creates the mPhoneNumberAuthHelper passed
        // there; oneKeyLogin then relies on mUIConfig.
        sdkInit("YOUR_AUTH_SDK_INFO");

        mUIConfig = BaseUIConfig.init(0, this, mPhoneNumberAuthHelper);//授权页面初始化
        oneKeyLogin();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBarMarginTop(R.id.rootView)
                .init();
    }

    private TokenResultListener mTokenResultListener;
    private BaseUIConfig mUIConfig;

    public void sdkInit(String Secretlnfo) {
        //获取授权回调
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                try {
                    TokenRet ret = TokenRet.fromJson(s);
                    if ("600024".equals(ret.getCode())) {
                        //终端支持认证
                        QLogUtil.logD(TAG, "终端支持认证");
                        binding.jumpQuickBtn.setVisibility(View.VISIBLE);
                    } else if ("600001".equals(ret.getCode())) {
                        //唤起授权页成功
                        QLogUtil.logD(TAG, "唤起授权页成功");
                    } else if ("600000".equals(ret.getCode())) {
                        //获取token成功
                        QLogUtil.logD(TAG, "获取token成功");
                        getPresenter().loginQuick(ret.getToken());
                    } else {
                        //其他按钮
                        mPhoneNumberAuthHelper.hideLoginLoading();
                        mPhoneNumberAuthHelper.quitLoginPage();
                        mPhoneNumberAuthHelper.setAuthListener(null);
                        binding.jumpQuickBtn.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                // A failure closes the auth page, detaches the listener and hides the quick-login
                // entry.
                mPhoneNumberAuthHelper.hideLoginLoading();
                mPhoneNumberAuthHelper.quitLoginPage();
                mPhoneNumberAuthHelper.setAuthListener(null);
                binding.jumpQuickBtn.setVisibility(View.GONE);
            }
        };
        // The environment check's answer comes back through this listener, so the quick button
        // stays hidden until then.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), mTokenResultListener);
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(false);  //关闭 SDK 日志
        mPhoneNumberAuthHelper.setAuthSDKInfo(Secretlnfo);
        mPhoneNumberAuthHelper.checkEnvAvailable(1);
    }

    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;

    private void oneKeyLogin() {
        // Fetches the helper again with the same listener, then styles and configures the auth
        // page. With userControlAuthPageCancel, closing the page is left to the app, which does it
        // through quitLoginPage in the callbacks.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), mTokenResultListener);
        mPhoneNumberAuthHelper.checkEnvAvailable();
        mUIConfig.configAuthPage();
        mPhoneNumberAuthHelper.userControlAuthPageCancel();
        mPhoneNumberAuthHelper.setAuthPageUseDayLight(false);
        mPhoneNumberAuthHelper.keepAuthPageLandscapeFullSreen(true);
        mPhoneNumberAuthHelper.expandAuthPageCheckedScope(true);
    }

    public void getLoginToken(int reqTimeOut) {
        // Opens the auth page from this activity; reqTimeOut is in milliseconds.
        mPhoneNumberAuthHelper.getLoginToken(this, reqTimeOut);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPageStart and onPageEnd are paired on the class's simple name so the analytics page
        // time is matched.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public int getLayoutId() {
        return com.sylera.pocketradio.R.layout.activity_login_phone;
    }
}
