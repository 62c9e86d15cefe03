/*
 * Contract for loading comment pages, either earlier comments with an optional completion callback
 * or a regular page.
 */
package feed.listener

interface CommentLoader : WidgetListener {

    fun loadPreviousComments(postId: String, parentId: String, onDataLoaded: (() -> Unit)?)

    fun loadComments(postId: String, parentId: String)
}
