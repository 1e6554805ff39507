/*
 * Stand-in for the cocos2d-x engine's Java activity: it only shows the view that onCreateView()
 * returns. There is no renderer; the game itself lives in the native library.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Real cocos2d-x also loads the native library and a renderer here.
        setContentView(onCreateView());
    }

    public abstract Cocos2dxGLSurfaceView onCreateView();
}
