/* Stand-in for a Google+ session, which is not rebuilt. */
package com.google.android.gms.plus.internal;

public class PlusSession {
	public PlusSession(String accountName, String[] scopes, String[] actions, String[] visibleActions,
			String packageName, String applicationPackage, String clientId, PlusCommonExtras extras) {
	}
}
