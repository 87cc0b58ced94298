/*
 * Stand-in for the SDK's cloud save service (its server is not rebuilt here). It signs in the uid
 * it is given and keeps each save in memory under that uid and the slot name.
 */
package com.east2west.east2westsdkex;

import com.east2west.east2westsdk.Callback;

import java.util.HashMap;
import java.util.Map;

public class CloudSave {
	public static final int NOT_SIGNED_IN = 1;
	public static final int NO_SAVE = 2;

	private static String uid;
	public static final Map<String, byte[]> saves = new HashMap<String, byte[]>();

	public static void LoginThird(String uid, String game, String token, String channel, String sign,
			Callback.CloudSaveCallback callback) {
		CloudSave.uid = uid;
		callback.onLoginCallback(0, "signed in " + uid);
	}

	public static void Save(String name, String version, byte[] data, Callback.CloudSaveCallback callback) {
		if (uid == null) {
			callback.onSaveFailed(NOT_SIGNED_IN);
			return;
		}
		saves.put(uid + "/" + name, data.clone());
		callback.onSaveSuccessful();
	}

	public static void Load(String name, Callback.CloudSaveCallback callback) {
		if (uid == null) {
			callback.onLoadFailed(NOT_SIGNED_IN);
			return;
		}
		byte[] data = saves.get(uid + "/" + name);
		if (data == null) {
			callback.onLoadFailed(NO_SAVE);
			return;
		}
		callback.onLoadSuccessful(data.clone());
	}
}
