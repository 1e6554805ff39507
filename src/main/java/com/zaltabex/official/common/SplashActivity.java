/*
 * Shows a logo splash while UcUtils.ucSdkInit runs, then opens MyEmpireActivity or closes. The
 * choice is driven by "launch" or "exit" strings that SplashView's worker thread posts to the
 * static mainHandler.
 */
package com.zaltabex.official.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

import com.zaltabex.myempire.uc.MyEmpireActivity;
import com.zaltabex.myempire.uc.R;
import com.zaltabex.myempire.uc.UcUtils;

public class SplashActivity extends Activity {

    /**
     * Set in onCreate; both handler branches call methods on it.
     */
    public static SplashActivity ctx = null;
    public static Handler mainHandler = new Handler(){
        public void handleMessage(Message msg){
            String cmd = (String) msg.obj;
            if(cmd.compareTo("launch")==0){
                Intent intent = new Intent(ctx, MyEmpireActivity.class);
                ctx.startActivity(intent);
                // Finishing removes the splash from the back stack, so pressing Back in the game
                // does not return here.
                ctx.finish();
            } else if(cmd.compareTo("exit")==0){
                ctx.finish();
            }
        }
    };

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Constructing SplashView also starts its polling thread, which waits on the init flags.
        setContentView(new SplashView(this, R.drawable.logo));
        ctx = this;
        // Assigned before ucSdkInit is called.
        UcUtils.activity = this;
        UcUtils.ucSdkInit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

}
