/*
 * Singleton that holds the signed-in room user and their profile. login checks its arguments, then
 * either reuses an IM session already logged in as the same user or initialises the IM SDK and
 * logs in. setSelfProfile works only after a login has succeeded, and logout clears all three user
 * fields. Every outcome of the three public calls is reported through answer, which posts it to
 * the main thread.
 */
package com.ixrotec.tencent.trtc_video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;

/**
 * The voice/live room account: login signs the user in to the room service over IM (initialising
 * the IM SDK for sdkAppId when it is not logged in as that user), setSelfProfile sets the name
 * and avatar shown in rooms.
 */
public class TRTCLiveRoom {

    private static TRTCLiveRoom sInstance;

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private String mUserId;
    private String mUserName;
    private String mAvatarURL;

    private TRTCLiveRoom(Context context) {
        // The application context is kept so that the long-lived singleton does not hold an
        // activity.
        mContext = context.getApplicationContext();
    }

    /**
     * synchronized, so concurrent first calls create a single instance; later calls ignore their
     * context argument.
     */
    public static synchronized TRTCLiveRoom sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCLiveRoom(context);
        }
        return sInstance;
    }

    public void login(int sdkAppId, String userId, String userSig, TRTCLiveRoomDef.TRTCLiveRoomConfig config,
                      TRTCLiveRoomCallback.ActionCallback callback) {
        if (sdkAppId == 0 || TextUtils.isEmpty(userId) || TextUtils.isEmpty(userSig)) {
            answer(callback, -1, "login failed, invalid parameters");
            return;
        }
        V2TIMManager im = V2TIMManager.getInstance();
        // Already logged in as userId: no initSDK or login call is made and success is reported at
        // once.
        if (userId.equals(im.getLoginUser())) {
            mUserId = userId;
            answer(callback, 0, "login success");
            return;
        }
        // initSDK runs before login, because the IM login needs an initialised SDK.
        im.initSDK(mContext, sdkAppId, new V2TIMSDKConfig());
        im.login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // mUserId is set only on success, so after a failed login setSelfProfile keeps
                // refusing.
                mUserId = userId;
                answer(callback, 0, "login success");
            }

            @Override
            public void onError(int code, String desc) {
                answer(callback, code, desc);
            }
        });
    }

    /** Leaves the room service; the IM session stays with TIMKit. */
    public void logout(TRTCLiveRoomCallback.ActionCallback callback) {
        mUserId = null;
        mUserName = null;
        mAvatarURL = null;
        answer(callback, 0, "logout success");
    }

    public void setSelfProfile(String userName, String avatarURL, TRTCLiveRoomCallback.ActionCallback callback) {
        // Refused with -1 until a login succeeds, and again after logout; the name and avatar are
        // only stored in fields here.
        if (mUserId == null) {
            answer(callback, -1, "not logged in");
            return;
        }
        mUserName = userName;
        mAvatarURL = avatarURL;
        answer(callback, 0, "set profile success");
    }

    private void answer(TRTCLiveRoomCallback.ActionCallback callback, int code, String msg) {
        if (callback != null) {
            // Posted even when already on the main thread, so the callback always runs after the
            // calling method returns; a null callback is skipped.
            mMainHandler.post(() -> callback.onCallback(code, msg));
        }
    }
}
