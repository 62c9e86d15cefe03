/*
 * Declares moderator permissions as separate bit flags (1, 2, 4) that combine in one Int and are
 * tested with AND; for example, post delete plus tag story is 1 or 4 = 5. NO_PERMISSION is 0,
 * meaning no bits are set. Source retention keeps the IntDef a lint-only check.
 */
package com.android.zero.common.base.data

import androidx.annotation.IntDef
import com.android.zero.common.base.data.UserPermission.Companion.MODERATOR_COMMENT_PERMISSION_DELETE
import com.android.zero.common.base.data.UserPermission.Companion.MODERATOR_POST_PERMISSION_DELETE
import com.android.zero.common.base.data.UserPermission.Companion.MODERATOR_TAG_STORY_PERMISSION
import com.android.zero.common.base.data.UserPermission.Companion.NO_PERMISSION

@IntDef(
    value = [
        MODERATOR_POST_PERMISSION_DELETE,
        MODERATOR_COMMENT_PERMISSION_DELETE,
        MODERATOR_TAG_STORY_PERMISSION,
        NO_PERMISSION
    ]
)
@Retention(AnnotationRetention.SOURCE)
annotation class UserPermission {
    companion object {
        const val MODERATOR_POST_PERMISSION_DELETE = 1 shl 0
        const val MODERATOR_COMMENT_PERMISSION_DELETE = 1 shl 1
        const val MODERATOR_TAG_STORY_PERMISSION = 1 shl 2
        const val NO_PERMISSION = 0
    }
}
