/*
 * Base for list screens that pair a GlobalRecyclerView with a SwipeRefreshLayout. A subclass
 * passes both views, recycler first, after the binding component, root and local field count, and
 * both are kept in final fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.zero.feed.presentation.recycleview.GlobalRecyclerView;

public abstract class RecyclerRefreshBinding extends ViewDataBinding {
    @NonNull
    public final GlobalRecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    public RecyclerRefreshBinding(Object _bindingComponent, View _root, int _localFieldcount
        , GlobalRecyclerView recyclerView
, SwipeRefreshLayout swipeRefresh
        ) {
        super(_bindingComponent, _root, _localFieldcount);
  this.recyclerView = recyclerView;
  this.swipeRefresh = swipeRefresh;
    }

}
