/* Stand-in for a Google Play services helper, which is not rebuilt: scopes to an array. */
package com.google.android.gms.internal;

import java.util.Set;

public final class zzln {
	public static String[] zzc(Set<String> scopes) {
		return scopes.toArray(new String[0]);
	}
}
