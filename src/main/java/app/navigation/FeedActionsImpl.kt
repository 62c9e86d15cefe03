/*
 * Turns feed actions into feed list arguments for a FeedListHost. A post id becomes a request to
 * the v1/post path, loaded with orientation type 2 and a cleared stack. A feed request is shown as
 * given with type 1, and neither shows a header.
 */
package app.navigation

import com.android.zero.common.base.data.Request
import com.android.zero.feed.domain.data.FeedListArgument

class FeedActionsImpl(private val feedHost: FeedListHost) : FeedActions {
    override fun openPost(postId: String, isFromFeedList: Boolean) {
        feedHost.loadFeed(
            feedListArgument = FeedListArgument(
                request = Request(
                    uri = "v1/post/$postId"
                ), listOrientationType = 2,
                showHeader = false
            ),
            clearStack = true,
        )
    }

    override fun openFeed(request: Request) {
        feedHost.showFeed(
            FeedListArgument(
                request = request,
                listOrientationType = 1,
                showHeader = false
            )
        )
    }
}
