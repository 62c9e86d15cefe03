/*
 * Opens the profile of a comment's author by building a profile URL from the author's user id and
 * handing it to DeepLinkHandler.
 */
package app.feed.widget;

import android.view.View;

import com.android.zero.feed.data.models.CommentWidgetDataConfig;
import com.android.zero.feed.data.models.User;

import deeplink.DeepLinkHandler;
import app.utils.LoginNavigator;
import feed.listener.CommentPresenterBase;

import java.util.Objects;

public final class CommentUserClickListener implements View.OnClickListener {
    public final CommentWidgetDataConfig $this_run;
    public final CommentWidgetView this$0;

    public CommentUserClickListener(CommentWidgetView commentWidgetView, CommentWidgetDataConfig commentWidgetDataConfig) {
        this.this$0 = commentWidgetView;
        this.$this_run = commentWidgetDataConfig;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CommentWidgetView commentWidgetView = this.this$0;
        CommentWidgetDataConfig commentWidgetDataConfig = this.$this_run;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commentWidgetView, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commentWidgetDataConfig, "$this_run");
        // The presenter is read from the widget on each click, so the listener set at that moment
        // is the one used.
        CommentPresenterBase commentPresenterBase = commentWidgetView.getListener();
        // With no presenter attached to the widget, the click does nothing.
        if (commentPresenterBase != null) {
            User userData = commentWidgetDataConfig.getUserData();
            // Missing user data yields a null id, which is still passed to getProfileUrl.
            String userId = userData != null ? userData.getUserId() : null;
            // A null navigator throws here, before any link is opened.
            Objects.requireNonNull(commentPresenterBase.getView().getEventTracker2());
            DeepLinkHandler.INSTANCE.openUrl(LoginNavigator.getProfileUrl(userId));
        }
    }
}
