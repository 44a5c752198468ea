/*
 * Video control panel with no playback controls: it inflates a layout holding a loading indicator,
 * turns a tap anywhere on the panel into a close request, and logs player state changes. The host
 * supplies a ClickListner, which receives prepared, completed and close, while a player error
 * releases the shared player instead. The indicator is looked up in init, so showLoading and
 * hideLoading work only after init has run.
 */
package com.sylera.her.audio.player.videocontrol;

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

public class SleepVideoControlPanel extends AbsControlPanel {
    private static String TAG = "SleepVideoControlPanel";

    private View loading;

    public SleepVideoControlPanel(Context context) {
        super(context);
    }

    public SleepVideoControlPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SleepVideoControlPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getResourceId() {
        return R.layout.view_media_records_control;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // Cached so showLoading and hideLoading can toggle it directly; both throw if the layout
        // has no view with this id.
        loading = findViewById(R.id.loading);
        // The listener covers the whole panel, so a tap anywhere asks the host to close;
        // clickListner must already be set or the tap throws.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListner.close();
            }
        });
    }

    /**
     * Left empty; taps on the panel are handled by the listener installed in init.
     */
    @Override
    public void onClick(View v) {
    }


    @Override
    public void setTarget(VideoView target) {
        super.setTarget(target);
        if (mTarget != null) {
            boolean isTinyWindow = mTarget.getWindowType() == VideoView.WindowType.FULLSCREEN;
        }
    }

    /** 状态分发 */
    @Override
    public void onStateError() {
        QLogUtil.logD(TAG,"---onStateError()---");
        // An error is not forwarded to clickListner; the shared player and its view are released
        // here instead.
        MediaPlayerManager.instance().releasePlayerAndView(getContext());
    }

    @Override
    public void onStateIdle() {
        QLogUtil.logD(TAG,"onStateIdle");
    }

    @Override
    public void onStatePreparing() {
        QLogUtil.logD(TAG,"---onStatePreparing()---");
    }

    @Override
    public void onStatePrepared() {
        QLogUtil.logD(TAG,"---onStatePrepared()---");
        // Called without a null check, like completed and close, so the listener has to be set
        // before playback starts.
        clickListner.prepared();
    }

    @Override
    public void onStatePlaying() {
        QLogUtil.logD(TAG,"---onStatePlaying()---");
    }

    @Override
    public void onStatePaused() {
        QLogUtil.logD(TAG,"---onStatePaused()---");
    }

    @Override
    public void onStatePlaybackCompleted() {
        QLogUtil.logD(TAG,"---onStatePlaybackCompleted()---");
        clickListner.completed();
    }

    /** 全屏，窗口播放切换入口 */

    @Override
    public void onEnterSecondScreen() {

    }

    @Override
    public void onExitSecondScreen() {

    }

    /** 进度更新以及异常事件处理 */

    @Override
    public void onSeekComplete() {
        QLogUtil.logD(TAG,"---onSeekComplete()---");
    }

    @Override
    public void onBufferingUpdate(int percent) {
        QLogUtil.logD(TAG,"---onBufferingUpdate()---" + percent);

    }

    @Override
    public void onProgressUpdate(int position, long duration, long curPosition) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onInfo(int what, int extra) {

    }

    public static interface ClickListner {
        void prepared();

        void completed();

        void close();

    }

    /**
     * Set through setClickListner and dereferenced by init's tap handler, onStatePrepared and
     * onStatePlaybackCompleted.
     */
    public ClickListner clickListner;

    public void setClickListner(ClickListner clickListner) {
        this.clickListner = clickListner;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }


    public void showLoading(){
        loading.setVisibility(View.VISIBLE);
    }

    public void hideLoading(){
        // GONE rather than INVISIBLE, so the indicator takes no layout space while hidden.
        loading.setVisibility(View.GONE);
    }



}
