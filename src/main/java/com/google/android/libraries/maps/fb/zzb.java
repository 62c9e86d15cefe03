/*
 * A zzj that builds a zzae<S> for a client request by delegating to an fe.zzc factory. It merges
 * the stored zzp config with the request through zzc.zza. It then calls the factory with the
 * factory's own zzb_4 field, an empty list and the caller's context.
 */
package com.google.android.libraries.maps.fb;

import com.google.android.libraries.maps.ey.zzm;
import com.google.android.libraries.maps.fi.zzp;
import com.google.android.libraries.maps.fi.zzt;
import com.google.android.libraries.maps.fj.zzj;
import com.google.android.libraries.maps.jj.zzae;
import com.google.android.libraries.maps.lv.zzcd;

import java.util.Collections;
import java.util.Objects;

public final class zzb<S extends zzcd> implements zzj<S> {
    private final zzcd zza;
    private final zzp zzb;
    private final com.google.android.libraries.maps.fe.zzc<S> zzc_3;

    public zzb(zzcd client, zzp config, com.google.android.libraries.maps.fe.zzc<S> factory) {
        this.zza = client;
        this.zzb = config;
        this.zzc_3 = factory;
    }

    @Override
    public final zzae<S> zza(zzt clientRequest, zzm callContext) {
        // Throws NullPointerException here if the constructor was given a null client.
        Objects.requireNonNull(this.zza);
        com.google.android.libraries.maps.fe.zzc<S> serviceFactory = this.zzc_3;
        zzp channelConfig = this.zzb;
        // The first argument comes from the factory itself rather than from anything stored in
        // this object.
        return serviceFactory.zza(serviceFactory.zzb_4, com.google.android.libraries.maps.fe.zzc.zza(channelConfig, clientRequest), Collections.emptyList(), callContext);
    }
}
