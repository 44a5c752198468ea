/*
 * Singleton linking the app to TRTCCalling. Outgoing calls set the custom call type in
 * CustomCallTypeCacheDataManager and then start BaseCallActivity as caller, while a delegate
 * registered on TRTCCalling starts the same activity as callee when an invitation arrives. The
 * intent extras written here are the ones BaseCallActivity reads, and its CallView is what
 * actually sends the invitations. Only the first context passed to sharedInstance is used, reduced
 * to the application context.
 */
package com.ixrotec.tencent.calling.liteav.trtccalling;

import android.content.Context;
import android.content.Intent;

import com.ixrotec.tencent.calling.liteav.trtccalling.model.TRTCCalling;
import com.ixrotec.tencent.calling.liteav.trtccalling.model.TRTCCallingDelegate;
import com.ixrotec.tencent.calling.liteav.trtccalling.ui.base.BaseCallActivity;
import com.ixrotec.tencent.calling.liteav.trtccalling.ui.manager.CustomCallTypeCacheDataManager;

import java.util.List;
import java.util.Map;

/**
 * Opens the call screen for outgoing calls, and for incoming invitations TRTCCalling reports.
 */
public class TUICallingImpl implements TUICalling {

    private static TUICallingImpl sInstance;

    private final Context mContext;
    private final TRTCCalling mTRTCCalling;

    /**
     * This delegate acts on invitations only; every other event does nothing here.
     */
    private final TRTCCallingDelegate mIncomingDelegate = new TRTCCallingDelegate() {
        @Override
        public void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType) {
            // TRTCCalling reports the login user alone as the invitee list and isFromGroup as
            // false, so the callee screen gets a one-entry userIDs array.
            startCallActivity(Role.CALLED, callType == TRTCCalling.TYPE_AUDIO_CALL ? Type.AUDIO : Type.VIDEO,
                    userIdList.toArray(new String[0]), sponsor, isFromGroup, CustomSchedule.NORMAL);
        }

        @Override
        public void onUserEnter(String userId) {
        }

        @Override
        public void onUserLeave(String userId) {
        }

        @Override
        public void onReject(String userId) {
        }

        @Override
        public void onNoResp(String userId) {
        }

        @Override
        public void onLineBusy(String userId) {
        }

        @Override
        public void onCallingCancel() {
        }

        @Override
        public void onCallEnd() {
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean isVideoAvailable) {
        }

        @Override
        public void onUserVoiceVolume(Map<String, Integer> volumeMap) {
        }

        @Override
        public void onSwitchToAudio(boolean isSwitchSuccess, String message) {
        }
    };

    private TUICallingImpl(Context context) {
        // The application context outlives any activity, so this singleton can hold it.
        mContext = context.getApplicationContext();
        mTRTCCalling = TRTCCalling.sharedInstance(mContext);
        // Registering in the constructor means invitations open the call screen as soon as the
        // singleton exists, which is what ServiceInitializer.init relies on.
        mTRTCCalling.addDelegate(mIncomingDelegate);
    }

    public static synchronized TUICallingImpl sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TUICallingImpl(context);
        }
        return sInstance;
    }

    /**
     * Unregisters the delegate so invitations stop opening the screen; the TRTCCalling singleton
     * itself stays alive.
     */
    public static synchronized void destroySharedInstance() {
        if (sInstance != null) {
            sInstance.mTRTCCalling.removeDelegate(sInstance.mIncomingDelegate);
            sInstance = null;
        }
    }

    @Override
    public void call(String[] userIDs, Type type) {
        // Ignored while a call is in progress or when no users are given, so no second call screen
        // opens.
        if (userIDs == null || userIDs.length == 0 || mTRTCCalling.isOnCalling()) {
            return;
        }
        // Clearing the custom type makes this call's signals carry the normal type rather than one
        // left over from an earlier listener call.
        CustomCallTypeCacheDataManager.getInstance().cleanCustomCallParameter();
        startCallActivity(Role.CALL, type, userIDs, null, false, CustomSchedule.NORMAL);
    }

    @Override
    public void callListenerAttentively(String[] userIDs, Type type) {
        if (mTRTCCalling.isOnCalling()) {
            return;
        }
        // userIDs may be null or empty here; BaseCallActivity then shows the wait view until a
        // listener is named.
        CustomCallTypeCacheDataManager.getInstance().setCustomCallParameter(CustomCallTypeCacheDataManager.CUSTOMCALL_CALLINGTYPE);
        startCallActivity(Role.CALL, type, userIDs, null, false, CustomSchedule.CUSTOM_CALL);
    }

    @Override
    public void callRecover(String[] userIDs, Type type, String uid) {
        if (mTRTCCalling.isOnCalling()) {
            return;
        }
        CustomCallTypeCacheDataManager.getInstance().setCustomCallParameter(CustomCallTypeCacheDataManager.CUSTOMCALL_CALLRECOVER);
        // The uid becomes the only callee; if it is empty the call screen treats the call as
        // having no callee and waits.
        startCallActivity(Role.CALL, type, new String[]{uid}, null, false, CustomSchedule.CUSTOM_CALL);
    }

    @Override
    public void setUserAvatar(String avatar, TUICallingCallback callback) {
        // Stored in TRTCCalling and sent in the avatar field of every later signal; the callback
        // reports success at once because nothing is sent here.
        mTRTCCalling.setSelfAvatar(avatar);
        if (callback != null) {
            callback.onCallback(0, "success");
        }
    }

    private void startCallActivity(Role role, Type type, String[] userIDs, String sponsorID, boolean isFromGroup,
                                   CustomSchedule schedule) {
        Intent intent = new Intent(mContext, BaseCallActivity.class);
        intent.putExtra("customWaitSchedule", schedule);
        intent.putExtra("type", type);
        intent.putExtra("role", role);
        // Only the callee screen needs the sponsor and the group flag.
        if (Role.CALLED == role) {
            intent.putExtra("sponsorID", sponsorID);
            intent.putExtra("isFromGroup", isFromGroup);
        }
        intent.putExtra("userIDs", userIDs);
        // Needed to start an activity from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
