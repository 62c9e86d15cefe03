/*
 * Abstract binding that keeps seven views of a layout with a coordinator, a tab bar and a list in
 * final fields. The constructor takes sixteen views in a fixed order from its subclass, passes the
 * binding component, root and local field count to ViewDataBinding, and stores only some of them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zero.common.views.ZeroTextView;
import com.android.zero.common.views.ZeroTextViewBold;
import com.android.zero.creation.ui.ExtendedExoPlayerView;
import com.android.zero.feed.presentation.views.StoryUserImageView;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public abstract class FeedPostBinding extends ViewDataBinding {
    @NonNull
    public final ZeroTextViewBold titleText;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final View divider;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ZeroTextViewBold subtitleText;

    @NonNull
    public final ConstraintLayout clParent;

    /**
     * Argument order must match the subclass call, which passes views by array slot.
     * audioPlayerView, locationLayout, menuTab, userName, tabItem, tvNoticeInfo, locationText, tag
     * and time are accepted but stored in no field, so those views are reachable only by searching
     * under the root.
     */
    public FeedPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              @NonNull ZeroTextViewBold titleText, @NonNull
                                          ExtendedExoPlayerView audioPlayerView, @NonNull
                                          ConstraintLayout container, @NonNull View divider, @NonNull
                                          ConstraintLayout locationLayout, @NonNull StoryUserImageView
                                          menuTab, @NonNull ZeroTextViewBold userName, @NonNull
                                          CoordinatorLayout coordinator, @NonNull RecyclerView recyclerView,
                              @NonNull TabItem tabItem, @NonNull TabLayout tabLayout, @NonNull
                                          ZeroTextViewBold subtitleText, @NonNull ZeroTextView tvNoticeInfo,
                              @NonNull ZeroTextView locationText, @NonNull
                                          ZeroTextViewBold tag, @NonNull ZeroTextView time) {
        super(_bindingComponent, _root, _localFieldCount);
        // clParent and container are both set from the container argument, so they are two names
        // for a single ConstraintLayout.
        this.clParent = container;
        this.titleText = titleText;
        this.container = container;
        this.divider = divider;
        this.coordinator = coordinator;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.subtitleText = subtitleText;
    }
}
