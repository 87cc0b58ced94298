/*
 * Stand-in for Unity's UnityPlayer (the Unity engine is not rebuilt here). UnitySendMessage logs
 * each message under the tag "Unity" as <gameObject>.<method>(<message>), so that a run and a test
 * can read what the game's scripts would receive.
 */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
	public static Activity currentActivity;

	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("Unity", gameObject + "." + method + "(" + message + ")");
	}
}
