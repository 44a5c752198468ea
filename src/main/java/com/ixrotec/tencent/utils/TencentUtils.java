/*
 * Starts video calls through the shared TUICalling instance, either directly by uid or after
 * turning a uid into a list of contact uids fetched from the server. Each entry point resets the
 * static isCallStage flag and stageBeanCache, except callStageVoip on rejected input, so these
 * fields describe only the most recent call attempt. callVoip and callStageVoip hand off to
 * getUserLoginInfoByUid, which runs the lookup on the io scheduler, then builds the invite list
 * and places the call on the main thread. The other entry points call TUICalling directly, with no
 * lookup.
 */
package com.ixrotec.tencent.utils;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixrotec.common.ApplicationUtils;
import com.ixrotec.common.bean.ContactInfoBean;
import com.ixrotec.common.bean.StageItemBean;
import com.ixrotec.common.bean.UserInfo;
import com.ixrotec.common.http.BaseResult;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.util.CountlyUtil;
import com.ixrotec.tencent.calling.liteav.trtccalling.TUICalling;
import com.ixrotec.tencent.calling.liteav.trtccalling.TUICallingImpl;
import com.ixrotec.tencent.http.ApiUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class TencentUtils {
    /**
     * Set to true only by callStageVoip and to false by every other entry point; because it is
     * static, it reflects only the latest call attempt.
     */
    public static boolean isCallStage = false;
    /**
     * Holds the stage passed to callStageVoip while isCallStage is true; the other entry points
     * clear it to null.
     */
    public static StageItemBean stageBeanCache;

    /**
     * voip电话
     */
    public static void callVoip(String uid) {
        // The reset runs before the uid check, so an empty uid still clears stage state left over
        // from an earlier stage call.
        isCallStage = false;
        stageBeanCache = null;
        if (StringUtils.isEmpty(uid)) {
            return;
        }
        // The click is recorded before the lookup, so it is counted even if the lookup later fails
        // or returns no contacts.
        CountlyUtil.videoCallClick(1, uid + "");
        //查询手机号并拨打电话
        TencentUtils.getUserLoginInfoByUid(String.valueOf(uid));
    }

    /**
     * VOIP电话
     * 直接呼叫单个uid
     */
    public static void callSingleVoip(String uid) {
        isCallStage = false;
        stageBeanCache = null;
        if (StringUtils.isEmpty(uid)) {
            return;
        }
        // Calls the uid directly as a one-element invite list, skipping the server lookup and the
        // click statistics that callVoip uses.
        TUICalling mCall = TUICallingImpl.sharedInstance(ApplicationUtils.getApplication());
        mCall.call(new String[]{uid}, TUICalling.Type.VIDEO);
    }

    /**
     * voip 电话
     * 舞台用户
     */
    public static void callStageVoip(StageItemBean stageBean) {
        // Unlike the other entry points, null or empty-uid input returns before isCallStage is
        // touched, so earlier stage state stays as it was.
        if (stageBean == null) {
            return;
        }
        String uid = stageBean.stageMainUserId;
        if (StringUtils.isEmpty(uid)) {
            return;
        }
        // The flags are set before the asynchronous lookup, so they are already in place when the
        // lookup callback places the call.
        isCallStage = true;
        stageBeanCache = stageBean;
        CountlyUtil.videoCallClick(1, uid + "");
        //查询手机号并拨打电话
        TencentUtils.getUserLoginInfoByUid(String.valueOf(uid));
    }

    /**
     * voip 电话
     * 专注收听拨打电话
     */
    public static void callListenerAttentively() {
        isCallStage = false;
        stageBeanCache = null;
        TUICalling mCall = TUICallingImpl.sharedInstance(ApplicationUtils.getApplication());
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // The invite list holds a single empty string rather than a uid; this mode resolves no
        // callee.
        String[] invitedList = {""};
        if (!StringUtils.isEmpty(userInfo.avatar)) {
            mCall.setUserAvatar(userInfo.avatar, null);
        }
        mCall.callListenerAttentively(invitedList, TUICalling.Type.VIDEO);
    }

    /**
     * voip 电话
     * 恢复专注模式
     */
    public static void callRecover(String uid) {
        isCallStage = false;
        stageBeanCache = null;
        TUICalling mCall = TUICallingImpl.sharedInstance(ApplicationUtils.getApplication());
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // The uid is wrapped as the only invitee and is also passed separately as the last
        // argument to callRecover.
        String[] invitedList = {String.valueOf(uid)};
        if (!StringUtils.isEmpty(userInfo.avatar)) {
            mCall.setUserAvatar(userInfo.avatar, null);
        }
        mCall.callRecover(invitedList, TUICalling.Type.VIDEO, uid);
    }

    /**
     * 根据uid换取手机号码
     */
    private static void getUserLoginInfoByUid(final String uid) {
        // Fetched once on the calling thread and captured by the callback, which later uses it on
        // the main thread.
        final TUICalling mCall = TUICallingImpl.sharedInstance(ApplicationUtils.getApplication());
        // The lookup runs on the io scheduler and its result arrives on the main thread, where the
        // toast and the call are issued.
        ApiUtil.getApiInstance().getUserLoginInfoByUid(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResult<List<ContactInfoBean>>>() {
                    @Override
                    public void call(BaseResult<List<ContactInfoBean>> listBaseResult) {
                        if (listBaseResult == null) {
                            return;
                        }
                        // A non-zero result code ends the lookup silently; only an empty contact
                        // list shows a toast.
                        if (listBaseResult.getC() != 0) {
                            return;
                        }
                        List<ContactInfoBean> contactList = listBaseResult.getD();
                        if (CollectionUtils.isEmpty(contactList)) {
                            ToastUtils.showShort("无效联系人，请重新拨打");
                            return;
                        }

                        String[] invitedList;
                        //1 判断自己是在呼自己(方便测试)
                        //2 正常从服务器获取的联系人排除自己
                        UserInfo userInfo = UserManager.getInstance().getUserInfo();
                        // If the first contact's mobile matches the logged-in user's mobile, the
                        // list is treated as the caller's own. Example: when calling uid 42 and
                        // the list contains 42, the invite list is just ["42"]; otherwise every
                        // contact whose uid differs from the user's is invited.
                        if (userInfo != null) {
                            ContactInfoBean user = contactList.get(0);
                            if (StringUtils.equals(user.mobile, userInfo.mobile)) {
                                boolean isContains = false;
                                for (int i = 0; i < contactList.size(); i++) {
                                    if (StringUtils.equals(String.valueOf(contactList.get(i).uid), uid)) {
                                        isContains = true;
                                    }
                                }
                                if (isContains) {
                                    invitedList = new String[1];
                                    invitedList[0] = uid;
                                } else {
                                    // The array is sized for the list minus one entry, the user;
                                    // newContract collects the other uids and they are copied in
                                    // order. Example: contacts [7, 9, 12] with own uid 7 give
                                    // ["9", "12"].
                                    invitedList = new String[contactList.size() - 1];
                                    List<String> newContract = new ArrayList<>();
                                    for (int i = 0; i < contactList.size(); i++) {
                                        boolean isMe = StringUtils.equals(String.valueOf(contactList.get(i).uid), String.valueOf(userInfo.uid));
                                        if (!isMe) {
                                            newContract.add(String.valueOf(contactList.get(i).uid));
                                        }
                                    }
                                    if (!CollectionUtils.isEmpty(newContract)) {
                                        for (int i = 0; i < newContract.size(); i++) {
                                            invitedList[i] = newContract.get(i);
                                        }
                                    }
                                }
                            } else {
                                // Otherwise every returned contact uid is invited, in the order
                                // the server returned them.
                                invitedList = new String[contactList.size()];
                                for (int i = 0; i < contactList.size(); i++) {
                                    invitedList[i] = String.valueOf(contactList.get(i).uid);
                                }
                            }
                        } else {
                            invitedList = new String[contactList.size()];
                            for (int i = 0; i < contactList.size(); i++) {
                                invitedList[i] = String.valueOf(contactList.get(i).uid);
                            }
                        }
                        // Covers the case where filtering left nothing, for example a one-entry
                        // list that is the user, which produces a zero-length array.
                        if (invitedList.length < 1) {
                            return;
                        }

                        UserInfo userInfo1 = UserManager.getInstance().getUserInfo();
                        // The avatar is set only when it is non-empty; the empty callback ignores
                        // the result, and call is issued right after without waiting for it.
                        if (!StringUtils.isEmpty(userInfo1.avatar)) {
                            mCall.setUserAvatar(userInfo1.avatar, new TUICalling.TUICallingCallback() {
                                @Override
                                public void onCallback(int code, String msg) {

                                }
                            });
                        }
                        mCall.call(invitedList, TUICalling.Type.VIDEO);
                    }
                }, new Action1<Throwable>() {
                    // Lookup errors are swallowed, so no call is placed and no message is shown.
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }
}
