/*
 * Checks AndroidUtil's app facts, MD5, storage and SDKUtil.GetDeviceID under Robolectric. Each
 * test first builds UnityPlayerActivity, whose onCreate registers the activity with AndroidUtil
 * and SDKUtil.
 */
package com.landerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Environment;
import android.provider.Settings;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class AndroidUtilTest {
    @Before
    public void start() {
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
    }

    @Test
    public void appFactsComeFromTheManifest() {
        assertEquals(35, AndroidUtil.GetAndroidVersion());
        assertEquals("1.0.3", AndroidUtil.GetAppVersionName());
        assertEquals("4", AndroidUtil.GetAppVersionCode());
        assertEquals("com.landerio.qkyz", AndroidUtil.GetPackageName());
        assertEquals("Card Game", AndroidUtil.GetAppName());
        assertNotNull(AndroidUtil.GetWifiManager());
    }

    @Test
    public void md5KeepsLeadingZeros() {
        // Bytes below 0x10, such as the 00 and 04 in 8f00b204, must keep their leading zero for
        // the result to reach 32 digits.
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", AndroidUtil.MD5(""));
    }

    @Test
    public void availableStorageIsInWholeMiB() {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 2000, 1000, 1000);
        // With Robolectric's 4096-byte blocks, 1000 available blocks are 4,096,000 bytes, about
        // 3.9 MiB, which rounds down to 3.
        assertEquals(3, AndroidUtil.GetAvailableStorage());
    }

    @Test
    public void deviceIdHashesAValidAndroidIdAndIsStored() {
        Settings.Secure.putString(AndroidUtil.GetContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        String id = SDKUtil.GetDeviceID();
        assertEquals(AndroidUtil.MD5("a1b2c3d4e5f60718" + DeviceUtils.getUUIDDevice()), id);
        // The first ID is stored, so changing ANDROID_ID afterwards still yields the same value.
        Settings.Secure.putString(AndroidUtil.GetContentResolver(), Settings.Secure.ANDROID_ID, "0f0e0d0c0b0a0908");
        assertEquals(id, SDKUtil.GetDeviceID());
    }

    @Test
    public void deviceIdLeavesOutAFixedAndroidId() {
        Settings.Secure.putString(AndroidUtil.GetContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        // This ANDROID_ID value is left out, so only the build UUID is hashed.
        assertEquals(AndroidUtil.MD5(DeviceUtils.getUUIDDevice()), SDKUtil.GetDeviceID());
    }

    @Test
    public void deviceIdWithoutAndroidId() {
        // With no ANDROID_ID set, likewise only the build UUID is hashed.
        assertEquals(AndroidUtil.MD5(DeviceUtils.getUUIDDevice()), SDKUtil.GetDeviceID());
    }
}
