/*
 * One LiveData observer whose kind decides both the target's type and what a new value does. The
 * reactions are: show call status text, forward missed-call counts, toast link messages, reload
 * the user's links, post a comment in a coroutine, handle a missed call on the ringing screen, end
 * a live call, or toast a splash error. Several branches post FALSE or null back to shared
 * LiveData after acting, so each event is handled once and a later true value can fire again. The
 * target and value casts are unchecked, and the kind 0, 3, 5 and 6 branches unbox a Boolean, so a
 * null value there throws NullPointerException.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.android.zero.HomeActivity;
import com.android.zero.R;
import com.android.zero.call.OnlineUsersListWidgetView;
import com.android.zero.feed.data.models.User;
import com.android.zero.feed.domain.data.PostCommentRequest;
import com.android.zero.feed.presentation.fragment.ListFeedFragment;
import com.android.zero.live.beforelive.presentation.RingingActivity;
import com.android.zero.live.inlive.presentation.InLiveActivity;
import com.android.zero.onboard.models.ErrorCallBackData;
import com.android.zero.onboard.ui.SplashActivity;

import app.callcall.timing.LinkDetailFragment;
import app.callcall.timing.MyLinkFragment;
import feed.listener.FeedViewListener;
import feed.listener.PostCommentCoroutine;
import app.live.coroutines.StateRingingCoroutineKt;
import callstate.CallStateHolder;
import feed.ui.NoOpBooleanCallback;
import app.utils.CommonUtilsKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class UiEventObserver implements Observer {

    public final Object target;
    /**
     * Fixed at construction; values 0 to 6 have their own branches and anything else falls to the
     * splash branch.
     */
    public final int kind;

    public UiEventObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {

        switch (kind) {
            case 0: {
                HomeActivity activity = (HomeActivity) target;
                Boolean ongoing = (Boolean) obj;
                // The flag is stored before the text changes, so it is set even if updating the
                // view fails.
                activity.isCallOngoing = ongoing;
                if (ongoing) {
                    activity.binding.callStatusText.setText("Ongoing call");
                } else {
                    activity.binding.callStatusText.setText("Ringing call");
                }
                break;
            }
            case 1:
                // A null count is ignored; any other count reloads the list.
                if (obj != null) {
                    ((OnlineUsersListWidgetView) target).onMissCallCountUpdate((Integer) obj);
                }
                break;
            case 2: {
                LinkDetailFragment fragment = (LinkDetailFragment) target;
                String message = (String) obj;
                // The progress bar is hidden on every emission, including the null that this
                // branch itself posts afterwards.
                View progressBar = fragment.getBinding().progressBar;
                progressBar.setVisibility(View.GONE);
                if (message != null) {
                    Context context = fragment.getContext();
                    // A detached fragment has no context; the toast is skipped but the message is
                    // still cleared below.
                    if (context != null) {
                        CommonUtilsKt.showShortToast(context, message);
                    }
                    // Posting null clears the message, so a later re-observation does not toast it
                    // again; that null emission only hides the progress bar.
                    fragment.getViewModel().getToastMessage().postValue(null);
                }
                break;
            }
            case 3: {
                MyLinkFragment fragment = (MyLinkFragment) target;
                Boolean created = (Boolean) obj;
                if (created) {
                    // The list is emptied before reloading, and the request asks for 30 links.
                    fragment.binding.feedRV.setEmpty();
                    fragment.binding.feedRV.loadFeed("/v1/link/getMyLinks?count=30");
                    // Resetting the flag lets the next link creation trigger another reload.
                    CallStateHolder.linkCreated.postValue(Boolean.FALSE);
                }
                break;
            }
            case 4: {
                ListFeedFragment fragment = (ListFeedFragment) target;
                PostCommentRequest request = (PostCommentRequest) obj;
                String postId = request.getPostId();
                NoOpBooleanCallback callback = NoOpBooleanCallback.INSTANCE;
                FeedViewListener listener = fragment.getPagingHelper();
                // launchWhenResumed runs the coroutine only while the fragment's lifecycle is at
                // least resumed. The listener, post id and request are captured for that
                // coroutine.
                listener.getScope().launchWhenResumed(
                        (scope, continuation) -> new PostCommentCoroutine(listener, postId, request, callback).invokeSuspend(continuation));
                break;
            }
            case 5: {
                RingingActivity activity = (RingingActivity) target;
                Boolean markMissCall = (Boolean) obj;
                if (markMissCall) {
                    StringBuilder builder = new StringBuilder();
                    User user = activity.getRemoteUser();
                    // When there is no remote user, StringBuilder.append of a null String writes
                    // the text "null", giving "null is unable to answer your call."
                    CommonUtilsKt.showLongToast(activity,
                            builder.append(user != null ? user.getName() : null).append(" is unable to answer your call.")
                            .toString());
                    TextView view = (TextView) activity.findViewById(R.id.callStatus);
                    StringBuilder builder1 = new StringBuilder();
                    User user1 = activity.getRemoteUser();
                    view.setText(builder1.append(user1 != null ? user1.getName() : null)
                            .append(" is unable to answer your call").toString());
                    // The coroutine runs in the activity's lifecycleScope, which is cancelled when
                    // the activity is destroyed after finish().
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> StateRingingCoroutineKt.stateRingingCoroutine(activity, continuation));
                    // The missed-call flag is reset before finishing, so the event is not handled
                    // again.
                    CallStateHolder.missedCall.postValue(Boolean.FALSE);
                    activity.finish();
                }
                break;
            }
            case 6: {
                InLiveActivity activity = (InLiveActivity) target;
                Boolean ended = (Boolean) obj;
                if (ended) {
                    CommonUtilsKt.showLongToast(activity, "Call ended");
                    // A false value does nothing; only true ends the screen's call flow.
                    activity.returnToCallScreen();
                }
                break;
            }
            // Reached for every kind outside 0 to 6.
            default: {
                SplashActivity splash = (SplashActivity) target;
                ErrorCallBackData it = (ErrorCallBackData) obj;

                // Null values and data that is not a String are ignored without a toast.
                if (it != null && it.getData() instanceof String) {
                    CommonUtilsKt.showLongToast(splash, (String) it.getData());
                }
                break;
            }
        }
    }
}
