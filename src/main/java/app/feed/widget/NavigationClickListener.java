/*
 * Routes four unrelated clicks through one class, and actionType chooses how the single target is
 * cast and used. Action 0 shows a vertical media post's post feed, 1 opens a StoryInfoView's user
 * list sheet, and 2 opens a User's profile fragment. Any other value starts location selection
 * from EditProfileFragment. A target whose type does not match its action throws
 * ClassCastException on click.
 */
package app.feed.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.android.zero.feed.data.models.User;
import com.android.zero.feed.presentation.views.StoryInfoView;
import com.android.zero.onboard.ui.CheckUserLocationActivity;
import com.android.zero.profile.ProfileFragment;

import app.base.BaseActivity;
import app.onboard.language.EditProfileFragment;
import app.utils.AppInstallChecker;
import app.utils.SlideDirection;
import v4.AppContextHolder;

public final class NavigationClickListener implements View.OnClickListener {
    public final int actionType;
    /**
     * Holds a widget, a view, a user or a fragment, depending on actionType.
     */
    public final Object target;

    public NavigationClickListener(Object obj, int i) {
        this.actionType = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                VerMediaPostWidgetView verMediaPostWidgetView = (VerMediaPostWidgetView) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(verMediaPostWidgetView, "this$0");
                verMediaPostWidgetView.getBinding().storyInfo.showPostFeed(false, false);
                return;
            case 1:
                StoryInfoView storyInfoView = (StoryInfoView) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storyInfoView, "this$0");
                storyInfoView.showUserListSheet(true);
                return;
            case 2:
                Object obj = this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "$data");
                // The profile fragment is created from the user's id before the activity context
                // is checked, so a missing context still fails after creation.
                ProfileFragment newInstance = ProfileFragment.newInstance(((User) obj).getUserId());
                Context context = AppContextHolder.activityContext;
                // Needs AppContextHolder.activityContext set to a BaseActivity: null throws the
                // uninitialized-property exception, and another activity type fails the cast.
                if (context == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activityContext");
                    throw null;
                }
                FragmentManager supportFragmentManager = ((BaseActivity) context).getSupportFragmentManager();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "ApplicationContext.activ…y).supportFragmentManager");
                // The profile is added over the activity's content area and slides in from right
                // to left.
                AppInstallChecker.addFragment(supportFragmentManager, newInstance, android.R.id.content, true, true, SlideDirection.RIGHT_TO_LEFT, false);
                return;
            default:
                EditProfileFragment editProfileFragment = (EditProfileFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editProfileFragment, "this$0");
                Bundle bundle = new Bundle();
                bundle.putBoolean("no_location_filter", true);
                bundle.putBoolean("request_from_outside", true);
                // Carries the fragment's current business checkbox state together with two fixed
                // true flags.
                bundle.putBoolean("IS_BUSINESS", editProfileFragment.getBinding().isBusinessCheckbox.isChecked());
                Intent intent = new Intent(editProfileFragment.getContext(), CheckUserLocationActivity.class);
                intent.putExtras(bundle);
                // The result comes back to this fragment tagged with request code 105.
                editProfileFragment.startActivityForResult(intent, 105);
                return;
        }
    }
}
