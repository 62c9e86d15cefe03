/*
 * Turns the contact-row layout into typed view references. inflate creates the view tree and
 * always ends in bind, which looks up each child by id and either builds the binding or throws,
 * naming the first id it could not find. Callers then read the public fields and getRoot.
 */
package databinding;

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
 * View binding of call_call_contact_item (one contact row), in the generated form: the views
 * Call2ContactWidgetView reads, looked up by id.
 */
public final class CallCallContactItemBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; bind casts the inflated root to
   * ConstraintLayout, so a root of another type throws ClassCastException.
   */
  @NonNull private final ConstraintLayout rootView;
  /**
   * Every public view is non-null once the binding is constructed, because bind throws before it
   * calls the constructor if any lookup fails.
   */
  @NonNull public final LinearLayout advance;
  @NonNull public final ImageView call;
  @NonNull public final TextView deleteContact;
  @NonNull public final TextView editContact;
  @NonNull public final StoryUserImageView ivUserImage;
  @NonNull public final TextView shareLink;
  @NonNull public final TextView userName;

  /**
   * Private, so bind is the only way in and its checks always run first.
   */
  private CallCallContactItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout advance, @NonNull ImageView call, @NonNull TextView deleteContact,
      @NonNull TextView editContact, @NonNull StoryUserImageView ivUserImage,
      @NonNull TextView shareLink, @NonNull TextView userName) {
    this.rootView = rootView;
    this.advance = advance;
    this.call = call;
    this.deleteContact = deleteContact;
    this.editContact = editContact;
    this.ivUserImage = ivUserImage;
    this.shareLink = shareLink;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallCallContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root, so the root's
    // layout_ size attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallCallContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent still supplies layout params; attaching is then
    // done by hand below.
    View root = inflater.inflate(R.layout.call_call_contact_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallCallContactItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was absent.
    int id;
    missingId: {
      id = R.id.advance;
      LinearLayout advance = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order and stop at the first absent view; the later ones are never
      // tried.
      if (advance == null) break missingId;
      id = R.id.call;
      ImageView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) break missingId;
      id = R.id.deleteContact;
      TextView deleteContact = ViewBindings.findChildViewById(rootView, id);
      if (deleteContact == null) break missingId;
      id = R.id.editContact;
      TextView editContact = ViewBindings.findChildViewById(rootView, id);
      if (editContact == null) break missingId;
      id = R.id.ivUserImage;
      StoryUserImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) break missingId;
      id = R.id.shareLink;
      TextView shareLink = ViewBindings.findChildViewById(rootView, id);
      if (shareLink == null) break missingId;
      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) break missingId;
      return new CallCallContactItemBinding((ConstraintLayout) rootView, advance, call,
          deleteContact, editContact, ivUserImage, shareLink, userName);
    }
    // getResourceName gives the full package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
