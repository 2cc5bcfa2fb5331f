/* Stand-in for the Google+ client, which is not rebuilt: it connects to nothing. */
package com.google.android.gms.plus.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public class zze implements Api.Client {
	public zze(Context context, Looper looper, com.google.android.gms.common.internal.zze settings, PlusSession session,
			GoogleApiClient.ConnectionCallbacks connectionCallbacks,
			GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
	}
}
