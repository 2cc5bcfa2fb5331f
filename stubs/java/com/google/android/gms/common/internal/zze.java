/* Stand-in for Google Play services' client settings, which are not rebuilt: an account name and scopes. */
package com.google.android.gms.common.internal;

import java.util.Set;

public class zze {
	private final String accountName;
	private final Set<String> scopes;

	public zze(String accountName, Set<String> scopes) {
		this.accountName = accountName;
		this.scopes = scopes;
	}

	public String zzns() {
		return accountName;
	}

	public Set<String> zznw() {
		return scopes;
	}
}
