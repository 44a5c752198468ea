/*
 * Runs one call at a time over IM messages: call, accept, reject and hangup send signals through
 * sendSignal, and handleSignal applies received signals to the same state. mCurCallID marks a call
 * in progress, mCurInvitedList and mCurRoomUserList track invitees and users who accepted,
 * mCurSponsorForMe is set only on the callee side, and reset returns all of these to idle. When
 * both lists become empty the call ends and delegates get onCallEnd. One timeout task on the main
 * looper cancels everyone still unanswered TIME_OUT after the latest call().
 */
package com.ixrotec.tencent.calling.liteav.trtccalling.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.ixrotec.common.logger.QLogUtil;
import com.ixrotec.tencent.calling.liteav.trtccalling.ui.manager.CustomCallTypeCacheDataManager;
import com.ixrotec.tencent.tim.message.MessageInfo;
import com.ixrotec.tencent.tim.message.MessageInfoUtil;
import com.ixrotec.tencent.tim.message.MessageType;
import com.ixrotec.tencent.tim.message.elem.VoipInviteElem;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The call state machine. Call signals (invite, cancel, accept, reject, line_busy, hangup) travel
 * as IM custom messages of type MSG_TYPE_VOIP_INVITE; an invitee that does not answer within
 * TIME_OUT is dropped. Audio and video media are the device's and are not carried here.
 */
public class TRTCCalling {

    private static final String TAG = "TRTCCalling";
    /**
     * Sent in the callType field of every signal; TUICallingImpl maps TYPE_AUDIO_CALL to audio and
     * any other value to video.
     */
    public static final int TYPE_AUDIO_CALL = 1;
    public static final int TYPE_VIDEO_CALL = 2;
    static final long TIME_OUT = 30 * 1000;

    private static TRTCCalling sInstance;

    /**
     * Copy-on-write so a delegate can add or remove delegates during a notification loop without
     * breaking the iteration.
     */
    private final List<TRTCCallingDelegate> mDelegates = new CopyOnWriteArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /** Invitees that have not answered yet. */
    private final List<String> mCurInvitedList = new ArrayList<>();
    /** Users who accepted. */
    private final List<String> mCurRoomUserList = new ArrayList<>();
    /**
     * Shared by every signal of one call; except for invite, handleSignal ignores signals carrying
     * a different id.
     */
    private String mCurCallID;
    private int mCurCallType;
    /** Who called this user, when this user is the callee. */
    private String mCurSponsorForMe;
    private String mSelfAvatar;

    /**
     * Kept as one Runnable instance so removeCallbacks can find and drop the pending timeout.
     */
    private final Runnable mTimeoutTask = this::onTimeout;

    private final V2TIMAdvancedMsgListener mMsgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            handleSignal(msg);
        }
    };

    private TRTCCalling(Context context) {
        // The listener stays registered for the life of the singleton and is removed only by
        // destroySharedInstance.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(mMsgListener);
    }

    public static synchronized TRTCCalling sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCCalling(context.getApplicationContext());
        }
        return sInstance;
    }

    public static synchronized void destroySharedInstance() {
        if (sInstance != null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(sInstance.mMsgListener);
            sInstance.mDelegates.clear();
            // reset also drops a pending timeout, so none fires on a destroyed instance.
            sInstance.reset();
            sInstance = null;
        }
    }

    public void addDelegate(TRTCCallingDelegate delegate) {
        if (delegate != null && !mDelegates.contains(delegate)) {
            mDelegates.add(delegate);
        }
    }

    public void removeDelegate(TRTCCallingDelegate delegate) {
        mDelegates.remove(delegate);
    }

    public void setSelfAvatar(String avatar) {
        mSelfAvatar = avatar;
    }

    /** True from an invitation sent or received until the call ends. */
    public boolean isOnCalling() {
        return mCurCallID != null;
    }

    /** Invites the users (self excluded) to the current call, or to a new one. */
    public void call(List<String> userIDs, int type) {
        String self = V2TIMManager.getInstance().getLoginUser();
        // Reusing the current id lets call add invitees to a call in progress; a new id and type
        // are set only when idle.
        if (mCurCallID == null) {
            mCurCallID = UUID.randomUUID().toString();
            mCurCallType = type;
        }
        for (String id : userIDs) {
            // Skips empty ids, self, and anyone already invited or in the call, so repeated calls
            // never send a second invite to the same user.
            if (TextUtils.isEmpty(id) || id.equals(self) || mCurInvitedList.contains(id) || mCurRoomUserList.contains(id)) {
                continue;
            }
            mCurInvitedList.add(id);
            sendSignal(id, "invite");
        }
        // If nobody could be invited and nobody is in the call, the state returns to idle; callers
        // check isOnCalling afterwards to detect this.
        if (mCurInvitedList.isEmpty() && mCurRoomUserList.isEmpty()) {
            reset();
            return;
        }
        // Removing first keeps a single pending timeout; each call() restarts the wait for
        // everyone still invited, so with A invited at 0 s and B at 20 s, A is cancelled at 50 s.
        mHandler.removeCallbacks(mTimeoutTask);
        mHandler.postDelayed(mTimeoutTask, TIME_OUT);
    }

    /** The callee answers. */
    public void accept() {
        if (mCurSponsorForMe == null) {
            return;
        }
        String sponsor = mCurSponsorForMe;
        sendSignal(sponsor, "accept");
        // The caller is recorded as in the call, so a later hangup sends it hangup instead of
        // reject.
        mCurRoomUserList.add(sponsor);
        // Local delegates learn of the connection at once, without waiting for a signal back.
        for (TRTCCallingDelegate d : mDelegates) {
            d.onUserEnter(sponsor);
        }
    }

    /** The callee declines. */
    public void reject() {
        if (mCurSponsorForMe == null) {
            return;
        }
        sendSignal(mCurSponsorForMe, "reject");
        // reset here notifies no delegate.
        reset();
    }

    /** Leaves the call: invitees who have not answered get a cancel, the others a hangup. */
    public void hangup() {
        if (mCurCallID == null) {
            return;
        }
        // A callee that has not accepted declines instead, so the caller receives reject rather
        // than cancel or hangup.
        if (mCurSponsorForMe != null && !mCurRoomUserList.contains(mCurSponsorForMe)) {
            reject();
            return;
        }
        for (String id : mCurInvitedList) {
            sendSignal(id, "cancel");
        }
        for (String id : mCurRoomUserList) {
            sendSignal(id, "hangup");
        }
        // A local hangup notifies no delegate; onCallEnd comes only from endIfEmpty.
        reset();
    }

    private void onTimeout() {
        // Copied first because entries are removed from mCurInvitedList inside the loop.
        List<String> noResp = new ArrayList<>(mCurInvitedList);
        for (String id : noResp) {
            sendSignal(id, "cancel");
            mCurInvitedList.remove(id);
            for (TRTCCallingDelegate d : mDelegates) {
                d.onNoResp(id);
            }
        }
        // Ends the call if nobody had accepted; anyone already in the call keeps it going.
        endIfEmpty();
    }

    private void handleSignal(V2TIMMessage msg) {
        MessageInfo info = MessageInfoUtil.TIMMessage2MessageInfo(msg);
        if (info == null || info.getMsgType() != MessageType.MSG_TYPE_VOIP_INVITE
                || info.getElemInfo() == null || !(info.getElemInfo().getMsg() instanceof VoipInviteElem)) {
            return;
        }
        VoipInviteElem signal = (VoipInviteElem) info.getElemInfo().getMsg();
        String from = msg.getSender();
        QLogUtil.logD(TAG, "signal " + signal.action + " from " + from);
        if ("invite".equals(signal.action)) {
            if (mCurCallID != null) {
                // The busy reply uses the incoming call's id through the three-argument
                // sendSignal, because mCurCallID belongs to the call already running.
                sendSignal(from, signal.callId, "line_busy");
                return;
            }
            mCurCallID = signal.callId;
            mCurCallType = signal.callType;
            mCurSponsorForMe = from;
            // Keeps the caller's custom call type for the callee side; reset clears it.
            CustomCallTypeCacheDataManager.getInstance().setReceiverCustomCallType(signal.customCallType);
            for (TRTCCallingDelegate d : mDelegates) {
                d.onInvited(from, Collections.singletonList(V2TIMManager.getInstance().getLoginUser()), false, signal.callType);
            }
            return;
        }
        // Every other action must belong to the current call, so stray or late signals from an
        // older call are dropped.
        if (mCurCallID == null || !mCurCallID.equals(signal.callId)) {
            return;
        }
        switch (signal.action) {
            case "cancel":
                // Only the user who called this user may cancel the invitation.
                if (from.equals(mCurSponsorForMe)) {
                    // reset runs before the delegates so they see an idle state.
                    reset();
                    for (TRTCCallingDelegate d : mDelegates) {
                        d.onCallingCancel();
                    }
                }
                break;
            case "accept":
                // remove returns false for a user who is no longer invited, so a duplicate accept,
                // or one arriving after the timeout cancelled that user, changes nothing.
                if (mCurInvitedList.remove(from)) {
                    mCurRoomUserList.add(from);
                    for (TRTCCallingDelegate d : mDelegates) {
                        d.onUserEnter(from);
                    }
                }
                break;
            case "reject":
                if (mCurInvitedList.remove(from)) {
                    for (TRTCCallingDelegate d : mDelegates) {
                        d.onReject(from);
                    }
                    // Ends the call once the last invitee has refused and nobody accepted.
                    endIfEmpty();
                }
                break;
            case "line_busy":
                if (mCurInvitedList.remove(from)) {
                    for (TRTCCallingDelegate d : mDelegates) {
                        d.onLineBusy(from);
                    }
                    endIfEmpty();
                }
                break;
            case "hangup":
                // Only users who accepted can hang up.
                if (mCurRoomUserList.remove(from)) {
                    for (TRTCCallingDelegate d : mDelegates) {
                        d.onUserLeave(from);
                    }
                    endIfEmpty();
                }
                break;
            default:
                break;
        }
    }

    private void endIfEmpty() {
        // State is reset before delegates get onCallEnd, so a delegate may start a new call from
        // the callback.
        if (mCurCallID != null && mCurInvitedList.isEmpty() && mCurRoomUserList.isEmpty()) {
            reset();
            for (TRTCCallingDelegate d : mDelegates) {
                d.onCallEnd();
            }
        }
    }

    private void reset() {
        mHandler.removeCallbacks(mTimeoutTask);
        mCurCallID = null;
        mCurSponsorForMe = null;
        mCurInvitedList.clear();
        mCurRoomUserList.clear();
        // mCurCallType and mSelfAvatar are kept; the next outgoing call sets a fresh type.
        CustomCallTypeCacheDataManager.getInstance().cleanReceiverCustomCallType();
    }

    private void sendSignal(String userId, String action) {
        sendSignal(userId, mCurCallID, action);
    }

    /**
     * Payload: type MSG_TYPE_VOIP_INVITE, msgId equal to the call id, and msg holding action,
     * callId, callType, customCallType and avatar, which handleSignal on the receiving side reads
     * back through VoipInviteElem.
     */
    private void sendSignal(String userId, String callId, String action) {
        JsonObject body = new JsonObject();
        body.addProperty("action", action);
        body.addProperty("callId", callId);
        body.addProperty("callType", mCurCallType);
        body.addProperty("customCallType", CustomCallTypeCacheDataManager.getInstance().getSendCustomCallParameter());
        body.addProperty("avatar", mSelfAvatar);
        JsonObject payload = new JsonObject();
        payload.addProperty("type", MessageType.MSG_TYPE_VOIP_INVITE);
        payload.addProperty("msgId", callId);
        payload.add("msg", body);
        // Sent with no callback, so a failed send is not reported and local state changes as if
        // the signal had gone out.
        V2TIMManager.getInstance().sendC2CCustomMessage(payload.toString().getBytes(StandardCharsets.UTF_8), userId, null);
    }
}
