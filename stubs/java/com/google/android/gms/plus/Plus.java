/* Stand-in for Google+ sign-in, which is not rebuilt: only the options that PlusClientBuilder reads. */
package com.google.android.gms.plus;

import java.util.ArrayList;

public final class Plus {
	public static final class PlusOptions {
		final ArrayList<String> b = new ArrayList<String>();
	}
}
