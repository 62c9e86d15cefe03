// Stand-in for WebRTC (org.webrtc; native, not on Maven Central): renderer callbacks type, used
// by SurfaceViewRenderer.init.
package org.webrtc;

public class RendererCommon {
    public interface RendererEvents {
        void onFirstFrameRendered();

        void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation);
    }
}
