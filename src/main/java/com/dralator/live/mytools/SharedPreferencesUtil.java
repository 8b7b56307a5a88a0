package com.dralator.live.mytools;

import android.content.Context;
import android.content.SharedPreferences;

import com.dralator.live.App;

/**
 * The app's string settings, kept in one preferences file; a key never set reads as "".
 */
public class SharedPreferencesUtil {
	private static final String PREFS_NAME = "live";

	private static SharedPreferences getPreferences() {
		return App.getApp().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static String getValue(String key) {
		return getPreferences().getString(key, "");
	}

	public static boolean putStringValue(String key, String value) {
		return getPreferences().edit().putString(key, value).commit();
	}
}
