/*
 * Builds the relative feed request URL starting from "/v2/feed". It adds location data from either
 * the visible map bounds or the saved location, then the type, compression and video flags, then
 * the selected category filters. Each parameter is appended in turn through appendQueryParameter,
 * so the order of the parameters is fixed.
 */
package app.feed.url

import android.content.Context
import app.services.Marker
import v4.AppContextHolder
import app.utils.AppPreferences
import app.serial.support.JsonSupport.appendQueryParameter
import com.android.zero.feed.data.models.CategoryFilters
import com.android.zero.feed.data.models.FilterItem
import com.android.zero.feed.domain.data.CurrentLocationStore
import com.google.android.libraries.maps.model.LatLng
import com.google.android.libraries.maps.model.LatLngBounds

object FeedUrlBuilder {

    val removePrepared: Any = Marker("REMOVE_PREPARED")

    fun buildFeedUrl(
        curBounds: LatLngBounds? = CurrentLocationStore.currentBounds,
        filters: CategoryFilters? = null,
        forVideo: Boolean = false,
        allowCompression: Boolean = false,
        type: String? = "bound"
    ): String {

        val context:Context = AppContextHolder.context
        val latLng : LatLng? = AppPreferences.getLatLng(context)
        var feedUrl = "/v2/feed"

        // With type "bound", the visible bounds win and are sent as topright and bottomleft
        // corners. If the bounds are null, the saved location is used instead, and if both are
        // null, no location parameter is added.
        if (type == "bound") {

            curBounds?.let {
                feedUrl = addQueryParam(feedUrl, "topright=${it.northeast.latitude},${it.northeast.longitude}")
                feedUrl = addQueryParam(feedUrl, "bottomleft=${it.southwest.latitude},${it.southwest.longitude}")
            } ?: latLng?.let {
                feedUrl = addQueryParam(feedUrl, "location=${it.latitude},${it.longitude}")
            }
        } else {
            // Any other type always sends the saved location, and a missing one produces
            // "location=null,null".
            feedUrl = addQueryParam(feedUrl, "location=${latLng?.latitude},${latLng?.longitude}")
        }

        // For example, type "bound" with null bounds, a saved point 12.9,77.6 and no flags yields
        // location=12.9,77.6, then type=bound, then allowCompression=false.
        feedUrl = addQueryParam(feedUrl, "type=$type")
        feedUrl = addQueryParam(feedUrl, "allowCompression=$allowCompression")

        if (forVideo)
            feedUrl = addQueryParam(feedUrl, "visualMediaOnly=true")


        val listOfCatFilterInfo: List<FilterItem>? = filters?.data
        // Selected filters are joined by commas and "-1" is skipped, so selected ids 3, "-1" and 7
        // give cat=3,7. If nothing is selected, no cat parameter is added.
        if (listOfCatFilterInfo != null && listOfCatFilterInfo.isNotEmpty()) {
            var mCidsApiPara = ""
            for (categoryFilterInfo in listOfCatFilterInfo) {
                // "-1" is skipped as a category id
                if (categoryFilterInfo.filterId != "-1" && categoryFilterInfo.selected) {
                    if (mCidsApiPara != "") mCidsApiPara += ","
                    mCidsApiPara += categoryFilterInfo.filterId
                }
            }
            if (mCidsApiPara.isNotEmpty())
                feedUrl = addQueryParam(feedUrl, "cat=$mCidsApiPara")
        }
        return feedUrl
    }

    private fun addQueryParam(url: String, query: String): String = url.appendQueryParameter(query)
}
