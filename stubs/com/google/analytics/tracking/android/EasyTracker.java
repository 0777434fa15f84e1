/*
 * Stand-in for Google Analytics v3's EasyTracker: the app's one tracker, with the tracking id read
 * from the app's ga_trackingId string; it logs the activities it is told of.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class EasyTracker extends Tracker {
	private static EasyTracker instance;

	private EasyTracker(String trackingId) {
		super(trackingId);
	}

	public static synchronized EasyTracker getInstance(Context context) {
		if (instance == null)
			instance = new EasyTracker(context.getString(context.getResources().getIdentifier("ga_trackingId", "string", context.getPackageName())));
		return instance;
	}

	public void activityStart(Activity activity) {
		Log.i(TAG, "activityStart(" + activity.getLocalClassName() + ")");
	}

	public void activityStop(Activity activity) {
		Log.i(TAG, "activityStop(" + activity.getLocalClassName() + ")");
	}
}
