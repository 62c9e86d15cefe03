/*
 * Observer tied to one user and one FollowCustomView: each emitted value is cast to FollowData.
 * When its followId equals the user's id and the view is not GONE, it calls
 * updateFollowState(false) on the view.
 */
package app.follow;

import androidx.lifecycle.Observer;

import com.android.zero.feed.data.models.User;
import com.android.zero.follow_connect.FollowCustomView;

import kotlin.jvm.internal.Intrinsics;

public final class FollowObserver implements Observer {
    public final User user;
    public final FollowCustomView followView;

    public FollowObserver(User user, FollowCustomView followView) {
        this.user = user;
        this.followView = followView;
    }

    @Override
    public final void onChanged(Object followData) {
        User user = this.user;
        FollowCustomView followView = this.followView;
        // A value of any other type throws ClassCastException; the Intrinsics.areEqual check below
        // also treats two null ids as equal.
        FollowData data = (FollowData) followData;
        int defaultIndex = FollowCustomView.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(user, "$user");
        Intrinsics.checkNotNullParameter(followView, "this$0");
        if (Intrinsics.areEqual(user.getUserId(), data.followId) && followView.getVisibility() != 8) {
            followView.updateFollowState(false);
        }
    }
}
