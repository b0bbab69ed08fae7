/* Stand-in for the host SDK (com.ixnofen.sdk), which can't be had: only what the M57k plug-in calls. */
package com.ixnofen.sdk;

/** Filled in by the game. */
public class PayParams {
    private String orderID;
    private String price;
    private String productId;
    private String productName;
    private String extension;

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }
}
