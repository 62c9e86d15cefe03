/*
 * Kind 0 reads the saved LatLng from AppPreferences and the default area from the app config,
 * derives a zoom level from the screen width and animates the fragment's map to it. Other kinds
 * build a message from the configured share text or a string resource, fill in the contact's name
 * and current city, and send it to the contact's full number through ShareUtils. The target must
 * be the object its kind expects, or the cast throws ClassCastException.
 */
package feed.ui;

import android.content.Context;
import android.view.View;

import app.contacts.ui.PeopleListAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.utils.AnalyticsFacade;
import app.utils.AppPreferences;
import app.utils.ShareUtils;
import app.utils.ViewUtilsKt;

import v4.AppContextHolder;

import com.android.zero.R;
import com.android.zero.feed.data.models.AppConfigModel;
import com.android.zero.feed.data.models.ShareDataModel;
import com.android.zero.feed.data.models.geocode.GeocoderDataSet;
import com.android.zero.feed.domain.data.CurrentLocationStore;
import com.android.zero.feed.presentation.fragment.MapsFragment;
import com.android.zero.onboard.models.SyncContactData;
import com.google.android.libraries.maps.CameraUpdate;
import com.google.android.libraries.maps.CameraUpdateFactory;
import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.model.LatLng;

import java.util.Arrays;

import app.utils.StringBuilderFactory;

/**
 * kind selects the action. 0 recentres the map and any other value shares
 * an invite for the SyncContactData target. Kind 1 (collapsing a post's expandable layout, which
 * its binding does not have, and which no caller passes) is left out (README).
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * Note the argument order: the target comes first and the kind second.
     */
    public ActionClickListener(Object target, int n) {
        this.kind = n;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        // Zoom starts at 1 and only grows, so 1 is the smallest zoom this can produce.
        int zoom = 1;
        String shareText = null;
        switch (i) {
            case 0:
                MapsFragment mapsFragment = (MapsFragment) this.target;
                MapsFragment.Companion companion = MapsFragment.Companion;
                Intrinsics.checkNotNullParameter(mapsFragment, "this$0");
                AppPreferences appPreferences = AppPreferences.INSTANCE;
                Context requireContext = mapsFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                LatLng latLng = appPreferences.getLatLng(requireContext);
                AppConfigModel config = AppContextHolder.appConfig;
                Integer configuredArea;
                int defaultArea = 30;
                // Falls back to 30 when there is no config or it has no default area, giving a
                // radius of 30000.
                if (config != null && (configuredArea = config.getDefaultArea()) != null) {
                    defaultArea = configuredArea.intValue();
                }
                int radius = defaultArea * 1000;
                double width = ViewUtilsKt.screenWidth();
                double equator = 40075004.0d;
                double tileSize = 256;
                // 40075004 is the equator length in metres, split over a 256-pixel tile to give
                // metres per pixel for one tile spanning the world.
                double initialResolution = equator / tileSize;
                // Raise the zoom level until the screen width covers no more than the radius
                while (initialResolution * width > radius) {
                    // Example: a width of 1080 and a radius of 30000 start near 169 million;
                    // thirteen halvings bring it to about 20600, so zoom ends at 14.
                    initialResolution /= 2.0d;
                    zoom++;
                }
                CameraUpdate update = CameraUpdateFactory.newLatLngZoom(latLng, zoom);
                GoogleMap googleMap = mapsFragment.googleMap;
                // With no map ready yet, the click does nothing.
                if (googleMap != null) {
                    googleMap.animateCamera(update);
                    break;
                }
                break;
            default:
                Object data = this.target;
                int viewType = PeopleListAdapter.PeopleViewHolder.viewType;
                Intrinsics.checkNotNullParameter(data, "$data");
                SyncContactData contactModel = (SyncContactData) data;
                String mobileNumber = contactModel.getPhoneNumber();
                String connectText;
                // A contact without a phone number is ignored, and no analytics event is sent.
                if (mobileNumber != null) {
                    AnalyticsFacade.instance.track("friends_invite");
                    Context context = AppContextHolder.activityContext;
                    // A missing activity context throws the Kotlin uninitialized-property
                    // exception instead of sharing.
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activityContext");
                        throw null;
                    }
                    // The country code is prefixed directly, with no separator, to form the number
                    // passed to ShareUtils.
                    String fullNumber = contactModel.getCountryCode() + mobileNumber;
                    String contactName = contactModel.getName();
                    Intrinsics.checkNotNullParameter(fullNumber, "phoneNumber");
                    AppConfigModel config2 = AppContextHolder.appConfig;
                    ShareDataModel shareData = config2 != null ? config2.getShareTextData() : null;
                    // Configured connect text wins; otherwise the invite string resource is joined
                    // to the store link.
                    if (shareData == null || (connectText = shareData.getConnectText()) == null) {
                        String inviteText = context.getString(R.string.invite_friend_text);
                        Object format = StringBuilderFactory.newBuilder(inviteText).append("https://play.google.com/store/apps/details?id=com.example.app");
                        connectText = format.toString();
                    }
                    CurrentLocationStore locationStore = CurrentLocationStore.INSTANCE;
                    GeocoderDataSet currentLocationData = locationStore.getCurrentLocationDataAddress();
                    Object[] args = {contactName, currentLocationData != null ? currentLocationData.getCity() : shareText};
                    // Exactly two arguments are passed, name then city, so the format text may use
                    // at most two specifiers; with no current location the city argument is null,
                    // which %s prints as null.
                    String shareMeassage = String.format(connectText, Arrays.copyOf(args, 2));
                    Intrinsics.checkNotNullExpressionValue(shareMeassage, "format(format, *args)");
                    ShareUtils.shareToWhatsapp(context, shareMeassage, fullNumber);
                    break;
                }
                break;
        }
    }
}
