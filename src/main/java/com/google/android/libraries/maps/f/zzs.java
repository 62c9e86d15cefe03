/*
 * A zzr updater that does nothing: zza ignores the key bytes, the value and the digest, so options
 * using it contribute nothing to the digest.
 */
package com.google.android.libraries.maps.f;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

final class zzs implements zzr<Object> {
    public zzs() {
    }

    @Override
    public final void zza(@NonNull byte[] keyBytes, @NonNull Object value, @NonNull MessageDigest digest) {
    }
}
