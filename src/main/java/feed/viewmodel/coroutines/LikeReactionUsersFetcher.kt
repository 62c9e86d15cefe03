/*
 * Fetches seen data for an item and posts the response body to the like-reaction users holder,
 * printing any exception message.
 */
package feed.viewmodel.coroutines

import app.network.ApiClient
import com.android.zero.feed.presentation.viewmodel.ReactionInfoViewModel

internal suspend fun ReactionInfoViewModel.likeReactionUsersFetcher(itemId: String) {
    try {
        ApiClient.createService("https://api.backend.example")
            .fetchPostSeenData(
                itemId
            ).body().also {
                likeReactionUsers.postValue(
                    it
                )
            }
    } catch (e:Exception) {
        // On failure nothing is posted, so the holder keeps its earlier value.
        print(e.localizedMessage)
    }
}
