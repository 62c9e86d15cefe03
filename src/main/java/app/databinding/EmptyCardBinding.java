/*
 * Wraps an already inflated empty-card view, exposing its title, description and icon. The binding
 * does no inflating of its own: the caller supplies the root and bind looks up the three children.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.zero.R;

/**
 * View binding for empty_card (written from EmptyCardView, its only caller): title, description
 * and icon.
 */
public final class EmptyCardBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  /**
   * Private, so instances come only from bind.
   */
  private EmptyCardBinding(@NonNull View rootView, @NonNull TextView title,
      @NonNull TextView description, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.title = title;
    this.description = description;
    this.icon = icon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyCardBinding bind(@NonNull View rootView) {
    // findViewById searches the root and its descendants. The results go into the fields as
    // returned, with no check for a missing id.
    return new EmptyCardBinding(rootView, rootView.findViewById(R.id.title),
        rootView.findViewById(R.id.description), rootView.findViewById(R.id.icon));
  }
}
