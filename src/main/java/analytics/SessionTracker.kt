/*
 * Collects analytics for a session in shared companion sets, holding the ids of posts seen and
 * records of posts listened to. markSeenOnServer asks the media player manager to report its
 * stats, sends both sets to the backend on an IO coroutine, and then drops what it sent.
 * shareContent sends a share on the same scope and ignores any failure.
 */
package analytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.network.ApiClient
import app.network.BaseRemoteDataSource
import player.MediaPlayerManager
import v4.AppContextHolder

class SessionTracker {

    data class PostItemAnalytics(
        val listenPercentage: Int,
        val listenDuration: Int,
        val postId: String
    )
    data class TrackPostRequest(
        val seen: HashSet<String>,
        val postListen: HashSet<PostItemAnalytics>
    )
    companion object {

        var count = 0

        val seenIds = hashSetOf<String>()
        val pendingPosts = hashSetOf<PostItemAnalytics>()

        val scope = CoroutineScope(Dispatchers.IO)

        fun markSeenOnServer(callback: ((Boolean) -> Unit)?) {


            // With nothing seen, the callback still gets true and no request is made.
            if(seenIds.isEmpty()) {
                callback?.invoke(true)
                return
            }
            // Snapshot of the ids, so that the removeAll below drops only what was sent and keeps
            // ids added while the request runs.
            val seenClone = seenIds.clone() as HashSet<String>
            MediaPlayerManager.getInstance(AppContextHolder.context).reportStats()
            scope.launch {
                    BaseRemoteDataSource.trackSession(
                        TrackPostRequest(
                            seen = seenClone,
                            postListen = pendingPosts
                        )
                    )
                seenIds.removeAll(seenClone)
                pendingPosts.clear()
                callback?.invoke(true)
            }

        }

        fun shareContent(id: String, type: String) {
            scope.launch(Dispatchers.IO) {
                try {
                    ApiClient.createService("https://api.backend.example")
                        .shareContent(id, type)
                } catch(e : Exception) {
                    // failures are ignored
                }
            }

        }
    }

}
