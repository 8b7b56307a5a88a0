/*
 * Checked exception for XML parsing failures, optionally carrying a message.
 */
package com.dralator.live.xmlparser;

public class ParserException extends Exception {
	
	private static final long serialVersionUID = -303041494201966159L;

	public ParserException() {
	}
	
	public ParserException(String detailMessage) {
		super(detailMessage);
	}
}
