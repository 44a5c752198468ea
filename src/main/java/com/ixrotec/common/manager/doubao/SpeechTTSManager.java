/*
 * Speaks a text aloud through Android's TextToSpeech engine, using one shared instance. The engine
 * is created lazily, either by speechTTSOnCreate or on the first startTTSEngineBtnClicked. Its
 * start-up finishes asynchronously, so a text asked for before the init callback reports success
 * is kept in pending and spoken from that callback. Every utterance that finishes or fails calls
 * the listener's onTTSPlayEnd. onDestory stops the engine, shuts it down and drops it, and the
 * next speak request builds a fresh one.
 */
package com.ixrotec.common.manager.doubao;

import android.app.Activity;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.ixrotec.common.ApplicationUtils;
import com.ixrotec.common.logger.QLogUtil;

import java.util.Locale;

/**
 * Reads texts aloud (measurement prompts) with the phone's text-to-speech engine; tells the
 * listener when a text has been spoken.
 */
public class SpeechTTSManager {

    public interface TTSListener {
        void onTTSPlayEnd();
    }

    private static final String TAG = "SpeechTTSManager";
    private static volatile SpeechTTSManager instance;

    private Activity activity;
    private TextToSpeech tts;
    private boolean ready;
    private String pending;
    private TTSListener listener;

    private SpeechTTSManager() {
    }

    public static SpeechTTSManager getInstance() {
        if (instance == null) {
            synchronized (SpeechTTSManager.class) {
                if (instance == null) {
                    instance = new SpeechTTSManager();
                }
            }
        }
        return instance;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setTTSListener(TTSListener listener) {
        this.listener = listener;
    }

    /** Starts the engine; a text asked for before it is ready is spoken once it is. */
    public void speechTTSOnCreate() {
        if (tts != null) {
            return;
        }
        // The engine uses the activity if one was set, and the application context otherwise.
        tts = new TextToSpeech(activity != null ? activity : ApplicationUtils.getApplication(), status -> {
            ready = status == TextToSpeech.SUCCESS;
            if (ready) {
                // The language is set before the pending text is spoken, so that text is read in
                // Chinese too.
                tts.setLanguage(Locale.CHINESE);
                if (pending != null) {
                    speak(pending);
                    pending = null;
                }
            } else {
                // On a failed start-up, ready stays false and pending is kept, so later requests
                // only replace the pending text.
                QLogUtil.logD(TAG, "TTS init failed: " + status);
            }
        });
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
            }

            @Override
            public void onDone(String utteranceId) {
                // onDone and onError both end playback for the listener, so a caller waiting for
                // the end is released either way.
                if (listener != null) {
                    listener.onTTSPlayEnd();
                }
            }

            @Override
            public void onError(String utteranceId) {
                if (listener != null) {
                    listener.onTTSPlayEnd();
                }
            }
        });
    }

    public void startTTSEngineBtnClicked(String text) {
        if (tts == null) {
            speechTTSOnCreate();
        }
        if (!ready) {
            // Only the latest request is kept; a second call before start-up replaces the first
            // text.
            pending = text;
            return;
        }
        speak(text);
    }

    private void speak(String text) {
        // QUEUE_FLUSH cuts off any text still playing. The nanoTime value only gives each
        // utterance a distinct id.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, String.valueOf(System.nanoTime()));
    }

    public void stopEngineBtnClicked() {
        // Clearing pending keeps a text that is still waiting for start-up from being spoken once
        // the engine comes up.
        pending = null;
        if (tts != null) {
            tts.stop();
        }
    }

    public void onDestory() {
        stopEngineBtnClicked();
        if (tts != null) {
            tts.shutdown();
            tts = null;
        }
        // ready is reset so that a rebuilt engine waits for its own init callback before it
        // speaks.
        ready = false;
        activity = null;
    }
}
