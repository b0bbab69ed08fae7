/*
 * Checks that a payment made before any role was submitted ends in the channel-pay failure
 * callback, with no login first.
 */
package com.ixnofen.sdk.m57k;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.PayParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Needs a singleton that never got a role: surefire gives each test class its own JVM. */
@RunWith(RobolectricTestRunner.class)
public class M57kPayWithoutRoleTest {

    @Test
    public void payBeforeAnyRoleFails() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        JZSDK.getInstance().init(activity);
        new M57kUser(activity);
        M57kPay pay = new M57kPay(activity);
        JZSDK.getInstance().onCreate();
        PayParams payParams = new PayParams();
        payParams.setOrderID("o1");
        payParams.setPrice("6");
        pay.pay(payParams);
        // The order ID is non-empty, so order creation succeeds and the failure comes at the
        // channel step. The line is onPayFailed, the order ID, the message and the reason, joined
        // by spaces.
        assertEquals("onPayFailed o1 支付失败 channel pay failed!!!", JZSDK.getInstance().getLastResult());
    }
}
