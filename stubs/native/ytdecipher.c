/* Stand-in for the YunTing statistics library libytdecipher.so (loaded by
 * com.syvotor.ytdecipher.YTDecipher; no registry serves it). It decodes and signs nothing: no
 * channel or device id, no signature, and no play info or plain text for an encoded URL, so
 * playEvent sends no report. */
#include <jni.h>

static jstring empty(JNIEnv *env) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL
Java_com_syvotor_ytdecipher_YTDecipher_getChannelId(JNIEnv *env, jclass cls) {
    (void) cls;
    return empty(env);
}

JNIEXPORT jstring JNICALL
Java_com_syvotor_ytdecipher_YTDecipher_getDeviceId(JNIEnv *env, jclass cls) {
    (void) cls;
    return empty(env);
}

JNIEXPORT jstring JNICALL
Java_com_syvotor_ytdecipher_YTDecipher_createSign(JNIEnv *env, jclass cls, jstring text) {
    (void) cls;
    (void) text;
    return empty(env);
}

JNIEXPORT void JNICALL
Java_com_syvotor_ytdecipher_YTDecipher_nativeInitConfig(JNIEnv *env, jclass cls, jstring deviceId, jstring key,
                                                         jstring deviceToken) {
    (void) env;
    (void) cls;
    (void) deviceId;
    (void) key;
    (void) deviceToken;
}

JNIEXPORT jstring JNICALL
Java_com_syvotor_ytdecipher_YTDecipher_nativeGetPlayInfo(JNIEnv *env, jclass cls, jstring encodeInfo) {
    (void) env;
    (void) cls;
    (void) encodeInfo;
    return NULL;
}

JNIEXPORT jstring JNICALL
Java_com_syvotor_ytdecipher_YTDecipher_nativeDecrypt(JNIEnv *env, jclass cls, jstring encodeInfo) {
    (void) env;
    (void) cls;
    (void) encodeInfo;
    return NULL;
}
