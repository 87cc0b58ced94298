/*
 * Stand-in for the SDK's rewarded video (the ad service is not rebuilt here): it plays nothing and
 * reports the video as watched.
 */
package com.east2west.east2westsdk;

import android.app.Activity;

public class WrapperAd {
	private static final WrapperAd instance = new WrapperAd();

	public Callback.VideoAdCallback callback;

	public static WrapperAd getInstance() {
		return instance;
	}

	public void Initialise(Activity activity, Callback.VideoAdCallback callback) {
		this.callback = callback;
	}

	public void ShowVideoAd() {
		callback.onVideoCompleted();
	}
}
