package app.utils2;

import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzh;

import java.util.List;

public final class StringBuilderFactory {
    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }

    /**
     * Passes the name, i and list to zzh.zzh, then returns list element i2.
     */
    public static Object callFunction(zzbl zzbl, int i, List<Object> list, int i2) {
        zzh.zzh(zzbl.name(), i, list);
        return list.get(i2);
    }
}
