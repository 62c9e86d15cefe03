/*
 * Abstract binding for a layout with a swipe-to-refresh wrapper around a list inside a frame. The
 * constructor passes the binding component, root and local field count to ViewDataBinding and
 * stores the three views it receives.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.zero.feed.presentation.recycleview.GlobalRecyclerView;

public abstract class RefreshListBinding extends ViewDataBinding {
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final GlobalRecyclerView list;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final FrameLayout floatingAddContact;

    public RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 @NonNull SwipeRefreshLayout refreshLayout, @NonNull GlobalRecyclerView list,
                                 @NonNull FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        // floatingAddContact and container are both set from the container argument, so they name
        // a single FrameLayout.
        this.floatingAddContact = container;
        this.refreshLayout = refreshLayout;
        this.list = list;
        this.container = container;
    }
}
