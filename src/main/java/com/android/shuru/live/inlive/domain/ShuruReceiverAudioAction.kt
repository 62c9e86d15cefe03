/*
 * This role keeps the base class's no-op session start and end hooks.
 */
package com.android.shuru.live.inlive.domain

class ShuruReceiverAudioAction : HostAction() {
}
