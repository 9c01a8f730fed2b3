// Stand-in for the Cocos engine's helper, which is not served. It has no GL thread: a task for
// the GL thread runs at once on the caller's thread.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxHelper {
    public static Activity getActivity() {
        return Cocos2dxActivity.sContext;
    }

    public static void runOnGLThread(Runnable task) {
        task.run();
    }
}
