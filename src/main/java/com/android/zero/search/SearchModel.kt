/*
 * Gson model whose single field maps the JSON "data" key.
 */
package com.android.zero.search

import com.google.gson.annotations.SerializedName

data class SearchModel(
@SerializedName("data")
val `data`: Data
)
