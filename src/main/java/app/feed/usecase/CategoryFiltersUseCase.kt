/*
 * Loads category filters as a Flow that emits LOADING, then one SUCCESS or ERROR. The first
 * response is kept in the cache, so later calls reuse it instead of calling the backend. On
 * success, a leading "-1" all item can be added, and the first item is marked selected. select
 * rebuilds the list so that only the chosen item is selected.
 */
package app.feed.usecase

import app.feed.cache.CategoryFiltersCache
import app.feed.remote.PlayerController
import app.network.ApiClient
import app.resource.Resource
import com.android.zero.common.base.data.Request
import com.android.zero.feed.data.models.CategoryFilters
import com.android.zero.feed.data.models.FilterItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Loads category filters from the backend and caches them in [CategoryFiltersCache].
 */
class CategoryFiltersUseCase internal constructor(
    val api: PlayerController,
    internal val cache: CategoryFiltersCache,
) {
    fun fetchFilters(
        addAllItem: Boolean,
        allLabel: String,
    ): Flow<Resource<CategoryFilters>> =
        flow {
            val request = Request("/v1/home")
            emit(Resource(Resource.Status.LOADING, null, null))
            try {
                // A cached value wins, and the service is queried only on a cache miss; any
                // exception falls through to the catch below as ERROR.
                val response =
                    cache.filters ?: ApiClient.createService("https://api.backend.example")
                        .getCategoryFilters(request.uri!!)
                // Stores the response only on a miss, so the cache keeps the first value it got.
                if (cache.filters == null) {
                    cache.filters = response
                }
                val data = response?.data
                if (data == null) {
                    emit(Resource(Resource.Status.ERROR, null, null))
                    return@flow
                }
                val filters =
                    if (addAllItem) {
                        prependAllItem(data, allLabel)
                    } else {
                        data
                    }
                // Runs in both branches, so with addAllItem the "-1" item ends up first and
                // selected; otherwise the first backend item does.
                val withFirstSelected = copyAndSelectFirst(filters)
                emit(Resource(Resource.Status.SUCCESS, withFirstSelected, null))
            } catch (e: Exception) {
                emit(Resource(Resource.Status.ERROR, null, e))
            }
        }

    fun select(
        item: FilterItem,
        filters: CategoryFilters?,
    ): Resource<CategoryFilters> {
        // Works on a list of copies; null filters or data give an empty list.
        val list = filters?.data?.map { it.copy() }?.toMutableList() ?: mutableListOf()
        if (item.filterId == "-1") {
            list.forEach { if (it.filterId != "-1") it.selected = false }
            // Relies on the "-1" item sitting at index 0, where prependAllItem puts it; an empty
            // list throws here.
            list[0].selected = true
        } else {
            list.forEach { it.selected = false }
            // single throws unless exactly one item has this filterId.
            list.single { it.filterId == item.filterId }.selected = true
        }
        return Resource(Resource.Status.SUCCESS, CategoryFilters(list), null)
    }

    private companion object {
        fun prependAllItem(
            data: CategoryFilters,
            allLabel: String,
        ): CategoryFilters {
            val list = mutableListOf<FilterItem>()
            list.add(FilterItem("-1", allLabel, true, null))
            data.data?.forEach { item ->
                list.add(FilterItem(item.filterId, item.filterName, false, item.icon))
            }
            return CategoryFilters(list)
        }

        /**
         * Rebuilds every item unselected, then selects index 0; a null or empty source yields an
         * empty CategoryFilters.
         */
        fun copyAndSelectFirst(data: CategoryFilters): CategoryFilters {
            val list =
                data.data?.map { item ->
                    FilterItem(item.filterId, item.filterName, false, item.icon)
                }?.toMutableList() ?: mutableListOf()
            if (list.isNotEmpty()) {
                list[0].selected = true
            }
            return CategoryFilters(list)
        }
    }
}
