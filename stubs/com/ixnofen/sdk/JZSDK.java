/*
 * Stand-in for the host SDK's JZSDK, which can't be had. It keeps the game's Activity, forwards the
 * Activity's onCreate and onDestroy to the callback that the plug-in registers, runs main-thread work
 * on the Activity's UI thread, and hands each result to the game as one line that the game reads.
 */
package com.ixnofen.sdk;

import android.app.Activity;

import com.ixnofen.sdk.user.UserInfo;
import com.ixnofen.sdk.utils.LogUtils;

public class JZSDK {
    private static final JZSDK instance = new JZSDK();

    private Activity activity;
    private ActivityCallbackAdapter activityCallback;
    private String lastResult;

    public static JZSDK getInstance() {
        return instance;
    }

    /** The game hands over its Activity before the plug-in's classes are created. */
    public void init(Activity activity) {
        this.activity = activity;
    }

    public Activity getContext() {
        return activity;
    }

    public void setActivityCallback(ActivityCallbackAdapter activityCallback) {
        this.activityCallback = activityCallback;
    }

    /** Called by the game's Activity. */
    public void onCreate() {
        activityCallback.onCreate();
    }

    /** Called by the game's Activity. */
    public void onDestroy() {
        activityCallback.onDestroy();
    }

    public void runOnMainThread(Runnable runnable) {
        activity.runOnUiThread(runnable);
    }

    /** The last callback that the game got: its name and values. */
    public String getLastResult() {
        return lastResult;
    }

    private void result(String line) {
        lastResult = line;
        LogUtils.i("JZSDK", line);
    }

    public void onInitSuccess() {
        result("onInitSuccess");
    }

    public void onInitFailed(String msg, String reason) {
        result("onInitFailed " + msg + " " + reason);
    }

    public void onLoginSuccess(UserInfo userInfo) {
        result("onLoginSuccess " + userInfo);
    }

    public void onLoginFailed(String msg, String reason) {
        result("onLoginFailed " + msg + " " + reason);
    }

    public void onSwitchAccountSuccess(UserInfo userInfo) {
        result("onSwitchAccountSuccess " + userInfo);
    }

    public void onSwitchAccountFailed(String msg, String reason) {
        result("onSwitchAccountFailed " + msg + " " + reason);
    }

    public void onLogoutSuccess() {
        result("onLogoutSuccess");
    }

    public void onLogoutFailed(String msg, String reason) {
        result("onLogoutFailed " + msg + " " + reason);
    }

    public void onPaySuccess(String sdkOrderId, String cpOrderId, String extension) {
        result("onPaySuccess " + sdkOrderId + " " + cpOrderId + " " + extension);
    }

    public void onPayCancle(String orderId) {
        result("onPayCancle " + orderId);
    }

    public void onPayFailed(String orderId, String msg, String reason) {
        result("onPayFailed " + orderId + " " + msg + " " + reason);
    }

    public void onVerifiedSuccess(boolean verified, int age, String userId) {
        result("onVerifiedSuccess " + verified + " " + age + " " + userId);
    }
}
