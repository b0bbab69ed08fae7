/*
 * Tests the M57k plug-in's user, pay and role objects one call at a time. Each test reads JZSDK's
 * last callback line, JZGameManager's last report and the values left in the channel's public
 * fields. Those three are process-wide singletons, so setUp resets the channel's paid flag and
 * entered account, while the order counter and the last role carry over between tests.
 */
package com.ixnofen.sdk.m57k;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.game.sdk.HuosdkManager;
import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.PayParams;
import com.ixnofen.sdk.RoleInfo;
import com.ixnofen.sdk.plugin.JZGameManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class M57kTest {
    private final HuosdkManager channel = HuosdkManager.getInstance();
    private M57kUser user;
    private M57kPay pay;
    private M57kRole role;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        JZSDK.getInstance().init(activity);
        user = new M57kUser(activity);
        pay = new M57kPay(activity);
        role = new M57kRole(activity);
        JZSDK.getInstance().onCreate();
        // Reset because payOutcomesAndOrderExtension sets it paid, and the flag lives on the
        // singleton.
        channel.setPaid(false);
        // Default account p1/t1 with real-name status 2 and age 18. Login and isVerified answer
        // with it, and a test can overwrite it before its own call.
        channel.enterAccount("p1", "t1", 2, 18);
    }

    private static String result() {
        return JZSDK.getInstance().getLastResult();
    }

    private static String report() {
        return JZGameManager.getInstance().getLastReport();
    }

    @Test
    public void initSucceedsAndFailsWithoutActivity() {
        assertEquals("onInitSuccess", result());
        JZSDK.getInstance().init(null);
        JZSDK.getInstance().onCreate();
        assertTrue(result().startsWith("onInitFailed"));
    }

    @Test
    public void loginAuthenticatesAndFailsWithoutTokenOrAccount() {
        user.login();
        assertEquals("onLoginSuccess userid=p1", result());
        assertTrue(channel.quickLogin);
        assertTrue(channel.floatViewShown);
        // An empty token still gets a channel login success, because the channel only checks for a
        // null memId, but the platform auth rejects an empty memId or token.
        channel.enterAccount("p1", "", 2, 18);
        user.login();
        assertTrue(result().startsWith("onLoginFailed"));
        channel.enterAccount(null, null, 0, 0);
        user.login();
        assertTrue(result().startsWith("onLoginFailed"));
    }

    @Test
    public void switchLoginAndFailedSwitchThenPlainLogin() {
        user.login();
        // The channel's switchAccount sends logoutSuccess with type 2. The test expects a login
        // screen without quick login and the newly entered account p2.
        channel.enterAccount("p2", "t2", 2, 18);
        user.switchLogin();
        assertEquals("onSwitchAccountSuccess userid=p2", result());
        assertFalse(channel.quickLogin);
        channel.enterAccount(null, null, 0, 0);
        user.switchLogin();
        assertTrue(result().startsWith("onSwitchAccountFailed"));
        channel.enterAccount("p3", "t3", 2, 18);
        user.login();
        assertEquals("onLoginSuccess userid=p3", result());
    }

    @Test
    public void logoutAndLogoutWithNobodySignedIn() {
        user.login();
        user.logout();
        assertEquals("onLogoutSuccess", result());
        assertFalse(channel.floatViewShown);
        assertEquals("exit", report());
        user.logout();
        assertTrue(result().startsWith("onLogoutFailed"));
    }

    @Test
    public void tokenExpiryToastsThenLogsOut() {
        user.login();
        channel.expireToken();
        assertEquals("token 过期，请重新登录！！！", ShadowToast.getTextOfLatestToast());
        assertEquals("onLogoutSuccess", result());
    }

    @Test
    public void realNameStatuses() {
        user.login();
        // Status 4 sends no callback, so the game still holds status 3's.
        String[] expected = {"false 11", "true 12", "false 13", "false 13"};
        // Age is 10 plus the status, so status 2 enters age 12 and expects onVerifiedSuccess true
        // 12 p1. enterAccount does not sign out, so no new login is needed.
        for (int status = 1; status <= 4; status++) {
            channel.enterAccount("p1", "t1", status, 10 + status);
            user.isVerified();
            assertEquals("onVerifiedSuccess " + expected[status - 1] + " p1", result());
        }
    }

    @Test
    public void supportedMethods() {
        assertTrue(user.isSupportMethod("login") && user.isSupportMethod("logout")
                && user.isSupportMethod("switchLogin") && user.isSupportMethod("isVerified"));
        assertFalse(user.isSupportMethod("pay"));
        assertTrue(pay.isSupportMethod("anything") && role.isSupportMethod("anything"));
    }

    private void submitRole(String type, String vip, String balance, String createTime) {
        RoleInfo roleInfo = new RoleInfo();
        roleInfo.setRoletype(type);
        roleInfo.setGameRoleID("r1");
        roleInfo.setGameRoleName("Hero");
        roleInfo.setGameRoleLevel("12");
        roleInfo.setVipLevel(vip);
        roleInfo.setGameRoleBalance(balance);
        roleInfo.setRoleCreateTime(createTime);
        role.submitGameRoleInfo(roleInfo);
    }

    @Test
    public void roleIsConvertedForTheChannel() {
        submitRole("1", "3", "9.5", "1000");
        assertEquals("role r1 Hero", report());
        assertEquals(2, channel.roleInfo.role_type);
        assertEquals(12, channel.roleInfo.role_level);
        assertEquals(3, channel.roleInfo.role_vip);
        assertEquals(9.5f, channel.roleInfo.role_balence, 0);
        assertEquals("1000", channel.roleInfo.rolelevel_ctime);
        // Game role type to channel role type: 2 to 1, 3 to 3 and 7 to 5, with 1 to 2 checked
        // above.
        String[][] types = {{"2", "1"}, {"3", "3"}, {"7", "5"}};
        for (String[] type : types) {
            submitRole(type[0], "", "", null);
            assertEquals(Integer.parseInt(type[1]), channel.roleInfo.role_type);
        }
        // Reads the last loop submission: its empty VIP and balance become 0, and its null
        // creation time becomes some positive number.
        assertEquals(0, channel.roleInfo.role_vip);
        assertEquals(0f, channel.roleInfo.role_balence, 0);
        assertTrue(Long.parseLong(channel.roleInfo.rolelevel_ctime) > 0);
        submitRole("1", "3", null, "1000");
        assertEquals(0f, channel.roleInfo.role_balence, 0);
    }

    private PayParams pay(String orderId, String price) {
        PayParams payParams = new PayParams();
        payParams.setOrderID(orderId);
        payParams.setPrice(price);
        payParams.setExtension("ext-" + orderId);
        pay.pay(payParams);
        return payParams;
    }

    @Test
    public void payOutcomesAndOrderExtension() {
        submitRole("1", "", "", "");
        pay("o1", "6");
        assertEquals("onPayCancle o1", result());
        // The report is payState, the platform order ID and a state, and the test expects state 3
        // for a cancel.
        assertTrue(report().endsWith(" 3"));
        assertEquals("o1", channel.payParam.cp_order_id);
        assertEquals(6f, channel.payParam.product_price, 0);
        // The channel's RoleInfo has no equals, so this checks that the pay request carries the
        // very object last set on the channel.
        assertEquals(channel.roleInfo, channel.payParam.roleinfo);
        assertEquals("ext-o1", pay.getOrderExtension());
        channel.setPaid(true);
        pay("o2", "6");
        // The platform order ID is JZ followed by a counter that keeps growing across tests in the
        // JVM, so only its shape is matched.
        assertTrue(result().matches("onPaySuccess JZ\\d+ o2 ext-o2"));
        assertTrue(report().endsWith(" 2"));
        // The channel's showPay rejects a zero price with code -1, and the expected report state
        // is 1.
        pay("o3", "0");
        assertTrue(result().startsWith("onPayFailed o3"));
        assertTrue(report().endsWith(" 1"));
        pay("o4", "");
        assertTrue(result().startsWith("onPayFailed o4"));
        pay("", "6");
        // Order creation fails on an empty order ID before the channel is reached. The empty ID
        // leaves two spaces after onPayFailed.
        assertEquals("onPayFailed  支付失败 create order ID failed !!!", result());
    }

    @Test
    public void exitReportsThenRecycles() {
        JZSDK.getInstance().onDestroy();
        assertEquals("exit", report());
        assertTrue(channel.recycled);
    }
}
