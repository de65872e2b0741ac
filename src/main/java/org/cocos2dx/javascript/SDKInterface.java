/*
 * Defines the contract for a platform SDK bridge. init takes a Context, and the other methods
 * mirror the activity's GL surface, result, intent, lifecycle, configuration, state and back-press
 * events, so the activity can forward each one to the bridge.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

public interface SDKInterface {
    public void init(Context context);
    public void setGLSurfaceView(GLSurfaceView glSurfaceView);
    public void onActivityResult(int requestCode, int resultCode, Intent data);
    public void onNewIntent(Intent intent);
    public void onRestart();
    public void onStart();
    public void onResume();
    public void onPause();
    public void onStop();
    public void onDestroy();
    public void onConfigurationChanged(Configuration configuration);
    public void onRestoreInstanceState(Bundle savedInstanceState);
    public void onSaveInstanceState(Bundle outState);
    public void onBackPressed();
}
