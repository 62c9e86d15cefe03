/*
 * Base for widget configs that a map clusterer can place. Subclasses supply the position and
 * title, and the snippet is always "Widget".
 */
package com.android.zero.feed.domain.data

import com.google.android.libraries.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

abstract class ClusterWidgetViewConfig : WidgetViewConfig(), ClusterItem {
    abstract override fun getPosition(): LatLng

    abstract override fun getTitle(): String?

    override fun getSnippet(): String {
        return "Widget"
    }
}
