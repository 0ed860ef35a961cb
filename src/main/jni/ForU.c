/* Native part of com.lanviza.ForU.core.des.DES: hands the cipher its key and transformation.
 * The key is this project's setting (src/main/jni/des.key), passed in by the build as FORU_KEY. */
#include <jni.h>

#ifndef FORU_KEY
#error "FORU_KEY must be defined by the build"
#endif

JNIEXPORT jstring JNICALL Java_com_lanviza_ForU_core_des_DES_getKey(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, FORU_KEY);
}

JNIEXPORT jstring JNICALL Java_com_lanviza_ForU_core_des_DES_getTransformation(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "DESede/CBC/PKCS5Padding");
}
