/*
 * Declares the one hook that injects dependencies into a CallCallActivity instance.
 */
package com.android.zero.callcall.ui;

public interface CallCallActivity_GeneratedInjector {
  void injectCallCallActivity(CallCallActivity callCallActivity);
}
