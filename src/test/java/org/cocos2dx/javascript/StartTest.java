/*
 * Launching AppActivity, then pausing and stopping it, is expected to reach the SDK as onCreate,
 * init, onStart, onResume, onPause and onStop, in that order, with nothing else logged under its
 * tag.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Alone in its class: the SDK's init runs once a process. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launchInitialisesTheSdkAndForwardsTheLifecycle() {
        Robolectric.buildActivity(AppActivity.class).setup().pause().stop();
        assertEquals(List.of("onCreate", "init 35760071650442993896651053286980", "onStart", "onResume",
                "onPause", "onStop"), SDKAdapterTest.sdk());
    }
}
