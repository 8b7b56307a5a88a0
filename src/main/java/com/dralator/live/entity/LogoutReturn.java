package com.dralator.live.entity;

/**
 * Reply to logout: errorcode "0" when the token was ended.
 */
public class LogoutReturn {
	private String errorcode;

	public String getErrorcode() {
		return errorcode;
	}
}
