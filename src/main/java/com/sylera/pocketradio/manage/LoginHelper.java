/*
 * Coordinates sign-in and sign-out across the chat SDK (TIMKit), the live-room service
 * (TRTCLiveRoom), the call service (TUILogin, TRTCCalling) and local preferences. login signs in
 * to TIMKit first. Only when that succeeds does it start the live-room and call logins, fill the
 * shared UserModel and notify the caller's listener. logout fires the matching sign-outs and wipes
 * the default SPUtils store. The page-level logout variants wrap it with extra cleanup while
 * carrying two install-related preference values across the wipe.
 */
package com.sylera.pocketradio.manage;

import android.util.Log;

import com.sylera.her.audio.event.ClearTabSelectAnimEvent;
import com.sylera.her.audio.manager.AppActiveTimeManager;
import com.sylera.her.audio.manager.AudioPlayerManager;
import com.sylera.pocketradio.QApplication;
import com.sylera.pocketradio.util.CustomUtils;
import com.sylera.pocketradio.yuwell.YuwellScanFastManager;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.clj.fastble.BleManager;
import com.drabevan.control.sylera.manager.LumiHelper;
import com.drabevan.control.sylera.manager.LumiUserManager;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.ApplicationUtils;
import com.ixrotec.common.bean.LoginInfo;
import com.ixrotec.common.event.AudioEvent;
import com.ixrotec.common.manager.ActivityManager;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.sugar.AudioSugar;
import com.ixrotec.tencent.calling.liteav.basic.UserModel;
import com.ixrotec.tencent.calling.liteav.basic.UserModelManager;
import com.ixrotec.tencent.calling.liteav.trtccalling.TUICallingImpl;
import com.ixrotec.tencent.calling.liteav.trtccalling.model.TRTCCalling;
import com.ixrotec.tencent.calling.liteav.trtccalling.model.impl.ServiceInitializer;
import com.ixrotec.tencent.tim.TIMKit;
import com.ixrotec.tencent.tim.TIMKitCallBack;
import com.ixrotec.tencent.trtc_video.TRTCLiveRoom;
import com.ixrotec.tencent.trtc_video.TRTCLiveRoomCallback;
import com.ixrotec.tencent.trtc_video.TRTCLiveRoomDef;

import org.greenrobot.eventbus.EventBus;

/**
 * Module:   LoginHelper
 * <p>
 * Function: 登录助手
 */
public class LoginHelper {

    /**
     * Created on the first getInstance call, under the class lock.
     */
    private static LoginHelper instance;

    /**
     * Holds the simple class name, which is used by the android Log calls; the LogUtils calls pass
     * a literal tag instead.
     */
    public final String TAG = getClass().getSimpleName();

    /**
     * The first null check skips locking once the instance exists; the second check, inside the
     * lock, stops two threads that both saw null from each creating one.
     */
    public static LoginHelper getInstance() {
        if (instance == null) {
            synchronized (LoginHelper.class) {
                if (instance == null) {
                    instance = new LoginHelper();
                }
            }
        }
        return instance;
    }


    /**
     * 登录IM
     *
     * @param token                        id
     * @param sign                         签名
     * @param onSmartWithPhoneLoginListener 回调
     */
    public void login(final String token,
                      final String sign,
                      final OnTxLoginListener onSmartWithPhoneLoginListener) {
        // Everything after this depends on TIMKit login succeeding: on error only the listener
        // hears about it, and the voice-room and call logins are never attempted.
        TIMKit.login(token, sign, new TIMKitCallBack() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                LogUtils.dTag( "LoginHelper", "ImonError----module" + module + "errCode" + errCode + "errMsg" + errMsg);
                if (null != onSmartWithPhoneLoginListener) {
                    onSmartWithPhoneLoginListener.onError(module,errCode,errMsg);
                }
            }

            @Override
            public void onSuccess(Object data) {
                LogUtils.dTag( "LoginHelper", "ImonSuccess----");
                // Both logins are started without waiting; their results arrive later in their own
                // callbacks, so the listener's onSuccess below can fire before either finishes.
                initVoiceRoom(token, sign); //登录语音房间
                initCall(token, sign);      //登录即时通信(多人视频)
                UserModelManager userMgr = UserModelManager.getInstance();

                // The shared user model is updated in place: token serves as both phone and user
                // id, sign as the user signature, with a fixed avatar and name.
                UserModel userModel = userMgr.getUserModel();
                userModel.phone = token;
                userModel.userId = token;
                userModel.userSig = sign;
                userModel.userAvatar = "https://liteav.sdk.qcloud.com/app/res/picture/voiceroom/avatar/user_avatar1.png";
                userModel.userName = "account";
                userMgr.setUserModel(userModel);

                // The listener is optional; with null, the login still runs and only the callback
                // is skipped.
                if (null != onSmartWithPhoneLoginListener) {
                    onSmartWithPhoneLoginListener.onSuccess();
                }
            }
        });

    }

    /**
     * 重新初始化通话监听
     */
    public void restListener() {

        //重新初始化一下
        Log.i(TAG, "ServiceInitializer initrestListener");
        // Order matters: both shared instances are destroyed, the service initializer runs against
        // the application, and only then are the shared instances requested again.
        TRTCCalling.destroySharedInstance();
        TUICallingImpl.destroySharedInstance();
        ServiceInitializer serviceInitializer = new ServiceInitializer();
        serviceInitializer.init(QApplication.getInstance());
        TRTCCalling.sharedInstance(QApplication.getInstance());
        TUICallingImpl.sharedInstance(QApplication.getInstance());
    }

    /**
     * 首次初始化通话监听
     */
    public void initTrtcListener() {

        // Runs the same teardown and rebuild as restListener, except that the ServiceInitializer
        // is only constructed and its init is not called.
        Log.i(TAG, "ServiceInitializer initrestListener");
        TRTCCalling.destroySharedInstance();
        TUICallingImpl.destroySharedInstance();
        ServiceInitializer serviceInitializer = new ServiceInitializer();
        TRTCCalling.sharedInstance(QApplication.getInstance());
        TUICallingImpl.sharedInstance(QApplication.getInstance());
    }


    /**
     * The sign-outs are fired without waiting. The live-room and IM results are ignored, and only
     * TUILogin's success leads to unregisterOfflinePush, so the preference wipe and analytics
     * sign-off below run before any of them complete.
     */
    public void logout() {
        LogUtils.dTag( "LoginHelper","logout");
        UniManager.getInstance().closeAllUniMP();
        //注销语音房间
        TRTCLiveRoom trtcLiveRoom = TRTCLiveRoom.sharedInstance(ApplicationUtils.getApplication());
        trtcLiveRoom.logout(new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
            }
        });
        //注销视频通话
        TUILogin.logout(new TUICallback() {
            @Override
            public void onError(int errorCode, String errorMsg) {

            }
            @Override
            public void onSuccess() {
                unregisterOfflinePush();
            }
        });
        //注销IM
        TIMKit.logout(new TIMKitCallBack() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
            }

            @Override
            public void onSuccess(Object data) {
            }
        });
        // Clears the whole default SPUtils store, including the jyo_ keys written by
        // saveLoginInfo.
        SPUtils.getInstance().clear();
        MobclickAgent.onProfileSignOff();
    }

    //    注销视频、音聊房
    public void checkHeHuanLogout() {
        //注销语音房间
        TRTCLiveRoom trtcLiveRoom = TRTCLiveRoom.sharedInstance(ApplicationUtils.getApplication());
        // Signs out of the live room and calls only, leaving preferences and analytics untouched,
        // then uninitializes the V2TIM SDK without waiting for the TUILogin result.
        trtcLiveRoom.logout(null);
        //注销视频通话
        TUILogin.logout(new TUICallback() {
            @Override
            public void onError(int errorCode, String errorMsg) {

            }

            @Override
            public void onSuccess() {
                unregisterOfflinePush();
            }
        });
        V2TIMManager.getInstance().unInitSDK();
    }


    /**
     * 语音聊天室登录
     *
     * @param token                id
     * @param sign                 签名
     */
    private void initVoiceRoom(final String token,
                               final String sign) {
        // An empty token skips the live-room login entirely; initCall has no such check.
        if (!StringUtils.isEmpty(token)) {
            TRTCLiveRoom trtcLiveRoom = TRTCLiveRoom.sharedInstance(ApplicationUtils.getApplication());
            // The same numeric value is passed to TUILogin.login in initCall. sign + "" turns a
            // null sign into the string "null" rather than passing null.
            trtcLiveRoom.login(1600020455, token, sign + "", new TRTCLiveRoomDef.TRTCLiveRoomConfig(false, ""),
                    new TRTCLiveRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {
                            LogUtils.dTag( "LoginHelper", "initVoiceRoom----code" + code + ";msg" + msg);
                            // Only code 0 counts as success; any other code is just logged.
                            if (code == 0) {
                                // 登录成功
                                LoginInfo loginInfo = UserManager.getInstance().getLoginInfo();
                                // The profile update needs the LoginInfo stored by saveLoginInfo;
                                // without it the room stays logged in with no profile set.
                                if (loginInfo == null) {

                                    return;
                                }
                                // Uses the uid as the display value and the avatar from info, or
                                // an empty string when info is missing.
                                trtcLiveRoom.setSelfProfile(loginInfo.uid + "",
                                        loginInfo.info != null ? loginInfo.info.avatar : "",
                                        new TRTCLiveRoomCallback.ActionCallback() {
                                            @Override
                                            public void onCallback(int code, String msg) {
                                                LogUtils.dTag( "LoginHelper", "TRTCLiveRoom----code" + code + "msg" + msg);
                                            }
                                        });
                            }
                        }
                    });
        }
    }

    /**
     * 登录视频通话(多人)
     */
    private void initCall(String token, String sign) {
        // Success here is the only path that calls registerOfflinePush; a failure is only logged.
        TUILogin.login(ApplicationUtils.getApplication(), 1600020455, token, sign + "", new TUICallback() {
            @Override
            public void onError(int _errorCode, String _errorMsg) {
                LogUtils.dTag( "LoginHelper", "initCall----onError");
                Log.d(TAG, "errorCode: " + _errorCode + " errorMsg:" + _errorMsg);
            }

            @Override
            public void onSuccess() {
                LogUtils.dTag( "LoginHelper", "initCall----onSuccess");
                registerOfflinePush();
            }
        });
    }

    private void registerOfflinePush() {
    }

    private void unregisterOfflinePush() {
    }

    /**
     * 登录IM 回调
     */
    public interface OnTxLoginListener {

        void onError(String module, int errCode, String errMsg);

        void onSuccess();
    }

    /**
     * 保存登录信息
     */
    public void saveLoginInfo(LoginInfo loginInfo) {
        // loginInfo must not be null. The info is kept in UserManager memory and mirrored into the
        // default SPUtils store: token, IM token and uid always, and the avatar only when info is
        // present. logout's clear removes all of these keys.
        UserManager.getInstance().setLoginInfo(loginInfo);
        SPUtils.getInstance().put("jyo_token", loginInfo.token);
        SPUtils.getInstance().put("jyo_imToken", loginInfo.imToken);
        SPUtils.getInstance().put("jyo_uid", loginInfo.uid);
        if (loginInfo.info != null) {
            SPUtils.getInstance().put("jyo_avatar", loginInfo.info.avatar);
        }
    }

    /**
     * Order matters: the old state is cleared and logged out first, and only then is the new login
     * info saved, so the SPUtils clear inside logout cannot wipe it. After that the IM SDK is
     * initialized again and the call listeners are rebuilt.
     */
    public void switchDevice(LoginInfo loginInfo) {
        //清除本地登录缓存信息
        SPUtils.getInstance().clear();
        //注销所有账号
        logout();
        V2TIMManager.getInstance().unInitSDK();
        //清除前台页面栈
        ActivityManager.getInstance().clear();
        //管理本地登陆缓存
        saveLoginInfo(loginInfo);
        //登陆IM
        QApplication.getInstance().initImSdk();
        //重新初始化一下
        restListener();

    }

    public void pageClickLogout() {
        MobclickAgent.onProfileSignOff();
        // Both values are read before any clearing and written back after logout, so they survive.
        // For example, a stored WAKE_FROM_INSTALL of true is true again afterwards, while an
        // absent one comes back as false.
        String openInstall = SPStaticUtils.getString(CustomUtils.OPENINSTALL);
        boolean wakeFromInstall = SPStaticUtils.getBoolean(CustomUtils.WAKE_FROM_INSTALL, false);
        //清除数据库
        AudioSugar.deleteAll(AudioSugar.class);
        //退出时停止播放
        AudioPlayerManager.getInstance().stopPlay();
        //清除Tab选中动画
        EventBus.getDefault().post(new ClearTabSelectAnimEvent(-1, "-1"));
        //停止音乐悬浮
        EventBus.getDefault().post(new AudioEvent(false));
        //清除本地登录缓存信息
        SPUtils.getInstance().clear();

        // Local user state for the Lumi components is dropped before the account sign-outs.
        LumiUserManager.getInstance().clearUserInfo();
        LumiHelper.getInstance().release();

        logout();
        SPStaticUtils.put(CustomUtils.OPENINSTALL, openInstall);
        SPStaticUtils.put(CustomUtils.WAKE_FROM_INSTALL, wakeFromInstall);
        // Finishes every activity before the Bluetooth teardown and the delayed relaunch, so no
        // page keeps running on the cleared state.
        ActivityUtils.finishAllActivities();
        AppActiveTimeManager.getInstance().endActiveTime();
        //退出时停止扫描、销毁监听蓝牙连接
        YuwellScanFastManager.getInstance().stopScan();
        YuwellScanFastManager.getInstance().onDestroy();

        // Disconnects all devices before destroying the BLE manager, so no connection outlives it.
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();

        // Deferred 500 ms on the main thread, after activities are finished and Bluetooth is torn
        // down; it then initializes the IM SDK and relaunches the app by its package name.
        ThreadUtils.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                QApplication.getInstance().initImSdk();
                AppUtils.launchApp("com.sylera.pocketradio");
            }
        }, 500);
    }

    /**
     * A lighter variant that keeps the same preference preservation, logout and activity
     * finishing, but skips the database, player, Bluetooth cleanup and relaunch.
     */
    public void pageOptLogout() {
        MobclickAgent.onProfileSignOff();
        String openInstall = SPStaticUtils.getString(CustomUtils.OPENINSTALL);
        boolean wakeFromInstall = SPStaticUtils.getBoolean(CustomUtils.WAKE_FROM_INSTALL, false);
        //清除本地登录缓存信息
        SPUtils.getInstance().clear();
        logout();
        SPStaticUtils.put(CustomUtils.OPENINSTALL, openInstall);
        SPStaticUtils.put(CustomUtils.WAKE_FROM_INSTALL, wakeFromInstall);
        ActivityUtils.finishAllActivities();
    }


}
