package com.example.app.model;

/**
 * The base of the server's replies: whether the request succeeded, and the server's message.
 */
public class MessageBase {
	private boolean success;
	private String message;

	public boolean isSuccess() {
		return success;
	}

	public String getMessage() {
		return message;
	}
}
