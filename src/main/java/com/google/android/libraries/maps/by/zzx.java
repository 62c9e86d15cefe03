package com.google.android.libraries.maps.by;

import com.google.android.libraries.maps.il.zzcv;
import com.google.android.libraries.maps.il.zziq;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Cache whose clients can set a filter to limit what keys are kept; puts of keys that aren't
 * allowlisted are silently dropped.
 */
public final class zzx<KeyT, ValueT> extends com.google.android.libraries.maps.ei.zzm<KeyT, ValueT> {

  private final Map<KeyT, ValueT> zzb;
  /**
   * Starts as zziq.zza, so until a filter is set, puts only land in the store if that collection
   * holds the key.
   */
  private Collection<KeyT> zza = (Collection<KeyT>) zziq.zza;

  public zzx(int alphaP8, com.google.android.libraries.maps.ei.zzp source, com.google.android.libraries.maps.ei.zzf p) {
    super(alphaP8, source, p);

    this.zzb = new HashMap<>();
  }

  @Override
  public synchronized ValueT zza(KeyT key) {
    // Return a cache hit for this key, whether it's been marked disallowed or not.
    ValueT value = super.zza(key);
    if (value != null) {
      return value;
    }

    // Return a store hit for this key, whether it's been marked disallowed or not.
    return zzb.get(key);
  }

  @Override
  public synchronized void zza(KeyT key, ValueT value) {
    // Ignore puts for keys that aren't allowed.
    if (zza.contains(key)) {
      // Only allowlisted keys reach the local map, while the superclass cache still answers
      // lookups on its own.
      zzb.put(key, value);
    }
  }

  @Override
  public synchronized void zza() {
    // Clears the filter first, which empties the local store through retainAll, before the
    // superclass clears its own state.
    zza(zzcv.zzg());
    super.zza();
  }

  public synchronized void zza(Collection<KeyT> allowedKeysP) {
    zza = allowedKeysP;

    // Drop entries from the store that are no longer allowed.
    zzb.keySet().retainAll(zza);
  }
}
