/*
 * A typed option named by a string key, carrying an optional default value and a zzr updater.
 * equals, hashCode and toString look only at the key, so two options with the same key but
 * different defaults count as equal. The two factories without an updater share the no-op zzs. The
 * public volatile byte array zzd is never set by this class.
 */
package com.google.android.libraries.maps.f;

import util.SizeHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class zzp<T> {
    /**
     * A single shared instance; the raw casts in the factories reuse it for every T.
     */
    private static final zzr<Object> zze = new zzs();
    public volatile byte[] zzd;
    public final String zzc;
    public final T zza;
    public final zzr<T> zzb;

    private zzp(@NonNull String key, @Nullable T defaultValue, @NonNull zzr<T> updater) {
        this.zzc = com.google.android.libraries.maps.ac.zzp.zza(key);
        this.zza = defaultValue;
        this.zzb = com.google.android.libraries.maps.ac.zzp.zza(updater, "Argument must not be null");
    }

    @NonNull
    public static <T> zzp<T> zza(@NonNull String key) {
        // No default, so zza stays null.
        return new zzp<>(key, null, (zzr) zze);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof zzp) {
            return this.zzc.equals(((zzp) o).zzc);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.zzc.hashCode();
    }

    @Override
    public final String toString() {
        String str = this.zzc;
        // For key "k" this gives Option{key='k'}.
        return new StringBuilder(SizeHelper.capacity(str, 14)).append("Option{key='").append(str).append('\'').append('}').toString();
    }

    @NonNull
    public static <T> zzp<T> zza(@NonNull String key, @NonNull T defaultValue) {
        return new zzp<>(key, defaultValue, (zzr) zze);
    }

    @NonNull
    public static <T> zzp<T> zza(@NonNull String key, @Nullable T defaultValue, @NonNull zzr<T> updater) {
        return new zzp<>(key, defaultValue, updater);
    }
}
