/*
 * Binds a share sheet whose root is a CardView and checks four required children in a fixed order:
 * copyLink, ivUserImage, shareLink, then userName. The nested ifs stop at the first missing one.
 * Each lookup first assigns its id to the shared variable, so the thrown error names that view.
 * The root is passed to the constructor twice, once as root and once as shareCard.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.zero.R;
import com.android.zero.feed.presentation.views.StoryUserImageView;

public final class ShareSheetBinding2 implements ViewBinding {
    @NonNull public final CardView root;
    @NonNull public final ImageView copyLinkIcon;
    @NonNull public final StoryUserImageView userImage;
    @NonNull public final CardView shareCard;
    @NonNull public final ImageView shareLinkIcon;
    @NonNull public final TextView userNameText;

    /**
     * Set to the same object as userImage, so both fields refer to one view.
     */
    @NonNull
    public final StoryUserImageView ivUserImage;

    public ShareSheetBinding2(@NonNull CardView root,
                               @NonNull ImageView copyLinkIcon,
                               @NonNull StoryUserImageView userImage,
                               @NonNull CardView shareCard,
                               @NonNull ImageView shareLinkIcon,
                               @NonNull TextView userNameText) {
        this.root = root;
        this.copyLinkIcon = copyLinkIcon;
        this.userImage = userImage;
        this.shareCard = shareCard;
        this.shareLinkIcon = shareLinkIcon;
        this.userNameText = userNameText;
        this.ivUserImage = userImage;
    }

    @NonNull
    public static ShareSheetBinding2 bind(@NonNull View root2) {
        // id holds the last looked-up view id so a missing view can be reported
        int id;
        // The assignment inside the call runs before the lookup, so id is current even when the
        // result is null.
        ImageView copyLink = (ImageView) ViewBindings.findChildViewById(root2, id = R.id.copyLink);
        if (copyLink != null) {
            StoryUserImageView userImage = (StoryUserImageView) ViewBindings.findChildViewById(root2, id = R.id.ivUserImage);
            if (userImage != null) {
                // The cast runs only after copyLink and ivUserImage are found, so a root that is
                // not a CardView fails here only when both exist.
                CardView root = (CardView) root2;
                ImageView shareLink = (ImageView) ViewBindings.findChildViewById(root2, id = R.id.shareLink);
                if (shareLink != null) {
                    TextView userName = (TextView) ViewBindings.findChildViewById(root2, id = R.id.userName);
                    if (userName != null) {
                        // root fills both the root and shareCard parameters, so getRoot and
                        // shareCard return the same card.
                        return new ShareSheetBinding2(root, copyLink, userImage, root, shareLink, userName);
                    }
                }
            }
        }
        // Example: with copyLink and ivUserImage present but shareLink absent, id holds
        // R.id.shareLink, and the message ends with that id's resource name.
        String missingId = root2.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
