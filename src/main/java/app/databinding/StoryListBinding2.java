/*
 * View binding for the ver_post_media_widget_view layout, whose top view must be a LinearLayout.
 * inflate creates the layout detached, optionally adds it to a parent, then calls bind. bind
 * passes nine lookups through unchecked and requires seven more, throwing NullPointerException
 * with the resource name of the first missing id. The fields then give direct access to the found
 * views.
 */
package app.databinding;

import com.android.zero.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.zero.common.views.ZeroTextViewMedium;
import com.android.zero.feed.presentation.views.StoryInfoView;
import com.android.zero.feed.presentation.views.StoryUserImageView;

public final class StoryListBinding2 implements ViewBinding {

  /**
   * The layout's top view; bind casts the view it receives to LinearLayout, so any other root type
   * fails there.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout leftSection;

  @NonNull
  public final LinearLayout centerSection;

  @NonNull
  public final LinearLayout rightSection;

  @NonNull
  public final View bottomSpacer;

  @NonNull
  public final StoryInfoView storyInfo;

  @NonNull
  public final RecyclerView storyList;

  @NonNull
  public final View topSpacer;

  @NonNull
  public final StoryUserImageView userImage;

  /**
   * The fields from here down are filled only after a presence check in bind.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView commentList;

  @NonNull
  public final com.android.zero.feed.presentation.views.StoryUserImageView currentUserImage;

  @NonNull
  public final android.view.View divider;

  @NonNull
  public final com.android.zero.feed.presentation.views.StoryInfoView postInfo;

  @NonNull
  public final android.view.View replyLayout;

  @NonNull
  public final android.view.View replyLayoutOut;

  @NonNull
  public final android.view.View topLayout;

  /**
   * Parameters follow the call in bind by position, and several share a type (View, LinearLayout,
   * StoryUserImageView), so reordering two of the same type compiles but swaps the views.
   */
  public StoryListBinding2(@NonNull LinearLayout rootView, @NonNull RecyclerView storyList,
      @NonNull StoryUserImageView userImage, @NonNull View bottomSpacer,
      @NonNull View topSpacer, @NonNull StoryInfoView storyInfo,
      @NonNull ZeroTextViewMedium titleText, @NonNull LinearLayout leftSection,
      @NonNull LinearLayout centerSection, @NonNull LinearLayout rightSection,
      @NonNull androidx.recyclerview.widget.RecyclerView commentList,
      @NonNull com.android.zero.feed.presentation.views.StoryUserImageView currentUserImage,
      @NonNull android.view.View divider,
      @NonNull com.android.zero.feed.presentation.views.StoryInfoView postInfo,
      @NonNull android.view.View replyLayout,
      @NonNull android.view.View replyLayoutOut,
      @NonNull android.view.View topLayout) {
    this.commentList = commentList;
    this.currentUserImage = currentUserImage;
    this.divider = divider;
    this.postInfo = postInfo;
    this.replyLayout = replyLayout;
    this.replyLayoutOut = replyLayoutOut;
    this.topLayout = topLayout;
    this.rootView = rootView;
    this.leftSection = leftSection;
    this.centerSection = centerSection;
    this.rightSection = rightSection;
    this.bottomSpacer = bottomSpacer;
    this.storyInfo = storyInfo;
    this.storyList = storyList;
    this.topSpacer = topSpacer;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Creates an unattached binding; with no parent, the root's layout_ attributes get no parent to
   * resolve against.
   */
  @NonNull
  public static StoryListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps inflate from attaching, while parent still supplies layout params for
    // the root. Attaching is done by hand below, so inflate returns root, the view bind receives,
    // rather than parent.
    View root = inflater.inflate(R.layout.ver_post_media_widget_view, parent, false);
    // attachToParent true expects a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryListBinding2 bind(@NonNull View rootView) {
    // Records the id under test so the error path can name the first required view that was
    // absent.
    int id;
    missingId: {
      // findChildViewById searches only rootView's descendants and returns null when nothing
      // matches; these nine results are passed on without a check.
      RecyclerView storyList = ViewBindings.findChildViewById(rootView, R.id.storyList);
      StoryUserImageView userImage = ViewBindings.findChildViewById(rootView, R.id.userImage);
      View bottomSpacer = ViewBindings.findChildViewById(rootView, R.id.bottomSpacer);
      View topSpacer = ViewBindings.findChildViewById(rootView, R.id.topSpacer);
      StoryInfoView storyInfo = ViewBindings.findChildViewById(rootView, R.id.storyInfo);
      ZeroTextViewMedium titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
      LinearLayout leftSection = ViewBindings.findChildViewById(rootView, R.id.leftSection);
      LinearLayout centerSection = ViewBindings.findChildViewById(rootView, R.id.centerSection);
      LinearLayout rightSection = ViewBindings.findChildViewById(rootView, R.id.rightSection);
      // Each required id is stored before its lookup; the first null breaks out of the labeled
      // block with id still set to that id.
      id = R.id.commentList;
      androidx.recyclerview.widget.RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }
      id = R.id.currentUserImage;
      com.android.zero.feed.presentation.views.StoryUserImageView currentUserImage = ViewBindings.findChildViewById(rootView, id);
      // Example: if commentList is found but currentUserImage is not, id is R.id.currentUserImage
      // when the break happens, and the message names that id.
      if (currentUserImage == null) {
        break missingId;
      }
      id = R.id.divider;
      android.view.View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.postInfo;
      com.android.zero.feed.presentation.views.StoryInfoView postInfo = ViewBindings.findChildViewById(rootView, id);
      if (postInfo == null) {
        break missingId;
      }
      id = R.id.replyLayout;
      android.view.View replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }
      id = R.id.replyLayoutOut;
      android.view.View replyLayoutOut = ViewBindings.findChildViewById(rootView, id);
      if (replyLayoutOut == null) {
        break missingId;
      }
      id = R.id.topLayout;
      android.view.View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      // Reached only when all seven required views exist; the cast requires rootView to be a
      // LinearLayout.
      return new StoryListBinding2((LinearLayout) rootView, storyList, userImage, bottomSpacer, topSpacer, storyInfo, titleText, leftSection, centerSection, rightSection, commentList, currentUserImage, divider, postInfo, replyLayout, replyLayoutOut, topLayout);
    }
    // getResourceName turns the int id into package:type/entry form for the message, for example
    // one ending in :id/currentUserImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
