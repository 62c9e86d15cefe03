/*
 * Binds a card layout inflated from meeting_item, whose root is a CardView. inflate creates the
 * views, and bind looks each one up by id and passes it to the constructor. None of the lookups is
 * checked, so bind never throws for a missing id. A root that is not a CardView fails at the cast
 * instead.
 */
package app.databinding;

import com.android.zero.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.zero.common.views.ZeroTextViewMedium;

public final class FeedCardBinding implements ViewBinding {
    @NonNull //type: androidx.cardview.widget.CardView
    public final CardView cardView;

    @NonNull //type: androidx.cardview.widget.CardView
    public final CardView imageCard;

    @NonNull //type: android.widget.TextView
    public final TextView titleText;

    @NonNull //type: android.widget.TextView
    public final TextView subtitleText;

    @NonNull //type: android.widget.TextView
    public final TextView authorText;

    @NonNull //type: android.widget.TextView
    public final TextView timeText;

    @NonNull //type: android.widget.TextView
    public final TextView countText;

    @NonNull //type: com.android.zero.common.views.ZeroTextViewMedium
    public final ZeroTextViewMedium descriptionText;

    /**
     * Parameters follow the order in which bind passes them, which differs from the order the
     * fields are declared in. Several are TextViews, so a positional swap compiles but stores the
     * wrong view.
     */
    public FeedCardBinding(@NonNull CardView rootView, @NonNull TextView titleText,
                           @NonNull TextView subtitleText, @NonNull ZeroTextViewMedium mediumText,
                           @NonNull LinearLayout headerLayout, @NonNull CardView imageCard,
                           @NonNull TextView timeText, @NonNull TextView authorText,
                           @NonNull ConstraintLayout footerLayout, @NonNull TextView countText,
                           @NonNull ZeroTextViewMedium descriptionText) {
        // The root card is stored as cardView, so getRoot and cardView return the same object.
        this.cardView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.imageCard = imageCard;
        this.timeText = timeText;
        this.authorText = authorText;
        this.countText = countText;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return cardView;
    }

    @NonNull
    public static FeedCardBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the inflated root unattached and without a parent's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches. addView below attaches only when asked, and parent must then
        // be non-null.
        View root = inflater.inflate(R.layout.meeting_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedCardBinding bind(@NonNull View rootView) {
        // Each lookup searches below rootView and returns null for an absent id, and nothing here
        // checks the result.
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
        TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitleText);
        ZeroTextViewMedium mediumText = ViewBindings.findChildViewById(rootView, R.id.mediumText);
        LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, R.id.headerLayout);
        CardView imageCard = ViewBindings.findChildViewById(rootView, R.id.imageCard);
        TextView timeText = ViewBindings.findChildViewById(rootView, R.id.timeText);
        TextView authorText = ViewBindings.findChildViewById(rootView, R.id.authorText);
        ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, R.id.footerLayout);
        TextView countText = ViewBindings.findChildViewById(rootView, R.id.countText);
        ZeroTextViewMedium descriptionText = ViewBindings.findChildViewById(rootView, R.id.descriptionText);
        // The cast requires the layout's top-level view to be a CardView.
        return new FeedCardBinding((CardView) rootView, titleText, subtitleText, mediumText, headerLayout, imageCard, timeText, authorText, footerLayout, countText, descriptionText);
    }
}
