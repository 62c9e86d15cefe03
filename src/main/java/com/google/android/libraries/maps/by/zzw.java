/*
 * Adapts a zzp callback by holding a zzs, a zzd and a long fixed at construction, so each callback
 * forwards its data to zzs.zza along with those stored values.
 */
package com.google.android.libraries.maps.by;

final class zzw implements zzp<com.google.android.apps.gmm.map.api.model.zze, com.google.android.libraries.maps.ca.zzb> {
  private final com.google.android.libraries.maps.by.zzs zza;
  private final com.google.android.libraries.maps.ca.zzd zzb;
  private final long zzc;

  @Override
  public final void zza(com.google.android.apps.gmm.map.api.model.zze value, com.google.android.libraries.maps.ca.zzb data) {
        // The first callback argument is never used; only data is passed on.
        this.zza.zza(this.zzb, data, this.zzc);
      }

  public zzw(com.google.android.libraries.maps.by.zzs place, com.google.android.libraries.maps.ca.zzd ofBoundingBox, long alphaP8)
      {
        this.zza = place;
        this.zzb = ofBoundingBox;
        this.zzc = alphaP8;
      }
}
