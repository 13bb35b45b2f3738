/*
 * Calls SDKAdapter's public static entry points the way the game's scripts do, then checks two
 * logs: the script text the stubbed engine bridge received and the calls the stubbed SDK got.
 * Before each test a fresh AppActivity is launched and the log is cleared, so the launch entries
 * (onCreate, init, onStart, onResume) never appear in an assertion. The expected values are whole
 * strings built from the stubs' log formats and toString output, so changing those formats breaks
 * these tests.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import com.quickgame.android.sdk.QuickGameManager;

import java.util.List;
import java.util.stream.Collectors;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The jobs as the game's scripts call them, read from what reached the engine and the SDK. */
@RunWith(RobolectricTestRunner.class)
public class SDKAdapterTest {
    /**
     * The role fields without braces, so a test can put a type key in front of them or cut out the
     * accountId pair before wrapping them.
     */
    static final String ROLE_JSON = "\"accountId\":\"acc\",\"playerId\":\"p1\",\"playerName\":\"Ann\","
            + "\"playerLevel\":\"5\",\"serverId\":\"s1\",\"vipLevel\":\"2\",\"playerGem\":\"9\"";
    /**
     * The role emitData is expected to build from ROLE_JSON. playerId becomes roleId, serverId
     * fills both serverName and serverId, playerGem becomes roleBalance, and the party name is the
     * fixed 无.
     */
    static final String ROLE = "QGRoleInfo{roleId=p1, roleName=Ann, roleLevel=5, serverName=s1, serverId=s1,"
            + " vipLevel=2, rolePartyName=无, roleBalance=9}";
    /**
     * Every key pay reads except price, which payHandsTheOrder adds and payWithAKeyMissing leaves
     * out.
     */
    static final String PAY_JSON = "\"goodsName\":\"Gems\",\"ext\":\"o-1\",\"productId\":\"g1\","
            + "\"playerId\":\"p1\",\"playerName\":\"Ann\",\"playerLevel\":\"5\",\"serverId\":\"s1\",\"vipLevel\":\"2\"";

    private AppActivity activity;

    /**
     * Returns the messages alone, in the order they were logged, for one tag. They stay in
     * ShadowLog until it is cleared.
     */
    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    static List<String> sdk() {
        return logs(QuickGameManager.TAG);
    }

    static List<String> js() {
        return logs(Cocos2dxJavascriptJavaBridge.TAG);
    }

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        ShadowLog.clear();
    }

    @Test
    public void initPackageInfoSendsPackageAndIapPrefix() {
        SDKAdapter.initPackageInfo();
        assertEquals(List.of("sdkApi.packageInfo = 'com.pirates.sunny.en-1.0.0-1';sdkApi.sdkName = 'fun';"
                + "sdkApi.channel='Android';sdkApi.iapPrefix='com.sunny.pirates.en';sdkApi.isCheckObb=true;"), js());
    }

    @Test
    public void loginSendsTheSignedInTokenAndUid() {
        SDKAdapter.login();
        // The stub logs "login <uid> <token>", so after splitting on spaces, index 1 is the uid
        // and index 2 the token. That lets the test match values that are random on each run.
        String[] user = sdk().get(0).split(" ");
        assertEquals(List.of("sdkApi.verifyToken({token:'" + user[2] + "',userId:'" + user[1] + "'});"), js());
    }

    @Test
    public void logoutSendsLogoutCallBack() {
        SDKAdapter.logout();
        assertEquals(List.of("sdkApi.logoutCallBack();"), js());
    }

    @Test
    public void payHandsTheOrderAndRoleToTheSdk() {
        SDKAdapter.pay("{\"price\":\"1.50\"," + PAY_JSON + "}");
        // In this order, price "1.50" becomes amount 1.5, goodsName becomes the subject, ext the
        // product order id and productId the goods id. Unlike ROLE, this role leaves serverId,
        // rolePartyName and roleBalance null.
        assertEquals(List.of("pay QGOrderInfo{orderSubject=Gems, productOrderId=o-1,"
                + " extrasParams=35760071650442993896651053286980, goodsId=g1, amount=1.5, callbackURL=}"
                + " QGRoleInfo{roleId=p1, roleName=Ann, roleLevel=5, serverName=s1, serverId=null, vipLevel=2,"
                + " rolePartyName=null, roleBalance=null}"), sdk());
    }

    @Test
    public void payWithAKeyMissingPlacesNoOrder() {
        SDKAdapter.pay("{" + PAY_JSON + "}");
        // Without price, the SDK is expected to get no call at all, not even a failed payment.
        assertEquals(List.of(), sdk());
    }

    @Test
    public void emitDataRegistrationLogsAndSubmitsTheRole() {
        SDKAdapter.emitData("{\"type\":3," + ROLE_JSON + "}");
        assertEquals(List.of("logCompleteRegistrationEvent Ann", "submitRoleInfo acc " + ROLE,
                "updateRoleInfo true " + ROLE), sdk());
    }

    @Test
    public void emitDataFollowsTheType() {
        emit("{\"type\":6," + ROLE_JSON + "}", "logCompleteTutorialEvent true");
        // topUpMoney "4.50" is expected to arrive as the double 4.5, with the currency 美元.
        emit("{\"type\":8,\"preTopUpProductId\":\"g1\",\"topUpMoney\":\"4.50\"}", "logSpendCreditsEvent g1 美元 4.5");
        // Type 4 submits the same role as type 3, but with updateRoleInfo false and no
        // registration event.
        emit("{\"type\":4," + ROLE_JSON + "}", "submitRoleInfo acc " + ROLE, "updateRoleInfo false " + ROLE);
        emit("{\"type\":7," + ROLE_JSON + "}", "logAchieveLevelEvent 5", "submitRoleInfo acc " + ROLE,
                "updateRoleInfo false " + ROLE);
        // With accountId removed, only the level event is expected; the role is neither submitted
        // nor updated.
        emit("{\"type\":7," + ROLE_JSON.replace("\"accountId\":\"acc\",", "") + "}", "logAchieveLevelEvent 5");
    }

    /**
     * Clears the log first, so each call's SDK entries are checked on their own. The JSON is
     * passed as the failure message, which shows which case failed.
     */
    private static void emit(String json, String... expected) {
        ShadowLog.clear();
        SDKAdapter.emitData(json);
        assertEquals(json, List.of(expected), sdk());
    }

    @Test
    public void centerOpensTheUserCenter() {
        SDKAdapter.center();
        assertEquals(List.of("enterUserCenter"), sdk());
    }

    @Test
    public void backKeySendsAndoirdBackPressed() {
        Launch.pressBack(activity);
        // pressBack sends a key down and a key up, and exactly one script call is expected for
        // that pair.
        assertEquals(List.of("sdkApi.andoirdBackPressed();"), js());
    }
}
