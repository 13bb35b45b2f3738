/*
 * Bridges the Cocos JavaScript layer to the QuickGame SDK and Umeng analytics through static
 * methods and shared static state. init sets up analytics and the SDK singleton, picks a product
 * code and purchase prefix from curVer, then calls initWith. initWith parses the code on the UI
 * thread and registers login and logout callbacks, which send results back to JavaScript through
 * evalString on the GL thread. login, logout, pay and center post SDK calls to the UI thread,
 * while emitData forwards game events and role data on the calling thread. The _on methods pass
 * Activity lifecycle events to the SDK instance, which init must have created first.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;

import com.belderia.hzw.BuildConfig;
import com.quickgame.android.sdk.QuickGameManager;
import com.quickgame.android.sdk.bean.QGOrderInfo;
import com.quickgame.android.sdk.bean.QGRoleInfo;
import com.quickgame.android.sdk.bean.QGUserData;
import com.quickgame.android.sdk.model.QGUserHolder;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class SDKAdapter {
    /**
     * JSON text holding the product code for the chosen language build; set in init and parsed by
     * initWith.
     */
    private static String verJsonStr;
    /**
     * This value, the build's LG_VERSION, selects the branch in init. At 1 only the LG_VERSION_EN
     * branch is taken.
     */
    private static int curVer = BuildConfig.LG_VERSION;
    /**
     * Set by the first initWith call before its UI task runs, so later calls return at once even
     * if that task's parsing fails; _onResume also waits on it.
     */
    private static boolean isInit = false;
    /**
     * Created in init; every other method here that uses it needs init to have run first.
     */
    private static QuickGameManager sdkInstance=null;
    /**
     * Purchase id prefix passed to JavaScript by initPackageInfo; null until init picks a branch.
     */
    private static String iapPrefix;
    /**
     * Product code read out of verJsonStr on the UI thread; pay attaches it to each order as the
     * extras parameter.
     */
    private static String productcode;

    /**
     * Builds a script that fills sdkApi with package info, SDK name, channel and iapPrefix, then
     * evaluates it on the calling thread. For package "a.b", version name "1.0.0" and code 1, the
     * packageInfo string is "a.b-1.0.0-1". If init has not run yet, iapPrefix is concatenated as
     * the text null.
     */
    public static void initPackageInfo(){
        Context context = AppActivity.getContext();
        String packageName = "";
        String versionName = "";
        int versionCode = 0 ;
        try {

            // ---get the package info---
            packageName = context.getPackageName();
            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
            versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;


        }
        catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String code = "sdkApi.packageInfo = '"+packageName+"-"+versionName+"-" +
                            versionCode+"';sdkApi.sdkName = 'fun';sdkApi.channel='Android';" +
                            "sdkApi.iapPrefix='"+iapPrefix+"';sdkApi.isCheckObb=true;";
        Cocos2dxJavascriptJavaBridge.evalString(code);
    }

    /**
     * Must run before any other SDK call here: it creates sdkInstance and calls its onCreate with
     * the activity before picking the build's settings.
     */
    public static void init(){
        final AppActivity activity = (AppActivity) AppActivity.getContext();
        UMConfigure.init(activity, UMConfigure.DEVICE_TYPE_PHONE,null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        sdkInstance = QuickGameManager.getInstance();
        sdkInstance.onCreate(activity);
        // Each language constant gets its own product code; ID uses its own purchase prefix while
        // the others share the EN one. A value matching no case leaves verJsonStr and iapPrefix
        // unchanged.
        switch (curVer){
            case BuildConfig.LG_VERSION_EN: //en
                verJsonStr = "{productcode: '35760071650442993896651053286980'}";
                iapPrefix = "com.sunny.pirates.en";
                break;
            case BuildConfig.LG_VERSION_ID: //id
                verJsonStr = "{productcode: '16775825438068061142581011903485'}";
                iapPrefix = "com.rebellion.ocean.id";
                break;
            case BuildConfig.LG_VERSION_TH: //th
                verJsonStr = "{productcode: '88335263681440588856294573044443'}";
                iapPrefix = "com.sunny.pirates.en";
                break;
            case BuildConfig.LG_VERSION_ES: //es
                verJsonStr = "{productcode: '11530502418473466875666222573054'}";
                iapPrefix = "com.sunny.pirates.en";
                break;
            case BuildConfig.LG_VERSION_ZH: //zh
                verJsonStr = "{productcode: '36315101459574349018088962613327'}";
                iapPrefix = "com.sunny.pirates.en";
                break;
        }

        // Versions listed in this array would skip the automatic initWith call; with the array
        // empty, initWith runs for every curVer.
        Integer[] version = {};
        List<Integer> list = Arrays.asList(version);
        if (!list.contains(curVer)){
            initWith(verJsonStr);
        }
    }

    /**
     * Takes JSON with a productcode string field; only the first call has any effect.
     */
    public static void initWith(final String jsonStr)
    {
        if (isInit){
            return;
        }
        isInit = true;
        final AppActivity activity = (AppActivity) AppActivity.getContext();
        // SDK init is posted to the UI thread, so productcode is set only once that task runs.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    final JSONObject obj = new JSONObject(jsonStr);
                    productcode = (String) obj.get("productcode");
                    sdkInstance.init(activity, productcode, new QuickGameManager.SDKCallback() {
                        @Override
                        public void onInitFinished(boolean b) {

                        }

                        @Override
                        public void onLoginFinished(QGUserData data, QGUserHolder holder) {
                            // State code 1 is handled as a successful login; any other code is
                            // ignored and JavaScript gets no call.
                            switch (holder.getStateCode()) {
                                case 1:
                                    final String uid = data.getUid();
                                    final String token = data.getToken();
                                    // The script is posted to the GL thread, where Cocos runs its
                                    // JavaScript, rather than evaluated from the callback's
                                    // thread.
                                    activity.runOnGLThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Passes token and uid to sdkApi.verifyToken as an
                                            // object literal.
                                            String code = "sdkApi.verifyToken({token:'"+token+"',userId:'"+uid+"'});";
                                            Cocos2dxJavascriptJavaBridge.evalString(code);
                                        }
                                    });
                                    break;
                                default:
                                    //失败
                            }

                        }

                        @Override
                        public void onLogout() {
                            // Logout only notifies JavaScript; no local state such as isInit is
                            // reset.
                            activity.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    String code = "sdkApi.logoutCallBack();";
                                    Cocos2dxJavascriptJavaBridge.evalString(code);
                                }
                            });
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }
    public static void login(){
        final AppActivity activity = (AppActivity) AppActivity.getContext();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //打开sdk登录界面
                sdkInstance.login(activity);
            }
        });
    }

    public static void logout(){
        final AppActivity activity = (AppActivity) AppActivity.getContext();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sdkInstance.logout(activity);
            }
        });
    }

    /**
     * Expects JSON whose goodsName, ext, productId, price, playerId, playerName, playerLevel,
     * serverId and vipLevel fields are all strings. Each field is read with get and a String cast,
     * so a missing field raises JSONException, which is caught below, and a numeric field raises
     * ClassCastException.
     */
    public static void pay(final String jsonStr){
        final AppActivity activity = (AppActivity) AppActivity.getContext();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject obj = new JSONObject(jsonStr);
                    final QGOrderInfo orderInfo = new QGOrderInfo();
                    orderInfo.setOrderSubject((String) obj.get("goodsName"));
                    orderInfo.setProductOrderId((String) obj.get("ext"));
                    orderInfo.setExtrasParams(productcode);
                    orderInfo.setGoodsId((String) obj.get("productId"));
                    // price must be decimal text: "0.99" becomes 0.99f; text that is not a number
                    // throws NumberFormatException, which the catch below does not handle.
                    orderInfo.setAmount(Float.parseFloat((String) obj.get("price")));
                    orderInfo.setCallbackURL("");
                    QGRoleInfo roleInfo = new QGRoleInfo();
                    roleInfo.setRoleId((String) obj.get("playerId"));
                    roleInfo.setRoleName((String) obj.get("playerName"));
                    roleInfo.setRoleLevel((String) obj.get("playerLevel"));
                    // The role's server name is filled from serverId.
                    roleInfo.setServerName((String) obj.get("serverId"));
                    roleInfo.setVipLevel((String) obj.get("vipLevel"));
                    // The payment callbacks do nothing, so JavaScript gets no success, failure or
                    // cancel notice from this path.
                    sdkInstance.pay(activity, orderInfo, roleInfo, new QuickGameManager.QGPaymentCallback() {
                        @Override
                        public void onPaySuccess(String s, String s1, String s2) {

                        }

                        @Override
                        public void onPayFailed(String s, String s1, String s2) {

                        }

                        @Override
                        public void onPayCancel(String s, String s1, String s2) {

                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Hands the Android back key to JavaScript on the GL thread; what happens next is up to
     * sdkApi.
     */
    public static void backPressed()
    {
        final AppActivity activity = (AppActivity) AppActivity.getContext();
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                String jsStr = "sdkApi.andoirdBackPressed();";
                Cocos2dxJavascriptJavaBridge.evalString(jsStr);
            }
        });
    }

    public static void exit(){

    }

    /**
     * Reads an integer type and maps it to SDK events. 6 logs tutorial completion, 3 logs
     * registration with playerName, and 7 logs the reached level. 8 logs spending of
     * preTopUpProductId, with topUpMoney parsed as a double under a fixed currency label.
     */
    public static void emitData(String jsonStr){
        try {
            JSONObject obj = new JSONObject(jsonStr);
            // The cast needs the JSON value to be an integer number; a quoted value such as "3"
            // would throw ClassCastException.
            Integer type = (Integer) obj.get("type");

            if (type == 6) {
                //完成新手
                sdkInstance.logCompleteTutorialEvent(true);
            } else if (type == 3) {
                String playerName = (String) obj.get("playerName");
                sdkInstance.logCompleteRegistrationEvent(playerName);
            } else if (type == 7) {
                String playerLevel = (String) obj.get("playerLevel");
                sdkInstance.logAchieveLevelEvent(playerLevel);
            } else if (type == 8) {
                String preTopUpProductId = (String) obj.get("preTopUpProductId");
                String buyCoin = "美元";
                String topUpMoney = (String) obj.get("topUpMoney");
                double payment= Double.parseDouble(topUpMoney);
                sdkInstance.logSpendCreditsEvent(preTopUpProductId, buyCoin, payment);
            }

            // Only types 3, 4 and 7 go on to submit role data. For example, type 4 logs no event
            // above but still submits, while 6 and 8 return here after logging.
            Integer[] actions = {3, 4, 7};
            List<Integer> actionsList = Arrays.asList(actions);
            if (!actionsList.contains(type)) {
                return;
            }

            //解析 Obj 为角色信息 提交角色信息

            QGRoleInfo roleInfo = new QGRoleInfo();
            roleInfo.setRoleId((String) obj.get("playerId"));
            roleInfo.setRoleLevel((String) obj.get("playerLevel"));
            roleInfo.setRoleName((String) obj.get("playerName"));
            roleInfo.setServerName((String) obj.get("serverId"));
            roleInfo.setVipLevel((String) obj.get("vipLevel"));

            // serverId fills both the server name and the server id.
            roleInfo.setServerId((String) obj.get("serverId"));
            roleInfo.setRolePartyName("无");
            roleInfo.setRoleBalance((String) obj.get("playerGem"));

            // accountId identifies the user to submitRoleInfo; updateRoleInfo gets true only for
            // type 3, the registration event.
            String userId = (String) obj.get("accountId");
            sdkInstance.submitRoleInfo(userId, roleInfo);
            sdkInstance.updateRoleInfo(type == 3, roleInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the SDK user center on the UI thread.
     */
    public static void center(){
        //打开用户中心
        final AppActivity activity = (AppActivity) AppActivity.getContext();
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                sdkInstance.enterUserCenter(activity);
            }
        });
    }

    /**
     * Forwards only after initWith has set isInit; the other lifecycle forwards below call
     * sdkInstance without that check, so they need init to have run.
     */
    public static void _onResume() {
        Context context = AppActivity.getContext();

        if(!isInit)
            return;
        sdkInstance.onResume((Activity) context);
    }
    public static void _onPause() {
        Context context = AppActivity.getContext();
        sdkInstance.onPause((Activity) context);
    }

    public static void _onDestroy() {
        Context context = AppActivity.getContext();
        sdkInstance.onDestroy((Activity) context);
    }

    /**
     * Passes activity results to the SDK unchanged.
     */
    public static void _onActivityResult(int requestCode, int resultCode, Intent data) {
        sdkInstance.onActivityResult(requestCode, resultCode, data);
    }

    public static void _onStop() {
        Context context = AppActivity.getContext();
        sdkInstance.onStop((Activity) context);
    }

    public static void _onStart() {
        Context context = AppActivity.getContext();
        sdkInstance.onStart((Activity) context);
    }

    /**
     * New intents, restarts, configuration changes and saved-state events are received here but
     * not forwarded to the SDK.
     */
    public static void _onNewIntent(Intent data) {

    }

    public static void _onRestart() {
    }
    /**
     * Permission results go to the SDK as received.
     */
    public static void _onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        sdkInstance.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public static void _onConfigurationChanged(Configuration newConfig) {
    }

    public static void _onRestoreInstanceState(Bundle savedInstanceState) {

    }
    public static void _onSaveInstanceState(Bundle outState) {

    }
}
