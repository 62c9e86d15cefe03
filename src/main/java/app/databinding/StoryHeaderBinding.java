/*
 * Binds the notification_item_card layout, rooted at a ConstraintLayout. inflate creates the
 * views, and bind looks up eight children by id, of which only image is required. Missing optional
 * views pass through as whatever the lookup returned. A missing image breaks out of the labeled
 * block and throws with its resource name. The root view is handed to the constructor twice, as
 * root and as notificationItemRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.zero.common.views.ZeroTextView;
import com.android.zero.feed.presentation.views.StoryUserImageView;

public final class StoryHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ZeroTextView captionText;

    @NonNull
    public final StoryUserImageView userImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final android.widget.ImageView image;

    /**
     * bind passes rootView itself here, so this is the same view as root.
     */
    @NonNull
    public final android.view.View notificationItemRoot;

    /**
     * Parameter order matches bind's call: seven views found without checks, then the required
     * image and the root again.
     */
    public StoryHeaderBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView iconImage,
            @NonNull TextView nameText,
            @NonNull LinearLayout storyProgress,
            @NonNull ConstraintLayout contentLayout,
            @NonNull StoryUserImageView userImage,
            @NonNull ZeroTextView captionText,
            @NonNull TextView timeText
    ,
            @NonNull android.widget.ImageView image,
            @NonNull android.view.View notificationItemRoot) {
        this.image = image;
        this.notificationItemRoot = notificationItemRoot;
        this.root = root;
        this.nameText = nameText;
        this.contentLayout = contentLayout;
        this.userImage = userImage;
        this.captionText = captionText;

        this.timeText = timeText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static StoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the inflated root unattached and without a parent's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached and attaches with addView only when asked; parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.notification_item_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoryHeaderBinding bind(@NonNull View rootView) {
        // Holds R.id.image once the required check starts, so the exception names that view.
        int id;
        missingId: {
            ImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.iconImage);
            TextView nameText = ViewBindings.findChildViewById(rootView, R.id.nameText);
            LinearLayout storyProgress = ViewBindings.findChildViewById(rootView, R.id.storyProgress);
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.contentLayout);
            StoryUserImageView userImage = ViewBindings.findChildViewById(rootView, R.id.userImage);
            ZeroTextView captionText = ViewBindings.findChildViewById(rootView, R.id.captionText);
            TextView timeText = ViewBindings.findChildViewById(rootView, R.id.timeText);
            // Only this lookup is checked; the seven above go to the constructor as found, null
            // included.
            id = R.id.image;
            android.widget.ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            // rootView is passed both as root, after a ConstraintLayout cast, and as
            // notificationItemRoot.
            return new StoryHeaderBinding((ConstraintLayout) rootView, iconImage, nameText, storyProgress, contentLayout, userImage, captionText, timeText, image, rootView);
        }
        // Reached only through the break, when image is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
