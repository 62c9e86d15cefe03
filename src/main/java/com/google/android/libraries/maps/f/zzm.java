/*
 * Passes a held InputStream and codec options to a zzg parser for an int result. It then resets
 * the stream even when parsing fails, so the same data can be read again by a later parser.
 */
package com.google.android.libraries.maps.f;

import java.io.InputStream;

final class zzm implements zzo {
    private final InputStream zza;
    private final com.google.android.libraries.maps.j.zzc zzb;

    public zzm(InputStream stream, com.google.android.libraries.maps.j.zzc codecOptions) {
        this.zza = stream;
        this.zzb = codecOptions;
    }

    @Override
    public final int zza(zzg parser) {
        try {
            try {
                return parser.zza(this.zza, this.zzb);
            } finally {
                this.zza.reset();
            }
        } catch (Throwable thrown) {
            // Checked exceptions from parsing or reset escape unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
