/*
 * Inflates the search item layout and binds its error view, progress bar and RecyclerView in one
 * step; there is no separate bind method. inflate checks the three children in order and throws
 * with the missing view's resource name if any is absent. Otherwise it returns an instance whose
 * getRoot is the top ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.zero.R;
import com.android.zero.common.views.GenericErrorView;

public final class SearchFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final GenericErrorView errorView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  public SearchFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootView2, @NonNull GenericErrorView errorViewView,
      @NonNull ProgressBar progressBarView, @NonNull RecyclerView recyclerViewView) {
    this.root = rootView;
    this.errorView = errorViewView;
    this.progressBar = progressBarView;
    this.recyclerView = recyclerViewView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast runs before any lookup, so a top view that is not a ConstraintLayout fails with
    // ClassCastException rather than with the missing-view message.
    ConstraintLayout rootView2 = (ConstraintLayout) root;
    // id is moved forward before each lookup. For instance, with the error view present but the
    // progress bar missing, it stays R.id.progress_bar for the message below.
    int id = R.id.generic_error_view;
    GenericErrorView errorView = ViewBindings.findChildViewById(root, R.id.generic_error_view);
    if (errorView != null) {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(root, R.id.progress_bar);
      if (progressBar != null) {
        id = R.id.rvSearchList;
        RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.rvSearchList);
        if (recyclerView != null) {
          // The top view fills both root constructor parameters.
          return new SearchFragmentBinding(rootView2, rootView2, errorView, progressBar, recyclerView);
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
