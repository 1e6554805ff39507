/*
 * Hosts the Cocos2d-x game and turns string commands from the game into platform actions such as
 * opening a URL, sharing, payment, login, player reporting and exit. Commands arrive as Message
 * objects on the static mainHandler. onCreate stores this instance in mainActivity, which several
 * handler branches dereference, and passes the handler to Utils.initialize, so commands can only
 * be served after onCreate has run. Resume and pause are forwarded to JPushInterface, and
 * onDestroy releases the UcUtils float button and session before calling Utils.exit.
 */
package com.zaltabex.myempire.uc;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;

import cn.jpush.android.api.JPushInterface;

import com.zaltabex.official.common.GameJPushReceiver;
import com.zaltabex.official.common.Utils;
import com.zaltabex.weixin.WeixinUtils;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class MyEmpireActivity extends Cocos2dxActivity {
    
    /**
     * Null until onCreate runs; the forum_url and exit branches of the handler call methods on it.
     */
    public static MyEmpireActivity mainActivity = null;
    
    static{
        // Runs once when the class is loaded, before any instance exists, so the native engine
        // code is present when Cocos2dxActivity starts up.
        System.loadLibrary("cocos2dcpp");
    }

    static Handler mainHandler = new Handler(){
        public void handleMessage(Message msg){
            // Each message carries one semicolon-separated string: field 0 is the command and the
            // later fields are its arguments by position, e.g. "forum_url;<url>" opens the URL in
            // a viewing activity. A command must carry every field its branch reads.
            String[] params = ((String) msg.obj).split(";");
            if(params[0].compareTo("forum_url")==0){
                Uri uri = Uri.parse(params[1]);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                mainActivity.startActivity(intent);
            } else if(params[0].compareTo("facebook")==0) {
                Utils.showToast("start_facebook_share");
            } else if(params[0].compareTo("weixin")==0) {
                if(!WeixinUtils.share(
                        params[1],
                        params[2],
                        params[3])){
                    Utils.showToast("wexin_not_available");
                }
            } else if(params[0].compareTo("exit")==0) {
                // Sends the whole task to the background instead of finishing the activity.
                mainActivity.moveTaskToBack(true);
            } else if(params[0].compareTo("pay")==0) {
                Utils.disableAutoAbort();
                // Field 1 must parse as an integer. Field 3 must split into at least four
                // underscore-separated parts, because parts 2 and 3 are read as host and user ids.
                // Only the product id and the whole of field 3 are passed to UcUtils.ucSdkPay.
                int productId = Integer.parseInt(params[1]);
                String propInstId = params[2];
                String userName = params[3];
                String propName = params[4];
                String userId = params[3].split("_")[3];
                String hostId = params[3].split("_")[2];
                String callbackInfo = params[5];
                UcUtils.ucSdkPay(productId, params[3]);
            } else if(params[0].compareTo("consume")==0) {
                if (params.length >= 2) {
                    String productId = params[1];
                }
            } else if(params[0].compareTo("logout")==0) {
                Utils.returnToStartLayer();
            } else if(params[0].compareTo("login")==0) {
                UcUtils.ucSdkLogin();
            } else if(params[0].compareTo("show_ad")==0) {
            } else if(params[0].compareTo("verify_facebook_id")==0) {
            } else if(params[0].compareTo("request_exit")==0) {
                UcUtils.ucSdkExit();
            } else if(params[0].compareTo("player")==0) {
                // Fields 1 to 5 are player id, name, level, server id and server name. The first
                // three are stored in static UcUtils fields before the server pair is submitted.
                UcUtils.playerId = params[1];
                UcUtils.playerName = params[2];
                UcUtils.playerLevel = params[3];
                String gameServerId = params[4];
                String gameServerName = params[5];
                UcUtils.ucSdkSubmitExtendData(gameServerId, gameServerName);
            }
        }
    };
  
    protected void onCreate(Bundle savedInstanceState) {
        // Permits all thread operations, including disk and network access on the main thread, and
        // only logs violations. It is set before super.onCreate so that it also covers engine
        // startup.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().penaltyLog().build());
        super.onCreate(savedInstanceState);
        // Assigned before the handler is handed to Utils.initialize, because handler branches
        // dereference mainActivity.
        mainActivity = this;
        // Any exception during SDK setup is printed and swallowed. The activity still opens with
        // whatever was initialized before the failure.
        try {

            Utils.initialize(this, mainHandler);

            JPushInterface.setDebugMode(BuildConfig.DEBUG);
            // Raised before JPushInterface.init and cleared again in onDestroy.
            GameJPushReceiver.isInitialized = true;
            JPushInterface.init(this);

            UcUtils.activity = this;
            
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
    	super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the UcUtils float button and session before Utils.exit, then clears the
        // receiver flag set in onCreate.
        UcUtils.ucSdkDestoryFloatButton();
        UcUtils.ucSdkExit();
        Utils.exit();
        GameJPushReceiver.isInitialized = false;
    }
    
    public Cocos2dxGLSurfaceView onCreateView() {
        // 直接返回glview视图
        Cocos2dxGLSurfaceView view = new Cocos2dxGLSurfaceView(this);
        // should create stencil buffer
        view.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        return view;
    }
}
