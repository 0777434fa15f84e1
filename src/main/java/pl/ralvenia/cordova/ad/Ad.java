/*
 * Cordova plugin that lets page scripts show an interstitial and switch ads on or off. execute
 * maps three action names onto the shared Advertisement instance and returns false for any other
 * name, so Cordova reports it as unknown. Each call is skipped silently until the activity has
 * created that instance.
 */
package pl.ralvenia.cordova.ad;

import android.app.Activity;
import android.util.Log;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;

import pl.ralvenia.bubbleSexyGirls.Advertisement;

public class Ad extends CordovaPlugin {
	private static final String LOG_TAG = "Ad";
	private Activity activity;

	@Override
	public void initialize(CordovaInterface cordova, CordovaWebView webView) {
		super.initialize(cordova, webView);

		this.activity = cordova.getActivity();
	}



	@Override
	public boolean execute(String action, JSONArray args,
			CallbackContext callbackContext) throws JSONException {
		// Arguments and the callback context are ignored; a known action returns true without
		// sending any result.
		if ("interstitialShow".equals(action)) {
			interstitialShow();
		} else if ("enableAds".equals(action)) {
			enableAds();
		} else if ("disableAds".equals(action)) {
			disableAds();
		} else {
			return false;
		}

		return true;
	}

	@Override
	public void onDestroy() {
	}

	private void interstitialShow() {
		Log.d(LOG_TAG, "interstitialShow()");
		if (Advertisement.getInstance() != null)
			Advertisement.getInstance().interstitialShow();
	}
	
	private void enableAds() {
		Log.d(LOG_TAG, "enableAds()");
		if (Advertisement.getInstance() != null)
			Advertisement.getInstance().enableAds();
	}
	
	private void disableAds() {
		Log.d(LOG_TAG, "disableAds()");
		if (Advertisement.getInstance() != null)
			Advertisement.getInstance().disableAds();
	}
}
