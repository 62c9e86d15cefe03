/*
 * Holds a list of categories, each pairing an id with a name.
 */
package com.android.zero.creation.models

data class CategoriesListResponse(val categories: List<Category>) {
    data class Category(
        val id: String,
        val name: String
    )
}
