/*
 * Serializes a JsonObject as a map from string keys to elements. Each value is encoded through
 * JsonElementSerializer, and decoding rebuilds a JsonObject from the resulting map.
 */
package app.serialization.json

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.serializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object JsonObjectSerializer : KSerializer<JsonObject> {
    /**
     * Reuses the structure of the HashMap<String, JsonElement> descriptor but reports its own
     * serial name, so formats see a map under that name.
     */
    object ObjectDescriptor : SerialDescriptor by serializer<HashMap<String, JsonElement>>().descriptor {
        override val serialName: String = "kotlinx.serialization.json.JsonObject"
    }

    override val descriptor: SerialDescriptor = ObjectDescriptor

    override fun serialize(encoder: Encoder, value: JsonObject) {
        // The encoder check runs before anything is written, and the JsonObject itself is then
        // passed in as the map.
        encoder.verifyEncoder()
        MapSerializer(String.serializer(), JsonElementSerializer).serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): JsonObject {
        // The decoder check runs first, and the decoded map is then wrapped unchanged in a new
        // JsonObject.
        decoder.verifyDecoder()
        val map = MapSerializer(String.serializer(), JsonElementSerializer).deserialize(decoder)
        return JsonObject(map)
    }
}
