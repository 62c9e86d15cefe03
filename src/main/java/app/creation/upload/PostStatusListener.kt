/*
 * Receives story upload lifecycle events; postStoryStatus reports success or failure, and
 * startProcessing reports when processing begins.
 */
package app.creation.upload

import com.android.zero.feed.domain.data.AddCommentArgument
import com.android.zero.feed.domain.data.VerMediaPostWidgetViewConfig

interface PostStatusListener {
    fun onPostSuccess(response: VerMediaPostWidgetViewConfig)
    fun onPostFailed()
    fun onRetry()
    fun onLoading()
    fun onCommentAdded(response: AddCommentArgument?)
    fun onProcessingStarted()
    fun onDismiss()
    fun onComplete()
}
