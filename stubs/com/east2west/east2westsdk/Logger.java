/*
 * Replacement for the SDK's Logger (the SDK can't be had): writes to android.util.Log under one tag.
 */
package com.east2west.east2westsdk;

import android.util.Log;

public class Logger {
	private static final String TAG = "east2westsdk";

	public static void LOGD(String msg) {
		Log.d(TAG, msg);
	}

	public static void LOGI(String msg, boolean show) {
		Log.i(TAG, msg);
	}

	public static void LOGE(String msg, boolean show) {
		Log.e(TAG, msg);
	}
}
