/*
 * Abstract binding for a screen layout with a toolbar, bottom navigation and several icons. The
 * subclass passes thirteen views in a fixed order, and the constructor hands the binding
 * component, root and local field count to ViewDataBinding. Twelve final fields are then filled
 * from ten of those views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainActivityBinding extends ViewDataBinding {
    @NonNull
    public final TextView homeTitle;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final BottomNavigationView bottomNav;

    @NonNull
    public final ConstraintLayout toolbarLayout;

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final View overlay;

    @NonNull
    public final ImageView fabIcon;

    @NonNull
    public final BottomNavigationView ccBottomNav;

    @NonNull
    public final ImageView testimonial;

    /**
     * logoIcon, fragmentContainer and toolbar are accepted but kept in no field, so code that
     * needs them must find them under the root.
     */
    public MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull
                                          ImageView logoIcon, @NonNull TextView homeTitle, @NonNull
                                          ConstraintLayout contentLayout, @NonNull TextView subtitleText, @NonNull
                                          BottomNavigationView bottomNav, @NonNull ConstraintLayout toolbarLayout,
                                  @NonNull TextView badgeText, @NonNull FragmentContainerView fragmentContainer,
                                  @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull View overlay,
                                  @NonNull ImageView fabIcon, @NonNull Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        // testimonial is set to the fabIcon argument and ccBottomNav to bottomNav. Each pair of
        // fields therefore points at one shared view, and a change made through either name shows
        // on the same widget.
        this.testimonial = fabIcon;
        this.ccBottomNav = bottomNav;
        this.homeTitle = homeTitle;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.bottomNav = bottomNav;
        this.toolbarLayout = toolbarLayout;
        this.badgeText = badgeText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.overlay = overlay;
        this.fabIcon = fabIcon;
    }
}
