/*
 * Cordova plugin that reports page views from the web app to Google Analytics, using the tracker
 * EasyTracker provides for the host activity. Its one action, registerView, takes the screen name
 * as its first argument.
 */
package pl.ralvenia.cordova.ga;

import android.app.Activity;
import android.util.Log;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;

public class GoogleAnalytics extends CordovaPlugin {
	private static final String LOG_TAG = "GoogleAnalytics";
	private Activity activity;

	@Override
	public void initialize(CordovaInterface cordova, CordovaWebView webView) {
		super.initialize(cordova, webView);

		this.activity = cordova.getActivity();
	}



	@Override
	public boolean execute(String action, JSONArray args,
			CallbackContext callbackContext) throws JSONException {
		// An unknown action returns false; registerView with no arguments still returns true but
		// sends nothing.
		boolean result = true;
		if (action.equals("registerView")) {
			if (args.length() >= 1)
				registerView(args.getString(0));
		} else
			result = false;
		return result;
	}

	@Override
	public void onDestroy() {
	}

	private void registerView(String location) {
		Log.d(LOG_TAG, "registerView(" + location + ")");
		Tracker tracker = EasyTracker.getInstance(activity);
		// &cd is the screen-name parameter of the Analytics measurement protocol, so each call
		// records one app view under location.
		tracker.send(MapBuilder.createAppView()
				.set("&cd", location)
				.build());
	}
}
