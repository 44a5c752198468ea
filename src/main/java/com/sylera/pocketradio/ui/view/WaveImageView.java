package com.sylera.pocketradio.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import java.io.File;

/**
 * Hold-to-talk button of the comment panel. Pressing starts a voice recording (AAC in .m4a, or
 * .mp3 naming when useMP3 is set) and draws growing rings; releasing sends it through
 * OnFinishedRecordListener with its length in seconds. Sliding up off the button and releasing
 * cancels; a recording under one second is dropped. Nothing records until the microphone
 * permission was granted (setPermissionGrand).
 */
public class WaveImageView extends AppCompatImageView {

    private static final String TAG = "WaveImageView";
    private static final long MIN_RECORD_MS = 1000;
    private static final long MAX_RECORD_MS = 60_000;

    public interface OnFinishedRecordListener {
        void onFinishedRecord(String audioPath, int time);

        void callbackTips(String tips);
    }

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnFinishedRecordListener listener;
    private boolean useMP3;
    private boolean permissionGrand;
    private MediaRecorder recorder;
    private File audioFile;
    private long startTime;
    private boolean canceled;
    private float wave;
    private ValueAnimator waveAnimator;

    public WaveImageView(Context context) {
        this(context, null);
    }

    public WaveImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setStyle(Paint.Style.STROKE);
        wavePaint.setColor(Color.parseColor("#4AA3F9"));
        wavePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
        this.listener = listener;
    }

    public void setUseMP3(boolean useMP3) {
        this.useMP3 = useMP3;
    }

    public void setPermissionGrand(boolean granted) {
        this.permissionGrand = granted;
    }

    public boolean isRecording() {
        return recorder != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!permissionGrand) {
                    tips("请先允许录音权限");
                    return true;
                }
                canceled = false;
                startRecord();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (isRecording()) {
                    boolean out = event.getY() < 0;
                    if (out != canceled) {
                        canceled = out;
                        tips(out ? "松开手指，取消发送" : "松开发送，上滑取消");
                    }
                    if (SystemClock.elapsedRealtime() - startTime >= MAX_RECORD_MS) {
                        finishRecord();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (isRecording()) {
                    finishRecord();
                }
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                canceled = true;
                if (isRecording()) {
                    finishRecord();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void startRecord() {
        File dir = getContext().getExternalCacheDir() != null ? getContext().getExternalCacheDir() : getContext().getCacheDir();
        audioFile = new File(dir, "voice_" + System.currentTimeMillis() + (useMP3 ? ".mp3" : ".m4a"));
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(audioFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            Log.e(TAG, "startRecord", e);
            releaseRecorder();
            tips("录音失败，请重试");
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        tips("松开发送，上滑取消");
        startAnimation();
    }

    private void finishRecord() {
        long duration = SystemClock.elapsedRealtime() - startTime;
        try {
            recorder.stop();
        } catch (Exception e) {
            Log.e(TAG, "stopRecord", e);
            canceled = true;
        }
        releaseRecorder();
        stopAnimation();
        if (canceled) {
            deleteFile();
            tips("按住说话");
        } else if (duration < MIN_RECORD_MS) {
            deleteFile();
            tips("录音时间太短");
        } else {
            tips("按住说话");
            if (listener != null) {
                listener.onFinishedRecord(audioFile.getAbsolutePath(), (int) (duration / 1000));
            }
        }
    }

    private void deleteFile() {
        if (audioFile != null && audioFile.exists()) {
            audioFile.delete();
        }
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    private void tips(String text) {
        if (listener != null) {
            listener.callbackTips(text);
        }
    }

    private void startAnimation() {
        if (waveAnimator != null) {
            waveAnimator.cancel();
        }
        waveAnimator = ValueAnimator.ofFloat(0f, 1f);
        waveAnimator.setDuration(1000);
        waveAnimator.setRepeatCount(ValueAnimator.INFINITE);
        waveAnimator.addUpdateListener(a -> {
            wave = (float) a.getAnimatedValue();
            invalidate();
        });
        waveAnimator.start();
    }

    /**
     * Stops the rings; an ongoing recording is cancelled with it.
     */
    public void stopAnimation() {
        if (waveAnimator != null) {
            waveAnimator.cancel();
            waveAnimator = null;
        }
        if (isRecording()) {
            canceled = true;
            finishRecord();
            return;
        }
        wave = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (wave > 0) {
            float max = Math.min(getWidth(), getHeight()) / 2f;
            wavePaint.setAlpha((int) (255 * (1 - wave)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, max * (0.6f + 0.4f * wave), wavePaint);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }
}
