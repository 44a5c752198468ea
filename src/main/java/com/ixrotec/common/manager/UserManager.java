/*
 * Keeps the logged-in user's data in SharedPreferences through SPUtils, with the whole login
 * record stored as JSON under one key. Each read parses that key again, so getUserInfo, isLogin
 * and getUserInfoData treat a user as logged in only while the stored record has a non-null info
 * part. getUserInfoData and getNetUserConfig run requests on an IO thread and deliver on the main
 * thread. They save the result before notifying their listener. getNetUserConfig asks for the
 * configuration only after VipInfoManager's VIP request has called back, with or without data.
 */
package com.ixrotec.common.manager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.ixrotec.common.bean.LoginInfo;
import com.ixrotec.common.bean.TestGetSnBody;
import com.ixrotec.common.bean.TestSnResult;
import com.ixrotec.common.bean.UserInfo;
import com.ixrotec.common.bean.VipInfoBean;
import com.ixrotec.common.http.ApiUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserManager {
    public final String TAG = getClass().getSimpleName();

    /**
     * Set once by getInstance, which uses double-checked locking on the class object.
     */
    private static UserManager instance;


    /**
     * Holds the last user read or written. The getters refresh it from preferences instead of
     * returning it, so it mirrors storage rather than acting as the source.
     */
    private volatile UserInfo mUserInfo = null;


    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }



    public UserInfo getUserInfo() {

        LoginInfo loginInfo = GsonUtils.fromJson(SPUtils.getInstance().getString("jyo_user"),LoginInfo.class);

        // The record and its info part must both be present; otherwise the cached user is cleared
        // too, which is what makes isLogin return false.
        if (null != loginInfo && null != loginInfo.info) {
            mUserInfo = loginInfo.info;
        } else {
            mUserInfo = null;
        }
        return mUserInfo;
    }

    public void setUserInfo(UserInfo userInfo) {

        // The user is merged into the existing login record so the record's other fields survive
        // the write, and the in-memory copy changes only after the save.
        LoginInfo loginInfo = getLoginInfo();
        if(loginInfo != null) {
            loginInfo.info = userInfo;
        }
        SPUtils.getInstance().put("jyo_user", GsonUtils.toJson(loginInfo));

        this.mUserInfo = userInfo;

    }

    public LoginInfo getLoginInfo() {
        return GsonUtils.fromJson(SPUtils.getInstance().getString("jyo_user"),LoginInfo.class);
    }

    public void setLoginInfo(LoginInfo loginInfo) {
        // newX is copied into isNew before serializing, so readers of the stored record find the
        // flag in isNew.
        loginInfo.isNew = loginInfo.newX;
        SPUtils.getInstance().put("jyo_user", GsonUtils.toJson(loginInfo));
    }

    public String getAccessToken() {
        return SPUtils.getInstance().getString("jyo_token", "");
    }

    public boolean isLogin(){
        return (null!=getUserInfo());
    }



    public TestSnResult getConfigInfo() {

        String result = SPUtils.getInstance().getString("userConfig", "");
        // Nothing stored yet gives null; getNetUserConfig is what writes this key.
        if (StringUtils.isEmpty(result)) {
            return null;
        }
        TestSnResult data = GsonUtils.fromJson(result, TestSnResult.class);
        if (null == data) {
            return null;
        }
        return data;
    }

    public void getUserInfoData(UserInfoListener listener){

        if(getUserInfo() == null){
            return;
        }

        ApiUtil.getApiInstance().getUserInfoByUid((int)getUserInfo().uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (null != result) {
                        // Only a zero code with a user in the body updates storage and calls the
                        // listener. Other replies and errors are dropped, so the listener may
                        // never hear back.
                        if (result.getC() == 0 && result.getD() != null && result.getD().user != null) {
                            setUserInfo(result.getD().user);
                            if (listener != null) {
                                listener.onUserInfo(result.getD().user);
                            }
                        }
                    }
                }, e -> {});



    }

    public void getNetUserConfig(UserMessageListener listener) {

        VipInfoManager.getInstance().getNetVipInfo(new VipInfoManager.VipInfoListener() {
            @Override
            public void onUserConfig(VipInfoBean vipInfoBean) {

                ApiUtil.getApiInstance().getTestSn(new TestGetSnBody())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            if (null != result) {
                                if (result.getC() == 0 && result.getD() != null) {
                                    // Saved before notifying, so a listener that calls
                                    // getConfigInfo already sees the new value.
                                    SPUtils.getInstance().put("userConfig", GsonUtils.toJson(result.getD()));
                                    if (listener != null) {
                                        listener.onUserConfig(result.getD());
                                    }
                                }
                            }
                        }, e -> ThreadUtils.runOnUiThread(new Runnable() {
                            // An error reaches the listener as null, while a reply with a non-zero
                            // code produces no callback at all.
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onUserConfig(null);
                                }
                            }
                        }));

            }
        });
    }

    public interface UserInfoListener {
        void onUserInfo(UserInfo userInfo);
    }

    public interface UserMessageListener {
        void onUserConfig(TestSnResult result);
    }


}
