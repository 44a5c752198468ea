/*
 * Minimal overlay for recorded or on-demand playback that inflates view_media_records_control and
 * has no playback controls of its own; most player callbacks only log or do nothing. It forwards
 * three events to the ClickListner: any tap on the panel calls close, the prepared state calls
 * prepared, and playback completion calls completed. On a player error it releases the player and
 * its view through MediaPlayerManager without notifying the listener. The loading view changes
 * only when callers use showLoading and hideLoading.
 */
package com.ixrotec.common.player.videocontrol;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.ixrotec.common.R;
import com.ixrotec.common.logger.QLogUtil;

import org.salient.artplayer.AbsControlPanel;
import org.salient.artplayer.MediaPlayerManager;
import org.salient.artplayer.VideoView;

/**
 * 点播录播播放界面
 */

public class MediaRecordsControlPanel extends AbsControlPanel {
    private View loading;

    public interface ClickListner {
        void close();

        //准备好了
        void prepared();

        //播放完成
        void completed();

    }

    private static String TAG = MediaRecordsControlPanel.class.getSimpleName();
    /**
     * Set directly or through setClickListner; the tap, prepared and completed paths call it
     * without a null check, so it has to be set before those events occur.
     */
    public ClickListner clickListner;

    public MediaRecordsControlPanel(Context context) {
        super(context);
    }

    public MediaRecordsControlPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaRecordsControlPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getResourceId() {
        return R.layout.view_media_records_control;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        loading = findViewById(R.id.loading);

        // The whole panel is one tap target; no button inside is wired up.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListner.close();
            }
        });
    }

    @Override
    public void setTarget(VideoView videoPlayer) {
        super.setTarget(videoPlayer);
        if (mTarget != null) {
            mTarget.getWindowType();
        }
    }

    @Override
    public void onStateError() {
        QLogUtil.logD(TAG, "---onStateError()---");
        // Releasing both player and view ends playback here, and the listener gets no callback for
        // the error.
        MediaPlayerManager.instance().releasePlayerAndView(getContext());

    }

    @Override
    public void onStatePaused() {
        QLogUtil.logD(TAG, "---onStatePaused()---");
    }

    @Override
    public void onStateIdle() {
        QLogUtil.logD(TAG, "onStateIdle");

    }

    @Override
    public void onStatePreparing() {
        QLogUtil.logD(TAG, "---onStatePreparing()---");
    }

    @Override
    public void onStatePrepared() {
        QLogUtil.logD(TAG, "---onStatePrepared()---");
        clickListner.prepared();
    }

    @Override
    public void onStatePlaying() {
        QLogUtil.logD(TAG, "---onStatePlaying()---");
    }

    @Override
    public void onStatePlaybackCompleted() {
        QLogUtil.logD(TAG, "---onStatePlaybackCompleted()---");
        clickListner.completed();
    }

    @Override
    public void onSeekComplete() {
        QLogUtil.logD(TAG, "---onSeekComplete()---");
    }

    @Override
    public void onBufferingUpdate(final int percent) {
        QLogUtil.logD(TAG, "---onBufferingUpdate()---" + percent);
    }

    @Override
    public void onProgressUpdate(final int progress, final long position, final long duration) {
    }

    @Override
    public void onInfo(int what, int extra) {

    }

    @Override
    public void onEnterSecondScreen() {
    }

    @Override
    public void onExitSecondScreen() {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The action is read but false is returned, so the touch passes on unconsumed.
        event.getAction();
        return false;
    }

    public void setClickListner(ClickListner clickListner) {
        this.clickListner = clickListner;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void showLoading() {
        loading.setVisibility(VISIBLE);
    }

    public void hideLoading() {
        // GONE rather than INVISIBLE, so the loading view also stops taking layout space.
        loading.setVisibility(GONE);
    }
}
