/*
 * Stand-in for the Unity engine's UnityPlayer, which is not served anywhere: a plain view for the
 * activity to show, and UnitySendMessage printing each message that Unity would receive.
 */
package com.unity3d.player;

import android.content.Context;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public UnityPlayer(Context context) {
        super(context);
    }

    /**
     * This stub only prints the message; Unity's UnitySendMessage calls the named method on the
     * named GameObject.
     */
    public static void UnitySendMessage(String gameObject, String method, String arg) {
        System.out.println("UnitySendMessage " + gameObject + "." + method + " " + arg);
    }
}
