// Stand-in for com.google.android.play.core.review.ReviewManagerFactory (Play Core 1.x is not
// served by this machine's Maven mirror). A review can only be requested where the Play Store
// app (com.android.vending) is installed; there the request yields a ReviewInfo and launching
// the flow completes (the store decides whether anything shows), elsewhere the request fails.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.Tasks;

public final class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new StoreReviewManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    private static final class StoreReviewManager implements ReviewManager {
        private final Context context;

        StoreReviewManager(Context context) {
            this.context = context;
        }

        @Override
        public Task<ReviewInfo> requestReviewFlow() {
            try {
                context.getPackageManager().getPackageInfo("com.android.vending", 0);
            } catch (PackageManager.NameNotFoundException e) {
                return Tasks.forException(new IllegalStateException("Play Store is not installed", e));
            }
            return Tasks.forResult(new ReviewInfo());
        }

        @Override
        public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
            if (reviewInfo == null) {
                return Tasks.forException(new IllegalArgumentException("No ReviewInfo"));
            }
            // Completes at once without using the activity or showing anything, where the real
            // manager hands the flow to the Play Store, which may show a review dialog.
            return Tasks.forResult(null);
        }
    }
}
