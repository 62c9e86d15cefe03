package com.android.zero.callcall.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import com.android.zero.feed.data.models.User;
import com.android.zero.feed.presentation.views.ChangeLocationView;
import com.android.zero.profile.ProfileFragment;

/**
 * Observer shared by several screens; kind picks the target type and the handler, and any kind
 * above 2 is treated as a ProfileFragment. Kind 1 (a user-list page for a post-seen list whose
 * fragment exists nowhere, and which no caller passes) is left out (README).
 */
public final class FeedUpdateObserver implements Observer {
    public final int kind;
    public final Object target;

    public FeedUpdateObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                CallCallActivity.handleCallStripState((CallCallActivity) this.target, (Boolean) obj);
                return;
            case 2:
                ChangeLocationView changeLocationView = (ChangeLocationView) this.target;
                Integer num = (Integer) obj;
                int locationNoValue = ChangeLocationView.NO_VALUE;
                Intrinsics.checkNotNullParameter(changeLocationView, "this$0");
                if (num != null) {
                    // A null count leaves the badge unchanged.
                    changeLocationView.updateMissedCallsBadge(num.intValue());
                    return;
                }
                return;
            default:
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                User user = (User) obj;
                int profileNoValue = ProfileFragment.NO_VALUE;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                // The spinner hides before the profile is bound, even for a null user.
                profileFragment.getBinding().progressBar.setVisibility(View.GONE);
                profileFragment.onProfileResponseReceived(user);
                profileFragment.setUser(user);
                return;
        }
    }
}
