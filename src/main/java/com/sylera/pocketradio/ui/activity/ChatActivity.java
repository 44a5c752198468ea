/*
 * Turns the feed id from the intent into a meeting id and joins that meeting in one RxJava chain,
 * recording in joined whether the join succeeded. The exit button and Back both go through leave,
 * which calls the server only when joined; otherwise it closes the screen at once. The leave
 * result clears joined before finishing. onDestroy cancels a join still in flight and sends the
 * leave call if the screen closes while still joined.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.mvp.BaseActivity;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityChatBinding;
import com.sylera.pocketradio.http.ApiUtil;
import com.sylera.pocketradio.presenter.ChatContract;
import com.sylera.pocketradio.presenter.ChatPresenter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The family room a feed card invites to: the feed id is exchanged for the room's meeting id, the
 * user joins it, and mic and camera can be switched. Leaving tells the server
 * (ChatPresenter.meetingLeaveRoom) and closes the screen whatever it answers.
 */
public class ChatActivity extends BaseActivity<ChatContract.Presenter> implements ChatContract.View {

    private static final String FEED_ID = "feedId";

    private ActivityChatBinding binding;
    private int feedId;
    private int meetingId;
    /**
     * True only after meetingJoinRoom answers with code 0; it decides whether leaving needs a
     * server call.
     */
    private boolean joined;
    /**
     * Kept so onDestroy can cancel the chain before its callbacks run on a destroyed screen.
     */
    private Subscription joinSubscription;

    public static void toChat(Context context, int feedId) {
        if (context == null) return;
        Intent intent = new Intent(context, ChatActivity.class).putExtra(FEED_ID, feedId);
        // Starting an Activity from a non-Activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void initBinding() {
        baseBinding = binding = ActivityChatBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public ChatContract.Presenter createPresenter() {
        return new ChatPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Defaults to 0 when the extra is absent; the server lookup then decides whether a room
        // exists.
        feedId = getIntent().getIntExtra(FEED_ID, 0);
    }

    @Override
    public void initView() {
        binding.chatExitTv.setOnClickListener(this);
        binding.chatMicIv.setOnClickListener(this);
        binding.chatCameraIv.setOnClickListener(this);
        // Mic and camera start selected; a tap only flips this selected state.
        binding.chatMicIv.setSelected(true);
        binding.chatCameraIv.setSelected(true);
        joinRoom();
    }

    private void joinRoom() {
        // The lookup runs on the io scheduler and feeds meetingJoinRoom through flatMap, so a join
        // is sent only with a non-zero meeting id; both outcomes are handled on the main thread.
        joinSubscription = ApiUtil.getApiInstance().getMeetingIdAndFeedState(feedId)
                .subscribeOn(Schedulers.io())
                .flatMap(result -> {
                    // A missing body, a non-zero code, missing data or meeting id 0 all end the
                    // chain as an error carrying the server message, which the error handler
                    // shows.
                    if (result == null || result.getC() != 0 || result.getD() == null || result.getD().meetingId == 0) {
                        return rx.Observable.error(new IllegalStateException(result != null ? result.getM() : null));
                    }
                    meetingId = result.getD().meetingId;
                    return ApiUtil.getApiInstance().meetingJoinRoom(meetingId);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A join answer with a non-zero code is treated like a thrown error: a toast,
                    // then the screen closes.
                    joined = result != null && result.getC() == 0;
                    if (!joined) {
                        ToastUtils.showShortToast(result != null && result.getM() != null ? result.getM() : "加入失败，请重试");
                        finish();
                    }
                }, e -> {
                    // Falls back to the default text when the error has no message, e.g. the
                    // IllegalStateException built when the result itself was null.
                    ToastUtils.showShortToast(e.getMessage() != null ? e.getMessage() : "加入失败，请重试");
                    finish();
                });
    }

    public int getMeetingId() {
        return meetingId;
    }

    public boolean isJoined() {
        return joined;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.chat_exit_tv) {
            leave();
        } else if (id == R.id.chat_mic_iv || id == R.id.chat_camera_iv) {
            v.setSelected(!v.isSelected());
        }
    }

    @Override
    public void onBackPressed() {
        leave();
    }

    private void leave() {
        // When not joined (join pending or failed) or with no presenter, there is nothing to
        // leave, so the screen closes at once.
        if (joined && getPresenter() != null) {
            getPresenter().meetingLeaveRoom(meetingId);
        } else {
            finish();
        }
    }

    @Override
    public void meetingLeaveRoomResult(boolean success) {
        // Cleared before finish so onDestroy does not send a second leave request.
        joined = false;
        finish();
    }

    @Override
    protected void onDestroy() {
        if (joinSubscription != null && !joinSubscription.isUnsubscribed()) {
            joinSubscription.unsubscribe();
        }
        // Covers closings that bypass leave; joined is cleared first so the request is sent only
        // once.
        if (joined && getPresenter() != null) {
            joined = false;
            getPresenter().meetingLeaveRoom(meetingId);
        }
        super.onDestroy();
    }
}
