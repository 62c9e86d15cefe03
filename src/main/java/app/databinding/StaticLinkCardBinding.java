/*
 * Binds the static call-link card, fourteen views under a ConstraintLayout root, for
 * StaticLinkCardView to fill. The path runs through inflate into bind: inflate loads
 * static_link_card and optionally attaches it, then bind looks up every view in a fixed order. If
 * any lookup fails, bind throws a single NullPointerException naming the first missing id.
 * Otherwise it returns a binding whose public fields are final, so later code reads them without
 * further lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.android.zero.feed.presentation.views.StoryUserImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.android.zero.R;

/**
 * View binding of static_link_card (the static call-link card), in the generated form: the views StaticLinkCardView reads.
 */
public final class StaticLinkCardBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout; getRoot exposes it with its concrete type.
   */
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final TextView customise;
  @NonNull public final ImageView customiseIcon;
  @NonNull public final LinearLayout customiseLL;
  @NonNull public final TextView desStaticLink;
  @NonNull public final StoryUserImageView icon;
  @NonNull public final TextView nameTv;
  @NonNull public final TextView redirectDesc;
  @NonNull public final ImageView shareIcon;
  @NonNull public final TextView shareStaticLink;
  @NonNull public final TextView staticLink;
  @NonNull public final TextView test;
  @NonNull public final ImageView testIcon;
  @NonNull public final LinearLayout testLL;
  @NonNull public final TextView titleStaticLink;

  /**
   * Private, so every instance comes from bind and has all fourteen views present.
   */
  private StaticLinkCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView customise, @NonNull ImageView customiseIcon, @NonNull LinearLayout customiseLL, @NonNull TextView desStaticLink, @NonNull StoryUserImageView icon, @NonNull TextView nameTv, @NonNull TextView redirectDesc, @NonNull ImageView shareIcon, @NonNull TextView shareStaticLink, @NonNull TextView staticLink, @NonNull TextView test, @NonNull ImageView testIcon, @NonNull LinearLayout testLL, @NonNull TextView titleStaticLink) {
    this.rootView = rootView;
    this.customise = customise;
    this.customiseIcon = customiseIcon;
    this.customiseLL = customiseLL;
    this.desStaticLink = desStaticLink;
    this.icon = icon;
    this.nameTv = nameTv;
    this.redirectDesc = redirectDesc;
    this.shareIcon = shareIcon;
    this.shareStaticLink = shareStaticLink;
    this.staticLink = staticLink;
    this.test = test;
    this.testIcon = testIcon;
    this.testLL = testLL;
    this.titleStaticLink = titleStaticLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaticLinkCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root's XML layout params are then not
    // applied until the view is placed in a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaticLinkCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can build LayoutParams of the
    // parent's type. Adding the view is left to the flag below.
    View root = inflater.inflate(R.layout.static_link_card, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaticLinkCardBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error path after a break knows which view was missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the shared throw, so the fourteen
    // checks share one error path.
    missingId: {
      id = R.id.customise;
      // findChildViewById searches rootView's descendants only, so ids on the root itself are not
      // matched.
      TextView customise = ViewBindings.findChildViewById(rootView, id);
      if (customise == null) break missingId;
      id = R.id.customiseIcon;
      ImageView customiseIcon = ViewBindings.findChildViewById(rootView, id);
      if (customiseIcon == null) break missingId;
      id = R.id.customiseLL;
      LinearLayout customiseLL = ViewBindings.findChildViewById(rootView, id);
      if (customiseLL == null) break missingId;
      id = R.id.desStaticLink;
      TextView desStaticLink = ViewBindings.findChildViewById(rootView, id);
      if (desStaticLink == null) break missingId;
      id = R.id.icon;
      // The icon must be a StoryUserImageView in the layout. A view of another type under this id
      // would fail the assignment cast.
      StoryUserImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) break missingId;
      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) break missingId;
      id = R.id.redirectDesc;
      TextView redirectDesc = ViewBindings.findChildViewById(rootView, id);
      if (redirectDesc == null) break missingId;
      id = R.id.shareIcon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) break missingId;
      id = R.id.shareStaticLink;
      TextView shareStaticLink = ViewBindings.findChildViewById(rootView, id);
      if (shareStaticLink == null) break missingId;
      id = R.id.staticLink;
      TextView staticLink = ViewBindings.findChildViewById(rootView, id);
      if (staticLink == null) break missingId;
      id = R.id.test;
      TextView test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) break missingId;
      id = R.id.testIcon;
      ImageView testIcon = ViewBindings.findChildViewById(rootView, id);
      if (testIcon == null) break missingId;
      id = R.id.testLL;
      LinearLayout testLL = ViewBindings.findChildViewById(rootView, id);
      if (testLL == null) break missingId;
      id = R.id.titleStaticLink;
      TextView titleStaticLink = ViewBindings.findChildViewById(rootView, id);
      if (titleStaticLink == null) break missingId;
      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new StaticLinkCardBinding((ConstraintLayout) rootView, customise, customiseIcon, customiseLL, desStaticLink, icon, nameTv, redirectDesc, shareIcon, shareStaticLink, staticLink, test, testIcon, testLL, titleStaticLink);
    }
    // Example: if every view through shareIcon is found but shareStaticLink is not, id is
    // R.id.shareStaticLink, and getResourceName yields its package:id/shareStaticLink name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
