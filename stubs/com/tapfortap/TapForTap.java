/*
 * Stand-in for the Tap for Tap ad SDK, which can't be had here: no ad service is reached, it only
 * logs what it is asked to do.
 */
package com.tapfortap;

import android.content.Context;
import android.util.Log;

public class TapForTap {
	static final String TAG = "TapForTap";

	public static void initialize(Context context, String apiKey) {
		Log.i(TAG, "initialize(" + apiKey + ")");
	}

	public static void enableTapForTap() {
		Log.i(TAG, "enableTapForTap()");
	}

	public static void disableTapForTap() {
		Log.i(TAG, "disableTapForTap()");
	}
}
