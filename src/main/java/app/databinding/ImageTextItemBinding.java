/*
 * View-binding holder for a layout with two images and a caption. bind searches the given root for
 * three ids in order and throws at the first one it cannot find. Otherwise it builds the holder
 * from the views it found, and getRoot exposes the root view passed in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;
import com.android.zero.R;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.zero.common.views.ZeroTextView;

public final class ImageTextItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final ZeroTextView textView;

    public ImageTextItemBinding(@NonNull View rootView, @NonNull ImageView firstImage,
                                @NonNull ImageView secondImage, @NonNull ZeroTextView captionText) {
        this.rootView = rootView;
        this.imageView = firstImage;
        this.playIcon = secondImage;
        this.textView = captionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }


    /** Looks up close_media_view's children; throws naming the first missing id. */
    @NonNull
    public static ImageTextItemBinding bind(@NonNull View rootView) {
        // Array order must match the constructor: index 0 becomes imageView, index 1 playIcon and
        // index 2 textView, so reordering these ids swaps the fields.
        int[] ids = {R.id.imageView, R.id.playIcon, R.id.textView};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // The casts throw ClassCastException if a found view is not of the expected widget type.
        return new ImageTextItemBinding(rootView, (ImageView) views[0], (ImageView) views[1], (ZeroTextView) views[2]);
    }
}
