/*
 * Stand-in for the Tap for Tap interstitial: it reports its ad as shown and loads the next.
 */
package com.tapfortap;

import android.content.Context;

public class Interstitial extends FullScreenAd {
	public interface InterstitialListener {
		void interstitialOnReceive(Interstitial interstitial);
		void interstitialOnFail(Interstitial interstitial, String error, Throwable e);
		void interstitialOnShow(Interstitial interstitial);
		void interstitialOnTap(Interstitial interstitial);
		void interstitialOnDismiss(Interstitial interstitial);
	}

	private final InterstitialListener listener;

	private Interstitial(InterstitialListener listener) {
		this.listener = listener;
	}

	public static Interstitial create(Context context, InterstitialListener listener) {
		return new Interstitial(listener);
	}

	void onReceive() {
		listener.interstitialOnReceive(this);
	}

	void onShow() {
		listener.interstitialOnShow(this);
	}
}
