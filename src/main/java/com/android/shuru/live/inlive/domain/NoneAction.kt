/*
 * This is the fallback for unmatched roles; it keeps the no-op session hooks.
 */
package com.android.shuru.live.inlive.domain

class NoneAction : HostAction() {
}
