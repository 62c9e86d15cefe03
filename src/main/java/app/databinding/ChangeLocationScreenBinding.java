/*
 * Holds the views of a location-changing screen whose root is a CoordinatorLayout, which getRoot
 * returns. There is no inflate or bind method, so callers build the binding by passing each view
 * to the constructor. Every field is final, so the set of views cannot change after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.zero.feed.presentation.views.ChangeLocationView;

public final class ChangeLocationScreenBinding implements ViewBinding {
    @NonNull //type: androidx.coordinatorlayout.widget.CoordinatorLayout
    public final CoordinatorLayout rootCoordinator;

    @NonNull
    public final LinearLayout bottomSheetContainer;

    @NonNull
    public final ChangeLocationView locationHeader;

    @NonNull //type: androidx.recyclerview.widget.RecyclerView
    public final RecyclerView filters;

    @NonNull
    public final ImageView myLocation;

    @NonNull
    public final ConstraintLayout retryView;

    /** The retry view again, under the name the click handler hides it by. */
    @NonNull
    public final ConstraintLayout searchAreaButton;

    /**
     * A second CoordinatorLayout separate from rootCoordinator; getRoot never returns it.
     */
    @NonNull
    public final CoordinatorLayout topLayout;

    /**
     * Arguments are matched by position, and several share a type (two CoordinatorLayouts, three
     * TextViews), so swapping same-typed arguments still compiles but stores the wrong view.
     */
    public ChangeLocationScreenBinding(@NonNull CoordinatorLayout rootCoordinator,
                                        @NonNull FrameLayout container,
                                        @NonNull LinearLayout linearLayout,
                                        @NonNull ChangeLocationView changeLocationView,
                                        @NonNull RecyclerView recyclerView,
                                        @NonNull FragmentContainerView fragmentContainer,
                                        @NonNull ImageView imageView,
                                        @NonNull TextView firstText,
                                        @NonNull ConstraintLayout constraintLayout,
                                        @NonNull TextView secondText,
                                        @NonNull TextView thirdText,
                                        @NonNull CoordinatorLayout coordinatorLayout) {
        this.rootCoordinator = rootCoordinator;
        this.bottomSheetContainer = linearLayout;
        this.locationHeader = changeLocationView;
        this.filters = recyclerView;
        this.myLocation = imageView;
        // retryView and searchAreaButton both take this one argument, so a visibility or listener
        // change made through either field acts on the same view.
        this.retryView = constraintLayout;
        this.searchAreaButton = constraintLayout;
        this.topLayout = coordinatorLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootCoordinator;
    }
}
