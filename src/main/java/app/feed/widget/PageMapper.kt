/*
 * Declares the contract for turning a page response into a widget response.
 */
package app.feed.widget

import com.android.zero.feed.data.models.PageResponse
import com.android.zero.feed.domain.data.WidgetResponse

abstract class PageMapper(
) {

    abstract fun mapResponse(pageResponse: PageResponse) : WidgetResponse
}
