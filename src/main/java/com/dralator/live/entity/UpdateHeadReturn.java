package com.dralator.live.entity;

/**
 * Reply to an avatar upload: error_code "0" with the stored file's URL.
 */
public class UpdateHeadReturn {
	private String error_code;
	private String file;

	public String getError_code() {
		return error_code;
	}

	public String getFile() {
		return file;
	}
}
