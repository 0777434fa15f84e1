/*
 * Stand-in for the iinmobi ad SDK, which can't be had here: it logs what it is asked to do and
 * consumes no touch.
 */
package com.iinmobi.adsdk;

import android.app.Activity;
import android.util.Log;
import android.view.MotionEvent;

public class AdSdk {
	private static final String TAG = "AdSdk";
	private static final AdSdk instance = new AdSdk();

	public static AdSdk getInstance() {
		return instance;
	}

	public void activityStart(Activity activity) {
		Log.i(TAG, "activityStart(" + activity.getLocalClassName() + ")");
	}

	public void activityStop(Activity activity) {
		Log.i(TAG, "activityStop(" + activity.getLocalClassName() + ")");
	}

	public boolean onTouchEvent(MotionEvent event) {
		Log.d(TAG, "onTouchEvent(" + event.getAction() + ")");
		return false;
	}
}
