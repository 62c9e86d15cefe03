/*
 * Abstract w.zza subtype whose subclasses must return a non-null set of classes.
 */
package com.google.android.libraries.maps.c;

abstract class zza extends com.google.android.libraries.maps.w.zza {

  public zza() {}

  @androidx.annotation.NonNull
  public abstract java.util.Set<java.lang.Class<?>> zza();
}
