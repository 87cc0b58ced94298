/*
 * Drives the activity's calls and fires the SDK listener's callbacks by hand, checking each
 * message that reaches Unity. sdk() returns the listener the activity registered with Wrapper's
 * singleton, so callbacks can be fired as the SDK would.
 */
package com.elrozo.android.e2w;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.east2west.east2westsdk.Callback;
import com.east2west.east2westsdk.Const;
import com.east2west.east2westsdk.Wrapper;
import com.east2west.east2westsdk.WrapperAd;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class E2WUnityActivityTest {
	@After
	public void unpaid() {
		// Wrapper.paid is static, so a paid state set by one test would otherwise leak into the
		// next.
		Wrapper.paid = false;
	}

	private static Callback.CallbackListener sdk() {
		// Wrapper.Initialise sets this listener, so call sdk() only after an activity has been
		// launched.
		return Wrapper.getInstance().listener;
	}

	@Test
	public void startKeepsTheInstanceAndLogsInAndSurvivesTheLifecycle() {
		ActivityController<E2WUnityActivity> controller = UnityHost.launch();

		assertSame(controller.get(), E2WUnityActivity.getInstance());
		assertEquals(Arrays.asList("OnLoginSuccess(guest)"), UnityHost.messages());
		// The test passes only if every lifecycle step returns without throwing.
		controller.pause().stop().restart().start().resume().pause().stop().destroy();
	}

	@Test
	public void loginFailureAndCancelReachUnity() {
		UnityHost.launch();
		ShadowLog.reset();

		sdk().onLoginFailedCallBack();
		sdk().onLoginCancelCallBack();

		assertEquals(Arrays.asList("OnLoginFailed()", "OnLoginCancel()"), UnityHost.messages());
	}

	@Test
	public void purchaseOfAConfiguredItemIsAnsweredWithItsIndex() throws Exception {
		E2WUnityActivity activity = UnityHost.launch().get();
		// This activity was built but not created and has no configuration yet. The test only
		// needs this call to return without throwing.
		Robolectric.buildActivity(E2WUnityActivity.class).get().PurchaseProduct("gold_2"); // no configuration yet
		UnityHost.awaitConfiguration(activity);
		ShadowLog.reset();

		// Unpaid, Wrapper answers failure: "OnPurchaseFailed(gold_2)". Paid, it answers success.
		// An empty id is expected to give "OnPurchaseFailed()" with an empty message.
		activity.PurchaseProduct("gold_2");
		Wrapper.paid = true;
		activity.PurchaseProduct("gold_2");
		activity.PurchaseProduct("");
		sdk().onPurchaseCancelCallBack(new Const.GameItem("gold_1"));

		assertEquals(Arrays.asList("OnPurchaseFailed(gold_2)", "OnPurchaseSuccess(gold_2)", "OnPurchaseFailed()",
				"OnPurchaseCancel(gold_1)"), UnityHost.messages());
	}

	@Test
	public void supplementPurchaseOfAPaidOrderIsReportedAsAnExchange() throws Exception {
		E2WUnityActivity activity = UnityHost.launch().get();
		UnityHost.awaitConfiguration(activity);
		Wrapper.paid = true;
		// This paid purchase sets Wrapper's last order. Without it, supplementPurchase returns
		// with no callback at all.
		activity.PurchaseProduct("unlock_all");
		ShadowLog.reset();

		activity.DoSupplementPurchase();

		assertEquals(Arrays.asList("OnExchangeSuccess(unlock_all)"), UnityHost.messages());
	}

	@Test
	public void redeemResultsReachUnity() {
		E2WUnityActivity activity = UnityHost.launch().get();
		ShadowLog.reset();

		// Wrapper.redeem always reports failure with an empty index, which gives
		// "OnExchangeFailed()". The success below is fired by hand through the two-argument
		// overload.
		activity.Exchange();
		sdk().onExchangeSuccessCallBack("gold_1", "com.elrozo.android.e2w.gold_1");

		assertEquals(Arrays.asList("OnExchangeFailed()", "OnExchangeSuccess(gold_1)"), UnityHost.messages());
	}

	@Test
	public void videoIsShownOnlyWhenAdsAreEnabled() throws Exception {
		// A built but uncreated activity reports no video ad. ShowVideoAd then sends nothing.
		E2WUnityActivity notCreated = Robolectric.buildActivity(E2WUnityActivity.class).get();
		assertFalse(notCreated.IsVideoAdAvailable());
		notCreated.ShowVideoAd();
		assertEquals(Collections.emptyList(), UnityHost.messages());

		E2WUnityActivity activity = UnityHost.launch().get();
		UnityHost.awaitConfiguration(activity);
		ShadowLog.reset();
		activity.ShowVideoAd();
		// WrapperAd.ShowVideoAd reports completion at once. The failure, code 3 here, is fired
		// through the callback the activity registered.
		WrapperAd.getInstance().callback.onVideoFailed(3);

		assertEquals(Arrays.asList("OnVideoCompleted(sucess)", "OnVideoFailed(fail)"), UnityHost.messages());
	}

	@Test
	public void licenceResultsReachUnityAndTheIapBuildAsksNone() {
		E2WUnityActivity activity = UnityHost.launch().get();
		ShadowLog.reset();

		// VerifyPaidDownloads is expected to add no message. Both expected messages come from the
		// callbacks fired by hand.
		activity.VerifyPaidDownloads();
		sdk().onLicenseSuccess();
		sdk().onLicenseFailed();

		assertEquals(Arrays.asList("OnCheckLicenseSuccess(onLicenseSuccess CallBack)",
				"OnCheckLicenseFailed(onLicenseFailed CallBack)"), UnityHost.messages());
	}

	@Test
	public void moreGameShowsAMessageFunctionIsRelayedAndExitFinishes() {
		E2WUnityActivity activity = UnityHost.launch().get();
		ShadowLog.reset();

		activity.MoreGame();
		activity.onFunctionCallBack("share");
		activity.ExitGame();

		// isFinishing is true once finish has been called on the activity.
		assertEquals("MoreGame!", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("OnFunction(share)"), UnityHost.messages());
		assertTrue(activity.isFinishing());
	}
}
