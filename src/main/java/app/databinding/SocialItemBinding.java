/*
 * View binding for a social item whose root ConstraintLayout holds an avatar image and a bold name
 * label. bind finds the two children by id, throws NullPointerException naming the first one
 * missing, and builds the binding with the root doubling as contentLayout; getRoot returns that
 * root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.zero.R;
import com.android.zero.common.views.ZeroTextViewBold;

public final class SocialItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ZeroTextViewBold nameView;

    public SocialItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView avatar,
        @NonNull ConstraintLayout contentLayout, @NonNull ZeroTextViewBold nameView) {
        this.root = root;
        this.avatar = avatar;
        this.contentLayout = contentLayout;
        this.nameView = nameView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static SocialItemBinding bind(@NonNull View rootView) {
        // id records the current lookup so the code after the labeled block can name it.
        int id;
        missingId: {
            id = R.id.iv_social_img;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            // contentLayout is the root itself, so root and contentLayout refer to the same view;
            // if the root is not a ConstraintLayout this cast throws ClassCastException before the
            // name lookup runs.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.tv_social_name;
            ZeroTextViewBold nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            return new SocialItemBinding((ConstraintLayout) rootView, avatar, contentLayout,
                nameView);
        }
        // Example: if iv_social_img is absent, the break happens with id = R.id.iv_social_img and
        // its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
