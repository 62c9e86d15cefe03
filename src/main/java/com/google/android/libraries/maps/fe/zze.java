/*
 * A zzu future over a zzae task whose get overloads return the result as a zzcd and translate
 * failures. When the task fails with a zzdt status exception, the ExecutionException is replaced
 * by one whose cause is an ey.zzn. That zzn holds a zzo error built from the status code, the
 * status cause and any key/value headers in the exception's extensions. Other ExecutionExceptions
 * are rethrown as they are. Checked exceptions escape through sneakyThrow without being declared.
 */
package com.google.android.libraries.maps.fe;

import com.google.android.libraries.maps.ey.zzn;
import com.google.android.libraries.maps.ey.zzo;
import com.google.android.libraries.maps.go.zzaa;
import com.google.android.libraries.maps.go.zzag;
import com.google.android.libraries.maps.ij.zzab;
import com.google.android.libraries.maps.ij.zzac;
import com.google.android.libraries.maps.il.zzdd;
import com.google.android.libraries.maps.il.zzdf;
import com.google.android.libraries.maps.jj.zzae;
import com.google.android.libraries.maps.jj.zzu;
import com.google.android.libraries.maps.lv.zzcd;
import com.google.android.libraries.maps.lv.zzf;
import com.google.android.libraries.maps.ms.zzbu;
import com.google.android.libraries.maps.ms.zzdq;
import com.google.android.libraries.maps.ms.zzdt;
import com.google.android.libraries.maps.nh.zzq;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

final class zze extends zzu {
    /**
     * The factory whose zzc field is read for the UNAVAILABLE case.
     */
    private final zzc zza_6;

    public zze(zzc serviceFactory, zzae task) {
        super(task);
        this.zza_6 = serviceFactory;
    }

    private final zzcd zza(long timeout, TimeUnit timeUnit) {
        try {
            try {
                if (false) {
                    throw (ExecutionException) null;
                }
                // TimeoutException and InterruptedException from the superclass pass through
                // unchanged; only ExecutionException is translated.
                return (zzcd) super.get(timeout, timeUnit);
            } catch (ExecutionException e) {
                // zza(e) always throws; the throw keyword only satisfies the compiler.
                throw zza(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private final zzcd zzd() {
        try {
            try {
                if (false) {
                    throw (ExecutionException) null;
                }
                return (zzcd) super.get();
            } catch (ExecutionException e) {
                throw zza(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object get(long timeout, TimeUnit timeUnit) {
        return zza(timeout, timeUnit);
    }

    @Override
    public final Object get() {
        return zzd();
    }

    private final ExecutionException zza(ExecutionException executionException) {
        try {
            Throwable cause = executionException.getCause();
            // A failure that is not a status exception is rethrown unchanged.
            if (!(cause instanceof zzdt)) {
                throw executionException;
            }
            zzdt statusException = (zzdt) cause;
            zzdq status = statusException.zza;
            zzdq.zza statusCode = status.zzk;
            Throwable statusCause = status.zzm;
            // For UNAVAILABLE, a zzq cause has its zza() invoked, and the factory's zzc is queried
            // with key zzag.zzI.
            if (zzdq.zza.UNAVAILABLE.equals(statusCode)) {
                if (statusCause instanceof zzq) {
                    ((zzq) statusCause).zza();
                }
                com.google.android.libraries.maps.gm.zze setting = (com.google.android.libraries.maps.gm.zze) this.zza_6.zzc.zza((zzaa) zzag.zzI);
            }
            // The base error comes from the status code's zzr field and the status cause, with the
            // status exception attached through zzb.
            zzo errorInfo = com.google.android.libraries.maps.fn.zzb.zza(statusCode.zzr, statusCause).zzb(statusException);
            zzdf mapBuilder = new zzdf<>();
            zzbu extensions = statusException.zzb;
            // Either the extensions or their header entry may be missing; in that case the
            // metadata map stays empty.
            if (extensions != null) {
                com.google.android.libraries.maps.mi.zza headers = extensions.zza(zzc.zza_5);
                if (headers != null) {
                    for (zzf keyValue : headers.zza_6) {
                        mapBuilder.zza(keyValue.zza, keyValue.zzb);
                    }
                }
            }
            zzdd metadata = mapBuilder.zza();
            // A new zzo with the collected metadata is built only when zzab.zza returns false for
            // the existing zzs and the metadata; otherwise the base error is kept.
            zzo result = !zzab.zza(errorInfo.zzs, metadata) ? new zzo(errorInfo.zzo, errorInfo.zzp, errorInfo.zzq, errorInfo.zzr, metadata) : errorInfo;
            // Callers still receive an ExecutionException with the original message passed through
            // zzac.zzb, now with a zzn cause.
            throw new ExecutionException(zzac.zzb(executionException.getMessage()), new zzn(result));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
