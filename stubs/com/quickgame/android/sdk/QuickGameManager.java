// Stand-in for the QuickGame SDK (sign-in and billing): no server, no UI. It signs in a guest,
// answers every payment unpaid, and logs what each call got under one tag.
package com.quickgame.android.sdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.quickgame.android.sdk.bean.QGOrderInfo;
import com.quickgame.android.sdk.bean.QGRoleInfo;
import com.quickgame.android.sdk.bean.QGUserData;
import com.quickgame.android.sdk.model.QGUserHolder;

import java.util.Arrays;
import java.util.UUID;

public class QuickGameManager {
    public static final String TAG = "QuickGame";
    private static final QuickGameManager INSTANCE = new QuickGameManager();
    private SDKCallback callback;
    private QGUserData user;

    public interface SDKCallback {
        void onInitFinished(boolean success);

        void onLoginFinished(QGUserData data, QGUserHolder holder);

        void onLogout();
    }

    public interface QGPaymentCallback {
        void onPaySuccess(String orderId, String productOrderId, String message);

        void onPayFailed(String orderId, String productOrderId, String message);

        void onPayCancel(String orderId, String productOrderId, String message);
    }

    public static QuickGameManager getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String productCode, SDKCallback callback) {
        Log.i(TAG, "init " + productCode);
        this.callback = callback;
        callback.onInitFinished(productCode != null && !productCode.isEmpty());
    }

    /** Signs in a guest with a fresh uid and token. */
    public void login(Activity activity) {
        String uid = UUID.randomUUID().toString();
        user = new QGUserData(uid, UUID.randomUUID().toString());
        Log.i(TAG, "login " + user.getUid() + " " + user.getToken());
        callback.onLoginFinished(user, new QGUserHolder(1));
    }

    public void logout(Activity activity) {
        Log.i(TAG, "logout " + (user == null ? null : user.getUid()));
        user = null;
        callback.onLogout();
    }

    /** No billing here: every order is answered unpaid. */
    public void pay(Activity activity, QGOrderInfo order, QGRoleInfo role, QGPaymentCallback callback) {
        Log.i(TAG, "pay " + order + " " + role);
        callback.onPayFailed(null, null, "unpaid: no billing service");
    }

    public void logCompleteTutorialEvent(boolean completed) {
        Log.i(TAG, "logCompleteTutorialEvent " + completed);
    }

    public void logCompleteRegistrationEvent(String name) {
        Log.i(TAG, "logCompleteRegistrationEvent " + name);
    }

    public void logAchieveLevelEvent(String level) {
        Log.i(TAG, "logAchieveLevelEvent " + level);
    }

    public void logSpendCreditsEvent(String productId, String currency, double amount) {
        Log.i(TAG, "logSpendCreditsEvent " + productId + " " + currency + " " + amount);
    }

    public void submitRoleInfo(String userId, QGRoleInfo role) {
        Log.i(TAG, "submitRoleInfo " + userId + " " + role);
    }

    public void updateRoleInfo(boolean created, QGRoleInfo role) {
        Log.i(TAG, "updateRoleInfo " + created + " " + role);
    }

    public void enterUserCenter(Activity activity) {
        Log.i(TAG, "enterUserCenter");
    }

    public void onCreate(Activity activity) {
        Log.i(TAG, "onCreate");
    }

    public void onStart(Activity activity) {
        Log.i(TAG, "onStart");
    }

    public void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public void onStop(Activity activity) {
        Log.i(TAG, "onStop");
    }

    public void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode + " " + data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.i(TAG, "onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions)
                + " " + Arrays.toString(grantResults));
    }
}
