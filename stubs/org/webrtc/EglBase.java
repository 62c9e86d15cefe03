// Stand-in for WebRTC (org.webrtc; native, not on Maven Central): the shared EGL context handle
// renderers are initialised with. No EGL is created here.
package org.webrtc;

public interface EglBase {
    interface Context {
        long getNativeEglContext();
    }
}
