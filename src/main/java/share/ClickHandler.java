/*
 * Click listener whose action is fixed by branch at construction. Branch 0 treats owner as a
 * ShareBottomSheetFragment, shares its call link as text and logs an analytics event. Any other
 * value treats owner as a StoryInfoView and calls updateReportUi with both flags false.
 */
package share;

import android.content.Context;
import android.view.View;

import com.android.zero.callcall.ui.mylinks.MyLinkItemDataConfig;
import com.android.zero.feed.presentation.views.StoryInfoView;

import app.utils.AnalyticsFacade;
import app.utils.ShareUtils;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Only 0 has its own case; every other value runs the StoryInfoView action.
     */
    public final int branch;
    /**
     * Must be a ShareBottomSheetFragment when branch is 0 and a StoryInfoView otherwise, or
     * onClick throws ClassCastException.
     */
    public final Object owner;

    public ClickHandler(Object obj, int i) {
        this.branch = i;
        this.owner = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.branch;
        Object obj = this.owner;
        switch (i) {
            case 0: {
                ShareBottomSheetFragment fragment = (ShareBottomSheetFragment) obj;
                ShareBottomSheetFragment.Companion companion = ShareBottomSheetFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                MyLinkItemDataConfig config = fragment.config;
                // If config was never set, the click throws UninitializedPropertyAccessException
                // instead of sharing.
                if (config == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("config");
                    throw null;
                }
                String callLink = config.callLink;
                // A null link makes the click do nothing: no share sheet and no analytics event.
                if (callLink != null) {
                    Context context = fragment.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    // The shared text is the fixed request line, a newline, then the link; "Call
                    // link" goes to shareText as a separate argument.
                    String shareBody = "Can you call me once on my call link, I need  to test it. \n" + callLink;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(shareBody, "shareBody.toString()");
                    ShareUtils.shareText(context, shareBody, "Call link");
                    // The event is logged only after shareText returns, and only when a link
                    // existed.
                    AnalyticsFacade.INSTANCE.logEvent("call_link_mshare");
                }
                return;
            }
            default: {
                StoryInfoView storyInfoView = (StoryInfoView) obj;
                // triggers class initialization
                int clinit = StoryInfoView.$r8$clinit;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storyInfoView, "this$0");
                storyInfoView.updateReportUi(false, false);
                return;
            }
        }
    }
}
