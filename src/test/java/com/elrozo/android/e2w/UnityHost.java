package com.elrozo.android.e2w;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Plays Android's and Unity's parts for the tests and the example. */
class UnityHost {
	/** Starts the launcher activity that the manifest declares, as Android does. */
	static ActivityController<E2WUnityActivity> launch() {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.elrozo.android.e2w");
		assertEquals(E2WUnityActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(E2WUnityActivity.class, intent).setup();
	}

	/** Waits, at most ten seconds, until the background load has published the IAP list. */
	static void awaitConfiguration(E2WUnityActivity activity) throws InterruptedException {
		for (int i = 0; i < 200 && activity.GetIAPs() == null; i++) {
			Thread.sleep(50);
		}
		assertTrue("configuration parsed", activity.GetIAPs() != null);
	}

	/** What Unity received, as "<method>(<message>)". */
	static List<String> messages() {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			messages.add(item.msg.substring("~E2WUnityController.".length()));
		}
		return messages;
	}
}
