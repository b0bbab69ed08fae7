/* Stand-in for the host SDK (com.ixnofen.sdk), which can't be had: only what the M57k plug-in calls. */
package com.ixnofen.sdk;

public interface IPay {
    void pay(PayParams payParams);

    String getOrderExtension();

    boolean isSupportMethod(String methodName);
}
