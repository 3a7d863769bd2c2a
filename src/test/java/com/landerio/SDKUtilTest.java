/*
 * Drives SDKUtil's static entry points against a UnityPlayerActivity and the stub ChannelSdk. It
 * checks what reaches Unity by reading the log lines SDKSendMessage writes under its own tag. The
 * activity is built afresh before each test, and the ChannelSdk's login state with it, so every
 * test starts uninitialised and logged out.
 */
package com.landerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SDKUtilTest {
    private UnityPlayerActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    /** The methods of the messages that Unity received, in order. */
    private static List<String> messages() {
        List<String> methods = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SDKSendMessage")) {
            // Takes the text between the prefix and ",jsonStr": "SendMessage:method
            // =OnLogoutSucced,jsonStr = {}" gives OnLogoutSucced.
            methods.add(item.msg.substring("SendMessage:method =".length(), item.msg.indexOf(",jsonStr")));
        }
        return methods;
    }

    @Test
    public void configsAreTheAssetTexts() {
        // Asset texts come back verbatim, trailing newline included; an absent asset gives null.
        assertEquals("{}\n", SDKUtil.GetGameConfig());
        assertEquals("{\"packageName\": \"com.landerio.cardgame\"}\n", SDKUtil.GetEditionConfig());
        assertNull(GameConfigUtil.getBytesFromAssets(activity, "Missing.json"));
    }

    @Test
    public void channelIds() {
        // These are the stub Extend's channel types 12 and 1, returned as text.
        assertEquals("12", SDKUtil.GetChannelId());
        assertEquals("1", SDKUtil.GetParentChannelId());
    }

    @Test
    public void initLoginSwitchLogout() {
        SDKUtil.InitSDK();
        SDKUtil.Login();
        SDKUtil.ShowUserCenter();
        SDKUtil.Logout();
        // A successful login sends OnLoginSucced then OnGetRealNameInfo; once logged in,
        // ShowUserCenter switches account.
        assertEquals(List.of("OnInitSDKSucced", "OnLoginSucced", "OnGetRealNameInfo", "OnSwitchAccountSucced",
                "OnLogoutSucced"), messages());
    }

    @Test
    public void loginBeforeInitAndSwitchWithoutAccountFail() {
        // Without InitSDK the login fails, so no account exists and the user center reports a
        // failed switch.
        SDKUtil.Login();
        SDKUtil.ShowUserCenter();
        assertEquals(List.of("OnLoginFailed", "OnSwitchAccountFailed"), messages());
    }

    @Test
    public void payIsPulledUpThenUnpaid() {
        SDKUtil.Pay("ord-1", "Gold", "p1", "6", "CNY", "r1", "Hero", "s1", "S1", "0", "sign", "", 10, "0", "", "", "", "");
        // The activity sends OnPay before the SDK runs; the stub then answers PAY_FAIL, which
        // gives OnPayFailed.
        assertEquals(List.of("OnPay", "OnPayFailed"), messages());
    }

    @Test
    public void userDataOfTypesOneToSixOnlyReachesTheSdk() {
        // Type 7 leaves no ChannelSdk log line, so it never reached setRoleData; type 1 does reach
        // it, with its camelCase keys.
        SDKUtil.SendUserData(7, "r1", "Hero", 10, "s1", "S1", 0, "100", "Guild", "0", "g1", "gr1", "Leader", "50", "", "0");
        assertTrue(ShadowLog.getLogsForTag("ChannelSdk").isEmpty());
        SDKUtil.SendUserData(1, "r1", "Hero", 10, "s1", "S1", 0, "100", "Guild", "0", "g1", "gr1", "Leader", "50", "", "0");
        assertTrue(ShadowLog.getLogsForTag("ChannelSdk").get(0).msg.contains("\"partyRoleName\":\"Leader\""));
    }

    @Test
    public void exitGameFinishes() {
        SDKUtil.ExitGame();
        assertEquals(List.of("OnExitGameSucced"), messages());
        // onExit calls finish after sending its message.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void privacyAgreeAndRefuse() {
        SDKUtil.ShowPrivacy();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The looper is drained after each click so that work posted by the button is done before
        // the next dialog opens.
        shadowOf(Looper.getMainLooper()).idle();
        SDKUtil.ShowPrivacy();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("OnShowPrivacySucced", "OnShowPrivacyFailed"), messages());
    }

    @Test
    public void notchFitWithoutCutout() {
        SDKUtil.NotchFit();
        // NotchFit's message is bare text: 0 here, because the Robolectric window has no cutout.
        assertEquals("SendMessage:method =NotchFitCallback,jsonStr = 0", ShadowLog.getLogsForTag("SDKSendMessage").get(0).msg);
    }

    @Test
    public void openOrDownloadApp() {
        // No edition package is installed, so the given store URI is opened instead.
        assertFalse(SDKUtil.CheckInstallApp());
        SDKUtil.OpenOrDownloadApp("market://details?id=com.landerio.cardgame");
        assertEquals("market://details?id=com.landerio.cardgame", shadowOf(activity).getNextStartedActivity().getDataString());

        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        PackageInfo edition = new PackageInfo();
        edition.packageName = "com.landerio.cardgame";
        // Installing the package is enough for CheckInstallApp, but getLaunchIntentForPackage also
        // needs a MAIN/LAUNCHER activity that resolves in it. Without the ResolveInfo it would
        // return null and the store URI would open again.
        packages.installPackage(edition);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.landerio.cardgame");
        ResolveInfo game = new ResolveInfo();
        game.activityInfo = new ActivityInfo();
        game.activityInfo.packageName = "com.landerio.cardgame";
        game.activityInfo.name = "com.landerio.cardgame.MainActivity";
        packages.addResolveInfoForIntent(launch, game);
        assertTrue(SDKUtil.CheckInstallApp());
        SDKUtil.OpenOrDownloadApp("market://details?id=com.landerio.cardgame");
        assertEquals("com.landerio.cardgame", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }
}
