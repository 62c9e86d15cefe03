/*
 * Handles a tap on a post caption. With mode 3 and a caption longer than three lines, it expands
 * the title fully and switches the label; in every other case it opens the post feed.
 */
package app.feed.ui;

import android.view.View;

import com.android.zero.R;
import com.android.zero.feed.presentation.views.StoryInfoView;

import app.databinding.VideoPostBinding;
import kotlin.jvm.internal.Intrinsics;

public final class SeeMoreClickListener implements View.OnClickListener {
    public final int mode;
    public final VideoPostBinding binding;
    public final StoryInfoView storyInfoView;

    public SeeMoreClickListener(int i, VideoPostBinding videoPostBinding, StoryInfoView storyInfoView) {
        this.mode = i;
        this.binding = videoPostBinding;
        this.storyInfoView = storyInfoView;
    }

    @Override
    public final void onClick(View v) {
        int i = this.mode;
        VideoPostBinding videoPostBinding = this.binding;
        StoryInfoView storyInfoView = this.storyInfoView;
        int i2 = StoryInfoView.lastMissingId;
        Intrinsics.checkNotNullParameter(videoPostBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(storyInfoView, "this$0");
        // Both conditions must hold to expand: mode 3 with 5 lines expands, while mode 3 with 2
        // lines, or any other mode, falls through to showPostFeed.
        if (i == 3 && videoPostBinding.hashtagText.getLineCount() > 3) {
            storyInfoView.setPostTitleMaxLines(Integer.MAX_VALUE);
            videoPostBinding.seeMoreText.setText(storyInfoView.getContext().getString(i == 3 ? R.string.view_less : R.string.view_more));
            return;
        }
        storyInfoView.showPostFeed(false, false);
    }
}
