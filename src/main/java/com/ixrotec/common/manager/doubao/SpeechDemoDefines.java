/*
 * Defines a log tag and one string key for each speech feature view.
 */
package com.ixrotec.common.manager.doubao;

public class SpeechDemoDefines {
    /**
     * All these constants are compile-time strings; each view key is simply its feature name in
     * capitals.
     */
    public static final String TAG = "SpeechDemo";

    public final static String TTS_VIEW = "TTS";
    public final static String AFP_VIEW = "AFP";
    public final static String VAD_VIEW = "VAD";
    public final static String ASR_VIEW = "ASR";
    public final static String ASR_OFFLINE_VIEW = "ASR_OFFLINE";
    public final static String ASR_LONG_VIEW = "ASR_LONG";
    public final static String AU_VIEW = "AU";
    public final static String VOICECLONE_VIEW = "VOICECLONE";
    public final static String CAPT_VIEW = "CAPT";
    public final static String VOICECONV_VIEW = "VOICECONV";
    public final static String DIALOG_VIEW = "DIALOG";
    public final static String FULLLINK_VIEW = "FULLLINK";
}
