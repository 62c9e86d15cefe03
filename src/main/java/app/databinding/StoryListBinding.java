/*
 * View-binding holder for a layout containing a list and a story image. inflate adds the layout to
 * a parent and binds that parent, and bind looks up both views by id beneath whatever root it is
 * given.
 */
package app.databinding;

import com.android.zero.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.zero.feed.presentation.views.StoryUserImageView;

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
        return rootView;
    }

    @NonNull
    public static StoryListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Rejects a null parent with a NullPointerException naming the argument, before any
        // inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated comment_suggestion_view layout to parent.
        // The lookup that follows therefore searches the parent's whole subtree, and getRoot
        // returns parent rather than the inflated layout.
        inflater.inflate(R.layout.comment_suggestion_view, parent);
        return bind(parent);
    }

    @NonNull
    public static StoryListBinding bind(@NonNull View rootView) {
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        StoryUserImageView storyImage = ViewBindings.findChildViewById(rootView, R.id.storyImage);
        return new StoryListBinding(rootView, recyclerView, storyImage);
    }
}
