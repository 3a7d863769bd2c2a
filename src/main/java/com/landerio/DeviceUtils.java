/*
 * Gives two device identifiers: the system ANDROID_ID read through AndroidUtil's content resolver,
 * and a UUID derived from build fields.
 */
package com.landerio;

import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

public class DeviceUtils {
    // 获取 ANDROID_ID
    public static String getAndroidId() {
        return Settings.Secure.getString(AndroidUtil.GetContentResolver(), Settings.Secure.ANDROID_ID);
    }

    // 由设备的 Build 信息生成 UUID, 同一设备每次相同, 不需要权限
    public static String getUUIDDevice() {
        String build = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE + Build.MANUFACTURER
                + Build.MODEL + Build.PRODUCT + Build.FINGERPRINT;
        // A name-based (MD5) UUID, so identical build strings always give the same value.
        return UUID.nameUUIDFromBytes(build.getBytes()).toString();
    }
}
