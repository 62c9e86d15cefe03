/*
 * Hands a held InputStream to a zzg parser and returns its zzf result. It resets the stream
 * afterwards, whether parsing succeeds or throws, so later parsers can read the same bytes again.
 */
package com.google.android.libraries.maps.f;

import java.io.InputStream;

final class zzh implements zzn {
    private final InputStream zza;

    public zzh(InputStream stream) {
        this.zza = stream;
    }

    @Override
    public final zzf zza(zzg parser) {
        try {
            try {
                return parser.zza(this.zza);
            } finally {
                // reset() depends on a mark set by whoever supplied the stream.
                this.zza.reset();
            }
        } catch (Throwable thrown) {
            // Failures from parsing or reset, including checked IOExceptions, propagate unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
