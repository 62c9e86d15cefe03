/*
 * Base view holder for a media list item: it passes the binding component, root and local field
 * count to ViewDataBinding and keeps ImageView references supplied by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractMediaItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView deleteItem;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final ImageView userImage;

    /**
     * A second name for the userImage view; the constructor assigns it from the userImage
     * argument.
     */
    @NonNull
    public final ImageView imageDelete;

    public AbstractMediaItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView deleteItem, ImageView playIcon, ImageView userImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageDelete = userImage;
        this.deleteItem = deleteItem;
        this.playIcon = playIcon;
        this.userImage = userImage;
    }
}
