/*
 * Stand-in for the channel SDK's sign-in and billing (a service that is not rebuilt). It signs in
 * guest accounts, answers every payment unpaid, and reports back through its Listener.
 */
package com.cyuc;

import android.util.Log;

import org.json.JSONObject;

import java.util.UUID;

public class ChannelSdk {
    public static final int PAY_SUCCESS = 0;
    public static final int PAY_FAIL = 1;
    public static final int PAY_CANCEL = 2;

    public interface Listener {
        void onInit(boolean success, String msg);

        void onLogin(boolean success, String uid, String token, String msg);

        void onRealNameInfo(String uid, boolean verified);

        void onLogout();

        void onSwitchAccount(boolean success, String uid, String token, String msg);

        void onPay(int result, String orderId, String msg);

        void onExit();
    }

    private final Listener listener;
    private boolean inited;
    private String uid;

    public ChannelSdk(Listener listener) {
        this.listener = listener;
    }

    public void init() {
        inited = true;
        listener.onInit(true, "init ok");
    }

    public void login() {
        if (!inited) {
            listener.onLogin(false, null, null, "not initialized");
            return;
        }
        uid = "guest-" + UUID.randomUUID();
        listener.onLogin(true, uid, UUID.randomUUID().toString(), "login ok");
        listener.onRealNameInfo(uid, false);
    }

    public void logout() {
        uid = null;
        listener.onLogout();
    }

    public void showUserCenter() {
        if (uid == null) {
            listener.onSwitchAccount(false, null, null, "not logged in");
            return;
        }
        uid = "guest-" + UUID.randomUUID();
        listener.onSwitchAccount(true, uid, UUID.randomUUID().toString(), "switched");
    }

    public void pay(JSONObject order) {
        listener.onPay(PAY_FAIL, order.optString("orderId"), "payment is not available");
    }

    public void setRoleData(int type, JSONObject role) {
        Log.d("ChannelSdk", "setRoleData " + type + " " + role);
    }

    public void exit() {
        listener.onExit();
    }
}
