/* Stand-in for the host SDK (com.ixnofen.sdk), which can't be had: only what the M57k plug-in calls. */
package com.ixnofen.sdk;

/** Receives the game Activity's lifecycle, forwarded by JZSDK; each method is empty here. */
public class ActivityCallbackAdapter {
    public void onCreate() {
    }

    public void onDestroy() {
    }
}
