// Stand-in for the Cocos2d-x engine's activity, which can't be had here: it shows a plain game
// view with no renderer and draws nothing, and it has no GL thread.
package org.cocos2dx.lib;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.addView(onCreateView());
        setContentView(frameLayout);
    }

    public GLSurfaceView onCreateView() {
        return new GLSurfaceView(this);
    }

    /** Runs the runnable on the UI thread, since there is no GL thread. */
    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
