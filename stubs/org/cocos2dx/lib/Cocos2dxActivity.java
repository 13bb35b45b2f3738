// Stand-in for the Cocos2d-x engine's activity: no engine, GL view or GL thread runs here.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
    private static Cocos2dxActivity sContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
    }

    /** The activity that onCreate last set. */
    public static Context getContext() {
        return sContext;
    }

    /** There is no GL thread here: the task runs at once. */
    public void runOnGLThread(Runnable runnable) {
        runnable.run();
    }
}
