package feed.controller

import android.content.Context

/**
 * Written from its only caller, feed.list.CommentListFactory, which builds one per call from a
 * context and a null second argument; no caller reads any member.
 */
class FeedController(val context: Context, val parent: Any?)
