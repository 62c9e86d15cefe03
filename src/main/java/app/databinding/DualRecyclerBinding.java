/*
 * Wraps the filter_categories_view layout, whose root view is itself a RecyclerView. inflate
 * creates that root, optionally adds it to a parent, and passes it to bind, which casts it into
 * both fields.
 */
package app.databinding;

import com.android.zero.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The root itself is the RecyclerView secondaryRecyclerView, so both fields hold the same list.
 */
public final class DualRecyclerBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView secondaryRecyclerView;

  public DualRecyclerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView secondaryRecyclerView) {
    this.rootView = rootView;
    this.secondaryRecyclerView = secondaryRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DualRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DualRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent only supplies layout params. The view is
    // attached by hand on the next lines, and only when attachToParent is requested.
    View root = inflater.inflate(R.layout.filter_categories_view, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DualRecyclerBinding bind(@NonNull View rootView) {
    // The cast is unchecked, so a layout whose root is not a RecyclerView throws
    // ClassCastException here.
    RecyclerView secondaryRecyclerView = (RecyclerView) rootView;
    return new DualRecyclerBinding((RecyclerView) rootView, secondaryRecyclerView);
  }
}
