package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.android.zero.common.views.ZeroTextViewBold;

/**
 * FeedListBinding: Generated view binding class for a refreshable feed list layout.
 * Provides access to views in layout without findViewById calls
 */
public final class FeedListBinding implements ViewBinding {

    /**
     * getRoot returns this view.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Holds the binding of the included layout, not a view, so its views are reached through this
     * field.
     */
    @NonNull
    public final LoginBinding includedLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Constructor for building the view binding
     */
    public FeedListBinding(@NonNull ConstraintLayout rootView, @NonNull LoginBinding includedLayout, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RelativeLayout relativeLayout, @NonNull ZeroTextViewBold textView) {
        // relativeLayout and textView are accepted but not stored, so they cannot be reached
        // through this binding.
        this.rootView = rootView;
        this.includedLayout = includedLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * Returns the outer ConstraintLayout given to the constructor.
     */
    @Override
    public @NonNull View getRoot() {
        return rootView;
    }

}
