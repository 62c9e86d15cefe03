// Stand-in for com.google.android.play.core.review.ReviewManager (Play Core 1.x is not served by
// this machine's Maven mirror).
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

public interface ReviewManager {
    Task<ReviewInfo> requestReviewFlow();

    Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo);
}
