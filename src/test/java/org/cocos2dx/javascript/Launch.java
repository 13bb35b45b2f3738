package org.cocos2dx.javascript;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start, not a test: it plays Android's part and the game scripts' part. Each non-blank line of
 * the file named by the property "calls" is "method" or "method {json}", a public static method of
 * SDKAdapter called as the engine's reflection bridge does; "back" presses the back key.
 * Run it with: mvn -B -ntp test -Dtest=Launch -Dcalls=example/calls.txt
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        ActivityController<AppActivity> app = Robolectric.buildActivity(AppActivity.class).setup();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "example/calls.txt")))) {
            String[] call = line.trim().split(" ", 2);
            if (call[0].isEmpty()) {
                continue;
            }
            System.out.println("> " + line.trim());
            if (call[0].equals("back")) {
                pressBack(app.get());
            } else if (call.length == 1) {
                SDKAdapter.class.getMethod(call[0]).invoke(null);
            } else {
                SDKAdapter.class.getMethod(call[0], String.class).invoke(null, call[1]);
            }
        }
        app.pause().stop().destroy();
    }

    static void pressBack(AppActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
