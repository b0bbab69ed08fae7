/* Stand-in for the host SDK (com.ixnofen.sdk), which can't be had: only what the M57k plug-in calls. */
package com.ixnofen.sdk.user;

public class UserInfo {
    private final String userid;

    public UserInfo(String userid) {
        this.userid = userid;
    }

    public String getUserid() {
        return userid;
    }

    @Override
    public String toString() {
        return "userid=" + userid;
    }
}
