/*
 * Binds a story view layout through plain view lookups. inflate adds the layout into a parent, and
 * bind finds child views by id, requiring four of them and passing six others through as found.
 * When a required view is absent, bind throws NullPointerException naming the missing id.
 * Otherwise it builds the holder, which keeps the root plus seven of the views and returns that
 * root from getRoot.
 */
package app.databinding;

import com.android.zero.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.zero.common.views.ZeroTextViewMedium;
import com.android.zero.feed.presentation.views.StoryUserImageView;

public final class StoryItemBinding5 implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView iconAddPost;

  @NonNull
  public final RecyclerView recyclerStoryList;

  @NonNull
  public final LinearLayout storyHeader;

  @NonNull
  public final com.android.zero.feed.presentation.views.StoryUserImageView currentUserImage;

  @NonNull
  public final android.view.View micSpeak;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.view.View replyLayout;

  public StoryItemBinding5(@NonNull View rootView, @NonNull StoryUserImageView authorUserStory,
      @NonNull ImageView iconAddPost, @NonNull RecyclerView recyclerStoryList,
      @NonNull ZeroTextViewMedium recyclerStoryTitle, @NonNull LinearLayout storyHeader,
      @NonNull ConstraintLayout storyLayout,
      @NonNull com.android.zero.feed.presentation.views.StoryUserImageView currentUserImage,
      @NonNull android.view.View micSpeak,
      @NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
      @NonNull android.view.View replyLayout) {
    this.currentUserImage = currentUserImage;
    this.micSpeak = micSpeak;
    this.recyclerView = recyclerView;
    this.replyLayout = replyLayout;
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

  /**
   * The explicit null check makes a null parent fail at once with the message "parent".
   */
  @NonNull
  public static StoryItemBinding5 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to parent, so
    // the following lookups search from parent.
    inflater.inflate(R.layout.story_view, parent);
    // bind receives the parent itself, so getRoot on the result returns the parent, and the id
    // lookups search all of its children, not only the inflated ones.
    return bind(parent);
  }

  @NonNull
  public static StoryItemBinding5 bind(@NonNull View rootView) {
    // Holds the id being checked, so that after a break out of the labeled block the error names
    // the view that was missing.
    int id;
    missingId: {
      // These six lookups are not checked; a missing view gives null for that argument instead of
      // an error.
      StoryUserImageView authorUserStory = ViewBindings.findChildViewById(rootView, R.id.authorUserStory);
      ImageView iconAddPost = ViewBindings.findChildViewById(rootView, R.id.iconAddPost);
      RecyclerView recyclerStoryList = ViewBindings.findChildViewById(rootView, R.id.recyclerStoryList);
      ZeroTextViewMedium recyclerStoryTitle = ViewBindings.findChildViewById(rootView, R.id.recyclerStoryTitle);
      LinearLayout storyHeader = ViewBindings.findChildViewById(rootView, R.id.storyHeader);
      ConstraintLayout storyLayout = ViewBindings.findChildViewById(rootView, R.id.storyLayout);
      id = R.id.currentUserImage;
      com.android.zero.feed.presentation.views.StoryUserImageView currentUserImage = ViewBindings.findChildViewById(rootView, id);
      // Each required lookup sets id first and breaks on null. If currentUserImage is found but
      // micSpeak is not, id is left as R.id.micSpeak when the block exits.
      if (currentUserImage == null) {
        break missingId;
      }
      id = R.id.micSpeak;
      android.view.View micSpeak = ViewBindings.findChildViewById(rootView, id);
      if (micSpeak == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.replyLayout;
      android.view.View replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }
      return new StoryItemBinding5(rootView, authorUserStory, iconAddPost, recyclerStoryList, recyclerStoryTitle, storyHeader, storyLayout, currentUserImage, micSpeak, recyclerView, replyLayout);
    }
    // Reached only by a break: getResourceName turns the stored id into its resource name, and the
    // exception message is that name after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
