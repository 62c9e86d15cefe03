/*
 * Abstract Parcelable widget payload carrying a WidgetType key and an optional id.
 */
package com.android.zero.common.base.data

abstract class WidgetDataConfig : BaseModel() {
        @WidgetType
        abstract val type: String
        abstract val id: String?
}
