/*
 * Binds the call-link share card. inflate builds share_call_link and passes its root to bind,
 * which looks up eight children in field order and builds the binding; at the first absent child
 * it stops and throws a NullPointerException naming it. Callers then use getRoot and the public
 * fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * View binding of share_call_link (the my-call-link share card), in the generated form: the views MyCallLinkShareWidgetView reads.
 */
public final class ShareCallLinkBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind casts the inflated root to ConstraintLayout, so a
   * root of another type throws ClassCastException.
   */
  @NonNull private final ConstraintLayout rootView;
  /**
   * All eight public views are non-null once the binding exists, since construction only follows a
   * complete set of lookups.
   */
  @NonNull public final LinearLayout callLinkRoot;
  @NonNull public final TextView desSharCallLink;
  @NonNull public final StoryUserImageView imageShareCallLink;
  @NonNull public final TextView nameCallLink;
  @NonNull public final TextView shuruCallLink;
  @NonNull public final TextView shuruWhatsapp;
  @NonNull public final TextView titleSharCallLink;
  @NonNull public final TextView viewContactCard;

  /**
   * Private, so instances only come from bind. The argument order must match the fields, because
   * most parameters are TextViews and a swap would still compile.
   */
  private ShareCallLinkBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout callLinkRoot, @NonNull TextView desSharCallLink, @NonNull StoryUserImageView imageShareCallLink, @NonNull TextView nameCallLink, @NonNull TextView shuruCallLink, @NonNull TextView shuruWhatsapp, @NonNull TextView titleSharCallLink, @NonNull TextView viewContactCard) {
    this.rootView = rootView;
    this.callLinkRoot = callLinkRoot;
    this.desSharCallLink = desSharCallLink;
    this.imageShareCallLink = imageShareCallLink;
    this.nameCallLink = nameCallLink;
    this.shuruCallLink = shuruCallLink;
    this.shuruWhatsapp = shuruWhatsapp;
    this.titleSharCallLink = titleSharCallLink;
    this.viewContactCard = viewContactCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareCallLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout_ attributes get no layout params to
    // land in.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareCallLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root; with true the inflater
    // would return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.share_call_link, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so a null parent with attachToParent true
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareCallLinkBinding bind(@NonNull View rootView) {
    // Records each id before its lookup, so the error path names the view that was absent.
    int id;
    missingId: {
      id = R.id.callLinkRoot;
      LinearLayout callLinkRoot = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first absent view: if desSharCallLink is missing, the six after it are
      // never tried and its name is the one reported.
      if (callLinkRoot == null) break missingId;
      id = R.id.desSharCallLink;
      TextView desSharCallLink = ViewBindings.findChildViewById(rootView, id);
      if (desSharCallLink == null) break missingId;
      id = R.id.imageShareCallLink;
      StoryUserImageView imageShareCallLink = ViewBindings.findChildViewById(rootView, id);
      if (imageShareCallLink == null) break missingId;
      id = R.id.nameCallLink;
      TextView nameCallLink = ViewBindings.findChildViewById(rootView, id);
      if (nameCallLink == null) break missingId;
      id = R.id.shuruCallLink;
      TextView shuruCallLink = ViewBindings.findChildViewById(rootView, id);
      if (shuruCallLink == null) break missingId;
      id = R.id.shuruWhatsapp;
      TextView shuruWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (shuruWhatsapp == null) break missingId;
      id = R.id.titleSharCallLink;
      TextView titleSharCallLink = ViewBindings.findChildViewById(rootView, id);
      if (titleSharCallLink == null) break missingId;
      id = R.id.viewContactCard;
      TextView viewContactCard = ViewBindings.findChildViewById(rootView, id);
      if (viewContactCard == null) break missingId;
      return new ShareCallLinkBinding((ConstraintLayout) rootView, callLinkRoot, desSharCallLink, imageShareCallLink, nameCallLink, shuruCallLink, shuruWhatsapp, titleSharCallLink, viewContactCard);
    }
    // findChildViewById searches only the root's descendants, so an id on the root itself never
    // satisfies a lookup; the message uses the full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
