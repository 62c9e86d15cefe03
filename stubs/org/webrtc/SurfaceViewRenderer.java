// Stand-in for WebRTC (org.webrtc; native, not on Maven Central): the view a video track renders
// into. No frames arrive here (no WebRTC media), so it only keeps its init/release state.
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
    private EglBase.Context eglContext;
    private RendererCommon.RendererEvents events;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores both arguments; WebRTC's init also creates the EGL renderer and its render
     * thread.
     */
    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        this.eglContext = sharedContext;
        this.events = rendererEvents;
    }

    public boolean isInitialized() {
        return eglContext != null;
    }

    public void release() {
        eglContext = null;
        events = null;
    }
}
