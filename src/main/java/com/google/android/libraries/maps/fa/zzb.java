/*
 * An immutable key/value metadata pair; the constructor rejects a null key or value with a
 * NullPointerException. equals accepts any zza whose zza() and zzb() match, not only this class.
 */
package com.google.android.libraries.maps.fa;

import util.SizeHelper;

import androidx.core.view.accessibility.a_2;

import java.util.Objects;

final class zzb<T> extends zza<T> {
    private final String zza;
    private final T zzb;

    public zzb(String key, T value) {
        Objects.requireNonNull(key, "Null key");
        this.zza = key;
        Objects.requireNonNull(value, "Null value");
        this.zzb = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the accessors so that other zza implementations with the same key and
        // value are equal to this one.
        if (o instanceof zza) {
            zza other = (zza) o;
            if (this.zza.equals(other.zza()) && this.zzb.equals(other.zzb())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiplies by 1000003 and XORs to mix both hashes; swapping key and value usually
        // changes the result.
        return (this.zza.hashCode() ^ 1000003) * 1000003 ^ this.zzb.hashCode();
    }

    @Override
    public final String toString() {
        String str = this.zza;
        String valueOf = String.valueOf(this.zzb);
        // Key "k" with value 5 renders as Metadata{key=k, value=5}.
        return a_2.b(SizeHelper.capacity(str, 22) + valueOf.length(), "Metadata{key=", str, ", value=", valueOf).append("}").toString();
    }

    @Override
    public final String zza() {
        return this.zza;
    }

    @Override
    public final T zzb() {
        return this.zzb;
    }
}
