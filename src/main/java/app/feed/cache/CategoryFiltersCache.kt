/*
 * Holds one shared, nullable CategoryFiltersData for the process, empty until assigned.
 */
package app.feed.cache

import com.android.zero.feed.data.models.CategoryFiltersData

internal object CategoryFiltersCache {
    var filters: CategoryFiltersData? = null
}
