/*
 * View-binding holder for a card layout with a logo, a header, labels, a share view, an editable
 * number field, a user image and a card view. The caller builds it by passing twenty-two views in
 * a fixed order, fourteen of which are kept in final fields, and getRoot exposes the
 * ConstraintLayout root. No lookup or inflation happens here, so the views must already be located
 * when the constructor runs.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.zero.common.views.ShareCustomView;
import com.android.zero.common.views.VisitingCardView;
import com.android.zero.common.views.ZeroTextView;
import com.android.zero.common.views.ZeroTextViewBold;
import com.android.zero.common.views.ZeroTextViewMedium;
import com.android.zero.feed.presentation.views.StoryUserImageView;

public final class VisitingCardBinding implements ViewBinding {
    /**
     * Declared as ConstraintLayout, but getRoot returns it as a plain View to satisfy the
     * ViewBinding interface.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ZeroTextViewMedium headerText;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView changeDetails;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final ShareCustomView shareView;

    @NonNull
    public final TextView location;

    @NonNull
    public final EditText numberToSend;

    @NonNull
    public final TextView countLabel;

    @NonNull
    public final StoryUserImageView storyImage;

    @NonNull
    public final ZeroTextViewBold nameText;

    @NonNull
    public final ZeroTextViewBold titleText;

    @NonNull
    public final VisitingCardView visitingCard;

    /**
     * background, backgroundContainer, editIconText, locationIcon, countIcon, backgroundIcon,
     * lastLabel and backgroundTitle are accepted but stored in no field, so those views are
     * reachable only through rootView.
     */
    public VisitingCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logoImage,
                                @NonNull ConstraintLayout background, @NonNull ZeroTextViewMedium headerText,
                                @NonNull TextView firstLabel, @NonNull ConstraintLayout backgroundContainer,
                                @NonNull TextView changeDetails, @NonNull TextView thirdLabel, @NonNull
                                            ShareCustomView shareView, @NonNull TextView editIconText, @NonNull
                                            ImageView locationIcon, @NonNull TextView location, @NonNull
                                            EditText numberToSend, @NonNull ImageView countIcon, @NonNull
                                            TextView countLabel, @NonNull RelativeLayout backgroundIcon,
                                @NonNull StoryUserImageView storyImage, @NonNull ZeroTextViewBold nameText,
                                @NonNull ZeroTextView lastLabel, @NonNull LinearLayout backgroundTitle,
                                @NonNull ZeroTextViewBold titleText, @NonNull VisitingCardView visitingCard) {
        // The constructor only copies references: no tag is set, no rebind is requested and no
        // argument is checked for null.
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.headerText = headerText;
        this.firstLabel = firstLabel;
        this.changeDetails = changeDetails;
        this.thirdLabel = thirdLabel;
        this.shareView = shareView;
        this.location = location;
        this.numberToSend = numberToSend;
        this.countLabel = countLabel;
        this.storyImage = storyImage;
        this.nameText = nameText;
        this.titleText = titleText;
        this.visitingCard = visitingCard;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout that was passed as rootView.
        return rootView;
    }

}
