/*
 * Stand-in for the SDK's Wrapper (its sign-in, billing, redeem and licence services are not
 * rebuilt here). Sign-in lets a guest in at once; billing answers unpaid (only tests set paid);
 * no redeem code can be checked; the licence check always refuses.
 */
package com.east2west.east2westsdk;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

public class Wrapper {
	private static final Wrapper instance = new Wrapper();

	/** Off: billing answers unpaid. Only tests turn it on. */
	public static boolean paid;

	public Callback.CallbackListener listener;
	private Activity activity;
	private final ConfigProducts products = new ConfigProducts();
	private Const.GameItem lastOrder;

	public static Wrapper getInstance() {
		return instance;
	}

	public void Initialise(Activity activity, Callback.CallbackListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	public void Login() {
		listener.onLoginSuccessCallBack(new Const.GameUser("guest"));
	}

	public void purchase(ConfigProducts.Item item) {
		lastOrder = new Const.GameItem(item.sProductIndex);
		if (paid) {
			listener.onPurchaseSuccessCallBack(lastOrder);
		} else {
			listener.onPurchaseFailedCallBack(lastOrder);
		}
	}

	public void supplementPurchase() {
		if (lastOrder == null) {
			return;
		}
		if (paid) {
			listener.onSupplementPurchaseSuccessCallBack(lastOrder);
		} else {
			listener.onSupplementPurchaseFailedCallBack(lastOrder, "unpaid", "the order is not paid");
		}
	}

	public void redeem() {
		listener.onExchangeFailedCallBack("", "");
	}

	public void CheckLience() {
		listener.onLicenseFailed();
	}

	public void exitGame() {
		activity.finish();
	}

	public void Message(String text) {
		Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
	}

	public ConfigProducts getProduct() {
		return products;
	}

	public void onPause() {
	}

	public void onStart() {
	}

	public void onStop() {
	}

	public void onRestart() {
	}

	public void onResume() {
	}

	public void onDestroy() {
	}

	public void onNewIntent(Intent intent) {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	}
}
