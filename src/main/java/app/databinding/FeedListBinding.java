/*
 * Binds the views of the notifications layout for a screen with a refreshable list. inflate
 * creates the root view and bind looks up children by id. Only createAccountView,
 * notificationRecycleView and pullToRefresh are required; if one is absent, bind throws an
 * exception naming the missing id. Each included login layout is wrapped in its own LoginBinding.
 */
package app.databinding;

import com.android.zero.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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
     * The layout root; bind casts the given view to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Built from the view found under R.id.includedLayout. bind reads it without a presence check.
     */
    @NonNull
    public final LoginBinding includedLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Required: bind throws when R.id.createAccountView is absent.
     */
    @NonNull
    public final LoginBinding createAccountView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView notificationRecycleView;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout pullToRefresh;

    /**
     * Constructor for building the view binding
     */
    public FeedListBinding(@NonNull ConstraintLayout rootView, @NonNull LoginBinding includedLayout, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RelativeLayout relativeLayout, @NonNull ZeroTextViewBold textView,
            @NonNull LoginBinding createAccountView,
            @NonNull androidx.recyclerview.widget.RecyclerView notificationRecycleView,
            @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout pullToRefresh) {
        // relativeLayout and textView are accepted but not kept in any field.
        this.createAccountView = createAccountView;
        this.notificationRecycleView = notificationRecycleView;
        this.pullToRefresh = pullToRefresh;
        this.rootView = rootView;
        this.includedLayout = includedLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public @NonNull View getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false, then attaches by hand below. The root is then
        // passed through bind on every path.
        View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedListBinding bind(@NonNull View rootView) {
        // Holds the id of the most recent lookup, so after a break it names the view that was
        // missing.
        int id;
        // A required view that is not found breaks out of this block to the throw below. When all
        // three are found, the block returns the binding.
        missingId: {
            id = R.id.includedLayout;
            View includedLayoutView = ViewBindings.findChildViewById(rootView, id);
            // The lookups from here through textView are used as found, with no break.
            LoginBinding includedLayout = includedLayoutView == null ? null : LoginBinding.bind(includedLayoutView);
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, R.id.swipeRefresh);
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, R.id.relativeLayout);
            ZeroTextViewBold textView = ViewBindings.findChildViewById(rootView, R.id.textView);
            // Set before the lookup so the thrown message names this id if the view is absent.
            id = R.id.createAccountView;
            View createAccountViewView = ViewBindings.findChildViewById(rootView, id);
            if (createAccountViewView == null) {
              break missingId;
            }
            LoginBinding createAccountView = LoginBinding.bind(createAccountViewView);
            id = R.id.notificationRecycleView;
            androidx.recyclerview.widget.RecyclerView notificationRecycleView = ViewBindings.findChildViewById(rootView, id);
            if (notificationRecycleView == null) {
                break missingId;
            }
            id = R.id.pullToRefresh;
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
            if (pullToRefresh == null) {
                break missingId;
            }
            return new FeedListBinding((ConstraintLayout) rootView, includedLayout, recyclerView, swipeRefresh, relativeLayout, textView, createAccountView, notificationRecycleView, pullToRefresh);
        }
        // For example, if pullToRefresh is absent, id is R.id.pullToRefresh. getResourceName turns
        // it into its full resource name, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
