/*
 * Robolectric tests that start the BubbleSexyGirls activity through Start.start and judge it by
 * the views it builds, the URL it loads and the lines it logs. Cordova plugin calls go through
 * Start.exec, which plays the page's side of the bridge, and logged counts log messages to tell
 * whether an ad or analytics call happened. The wait-screen test drains the serial AsyncTask
 * executor and the main looper before each check.
 */
package pl.ralvenia.bubbleSexyGirls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BubbleSexyGirlsTest {

	@Test
	public void startLoadsThePageWithTheAdsInside() throws Exception {
		WebView webView = Start.start(false);
		assertEquals("file:///android_asset/www/index.html", shadowOf(webView).getLastLoadedUrl());
		// The ad view's parent is the web view itself, so the banner is placed inside the page's
		// view.
		assertSame(webView, Advertisement.getInstance().getAdView().getParent());
		assertEquals("Bubble Sexy Girls", webView.getContext().getString(R.string.app_name));
	}

	@Test
	public void enableAndDisableAdsShowAndHideTheBanner() throws Exception {
		// Ads that an earlier test enabled stay enabled, as they would in one run of the app.
		if (Advertisement.getInstance() != null)
			Advertisement.getInstance().disableAds();
		WebView webView = Start.start(false);
		View banner = ((ViewGroup) Advertisement.getInstance().getAdView()).getChildAt(0);
		// One BannerOnReceive line means the banner has received its ad, yet it stays hidden until
		// enableAds.
		assertEquals(1, logged("BSGActivity", "BannerOnReceive"));
		assertEquals(View.GONE, banner.getVisibility());
		Start.exec(webView, "Ad", "enableAds");
		assertEquals(View.VISIBLE, banner.getVisibility());
		Start.exec(webView, "Ad", "disableAds");
		assertEquals(View.GONE, banner.getVisibility());
	}

	@Test
	public void interstitialShowShowsALoadedAdOnlyWhileEnabled() throws Exception {
		// True sleeps 1.5 s so the interstitial's first load has run before interstitialShow needs
		// a loaded ad.
		WebView webView = Start.start(true);
		Start.exec(webView, "Ad", "disableAds");
		Start.exec(webView, "Ad", "interstitialShow");
		assertEquals(0, logged("BSGActivity", "OnShow"));
		Start.exec(webView, "Ad", "enableAds");
		Start.exec(webView, "Ad", "interstitialShow");
		assertEquals(1, logged("BSGActivity", "OnShow"));
	}

	@Test
	public void unknownAdActionIsAnsweredAsInvalid() throws Exception {
		assertTrue(Start.exec(Start.start(false), "Ad", "nothing").contains("Invalid action"));
	}

	@Test
	public void registerViewSendsAnAppViewHitOnlyWithAName() throws Exception {
		WebView webView = Start.start(false);
		// With no argument there is no view name, so no hit is sent and zero "send" lines are
		// logged.
		Start.exec(webView, "GoogleAnalytics", "registerView");
		assertEquals(0, logged("GoogleAnalytics", "send"));
		Start.exec(webView, "GoogleAnalytics", "registerView", "menu");
		// The map prints in insertion order, the appview type from createAppView first and then
		// the screen name.
		assertEquals(1, logged("GoogleAnalytics", "send {&t=appview, &cd=menu}"));
	}

	@Test
	public void localStorageKeepsValuesAcrossInstances() throws Exception {
		FileStorageJavaScriptImpl storage = (FileStorageJavaScriptImpl) shadowOf(Start.start(false)).getJavascriptInterface("LocalStorage");
		assertNull(storage.getItem("best"));
		storage.setItem("best", "120");
		// A fresh activity gives a fresh interface object, and the value survives only because it
		// lives in a file named after the key.
		storage = (FileStorageJavaScriptImpl) shadowOf(Start.start(false)).getJavascriptInterface("LocalStorage");
		assertEquals("120", storage.getItem("best"));
		storage.removeItem("best");
		assertNull(storage.getItem("best"));
	}

	@Test
	public void waitScreenReplacesTheWebViewAndBack() throws Exception {
		WebView webView = Start.start(false);
		// Child 1 of the web view's parent must be the wait image.
		View waitView = ((ViewGroup) webView.getParent()).getChildAt(1);
		assertTrue(waitView instanceof ImageView);
		BubbleSexyGirls.setWaitScreen(true);
		finishAsyncTasks();
		assertEquals(View.GONE, webView.getVisibility());
		assertEquals(View.VISIBLE, waitView.getVisibility());
		BubbleSexyGirls.setWaitScreen(false);
		finishAsyncTasks();
		assertEquals(View.VISIBLE, webView.getVisibility());
		assertEquals(View.GONE, waitView.getVisibility());
	}

	private static long logged(String tag, String text) {
		// Matches on substring, so "send" counts any hit, whatever its parameters.
		return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.contains(text)).count();
	}

	/** Waits for the AsyncTasks before it, then runs their onPostExecute on the main looper. */
	private static void finishAsyncTasks() throws Exception {
		FutureTask<Void> after = new FutureTask<Void>(() -> null);
		// SERIAL_EXECUTOR runs one task at a time in submission order, so once this empty task
		// completes, every task queued before it has completed.
		AsyncTask.SERIAL_EXECUTOR.execute(after);
		after.get();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
