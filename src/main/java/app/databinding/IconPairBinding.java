/*
 * Binds the views of the fast_share_view layout. inflate merges that layout straight into the
 * given parent, so the parent itself becomes the binding's root. bind checks firstIcon, label and
 * secondIcon in that order and throws on the first one missing. ivMini and sendValue are looked up
 * without a check and may be null.
 */
package app.databinding;

import com.android.zero.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.zero.common.views.ZeroTextView;

public final class IconPairBinding implements ViewBinding {
  /**
   * A plain View, because after inflate it is the parent container and not a view from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivMini;

  @NonNull
  public final ImageView sendValue;

  @NonNull
  public final android.view.View firstIcon;

  @NonNull
  public final android.view.View label;

  @NonNull
  public final android.view.View secondIcon;

  public IconPairBinding(@NonNull View rootView, @NonNull ImageView ivMini,
      @NonNull ZeroTextView sendName, @NonNull ImageView sendValue,
      @NonNull android.view.View firstIcon,
      @NonNull android.view.View label,
      @NonNull android.view.View secondIcon) {
    this.firstIcon = firstIcon;
    this.label = label;
    this.secondIcon = secondIcon;
    this.rootView = rootView;
    this.ivMini = ivMini;
    this.sendValue = sendValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IconPairBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent is required because the layout's views are added to it; without one the call
    // fails at once with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to the non-null parent, and bind then
    // searches that parent for them.
    inflater.inflate(R.layout.fast_share_view, parent);
    return bind(parent);
  }

  @NonNull
  public static IconPairBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView ivMini = ViewBindings.findChildViewById(rootView, R.id.ivMini);
      ZeroTextView sendName = ViewBindings.findChildViewById(rootView, R.id.sendName);
      ImageView sendValue = ViewBindings.findChildViewById(rootView, R.id.sendValue);
      // Example: with firstIcon present but label missing, id holds the label id at the break, so
      // the thrown message names label.
      id = R.id.firstIcon;
      android.view.View firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }
      id = R.id.label;
      android.view.View label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      id = R.id.secondIcon;
      android.view.View secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }
      return new IconPairBinding(rootView, ivMini, sendName, sendValue, firstIcon, label, secondIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
