/*
 * Runs the Cocos2d-x game activity and passes each of its lifecycle, intent, configuration and
 * saved-state callbacks to the object from MyVivoSdk.getInstance(), after the engine's own
 * handling in super. onCreate initialises that object with this activity and registers a video
 * callback, and onCreateView gives it the engine's GL view before returning it. Back presses go
 * only to the SDK object, which shows the exit question.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: the engine's, with the vivo SDKs joined to it through SDKInterface.
 */
public class AppActivity extends Cocos2dxActivity {

    /**
     * Looked up on each call rather than kept in a field, so every callback reaches whatever
     * instance getInstance returns at that moment; the tests reset that instance before each test.
     */
    private static SDKInterface sdk() {
        return MyVivoSdk.getInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the engine's own setup of the activity is done before the
        // SDK object is given it.
        sdk().init(this);
        // The callback only logs; AdJobsTest looks for "video result: false" in this log when a
        // video cannot be loaded.
        MyVivoSdk.getInstance().setSelfAct(this, new MyVideoCallBack() {
            @Override
            public void result(boolean success) {
                Log.d("test", "video result: " + success);
            }
        });
    }

    @Override
    public GLSurfaceView onCreateView() {
        GLSurfaceView glSurfaceView = super.onCreateView();
        // The SDK object gets the very view the engine built, before the activity puts it on
        // screen.
        sdk().setGLSurfaceView(glSurfaceView);
        return glSurfaceView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        sdk().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        sdk().onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        sdk().onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
        sdk().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        sdk().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        sdk().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        sdk().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sdk().onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        sdk().onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        sdk().onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        sdk().onSaveInstanceState(outState);
    }

    /**
     * Does not call super: the exit dialog decides whether the game closes.
     */
    @Override
    public void onBackPressed() {
        sdk().onBackPressed();
    }
}
