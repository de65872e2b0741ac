// Stand-in for the Cocos2d-x engine's JavaScript bridge: there is no JS engine behind it, so it
// logs the script that the game was given.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String script) {
        Log.d("Cocos2dxJavascriptJavaBridge", script);
    }
}
