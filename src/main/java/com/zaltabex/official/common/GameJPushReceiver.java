/*
 * Picks the target activity from the static isInitialized flag, which the game activity keeps up
 * to date, then starts it from the receiver's context.
 */
package com.zaltabex.official.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zaltabex.myempire.uc.MyEmpireActivity;

/**
 * Registered in the manifest for JPush's notification-opened action: it brings the player to the
 * game, through the splash when the game is not running.
 */
public class GameJPushReceiver extends BroadcastReceiver {

    // MyEmpireActivity sets this in onCreate and clears it in onDestroy.
    public static boolean isInitialized = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent open;
        if (isInitialized) {
            open = new Intent(context, MyEmpireActivity.class);
            // Brings the running game instance forward instead of stacking a second one.
            open.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        } else {
            open = new Intent(context, SplashActivity.class);
        }
        // Needed on both paths: a receiver's context is not an Activity, and starting an activity
        // from such a context without this flag throws.
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(open);
    }
}
