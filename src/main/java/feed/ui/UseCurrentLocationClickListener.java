package feed.ui;

import android.content.SharedPreferences;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.onboard.language.EditProfileFragment;
import app.utils.PermissionUtils;
import app.utils2.ResultKt;

import com.android.zero.feed.presentation.fragment.MapsFragment;
import com.android.zero.feed.presentation.views.StoryInfoView;
import com.android.zero.onboard.ui.CheckUserLocationActivity;
import com.google.android.libraries.maps.model.LatLng;

/**
 * One click listener for several screens. kind selects the target type, and a mismatched target
 * fails the cast. Kinds 4 (a library action sheet) and 5 (a Facebook web dialog) were
 * library-internal and are left out.
 */
public final class UseCurrentLocationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public UseCurrentLocationClickListener(Object target, int n) {
        this.kind = n;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        LatLng latLng = null;
        switch (i) {
            case 0:
                MapsFragment mapsFragment = (MapsFragment) this.target;
                MapsFragment.Companion companion = MapsFragment.Companion;
                Intrinsics.checkNotNullParameter(mapsFragment, "this$0");
                // 8 is View.GONE. The button is hidden before the widgets reload.
                mapsFragment.getBinding().searchAreaButton.setVisibility(8);
                mapsFragment.loadWidgets();
                return;
            case 1:
                StoryInfoView storyInfoView = (StoryInfoView) this.target;
                int idx = StoryInfoView.lastMissingId;
                Intrinsics.checkNotNullParameter(storyInfoView, "this$0");
                storyInfoView.showUserListSheet(false);
                return;
            case 2:
                CheckUserLocationActivity context = (CheckUserLocationActivity) this.target;
                int zeroValue = CheckUserLocationActivity.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(context, "this$0");
                // Mode 0 is MODE_PRIVATE. Missing keys read as "".
                SharedPreferences sharedPreferences = context.getSharedPreferences("PERSIST_PREF", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…EF, Context.MODE_PRIVATE)");
                String latitude = sharedPreferences.getString("current_latitude", "");
                String longitude = sharedPreferences.getString("current_longitude", "");
                // Only use the stored location when both coordinates are present
                if (!(latitude == null || latitude.length() == 0) && !(longitude == null || longitude.length() == 0)) {
                    latLng = new LatLng(ResultKt.parseDouble(latitude), ResultKt.parseDouble(longitude));
                }
                // With no stored coordinates, no location is confirmed.
                if (latLng != null) {
                    context.getOnBoardingViewModel().confirmLocation(latLng, null);
                }
                // Tracked on every click, whether or not a location was confirmed.
                context.getEventTracker().logAction("confirm_location_current", "current");
                return;
            default:
                EditProfileFragment editProfileFragment = (EditProfileFragment) this.target;
                int defaultCode = EditProfileFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(editProfileFragment, "this$0");
                // The picker opens only when the permission helper returns true. Otherwise this
                // click does nothing more.
                if (PermissionUtils.requestStoragePermissionFromFragment(editProfileFragment, editProfileFragment)) {
                    editProfileFragment.showImagePicker();
                    return;
                }
                return;
        }
    }
}
