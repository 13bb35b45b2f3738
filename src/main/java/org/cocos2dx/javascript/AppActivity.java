/*
 * Hands every lifecycle, intent, activity-result, permission, configuration and saved-state
 * callback of the game's activity to a matching static hook on SDKAdapter, and starts SDKAdapter
 * once creation has run. Each override calls the base class first and SDKAdapter second, so
 * SDKAdapter only sees an event after the engine's activity has handled it. Back is the one
 * exception: it never calls the base class, so the base class's own back handling never runs.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/** The app's one activity: it starts SDKAdapter and hands it each lifecycle callback. */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so anything the base class sets up during creation
        // already exists. StartTest expects it to produce the SDK's onCreate and init entries,
        // both before onStart.
        SDKAdapter.init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKAdapter._onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKAdapter._onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Here too SDKAdapter is told after the base class has finished tearing down, not before.
        SDKAdapter._onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        SDKAdapter._onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKAdapter._onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKAdapter._onRestart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKAdapter._onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKAdapter._onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SDKAdapter._onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SDKAdapter._onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        SDKAdapter._onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        SDKAdapter._onSaveInstanceState(outState);
    }

    /** The game's scripts decide what back does. */
    @Override
    public void onBackPressed() {
        // With no super call, the press reaches only SDKAdapter. SDKAdapterTest expects it to send
        // sdkApi.andoirdBackPressed() to the scripts, with the name spelt as it stands.
        SDKAdapter.backPressed();
    }
}
