package com.dralator.live.entity;

/**
 * Reply to login: errorcode "0" with the user's id and session token.
 */
public class LoginReturn {
	private String errorcode;
	private String userid;
	private String token;

	public String getErrorcode() {
		return errorcode;
	}

	public String getUserid() {
		return userid;
	}

	public String getToken() {
		return token;
	}
}
