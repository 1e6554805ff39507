/*
 * Fills the screen with a bitmap without distorting it, by cropping the bitmap's center to the
 * screen's aspect ratio. A background thread polls UcUtils.initSuccess and UcUtils.hasInitError
 * once a second. On success it waits two more seconds and posts "launch" to
 * SplashActivity.mainHandler; on an init error it posts "exit".
 */
package com.zaltabex.official.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Message;
import android.view.View;

import com.zaltabex.myempire.uc.UcUtils;

public class SplashView extends View implements Runnable {
    private Bitmap bitmap = null;
    private Activity activity = null;

    public SplashView(Context context, int resourceId) {
        super(context);
        bitmap = BitmapFactory.decodeResource(getResources(), resourceId);
        // The context must be an Activity; it is kept so onDraw can read the display size.
        activity = (Activity)context;
        // The thread starts as soon as the view is constructed, before it is attached or drawn.
        new Thread(this).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Point szScreen = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(szScreen);
        int w = szScreen.x;
        int h = szScreen.y;
        int w1 = bitmap.getWidth();
        int h1 = bitmap.getHeight();
        // Crops whichever side is relatively too long. For example, a 1000x1000 bitmap on a
        // 1080x1920 screen has ratio 1.0 > 0.5625, so w1 = 1000*1080/1920 = 562, and the source
        // becomes (219,0,781,1000).
        if( 1.0f*w1/h1 > 1.0f*w/h){
            w1 = (int) (1.0f*h1*w/h);
        } else{
            h1 = (int) (1.0f*w1*h/w);
        }
        canvas.drawBitmap(bitmap,
                new Rect( (bitmap.getWidth()-w1)/2, (bitmap.getHeight()-h1)/2, (bitmap.getWidth()+w1)/2, (bitmap.getHeight()+h1)/2 ),
                new Rect( 0, 0, w, h),
                null);
    }

    public void run() {
        try{
            // hasInitError is checked before each one-second sleep, so an error set before the
            // first check exits without waiting.
            while(!UcUtils.initSuccess) {
                if(UcUtils.hasInitError) break;
                Thread.sleep(1000);
            }
            if(UcUtils.initSuccess){
                Thread.sleep(2000);
                Message msg = new Message();
                msg.obj = "launch";
                SplashActivity.mainHandler.sendMessage(msg);
            } else {
                Message msg = new Message();
                msg.obj = "exit";
                SplashActivity.mainHandler.sendMessage(msg);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
