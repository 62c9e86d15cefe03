// Stand-in for WebRTC (org.webrtc, shipped inside the 100ms SDK; native, not on Maven Central):
// a consumer of video frames; here only the type that video tracks attach renderers by.
package org.webrtc;

/**
 * Empty here; WebRTC's VideoSink declares onFrame(VideoFrame).
 */
public interface VideoSink {
}
