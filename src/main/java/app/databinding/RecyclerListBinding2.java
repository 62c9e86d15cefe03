/*
 * View binding for the post-cluster widget layout, giving typed access to its root LinearLayout, a
 * child root layout, title, subtitle, category list, location container and text view. inflate
 * inflates R.layout.post_cluster_widget_view, optionally adds it to the parent, and hands the view
 * to bind, which looks up each child by id and builds the binding. Three views, categoryRv,
 * locationContainer and text, are required, and if any is absent bind throws NullPointerException
 * naming that id. The other lookups go through unchecked, and subitemList, body and toggleArrow
 * serve only as constructor arguments.
 */
package app.databinding;

import com.android.zero.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.zero.common.views.ZeroTextViewBold;

public final class RecyclerListBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ZeroTextViewBold titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView categoryRv;

    @NonNull
    public final android.view.View locationContainer;

    @NonNull
    public final android.widget.TextView text;

    /**
     * Parameter order matches the call in bind; rootView is the layout root, while root is a child
     * LinearLayout found by its own id.
     */
    public RecyclerListBinding2(@NonNull LinearLayout rootView, @NonNull RecyclerView subitemList,
                                 @NonNull LinearLayout body, @NonNull LinearLayout root, @NonNull ImageView toggleArrow,
                                 @NonNull ZeroTextViewBold titleView, @NonNull TextView subtitleView,
            @NonNull androidx.recyclerview.widget.RecyclerView categoryRv,
            @NonNull android.view.View locationContainer,
            @NonNull android.widget.TextView text) {
        this.categoryRv = categoryRv;
        this.locationContainer = locationContainer;
        this.text = text;
        this.rootView = rootView;
        this.root = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * With no parent, the view gets no layout parameters from one and is not attached anywhere.
     */
    @NonNull
    public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than parent, so
        // bind receives the LinearLayout it casts to; attaching is then done by hand.
        View root = inflater.inflate(R.layout.post_cluster_widget_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerListBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            // These six lookups are not null-checked, so a missing view reaches the constructor as
            // null instead of raising an error.
            RecyclerView subitemList = ViewBindings.findChildViewById(rootView, R.id.subitemList);
            LinearLayout body = ViewBindings.findChildViewById(rootView, R.id.body);
            LinearLayout root = ViewBindings.findChildViewById(rootView, R.id.root);
            ImageView toggleArrow = ViewBindings.findChildViewById(rootView, R.id.toggleArrow);
            ZeroTextViewBold titleView = ViewBindings.findChildViewById(rootView, R.id.titleView);
            TextView subtitleView = ViewBindings.findChildViewById(rootView, R.id.subtitleView);
            // id is updated before each required lookup so that, after a break, it holds the id
            // that was missing.
            id = R.id.categoryRv;
            androidx.recyclerview.widget.RecyclerView categoryRv = ViewBindings.findChildViewById(rootView, id);
            if (categoryRv == null) {
                break missingId;
            }
            id = R.id.locationContainer;
            android.view.View locationContainer = ViewBindings.findChildViewById(rootView, id);
            if (locationContainer == null) {
                break missingId;
            }
            id = R.id.text;
            android.widget.TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            // The cast fails with ClassCastException if the layout root is not a LinearLayout.
            return new RecyclerListBinding2((LinearLayout) rootView, subitemList, body, root, toggleArrow, titleView, subtitleView, categoryRv, locationContainer, text);
        }
        // Example: if categoryRv is found but locationContainer is not, id still holds
        // R.id.locationContainer, and the message becomes "Missing required view with ID: "
        // followed by the full name getResourceName gives for it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
