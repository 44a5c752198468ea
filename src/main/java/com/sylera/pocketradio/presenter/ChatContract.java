/*
 * Lets a view learn whether leaving a meeting room succeeded, through the presenter's single leave
 * request.
 */
package com.sylera.pocketradio.presenter;

import com.ixrotec.common.mvp.IPresent;
import com.ixrotec.common.mvp.IView;

public interface ChatContract {
    interface View extends IView {
        void meetingLeaveRoomResult(boolean success);
    }

    interface Presenter extends IPresent<View> {
        void meetingLeaveRoom(int tag);
    }
}
