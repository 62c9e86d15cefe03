package feed.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.onboard.language.EditProfileFragment;
import app.utils.PermissionUtils;

import com.android.zero.feed.presentation.fragment.MapsFragment;
import com.android.zero.feed.presentation.views.StoryInfoView;

/**
 * One click listener for several screens. kind selects the target type, and a mismatched target
 * fails the cast. Kinds 4 (a library action sheet) and 5 (a Facebook web dialog) were
 * library-internal and are left out; kind 2 (confirming the stored location on a view-model
 * member that exists nowhere, and which no caller passes) is left out too (README).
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
        switch (i) {
            case 0:
                MapsFragment mapsFragment = (MapsFragment) this.target;
                MapsFragment.Companion companion = MapsFragment.Companion;
                Intrinsics.checkNotNullParameter(mapsFragment, "this$0");
                // The button is hidden before the widgets reload.
                mapsFragment.getBinding().searchAreaButton.setVisibility(View.GONE);
                mapsFragment.loadWidgets();
                return;
            case 1:
                StoryInfoView storyInfoView = (StoryInfoView) this.target;
                int idx = StoryInfoView.lastMissingId;
                Intrinsics.checkNotNullParameter(storyInfoView, "this$0");
                storyInfoView.showUserListSheet(false);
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
