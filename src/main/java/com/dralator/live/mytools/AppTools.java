/*
 * Gives one shared instance that reads and writes login data, a first-run flag and the last stored
 * version through SharedPreferencesUtil keys. It also reads the app's own version name and code
 * through PackageManager. SaveLogin writes the keys that isLogin and the getters read back, and
 * SetLastState writes the flag that isFirst checks.
 */
package com.dralator.live.mytools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppTools {
	private static AppTools apptools;

	/**
	 * Creates the instance on the first call and returns that same instance on later calls.
	 */
	public static AppTools getInstance() {

		if (apptools == null) {
			apptools = new AppTools();

		}
		return apptools;
	}

	// Check the user has been Logged in?
	public boolean isLogin() {
		String userid = SharedPreferencesUtil.getValue("userid");
		String token = SharedPreferencesUtil.getValue("token");
		// Counts as logged in only when both userid and token are non-empty. An empty value in
		// either one means logged out.
		if (userid.equals("") || token.equals("")) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Stores the values under the keys userid, token and phone, which isLogin, getUserId, getToken
	 * and getPhone read.
	 */
	public void SaveLogin(String user, String token, String phone) // Save user
																	// data
																	// after
																	// login.
	{
		SharedPreferencesUtil.putStringValue("userid", user);
		SharedPreferencesUtil.putStringValue("token", token);
		SharedPreferencesUtil.putStringValue("phone", phone);

	}

	public String getUserId() // get user ID
	{
		return SharedPreferencesUtil.getValue("userid");
	}


	public String getPhone() // get User Phone
	{
		return SharedPreferencesUtil.getValue("phone");
	}

	public String getToken() // Get User Token.
	{
		return SharedPreferencesUtil.getValue("token");
	}

	public boolean isFirst() {
		String isFirst = SharedPreferencesUtil.getValue("isFirst");
		// Only the exact string false, written by SetLastState, marks a later run. Any other
		// stored value, including empty, counts as a first run.
		if (isFirst.equals("false")) {
			return false;
		} else {
			return true;
		}
	}

	public void SetLastState() {


		SharedPreferencesUtil.putStringValue("isFirst", "false");

	}

	public String getLastversion() // get last version of apk
	{
		return SharedPreferencesUtil.getValue("lastversion");

	}

	/**
	 * Returns the success result that putStringValue reports for the lastversion key.
	 */
	public boolean SaveLastversion(String ver) {
		return SharedPreferencesUtil.putStringValue("lastversion", ver);

	}

	public String getVersionName(Context context) {

		return getPackageInfo(context).versionName;

	}

	public int getVersionCode(Context context) {

		return getPackageInfo(context).versionCode;

	}

	/**
	 * Looks up the package info for this app's own package name. On any exception it prints the
	 * stack trace and returns null.
	 */
	private PackageInfo getPackageInfo(Context context) {
		PackageInfo pi = null;

		try {
			PackageManager pm = context.getPackageManager();
			pi = pm.getPackageInfo(context.getPackageName(),
					PackageManager.GET_CONFIGURATIONS);

			return pi;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return pi;
	}

}
