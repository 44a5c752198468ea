/*
 * Holds compile-time constants for a speech service client: one host reached over secure WebSocket
 * and HTTPS, request paths and cluster names for each feature, default voice settings, user and
 * device ids, and app id, token and secret values. Only the token is built from two parts, and it
 * is still fixed at compile time.
 */
package com.ixrotec.common.manager.doubao;

public class SensitiveDefines {
    /**
     * Same host as DEFAULT_HTTP_ADDRESS: wss is the scheme for secure WebSocket connections, https
     * for plain HTTP requests.
     */
    public final static String DEFAULT_ADDRESS = "wss://openspeech.bytedance.com";
    public final static String DEFAULT_HTTP_ADDRESS = "https://openspeech.bytedance.com";

    public final static String UID = "demo_user";
    public final static String DID = "demo_user001";

    public final static String AUTHENTICATE_URI = "AUTHENTICATE URI";
    public final static String AUTHENTICATE_ADDRESS = "AUTHENTICAT ADDRESS";
    public final static String LICENSE_NAME = "YOUR LICENSE NAME";
    public final static String LICENSE_BUSI_ID = "YOUR LICENSE BUSI_ID";

    public final static String APP_VERSION = "1.1.6";
    public final static String BUSINESS_KEY = "YOUR BUSINESS KEY";

    /**
     * Request paths such as this one start with a slash and carry no host.
     */
    public final static String ASR_DEFAULT_URI = "/api/v2/asr";
    public final static String ASR_DEFAULT_CLUSTER = "volcengine_streaming_common";

    public final static String TTS_DEFAULT_URI = "/api/v1/tts/ws_binary";
    public final static String TTS_DEFAULT_CLUSTER = "volcano_tts";
    public final static String TTS_DEFAULT_OFFLINE_VOICE = "通用女声";
    public final static String TTS_DEFAULT_OFFLINE_LANGUAGE = "cn";
    public final static String TTS_DEFAULT_OFFLINE_VOICE_TYPE = "BV001_streaming";
    /**
     * A zero-length array. The final modifier fixes only the reference, but an empty array has no
     * elements to change, so this list stays empty.
     */
    public final static String[] TTS_DEFAULT_DOWNLOAD_OFFLINE_VOICES = new String[]{};

    /**
     * These online defaults repeat the offline values above but are separate constants, so editing
     * one set leaves the other unchanged.
     */
    public final static String TTS_DEFAULT_ONLINE_VOICE = "通用女声";
    public final static String TTS_DEFAULT_ONLINE_LANGUAGE = "cn";
    public final static String TTS_DEFAULT_ONLINE_VOICE_TYPE = "BV001_streaming";

    public final static String AU_DEFAULT_URI = "/api/v1/sauc";
    public final static String AU_DEFAULT_CLUSTER = "YOUR AU CLUSTER";

    /**
     * Holds two ids in one string, separated by a semicolon.
     */
    public final static String VOICECLONE_DEFAULT_UIDS = "uid_1;uid_2";
    public final static int VOICECLONE_DEFAULT_TASK_ID = -1;

    public final static String CAPT_DEFAULT_MDD_URI = "CAPT MDD URI";
    public final static String CAPT_DEFAULT_CLUSTER = "YOUR CAPT CLUSTER";

    public final static String VOICECONV_DEFAULT_URI = "/api/v1/voice_conv/ws";
    public final static String VOICECONV_DEFAULT_CLUSTER = "YOUR VOICECONV CLUSTER";
    public final static String VOICECONV_DEFAULT_VOICE = "VOICECONV VOICE";
    public final static String VOICECONV_DEFAULT_VOICE_TYPE = "VOICECONV VOICE TYPE";

    public final static String DIALOG_DEFAULT_URI = "DIALOG URI";
    public final static String DIALOG_DEFAULT_APP_ID = "DIALOG APP ID";
    public final static String DIALOG_DEFAULT_ID = "DIALOG ID";
    public final static String DIALOG_DEFAULT_TTA_VOICE_TYPE = "DIALOG TTA_VOICE_TYPE";
    public final static String DIALOG_DEFAULT_ROLE = "DIALOG ROLE";
    public final static String DIALOG_DEFAULT_CLOTHES_TYPE = "DIALOG CLOTHES TYPE";

    public final static String APPID = "YOUR APPID";
    /**
     * Both parts are literals, so the prefix Bearer; is joined to the token at compile time.
     */
    public final static String TOKEN = "Bearer;" + "YOUR TOKEN";
    public final static String SECRET = "YOUR SECRET";

    public final static String TTS_DEFAULT_BACKEND_CLUSTER = "volcano_tts";

    public final static String FULLLINK_DEFAULT_URI = "FULLLINK URI";
}
