/*
 * Forwards a game payment request to the M57kSDK singleton and keeps the last PayParams so the
 * game's order extension can be read back afterwards.
 */
package com.ixnofen.sdk.m57k;

import android.app.Activity;

import com.ixnofen.sdk.IPay;
import com.ixnofen.sdk.PayParams;

public class M57kPay implements IPay {
    private Activity mActivity;
    private PayParams mPayParams;

    public M57kPay(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public void pay(PayParams payParams) {
        this.mPayParams = payParams;
        M57kSDK.getInstance().pay(payParams);
    }

    @Override
    public String getOrderExtension() {
        // Valid only after pay has run at least once, since mPayParams is null until then.
        return this.mPayParams.getExtension();
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return true;
    }
}
