/*
 * Wraps a TapForTap banner, interstitial and app wall in one process-wide instance that the
 * activity creates and the Ad plugin drives. The constructor builds all three, places the banner
 * in a scaled layout for the activity to attach, and loads the interstitial and app wall one
 * second later. A static flag, set until enableAds runs, gates the banner and interstitialShow,
 * and the failure listeners share one retry budget.
 */
package pl.ralvenia.bubbleSexyGirls;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.tapfortap.AppWall;
import com.tapfortap.Banner;
import com.tapfortap.Interstitial;
import com.tapfortap.TapForTap;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.cordova.CordovaActivity;

public class Advertisement {
	
	/**
	 * Replaced by each create call; null until then, which the Ad plugin checks for before every
	 * call.
	 */
	private static Advertisement instance;
	/**
	 * Each failure in any of the three listeners decrements it before testing, so from 10 there
	 * are nine reloads in all and none from the tenth failure on.
	 */
	private static volatile int failMaxCount = 10;
	private static volatile boolean isDisabled = true;
	
	private final Banner topBanner;
	private final Interstitial interstitial;
	private final AppWall appWall;
	private final View adView;

	public static Advertisement create(Context context, int screenWidth) {
		instance =  new Advertisement(context, screenWidth);
		return instance;
	}
	
	public static Advertisement getInstance() {
		return instance;
	}
	
	private Advertisement(Context context, int screenWidth) {
		
		TapForTap.initialize(context, "YOUR_TAPFORTAP_API_KEY");
		TapForTap.disableTapForTap();
		topBanner = Banner.create(context, new Banner.BannerListener() {
			@Override
			public void bannerOnReceive(Banner banner) {
				Log.d(CordovaActivity.TAG, "BannerOnReceive");
				// While disabled, a received banner is left idle until enableAds starts it.
				if (!isDisabled)
					banner.startShowingAds();
			}

			@Override
			public void bannerOnFail(Banner banner, String error, Throwable e) {
				Log.d(CordovaActivity.TAG, "BannerOnFail");
				if (--failMaxCount > 0)
					interstitial.load();
			}

			@Override
			public void bannerOnTap(Banner banner) {
				Log.d(CordovaActivity.TAG, "BannerOnTap");
			}
		});
		
		interstitial = Interstitial.create(context, new Interstitial.InterstitialListener() {
			@Override
			public void interstitialOnReceive(Interstitial interstitial) {
				Log.d(CordovaActivity.TAG, "InterstitialOnReceive");
			}

			@Override
			public void interstitialOnFail(Interstitial interstitial, String error, Throwable e) {
				Log.d(CordovaActivity.TAG, "InterstitialOnFail");
				if (--failMaxCount > 0)
					interstitial.load();
			}

			@Override
			public void interstitialOnShow(Interstitial interstitial) {
				Log.d(CordovaActivity.TAG, "InterstitialOnShow");
			}

			@Override
			public void interstitialOnTap(Interstitial interstitial) {
				Log.d(CordovaActivity.TAG, "InterstitialOnTap");
			}

			@Override
			public void interstitialOnDismiss(Interstitial interstitial) {
				Log.d(CordovaActivity.TAG, "InterstitialOnDismiss");
			}
		});

		appWall = AppWall.create(context, new AppWall.AppWallListener() {
			@Override
			public void appWallOnReceive(AppWall appWall) {
				Log.d(CordovaActivity.TAG, "AppWallOnReceive");
			}

			@Override
			public void appWallOnFail(AppWall appWall, String error, Throwable e) {
				Log.d(CordovaActivity.TAG, "AppWallOnFail");
				if (--failMaxCount > 0)
					appWall.load();
			}

			@Override
			public void appWallOnShow(AppWall appWall) {
				Log.d(CordovaActivity.TAG, "AppWallOnShow");
			}

			@Override
			public void appWallOnTap(AppWall appWall) {
				Log.d(CordovaActivity.TAG, "AppWallOnTap");
			}

			@Override
			public void appWallOnDismiss(AppWall appWall) {
				Log.d(CordovaActivity.TAG, "AppWallOnDismiss");
			}
		});

		// Layout assumes a 480-wide screen with a 320x50 banner and an 80 left margin, which
		// centres it; at 720 pixels scale is 1.5, giving 480x75 and a 120 margin.
		double scale = (double) screenWidth / 480;
		int bannerHeight = (int) (scale * 50);
		int bannerWidth = (int) (scale * 320);
		RelativeLayout layout = new RelativeLayout(context);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(bannerWidth, bannerHeight);
		params.leftMargin = (int) (80 * scale);
		topBanner.setLayoutParams(params);
		layout.addView(topBanner);
		adView = layout;

		// Fires once, after 1000 ms, on the Timer's own thread rather than the caller's.
		new Timer().schedule(new TimerTask() {
			@Override
			public void run() {
				Log.i(CordovaActivity.TAG, "loading Ads");
				interstitial.load();
				appWall.load();
			}
		}, 1000);
	}
	
	public View getAdView() {
		return adView;
	}
	
	/**
	 * No-op while disabled; otherwise a coin flip picks whether the interstitial or the app wall
	 * is tried first, the other is the fallback, and nothing shows if neither is ready.
	 */
	public void interstitialShow() {
		if (!isDisabled)
		if (new Random().nextBoolean()) {
			if (interstitial.isReadyToShow())
				interstitial.showAndLoad();
			else if (appWall.isReadyToShow())
				appWall.showAndLoad();
		} else {
			if (appWall.isReadyToShow())
				appWall.showAndLoad();
			else if (interstitial.isReadyToShow())
				interstitial.showAndLoad();
		}
	}
	
	public void enableAds() {
		isDisabled = false;
		TapForTap.enableTapForTap();
		topBanner.startShowingAds();
	}
	
	public void disableAds() {
		// Set before stopping, so a banner received afterwards is not restarted by its listener.
		isDisabled = true;
		TapForTap.disableTapForTap();
		topBanner.stopShowingAds();
	}
}
