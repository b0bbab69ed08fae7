/* Stand-in for the host SDK (com.ixnofen.sdk), which can't be had: only what the M57k plug-in calls. */
package com.ixnofen.sdk;

public abstract class JZUserAdapter {
    public abstract void login();

    public abstract void switchLogin();

    public abstract void logout();

    public abstract void isVerified();

    public abstract boolean isSupportMethod(String methodName);
}
