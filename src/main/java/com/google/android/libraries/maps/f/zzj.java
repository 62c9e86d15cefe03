/*
 * Opens a new FileInputStream on the descriptor reached through the zzu holder, wraps it in a zzaf
 * with the codec options, and has the parser turn it into a zzf. In finally, the wrapper is closed
 * and zza.zza.zza() is called once more, whether parsing succeeds or fails.
 */
package com.google.android.libraries.maps.f;

import com.google.android.libraries.maps.p.zzaf;

import java.io.FileInputStream;
import java.io.IOException;

public final class zzj implements zzn {
    private final com.google.android.libraries.maps.g.zzu zza;
    private final com.google.android.libraries.maps.j.zzc zzb;

    public zzj(com.google.android.libraries.maps.g.zzu descriptorHolder, com.google.android.libraries.maps.j.zzc codecOptions) {
        this.zza = descriptorHolder;
        this.zzb = codecOptions;
    }

    @Override
    public final zzf zza(zzg parser) {
        zzaf streamWrapper = null;
        try {
            streamWrapper = new zzaf(new FileInputStream(this.zza.zza.zza().getFileDescriptor()), this.zzb);
            return parser.zza(streamWrapper);
        } finally {
            // Null when opening the descriptor or building the wrapper threw, so there is nothing
            // to close.
            if (streamWrapper != null) {
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // A failed close is swallowed so it cannot replace the parser's result or its
                    // exception.
                    streamWrapper.close();
                } catch (IOException unused) {
                }
            }
            this.zza.zza.zza();
        }
    }
}
