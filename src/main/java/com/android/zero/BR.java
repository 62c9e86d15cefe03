/*
 * Integer ids that data-binding code uses to name binding variables when setting them.
 */
package com.android.zero;

// The binding-variable ids AGP's data-binding compiler would generate (the mapper's BrIdLookup and
// the raw ids the bindings compare in setVariable).
public class BR {
  public static final int _all = 0;

  public static final int meeting = 1;

  public static final int viewModel = 2;
}
