/*
 * Pairs a northeast and a southwest corner to bound an area.
 */
package com.android.zero.feed.data.models.geocode

data class Viewport(
    val northeast: Northeast,
    val southwest: Southwest
)
