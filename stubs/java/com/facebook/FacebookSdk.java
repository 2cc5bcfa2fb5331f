/* Stand-in for the Facebook SDK's set-up; Facebook sign-in is not rebuilt, so there is nothing to set up. */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
	public static void sdkInitialize(Context context) {
	}
}
