/*
 * Activity that hosts one BaseTUICallView, chosen in onCreate from the intent extras, and routes
 * back press and destruction to that view's finish. The nested CallView drives TRTCCalling: as
 * caller it sends the invitations while building its layout, as callee it offers the accept
 * button, and its finish hangs up once before handing over to the base view.
 */
package com.ixrotec.tencent.calling.liteav.trtccalling.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.ixrotec.tencent.R;
import com.ixrotec.tencent.calling.liteav.trtccalling.TUICalling;
import com.ixrotec.tencent.calling.liteav.trtccalling.model.TRTCCalling;
import com.ixrotec.tencent.calling.liteav.trtccalling.ui.listenerwait.TUIListenerWaitView;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/**
 * The call screen. Extras: role, type, userIDs, sponsorID, isFromGroup, groupId and
 * customWaitSchedule. A listener call (CUSTOM_CALL) with no callee yet shows TUIListenerWaitView;
 * every other call shows the callee, the call state and the answer/hang-up buttons.
 */
public class BaseCallActivity extends AppCompatActivity {

    private BaseTUICallView mCallView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Any of these extras may be missing; role and type get defaults below, while a missing
        // schedule stays null and is passed on as is.
        TUICalling.CustomSchedule schedule = (TUICalling.CustomSchedule) intent.getSerializableExtra("customWaitSchedule");
        TUICalling.Role role = (TUICalling.Role) intent.getSerializableExtra("role");
        TUICalling.Type type = (TUICalling.Type) intent.getSerializableExtra("type");
        if (role == null) {
            role = TUICalling.Role.CALL;
        }
        if (type == null) {
            type = TUICalling.Type.VIDEO;
        }
        String[] userIDs = intent.getStringArrayExtra("userIDs");
        String sponsorID = intent.getStringExtra("sponsorID");
        String groupId = intent.getStringExtra("groupId");
        boolean isFromGroup = intent.getBooleanExtra("isFromGroup", false);
        // A callee counts as missing when the array is null or empty or its first entry is empty;
        // only the first entry is checked.
        boolean noCallee = userIDs == null || userIDs.length == 0 || TextUtils.isEmpty(userIDs[0]);
        // Only a caller's listener call without a callee waits for the server to name one; a
        // listener call with a callee, such as callRecover with a uid, goes straight to CallView.
        if (schedule == TUICalling.CustomSchedule.CUSTOM_CALL && role == TUICalling.Role.CALL && noCallee) {
            mCallView = new TUIListenerWaitView(this, role, type, userIDs, sponsorID, groupId, isFromGroup);
        } else {
            mCallView = new CallView(this, role, type, userIDs, sponsorID, groupId, isFromGroup);
        }
        mCallView.setCustomWaitSchedule(schedule);
        setContentView(mCallView);
    }

    @Override
    public void onBackPressed() {
        // super is not called; back goes through the view's finish so that leaving the screen also
        // hangs up.
        mCallView.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCallView != null) {
            // Covers destruction that did not start from the screen's own buttons; CallView's
            // mLeft flag keeps hangup from being sent twice.
            mCallView.finish();
        }
    }

    /** Caller: invites userIDs on open. Callee: answers or declines sponsorID. */
    static class CallView extends BaseTUICallView {
        private TextView mStateView;
        private TextView mAcceptView;
        /**
         * Set on the first finish so hangup is sent once, even though the hang-up button, back and
         * onDestroy may all call finish.
         */
        private boolean mLeft;

        CallView(Context context, TUICalling.Role role, TUICalling.Type type, String[] userIDs,
                 String sponsorID, String groupID, boolean isFromGroup) {
            super(context, role, type, userIDs, sponsorID, groupID, isFromGroup);
        }

        @Override
        protected void initView() {
            LayoutInflater.from(mContext).inflate(R.layout.trtccalling_activity_call, this);
            TextView userView = findViewById(R.id.tv_call_user);
            mStateView = findViewById(R.id.tv_call_state);
            mAcceptView = findViewById(R.id.tv_call_accept);
            findViewById(R.id.tv_call_hangup).setOnClickListener(v -> finish());
            if (mRole == TUICalling.Role.CALLED) {
                userView.setText(mSponsorID);
                mStateView.setText(R.string.trtccalling_invited);
                // accept sends accept to the sponsor and reports onUserEnter, which switches this
                // screen to the in-call state.
                mAcceptView.setOnClickListener(v -> mTRTCCalling.accept());
            } else {
                userView.setText(mUserIDs == null ? "" : TextUtils.join(",", mUserIDs));
                mStateView.setText(R.string.trtccalling_calling);
                mAcceptView.setVisibility(View.GONE);
                // Null userIDs becomes an empty list; the type maps audio to TYPE_AUDIO_CALL and
                // everything else to TYPE_VIDEO_CALL.
                mTRTCCalling.call(mUserIDs == null ? Collections.<String>emptyList() : Arrays.asList(mUserIDs),
                        mCallType == TUICalling.Type.AUDIO ? TRTCCalling.TYPE_AUDIO_CALL : TRTCCalling.TYPE_VIDEO_CALL);
                // call() leaves the state idle when no valid invitee remained, for example all
                // empty or self, so the screen closes; posting runs finish after this setup has
                // returned.
                if (!mTRTCCalling.isOnCalling()) {
                    mMainHandler.post(this::finish);
                }
            }
        }

        @Override
        public void onUserEnter(String userId) {
            mStateView.setText(R.string.trtccalling_in_call);
            // Hides accept on the callee side once connected; on the caller side it is already
            // hidden.
            mAcceptView.setVisibility(View.GONE);
        }

        @Override
        public void onReject(String userId) {
            // Only a message is shown; ending the call once nobody is left is decided in
            // TRTCCalling.
            ToastUtils.showShort(R.string.trtccalling_reject);
        }

        @Override
        public void onNoResp(String userId) {
            ToastUtils.showShort(R.string.trtccalling_no_resp);
        }

        @Override
        public void onLineBusy(String userId) {
            ToastUtils.showShort(R.string.trtccalling_line_busy);
        }

        @Override
        protected void finish() {
            if (!mLeft) {
                mLeft = true;
                // For a callee that has not accepted, hangup sends reject instead.
                mTRTCCalling.hangup();
            }
            super.finish();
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
    }
}
