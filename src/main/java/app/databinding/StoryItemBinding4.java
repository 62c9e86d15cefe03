/*
 * A view binding that holds a story item's views as final fields and returns the FrameLayout
 * rootLayout as its root. It has no inflate or bind method, so whoever constructs it must supply
 * every view. Since each field is final and set only in the constructor, a new instance is needed
 * for a different view tree.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.zero.common.views.ZeroTextViewMedium;
import com.android.zero.feed.presentation.views.StoryUserImageView;

/**
 * StoryItemBinding: View binding for a story item layout.
 */
public final class StoryItemBinding4 implements ViewBinding {
    /**
     * Returned by getRoot.
     */
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * The container inside the root FrameLayout, as its type suggests; nothing here checks that.
     */
    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Kept as the StoryUserImageView type, so callers can use its own methods without casting.
     */
    @NonNull
    public final StoryUserImageView userImage;

    @NonNull
    public final TextView subtitleText;

    /**
     * nameText and usernameText are ZeroTextViewMedium; the other text fields are plain TextView.
     */
    @NonNull
    public final ZeroTextViewMedium nameText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final ZeroTextViewMedium usernameText;

    /**
     * StoryItemBinding: Constructor for view binding.
     */
    public StoryItemBinding4(@NonNull FrameLayout rootLayout,
                                @NonNull LinearLayout containerLayout,
                                @NonNull TextView titleText,
                                @NonNull StoryUserImageView userImage,
                                @NonNull TextView subtitleText,
                                @NonNull ZeroTextViewMedium nameText,
                                @NonNull TextView descriptionText,
                                @NonNull TextView timeText,
                                @NonNull ZeroTextViewMedium usernameText) {
        // Each argument is stored under the field of the same name, with no aliasing or
        // reordering.
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.userImage = userImage;
        this.subtitleText = subtitleText;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
        this.timeText = timeText;
        this.usernameText = usernameText;
    }

    @Override
    public @NonNull View getRoot() {
        // The root is rootLayout; no other field is returned.
        return rootLayout;
    }
}
