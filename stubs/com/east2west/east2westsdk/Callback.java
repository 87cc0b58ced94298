/*
 * Stand-in for the SDK's callback interfaces (the SDK can't be had): each holds exactly the
 * methods that E2WUnityActivity's listeners implement.
 */
package com.east2west.east2westsdk;

import java.util.ArrayList;

public class Callback {
	public interface CallbackListener {
		void onSupplementPurchaseSuccessCallBack(Const.GameItem item);

		void onSupplementPurchaseFailedCallBack(Const.GameItem item, String code, String message);

		void onExchangeSuccessCallBack(String index, String productId);

		void onExchangeSuccessCallBack(String index);

		void onExchangeFailedCallBack(String index, String productId);

		void onExchangeCancelCallBack();

		void onGameItemState(ArrayList<Const.GameItem> itemsList);

		void onGameItemPackage(ArrayList<Const.PackageGameItem> itemsList);

		void onPurchaseSuccessCallBack(Const.GameItem item);

		void onPurchaseFailedCallBack(Const.GameItem item);

		void onPurchaseCancelCallBack(Const.GameItem item);

		void onLicenseSuccess();

		void onLicenseFailed();

		void onLoginSuccessCallBack(Const.GameUser gameUser);

		void onLoginFailedCallBack();

		void onLoginCancelCallBack();

		void onLoginSuccessCallBack(String extension);

		void onChannelAccountLogoutCallBack();

		void onChannelAccountSwitchedCallBack(String extension);

		void onLoginInvalidCallBack();

		void onIsShowAds(boolean isShowAds);
	}

	public interface VideoAdCallback {
		void onVideoCompleted();

		void onVideoFailed(int code);
	}

	public interface CloudSaveCallback {
		void onSaveSuccessful();

		void onSaveFailed(int code);

		void onLoadSuccessful(String result);

		// The SDK hands the loaded save to this overload.
		void onLoadSuccessful(byte[] result);

		void onLoadFailed(int code);

		void onLoginCallback(int code, String message);
	}
}
