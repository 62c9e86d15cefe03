/*
 * Abstract data-binding base for a screen with a toolbar, back button and GlobalRecyclerView; it
 * keeps the back button and list as fields, and the Toolbar argument is not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.android.zero.feed.presentation.recycleview.GlobalRecyclerView;

public abstract class ToolbarRecyclerBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final GlobalRecyclerView recyclerView;

    /**
     * Subclasses pass views in this order: back button, toolbar, list.
     */
    public ToolbarRecyclerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backButton,
            Toolbar toolbar,
            GlobalRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.recyclerView = recyclerView;

    }

}
