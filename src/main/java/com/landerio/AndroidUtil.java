/*
 * Static helpers that read app and device facts through an activity stored by SetActivity, so any
 * method that touches mActivity throws NullPointerException until that call has run (GetAppName is
 * the exception, as its lookup sits inside a catch-all). GetOrCreateAppUuid builds a device
 * identifier once: it combines values from DeviceUtils, hashes them with MD5 to lowercase hex, and
 * caches the hash in SharedPreferences so later calls return the stored value. The other methods
 * wrap PackageManager, system services and file system statistics.
 */
package com.landerio;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import com.unity3d.player.UnityPlayerActivity;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AndroidUtil {
    /**
     * Shared by every activity-based helper here; null until SetActivity runs, and separate from
     * SDKUtil's field of the same name.
     */
    static UnityPlayerActivity mActivity;
    static String TAG = "AndroidUtil";

    // 获取安卓的系统 SDK_INT 数值
    public static int GetAndroidVersion(){
        return Build.VERSION.SDK_INT;
    }

    // 保存activity
    public static void SetActivity(UnityPlayerActivity activity){
        mActivity = activity;
    }

    // 获取客户端版本名
    public static String GetAppVersionName() {
        // Stays empty when the package lookup throws NameNotFoundException, so callers get ""
        // rather than an exception.
        String versionName = "";
        try {
            versionName = mActivity.getPackageManager().getPackageInfo(
                    mActivity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    // 获取客户端版本号
    public static String GetAppVersionCode() {
        // The integer version code becomes a decimal string, for example 4 gives "4"; "" is
        // returned if the lookup fails.
        String versionCode = "";
        try {
            versionCode = String.valueOf(mActivity.getPackageManager().getPackageInfo(
                    mActivity.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    // 获取包名
    public static String GetPackageName(){
        return mActivity.getPackageName();
    }

    // 获取App名称
    public static String GetAppName() {
        // Because the activity access is inside the try, a null activity also ends in the catch
        // and yields "Unknown".
        try {
            ApplicationInfo appInfo = mActivity.getPackageManager().getApplicationInfo(mActivity.getPackageName(), 0);
            return mActivity.getPackageManager().getApplicationLabel(appInfo).toString();
        } catch (Exception e) {
            return "Unknown";
        }
    }

    // 获取WifiManager对象
    public static WifiManager GetWifiManager() {
        return (WifiManager) mActivity.getSystemService(Context.WIFI_SERVICE);

    }

    // 获取ContentResolver
    public static ContentResolver GetContentResolver() {
        return mActivity.getContentResolver();
    }

    /**
     * Rejects null, empty and two fixed literal values; only an id that passes is mixed into the
     * generated uuid.
     */
    private static boolean isValidAndroidId(String androidId) {
        return !(androidId == null
                || androidId.isEmpty()
                || "9774d56d682e549c".equals(androidId)
                || "0000000000000000".equals(androidId));
    }

    public static String MD5(String secret) {
        byte[] bytes;
        MessageDigest digest;
        try {
            digest     = MessageDigest.getInstance("MD5");
            // The text is encoded as UTF-8 before hashing; a null secret throws
            // NullPointerException here, which neither catch handles.
            bytes      = digest.digest(secret.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }

        // MD5 yields 16 bytes, and each becomes two hex digits, so the result is always 32
        // characters.
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking maps a signed byte to 0..255, for example -1 becomes 255 and prints as "ff".
            int value = b & 0xff;
            // Pads single-digit values so each byte keeps two characters, for example 10 becomes
            // "0a" instead of "a".
            if (value < 0x10) {
                hex.append("0");
            }
            hex.append(Integer.toHexString(value));
        }
        return hex.toString();
    }
    // 生产或获取App uuid
    public static String GetOrCreateAppUuid() {
        SharedPreferences prefs = mActivity.getSharedPreferences("XS_DEVICE_ID", Context.MODE_PRIVATE);
        String uuid;
        String uuid_cache_key = "XS_UUID";
        // A stored value wins, so DeviceUtils is only consulted when the preference file has no
        // entry under this key.
        if ((uuid = prefs.getString(uuid_cache_key, null)) == null) {
            String androidId = DeviceUtils.getAndroidId();
            String deviceId = DeviceUtils.getUUIDDevice();
            if (isValidAndroidId(androidId)) {
                // With a valid Android id the hash covers both values concatenated; otherwise only
                // the device uuid is hashed.
                deviceId = androidId + deviceId;
            }
            uuid = MD5(deviceId);
            // 保存下来
            prefs.edit().putString(uuid_cache_key, uuid).apply();
        }
        return uuid;
    }

    public static long GetAvailableStorage(){
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSizeLong();
        long availableBlocks = stat.getAvailableBlocksLong();
        // Converts bytes to whole MiB with truncating division, for example 1000000 blocks of 4096
        // bytes give 4096000000 / 1048576 = 3906.
        long availableSize = availableBlocks * blockSize / (1024 * 1024);
        Log.d("TAG", "availableSize = " + availableSize);
        return availableSize;
    }

    // 获取渠道名
    public static String GetChannelName(){
        // A fixed literal; no manifest or build value is read.
        return "chengyu1";
    }
}
