/*
 * Holds typed references to the views of the generic item card layout, so callers reach the icon,
 * container and two text views without repeated lookups. The inflate overloads create the view
 * tree and hand it to bind, which finds the children and wraps them in one instance. getRoot then
 * returns the top ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.zero.common.views.ZeroTextViewBold;
import com.android.zero.common.views.ZeroTextViewSemiBold;

public final class BadgeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ZeroTextViewBold titleText;

  @NonNull
  public final ZeroTextViewSemiBold subtitleText;

  @NonNull
  public final android.view.View genericItemRoot;

  public BadgeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
      @NonNull ConstraintLayout containerView, @NonNull ZeroTextViewBold titleTextView,
      @NonNull ZeroTextViewSemiBold subtitleTextView,
      @NonNull android.view.View genericItemRoot) {
    // Both genericItemRoot and root end up pointing at the same top view, because bind passes
    // rootView for each.
    this.genericItemRoot = genericItemRoot;
    this.root = rootView;
    this.icon = iconView;
    this.container = containerView;
    this.titleText = titleTextView;
    this.subtitleText = subtitleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static BadgeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the parent supply layout params but still
    // returns the card view itself. The view is then added by hand, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.generic_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeItemBinding bind(@NonNull View rootView) {
    ImageView iconView = ViewBindings.findChildViewById(rootView, R.id.icon);
    ConstraintLayout containerView = ViewBindings.findChildViewById(rootView, R.id.container);
    ZeroTextViewBold titleTextView = ViewBindings.findChildViewById(rootView, R.id.titleText);
    ZeroTextViewSemiBold subtitleTextView = ViewBindings.findChildViewById(rootView, R.id.subtitleText);
    // The cast requires the layout's top view to be a ConstraintLayout; any other type throws
    // ClassCastException here.
    return new BadgeItemBinding((ConstraintLayout) rootView, iconView, containerView, titleTextView, subtitleTextView, rootView);
  }
}
