/*
 * Builds a URL by appending name and value pairs as a query string to a base address. Parameters
 * collect in a HashMap and are joined only when get is called.
 */
package com.net.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UrlBuilder {
	private String baseUrl;
	/**
	 * Because this is a HashMap, repeating a name replaces the earlier value, and pairs come out
	 * in no fixed order.
	 */
	private Map<String, Object> params = new HashMap<String, Object>();

	public static UrlBuilder make(String baseUrl) {
		return new UrlBuilder(baseUrl);
	}

	private UrlBuilder(String url) {
		this.baseUrl = url;
	}

	public UrlBuilder param(String name, Object value) {
		params.put(name, value);
		return this;
	}

	public String get() {
		StringBuffer result = new StringBuffer();
		result.append(baseUrl);
		// A base that already holds '?' makes the first pair start with '&':
		// make("a?x=1").param("y",2).get() gives "a?x=1&y=2".
		boolean hasAsk = baseUrl.indexOf("?") > -1;
		// With no parameters the base address is returned unchanged.
		if (params.size() == 0) {
			return baseUrl;
		} else {
			Iterator<String> keys = params.keySet().iterator();
			while (keys.hasNext()) {
				String name = keys.next();
				if (!hasAsk) {
					result.append("?");
					hasAsk = true;
				} else {
					result.append("&");
				}
				result.append(name);
				result.append("=");
				// Each value is appended in its string form, so a null value becomes "null".
				result.append(params.get(name));
			}
			return result.toString();
		}
	}
}
