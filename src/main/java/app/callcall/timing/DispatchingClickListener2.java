/*
 * Routes clicks from several unrelated screens through one listener: the int action picks a
 * branch, and that branch casts the two captured objects to the types it needs. Branch 0 opens a
 * start-time picker, and TimePickerOrCommentClickListener handles its confirm button. Branch 1
 * gives haptic feedback before forwarding a click. The other branches play comment audio, report a
 * selected user, start a story download, or switch the audio output and close a sheet. Callers
 * must pair each action code with objects of the matching types, in the matching order, or the
 * casts fail at click time.
 */
package app.callcall.timing;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.format.DateFormat;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentManager;

import com.android.zero.creation.ui.ExtendedExoPlayerView;
import com.android.zero.creation.ui.PostFragmentV2;
import com.android.zero.feed.data.models.User;
import com.android.zero.feed.domain.data.AddCommentArgument;
import com.android.zero.feed.domain.data.VerMediaPostWidgetViewConfig;
import com.android.zero.feed.presentation.views.StoryInfoView;
import com.android.zero.live.beforelive.presentation.RingingActivity;
import com.android.zero.live.inlive.presentation.InLiveActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.timepicker.MaterialTimePicker;

import ui.reactions.ReactionsAdapter;
import kotlin.text.StringsKt;
import player.MediaPlayerManager;

// Java code For Dispatching clickListeners
public final class DispatchingClickListener2 implements View.OnClickListener {
    /**
     * Read on every click: 0 to 5 pick explicit cases, and any other value falls through to the
     * earpiece branch.
     */
    public final int action;
    public final Object first;
    public final Object second;

    /**
     * Argument order is (first, second, action), with the action code last.
     */
    public DispatchingClickListener2(Object obj, Object obj2, int i) {
        this.action = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LinkDetailFragment linkDetailFragment = (LinkDetailFragment) this.first;
                View view2 = (View) this.second;
                int i = LinkDetailFragment.NO_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(linkDetailFragment, "this$0");
                // MaterialTimePicker's TimeFormat uses 1 for the 24-hour clock and 0 for the
                // 12-hour clock, so the picker follows the device's clock setting.
                int i2 = DateFormat.is24HourFormat(linkDetailFragment.requireContext()) ? 1 : 0;
                // startTime must be "hour:minute" with integer parts: "07:30" splits into "07" and
                // "30", which sets hour 7 and minute 30. A value without a colon or with
                // non-numeric parts throws here, before anything is shown.
                MaterialTimePicker build = new MaterialTimePicker.Builder().setTimeFormat(i2).setHour(Integer.parseInt((String) StringsKt.split(linkDetailFragment.startTime, new String[]{":"}, false, 0).get(0))).setMinute(Integer.parseInt((String) StringsKt.split(linkDetailFragment.startTime, new String[]{":"}, false, 0).get(1))).setTitleText("Start Time").build();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(build, "Builder()\n              …                 .build()");
                FragmentManager parentFragmentManager = linkDetailFragment.getFragmentManager();
                // With no fragment manager the picker is never shown, but the confirm listener
                // below is still attached.
                if (parentFragmentManager != null) {
                    build.show(parentFragmentManager, "Start Time");
                }
                // On confirm, the picked time is written back to the fragment's startTime, so the
                // next click here reopens the picker at that time.
                build.addOnPositiveButtonClickListener(new TimePickerOrCommentClickListener(build, linkDetailFragment, view2, 0));
                return;
            case 1:
                View view3 = (View) this.second;
                View.OnClickListener onClickListener = (View.OnClickListener) this.first;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view3, "$this_setOnViewClickListener");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClickListener, "$listener");
                Context context = view3.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
                Vibrator vibrator = (Vibrator) context.getSystemService("vibrator");
                if (vibrator != null) {
                    // VibrationEffect exists only from API 26, so older devices use the
                    // duration-only call. Both vibrate for 100 ms, and -1 is the default
                    // amplitude.
                    if (Build.VERSION.SDK_INT >= 26) {
                        vibrator.vibrate(VibrationEffect.createOneShot(100L, -1));
                    } else {
                        vibrator.vibrate(100L);
                    }
                }
                // Runs whether or not a vibrator exists, and receives the captured view rather
                // than the clicked view argument.
                onClickListener.onClick(view3);
                return;
            case 2:
                PostFragmentV2 postFragmentV2 = (PostFragmentV2) this.first;
                AddCommentArgument addCommentArgument = (AddCommentArgument) this.second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(postFragmentV2, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(addCommentArgument, "$this_apply");
                // Only a click on the audio player's play button starts playback, and any other
                // view reaching this branch is ignored.
                if (kotlin.jvm.internal.Intrinsics.areEqual(view, postFragmentV2.getBinding().audioPlayerParent.playButton)) {
                    MediaPlayerManager.InstanceProvider companion2 = MediaPlayerManager.InstanceProvider;
                    Context requireContext = postFragmentV2.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    // Playback goes through the shared instance from MediaPlayerManager's
                    // provider, which plays the comment's audio URL inside the post's player view.
                    MediaPlayerManager instance = companion2.getInstance(requireContext);
                    ExtendedExoPlayerView extendedExoPlayerView = postFragmentV2.getBinding().audioPlayerParent;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(extendedExoPlayerView, "binding.audioPlayerParent");
                    instance.play(extendedExoPlayerView, addCommentArgument.getAudioUrl());
                    return;
                }
                return;
            case 3:
                ReactionsAdapter reactionsAdapter = (ReactionsAdapter) this.first;
                User user = (User) this.second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reactionsAdapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(user, "$data");
                reactionsAdapter.getListener().onSelected(user.getUserId());
                return;
            case 4:
                ((StoryInfoView) this.first).onDownloadClick((VerMediaPostWidgetViewConfig) this.second, view);
                return;
            case 5:
                RingingActivity ringingActivity = (RingingActivity) this.first;
                AppCompatDialog bottomSheetDialog = (BottomSheetDialog) this.second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ringingActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bottomSheetDialog, "$dialog");
                // The audio route is switched before the sheet is dismissed. Case 5 and the
                // default branch differ only in the activity type and the route string.
                ringingActivity.getInLiveViewModel().switchAudioOutput("BLUETOOTH");
                bottomSheetDialog.dismiss();
                return;
            default:
                // Reached for any action outside 0 to 5, so first must be an InLiveActivity
                // whenever an unlisted code is used.
                InLiveActivity inLiveActivity = (InLiveActivity) this.first;
                AppCompatDialog bottomSheetDialog2 = (BottomSheetDialog) this.second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inLiveActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bottomSheetDialog2, "$dialog");
                inLiveActivity.getInLiveViewModel().switchAudioOutput("EARPIECE");
                bottomSheetDialog2.dismiss();
                return;
        }
    }

    // Vibrates briefly, then forwards the click to the listener
    public DispatchingClickListener2(View view, View.OnClickListener listener) {
        // Stores the listener as first and the view as second, the order in which case 1 casts
        // them.
        this.action = 1;
        this.second = view;
        this.first = listener;
    }
}
