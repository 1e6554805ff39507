/*
 * Stand-in for the game's native library libcocos2dcpp (C++ on cocos2d-x, not here): the natives
 * that the Java side declares, each printing one line on stderr with the call and its argument.
 */
#include <jni.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *call, jstring arg) {
    const char *text = arg ? (*env)->GetStringUTFChars(env, arg, NULL) : "";
    fprintf(stderr, "cocos2dcpp: %s(%s)\n", call, text);
    fflush(stderr);
    if (arg) (*env)->ReleaseStringUTFChars(env, arg, text);
}

JNIEXPORT void JNICALL Java_com_zaltabex_official_common_Utils_disableAutoAbort(JNIEnv *env, jclass cls) {
    say(env, "disableAutoAbort", NULL);
}

JNIEXPORT void JNICALL Java_com_zaltabex_official_common_Utils_returnToStartLayer(JNIEnv *env, jclass cls) {
    say(env, "returnToStartLayer", NULL);
}

JNIEXPORT void JNICALL Java_com_zaltabex_official_common_Utils_exit(JNIEnv *env, jclass cls) {
    say(env, "exit", NULL);
}

JNIEXPORT void JNICALL Java_com_zaltabex_myempire_uc_UcUtils_loginSuccess(JNIEnv *env, jclass cls, jstring sid) {
    say(env, "loginSuccess", sid);
}
