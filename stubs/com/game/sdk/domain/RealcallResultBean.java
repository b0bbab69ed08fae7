/* Stand-in for the channel's SDK (com.game.sdk), which can't be had: only what the M57k plug-in uses. */
package com.game.sdk.domain;

public class RealcallResultBean {
    public int verify_status;
    public int age;
}
