package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.zero.common.views.ZeroTextViewMedium;
import com.android.zero.feed.presentation.views.StoryUserImageView;

/**
 * Binding for the story row. The root is typed as a plain View.
 */
public final class StoryItemBinding5 implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView iconAddPost;

  @NonNull
  public final RecyclerView recyclerStoryList;

  @NonNull
  public final LinearLayout storyHeader;

  /**
   * authorUserStory, recyclerStoryTitle and storyLayout are accepted and not kept. The argument
   * order must match the callers.
   */
  public StoryItemBinding5(@NonNull View rootView, @NonNull StoryUserImageView authorUserStory,
      @NonNull ImageView iconAddPost, @NonNull RecyclerView recyclerStoryList,
      @NonNull ZeroTextViewMedium recyclerStoryTitle, @NonNull LinearLayout storyHeader,
      @NonNull ConstraintLayout storyLayout) {
    this.rootView = rootView;
    this.iconAddPost = iconAddPost;
    this.recyclerStoryList = recyclerStoryList;
    this.storyHeader = storyHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
