/*
 * Sets a post title's line limit and the caption toggle label from a fixed mode. Mode 3 shows the
 * full title with the view-less label; any other mode collapses the title to three lines with the
 * view-more label. Unlike SeeMoreClickListener, it does not check the caption's line count first.
 */
package app.feed.ui;

import android.view.View;

import com.android.zero.R;
import com.android.zero.feed.presentation.views.StoryInfoView;

import app.databinding.VideoPostBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ViewToggleClickListener implements View.OnClickListener {
    public final StoryInfoView storyInfoView;
    public final int mode;
    public final VideoPostBinding binding;

    public ViewToggleClickListener(StoryInfoView storyInfoView, int mode, VideoPostBinding binding) {
        this.storyInfoView = storyInfoView;
        this.mode = mode;
        this.binding = binding;
    }

    @Override
    public final void onClick(View v) {
        StoryInfoView storyInfoView = this.storyInfoView;
        int mode = this.mode;
        VideoPostBinding binding = this.binding;
        int lastMissingId = StoryInfoView.lastMissingId;
        Intrinsics.checkNotNullParameter(storyInfoView, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        // Integer.MAX_VALUE lifts the line cap entirely, so nothing of the title is cut off.
        storyInfoView.setPostTitleMaxLines(mode == 3 ? Integer.MAX_VALUE : 3);
        binding.seeMoreText.setText(storyInfoView.getContext().getString(mode == 3 ? R.string.view_less : R.string.view_more));
    }
}
