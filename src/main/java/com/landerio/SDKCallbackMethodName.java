/*
 * Names of the game-side methods that receive SDK results such as init, login, logout, account
 * switch, payment, privacy consent, notch fitting and real-name info. Each value equals its field
 * name except OnNotchFitCallback, so a receiving method must be named after the value, not the
 * field.
 */
package com.landerio;

public class SDKCallbackMethodName {
    public final static String OnInitSDKSucced = "OnInitSDKSucced"; // 初始化成功
    public final static String OnInitSDKFailed = "OnInitSDKFailed"; // 初始化失败
    public final static String OnLoginSucced = "OnLoginSucced"; // 登录成功
    public final static String OnLoginFailed = "OnLoginFailed"; // 登录失败
    public final static String OnLogoutSucced = "OnLogoutSucced"; // 退出成功
    public final static String OnSwitchAccountSucced = "OnSwitchAccountSucced"; // 切换账号成功
    public final static String OnSwitchAccountFailed = "OnSwitchAccountFailed"; // 切换账号失败
    public final static String OnExitGameSucced = "OnExitGameSucced"; // 退出游戏成功
    public final static String OnPay = "OnPay"; // 支付回调(拉起支付)
    public final static String OnPaySucced = "OnPaySucced"; // 支付成功
    public final static String OnPayFailed = "OnPayFailed"; // 支付失败
    public final static String OnPayCancel = "OnPayCancel"; // 取消支付
    public final static String OnShowPrivacySucced = "OnShowPrivacySucced"; // 用户确认协议
    public final static String OnShowPrivacyFailed = "OnShowPrivacyFailed"; // 用户取消协议
    /**
     * The value has no "On" prefix, unlike the field name.
     */
    public final static String OnNotchFitCallback = "NotchFitCallback"; // 刘海屏回调

    public final static String OnGetRealNameInfo = "OnGetRealNameInfo"; // 获取到实名认证信息


}
