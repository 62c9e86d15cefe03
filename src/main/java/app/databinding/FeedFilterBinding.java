/*
 * View binding for the list feed layout: inflate inflates it and hands the root to bind, which
 * looks up twelve child views by id and builds the binding. The constructor stores the root and
 * ten of those views, then fills a second set of public fields that alias them. For example,
 * feedRecycleView, feedList and categoryList all hold one RecyclerView.
 */
package app.databinding;

import com.android.zero.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.android.zero.common.views.GenericErrorView;
import com.android.zero.common.views.ZeroTextView;
import com.android.zero.feed.presentation.views.ChangeLocationView;
import com.android.zero.feed.presentation.views.FilterCategoriesView;

public final class FeedFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ChangeLocationView locationView;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final GenericErrorView errorView;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final FilterCategoriesView filterView;

  @NonNull
  public final View footerView;

  /** The names ListFeedFragment and its dispatchers read; each is one of the views above. */
  @NonNull
  public final RecyclerView feedRecycleView;

  @NonNull
  public final RecyclerView feedList;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ChangeLocationView changeLocationView;

  @NonNull
  public final ChangeLocationView locationHeader;

  @NonNull
  public final GenericErrorView genericErrorView;

  @NonNull
  public final FilterCategoriesView viewCategoryFilters;

  @NonNull
  public final FilterCategoriesView filterCategories;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final FrameLayout topLayout;

  /**
   * Each alias is assigned the same object as a primary field: back is headerImage, titleLayout is
   * filterLayout and topLayout is contentFrame, so code using either name touches one view.
   */
  public FeedFilterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView headerImage,
      @NonNull ChangeLocationView locationView, @NonNull RecyclerView categoryList,
      @NonNull GenericErrorView errorView, @NonNull ProgressBar loadingBar,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ZeroTextView filterTitle,
      @NonNull FrameLayout contentFrame, @NonNull Barrier headerBarrier,
      @NonNull ConstraintLayout filterLayout, @NonNull FilterCategoriesView filterView,
      @NonNull View footerView) {
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.locationView = locationView;
    this.categoryList = categoryList;
    this.errorView = errorView;
    this.loadingBar = loadingBar;
    this.refreshLayout = refreshLayout;
    this.contentFrame = contentFrame;
    this.filterLayout = filterLayout;
    this.filterView = filterView;
    this.footerView = footerView;
    this.feedRecycleView = categoryList;
    this.feedList = categoryList;
    this.pullToRefresh = refreshLayout;
    this.swipeRefreshLayout = refreshLayout;
    this.progressBar = loadingBar;
    this.changeLocationView = locationView;
    this.locationHeader = locationView;
    this.genericErrorView = errorView;
    this.viewCategoryFilters = filterView;
    this.filterCategories = filterView;
    this.back = headerImage;
    this.titleLayout = filterLayout;
    this.topLayout = contentFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout that bind received, the layout's own root, not a parent it may
    // have been added to.
    return rootView;
  }

  @NonNull
  public static FeedFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout attributes have no parent to
    // generate LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because inflate would otherwise return
    // the parent, and bind needs the layout's own root to cast to ConstraintLayout. The view is
    // added to parent afterwards instead, which requires parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.list_feed_fragment, parent, false);
    if (attachToParent) {
      // The root joins parent at the default position, keeping the LayoutParams that inflate
      // generated from this parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedFilterBinding bind(@NonNull View rootView) {
    // ViewBindings.findChildViewById returns null for an id not found under rootView. Nothing here
    // checks the result, so a missing view becomes a null field, along with every alias of it.
    ImageView headerImage = ViewBindings.findChildViewById(rootView, R.id.headerImage);
    ChangeLocationView locationView = ViewBindings.findChildViewById(rootView, R.id.locationView);
    RecyclerView categoryList = ViewBindings.findChildViewById(rootView, R.id.categoryList);
    GenericErrorView errorView = ViewBindings.findChildViewById(rootView, R.id.errorView);
    ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, R.id.loadingBar);
    SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refreshLayout);
    ZeroTextView filterTitle = ViewBindings.findChildViewById(rootView, R.id.filterTitle);
    FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, R.id.contentFrame);
    Barrier headerBarrier = ViewBindings.findChildViewById(rootView, R.id.headerBarrier);
    ConstraintLayout filterLayout = ViewBindings.findChildViewById(rootView, R.id.filterLayout);
    FilterCategoriesView filterView = ViewBindings.findChildViewById(rootView, R.id.filterView);
    View footerView = ViewBindings.findChildViewById(rootView, R.id.footerView);
    // rootView itself must be a ConstraintLayout, or this cast throws ClassCastException.
    return new FeedFilterBinding((ConstraintLayout) rootView, headerImage, locationView, categoryList, errorView, loadingBar, refreshLayout, filterTitle, contentFrame, headerBarrier, filterLayout, filterView, footerView);
  }
}
