/*
 * Abstract data-binding base for a feed screen that holds a frame, a recycler view and a
 * swipe-refresh layout, each under two field names.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.zero.feed.presentation.recycleview.GlobalRecyclerView;

public abstract class RefreshRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout feedContainer;

  @NonNull
  public final GlobalRecyclerView feedRV;

  @NonNull
  public final SwipeRefreshLayout feedRefreshLayout;

  @NonNull
  public final FrameLayout floatingCreateLink;

  @NonNull
  public final GlobalRecyclerView feedList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public RefreshRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout feedContainer, GlobalRecyclerView feedRV,
      SwipeRefreshLayout feedRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // refreshLayout, feedList and floatingCreateLink are aliases of feedRefreshLayout, feedRV and
    // feedContainer; both names in a pair refer to one view, and both are final.
    this.refreshLayout = feedRefreshLayout;
    this.feedList = feedRV;
    this.floatingCreateLink = feedContainer;
    this.feedContainer = feedContainer;
    this.feedRV = feedRV;
    this.feedRefreshLayout = feedRefreshLayout;
  }
}
