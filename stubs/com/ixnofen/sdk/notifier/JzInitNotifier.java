/* Stand-in for the host SDK (com.ixnofen.sdk), which can't be had: only what the M57k plug-in calls. */
package com.ixnofen.sdk.notifier;

public interface JzInitNotifier {
    void onSuccess(String objectJson);

    void onFailed();
}
