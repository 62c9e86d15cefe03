/*
 * Decides whether a post caption needs a see-more control, then collapses the title to three
 * lines. The caseId is stored, but every value runs the same branch. That branch casts first to
 * the post binding and second to the StoryInfoView, so passing them in the other order fails with
 * a ClassCastException when run.
 */
package app.feed.ui;

import android.view.View;
import android.widget.TextView;

import com.android.zero.feed.presentation.views.StoryInfoView;

import app.utils.ViewUtilsKt;

import app.databinding.VideoPostBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable whose caseId picks how first and second are cast. Cases 1 (event queueing), 2 (settings
 * delivery) and the camera preview request were library-internal and are left out; every case now
 * lays out the caption.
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
            default:
                VideoPostBinding videoPostBinding = (VideoPostBinding) this.first;
                StoryInfoView storyInfoView = (StoryInfoView) this.second;
                int i = StoryInfoView.lastMissingId;
                Intrinsics.checkNotNullParameter(videoPostBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(storyInfoView, "this$0");
                // TextView.getLineCount is 0 until the text has a layout, so this check means
                // something only once the caption is laid out; with 5 lines the toggle shows, and
                // with 3 it is removed.
                if (videoPostBinding.hashtagText.getLineCount() > 3) {
                    TextView textView = videoPostBinding.seeMoreText;
                    Intrinsics.checkNotNullExpressionValue(textView, "seeMoreText");
                    ViewUtilsKt.show(textView);
                } else {
                    TextView textView2 = videoPostBinding.seeMoreText;
                    Intrinsics.checkNotNullExpressionValue(textView2, "seeMoreText");
                    textView2.setVisibility(View.GONE);
                }
                // Applied after both branches, so the title is left collapsed whenever this runs.
                storyInfoView.setPostTitleMaxLines(3);
                return;
        }
    }
}
