/*
 * Handles two clicks on a comment widget, and which constructor built the listener decides which
 * one. The (config, view) constructor gives action 0, which opens the post feed for the comment's
 * story through the presenter view's event tracker. The (view, config) constructor gives action 1,
 * which pops up a menu anchored at the clicked view and sends its item clicks back to the widget.
 * Which menu is offered depends on permission and authorship.
 */
package app.feed.widget;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.android.zero.R;
import com.android.zero.feed.data.models.User;
import com.android.zero.feed.domain.data.CommentWidgetViewConfig;

import feed.listener.CommentPresenterBase;
import app.feed.navigation.FeedNavigator;
import app.utils.CommonUtilsKt;

public final class CommentMenuClickListener implements View.OnClickListener {
    /**
     * Set only by the constructors: 0 for opening the post feed, 1 for the popup menu, so the
     * argument order of the constructor call is what selects the behaviour.
     */
    public final int actionType;
    public final CommentWidgetView this$0;
    public final CommentWidgetViewConfig widgetViewConfig;

    public CommentMenuClickListener(CommentWidgetViewConfig commentWidgetViewConfig, CommentWidgetView commentWidgetView) {
        this.actionType = 0;
        this.widgetViewConfig = commentWidgetViewConfig;
        this.this$0 = commentWidgetView;
    }

    public CommentMenuClickListener(CommentWidgetView commentWidgetView, CommentWidgetViewConfig commentWidgetViewConfig) {
        this.actionType = 1;
        this.this$0 = commentWidgetView;
        this.widgetViewConfig = commentWidgetViewConfig;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                CommentWidgetViewConfig commentWidgetViewConfig3 = this.widgetViewConfig;
                CommentWidgetView commentWidgetView3 = this.this$0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commentWidgetViewConfig3, "$widgetConfig");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commentWidgetView3, "this$0");
                String storyId2 = commentWidgetViewConfig3.getCommentWidgetDataConfig().getStoryId();
                // Without a story id, or without a presenter, the click does nothing.
                if (storyId2 != null) {
                    CommentPresenterBase commentPresenterBase2 = commentWidgetView3.getListener();
                    if (commentPresenterBase2 != null) {
                        // Passes the presenter view's current active state along with the story
                        // id.
                        commentPresenterBase2.getView().getEventTracker2().openPostFeed(storyId2, true, commentPresenterBase2.getView().isActive(), null, false);
                    }
                }
                return;
            // Reached for action 1, the only other value the constructors set.
            default:
                CommentWidgetView commentWidgetView2 = this.this$0;
                CommentWidgetViewConfig commentWidgetViewConfig2 = this.widgetViewConfig;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commentWidgetView2, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commentWidgetViewConfig2, "$widgetConfig");
                PopupMenu popupMenu = new PopupMenu(commentWidgetView2.getContext(), view);
                popupMenu.setOnMenuItemClickListener(commentWidgetView2);
                Context context = commentWidgetView2.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
                // Users with the permission, and the comment's author, get the full actions menu;
                // everyone else gets only the report-abuse menu. Example: with no permission and a
                // user id that is not the current user's, report_abuse_action is inflated. Missing
                // user data passes a null id to the author check.
                if (!CommonUtilsKt.hasUserPermission(context)) {
                    Context context2 = commentWidgetView2.getContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context2, "context");
                    User userData = commentWidgetViewConfig2.getCommentWidgetDataConfig().getUserData();
                    if (!CommonUtilsKt.isCurrentUser(context2, userData != null ? userData.getUserId() : null)) {
                        popupMenu.inflate(R.menu.report_abuse_action);
                        popupMenu.show();
                        return;
                    }
                }
                popupMenu.inflate(R.menu.actions);
                popupMenu.show();
                return;
        }
    }
}
