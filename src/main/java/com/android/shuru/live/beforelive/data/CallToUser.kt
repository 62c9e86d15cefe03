package com.android.shuru.live.beforelive.data

/**
 * One shared instance, so every write is seen by all readers.
 */
object CallToUser { // Caller Data (Add All Caller data)
    var name: String? = ""
    var profession: String? = ""
    var location: String? = ""
    var userId: String = ""
    var userImage: String? = ""

    fun resetValue() {

    }
}
