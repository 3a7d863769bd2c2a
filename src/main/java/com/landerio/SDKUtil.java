/*
 * Static entry points for the game: most methods log their call and forward it to the stored
 * UnityPlayerActivity, which carries out privacy, init, login, payment, user-data and app-store
 * work. SetActivity must run before any forwarding method, or the call throws
 * NullPointerException. Config reads go to GameConfigUtil, the device id comes from AndroidUtil,
 * and channel ids come from the Extend singleton.
 */
package com.landerio;

import android.util.Log;

import com.cyuc.Extend;
import com.unity3d.player.UnityPlayerActivity;

public class SDKUtil {
    /**
     * Independent of AndroidUtil's activity field; GetDeviceID works only once
     * AndroidUtil.SetActivity has also been called.
     */
    static UnityPlayerActivity mActivity;
    static String TAG="SDKUtil";
    public static void SetActivity(UnityPlayerActivity activity){
        mActivity = activity;
    }


    // 展示隐私协议
    public static void ShowPrivacy() {
        Log.d(TAG, "ShowPrivacy()");
        mActivity.ShowPrivacy();
    }

    public static void ShowUserAgreement() {
        Log.d(TAG, "ShowUserAgreement()");
    }


    // 初始化
    public static void InitSDK() {
        Log.d(TAG, "InitSDK()");
        mActivity.InitSDK();
    }

    public static void SetDebugModel(Boolean debug) {
        Log.d(TAG, "SetDebugModel:" + debug);
    }

    //展示登录页面
    public static void Login() {
        Log.d(TAG, "Login");
        mActivity.Login();
    }

    //注销
    public static void Logout() {
        Log.d(TAG, "Logout");
        mActivity.LoginOut();
    }

    //请求支付接口
    public static void Pay(String orderID, String productName, String productID, String amount, String currency, String roleID, String roleName, String server, String server_name, String vip, String sign, String extras, int user_level, String user_vip, String imei, String userPhone, String oldDeviceCode, String deviceCode) {
        // Only a few fields are logged, while all eighteen arguments are passed to the activity
        // unchanged and in the same order.
        Log.d(TAG, "Pay:" + productID+ "," + currency + "," + amount + "," + productName + user_level + "," + sign);
        mActivity.Pay(orderID, productName, productID, amount, currency, roleID, roleName, server, server_name, vip, sign, extras, user_level,user_vip,imei,userPhone,oldDeviceCode,deviceCode);
    }

    //展示用户中心
    public static void ShowUserCenter() {
        Log.d(TAG, "ShowUserCenter");
        mActivity.ShowUserCenter();
    }

    public static void ShowBindAccount() {
    }

    //上传用户数据
    public static void SendUserData(int dataType, String roleID, String roleName, int roleLevel, String serverID, String serverName, int vipLevel, String moneyNum, String partyName, String roleCTime, String partyID, String partyRoleID, String partyRoleName, String gameRoleBalance
            , String friendlist, String vip_set_time) {
        // Only types 1 through 6 are forwarded; any other value, for example 0 or 7, is silently
        // ignored.
        if (dataType == 1 || dataType == 2 || dataType == 3 || dataType == 4 || dataType == 5 || dataType == 6) {
            // Builds log text only; nothing here affects what is forwarded.
            String str = String.format("dataType=%d, roleId = %s, roleName =%s, roleLevel = %d, serverId = %s, serverName = %s, vipLevel = %d, power = %s, sex = %s,remainGold = %s, partyId = %s, partyName = %s, partyRoleId = %s, partyRoleName = %s,createTime =%s, friendList = %s", dataType, roleID, roleName, roleLevel, serverID, serverName, vipLevel
                    , moneyNum, partyName, roleCTime, partyID, partyRoleID, partyID, gameRoleBalance, friendlist, vip_set_time);
            Log.d(TAG, "SendUserData:"+str);
            // gameRoleBalance is passed ahead of partyRoleName, the reverse of this method's
            // parameter order, so the activity's signature must follow that order.
            mActivity.SendUserData(dataType, roleID, roleName, roleLevel, serverID, serverName, vipLevel, moneyNum, partyName, roleCTime, partyID, partyRoleID, gameRoleBalance, partyRoleName, friendlist, vip_set_time);
        }
    }

    public static void ShowInterstitialAd() {
    }

    public static void RoleUpgrade(int level, String createTime) {

    }

    public static void ShowRewardedVideo() {
    }

    public static void CPEvent(String event) {
    }

    //获取openid
    public static String GetOpenId() {
        // Always returns an empty string; no SDK lookup is made.
        String openid = "";
        Log.d(TAG, "GetOpenId:" + openid);
        return openid;
    }

    //获取extData字段
    public static String GetExtData() {
      return "";
    }

    public static void ShowFaceBookShareBitMap(){
        Log.d(TAG,"ShowFaceBookShareBitMap");
    }

    public static void NotchFit(){
        Log.d(TAG, "NotchFit");
        mActivity.NotchFit();
    }

    public static void ShowFaceBookShareUri(String shareUri){

    }

    public static void ExitGame(){
        Log.d(TAG, "ExitGame");
        mActivity.ExitGame();
    }

    public static void ShowShareInvite(String shareInfo){

    }

    // 获取游戏配置
    public static String GetGameConfig(){
        // jsonStr is null when the asset can't be read, as GameConfigUtil reports failures that
        // way.
        String jsonStr = GameConfigUtil.GetGameConfig(mActivity);
        Log.d(TAG,jsonStr);
        return jsonStr;
    }

    // 获取版本配置
    public static String GetEditionConfig(){
        String jsonStr = GameConfigUtil.GetEditionConfig(mActivity);
        Log.d(TAG,jsonStr);
        return jsonStr;
    }

    // 获取channelId
    public static String GetChannelId(){
        // The integer channel type from Extend is returned as a decimal string, for example 3
        // gives "3".
        int channelType = Extend.getInstance().getChannelType();
        Log.d(TAG, "GetChannelId:" + channelType);
        return String.valueOf(channelType);
    }

    // 获取parentChannelId
    public static String GetParentChannelId(){
        int channelType = Extend.getInstance().getParentChannelType();
        Log.d(TAG, "GetChannelId:" + channelType);
        return String.valueOf(channelType);
    }

    // 跳转app商店
    public static void OpenOrDownloadApp(String appinfo){
        Log.d(TAG, "OpenOrDownloadApp:" + appinfo);
        mActivity.OpenOrDownloadApp(appinfo);
    }

    // 检查是否安装app
    public static boolean CheckInstallApp() {
        boolean installed = mActivity.CheckInstallApp();
        Log.d(TAG, "CheckInstallApp:" + installed);
        return installed;
    }

    public static String GetDeviceID() {
        // Returns the MD5-based id cached by AndroidUtil, so repeated calls yield the same value
        // while that preference is kept.
        String uuid = AndroidUtil.GetOrCreateAppUuid();
        Log.d(TAG,"uuid = " + uuid);
        return uuid;
    }
}
