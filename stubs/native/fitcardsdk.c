/* Stand-in for the ECG card vendor's native decoder libfitcardsdk.so (loaded by
 * com.lorletro.fitcard.EcgSdk; no registry serves it). It decodes nothing: each package
 * answers {0, 0}, result code 0, so the caller posts no samples. */
#include <jni.h>

JNIEXPORT jintArray JNICALL
Java_com_lorletro_fitcard_EcgSdk_addOnePackage(JNIEnv *env, jobject self, jintArray data) {
    (void) self;
    (void) data;
    return (*env)->NewIntArray(env, 2);
}
