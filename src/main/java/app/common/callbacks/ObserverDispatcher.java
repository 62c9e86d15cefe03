/*
 * A LiveData observer that routes each emitted value to one of six handlers chosen by type. Types
 * 0 and 2 refresh a like view and a profile card. Type 1 restarts a feed fragment's data when it
 * receives true. Type 3 fills a location activity's header from a geocoding result. Type 4 saves
 * an edited profile. The default clears a profile's blocked flag when the emitted id matches. Both
 * target and the emitted value are cast inside each branch, so a mismatch with type throws
 * ClassCastException.
 */
package app.common.callbacks;

import android.view.View;

import androidx.lifecycle.Observer;

import com.android.zero.common.views.LikeCustomView;
import com.android.zero.feed.data.models.User;
import com.android.zero.feed.data.models.UserUpdateRequest;
import com.android.zero.feed.data.models.geocode.GeocoderDataSet;
import com.android.zero.feed.domain.data.CurrentLocationData;
import com.android.zero.feed.domain.data.CurrentLocationStore;
import com.android.zero.feed.presentation.fragment.ListFeedFragment;
import com.android.zero.onboard.ui.CheckUserLocationActivity;
import com.android.zero.profile.EditProfileViewModel;
import com.android.zero.profile.ProfileFragment;

import app.databinding.AbstractHeaderBinding;
import app.reactions.ReactionState;
import app.feed.widget.ProfileCardView;
import app.onboard.language.EditProfileFragment;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * Observer whose {@code type} selects which handler runs for {@code target}.
 */
public final class ObserverDispatcher implements Observer {


    /**
     * Values 0 to 4 have their own handlers; every other value falls to the profile-unblock
     * default.
     */
    public final int type;
    public final Object target;

    public ObserverDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.type;

        switch (i) {
            case 0:
                LikeCustomView likeCustomView = (LikeCustomView) this.target;
                ReactionState reactionState = (ReactionState) obj;

                int INITIAL_COUNT = LikeCustomView.INITIAL_COUNT;
                Intrinsics.checkNotNullParameter(likeCustomView, "this$0");
                likeCustomView.getObserver();
                return;

            case 1:
                ListFeedFragment listFeedFragment = (ListFeedFragment) this.target;
                Boolean bool = (Boolean) obj;

                Intrinsics.checkNotNullParameter(listFeedFragment, "this$0");
                // checkNotNullExpressionValue throws if the LiveData emits null, so null is not
                // treated as false.
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                // Only true acts. It clears the fragment's arguments, restarts data observation
                // and shows the stored current location. false leaves the fragment unchanged.
                if (bool.booleanValue()) {
                    listFeedFragment.setArguments(null);
                    listFeedFragment.startDataObservation();
                    CurrentLocationData currentLocationDataObject = CurrentLocationStore.INSTANCE.getCurrentLocationDataObject();
                    // With no stored location, the location view keeps whatever it showed before.
                    if (currentLocationDataObject != null) {
                        listFeedFragment.getBinding().locationView.setCurrentLocation(currentLocationDataObject);
                        return;
                    }
                    return;
                }
                return;

            case 2:
                ProfileCardView profileCardView = (ProfileCardView) this.target;
                String str = (String) obj;

                int NO_VALUE1 = ProfileCardView.NO_VALUE;
                Intrinsics.checkNotNullParameter(profileCardView, "this$0");
                // The emitted string is not passed on; any emission triggers a full rebind of the
                // card.
                profileCardView.bindViews();
                return;

            case 3:
                CheckUserLocationActivity checkUserLocationActivity = (CheckUserLocationActivity) this.target;
                GeocoderDataSet geocoderDataSet = (GeocoderDataSet) obj;

                int i2 = CheckUserLocationActivity.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(checkUserLocationActivity, "this$0");
                // A null result is ignored, and the earlier geocoderData and provider values stay
                // in place.
                if (geocoderDataSet != null) {
                    // Both fields are stored before binding is touched, so they are set even if a
                    // null binding makes the rest throw.
                    checkUserLocationActivity.geocoderData = geocoderDataSet;
                    checkUserLocationActivity.provider = geocoderDataSet.getDisplayLocation();
                    // Binding is re-read and checked before every step. The first null throws
                    // UninitializedPropertyAccessException, which leaves the header partly
                    // updated.
                    AbstractHeaderBinding abstractHeaderBinding = checkUserLocationActivity.binding;
                    if (abstractHeaderBinding != null) {
                        // The header is revealed in this order: the content group and root become
                        // visible, the close icon is hidden, the header text is shown and the
                        // description is hidden.
                        abstractHeaderBinding.contentGroup.setVisibility(View.VISIBLE);
                        AbstractHeaderBinding abstractHeaderBinding2 = checkUserLocationActivity.binding;
                        if (abstractHeaderBinding2 != null) {
                            abstractHeaderBinding2.rootLayout.setVisibility(View.VISIBLE);
                            AbstractHeaderBinding abstractHeaderBinding3 = checkUserLocationActivity.binding;
                            if (abstractHeaderBinding3 != null) {
                                abstractHeaderBinding3.closeImage.setVisibility(View.GONE);
                                AbstractHeaderBinding abstractHeaderBinding4 = checkUserLocationActivity.binding;
                                if (abstractHeaderBinding4 != null) {
                                    abstractHeaderBinding4.headerText.setVisibility(View.VISIBLE);


                                    AbstractHeaderBinding abstractHeaderBinding5 = checkUserLocationActivity.binding;
                                    if (abstractHeaderBinding5 != null) {
                                        abstractHeaderBinding5.descText.setVisibility(View.GONE);
                                        AbstractHeaderBinding abstractHeaderBinding6 = checkUserLocationActivity.binding;
                                        if (abstractHeaderBinding6 != null) {
                                            // For a business, the title shows the complete address
                                            // while the header text below shows the display
                                            // location. Otherwise both show the display location,
                                            // so the title and header text match.
                                            abstractHeaderBinding6.titleText.setText(checkUserLocationActivity.isBusiness ? geocoderDataSet.getCompleteAddress() : checkUserLocationActivity.provider);
                                            AbstractHeaderBinding abstractHeaderBinding7 = checkUserLocationActivity.binding;
                                            if (abstractHeaderBinding7 != null) {
                                                abstractHeaderBinding7.headerText.setText(checkUserLocationActivity.provider);
                                                AbstractHeaderBinding abstractHeaderBinding8 = checkUserLocationActivity.binding;
                                                if (abstractHeaderBinding8 != null) {
                                                    abstractHeaderBinding8.iconImage.setVisibility(View.VISIBLE);
                                                    // When the request did not come from outside,
                                                    // callOnClick runs the action button's listener
                                                    // directly, without press feedback, so the flow
                                                    // continues without a tap. Outside requests stop
                                                    // here and wait for the user.
                                                    if (!checkUserLocationActivity.requestFromOutside) {
                                                        AbstractHeaderBinding abstractHeaderBinding9 = checkUserLocationActivity.binding;
                                                        if (abstractHeaderBinding9 != null) {
                                                            abstractHeaderBinding9.actionButton.callOnClick();
                                                            return;
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                    } else {
                                                        return;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    return;
                }

            case 4:
                EditProfileFragment editProfileFragment = (EditProfileFragment) this.target;
                String str2 = (String) obj;

                Intrinsics.checkNotNullParameter(editProfileFragment, "this$0");

                // The event is logged before the update is sent, so it is recorded whatever
                // happens to the update.
                editProfileFragment.getEventTracker().logEvent("dp_added", new HashMap<>());

                EditProfileViewModel viewModel = editProfileFragment.getViewModel();
                // The emitted string is not passed in; the request is built from the fragment's
                // own state.
                UserUpdateRequest request = editProfileFragment.buildUpdateRequest(true, false);
                User currentUser = editProfileFragment.user;
                // The fragment's user must be set. checkNotNull throws otherwise, after the event
                // has already been logged.
                Intrinsics.checkNotNull(currentUser);
                viewModel.updateProfileData(request, currentUser.getUserId());

                return;

            default:
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                String str3 = (String) obj;

                int NO_VALUE = ProfileFragment.NO_VALUE;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                User profileUser = profileFragment.getUser();
                // The handler acts only when the emitted id equals the shown user's id. A null
                // user or a different id is ignored. getUserId must be non-null, because equals is
                // called on it.
                if (profileUser != null && profileUser.getUserId().equals(str3)) {
                    User profileUser2 = profileFragment.getUser();
                    Intrinsics.checkNotNull(profileUser2);
                    // The blocked flag is cleared on the same user object, which is then passed
                    // back through onProfileResponseReceived to re-render the profile.
                    profileUser2.setBlocked(false);
                    profileFragment.onProfileResponseReceived(profileFragment.getUser());
                    return;
                }
                return;

        }
    }
}
