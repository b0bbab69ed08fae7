/*
 * Drives the M57k plug-in once through init, login, role, payment, real-name check, logout and
 * Activity destroy, printing the game's last callback line after each step. JZSDK.onCreate comes
 * only after the three plug-in objects are built, because it forwards to the registered Activity
 * callback.
 */
package com.ixnofen.sdk.m57k;

import android.app.Activity;

import com.game.sdk.HuosdkManager;
import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.PayParams;
import com.ixnofen.sdk.RoleInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: plays the host's and the game's part once, printing after each step the callback that
 * the game got. Run it with mvn -B -q test -Dtest=M57kExample; it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class M57kExample {

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        JZSDK.getInstance().init(activity);
        M57kUser user = new M57kUser(activity);
        M57kPay pay = new M57kPay(activity);
        M57kRole role = new M57kRole(activity);
        JZSDK.getInstance().onCreate();
        print("init");

        // Login and the real-name check answer with this account. Status 2 is the status that
        // M57kTest expects to read as verified.
        HuosdkManager.getInstance().enterAccount("player1", "token-123", 2, 20);
        user.login();
        print("login");

        RoleInfo roleInfo = new RoleInfo();
        roleInfo.setRoletype("1");
        roleInfo.setGameRoleID("r1");
        roleInfo.setGameRoleName("Hero");
        roleInfo.setGameRoleLevel("10");
        roleInfo.setServerID("s1");
        roleInfo.setServerName("Server 1");
        roleInfo.setGameRoleBalance("100");
        role.submitGameRoleInfo(roleInfo);
        System.out.println("role     -> set on the channel: " + HuosdkManager.getInstance().roleInfo.role_name
                + ", level " + HuosdkManager.getInstance().roleInfo.role_level);

        PayParams payParams = new PayParams();
        payParams.setOrderID("cp-order-1");
        payParams.setPrice("6");
        payParams.setProductId("gems60");
        payParams.setProductName("60 gems");
        payParams.setExtension("game-ext");
        // The channel's paid flag is never set in this run, so its showPay answers with an error,
        // which M57kTest expects to reach the game as onPayCancle.
        pay.pay(payParams);
        print("pay");

        user.isVerified();
        print("verified");
        user.logout();
        print("logout");
        JZSDK.getInstance().onDestroy();
        System.out.println("exit     -> channel SDK recycled: " + HuosdkManager.getInstance().recycled);
    }

    private static void print(String step) {
        // %-8s pads the step name to eight characters so the arrows line up.
        System.out.printf("%-8s -> %s%n", step, JZSDK.getInstance().getLastResult());
    }
}
