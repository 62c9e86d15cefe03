/*
 * Adapts a create-post trigger into a feed widget keyed by the trigger id, with type id 113 for
 * type "create_post" and 122 for every other type.
 */
package com.android.zero.feed.domain.data

import com.android.zero.feed.data.models.CreatePostTriggerConfig

class CreatePostViewConfig(val createPostTriggerConfig: CreatePostTriggerConfig) : WidgetViewConfig() {
    override fun getKey(): String {
        return this.createPostTriggerConfig.id
    }

    override fun getTypeInt(): Int {
        return if (this.createPostTriggerConfig.type == "create_post") {
            113
        } else if (this.createPostTriggerConfig.type == "create_post_cat") {
            122
        } else {
            122
        }
    }
}
