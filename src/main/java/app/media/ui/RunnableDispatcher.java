package app.media.ui;

import com.android.zero.creation.ui.ExtendedExoPlayerView;
import com.journeyapps.barcodescanner.a_2;

import dispatch.Dispatcher;

import java.nio.ByteBuffer;

import org.webrtc.SurfaceTextureHelper;
import org.webrtc.YuvConverter;

import util.Registry;

/**
 * Shared Runnable; type selects which target the single field is cast to.
 */
public final class RunnableDispatcher implements Runnable {
    public final int type;
    public final Object target;

    public RunnableDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((ExtendedExoPlayerView) this.target).refreshPlayback();
                return;
            case 1:
                ((Registry.Callback) this.target).execute();
                return;
            case 2:
                a_2.a(((a_2.c) this.target).this$0);
                return;
            case 3:
                Dispatcher dispatcher = ((Dispatcher.DispatchRunnable) this.target).this$0;
                // The flag is cleared before dispatching so that dispatch can schedule another
                // run.
                dispatcher.scheduled = false;
                dispatcher.dispatch();
                return;
            case 4:
                SurfaceTextureHelper.b((SurfaceTextureHelper) this.target);
                return;
            // Any type above 4 lands here and needs a ByteBuffer target.
            default:
                YuvConverter.a((ByteBuffer) this.target);
                return;
        }
    }
}
