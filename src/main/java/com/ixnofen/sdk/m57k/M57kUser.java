/*
 * Adapts the channel's account features to the JZ user interface by handing each call to the
 * M57kSDK singleton.
 */
package com.ixnofen.sdk.m57k;

import android.app.Activity;

import com.ixnofen.sdk.JZUserAdapter;
import com.ixnofen.sdk.utils.Arrays;

public class M57kUser extends JZUserAdapter {

    private Activity mActivity;

    public M57kUser(Activity activity) {
        this.mActivity = activity;
        // Building this adapter registers the lifecycle callback whose onCreate starts JZ and
        // channel initialization.
        M57kSDK.getInstance().initSDK();
    }

    /**
     * isSupportMethod only reports the method names in this list.
     */
    private String[] supportMethods = new String[]{
            "login","logout","switchLogin","isVerified"
    };


    @Override
    public void login() {
        // Passing true asks for the quick-login dialog; the switch path inside M57kSDK calls
        // login(false) instead.
        M57kSDK.getInstance().login(true);
    }

    @Override
    public void switchLogin() {
        M57kSDK.getInstance().switchLogin();
    }

    @Override
    public void logout() {
        M57kSDK.getInstance().logout();
    }

    @Override
    public void isVerified() {
        M57kSDK.getInstance().isVerified();
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return Arrays.contain(supportMethods,methodName);
    }
}
