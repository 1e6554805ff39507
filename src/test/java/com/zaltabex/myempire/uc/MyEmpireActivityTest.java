/*
 * Robolectric tests of the game activity, its commands and the push receiver, run against the stub
 * SDKs. UC calls are seen in the stub's UcGameSdk log lines, started activities in the application
 * shadow's queue, and toasts through ShadowToast. Tests set up MyEmpireActivity before sending any
 * command.
 */
package com.zaltabex.myempire.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.ViewGroup;

import cn.jpush.android.api.JPushInterface;

import com.zaltabex.official.common.Const;
import com.zaltabex.official.common.GameJPushReceiver;
import com.zaltabex.official.common.SplashActivity;
import com.zaltabex.official.common.Utils;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyEmpireActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Draining the main looper makes the handler run the command before the caller asserts.
     */
    private static void send(String command) {
        Utils.sendCommand(command);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean ucGot(String call) {
        // Matches by prefix, so "login, session " finds a login whatever random session id the
        // stub made.
        return ShadowLog.getLogsForTag("UcGameSdk").stream().anyMatch(item -> item.msg.startsWith(call));
    }

    private Intent started(Class<?> activity) {
        // Takes the next started intent off the queue; if no activity was started, the intent is
        // null and getComponent throws.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void splashStartsGameOnceUcInitSucceeds() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Waits at most 50 rounds of 100 ms, about 5 s, for the splash to see init succeed and
        // finish.
        for (int i = 0; i < 50 && !splash.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        started(MyEmpireActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void gameShowsGlViewWhileItLives() {
        ActivityController<MyEmpireActivity> game = Robolectric.buildActivity(MyEmpireActivity.class).setup();
        ViewGroup content = game.get().findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertTrue(GameJPushReceiver.isInitialized);

        // Going through pause and stop to destroy must clear the receiver flag and remove the
        // float button.
        game.pause().stop().destroy();
        assertFalse(GameJPushReceiver.isInitialized);
        assertTrue(ucGot("destroyFloatButton"));
    }

    @Test
    public void commandsHandledByTheActivity() {
        MyEmpireActivity game = Robolectric.setupActivity(MyEmpireActivity.class);
        // The part after the first ";" becomes the data of an ACTION_VIEW intent.
        send("forum_url;http://localhost/forum");
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://localhost/forum", view.getDataString());

        send("facebook");
        assertEquals(app.getString(R.string.start_facebook_share), ShadowToast.getTextOfLatestToast());

        send("logout");
        send("exit");
        assertTrue(shadowOf(game).isTaskMovedToBack());
    }

    @Test
    public void commandsHandedToUc() {
        MyEmpireActivity game = Robolectric.setupActivity(MyEmpireActivity.class);
        send("login");
        assertTrue(ucGot("login, session ") && ucGot("createFloatButton"));
        // Split on ";", this gives [pay, 7, p, a_b_c_d, n, c]. Fields 1 and 3 reach the SDK's pay
        // as productId 7 and customInfo a_b_c_d, and the stub answers unpaid.
        send("pay;7;p;a_b_c_d;n;c");
        assertTrue(ucGot("pay 7 a_b_c_d: not paid"));
        // The fields arrive in order as player id, name, level, server id and server name.
        send("player;9;Ann;12;3;East");
        assertTrue(ucGot("submitExtendData 9 Ann 12 3 East"));

        assertFalse(game.isFinishing());
        // The stub confirms exit at once on this thread, so the activity is already finishing when
        // send returns.
        send("request_exit");
        assertTrue(game.isFinishing());
    }

    @Test
    public void weixinSharesOnlyWithWeChat() {
        Robolectric.setupActivity(MyEmpireActivity.class);
        send("weixin;http://localhost/a;Title;Text");
        assertEquals(app.getString(R.string.wexin_not_available), ShadowToast.getTextOfLatestToast());

        // Clearing the toasts lets assertNull show that the second share raised none.
        ShadowToast.reset();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Once a package with WeChat's name is known to the package manager, the share goes on and
        // starts an activity in that package.
        shadowOf(app.getPackageManager()).installPackage(weChat);
        send("weixin;http://localhost/a;Title;Text");
        assertNull(ShadowToast.getLatestToast());
        assertEquals("com.tencent.mm", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void constantsForTheGame() {
        Robolectric.setupActivity(MyEmpireActivity.class);
        assertEquals(1, Const.getVersionCode());
        assertEquals("1.0.1", Const.getVersionName());
        // The answers follow each setQualifiers call, so getLanguage reads the locale when it is
        // called. Any locale other than zh-TW and zh-CN, such as ja, gives English.
        RuntimeEnvironment.setQualifiers("zh-rTW");
        assertEquals(Const.LANGUAGE_TW, Const.getLanguage());
        RuntimeEnvironment.setQualifiers("zh-rCN");
        assertEquals(Const.LANGUAGE_CN, Const.getLanguage());
        RuntimeEnvironment.setQualifiers("ja");
        assertEquals(Const.LANGUAGE_EN, Const.getLanguage());
    }

    @Test
    public void openedNotificationBringsPlayerToTheGame() {
        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        ActivityController<MyEmpireActivity> game = Robolectric.buildActivity(MyEmpireActivity.class).setup();
        app.sendBroadcast(opened);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue((started(MyEmpireActivity.class).getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);

        // After destroy the flag is false, so the same broadcast now starts the splash in a new
        // task.
        game.pause().stop().destroy();
        app.sendBroadcast(opened);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue((started(SplashActivity.class).getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
