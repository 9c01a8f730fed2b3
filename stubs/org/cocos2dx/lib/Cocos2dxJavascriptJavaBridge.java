// Stand-in for the Cocos engine's script bridge, which is not served. There is no script engine
// behind it: the script it is given goes to the Android log, to show what the game would receive.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
