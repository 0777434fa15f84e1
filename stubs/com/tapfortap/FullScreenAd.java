/*
 * Stand-in for what the Tap for Tap interstitial and app wall share: one ad kept ready at a time.
 */
package com.tapfortap;

import android.util.Log;

abstract class FullScreenAd {
	private volatile boolean ready;

	abstract void onReceive();

	abstract void onShow();

	public void load() {
		Log.i(TapForTap.TAG, getClass().getSimpleName() + ".load()");
		ready = true;
		onReceive();
	}

	public boolean isReadyToShow() {
		return ready;
	}

	public void showAndLoad() {
		Log.i(TapForTap.TAG, getClass().getSimpleName() + ".showAndLoad()");
		ready = false;
		onShow();
		load();
	}
}
