/*
 * Carries an error code string and a public VersionInfo payload, on top of MessageBase.
 */
package com.dralator.live.entity;

import com.example.app.model.MessageBase;

public class CheckVersionReturn extends MessageBase {
	private String errorcode;

	public VersionInfo info;

	public String getErrorcode() {
		return errorcode;
	}

	public void setErrorcode(String errorcode) {
		this.errorcode = errorcode;
	}

}
