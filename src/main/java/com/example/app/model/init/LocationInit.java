/*
 * Response model carrying only a picture path, the same field that SystemInit also declares.
 */
package com.example.app.model.init;

import com.example.app.model.MessageBase;

public class LocationInit extends MessageBase{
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

}
