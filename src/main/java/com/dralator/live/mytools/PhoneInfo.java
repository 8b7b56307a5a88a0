package com.dralator.live.mytools;

import android.content.Context;
import android.provider.Settings;

public class PhoneInfo {
	private Context context;

	public PhoneInfo(Context context) {
		this.context = context;
	}

	/**
	 * The device id that Android lets an app read: ANDROID_ID (the IMEI itself is closed to apps
	 * since Android 10).
	 */
	public String getPhoneIMEI() {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
