/*
 * Binds the live_grid_item_view layout by inflating it straight into a given parent, then
 * searching that parent for five children by id. The parent, not an inflated root, is passed to
 * bind, so getRoot returns the parent. No lookup is checked, so bind never fails for a missing id.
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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.android.zero.common.views.ZeroTextViewBold;
import com.android.zero.feed.presentation.views.StoryUserImageView;

public final class StoryPreviewBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final ZeroTextViewBold nameText;

    @NonNull
    public final StoryUserImageView userImage;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView imageView;

    public StoryPreviewBinding(@NonNull View root,
                                @NonNull CardView cardView,
                                @NonNull FrameLayout frameLayout,
                                @NonNull ImageView imageView,
                                @NonNull ZeroTextViewBold nameText,
                                @NonNull StoryUserImageView userImage) {
        this.root = root;
        this.cardView = cardView;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.nameText = nameText;
        this.userImage = userImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static StoryPreviewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // This explicit check throws before inflation, so a null parent never reaches
        // LayoutInflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new views to parent, because a non-null root means
        // attach.
        inflater.inflate(R.layout.live_grid_item_view, parent);
        // The parent, not the inflated layout root, becomes the binding's root and the view
        // searched for ids.
        return bind(parent);
    }

    @NonNull
    public static StoryPreviewBinding bind(@NonNull View rootView) {
        // Each lookup returns null for an absent id, and the result is stored as is.
        CardView cardView = ViewBindings.findChildViewById(rootView, R.id.cardView);
        FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, R.id.frameLayout);
        ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
        ZeroTextViewBold nameText = ViewBindings.findChildViewById(rootView, R.id.nameText);
        StoryUserImageView userImage = ViewBindings.findChildViewById(rootView, R.id.userImage);
        return new StoryPreviewBinding(rootView, cardView, frameLayout, imageView, nameText, userImage);
    }
}
