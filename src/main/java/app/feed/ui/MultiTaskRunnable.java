package app.feed.ui;

import android.util.Log;
import android.widget.TextView;

import com.android.zero.feed.presentation.views.StoryInfoView;

import app.utils.ViewUtilsKt;

import java.util.concurrent.TimeUnit;

import app.databinding.VideoPostBinding;

import camera.CameraSession;
import camera.PreviewListener;
import kotlin.jvm.internal.Intrinsics;
import events.AppIdPair;
import events.EventLogger;
import events.EventLoggerBackend;
import events.EventQueue;
import events.EventRecord;
import events.EventStore;
import events.FlushCause;
import events.SessionEvents;
import safety.CrashGuard;
import settings.AppSettings;
import settings.SettingsManager;

/**
 * Runnable whose caseId picks how first and second are cast: 0 caption layout, 1 event queueing, 2
 * settings delivery, anything else a camera preview request.
 */
public final class MultiTaskRunnable implements Runnable {
    public final int caseId;
    public final Object first;
    public final Object second;

    public MultiTaskRunnable(Object obj, Object obj2, int i) {
        this.caseId = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0:
                VideoPostBinding videoPostBinding = (VideoPostBinding) this.first;
                StoryInfoView storyInfoView = (StoryInfoView) this.second;
                int i = StoryInfoView.lastMissingId;
                Intrinsics.checkNotNullParameter(videoPostBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(storyInfoView, "this$0");
                // Runs after layout so the line count is real; see-more shows only for captions
                // longer than the three lines kept visible.
                if (videoPostBinding.hashtagText.getLineCount() > 3) {
                    TextView textView = videoPostBinding.seeMoreText;
                    Intrinsics.checkNotNullExpressionValue(textView, "seeMoreText");
                    ViewUtilsKt.show(textView);
                } else {
                    TextView textView2 = videoPostBinding.seeMoreText;
                    Intrinsics.checkNotNullExpressionValue(textView2, "seeMoreText");
                    // 8 is View.GONE.
                    textView2.setVisibility(8);
                }
                storyInfoView.setPostTitleMaxLines(3);
                return;
            case 1:
                AppIdPair appIdPair = (AppIdPair) this.first;
                EventRecord eventRecord = (EventRecord) this.second;
                EventQueue eventQueue = EventQueue.INSTANCE;
                // When the guard has disabled the queue, the event is dropped silently.
                if (!CrashGuard.isDisabled(EventQueue.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(appIdPair, "$accessTokenAppId");
                        Intrinsics.checkNotNullParameter(eventRecord, "$appEvent");
                        EventStore eventStore = EventQueue.eventStore;
                        // The store is shared with flushing, so adding is done under its lock.
                        synchronized (eventStore) {
                            SessionEvents sessionEvents = eventStore.getSessionEvents(appIdPair);
                            // Events for an id with no session are dropped.
                            if (sessionEvents != null) {
                                sessionEvents.addEvent(eventRecord);
                            }
                        }
                        // Flush at once past 100 queued events, otherwise schedule a flush in 15 seconds.
                        if (EventLoggerBackend.Companion.getFlushMode() != EventLogger.FlushMode.EXPLICIT_ONLY && EventQueue.eventStore.eventCount() > 100) {
                            EventQueue.flush(FlushCause.EVENT_THRESHOLD);
                            return;
                        } else if (EventQueue.scheduledFlush == null) {
                            EventQueue.scheduledFlush = EventQueue.scheduler.schedule(EventQueue.flushRunnable, 15, TimeUnit.SECONDS);
                            return;
                        } else {
                            return;
                        }
                    } catch (Throwable th) {
                        // Any failure is handed to the guard instead of reaching the caller's
                        // thread.
                        CrashGuard.handleThrowable(th, EventQueue.class);
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                SettingsManager.Callback callback = (SettingsManager.Callback) this.first;
                AppSettings appSettings = (AppSettings) this.second;
                SettingsManager settingsManager = SettingsManager.INSTANCE;
                callback.onSettingsLoaded(appSettings);
                return;
            default:
                CameraSession cameraSession = (CameraSession) this.first;
                PreviewListener previewListener = (PreviewListener) this.second;
                // A session closed between posting and running gets no preview request.
                if (!cameraSession.isOpen) {
                    Log.d("d", "Camera is closed, not requesting preview");
                    return;
                } else {
                    cameraSession.handler.enqueue(new androidx.browser.trusted.d_2(cameraSession, previewListener, 3));
                    return;
                }
        }
    }
}
