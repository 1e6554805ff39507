/*
 * Connects the game to the UC game SDK through static state. activity must be set before any
 * method runs, because each method passes it to UcGameSdk. Results come back through callbacks in
 * three ways: init sets the two volatile flags, login hands the session id to the native game, and
 * exit finishes the activity. ucSdkSubmitExtendData sends the three player fields as they stand,
 * or null for any field that was never set.
 */
package com.zaltabex.myempire.uc;

import android.app.Activity;
import android.util.Log;

import cn.uc.gamesdk.UcGameSdk;

public class UcUtils {

    public static Activity activity = null;
    // SplashView's thread polls these two until one is set.
    public static volatile boolean initSuccess = false;
    public static volatile boolean hasInitError = false;
    public static String playerId = null;
    public static String playerName = null;
    public static String playerLevel = null;

    public static void ucSdkInit() {
        UcGameSdk.init(activity, (code, data) -> {
            // Both flags come from one code, so after the callback exactly one of them is true;
            // before the callback, both are false.
            initSuccess = code == UcGameSdk.SUCCESS;
            hasInitError = !initSuccess;
        });
    }

    /**
     * On sign-in the session id goes to the game, and the float button is created.
     */
    public static void ucSdkLogin() {
        UcGameSdk.login(activity, (code, sid) -> {
            if (code == UcGameSdk.SUCCESS) {
                loginSuccess(sid);
                UcGameSdk.createFloatButton(activity);
            }
        });
    }

    public static void ucSdkPay(int productId, String customInfo) {
        // The result is only logged; the game is not told whether the payment went through.
        UcGameSdk.pay(activity, productId, customInfo, (code, data) ->
                Log.i("UcUtils", "pay " + productId + (code == UcGameSdk.SUCCESS ? ": paid" : ": not paid")));
    }

    /**
     * Once the SDK confirms the exit, activity finishes.
     */
    public static void ucSdkExit() {
        UcGameSdk.exit(activity, (code, data) -> {
            if (code == UcGameSdk.SUCCESS) {
                activity.finish();
            }
        });
    }

    public static void ucSdkSubmitExtendData(String serverId, String serverName) {
        UcGameSdk.submitExtendData(playerId, playerName, playerLevel, serverId, serverName);
    }

    public static void ucSdkDestoryFloatButton() {
        UcGameSdk.destroyFloatButton(activity);
    }

    // Implemented by the game library.
    private static native void loginSuccess(String sid);
}
