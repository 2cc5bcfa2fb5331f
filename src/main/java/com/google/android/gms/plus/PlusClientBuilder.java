/*
 * Supplies the Plus client factory for the Api.zza contract. The untyped zza entry casts its
 * options to Plus.PlusOptions and delegates to buildClient. buildClient uses default options when
 * none are given and builds a PlusSession from the settings, the option collection and the
 * caller's package name. It passes that session with both callbacks to a new zze. getPriority
 * reports a fixed 2.
 */
package com.google.android.gms.plus;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.zzln;
import com.google.android.gms.plus.internal.PlusCommonExtras;
import com.google.android.gms.plus.internal.PlusSession;
import com.google.android.gms.plus.internal.zze;

final class PlusClientBuilder implements Api.zza
{
    public zze buildClient(final Context context, final Looper looper, final com.google.android.gms.common.internal.zze settings, final Plus.PlusOptions plusOptions, final GoogleApiClient.ConnectionCallbacks connectionCallbacks, final GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        Plus.PlusOptions options = plusOptions;
        // Null options are replaced by a default instance, so the options.b access below cannot
        // throw.
        if (plusOptions == null) {
            options = new Plus.PlusOptions();
        }
        return new zze(context, looper, settings, new PlusSession(settings.zzns(), zzln.zzc(settings.zznw()), options.b.toArray(new String[0]), new String[0], context.getPackageName(), context.getPackageName(), null, new PlusCommonExtras()), connectionCallbacks, onConnectionFailedListener);
    }
    
    @Override
    public int getPriority() {
        return 2;
    }
    
    @Override
    public Api.Client zza(final Context context, final Looper looper, final com.google.android.gms.common.internal.zze settings, final Object options, final GoogleApiClient.ConnectionCallbacks connectionCallbacks, final GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        return this.buildClient(context, looper, settings, (Plus.PlusOptions)options, connectionCallbacks, onConnectionFailedListener);
    }
}
