/*
 * Fallback widget payload; type defaults to EMPTY, and id defaults to the creation time in
 * milliseconds.
 */
package com.android.zero.common.base.data

import kotlinx.parcelize.Parcelize

@Parcelize
data class EmptyWidgetDataConfig(override val type: String = WidgetType.EMPTY, override val id: String? = System.currentTimeMillis().toString()) : WidgetDataConfig()
