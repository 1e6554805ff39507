/*
 * Stand-in for the UC game SDK (sign-in, payment, float button), a service that is not here. It
 * answers at once on the calling thread and logs what it got: init succeeds, login signs in with
 * a session id that it makes, pay answers unpaid, exit confirms.
 */
package cn.uc.gamesdk;

import android.app.Activity;
import android.util.Log;

import java.util.UUID;

public class UcGameSdk {
    public static final int SUCCESS = 0;
    public static final int NOT_PAID = 1;
    private static final String TAG = "UcGameSdk";

    public interface Listener {
        void onResult(int code, String data);
    }

    public static void init(Activity activity, Listener listener) {
        Log.i(TAG, "init");
        listener.onResult(SUCCESS, null);
    }

    public static void login(Activity activity, Listener listener) {
        String sid = UUID.randomUUID().toString();
        Log.i(TAG, "login, session " + sid);
        listener.onResult(SUCCESS, sid);
    }

    public static void pay(Activity activity, int productId, String customInfo, Listener listener) {
        Log.i(TAG, "pay " + productId + " " + customInfo + ": not paid");
        listener.onResult(NOT_PAID, null);
    }

    public static void exit(Activity activity, Listener listener) {
        Log.i(TAG, "exit: confirmed");
        listener.onResult(SUCCESS, null);
    }

    public static void submitExtendData(String roleId, String roleName, String roleLevel, String zoneId,
            String zoneName) {
        Log.i(TAG, "submitExtendData " + roleId + " " + roleName + " " + roleLevel + " " + zoneId + " " + zoneName);
    }

    public static void createFloatButton(Activity activity) {
        Log.i(TAG, "createFloatButton");
    }

    public static void destroyFloatButton(Activity activity) {
        Log.i(TAG, "destroyFloatButton");
    }
}
