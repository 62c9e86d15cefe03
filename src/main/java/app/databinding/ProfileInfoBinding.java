/*
 * Abstract binding for a layout of rows, icons, texts, frames and progress bars. It exposes
 * twenty-one final view fields and two static bind helpers. The constructor receives twenty views
 * in a fixed order from its subclass and passes the binding component, root and local field count
 * to ViewDataBinding. bind wraps an already inflated view by asking the data-binding framework for
 * the binding registered for the live_call_fragment layout.
 */
package app.databinding;

import com.android.zero.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.android.zero.common.views.ZeroTextViewBold;
import com.android.zero.feed.presentation.views.StoryUserImageView;

public abstract class ProfileInfoBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView avatarIcon;

    @NonNull
    public final LinearLayout actionRow;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final FrameLayout mediaFrame;

    @NonNull
    public final TextView locationText;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final LinearLayout tagRow;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ImageView menuIcon;

    @NonNull
    public final LinearLayout footerRow;

    @NonNull
    public final StoryUserImageView userImage;

    @NonNull
    public final ZeroTextViewBold userName;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final ImageView addContactIcon;

    @NonNull
    public final LinearLayout addContactLL;

    @NonNull
    public final ImageView copyIcon;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * headerRow, badgeIcon and bottomRow are accepted but stored in no field.
     */
    public ProfileInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 @NonNull LinearLayout headerRow, @NonNull TextView nameText, @NonNull
                                             ImageView avatarIcon, @NonNull LinearLayout actionRow,
                                 @NonNull TextView timeText, @NonNull FrameLayout mediaFrame, @NonNull
                                             TextView locationText, @NonNull ImageView shareIcon, @NonNull
                                             LinearLayout tagRow, @NonNull TextView countText, @NonNull
                                             TextView detailText, @NonNull ImageView badgeIcon, @NonNull
                                             LinearLayout bottomRow, @NonNull ProgressBar loadingBar,
                                 @NonNull TextView statusText, @NonNull ImageView menuIcon, @NonNull
                                             LinearLayout footerRow, @NonNull StoryUserImageView userImage,
                                 @NonNull ZeroTextViewBold userName, @NonNull FrameLayout contentFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        // Four fields are aliases of arguments that are also stored under their own names:
        // progressBar from loadingBar, copyIcon from shareIcon, addContactLL from actionRow and
        // addContactIcon from avatarIcon. Either name of a pair reaches the same view.
        this.progressBar = loadingBar;
        this.copyIcon = shareIcon;
        this.addContactLL = actionRow;
        this.addContactIcon = avatarIcon;
        this.nameText = nameText;
        this.avatarIcon = avatarIcon;
        this.actionRow = actionRow;
        this.timeText = timeText;
        this.mediaFrame = mediaFrame;
        this.locationText = locationText;
        this.shareIcon = shareIcon;
        this.tagRow = tagRow;
        this.countText = countText;
        this.detailText = detailText;
        this.loadingBar = loadingBar;
        this.statusText = statusText;
        this.menuIcon = menuIcon;
        this.footerRow = footerRow;
        this.userImage = userImage;
        this.userName = userName;
        this.contentFrame = contentFrame;
    }

    public static ProfileInfoBinding bind(@NonNull View view) {
        // Uses the default component registered with DataBindingUtil, which is null unless one has
        // been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfileInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind asks the data-binding mapper for the binding belonging to the
        // live_call_fragment layout id and binds the view with it. The cast throws
        // ClassCastException if that binding is not a ProfileInfoBinding.
        return (ProfileInfoBinding)bind(component, view, R.layout.live_call_fragment);
    }
}
