/*
 * Holds the list of tabs parsed from a JSON "tabs" field.
 */
package com.android.zero.search

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("tabs")val tabs: List<Tab>
)
