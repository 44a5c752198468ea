/*
 * Asks the server to leave a meeting room and tells the view whether it worked, calling the API on
 * the io scheduler and answering on the main thread.
 */
package com.sylera.pocketradio.presenter;

import com.sylera.pocketradio.http.ApiUtil;
import com.ixrotec.common.mvp.BasePresent;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChatPresenter extends BasePresent<ChatContract.View> implements ChatContract.Presenter {


    @Override
    public void meetingLeaveRoom(int roomId) {
        // No request is sent when no view is attached.
        if (getView() == null) {
            return;
        }
        ApiUtil.getApiInstance().meetingLeaveRoom(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        // Success needs a non-null response with code 0; any other code, a null
                        // response or an error reports false.
                        if (result != null && result.getC()==0) {
                            getView().meetingLeaveRoomResult(true);
                        } else {
                            getView().meetingLeaveRoomResult(false);
                        }
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().meetingLeaveRoomResult(false);
                    }
                });
    }
}
