package com.elrozo.android.e2w;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: launches E2WUnityActivity as Android would, then calls it as the game's Unity scripts
 * would, and prints the log with each message that reaches Unity (tag "Unity").
 * Run with: mvn -B test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
	@Test
	public void play() throws Exception {
		ShadowLog.stream = System.out;
		E2WUnityActivity launched = UnityHost.launch().get();
		UnityHost.awaitConfiguration(launched);

		E2WUnityActivity game = (E2WUnityActivity) E2WUnityActivity.getInstance();
		game.GetRemoteConfiguration();
		game.PurchaseProduct(new JSONObject(game.GetIAPs()[0]).keys().next());
		game.ShowVideoAd();
		game.DoAndroidCloudSave("level=3;gold=120".getBytes("UTF-8"));
		game.DoAndroidCloudLoad();
		System.out.println("ByteDataFromAndroid: " + new String(game.ByteDataFromAndroid(), "UTF-8"));
	}
}
