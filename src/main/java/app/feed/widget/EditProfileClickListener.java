/*
 * Shared, stateless click handler that always opens the edit-profile page by passing a fixed URL
 * to DeepLinkHandler.
 */
package app.feed.widget;

import android.view.View;

import deeplink.DeepLinkHandler;

public final class EditProfileClickListener implements View.OnClickListener {
    public static final EditProfileClickListener INSTANCE = new EditProfileClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = ProfileCardView.NO_VALUE;
        DeepLinkHandler.INSTANCE.openUrl("https://www.app.example/edit-profile");
    }
}
