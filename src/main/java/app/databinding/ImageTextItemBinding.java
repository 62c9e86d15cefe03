package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.zero.common.views.ZeroTextView;

/**
 * Holds direct references to the item's views so callers skip repeated lookups; every reference is
 * fixed at construction and never null.
 */
public final class ImageTextItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ZeroTextView captionText;

    public ImageTextItemBinding(@NonNull View rootView, @NonNull ImageView firstImage,
                                @NonNull ImageView secondImage, @NonNull ZeroTextView captionText) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.captionText = captionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the view passed in as rootView, unchanged.
        return rootView;
    }

}
