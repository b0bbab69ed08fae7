/*
 * Stand-in for the channel's SDK (HuosdkManager), which can't be had: no screens, no network. The
 * login screen answers with the account that the player entered (set by the example or a test through
 * enterAccount), payment answers unpaid unless a test's own call sets it paid, and real-name answers
 * with the entered account's status and age.
 */
package com.game.sdk;

import android.app.Activity;

import com.game.sdk.domain.CustomPayParam;
import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.PaymentCallbackInfo;
import com.game.sdk.domain.PaymentErrorMsg;
import com.game.sdk.domain.RealcallBack;
import com.game.sdk.domain.RealcallResultBean;
import com.game.sdk.domain.RoleInfo;
import com.game.sdk.domain.SubmitRoleInfoCallBack;
import com.game.sdk.listener.OnInitSdkListener;
import com.game.sdk.listener.OnLoginListener;
import com.game.sdk.listener.OnLogoutListener;
import com.game.sdk.listener.OnPaymentListener;

public class HuosdkManager {
    private static final HuosdkManager instance = new HuosdkManager();

    private OnLoginListener loginListener;
    private OnLogoutListener logoutListener;
    private LogincallBack enteredAccount;
    private RealcallResultBean enteredRealName;
    private boolean signedIn;
    private boolean paid;

    public boolean quickLogin;
    public boolean floatViewShown;
    public boolean recycled;
    public RoleInfo roleInfo;
    public CustomPayParam payParam;

    public static HuosdkManager getInstance() {
        return instance;
    }

    /** What the player types on the login screen; a null memId closes the screen. */
    public void enterAccount(String memId, String token, int verifyStatus, int age) {
        enteredAccount = null;
        if (memId != null) {
            enteredAccount = new LogincallBack();
            enteredAccount.mem_id = memId;
            enteredAccount.user_token = token;
            enteredRealName = new RealcallResultBean();
            enteredRealName.verify_status = verifyStatus;
            enteredRealName.age = age;
        }
    }

    /** Only a test's own call sets payment paid. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    /** The channel's session token runs out. */
    public void expireToken() {
        signedIn = false;
        logoutListener.logoutSuccess(3, "3", "token expired");
    }

    public void initSdk(Activity activity, OnInitSdkListener listener) {
        recycled = false;
        if (activity == null) {
            listener.initError("-1", "no activity");
        } else {
            listener.initSuccess("1", "ok");
        }
    }

    public void addLoginListener(OnLoginListener listener) {
        loginListener = listener;
    }

    public void addLogoutListener(OnLogoutListener listener) {
        logoutListener = listener;
    }

    public void showLogin(boolean isShowQuickLogin) {
        quickLogin = isShowQuickLogin;
        signedIn = enteredAccount != null;
        if (signedIn) {
            loginListener.loginSuccess(enteredAccount);
        } else {
            loginListener.loginError(new LoginErrorMsg());
        }
    }

    public void logout() {
        if (signedIn) {
            signedIn = false;
            logoutListener.logoutSuccess(1, "1", "logout");
        } else {
            logoutListener.logoutError(1, "-1", "nobody signed in");
        }
    }

    public void switchAccount() {
        signedIn = false;
        logoutListener.logoutSuccess(2, "2", "switch account");
    }

    public void showFloatView() {
        floatViewShown = true;
    }

    public void removeFloatView() {
        floatViewShown = false;
    }

    public void recycle() {
        recycled = true;
        signedIn = false;
    }

    public void setRoleInfo(RoleInfo roleInfo, SubmitRoleInfoCallBack callBack) {
        this.roleInfo = roleInfo;
        callBack.submitSuccess();
    }

    public void showPay(CustomPayParam payParam, OnPaymentListener listener) {
        this.payParam = payParam;
        PaymentErrorMsg error = new PaymentErrorMsg();
        if (payParam.product_price <= 0) {
            error.code = -1;
            error.msg = "bad price";
        } else if (paid) {
            listener.paymentSuccess(new PaymentCallbackInfo());
            return;
        } else {
            error.code = -2;
            error.msg = "player left the pay screen";
        }
        listener.paymentError(error);
    }

    public void setRealInfo(RealcallBack callBack) {
        if (signedIn) {
            callBack.submitSuccess(enteredRealName);
        } else {
            callBack.submitFail("-1", "nobody signed in");
        }
    }
}
