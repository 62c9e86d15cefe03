/*
 * An observer that routes each value by its type field. A call response goes to the status card's
 * static handler, and a meeting result updates the create-meeting screen. For a non-null meeting,
 * the screen builds a share link from the room id and marks the meeting as created. It then turns
 * the action button into a start button on a blue background, hides the agenda row, and copies the
 * typed title into the title view. Last, it reveals the share area with a slide-up animation. A
 * null result shows a long toast instead, but only while the fragment still has a context.
 */
package com.android.zero.call;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.android.zero.R;
import com.android.zero.common.views.ZeroTextViewBold;
import com.android.zero.creation.models.MeetingModel;
import com.android.zero.feed.data.models.GeneRicPostCallResponse;

import kotlin.jvm.internal.Intrinsics;

import app.media.ui.CreateMeetingFragment;

import app.utils.CommonUtilsKt;
import app.utils.ViewUtilsKt;

/**
 * type 0 forwards a call response to the status card. Any other type handles the result of
 * creating a meeting on CreateMeetingFragment (in its binding: the share layout listContainer, the
 * action button searchTitle, the heading actionText, the agenda row resultFeed, the title
 * submitText, the title input searchInput).
 */
public final class MeetingObserver implements Observer {

    public final int type;



    public final Object owner;



    /**
     * obj must be a UserCallStatusCard for type 0 and a CreateMeetingFragment otherwise, or the
     * cast in onChanged fails.
     */
    public MeetingObserver(Object obj, int i) {
        this.type = i;
        this.owner = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0:
                UserCallStatusCard.handleCallResponse((UserCallStatusCard) this.owner, (GeneRicPostCallResponse) obj);
                return;
            default:
                CreateMeetingFragment this$0 = (CreateMeetingFragment) this.owner;
                MeetingModel meetingModel = (MeetingModel) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (meetingModel != null) {
                    // The link is a fixed prefix plus the room id, so room id 42 gives that prefix
                    // followed by 42.
                    String sb = "https://meet.example/meeting/" + meetingModel.getRoomId();
                    // The created flag is set before any view changes.
                    this$0.setMeetingCreated(true);
                    this$0.getBinding().listContainer.setVisibility(View.VISIBLE);
                    this$0.getBinding().searchTitle.setText(this$0.getString(R.string.start_meeting));
                    TextView actionButton = this$0.getBinding().searchTitle;
                    // 60 dp is converted to pixels for the current screen before being passed to
                    // createBackground.
                    int dpToPx = ViewUtilsKt.dpToPx(60.0f);
                    Context requireContext = this$0.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    actionButton.setBackground(ViewUtilsKt.createBackground(R.color.blue_1A76D6, dpToPx, 0, 0, requireContext, null, null, null));
                    this$0.getBinding().actionText.setText(this$0.getString(R.string.meeting_created));
                    Animation loadAnimation = AnimationUtils.loadAnimation(this$0.requireContext(), R.anim.slide_up);
                    Intrinsics.checkNotNullExpressionValue(loadAnimation, "loadAnimation(requireContext(), R.anim.slide_up)");
                    LinearLayout linearLayout = this$0.getBinding().listContainer;
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.shareLayout");
                    ViewUtilsKt.show(linearLayout);
                    View agendaView = this$0.getBinding().resultFeed;
                    Intrinsics.checkNotNullExpressionValue(agendaView, "binding.agendaRl");
                    agendaView.setVisibility(View.GONE);
                    ZeroTextViewBold zeroTextViewBold = this$0.getBinding().submitText;
                    Intrinsics.checkNotNullExpressionValue(zeroTextViewBold, "binding.meetingTitle");
                    ViewUtilsKt.show(zeroTextViewBold);
                    // The title view takes the current text of the title input, so the title the
                    // user typed is what is shown.
                    this$0.getBinding().submitText.setText(this$0.getBinding().searchInput.getText());
                    // The animation starts after the share area is visible. The link text is
                    // filled in at the end of the same call.
                    this$0.getBinding().listContainer.startAnimation(loadAnimation);
                    this$0.getBinding().meetingLink.setText(sb);
                    return;
                }
                // getContext returns null once the fragment is detached. In that case the failure
                // is dropped without a toast.
                Context context = this$0.getContext();
                if (context != null) {
                    String string = this$0.getString(R.string.unable_to_create_meeting);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.unable_to_create_meeting)");
                    CommonUtilsKt.showLongToast(context, string);
                    return;
                }
                return;
        }
    }

}
