/*
 * Holds the views of a list screen: a GlobalRecyclerView, an empty-state text and two header
 * texts, rooted at a ConstraintLayout that getRoot returns. There is no bind or inflate step; the
 * caller supplies each view to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.zero.common.views.ZeroTextViewBold;
import com.android.zero.feed.presentation.recycleview.GlobalRecyclerView;

public final class RecyclerListBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final GlobalRecyclerView recyclerView;
    @NonNull public final TextView emptyText;
    @NonNull public final ZeroTextViewBold titleText;
    @NonNull public final TextView subtitleText;

    /**
     * The header RelativeLayout is the second argument, so callers must pass it between the root
     * and the recycler view to keep the later arguments lined up.
     */
    public RecyclerListBinding(@NonNull ConstraintLayout root,
                                @NonNull RelativeLayout header,
                                @NonNull GlobalRecyclerView recyclerView,
                                @NonNull TextView emptyText,
                                @NonNull ZeroTextViewBold titleText,
                                @NonNull TextView subtitleText) {
        this.rootLayout = root;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
