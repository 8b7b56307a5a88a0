package com.dralator.live;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The application: the one context that the static tools (toasts, preferences, files) use.
 */
public class App extends Application {
	private static App app;

	@Override
	public void onCreate() {
		super.onCreate();
		app = this;
	}

	public static App getApp() {
		return app;
	}

	public boolean isNetworkConnected() {
		ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
