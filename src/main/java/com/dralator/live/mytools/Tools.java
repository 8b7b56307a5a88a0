/*
 * Small static helpers: a long toast shown through the application context, so no activity is
 * needed, and an MD5 hex digest.
 */
package com.dralator.live.mytools;

import android.widget.Toast;

import com.dralator.live.App;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Tools {

	public static void showLongToast(String msg) {
		Toast.makeText(App.getApp(), msg, Toast.LENGTH_LONG).show();
	}

	/**
	 * MD5 of the UTF-8 bytes, as 32 lower-case hex digits.
	 */
	public static String md5(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// Masking gives 0..255, so each of the 16 digest bytes becomes exactly two digits;
				// for example, byte -1 becomes ff.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
