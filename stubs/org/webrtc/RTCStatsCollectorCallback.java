// Stand-in for WebRTC (org.webrtc; native, not on Maven Central): callback receiving a stats
// report (implemented by com.android.zero.callcall.ui.HomeCallbackAdapter).
package org.webrtc;

public interface RTCStatsCollectorCallback {
    void onStatsDelivered(RTCStatsReport report);
}
