package feed.ui;

import android.os.Bundle;
import android.util.Log;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

import codeless.ViewIndexer;

import com.android.zero.feed.domain.data.ImagePreviewArgument;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;

import instrument.InstrumentationGuard;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;

import org.webrtc.EglRenderer;

/**
 * A single Runnable for unrelated actions chosen by kind. Target and argument must match the kind,
 * or the casts throw ClassCastException. Kind 4 and unknown values take the default.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(Object target, Object argument, int n) {
        this.kind = n;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ViewPager2 viewPager = (ViewPager2) this.target;
                ImagePreviewFragment fragment = (ImagePreviewFragment) this.argument;
                int defaultFlag = ImagePreviewFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ImagePreviewArgument previewArgument = fragment.getViewModel().previewArgument;
                // Jumps without animation, and goes to position 0 when there is no preview
                // argument.
                viewPager.setCurrentItem(previewArgument != null ? previewArgument.getCurrentPosition() : 0, false);
                break;
            case 1:
                ViewIndexer viewIndexer = (ViewIndexer) this.target;
                TimerTask indexingTask = (TimerTask) this.argument;
                // Skipped entirely while the guard marks ViewIndexer as crashing. Throwables go to
                // the guard instead of propagating.
                if (!InstrumentationGuard.isObjectCrashing(ViewIndexer.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(viewIndexer, "this$0");
                        Intrinsics.checkNotNullParameter(indexingTask, "$indexingTask");
                        try {
                            Timer timer = viewIndexer.indexingTimer;
                            if (timer != null) {
                                // Cancelling first keeps only one indexing timer running. A
                                // cancelled Timer cannot schedule again, so a new one is made.
                                timer.cancel();
                            }
                            viewIndexer.previousDigest = null;
                            Timer newTimer = new Timer();
                            Timer scheduledTimer = newTimer;
                            // Runs at once, then every 1000 ms. A TimerTask that was already
                            // scheduled throws IllegalStateException here, which is logged below.
                            scheduledTimer.scheduleAtFixedRate(indexingTask, 0L, 1000L);
                            // Stored only after scheduling succeeds.
                            viewIndexer.indexingTimer = newTimer;
                        } catch (Exception e) {
                            Exception ex = e;
                            Log.e(ViewIndexer.TAG, "Error scheduling indexing job", ex);
                        }
                    } catch (Throwable throwable) {
                        InstrumentationGuard.handleThrowable(throwable, ViewIndexer.class);
                    }
                }
                break;
            case 2:
                com.facebook.login.o_2 loginLogger = (com.facebook.login.o_2) this.target;
                Bundle bundle = (Bundle) this.argument;
                // Same guard pattern: skipped while the class is marked as crashing, and
                // throwables are reported to the guard.
                if (!InstrumentationGuard.isObjectCrashing(com.facebook.login.o_2.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(loginLogger, "this$0");
                        Intrinsics.checkNotNullParameter(bundle, "$bundle");
                        loginLogger.b.a("fb_mobile_login_heartbeat", bundle);
                    } catch (Throwable throwable) {
                        InstrumentationGuard.handleThrowable(throwable, com.facebook.login.o_2.class);
                    }
                }
                break;
            case 3:
                AudioRendererEventListener.EventDispatcher.a((AudioRendererEventListener.EventDispatcher) this.target, (Format) this.argument);
                break;
            default:
                EglRenderer.d((EglRenderer) this.target, (CountDownLatch) this.argument);
                break;
        }
    }
}
