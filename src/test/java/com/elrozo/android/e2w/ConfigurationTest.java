/*
 * Checks the configuration the activity loads in the background. Each test waits until GetIAPs is
 * no longer null, then reads IAP entries, the rating URL, single values and offers found by
 * identifier fragment.
 */
package com.elrozo.android.e2w;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigurationTest {
	private E2WUnityActivity activity;

	@Before
	public void launch() throws Exception {
		activity = UnityHost.launch().get();
		// The load runs off the test's thread. awaitConfiguration polls up to 200 times, 50 ms
		// apart, so GetIAPs is not still null here.
		UnityHost.awaitConfiguration(activity);
	}

	@Test
	public void loadsTheBundledConfigurationWhenTheServerCannotBeReached() throws Exception {
		activity.GetRemoteConfiguration();

		assertTrue(UnityHost.messages().contains("OnRemoteConfiguration(success)"));
		assertEquals(3, activity.GetIAPs().length);
		assertEquals("600 Gold", new JSONObject(activity.GetIAPs()[0]).getJSONObject("gold_1").getString("des"));
		assertEquals("market://details?id=com.elrozo.android.e2w", activity.GetRatingURL());
		assertTrue(activity.IsRatingAvailable());
	}

	@Test
	public void answersQueriesFromTheConfiguration() {
		assertEquals("true", activity.GetRemoteValue("ads_enabled"));
		// An unknown key gives an empty string, not null.
		assertEquals("", activity.GetRemoteValue("no_such_key"));
		assertTrue(activity.IsVideoAdAvailable());
	}

	@Test
	public void findsOffersByIdentifierFragmentInTheArraysOrder() throws Exception {
		// The fragment may sit anywhere in the identifier ("special_starter_pack" ends with
		// "pack"), and results keep the order of the configuration's array.
		assertArrayEquals(new String[] { "credit_pack_small", "hero_pack_sniper", "special_starter_pack" },
				identifiers(activity.GetRemoteValuesWithPrefix("pack")));
		assertArrayEquals(new String[] { "hero_medic" }, identifiers(activity.GetRemoteValuesWithPrefix("medic")));
		// No match gives an empty array, not null.
		assertEquals(0, activity.GetRemoteValuesWithPrefix("nothing").length);
	}

	/**
	 * Maps each offer's JSON text to its "identifier" so arrays can be compared. org.json's
	 * getString throws if an offer has no such key.
	 */
	private static String[] identifiers(String[] offers) throws Exception {
		String[] ids = new String[offers.length];
		for (int i = 0; i < offers.length; i++) {
			ids[i] = new JSONObject(offers[i]).getString("identifier");
		}
		return ids;
	}
}
