/* Stand-in for the host SDK (com.ixnofen.sdk), which can't be had: only what the M57k plug-in calls. */
package com.ixnofen.sdk;

public interface IRold {
    void submitGameRoleInfo(RoleInfo roleInfo);

    boolean isSupportMethod(String methodName);
}
