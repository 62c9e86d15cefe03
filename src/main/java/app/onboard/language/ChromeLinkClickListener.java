/*
 * Opens a fixed web store page in whatever app handles view intents when a view is clicked, after
 * recording an analytics event, and shows a short toast instead if the launch throws.
 */
package app.onboard.language;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.utils.AnalyticsFacade;
import app.utils.CommonUtilsKt;

import deeplink.DeepLinkHandler;

public final class ChromeLinkClickListener implements View.OnClickListener {
    /**
     * Shared stateless instance, so one listener can be attached to any number of views.
     */
    public static final ChromeLinkClickListener INSTANCE = new ChromeLinkClickListener();

    @Override
    public final void onClick(View it) {
        int i = ExtensionCodeBottomSheet.VISIBLE;
        AnalyticsFacade.instance.track("chrome_link_clicked");
        DeepLinkHandler deepLinkCallback = DeepLinkHandler.INSTANCE;

        Context context = it.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "it.context");
        String videoUrl = "https://chrome.google.com/webstore/detail/fixline/dhhciepbniblafjjaolbckkbbkiebmbb";
        // Starting the activity throws when no installed app can handle the view intent; any
        // exception here is reduced to the toast.
        try {
            Intent callIntent = new Intent(Intent.ACTION_VIEW);
            Uri urlStr = Uri.parse(videoUrl);
            callIntent.setData(urlStr);
            context.startActivity(callIntent);

        } catch (Exception e) {
            CommonUtilsKt.showShortToast(context, "No App Found to perform this action");
        }
    }
}
