/* Stand-in for the channel's SDK (com.game.sdk), which can't be had: only what the M57k plug-in uses. */
package com.game.sdk.listener;

public interface OnInitSdkListener {
    void initSuccess(String code, String msg);

    void initError(String code, String msg);
}
