/*
 * Startup response carrying an authentication token, the newest app version, a download address
 * for that version and a picture path.
 */
package com.example.app.model.init;

import com.example.app.model.MessageBase;

/**
 * Every field is a String. Deciding whether lastversion is newer than the installed version is
 * left to the caller.
 */
public class SystemInit extends MessageBase{

	/**
	 * 系统启动在线认证
	 */
	private String token;

	/**
	 * 最新的app version
	 */
	private String lastversion;
	/**
	 * 需要下载的app地址
	 */
	private String lastfile;

	/**
	 * 启动下载下载xml对应的jpg地址
	 */
	private String picpath;

	public String getPicpath() {
		return picpath;
	}

	public void setPicpath(String picpath) {
		this.picpath = picpath;
	}
	/**
	 * Accessors are plain get and set pairs with no validation, so a null or empty value passes
	 * through unchanged.
	 */
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public String getLastversion() {
		return lastversion;
	}
	public void setLastversion(String lastversion) {
		this.lastversion = lastversion;
	}
	public String getLastfile() {
		return lastfile;
	}
	public void setLastfile(String lastfile) {
		this.lastfile = lastfile;
	}


}
