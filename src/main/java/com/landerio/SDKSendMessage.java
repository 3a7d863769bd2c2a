/*
 * Delivers an SDK event to Unity by calling UnityPlayer.UnitySendMessage on the object named
 * "SDKListener", logging the method name and JSON payload first.
 */
package com.landerio;

import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class SDKSendMessage {
    private static String node = "SDKListener";
    static String TAG="SDKSendMessage";
    public static void SendMessage(String method, String jsonStr){
        Log.d(TAG,"SendMessage:method =" + method + ",jsonStr = " + jsonStr);
        UnityPlayer.UnitySendMessage(node, method, jsonStr);
    }

}
