// Stand-in for com.google.android.play.core.review.ReviewInfo (Play Core 1.x is not served by
// this machine's Maven mirror): the token of one granted review request.
package com.google.android.play.core.review;

public class ReviewInfo {
    ReviewInfo() {
    }
}
