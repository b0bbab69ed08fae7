/*
 * Bridges the JZSDK framework and the HuosdkManager channel SDK for initialization, login, logout,
 * role upload, payment and real-name checks. initSDK registers a lifecycle adapter whose onCreate
 * starts the JZ service and, only if that succeeds, the channel SDK, which then gets the login and
 * logout listeners. A channel login yields a member ID and token that jzLogin exchanges with the
 * JZ auth service before the game is told of success. Payment first creates a JZ order, then
 * decodes its Base64 JSON extension into channel pay parameters and needs the role stored by an
 * earlier submitRoleInfo. The singleton shares m57kRoleInfo, mUserInfo and isSwitchLogin across
 * these callbacks.
 */
package com.ixnofen.sdk.m57k;

import android.app.Activity;
import android.util.Base64;
import android.widget.Toast;

import com.game.sdk.HuosdkManager;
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
import com.ixnofen.sdk.ActivityCallbackAdapter;
import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.PayParams;
import com.ixnofen.sdk.notifier.AuthLoginNotifier;
import com.ixnofen.sdk.notifier.CreateOrderIdNotifier;
import com.ixnofen.sdk.notifier.JzInitNotifier;
import com.ixnofen.sdk.order.JZOrder;
import com.ixnofen.sdk.plugin.JZGameManager;
import com.ixnofen.sdk.user.UserInfo;
import com.ixnofen.sdk.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class M57kSDK {

    private static final String TAG = M57kSDK.class.getSimpleName();

    /**
     * Holder idiom: the JVM creates the instance on the first getInstance call, and class
     * initialization makes that creation thread-safe.
     */
    private static class M57kSDKHolder{
        private static final M57kSDK instance_ = new M57kSDK();
    }

    public static M57kSDK getInstance(){
        return M57kSDKHolder.instance_;
    }

    /**
     * Read once when the singleton is built, so it holds whatever context JZSDK returns at the
     * first getInstance call.
     */
    private Activity mActivity = JZSDK.getInstance().getContext();
    /**
     * Written by submitRoleInfo and read by channelPay; while null, every payment fails before the
     * channel pay screen opens.
     */
    private RoleInfo m57kRoleInfo;//获取设置角色信息
    /**
     * Set only after JZ authentication succeeds; isVerified calls getUserid on it, so verification
     * needs a prior successful login.
     */
    private UserInfo mUserInfo;
    /**
     * Set to true when the channel logs out with type 2; the next login result reads it to choose
     * switch-account callbacks over login callbacks, then clears it so the flag covers one attempt
     * only.
     */
    private boolean isSwitchLogin;


    private ActivityCallbackAdapter mCallbackAdapter = new ActivityCallbackAdapter() {

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Reports the exit to JZ before the channel SDK releases its resources.
            JZGameManager.getInstance().reportExitGame();
            HuosdkManager.getInstance().recycle();
        }

        @Override
        public void onCreate() {
            super.onCreate();
            // Two-stage init: the channel SDK is initialized only from this notifier's success
            // path, so a failed JZ service init never reaches HuosdkManager.
            final JzInitNotifier mInitNotifier = new JzInitNotifier() {

                @Override
                public void onSuccess(String objectJson) {
                    HuosdkManager.getInstance().initSdk(mActivity, new OnInitSdkListener() {
                        @Override
                        public void initSuccess(String code, String msg) {
                            JZSDK.getInstance().onInitSuccess();
                            // Listeners are added only after channel init succeeds; before that,
                            // channel login and logout events have no handler here.
                            HuosdkManager.getInstance().addLoginListener(mOnLoginListener);
                            HuosdkManager.getInstance().addLogoutListener(mOnLogoutListener);
                        }

                        @Override
                        public void initError(String code, String msg) {
                            LogUtils.e(TAG,"channel init failed !!! code=>"+code+",msg=>"+msg);
                            // Both failure stages report onInitFailed with the same title and
                            // differ only in the detail text.
                            JZSDK.getInstance().onInitFailed("初始化失败","channel init failed !!!");
                        }
                    });
                }

                @Override
                public void onFailed() {
                    LogUtils.e(TAG,"init failed !!!");
                    JZSDK.getInstance().onInitFailed("初始化失败","init failed !!!");
                }
            };
            JZGameManager.getInstance().initService(mInitNotifier);
        }
    };



    private OnLoginListener mOnLoginListener = new OnLoginListener() {

        @Override
        public void loginSuccess(LogincallBack logincallBack) {
            LogUtils.i(TAG,"channel login success memId=>"+logincallBack.mem_id);
            // The channel login is not yet a framework login; the game hears of success only after
            // jzLogin's auth call returns a UserInfo.
            jzLogin(logincallBack);
        }

        @Override
        public void loginError(LoginErrorMsg loginErrorMsg) {
            // A failed relogin after a switch is reported as a switch failure, and clearing the
            // flag makes later failures count as plain login failures.
            if (isSwitchLogin){
                isSwitchLogin = false;
                JZSDK.getInstance().onSwitchAccountFailed("切换账号失败","channel switch login failed !!!");
            }else {
                JZSDK.getInstance().onLoginFailed("登录失败","channel login failed !!!");
            }
        }
    };

    private OnLogoutListener mOnLogoutListener = new OnLogoutListener() {

        @Override
        public void logoutSuccess(int type, String code, String msg) {
            // Every successful logout, whatever its type, removes the float view and reports the
            // exit before the type is checked.
            HuosdkManager.getInstance().removeFloatView();
            JZGameManager.getInstance().reportExitGame();
            // Type 1 reports logout; type 2 marks a switch and reopens the login dialog without
            // quick login; type 3 shows a token-expired toast and reports logout. Any other type
            // gets no JZSDK callback.
            switch (type) {
                case 1:
                    JZSDK.getInstance().onLogoutSuccess();
                    break;
                case 2:
                    isSwitchLogin = true;
                    login(false);
                    break;
                case 3:
                    // The toast is posted through runOnMainThread because Android shows toasts
                    // only from a thread with a Looper.
                    JZSDK.getInstance().runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(mActivity, "token 过期，请重新登录！！！", Toast.LENGTH_SHORT).show();
                        }
                    });
                    JZSDK.getInstance().onLogoutSuccess();
                    break;
            }
        }

        @Override
        public void logoutError(int type, String code, String msg) {
            LogUtils.e(TAG,"channel logout failed !!! type=>"+type+",code="+code+",msg=>"+msg);
            JZSDK.getInstance().onLogoutFailed("注销失败","channel logout failed !!!");
        }
    };

    public void initSDK() {
        // Initialization starts only when JZSDK invokes this adapter's onCreate, so this must be
        // called before that lifecycle event.
        JZSDK.getInstance().setActivityCallback(mCallbackAdapter);
    }

    /**
     * 登录认证
     */
    private void jzLogin(LogincallBack logincallBack){
        String memId = logincallBack.mem_id;
        String token = logincallBack.user_token;
        // The channel member ID and token go to the JZ auth service under the keys memId and
        // token.
        Map<String,String> params = new HashMap<>();
        params.put("memId",memId);
        params.put("token",token);

        final AuthLoginNotifier mLoginNotifier = new AuthLoginNotifier() {

            @Override
            public void onSuccess(UserInfo userInfo) {
                // Stored before any callback so that isVerified can read the user ID once login
                // completes.
                mUserInfo = userInfo;
                HuosdkManager.getInstance().showFloatView();
                if (isSwitchLogin){
                    isSwitchLogin = false;
                    JZSDK.getInstance().onSwitchAccountSuccess(userInfo);
                }else {
                    JZSDK.getInstance().onLoginSuccess(userInfo);
                }
            }

            @Override
            public void onFailed(int code, Throwable throwable) {
                LogUtils.e(TAG,"login failed code=>"+code);
                if (isSwitchLogin){
                    isSwitchLogin = false;
                    JZSDK.getInstance().onSwitchAccountFailed("切换账号失败","switch login failed !!!");
                }else {
                    JZSDK.getInstance().onLoginFailed("登录失败","login failed !!!");
                }
            }
        };
        JZGameManager.getInstance().authIxnoFenService(mActivity,params, mLoginNotifier);
    }

    /**
     * 显示登录弹框
     * @param isShowQuickLogin 是否快速登录
     */
    public void login(boolean isShowQuickLogin) {
        // The result arrives through mOnLoginListener, not through a return value.
        HuosdkManager.getInstance().showLogin(isShowQuickLogin);
    }

    public void logout(){
        HuosdkManager.getInstance().logout();
    }

    public void switchLogin(){
        HuosdkManager.getInstance().switchAccount();
    }

    /**
     * 提交角色信息
     */
    public void submitRoleInfo(com.ixnofen.sdk.RoleInfo roleInfo) {

        // Each call replaces the stored role, so a payment always uses the most recently submitted
        // one.
        m57kRoleInfo = new RoleInfo();
        // 转换为渠道的角色上报类型
        if ("2".equals(roleInfo.getRoletype())) {
            m57kRoleInfo.setRole_type(1);
        } else if ("1".equals(roleInfo.getRoletype())) {
            m57kRoleInfo.setRole_type(2);
        } else if ("3".equals(roleInfo.getRoletype())) {
            m57kRoleInfo.setRole_type(3);
        } else {
            m57kRoleInfo.setRole_type(5);
        }
        m57kRoleInfo.setRole_id(roleInfo.getGameRoleID());            // 角色ID
        m57kRoleInfo.setRole_name(roleInfo.getGameRoleName());          // 角色名字
        // Integer.parseInt throws NumberFormatException for a null, empty or non-numeric level,
        // and nothing here catches it, so the role is then neither stored in full nor uploaded.
        m57kRoleInfo.setRole_level(Integer.parseInt(roleInfo.getGameRoleLevel()));         // 角色等级
        m57kRoleInfo.setServer_id(roleInfo.getServerID());            // 区服ID
        m57kRoleInfo.setServer_name(roleInfo.getServerName());          // 服务器名字
        // A null or empty VIP level becomes 0; any other value must parse as an integer.
        m57kRoleInfo.setRole_vip((roleInfo.getVipLevel() == null||"".equals(roleInfo.getVipLevel()))? 0 : Integer.parseInt(roleInfo.getVipLevel()));
        m57kRoleInfo.setParty_name(roleInfo.getPartyName());        // 帮派信息
        // A null or empty balance becomes 0; otherwise it must parse as a float.
        m57kRoleInfo.setRole_balence((roleInfo.getGameRoleBalance() == null || "".equalsIgnoreCase(roleInfo.getGameRoleBalance()))?0:Float.parseFloat(roleInfo.getGameRoleBalance()));      // 角色余额
        m57kRoleInfo.setRolelevel_ctime((roleInfo.getRoleCreateTime() == null || "".equals(roleInfo.getRoleCreateTime()))? System.currentTimeMillis()+"" : roleInfo.getRoleCreateTime());  // 角色创建时间，缺省为当前时间戳
        // The modification time is always the current time in milliseconds, as a string.
        m57kRoleInfo.setRolelevel_mtime(System.currentTimeMillis() + "");

        // The channel upload runs on the main thread, and its result is only logged, never
        // reported to the game.
        JZSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                HuosdkManager.getInstance().setRoleInfo(m57kRoleInfo, new SubmitRoleInfoCallBack() {
                    @Override
                    public void submitSuccess() {
                        LogUtils.i(TAG, "submitSuccess");
                    }

                    @Override
                    public void submitFail(String msg) {
                        LogUtils.e(TAG, "submitFail msg=>" + msg);
                    }
                });
            }
        });
    }


    public void pay(final PayParams payParams){
        // Both outcomes of order creation end in a JZSDK callback; on success the work goes on in
        // channelPay.
        CreateOrderIdNotifier mNotifier = new CreateOrderIdNotifier() {
            @Override
            public void onSuccess(final JZOrder jzOrder) {
                // A null order or a null or empty extension fails with the game's order ID, because no
                // channel order data exists yet.
                if (jzOrder == null || jzOrder.getExtension() == null || "".equals(jzOrder.getExtension())){
                    // Before an order exists, failures are reported with the game's own order ID
                    // from payParams.
                    JZSDK.getInstance().onPayFailed(payParams.getOrderID(),"支付失败","jzOrder error !!!");
                    return;
                }
                channelPay(payParams,jzOrder);
            }

            @Override
            public void onFailed(int code, Throwable throwable) {
                JZSDK.getInstance().onPayFailed(payParams.getOrderID(),"支付失败","create order ID failed !!!");
            }
        };
        JZGameManager.getInstance().createOrderId(mActivity, payParams, mNotifier);
    }

    private void channelPay(final PayParams payParams,final JZOrder jzOrder){
        // The extension holds Base64 text whose decoded bytes form a JSON object; new String uses
        // the platform default charset.
        String json_extension = new String(Base64.decode(jzOrder.getExtension(), Base64.DEFAULT));
        try {
            JSONObject jsonObject = new JSONObject(json_extension);
            // optString and optInt return defaults for missing keys, so no field read here throws;
            // exchange_rate falls back to 0 and product_count to 1.
            String currency_name = jsonObject.optString("currency_name", "");
            String cp_order_id = jsonObject.optString("cp_order_id", "");
            String ext = jsonObject.optString("ext", "");
            String product_desc = jsonObject.optString("product_desc", "");
            // The price stays a string until Float.parseFloat below; a missing key gives "", which
            // throws NumberFormatException there and is handled by the catch as a pay failure.
            String product_price = jsonObject.optString("product_price", "");

            int exchange_rate = jsonObject.optInt("exchange_rate", 0);
            String product_id = jsonObject.optString("product_id", "");
            String product_name = jsonObject.optString("product_name", "");
            int product_count = jsonObject.optInt("product_count", 1);



            CustomPayParam customPayParam = new CustomPayParam();
            customPayParam.setCp_order_id(cp_order_id);          // 订单号
            customPayParam.setCurrency_name(currency_name);      // 币种名称
            customPayParam.setExchange_rate(exchange_rate);      // 币种兑换比率
            customPayParam.setExt(ext);                          // 扩展字段
            customPayParam.setProduct_count(product_count);      // 商品数量
            customPayParam.setProduct_price(Float.parseFloat(product_price));    // 商品价格
            customPayParam.setProduct_desc(product_desc);        // 商品的描述
            customPayParam.setProduct_name(product_name);        // 商品名称
            customPayParam.setProduct_id(product_id);            // 商品ID
            // The role check comes after the parameters are built, so a missing role still fails
            // only after the JZ order has been created.
            if (m57kRoleInfo == null){
                LogUtils.e(TAG,"channel pay failed !!! m57kRoleInfo null!!!");
                // From here on, failures report the order's cp_orderid instead of
                // payParams.getOrderID.
                JZSDK.getInstance().onPayFailed(jzOrder.getCp_orderid(),"支付失败","channel pay failed!!!");
                return;
            }
            customPayParam.setRoleinfo(m57kRoleInfo);

            HuosdkManager.getInstance().showPay(customPayParam, new OnPaymentListener() {
                @Override
                public void paymentSuccess(PaymentCallbackInfo paymentCallbackInfo) {//支付成功
                    //上报支付状态
                    JZGameManager.getInstance().reportPayState(jzOrder.getSdk_orderid(),"2");
                    // Success passes the JZ SDK order ID, the CP order ID and the game's original
                    // extension from payParams.
                    JZSDK.getInstance().onPaySuccess(jzOrder.getSdk_orderid(),jzOrder.getCp_orderid(),payParams.getExtension());
                }
                @Override
                public void paymentError(PaymentErrorMsg paymentErrorMsg) {
                    //支付失败
                    if (paymentErrorMsg.code == -2){
                        // Error code -2 is treated as a user cancel and reported to JZ as state
                        // "3"; success reports "2" and any other error reports "1".
                        JZGameManager.getInstance().reportPayState(jzOrder.getSdk_orderid(),"3");
                        JZSDK.getInstance().onPayCancle(jzOrder.getCp_orderid());
                    }else {
                        LogUtils.e(TAG,"channel pay failed message=>"+paymentErrorMsg.msg);
                        JZGameManager.getInstance().reportPayState(jzOrder.getSdk_orderid(),"1");
                        JZSDK.getInstance().onPayFailed(jzOrder.getCp_orderid(),"支付失败","channel pay failed !!! message=>"+paymentErrorMsg.msg);
                    }
                }
            });
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
            JZSDK.getInstance().onPayFailed(jzOrder.getCp_orderid(),"支付失败","channel pay failed !!! message=>"+e.getMessage());
        }
    }

    /**
     * 是否已实名认证
     */
    public void isVerified(){
        HuosdkManager.getInstance().setRealInfo(new RealcallBack() {
            @Override
            public void submitSuccess(RealcallResultBean realcallResultBean) {
                // verify_status 2 reports verified as true, while 1 and 3 report false. Any other
                // status, and submitFail, send no callback, so the game then gets no answer.
                if (realcallResultBean.verify_status == 1){
                    JZSDK.getInstance().onVerifiedSuccess(false,realcallResultBean.age,mUserInfo.getUserid());
                }else if (realcallResultBean.verify_status == 2){
                    JZSDK.getInstance().onVerifiedSuccess(true,realcallResultBean.age,mUserInfo.getUserid());
                }else if (realcallResultBean.verify_status == 3){
                    JZSDK.getInstance().onVerifiedSuccess(false,realcallResultBean.age,mUserInfo.getUserid());
                }
            }

            @Override
            public void submitFail(String code, String msg) {
            }
        });
    }
}
