package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for the Unity player (the host engine, not rebuilt here). UnitySendMessage would call
 * the method on the game object; here it logs what the game would receive under the tag "Unity".
 */
public class UnityPlayer {
    private static final String TAG = "Unity";

    public static void UnitySendMessage(String obj, String method, String msg) {
        Log.i(TAG, obj + "." + method + "(" + msg + ")");
    }
}
