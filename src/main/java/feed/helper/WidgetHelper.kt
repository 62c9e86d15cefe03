/*
 * Maps a widget's type int to a new view factory, which builds a feed item and then fills it.
 * create picks the factory, casts it to the common config and listener types, and attaches the
 * listener. bind then pushes a config into that factory's view. Each factory expects configs of
 * its own class, so callers must pair each type int with the matching config. loadImage is a Glide
 * helper for image views used within this object's scope.
 */
package feed.helper

import android.content.Context
import android.widget.ImageView
import app.callcall.timing.MyLinkItemViewFactory
import app.emptycard.EmptyCardViewFactory
import com.android.zero.call.CallLogWidget
import contacts.ContactViewFactory
import com.android.zero.call.FeatureIntroWidget
import com.android.zero.call.MeetingCardWidget
import com.android.zero.call.MyCallLinkShareWidget
import com.android.zero.call.OnlineUsersListWidget
import com.android.zero.call.ShuruBaatWidget
import com.android.zero.call.UserAccountWidget
import com.android.zero.call.UserCallFullWidget
import com.android.zero.call.UserCallWidget
import com.android.zero.call.UserStatusWidget
import com.android.zero.feed.domain.data.WidgetViewConfig
import com.bumptech.glide.Glide
import feed.listener.WidgetListener
import feed.widget.BaseViewFactory
import feed.widget.CommentWidgetViewFactory
import feed.widget.CreatePostCardViewFactory
import feed.widget.EmptyWidgetViewFactory
import feed.widget.GenericWidgetViewFactory
import feed.widget.HorMediaPostWidgetViewFactory
import feed.widget.MapMediaPostWidgetViewFactory
import feed.widget.NotificationWidgetViewFactory
import feed.widget.PageLoadingWidgetViewFactory
import feed.widget.PostClusterWidgetViewFactory
import feed.widget.ProfileCardViewFactory
import feed.widget.SeparatorWidgetViewFactory
import feed.widget.VerMediaPostWidgetViewFactory
import widget.staticlink.StaticLinkCardViewFactory

/**
 * Maps a widget type int (WidgetViewConfig.typeInt, set by PageWidgetMapper and the configs) to
 * the factory of its view, and binds a config to a factory's view.
 */
object WidgetHelper {

    /**
     * Every call builds a fresh factory and view; nothing is cached or reused. For example, 108
     * and 112 both give a profile card, while 110, or a number with no entry such as 124, gives
     * the empty widget.
     */
    fun create(type: Int, context: Context, listener: WidgetListener?): BaseViewFactory<*, WidgetViewConfig, WidgetListener> {
        val factory: BaseViewFactory<*, *, *> = when (type) {
            101 -> VerMediaPostWidgetViewFactory(context)
            102 -> HorMediaPostWidgetViewFactory(context)
            103 -> MapMediaPostWidgetViewFactory(context)
            104 -> PageLoadingWidgetViewFactory(context)
            105 -> CommentWidgetViewFactory(context)
            106 -> SeparatorWidgetViewFactory(context)
            107 -> PostClusterWidgetViewFactory(context)
            108, 112 -> ProfileCardViewFactory(context)
            109 -> NotificationWidgetViewFactory(context)
            111 -> GenericWidgetViewFactory(context)
            115 -> OnlineUsersListWidget(context)
            116 -> UserStatusWidget(context)
            117 -> CallLogWidget(context)
            118 -> ShuruBaatWidget(context)
            114 -> UserCallWidget(context)
            119 -> UserCallFullWidget(context)
            120 -> MyCallLinkShareWidget(context)
            121 -> MeetingCardWidget(context)
            122 -> CreatePostCardViewFactory(context)
            123 -> UserAccountWidget(context)
            125 -> FeatureIntroWidget(context)
            126 -> StaticLinkCardViewFactory(context)
            127 -> EmptyCardViewFactory(context)
            128 -> ContactViewFactory(context)
            129 -> MyLinkItemViewFactory(context)
            else -> EmptyWidgetViewFactory(context) // 110 and unknown types
        }
        // Generic types are erased, so this cast always succeeds at runtime and a config of the
        // wrong class is not caught here.
        @Suppress("UNCHECKED_CAST")
        return (factory as BaseViewFactory<*, WidgetViewConfig, WidgetListener>).apply {
            // A null listener skips this call and leaves the factory's default in place.
            if (listener != null) setViewListener(listener)
        }
    }

    fun bind(widget: BaseViewFactory<*, WidgetViewConfig, *>, config: WidgetViewConfig?) {
        // A null config leaves the view as it was.
        if (config != null) widget.updateWidget(config)
    }

    /**
     * This extension is declared inside the object, so it can be called only where WidgetHelper is
     * in scope, for example within with(WidgetHelper).
     */
    fun ImageView.loadImage(url: String?) {
        Glide.with(this).load(url).into(this)
    }
}
