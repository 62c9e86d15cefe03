/*
 * Reacts to a review-info request from the Play in-app review API. When that task succeeds, it
 * launches the review flow on the stored activity with the returned ReviewInfo and attaches
 * listeners to the new flow task. A failed request does nothing.
 */
package app.utils;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import app.base.BaseActivity;

public final class ReviewFlowListener implements OnCompleteListener {

    public final ReviewManager manager;
    public final BaseActivity context;
    @Override
    public final void onComplete(Task task) {

        ReviewManager $manager = manager;
        BaseActivity $context = context;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)$manager, "$manager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)$context, "$context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)task, "task");
        // If the request failed, no flow starts and no error is reported.
        if (task.isSuccessful()) {
            // A successful task's result is the ReviewInfo that launchReviewFlow needs; it is cast
            // below without a type check.
            Object result = task.getResult();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "task.result");
            Task flow = $manager.launchReviewFlow($context, (ReviewInfo)result);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(flow, "manager.launchReviewFlow(context, reviewInfo)");
            // WebViewFallbackLauncher.first only logs whether the flow task succeeded.
            flow.addOnCompleteListener(WebViewFallbackLauncher.first);
            flow.addOnFailureListener(androidx.constraintlayout.core.state.c_2.b);
        }
    }

    public ReviewFlowListener(ReviewManager manager, BaseActivity context) {
        this.manager = manager;
        this.context = context;
    }
}
