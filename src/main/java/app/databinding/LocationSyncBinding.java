/*
 * Abstract data-binding base for the location sync screen. It keeps several of the views it
 * receives as final fields, and some of them also under a second field name.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.android.zero.common.views.ZeroTextViewLight;
import com.android.zero.common.views.ZeroTextViewMedium;
import com.android.zero.common.views.ZeroTextViewSemiBold;

/**
 * LocationSyncBinding: Binding class for location sync screen.
 */
public abstract class LocationSyncBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvDoItLater;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvSyncContact;

    @NonNull
    public final ZeroTextViewMedium tvSubTitle;

    @NonNull
    public final TextView tvDesc;

    /**
     * Holds the view passed as acceptPolicy, not the one in tvDesc.
     */
    @NonNull
    public final TextView descriptionText;

    /**
     * The same view as tvDoItLater.
     */
    @NonNull
    public final ZeroTextViewLight lightText;

    /**
     * The same view as progressBar.
     */
    @NonNull
    public final ProgressBar loader;

    /**
     * The same view as tvSubTitle.
     */
    @NonNull
    public final ZeroTextViewMedium mediumText;

    /**
     * The same view as tvSyncContact.
     */
    @NonNull
    public final TextView titleText;

    /**
     * LocationSyncBinding: Constructor for binding.
     */
    public LocationSyncBinding(Object _bindingComponent, View _root, int localFieldCount,
            TextView acceptPolicy, LinearLayout audioSection, ZeroTextViewSemiBold locationTitle,
            ProgressBar progressBar, TextView tvDesc, ZeroTextViewLight tvDoItLater,
            ZeroTextViewMedium tvSubTitle, TextView tvSyncContact) {
        // audioSection and locationTitle are not kept; four views are also kept under the names
        // the screen reads (titleText, mediumText, lightText, descriptionText).
        super(_bindingComponent, _root, localFieldCount);
        this.titleText = tvSyncContact;
        this.mediumText = tvSubTitle;
        this.loader = progressBar;
        this.lightText = tvDoItLater;
        // The only alias whose view has no field under its own parameter name.
        this.descriptionText = acceptPolicy;
        this.tvDoItLater = tvDoItLater;
        this.progressBar = progressBar;
        this.tvSyncContact = tvSyncContact;
        this.tvSubTitle = tvSubTitle;
        this.tvDesc = tvDesc;
    }
}
