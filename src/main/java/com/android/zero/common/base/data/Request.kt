package com.android.zero.common.base.data

import kotlinx.parcelize.Parcelize

/**
 * uri stays null unless set; it is mutable after construction. parentId names the post a
 * comment request belongs to.
 */
@Parcelize
data class Request(
    var uri: String? = null,
    val parentId: String? = null
) : BaseModel()
