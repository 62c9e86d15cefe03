package app.media.ui;

import android.widget.FrameLayout;

import com.android.zero.feed.presentation.fragment.ListFeedFragment;
import com.android.zero.live.inlive.presentation.InLiveActivity;

import databinding.InLiveBinding;
import app.live.grid.LiveGridItemView;


/**
 * Shared Runnable; type decides the cast and the action.
 * Left out: kind 0 (show the post screen's progress view, which its layout does not have; nothing
 * posts this runnable with kind 0) (README).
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
