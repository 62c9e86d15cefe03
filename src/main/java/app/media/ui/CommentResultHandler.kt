/*
 * Handles the outcome of posting a comment: success logs, clears the view model and goes back;
 * failure logs and hands off to the fragment's failure path.
 */
package app.media.ui


internal class CommentResultHandler(
    private val fragment: UploadStatusFragment
) : (Boolean) -> Unit {

    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            fragment.processingStarted = true
            fragment.eventTracker.logEvent("comment_successful")
            fragment.viewModel.reset()
            fragment.activity?.onBackPressed()
        } else {
            fragment.eventTracker.logEvent("comment_failed")
            fragment.onPostFailed()
        }
    }
}
