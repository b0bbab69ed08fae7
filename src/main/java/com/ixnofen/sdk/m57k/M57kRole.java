/*
 * Sends each submitted role record first to JZGameManager and then to M57kSDK, which converts it
 * to the channel's role type and keeps it for later payments.
 */
package com.ixnofen.sdk.m57k;

import android.app.Activity;

import com.ixnofen.sdk.IRold;
import com.ixnofen.sdk.RoleInfo;
import com.ixnofen.sdk.plugin.JZGameManager;

public class M57kRole implements IRold {
    private Activity mActivity;

    public M57kRole(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public void submitGameRoleInfo(RoleInfo roleInfo) {
        JZGameManager.getInstance().uploadRoleInfo(roleInfo);
        M57kSDK.getInstance().submitRoleInfo(roleInfo);
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return true;
    }
}
