/*
 * Lets Gson pick a MediaItem subclass from the "ty" field before it reads the rest of the element.
 */
package data.json

import com.android.zero.feed.data.models.AudioMediaItem
import com.android.zero.feed.data.models.ImageMediaItem
import com.android.zero.feed.data.models.MediaItem
import com.android.zero.feed.data.models.VideoMediaItem
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads a [MediaItem] as the concrete item its "ty" names (VIDEO, AUDIO, else IMAGE).
 */
class GeocoderJsonSerializer : JsonDeserializer<MediaItem> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): MediaItem? {
        // A missing "ty" becomes an empty string, which falls through to ImageMediaItem; an
        // element that is not a JSON object makes asJsonObject throw.
        val type = json.asJsonObject.get("ty")?.asString.orEmpty()
        // The match is a case-sensitive prefix match: "AUDIO_CLIP" gives AudioMediaItem, while
        // "video" gives ImageMediaItem.
        val concrete = when {
            type.startsWith("VIDEO") -> VideoMediaItem::class.java
            type.startsWith("AUDIO") -> AudioMediaItem::class.java
            else -> ImageMediaItem::class.java
        }
        // The whole element, "ty" included, goes back to Gson to be read as the chosen class.
        return context.deserialize(json, concrete)
    }
}
