/*
 * Holds a RelativeLayout root with a nested container, title, subtitle, icon and value views, all
 * passed in by the caller; getRoot returns the outer root, not container.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RelativeItemBinding2 implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView valueView;

    /**
     * Every argument is stored as given; nothing is looked up or checked here.
     */
    public RelativeItemBinding2(@NonNull RelativeLayout root, @NonNull RelativeLayout container,
                                 @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull ImageView iconView,
                                 @NonNull TextView valueView) {
        this.root = root;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.valueView = valueView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
