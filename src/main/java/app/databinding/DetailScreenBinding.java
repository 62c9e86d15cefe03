/*
 * Binds the screen inflated from the fragment_setting layout, whose root is a ScrollView. inflate
 * builds the view tree and hands it to bind, which looks up every child by id, requires ten of
 * them and passes the rest through unchecked, then builds the binding through the constructor. The
 * local id and the labeled block work together: id always holds the view last looked up, so a
 * failed check reports exactly that view. getRoot returns the scroll view the binding was built
 * from.
 */
package app.databinding;

import com.android.zero.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.zero.common.views.ZeroTextView;
import com.android.zero.common.views.ZeroTextViewBold;

public final class DetailScreenBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootScroll;

    @NonNull
    public final ZeroTextView headerText;

    @NonNull
    public final ZeroTextView subtitleText;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ZeroTextView titleText;

    @NonNull
    public final ZeroTextView priceText;

    @NonNull
    public final ZeroTextView ratingText;

    @NonNull
    public final ZeroTextView dateText;

    @NonNull
    public final ZeroTextView locationText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ZeroTextView actionText;

    @NonNull
    public final ZeroTextView footerText;

    @NonNull
    public final View divider;

    @NonNull
    public final ZeroTextView infoText;

    @NonNull
    public final ZeroTextView bottomText;

    /**
     * The ten plain View fields from backButton down are the required views; bind throws if any of
     * them is absent from the layout.
     */
    @NonNull
    public final android.view.View backButton;

    @NonNull
    public final android.view.View chromeExtension;

    @NonNull
    public final android.view.View contactCompanyTxt;

    @NonNull
    public final android.view.View faq;

    @NonNull
    public final android.view.View logoutTxt;

    @NonNull
    public final android.view.View privacyPolicy;

    @NonNull
    public final android.view.View rateAppTxt;

    @NonNull
    public final android.view.View referFriendsTxt;

    @NonNull
    public final android.view.View termsConditions;

    @NonNull
    public final android.view.View updateProfileTxt;

    /**
     * Parameters follow the order in which bind gathers them: eighteen unchecked lookups first,
     * then the ten required views. Many share the ZeroTextView type, so a positional swap still
     * compiles.
     */
    public DetailScreenBinding(
            @NonNull ScrollView rootScroll,
            @NonNull TextView textView,
            @NonNull ZeroTextView headerText,
            @NonNull ImageView logoImage,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ZeroTextView titleText,
            @NonNull ZeroTextView subtitleText,
            @NonNull ZeroTextView priceText,
            @NonNull ZeroTextView ratingText,
            @NonNull ZeroTextView dateText,
            @NonNull ZeroTextView locationText,
            @NonNull ProgressBar progressBar,
            @NonNull ZeroTextView actionText,
            @NonNull ZeroTextView footerText,
            @NonNull RelativeLayout bottomSelectionLayout,
            @NonNull View divider,
            @NonNull ZeroTextView infoText,
            @NonNull ZeroTextViewBold confirmText,
            @NonNull ZeroTextView bottomText
    ,
            @NonNull android.view.View backButton,
            @NonNull android.view.View chromeExtension,
            @NonNull android.view.View contactCompanyTxt,
            @NonNull android.view.View faq,
            @NonNull android.view.View logoutTxt,
            @NonNull android.view.View privacyPolicy,
            @NonNull android.view.View rateAppTxt,
            @NonNull android.view.View referFriendsTxt,
            @NonNull android.view.View termsConditions,
            @NonNull android.view.View updateProfileTxt) {
        this.backButton = backButton;
        this.chromeExtension = chromeExtension;
        this.contactCompanyTxt = contactCompanyTxt;
        this.faq = faq;
        this.logoutTxt = logoutTxt;
        this.privacyPolicy = privacyPolicy;
        this.rateAppTxt = rateAppTxt;
        this.referFriendsTxt = referFriendsTxt;
        this.termsConditions = termsConditions;
        this.updateProfileTxt = updateProfileTxt;
        this.rootScroll = rootScroll;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.dateText = dateText;
        this.locationText = locationText;
        this.progressBar = progressBar;
        this.actionText = actionText;
        this.footerText = footerText;
        this.divider = divider;
        this.infoText = infoText;
        this.bottomText = bottomText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootScroll;
    }

    /**
     * Passing a null parent means the inflated root is not attached and gets no layout params from
     * a parent.
     */
    @NonNull
    public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation always passes false for attaching, and addView attaches afterwards only if
        // asked, so bind works on the same root either way. When attachToParent is true, parent
        // must be non-null.
        View root = inflater.inflate(R.layout.fragment_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind casts the root to ScrollView, so the layout's top-level view must be one.
        return bind(root);
    }

    @NonNull
    public static DetailScreenBinding bind(@NonNull View rootView) {
        // Records the id being checked, so after a break the error names the view that was
        // missing.
        int id;
        // Breaking out of this labeled block skips the return and falls through to the throw
        // below.
        missingId: {
            // findChildViewById searches the root's descendants, not the root itself. These
            // eighteen results are not checked, and whatever each lookup returns goes straight to
            // the constructor.
            TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
            ZeroTextView headerText = ViewBindings.findChildViewById(rootView, R.id.headerText);
            ImageView logoImage = ViewBindings.findChildViewById(rootView, R.id.logoImage);
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.contentLayout);
            ZeroTextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
            ZeroTextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitleText);
            ZeroTextView priceText = ViewBindings.findChildViewById(rootView, R.id.priceText);
            ZeroTextView ratingText = ViewBindings.findChildViewById(rootView, R.id.ratingText);
            ZeroTextView dateText = ViewBindings.findChildViewById(rootView, R.id.dateText);
            ZeroTextView locationText = ViewBindings.findChildViewById(rootView, R.id.locationText);
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
            ZeroTextView actionText = ViewBindings.findChildViewById(rootView, R.id.actionText);
            ZeroTextView footerText = ViewBindings.findChildViewById(rootView, R.id.footerText);
            RelativeLayout bottomSelectionLayout = ViewBindings.findChildViewById(rootView, R.id.bottomSelectionLayout);
            View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
            ZeroTextView infoText = ViewBindings.findChildViewById(rootView, R.id.infoText);
            ZeroTextViewBold confirmText = ViewBindings.findChildViewById(rootView, R.id.confirmText);
            ZeroTextView bottomText = ViewBindings.findChildViewById(rootView, R.id.bottomText);
            // From here each required view is looked up in a fixed order, and the first null ends
            // the search.
            id = R.id.back_button;
            android.view.View backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.chromeExtension;
            android.view.View chromeExtension = ViewBindings.findChildViewById(rootView, id);
            if (chromeExtension == null) {
                break missingId;
            }
            id = R.id.contact_company_txt;
            android.view.View contactCompanyTxt = ViewBindings.findChildViewById(rootView, id);
            if (contactCompanyTxt == null) {
                break missingId;
            }
            id = R.id.faq;
            android.view.View faq = ViewBindings.findChildViewById(rootView, id);
            if (faq == null) {
                break missingId;
            }
            id = R.id.logout_txt;
            android.view.View logoutTxt = ViewBindings.findChildViewById(rootView, id);
            if (logoutTxt == null) {
                break missingId;
            }
            id = R.id.privacyPolicy;
            android.view.View privacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicy == null) {
                break missingId;
            }
            id = R.id.rate_app_txt;
            android.view.View rateAppTxt = ViewBindings.findChildViewById(rootView, id);
            if (rateAppTxt == null) {
                break missingId;
            }
            id = R.id.refer_friends_txt;
            android.view.View referFriendsTxt = ViewBindings.findChildViewById(rootView, id);
            if (referFriendsTxt == null) {
                break missingId;
            }
            id = R.id.terms_conditions;
            android.view.View termsConditions = ViewBindings.findChildViewById(rootView, id);
            if (termsConditions == null) {
                break missingId;
            }
            id = R.id.update_profile_txt;
            android.view.View updateProfileTxt = ViewBindings.findChildViewById(rootView, id);
            if (updateProfileTxt == null) {
                break missingId;
            }
            // Reached only when all ten required views were found.
            return new DetailScreenBinding((ScrollView) rootView, textView, headerText, logoImage, contentLayout, titleText, subtitleText, priceText, ratingText, dateText, locationText, progressBar, actionText, footerText, bottomSelectionLayout, divider, infoText, confirmText, bottomText, backButton, chromeExtension, contactCompanyTxt, faq, logoutTxt, privacyPolicy, rateAppTxt, referFriendsTxt, termsConditions, updateProfileTxt);
        }
        // Example: if the faq view is absent, id still holds R.id.faq, getResourceName turns it
        // into its package:type/name form, and the message is "Missing required view with ID: "
        // followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view therefore surfaces at bind time rather than on the first use of
        // its field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
