/*
 * Stand-in for the Tap for Tap banner: a grey view that receives one ad on the main thread once it
 * is made, and stays hidden until it is asked to show ads.
 */
package com.tapfortap;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

public class Banner extends View {
	public interface BannerListener {
		void bannerOnReceive(Banner banner);
		void bannerOnFail(Banner banner, String error, Throwable e);
		void bannerOnTap(Banner banner);
	}

	private final BannerListener listener;

	private Banner(Context context, BannerListener listener) {
		super(context);
		this.listener = listener;
		setBackgroundColor(Color.GRAY);
		setVisibility(GONE);
		new Handler(Looper.getMainLooper()).post(() -> listener.bannerOnReceive(this));
	}

	public static Banner create(Context context, BannerListener listener) {
		return new Banner(context, listener);
	}

	public void startShowingAds() {
		Log.i(TapForTap.TAG, "Banner.startShowingAds()");
		setVisibility(VISIBLE);
	}

	public void stopShowingAds() {
		Log.i(TapForTap.TAG, "Banner.stopShowingAds()");
		setVisibility(GONE);
	}
}
