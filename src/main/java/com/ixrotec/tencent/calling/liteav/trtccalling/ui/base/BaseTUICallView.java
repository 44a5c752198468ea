/*
 * Base for call screens. The constructor stores the call's role, type, user IDs, sponsor and
 * group. It then registers the view as a delegate of the shared TRTCCalling, and only after that
 * calls the subclass's initView. Every delegate callback is empty here except cancel and end,
 * which run finish. finish is guarded by mDestroyed, so the delegate is removed and the activity
 * closed at most once, even when cancel, end and the back arrow all fire.
 */
package com.ixrotec.tencent.calling.liteav.trtccalling.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixrotec.tencent.calling.liteav.trtccalling.TUICalling;
import com.ixrotec.tencent.calling.liteav.trtccalling.model.TRTCCalling;
import com.ixrotec.tencent.calling.liteav.trtccalling.model.TRTCCallingDelegate;

import java.util.List;

/**
 * A call screen's content, shown by BaseCallActivity. It hears the current call from TRTCCalling
 * and closes its activity when the call is over.
 */
public abstract class BaseTUICallView extends FrameLayout implements TRTCCallingDelegate {

    protected final Context mContext;
    protected final TRTCCalling mTRTCCalling;
    /**
     * Bound to the main looper, so runOnUiThread can queue work from any other thread onto the UI
     * thread.
     */
    protected final Handler mMainHandler = new Handler(Looper.getMainLooper());
    protected TUICalling.Role mRole;
    protected TUICalling.Type mCallType;
    protected String[] mUserIDs;
    protected String mSponsorID;
    protected String mGroupID;
    protected boolean mIsFromGroup;
    private TUICalling.CustomSchedule mCustomWaitSchedule = TUICalling.CustomSchedule.NORMAL;
    private boolean mDestroyed;

    public BaseTUICallView(Context context, TUICalling.Role role, TUICalling.Type type, String[] userIDs,
                           String sponsorID, String groupID, boolean isFromGroup) {
        super(context);
        mContext = context;
        mRole = role;
        mCallType = type;
        mUserIDs = userIDs;
        mSponsorID = sponsorID;
        mGroupID = groupID;
        mIsFromGroup = isFromGroup;
        mTRTCCalling = TRTCCalling.sharedInstance(context);
        mTRTCCalling.addDelegate(this);
        // Runs after every field is set and the delegate is added, so the subclass's initView can
        // read role, type and user IDs.
        initView();
    }

    protected abstract void initView();

    public TUICalling.CustomSchedule getCustomWaitSchedule() {
        return mCustomWaitSchedule;
    }

    public void setCustomWaitSchedule(TUICalling.CustomSchedule customWaitSchedule) {
        // Null falls back to NORMAL, so getCustomWaitSchedule never returns null.
        mCustomWaitSchedule = customWaitSchedule == null ? TUICalling.CustomSchedule.NORMAL : customWaitSchedule;
    }

    /** The back arrow closes the screen. */
    protected void setImageBackView(ImageView imageView) {
        if (imageView != null) {
            imageView.setOnClickListener(v -> finish());
        }
    }

    protected void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs at once, before this method returns; from any other
        // thread it is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mMainHandler.post(runnable);
        }
    }

    protected boolean isDestroyed() {
        // True after finish, or once the host activity itself is destroyed, even if finish never
        // ran.
        return mDestroyed || (mContext instanceof Activity && ((Activity) mContext).isDestroyed());
    }

    /** Stops hearing the call and closes the activity. */
    protected void finish() {
        if (mDestroyed) {
            return;
        }
        // Set first, so any later finish call returns at the guard above.
        mDestroyed = true;
        mTRTCCalling.removeDelegate(this);
        // Only an Activity context can be closed; with another context the view just stops hearing
        // the call.
        if (mContext instanceof Activity) {
            ((Activity) mContext).finish();
        }
    }

    @Override
    public void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType) {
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

    /**
     * Cancel and end both close the screen; the other callbacks above do nothing unless a subclass
     * overrides them.
     */
    @Override
    public void onCallingCancel() {
        finish();
    }

    @Override
    public void onCallEnd() {
        finish();
    }
}
