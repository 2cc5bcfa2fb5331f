/* Stand-in for Google Play services' GoogleApiClient, which is not rebuilt: only its callback types. */
package com.google.android.gms.common.api;

public final class GoogleApiClient {
	public interface ConnectionCallbacks {
	}

	public interface OnConnectionFailedListener {
	}
}
