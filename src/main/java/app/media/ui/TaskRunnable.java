package app.media.ui;

import android.widget.FrameLayout;

import com.android.zero.creation.ui.PostFragmentV2;
import com.android.zero.feed.presentation.fragment.ListFeedFragment;
import com.android.zero.live.inlive.presentation.InLiveActivity;

import databinding.InLiveBinding;
import app.live.grid.LiveGridItemView;


/**
 * Shared Runnable; type decides the cast and the action.
 */
public final class TaskRunnable implements Runnable {
    public final int type;
    public final Object target;

    public TaskRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                PostFragmentV2 postFragmentV2 = (PostFragmentV2) this.target;
                // 0 is View.VISIBLE.
                postFragmentV2.getBinding().progressView.setVisibility(0);
                return;
            case 1:
                ((ListFeedFragment) this.target).refresh();
                return;
            default:
                InLiveActivity inLiveActivity = (InLiveActivity) this.target;
                InLiveBinding binding = inLiveActivity.binding;
                FrameLayout frameLayout = binding.pipContainer;
                LiveGridItemView liveGridItemView = inLiveActivity.liveLocal;
                // Adds the local live view into the picture-in-picture container with its stored
                // layout params; the view must not already have a parent.
                frameLayout.addView(liveGridItemView, inLiveActivity.getPipParams());
                return;
        }
    }
}
