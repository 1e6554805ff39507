/*
 * Stores the context and handler given to initialize and uses them for the game's requests:
 * sendCommand posts to the handler's thread, and showToast looks up strings by name. Calling
 * either before initialize fails on the null fields.
 */
package com.zaltabex.official.common;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

public class Utils {

    public static Context context = null;
    private static Handler handler = null;

    public static void initialize(Context context, Handler handler) {
        Utils.context = context;
        Utils.handler = handler;
    }

    /**
     * The game calls this through JNI with one ";"-separated command, which reaches the handler
     * given to initialize as msg.obj.
     */
    public static void sendCommand(String command) {
        Message msg = new Message();
        msg.obj = command;
        // The command is handled later on the handler's looper thread, not before this method
        // returns.
        handler.sendMessage(msg);
    }

    /**
     * Shows the string resource with this name.
     */
    public static void showToast(String name) {
        // getIdentifier gives 0 for an unknown name, and makeText then throws
        // Resources.NotFoundException.
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        Toast.makeText(context, id, Toast.LENGTH_SHORT).show();
    }

    // Implemented by the game library.
    public static native void disableAutoAbort();
    public static native void returnToStartLayer();
    public static native void exit();
}
