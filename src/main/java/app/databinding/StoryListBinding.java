package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.zero.feed.presentation.views.StoryUserImageView;

/**
 * Keeps the story list views as fixed, non-null references; it has no rebinding logic, unlike the
 * ViewDataBinding classes.
 */
public final class StoryListBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StoryUserImageView storyImage;

    public StoryListBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView,
                            @NonNull StoryUserImageView storyImage) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.storyImage = storyImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the rootView given at construction.
        return rootView;
    }

}
