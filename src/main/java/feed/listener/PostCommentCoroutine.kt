/*
 * Posts a comment through the listener's comment data source and reports the outcome to the
 * callback; on success it also submits the returned page to the list.
 */
package feed.listener

import com.android.zero.feed.domain.data.PostCommentRequest

class PostCommentCoroutine(
   private val feedListener: FeedViewListener,
   private val postId:String,
   private val request:PostCommentRequest,
   private val callback:(Boolean)->Unit
){

     suspend fun invokeSuspend() {
         val state = feedListener.feedViewDataListener.commentDataSource.postComment(postId ,request)
         // A null state means the post failed, and the list is left unchanged.
         if(state==null) {

             (callback)(false)
         }
         else {
             (callback)(true)
             // The callback runs before the page is submitted, and the flag is true only when the
             // request has no commentId.
             feedListener.listView.submitFeedPage(state, request.commentId==null)
         }
     }

}
