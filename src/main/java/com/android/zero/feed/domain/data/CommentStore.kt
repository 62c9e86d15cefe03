/*
 * Tracks comment ids already seen in a hash set, so a duplicate id is stored once and lookups are
 * fast.
 */
package com.android.zero.feed.domain.data

class CommentStore {

    private val commentList: HashSet<String> = hashSetOf()

    fun addComment(commentId: String?) {
        if (commentId == null) {
            return
        }
        commentList.add(commentId)
    }

    fun addComments(commetsId: List<String>?) {
        if (commetsId.isNullOrEmpty()) return
        commentList.addAll(commetsId)
    }

    /**
     * Removes only the given ids; all other ids stay stored.
     */
    fun clearList(list: HashSet<String>) {
        commentList.removeAll(list)
    }

    /**
     * A null id returns false, since addComment never stores null.
     */
    fun commentExisted(commentId: String?): Boolean {
        return commentList.contains(commentId)
    }
}
