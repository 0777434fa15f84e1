/*
 * Stand-in for Google Analytics v3's tracker, which can't be had here: it sends nothing, it logs
 * each hit with the tracking id.
 */
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.Map;

public class Tracker {
	static final String TAG = "GoogleAnalytics";
	private final String trackingId;

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	public void send(Map<String, String> params) {
		Log.i(TAG, "send " + params + " to " + trackingId);
	}
}
