/*
 * One checked-change listener serves two screens, and the classId passed at construction chooses
 * between them. With 0 the target is the link detail fragment; with any other value it is the
 * profile edit fragment. The target is cast to the matching type on each event, so the id and the
 * target type must agree or a ClassCastException follows. When its button is checked, case 0
 * records the eight-hour log-availability choice and the other case fills the address box from the
 * user's saved location.
 */
package app.callcall.timing;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

import com.android.zero.callcall.enum_.LogAvailability;
import com.android.zero.common.views.ABEditText;
import com.android.zero.feed.data.models.User;
import com.android.zero.feed.data.models.geocode.GeocoderDataSet;

import app.onboard.language.EditProfileFragment;

import app.base.BaseFragment;

public final class CheckedChangeListener
        implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the branch in onCheckedChanged: only 0 is special, and every other value takes the
     * default branch.
     */
    public final int classId;
    public final Object target;

    public CheckedChangeListener(BaseFragment baseFragment, int i) {
        this.classId = i;

        this.target = baseFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {

        Object obj = this.target;
        switch (classId) {
            case 0:

                LinkDetailFragment linkDetailFragment = (LinkDetailFragment) obj;
                int i = LinkDetailFragment.NO_FLAG;
                Intrinsics.checkNotNullParameter(linkDetailFragment, "this$0");
                if (z) {
                    linkDetailFragment.logAvailabilityText = LogAvailability.EIGHT_HOURS.name();
                    return;
                }
                return;

            default:
                EditProfileFragment editProfileFragment = (EditProfileFragment) obj;
                Intrinsics.checkNotNullParameter(editProfileFragment, "this$0");
                // The address is filled in only when the user has a location with a non-empty
                // complete address and the address box is still empty, so text the user typed is
                // never overwritten.
                if (z) {
                    User user = editProfileFragment.user;
                    String completeAddress = null;
                    GeocoderDataSet location = user == null ? null : user.getLocation();
                    String completeAddress2 = location != null ? location.getCompleteAddress() : null;
                    if (completeAddress2 != null && completeAddress2.length() != 0) {
                        if (editProfileFragment.getBinding().addressInput.getText().length() == 0) {
                            ABEditText aBEditText = editProfileFragment.getBinding().addressInput;
                            User user2 = editProfileFragment.user;
                            GeocoderDataSet location2 = user2 != null ? user2.getLocation() : null;
                            if (location2 != null) {
                                completeAddress = location2.getCompleteAddress();
                            }
                            aBEditText.setText(completeAddress);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }

}
