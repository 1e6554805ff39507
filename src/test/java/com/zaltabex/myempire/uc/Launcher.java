/*
 * Polls, sleeping 100 ms and draining the main looper, until the splash starts an activity, and
 * builds MyEmpireActivity from that intent. Each command is followed by a drained looper, so its
 * handler has run before its effects are printed. The activity is destroyed at the end.
 */
package com.zaltabex.myempire.uc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.zaltabex.official.common.SplashActivity;
import com.zaltabex.official.common.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start command, not a test: runs the app from its launcher under Robolectric, lets
 * the splash start the game activity, then sends the commands of -Dcommands ("|" between them)
 * through Utils as the game would, and prints what each led to.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        // Sends android.util.Log output, including the stub SDKs' lines, to standard output.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent next;
        // There is no time limit: if the splash never starts an activity, this loop never ends.
        while ((next = shadowOf(app).getNextStartedActivity()) == null) {
            // The sleep gives the splash's background thread time to run; idle then runs the
            // main-thread tasks that are due.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("splash started " + next.getComponent() + ", splash finishing: " + splash.isFinishing());
        ActivityController<MyEmpireActivity> controller = Robolectric.buildActivity(MyEmpireActivity.class, next).setup();
        MyEmpireActivity game = controller.get();
        // With no property, split gives one empty string, so one empty command is still sent;
        // "login|exit" gives two commands.
        for (String command : System.getProperty("commands", "").split("\\|")) {
            // Counting first means only a toast raised by this command is printed.
            int toasts = ShadowToast.shownToastCount();
            System.out.println("> " + command);
            Utils.sendCommand(command);
            shadowOf(Looper.getMainLooper()).idle();
            // Taking the intent off the queue means each started activity is reported once.
            Intent started = shadowOf(app).getNextStartedActivity();
            System.out.println("  started: " + (started == null ? "-" : started.getAction() + " " + started.getData())
                    + "; toast: " + (ShadowToast.shownToastCount() > toasts ? ShadowToast.getTextOfLatestToast() : "-")
                    + "; task moved back: " + shadowOf(game).isTaskMovedToBack()
                    + "; finishing: " + game.isFinishing());
        }
        controller.pause().stop().destroy();
    }
}
