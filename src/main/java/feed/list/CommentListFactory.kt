package feed.list

import android.content.Context
import feed.controller.FeedController

/**
 * Creates a [FeedController] for the given [context].
 */
internal class CommentListFactory(private val context: Context) : () -> FeedController {

    /**
     * Each call builds a new FeedController, passing null as its second argument.
     */
    override fun invoke(): FeedController {
        return FeedController(context, null)
    }

}
