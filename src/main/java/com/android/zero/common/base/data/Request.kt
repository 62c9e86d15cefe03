package com.android.zero.common.base.data

import kotlinx.parcelize.Parcelize

/**
 * uri stays null unless set; it is mutable after construction.
 */
@Parcelize
data class Request(
    var uri: String? = null
) : BaseModel()
