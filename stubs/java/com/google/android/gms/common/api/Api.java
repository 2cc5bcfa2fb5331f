/* Stand-in for Google Play services' Api types, which are not rebuilt: only what
 * com.google.android.gms.plus.PlusClientBuilder names. */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

public final class Api {
	public interface Client {
	}

	public interface zza {
		int getPriority();

		Client zza(Context context, Looper looper, com.google.android.gms.common.internal.zze settings, Object options,
				GoogleApiClient.ConnectionCallbacks connectionCallbacks,
				GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener);
	}
}
