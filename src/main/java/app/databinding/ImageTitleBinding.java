package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.android.zero.common.views.ZeroTextViewSemiBold;

/**
 * ImageTitleBinding: Binding class for image with title layout.
 */
public abstract class ImageTitleBinding extends ViewDataBinding {

    /**
     * Set from slot 0 of the mapped views, so it is the same view as the binding root.
     */
    @NonNull
    public final ConstraintLayout cxRoot;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ZeroTextViewSemiBold tvTitle;

    /** Same views as tvTitle, ivImage and cxRoot, under the names the share sheet reads. */
    @NonNull
    public final ZeroTextViewSemiBold optionText;

    @NonNull
    public final ImageView optionImage;

    @NonNull
    public final ConstraintLayout shareLayout;

    /**
     * ImageTitleBinding: Constructor for the binding class.
     */
    public ImageTitleBinding(Object _bindingComponent, View _root, int localFieldCount,
            ConstraintLayout cxRoot, ImageView ivImage, ZeroTextViewSemiBold tvTitle) {
        // Only the count of local fields goes to the superclass; the three views are kept in
        // fields here.
        super(_bindingComponent, _root, localFieldCount);
        // Arguments are stored one to one in declaration order.
        this.cxRoot = cxRoot;
        this.ivImage = ivImage;
        this.tvTitle = tvTitle;
        this.optionText = tvTitle;
        this.optionImage = ivImage;
        this.shareLayout = cxRoot;
    }
}
