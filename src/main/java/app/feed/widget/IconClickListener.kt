package app.feed.widget

import com.android.zero.feed.data.models.MediaPostData
import com.android.zero.feed.domain.data.HorMediaPostWidgetViewConfig

/** Mic icon of a horizontal post: the reply bar's comment input, with audio recording started. */
class IconClickListener(
    config: HorMediaPostWidgetViewConfig,
    data: MediaPostData,
    view: HorMediaPostWidgetView,
) : HeaderClickListener(config, data, view, 1, startAudio = true)
