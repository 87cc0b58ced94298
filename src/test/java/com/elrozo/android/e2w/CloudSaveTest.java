/*
 * Checks that cloud saves and loads made through the activity reach Unity as messages, and that
 * ByteDataFromAndroid exposes the loaded bytes or null.
 */
package com.elrozo.android.e2w;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.east2west.east2westsdkex.CloudSave;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CloudSaveTest {
	private E2WUnityActivity activity;

	@Before
	public void launch() {
		// CloudSave keeps saves in a static map that outlives each test, so a save left by an
		// earlier test could make a later load succeed.
		CloudSave.saves.clear();
		activity = UnityHost.launch().get();
		// Drops the messages logged during launch, so messages() holds only this test's calls.
		ShadowLog.reset();
	}

	@Test
	public void loadGivesTheLastSave() {
		activity.DoAndroidCloudSave(new byte[] { 1, 2 });
		activity.DoAndroidCloudSave(new byte[] { 3, 4, 5 });
		activity.DoAndroidCloudLoad();

		assertEquals(Arrays.asList("OnSaveSuccessful(onSaveSuccessful)", "OnSaveSuccessful(onSaveSuccessful)",
				"OnLoadSuccessful(loadSuccessful)"), UnityHost.messages());
		assertArrayEquals(new byte[] { 3, 4, 5 }, activity.ByteDataFromAndroid());
	}

	@Test
	public void loadBeforeAnySaveFails() {
		activity.DoAndroidCloudLoad();

		// Without any save, the failure message carries the NO_SAVE code.
		assertEquals(Arrays.asList("OnLoadFailed(" + CloudSave.NO_SAVE + ")"), UnityHost.messages());
		assertNull(activity.ByteDataFromAndroid());
	}
}
