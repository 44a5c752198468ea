package com.ixrotec.tencent.calling.liteav.trtccalling;

/**
 * The app's call entry: each method opens the call screen (BaseCallActivity) for its kind of call.
 */
public interface TUICalling {

    enum Type {
        AUDIO, VIDEO
    }

    enum Role {
        CALL, CALLED
    }

    /**
     * NORMAL: a call to the users given. CUSTOM_CALL: a call to a listener; with no callee given,
     * its screen first waits for the server to name a free one (TUIListenerWaitView).
     */
    enum CustomSchedule {
        NORMAL, CUSTOM_CALL
    }

    void call(String[] userIDs, Type type);

    /** A call to whichever listener the server finds free. */
    void callListenerAttentively(String[] userIDs, Type type);

    /** Calls the listener uid again, to resume an interrupted session. */
    void callRecover(String[] userIDs, Type type, String uid);

    /** The avatar the callees are shown with the invitation. */
    void setUserAvatar(String avatar, TUICallingCallback callback);

    interface TUICallingCallback {
        void onCallback(int code, String msg);
    }
}
