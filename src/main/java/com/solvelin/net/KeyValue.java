/*
 * Holds one key string and one value string, read through getters.
 */
package com.solvelin.net;

public class KeyValue {
	private String key;
	private String value;

	public String getKey() {
		return key;
	}
	
	public String getValue() {
		return value;
	}
}
