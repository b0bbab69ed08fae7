/* Stand-in for the host SDK (com.ixnofen.sdk), which can't be had: only what the M57k plug-in calls. */
package com.ixnofen.sdk.order;

public class JZOrder {
    private final String sdk_orderid;
    private final String cp_orderid;
    private final String extension;

    public JZOrder(String sdk_orderid, String cp_orderid, String extension) {
        this.sdk_orderid = sdk_orderid;
        this.cp_orderid = cp_orderid;
        this.extension = extension;
    }

    public String getSdk_orderid() {
        return sdk_orderid;
    }

    public String getCp_orderid() {
        return cp_orderid;
    }

    public String getExtension() {
        return extension;
    }
}
