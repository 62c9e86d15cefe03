/*
 * Opens a full-screen preview of a user's image when the avatar is tapped, starting at the first
 * item of the user's image list. The preview fragment is added over the content view of the
 * activity held in AppContextHolder.
 */
package app.feed.ui;

import android.content.Context;
import android.transition.Slide;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.android.zero.feed.data.models.MediaItem;
import com.android.zero.feed.data.models.User;
import com.android.zero.feed.domain.data.ImagePreviewArgument;
import com.android.zero.feed.presentation.views.StoryUserImageView;

import app.base.BaseActivity;
import app.utils.AppInstallChecker;
import app.utils.ViewUtilsKt;
import v4.AppContextHolder;
import kotlin.jvm.internal.Intrinsics;
import feed.ui.ImagePreviewFragment;

import java.util.List;

public final class UserImageClickListener implements View.OnClickListener {
    public final User user;

    public UserImageClickListener(User user2) {
        this.user = user2;
    }

    @Override
    public final void onClick(View v) {
        User user2 = this.user;
        int i = StoryUserImageView.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(user2, "$user");
        // Without an image URL, or when getImageAsMediaItem returns null, the tap does nothing.
        if (user2.getImageUrl() != null) {
            List<MediaItem> imageAsMediaItem = user2.getImageAsMediaItem();
            if (imageAsMediaItem != null) {
                ImagePreviewFragment imagePreviewFragment = ImagePreviewFragment.newInstance(new ImagePreviewArgument(0, imageAsMediaItem, null, false));
                // Slide edge 5 is Gravity.RIGHT and 3 below is Gravity.LEFT, so the preview enters
                // from the right and leaves to the left, each over 300 ms.
                Slide slide = new Slide(5);
                slide.setDuration(300);
                imagePreviewFragment.setEnterTransition(slide);
                Slide slide2 = new Slide(3);
                slide2.setDuration(300);
                imagePreviewFragment.setExitTransition(slide2);
                Context context = AppContextHolder.activityContext;
                if (context != null) {
                    // The held activity context must be a BaseActivity; any other context fails
                    // this cast.
                    FragmentManager supportFragmentManager = ((BaseActivity) context).getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "ApplicationContext.activ…y).supportFragmentManager");
                    ViewUtilsKt.addFragment(supportFragmentManager, imagePreviewFragment, android.R.id.content, true, false, app.utils.SlideDirection.RIGHT_TO_LEFT, true, false, false);
                    return;
                }
                // Reached only when no activity context has been stored; it throws instead of
                // silently skipping the preview.
                Intrinsics.throwUninitializedPropertyAccessException("activityContext");
                throw null;
            }
        }
    }
}
