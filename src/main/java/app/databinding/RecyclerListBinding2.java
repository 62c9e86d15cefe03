package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.zero.common.views.ZeroTextViewBold;

/**
 * View binding for a list item; the recycler view, body and arrow are accepted but not stored.
 */
public final class RecyclerListBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ZeroTextViewBold titleView;

    @NonNull
    public final TextView subtitleView;

    /**
     * Both rootView and root are kept; getRoot returns rootView.
     */
    public RecyclerListBinding2(@NonNull LinearLayout rootView, @NonNull RecyclerView subitemList,
                                 @NonNull LinearLayout body, @NonNull LinearLayout root, @NonNull ImageView toggleArrow,
                                 @NonNull ZeroTextViewBold titleView, @NonNull TextView subtitleView) {
        this.rootView = rootView;
        this.root = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns rootView, not the field named root.
        return rootView;
    }

}
