/*
 * Stand-in for the platform's service, which can't be had: no network. Each answer is computed from
 * what the game and the plug-in hand in, and each report is kept as a line that a test can read.
 */
package com.ixnofen.sdk.plugin;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.PayParams;
import com.ixnofen.sdk.RoleInfo;
import com.ixnofen.sdk.notifier.AuthLoginNotifier;
import com.ixnofen.sdk.notifier.CreateOrderIdNotifier;
import com.ixnofen.sdk.notifier.JzInitNotifier;
import com.ixnofen.sdk.order.JZOrder;
import com.ixnofen.sdk.user.UserInfo;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JZGameManager {
    private static final JZGameManager instance = new JZGameManager();

    private int orderCount;
    private String lastReport;

    public static JZGameManager getInstance() {
        return instance;
    }

    public String getLastReport() {
        return lastReport;
    }

    /** Fails while the host holds no Activity. */
    public void initService(JzInitNotifier notifier) {
        if (JZSDK.getInstance().getContext() == null) {
            notifier.onFailed();
        } else {
            notifier.onSuccess("{}");
        }
    }

    public void authIxnoFenService(Activity activity, Map<String, String> params, AuthLoginNotifier notifier) {
        String memId = params.get("memId");
        if (TextUtils.isEmpty(memId) || TextUtils.isEmpty(params.get("token"))) {
            notifier.onFailed(401, new IllegalArgumentException("memId and token are required"));
        } else {
            notifier.onSuccess(new UserInfo(memId));
        }
    }

    /** The order's extension is Base64 of a JSON object with the fields that the channel's pay request takes. */
    public void createOrderId(Activity activity, PayParams payParams, CreateOrderIdNotifier notifier) {
        if (TextUtils.isEmpty(payParams.getOrderID())) {
            notifier.onFailed(400, new IllegalArgumentException("order ID is required"));
            return;
        }
        String sdkOrderId = "JZ" + (++orderCount);
        try {
            JSONObject json = new JSONObject()
                    .put("cp_order_id", payParams.getOrderID())
                    .put("product_price", payParams.getPrice())
                    .put("product_id", payParams.getProductId())
                    .put("product_name", payParams.getProductName())
                    .put("ext", sdkOrderId);
            String extension = Base64.encodeToString(json.toString().getBytes(), Base64.NO_WRAP);
            notifier.onSuccess(new JZOrder(sdkOrderId, payParams.getOrderID(), extension));
        } catch (JSONException e) {
            notifier.onFailed(500, e);
        }
    }

    public void reportPayState(String sdkOrderId, String state) {
        lastReport = "payState " + sdkOrderId + " " + state;
    }

    public void uploadRoleInfo(RoleInfo roleInfo) {
        lastReport = "role " + roleInfo.getGameRoleID() + " " + roleInfo.getGameRoleName();
    }

    public void reportExitGame() {
        lastReport = "exit";
    }
}
