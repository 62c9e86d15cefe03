/*
 * Ties one call-log row layout to typed references for its thirteen child views. A row is created
 * through inflate or bind. inflate loads caller_log_layout and hands the root to bind. bind looks
 * up each view by id in a fixed order and builds the binding only when all are present. Otherwise
 * it throws NullPointerException naming the first missing id. Callers then read the public fields
 * directly, with no further lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.zero.R;
import com.android.zero.feed.presentation.views.StoryUserImageView;

/**
 * View binding of caller_log_layout (one call-log row), in the generated form: the views
 * CallLogWidgetView reads, looked up by id.
 */
public final class CallLogBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return the concrete type, which callers can use
   * without a cast.
   */
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final LinearLayout advance;
  @NonNull public final ImageView audioCall;
  @NonNull public final TextView deleteLog;
  @NonNull public final ImageView ivCallButton;
  @NonNull public final ImageView ivMoreOptions;
  @NonNull public final StoryUserImageView ivUserImage;
  @NonNull public final ImageView logImage;
  @NonNull public final TextView logTag;
  @NonNull public final TextView logTime;
  @NonNull public final TextView manageLink;
  @NonNull public final TextView tvUserDetail1;
  @NonNull public final TextView tvUserDetail2;
  @NonNull public final ImageView videoCall;

  /**
   * Private, so every instance comes from bind, after every view has been found.
   */
  private CallLogBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout advance,
      @NonNull ImageView audioCall, @NonNull TextView deleteLog, @NonNull ImageView ivCallButton,
      @NonNull ImageView ivMoreOptions, @NonNull StoryUserImageView ivUserImage,
      @NonNull ImageView logImage, @NonNull TextView logTag, @NonNull TextView logTime,
      @NonNull TextView manageLink, @NonNull TextView tvUserDetail1,
      @NonNull TextView tvUserDetail2, @NonNull ImageView videoCall) {
    this.rootView = rootView;
    this.advance = advance;
    this.audioCall = audioCall;
    this.deleteLog = deleteLog;
    this.ivCallButton = ivCallButton;
    this.ivMoreOptions = ivMoreOptions;
    this.ivUserImage = ivUserImage;
    this.logImage = logImage;
    this.logTag = logTag;
    this.logTime = logTime;
    this.manageLink = manageLink;
    this.tvUserDetail1 = tvUserDetail1;
    this.tvUserDetail2 = tvUserDetail2;
    this.videoCall = videoCall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallLogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML have no parent to generate
    // LayoutParams from, so they are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so LayoutInflater still builds LayoutParams for that
    // parent. The view is then added by hand only when asked. Passing attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.caller_log_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallLogBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Every failed lookup breaks out of this block to the shared error path below, instead of
    // repeating the throw thirteen times.
    missingId: {
      id = R.id.advance;
      // findChildViewById searches below rootView, not rootView itself, so each id must belong to
      // a descendant.
      LinearLayout advance = ViewBindings.findChildViewById(rootView, id);
      if (advance == null) break missingId;
      id = R.id.audioCall;
      ImageView audioCall = ViewBindings.findChildViewById(rootView, id);
      if (audioCall == null) break missingId;
      id = R.id.deleteLog;
      TextView deleteLog = ViewBindings.findChildViewById(rootView, id);
      if (deleteLog == null) break missingId;
      id = R.id.ivCallButton;
      ImageView ivCallButton = ViewBindings.findChildViewById(rootView, id);
      if (ivCallButton == null) break missingId;
      id = R.id.ivMoreOptions;
      ImageView ivMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreOptions == null) break missingId;
      id = R.id.ivUserImage;
      StoryUserImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) break missingId;
      id = R.id.logImage;
      ImageView logImage = ViewBindings.findChildViewById(rootView, id);
      if (logImage == null) break missingId;
      id = R.id.logTag;
      TextView logTag = ViewBindings.findChildViewById(rootView, id);
      if (logTag == null) break missingId;
      id = R.id.logTime;
      TextView logTime = ViewBindings.findChildViewById(rootView, id);
      if (logTime == null) break missingId;
      id = R.id.manageLink;
      TextView manageLink = ViewBindings.findChildViewById(rootView, id);
      if (manageLink == null) break missingId;
      id = R.id.tvUserDetail1;
      TextView tvUserDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDetail1 == null) break missingId;
      id = R.id.tvUserDetail2;
      TextView tvUserDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDetail2 == null) break missingId;
      id = R.id.videoCall;
      ImageView videoCall = ViewBindings.findChildViewById(rootView, id);
      if (videoCall == null) break missingId;
      // The cast requires the layout's root element to be a ConstraintLayout; any other root
      // throws ClassCastException.
      return new CallLogBinding((ConstraintLayout) rootView, advance, audioCall, deleteLog,
          ivCallButton, ivMoreOptions, ivUserImage, logImage, logTag, logTime, manageLink,
          tvUserDetail1, tvUserDetail2, videoCall);
    }
    // getResourceName gives the package:type/entry form. For example, if every lookup succeeds up
    // to logImage and logTag is absent, id is R.id.logTag, and the message ends with "id/logTag".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
