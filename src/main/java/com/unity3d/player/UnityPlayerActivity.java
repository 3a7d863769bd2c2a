/*
 * Hosts the Unity view and bridges Unity's calls to the channel SDK and back. onCreate builds the
 * UnityPlayer view, registers the activity with AndroidUtil and SDKUtil, and creates a ChannelSdk
 * with this activity as its listener. The Unity-style public methods forward to that SDK. Each
 * Listener callback becomes a message through SDKSendMessage, named from SDKCallbackMethodName and
 * carrying JSON text. The remaining methods handle a privacy dialog, the screen notch, and a
 * second edition of the app named in EditionConfig.
 */
package com.unity3d.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import com.cyuc.ChannelSdk;
import com.landerio.AndroidUtil;
import com.landerio.GameConfigUtil;
import com.landerio.SDKCallbackMethodName;
import com.landerio.SDKSendMessage;
import com.landerio.SDKUtil;
import com.landerio.qkyz.R;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityPlayerActivity extends Activity implements ChannelSdk.Listener {
    static String TAG = "UnityPlayerActivity";
    protected UnityPlayer mUnityPlayer;
    /**
     * Created in onCreate; the forwarding methods dereference it, so they need onCreate to have
     * run first.
     */
    private ChannelSdk mSdk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        AndroidUtil.SetActivity(this);
        SDKUtil.SetActivity(this);
        mSdk = new ChannelSdk(this);
    }

    // 把键值对拼成 JSON 发给 Unity
    private static void send(String method, Object... keyValues) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < keyValues.length; i += 2) {
                json.put((String) keyValues[i], keyValues[i + 1]);
            }
        } catch (JSONException e) {
            // If a put fails, the pairs already added are still sent below.
            Log.e(TAG, "send " + method, e);
        }
        SDKSendMessage.SendMessage(method, json.toString());
    }

    public void InitSDK() {
        mSdk.init();
    }

    public void Login() {
        mSdk.login();
    }

    public void LoginOut() {
        mSdk.logout();
    }

    public void ShowUserCenter() {
        mSdk.showUserCenter();
    }

    public void Pay(String orderID, String productName, String productID, String amount, String currency, String roleID, String roleName, String server, String server_name, String vip, String sign, String extras, int user_level, String user_vip, String imei, String userPhone, String oldDeviceCode, String deviceCode) {
        // Unity is told OnPay with only the order ID before the SDK is asked; the SDK's outcome
        // follows as a separate message from onPay.
        send(SDKCallbackMethodName.OnPay, "orderId", orderID);
        try {
            // Unity's parameter names are mapped to camelCase keys, with userLevel kept as a
            // number. If building the JSON fails, pay is never called, so no outcome message
            // follows OnPay.
            mSdk.pay(new JSONObject().put("orderId", orderID).put("productName", productName).put("productId", productID)
                    .put("amount", amount).put("currency", currency).put("roleId", roleID).put("roleName", roleName)
                    .put("serverId", server).put("serverName", server_name).put("vip", vip).put("sign", sign)
                    .put("extras", extras).put("userLevel", user_level).put("userVip", user_vip).put("imei", imei)
                    .put("userPhone", userPhone).put("oldDeviceCode", oldDeviceCode).put("deviceCode", deviceCode));
        } catch (JSONException e) {
            Log.e(TAG, "Pay", e);
        }
    }

    public void SendUserData(int dataType, String roleID, String roleName, int roleLevel, String serverID, String serverName, int vipLevel, String moneyNum, String partyName, String roleCTime, String partyID, String partyRoleID, String gameRoleBalance, String partyRoleName, String friendlist, String vip_set_time) {
        try {
            // dataType is passed as its own argument; roleLevel and vipLevel go in as numbers, and
            // all other fields as strings.
            mSdk.setRoleData(dataType, new JSONObject().put("roleId", roleID).put("roleName", roleName).put("roleLevel", roleLevel)
                    .put("serverId", serverID).put("serverName", serverName).put("vipLevel", vipLevel).put("moneyNum", moneyNum)
                    .put("partyName", partyName).put("roleCTime", roleCTime).put("partyId", partyID).put("partyRoleId", partyRoleID)
                    .put("gameRoleBalance", gameRoleBalance).put("partyRoleName", partyRoleName).put("friendList", friendlist)
                    .put("vipSetTime", vip_set_time));
        } catch (JSONException e) {
            Log.e(TAG, "SendUserData", e);
        }
    }

    public void ExitGame() {
        mSdk.exit();
    }

    @Override
    public void onInit(boolean success, String msg) {
        send(success ? SDKCallbackMethodName.OnInitSDKSucced : SDKCallbackMethodName.OnInitSDKFailed, "msg", msg);
    }

    @Override
    public void onLogin(boolean success, String uid, String token, String msg) {
        send(success ? SDKCallbackMethodName.OnLoginSucced : SDKCallbackMethodName.OnLoginFailed, "uid", uid, "token", token, "msg", msg);
    }

    @Override
    public void onRealNameInfo(String uid, boolean verified) {
        send(SDKCallbackMethodName.OnGetRealNameInfo, "uid", uid, "verified", verified);
    }

    @Override
    public void onLogout() {
        send(SDKCallbackMethodName.OnLogoutSucced);
    }

    @Override
    public void onSwitchAccount(boolean success, String uid, String token, String msg) {
        send(success ? SDKCallbackMethodName.OnSwitchAccountSucced : SDKCallbackMethodName.OnSwitchAccountFailed, "uid", uid, "token", token, "msg", msg);
    }

    @Override
    public void onPay(int result, String orderId, String msg) {
        // PAY_SUCCESS and PAY_CANCEL have their own messages; every other code, PAY_FAIL included,
        // reports failure.
        String method = result == ChannelSdk.PAY_SUCCESS ? SDKCallbackMethodName.OnPaySucced
                : result == ChannelSdk.PAY_CANCEL ? SDKCallbackMethodName.OnPayCancel : SDKCallbackMethodName.OnPayFailed;
        send(method, "orderId", orderId, "msg", msg);
    }

    @Override
    public void onExit() {
        // The message is sent before finish so Unity hears of the exit while the activity is still
        // running.
        send(SDKCallbackMethodName.OnExitGameSucced);
        finish();
    }

    // 展示隐私协议
    public void ShowPrivacy() {
        // The dialog is not cancelable, so it closes only through a button, and exactly one of the
        // two messages is sent, each with {} as its text.
        runOnUiThread(() -> new AlertDialog.Builder(this)
                .setTitle(R.string.privacy_title)
                .setMessage(R.string.privacy_text)
                .setCancelable(false)
                .setPositiveButton(R.string.privacy_agree, (dialog, which) -> send(SDKCallbackMethodName.OnShowPrivacySucced))
                .setNegativeButton(R.string.privacy_refuse, (dialog, which) -> send(SDKCallbackMethodName.OnShowPrivacyFailed))
                .show());
    }

    // 刘海屏高度(像素), 没有刘海时为 0
    public void NotchFit() {
        // Sends the top safe inset in pixels as bare text, not JSON. It sends 0 below Android P,
        // when the view has no root insets yet, or when there is no cutout; a cutout inset of 80
        // sends "80".
        runOnUiThread(() -> {
            int height = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowInsets insets = getWindow().getDecorView().getRootWindowInsets();
                DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
                height = cutout == null ? 0 : cutout.getSafeInsetTop();
            }
            SDKSendMessage.SendMessage(SDKCallbackMethodName.OnNotchFitCallback, String.valueOf(height));
        });
    }

    // EditionConfig.json 里另一版本的包名
    private String editionPackage() {
        try {
            // optString gives "" when the key is absent, and any failure, such as a missing or
            // malformed config, also yields "".
            return new JSONObject(GameConfigUtil.GetEditionConfig(this)).optString("packageName");
        } catch (Exception e) {
            Log.e(TAG, "EditionConfig", e);
            return "";
        }
    }

    // 检查另一版本是否已安装
    public boolean CheckInstallApp() {
        try {
            getPackageManager().getPackageInfo(editionPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // 已安装则打开, 否则跳转商店地址
    public void OpenOrDownloadApp(String appinfo) {
        Intent launch = CheckInstallApp() ? getPackageManager().getLaunchIntentForPackage(editionPackage()) : null;
        startActivity(launch != null ? launch : new Intent(Intent.ACTION_VIEW, Uri.parse(appinfo)));
    }
}
