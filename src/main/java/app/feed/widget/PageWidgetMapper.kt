/*
 * Turns a raw page response into the list of widget view configs the feed renders, plus the next
 * page URL. Each entry is matched by its runtime type to one view config class. Media posts are
 * further split by orientation, and unknown types become an empty widget. Comments and their
 * replies are checked against a shared comment store so none is shown twice, and a set of seen ids
 * kept on the mapper drops repeated widgets across every page mapped by the same instance. Callers
 * should reuse one instance per list for that deduplication to span pages.
 */
package app.feed.widget

import com.android.zero.common.base.data.WidgetDataConfig
import com.android.zero.feed.data.models.CommentWidgetDataConfig
import com.android.zero.feed.data.models.CreatePostTriggerConfig
import com.android.zero.feed.data.models.GenericWidgetDataConfig
import com.android.zero.feed.data.models.MediaPostWidgetDataConfig
import com.android.zero.feed.data.models.NotificationWidgetDataConfig
import com.android.zero.feed.data.models.PageResponse
import com.android.zero.feed.data.models.PostClusterWidgetDataConfig
import com.android.zero.feed.data.models.ProfileWidgetDataConfig
import com.android.zero.feed.domain.data.CommentStore
import com.android.zero.feed.domain.data.CommentWidgetViewConfig
import com.android.zero.feed.domain.data.CreatePostViewConfig
import com.android.zero.feed.domain.data.EmptyWidgetViewConfig
import com.android.zero.feed.domain.data.GenericWidgetViewConfig
import com.android.zero.feed.domain.data.HorMediaPostWidgetViewConfig
import com.android.zero.feed.domain.data.ListOrientation
import com.android.zero.feed.domain.data.MapMediaPostWidgetViewConfig
import com.android.zero.feed.domain.data.NotificationWidgetViewConfig
import com.android.zero.feed.domain.data.PostClusterWidgetViewConfig
import com.android.zero.feed.domain.data.ProfileWidgetViewConfig
import com.android.zero.feed.domain.data.VerMediaPostWidgetViewConfig
import com.android.zero.feed.domain.data.WidgetResponse
import com.android.zero.feed.domain.data.WidgetViewConfig

/**
 * orientation supplies the fallback media layout and is passed into comment configs; without a
 * commentStore every comment and reply is kept.
 */
class PageWidgetMapper(private val orientation: ListOrientation, private val commentStore: CommentStore? = null) :
    PageMapper() {

    /**
     * Grows for the mapper's lifetime and is never cleared here, so ids from earlier pages keep
     * blocking later repeats.
     */
    val seenIds = HashSet<String>()
    /**
     * When false, ids are neither checked nor recorded.
     */
    var deduplicate: Boolean = true

    override fun mapResponse(pageResponse: PageResponse): WidgetResponse {
        val data = pageResponse.widgetData
        val widgetDataList = arrayListOf<WidgetViewConfig>()
        // A null widgetData yields an empty list with the response's next URL.
        data?.let {
            for (item in data) {
                // Shadows the usual lambda name; it stays null only for a comment already in the
                // store.
                var it: WidgetViewConfig? = null
                when (item) {
                    is MediaPostWidgetDataConfig -> {
                        // An orientation on the item wins over the list's. Example: item
                        // orientationType null and listOrientationType 2 gives a
                        // HorMediaPostWidgetViewConfig; any value outside 1 to 3 falls back to the
                        // vertical config.
                        val orientType = item.orientationType ?: orientation.listOrientationType
                        when (orientType) {
                            1 -> {
                                it = VerMediaPostWidgetViewConfig(item)
                            }

                            2 -> {
                                it = HorMediaPostWidgetViewConfig(item)
                            }

                            3 -> {
                                it = MapMediaPostWidgetViewConfig(item)
                            }

                            else -> {
                                it = VerMediaPostWidgetViewConfig(item)
                            }
                        }
                    }

                    is CommentWidgetDataConfig -> {
                        // A comment already recorded, for instance as a reply on an earlier page,
                        // produces no widget.
                        if(commentStore?.commentExisted(item.id) == true){
                            it = null
                        }
                        else{
                            // The comment is recorded before its replies are examined, so a reply
                            // carrying the same id is then filtered out.
                            commentStore?.addComment(item.id)
                            //try to get replies
                            val commentData = item?.commentData
                            val replies =  commentData?.data
                            //get replies and add tem to already seen reply
                            var repliesData:ArrayList<WidgetDataConfig>? = null
                            // A missing reply list leaves repliesData null, which is written back
                            // as null; otherwise only CommentWidgetDataConfig replies not yet in
                            // the store are kept.
                            if(!(commentData != null && replies != null)){
                                repliesData = null
                            }
                            else{
                                // The filtered list replaces the item's own replies, so the input
                                // response object is modified in place.
                                repliesData = arrayListOf()
                                for (data in replies){
                                    if(data is CommentWidgetDataConfig && commentStore?.commentExisted(data.id) != true){
                                        repliesData.add(data)
                                    }
                                }
                            }
                            //unique reply replace replies of comment with unique replies
                            item.commentData?.data = repliesData?.toMutableList()
                            //add all replies to already seen
                            val repliesId = repliesData?.let { repliesData.map { data ->
                                data.id
                            }}
                            // Recording the kept replies stops them from reappearing as comments
                            // or replies on later pages; null ids are skipped.
                            repliesId?.let {
                                for (id in it){
                                    id?.let { replyId ->
                                        commentStore?.addComment(replyId)
                                    }
                                }
                            }
                            // The comment config receives the item with its reply list already
                            // trimmed.
                            it = CommentWidgetViewConfig(item, orientation)
                        }

                    }

                    is PostClusterWidgetDataConfig -> {
                        it = PostClusterWidgetViewConfig(item)
                    }

                    is ProfileWidgetDataConfig -> {
                        it = ProfileWidgetViewConfig(item)
                    }

                    is NotificationWidgetDataConfig -> {
                        it = NotificationWidgetViewConfig(item)
                    }

                    is GenericWidgetDataConfig -> {
                        it = GenericWidgetViewConfig(item)
                    }

                    is CreatePostTriggerConfig -> {
                        it = CreatePostViewConfig(item)
                    }

                    is com.android.zero.call.OnlineUsersListDataConfig -> {
                        it = com.android.zero.call.OnlineUsersListViewConfig(item)
                    }

                    is com.android.zero.call.UserStatusSetterDataConfig -> {
                        it = com.android.zero.call.UserStatusViewConfig(item)
                    }

                    is com.android.zero.feed.data.models.PageLoadingDataConfig -> {
                        it = com.android.zero.feed.domain.data.PageLoadingWidgetViewConfig(item)
                    }

                    is com.android.zero.call.UserCallWidgetDataConfig -> {
                        it = com.android.zero.call.UserCallWidgetViewConfig(item)
                    }

                    is com.android.zero.call.CallLogDataConfig -> {
                        it = com.android.zero.call.CallLogViewConfig(item)
                    }
                    is com.android.zero.call.ShuruBaatDataConfig -> {
                        it = com.android.zero.call.ShuruBaatWidgetViewConfig(item)
                    }
                    is com.android.zero.call.MyCallLinkShareDataConfig -> {
                        it = com.android.zero.call.MyCallLinkShareWidgetViewConfig(item)
                    }
                    is com.android.zero.call.MeetingItemDataConfig -> {
                        it = com.android.zero.call.MeetingWidgetViewConfig(item)
                    }

                    is com.android.zero.callcall.ui.contact.Call2ContactItemDataConfig -> {
                        it = contacts.ContactWidgetConfig(item)
                    }
                    is com.android.zero.call.FeatureIntroItemDataConfig -> {
                        it = com.android.zero.call.FeatureIntroWidgetViewConfig(item)
                    }
                    is com.android.zero.callcall.ui.mylinks.MyLinkItemDataConfig -> {
                        it = app.callcall.timing.MyLinkItemViewConfig(item)
                    }
                    is com.android.zero.callcall.ui.static_link.StaticLinkDataConfig -> {
                        it = widget.staticlink.StaticLinkCardConfig(item)
                    }
                    is com.android.zero.callcall.ui.empty_card.EmptyCardDataConfig -> {
                        it = app.emptycard.EmptyCardViewConfig(item)
                    }
                    is com.android.zero.call.UserAccountDataConfig -> {
                        it = com.android.zero.call.UserAccountsViewConfig(item)
                    }
                    else -> {
                        // Unrecognised types still get a placeholder widget rather than being
                        // dropped.
                        it = EmptyWidgetViewConfig()
                    }
                }
                // Deduplication runs after the view config is built, so a skipped repeat may
                // already have written to the comment store.
                val itemId = item.id
                // Items without an id are always kept and never recorded.
                if (itemId != null) {
                    // already seen widgets are skipped
                    if(deduplicate){
                        // Example: an id "p1" seen on page one makes its copy on page two skip the
                        // add below through continue.
                        if(seenIds.contains(itemId)) continue
                    }
                    // Ids containing "filter_false" are never recorded, so such widgets may repeat
                    // freely.
                    if(deduplicate && !itemId.contains("filter_false")){
                        seenIds.add(itemId)
                    }
                }

                // A null config, which comes only from a previously seen comment, is dropped here.
                it?.let { widgetDataList.add(it) }
            }
        }

        return WidgetResponse(widgetDataList, pageResponse.nextUrl)
    }
}
