/*
 * Forwards a long press on a post to its StoryInfoView.
 */
package app.feed.ui;

import android.view.View;

import com.android.zero.feed.presentation.views.StoryInfoView;

public final class StoryInfoLongClickListener implements View.OnLongClickListener {
    public final StoryInfoView storyInfoView;

    public StoryInfoLongClickListener(StoryInfoView storyInfoView2) {
        this.storyInfoView = storyInfoView2;
    }

    @Override
    public final boolean onLongClick(View v) {
        this.storyInfoView.onPostLongClick(v);
        // Returning true marks the long press as consumed, so Android does not also fire a click.
        return true;
    }
}
