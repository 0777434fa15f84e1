/*
 * Stand-in for the Tap for Tap app wall: it reports its ad as shown and loads the next.
 */
package com.tapfortap;

import android.content.Context;

public class AppWall extends FullScreenAd {
	public interface AppWallListener {
		void appWallOnReceive(AppWall appWall);
		void appWallOnFail(AppWall appWall, String error, Throwable e);
		void appWallOnShow(AppWall appWall);
		void appWallOnTap(AppWall appWall);
		void appWallOnDismiss(AppWall appWall);
	}

	private final AppWallListener listener;

	private AppWall(AppWallListener listener) {
		this.listener = listener;
	}

	public static AppWall create(Context context, AppWallListener listener) {
		return new AppWall(listener);
	}

	void onReceive() {
		listener.appWallOnReceive(this);
	}

	void onShow() {
		listener.appWallOnShow(this);
	}
}
