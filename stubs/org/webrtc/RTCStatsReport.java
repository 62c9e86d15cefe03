// Stand-in for WebRTC (org.webrtc; native, not on Maven Central): a connection statistics report
// (type of RTCStatsCollectorCallback.onStatsDelivered, implemented by HomeCallbackAdapter).
package org.webrtc;

import java.util.Collections;
import java.util.Map;

public class RTCStatsReport {
    private final long timestampUs;
    private final Map<String, Object> stats;

    public RTCStatsReport(long timestampUs, Map<String, Object> stats) {
        this.timestampUs = timestampUs;
        this.stats = Collections.unmodifiableMap(stats);
    }

    public double getTimestampUs() {
        return timestampUs;
    }

    /**
     * Values are plain Objects here; in WebRTC they are RTCStats.
     */
    public Map<String, Object> getStatsMap() {
        return stats;
    }
}
