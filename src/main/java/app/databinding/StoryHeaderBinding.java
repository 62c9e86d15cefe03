package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.zero.common.views.ZeroTextView;
import com.android.zero.feed.presentation.views.StoryUserImageView;

/**
 * Holds the story header views; iconImage and storyProgress are accepted but not kept.
 */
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

    /**
     * Parameter order is not field order: nameText comes second and contentLayout fourth.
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
    ) {
        // root is what getRoot returns and is separate from contentLayout, though both are
        // ConstraintLayouts.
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
}
