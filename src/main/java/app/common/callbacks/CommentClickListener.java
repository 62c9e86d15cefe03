/*
 * Routes a click to one of three handlers chosen by type. Type 0 reports the clicked row's adapter
 * position to the adapter's item listener. Type 1 opens the comment author's profile through the
 * deep-link handler. Any other value launches feedback submission for the bottom sheet's question.
 * Both held objects are cast inside each branch, so they must match type.
 */
package app.common.callbacks;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zero.feed.data.models.CommentWidgetDataConfig;
import com.android.zero.feed.data.models.User;

import app.feed.widget.CommentWidgetView;
import app.utils.LoginNavigator;
import app.onboard.language.SubmitFeedbackCoroutineKt;
import app.onboard.language.UserFeedbackBottomSheet;
import deeplink.DeepLinkHandler;
import feed.listener.CommentPresenterBase;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.Objects;

/**
 * Click listener whose {@code type} selects which handler runs for the two held objects.
 */
public final class CommentClickListener implements View.OnClickListener {
    /**
     * Branch selector: 0 is the list row, 1 the comment author and anything else the feedback
     * sheet.
     */
    public final int type;
    public final Object target;
    public final Object argument;


    public CommentClickListener(Object obj, Object obj2, int i) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;

        switch (i) {
            case 0:
                StringListAdapter stringListAdapter = (StringListAdapter) this.target;
                RecyclerView.ViewHolder itemViewHolder = (RecyclerView.ViewHolder) this.argument;

                Intrinsics.checkNotNullParameter(stringListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(itemViewHolder, "this$1");
                // getAbsoluteAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder
                // is not bound, for example during removal. That -1 reaches onItemClick unchanged.
                stringListAdapter.getListener().onItemClick(itemViewHolder.getAbsoluteAdapterPosition());
                return;

            case 1:
                CommentWidgetView commentWidgetView = (CommentWidgetView) this.target;
                CommentWidgetDataConfig commentWidgetDataConfig = (CommentWidgetDataConfig) this.argument;

                Intrinsics.checkNotNullParameter(commentWidgetView, "this$0");
                Intrinsics.checkNotNullParameter(commentWidgetDataConfig, "$this_run");
                // Without a presenter on the widget, no profile opens.
                CommentPresenterBase listener = commentWidgetView.getListener();
                if (listener != null) {
                    User userData = commentWidgetDataConfig.getUserData();
                    // A missing user gives a null id, which getProfileUrl turns into the base profile address.
                    String userId = userData != null ? userData.getUserId() : null;
                    // requireNonNull throws NullPointerException when the presenter's view has no
                    // event tracker. In that case the profile URL is never opened.
                    Objects.requireNonNull(listener.getView().getEventTracker2());
                    DeepLinkHandler.INSTANCE.openUrl(LoginNavigator.getProfileUrl(userId));
                }
                return;

            default:
                UserFeedbackBottomSheet userFeedbackBottomSheet = (UserFeedbackBottomSheet) this.target;
                String str = (String) this.argument;

                int DEFAULT_FLAG = UserFeedbackBottomSheet.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(userFeedbackBottomSheet, "this$0");
                Intrinsics.checkNotNullParameter(str, "$feedbackQuestion");
                // The coroutine runs in the sheet's lifecycle scope, so it is cancelled when the
                // sheet is destroyed. CoroutineStart.DEFAULT schedules it at once. It submits the
                // question text together with the sheet.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(userFeedbackBottomSheet), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> SubmitFeedbackCoroutineKt.submitFeedback(userFeedbackBottomSheet, str, continuation));

        }
    }

}
